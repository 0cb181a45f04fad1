/*
 * Renders records of conversations with parents: an optional grid of attached images, the chat
 * time and method, the parent's relation and name, the participant, the issue, the result and the
 * issue type. Image URLs arrive as one comma-separated string, which is split into a nested
 * three-column RecyclerView driven by TalkFatherImgAdapter. Numeric relation codes and issue-type
 * codes are mapped to fixed labels.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.bean.TalkToFatherBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TalkToFatherAdapter extends BaseQuickAdapter<TalkToFatherBean.TalkTFatherBean.RecordsBean, BaseViewHolder> {

    public TalkToFatherAdapter(@Nullable List<TalkToFatherBean.TalkTFatherBean.RecordsBean> data) {
        super(R.layout.item_talk_father, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, TalkToFatherBean.TalkTFatherBean.RecordsBean item) {

        //显示图片
        String imgUrls = item.getImgUrls();
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);

        // A null or empty URL string hides the grid, so a record without images takes no space.
        if (TextUtils.isEmpty(imgUrls)){
            recyclerview.setVisibility(View.GONE);
        }else {
            recyclerview.setVisibility(View.VISIBLE);
            // A new layout manager and a new nested adapter are created on every bind, so the grid
            // shows only the current record's images.
            recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
            List<String> images = new ArrayList<>();
            // Splitting "a,,b," gives "a", "", "b", because split already drops trailing empties.
            // The blank entry is skipped, so two images show.
            String[] split = imgUrls.split(",");
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])){
                    images.add(split[i]);
                }
            }
            TalkFatherImgAdapter talkFatherImgAdapter = new TalkFatherImgAdapter(images);
            recyclerview.setAdapter(talkFatherImgAdapter);
        }

        //时间
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timetamp = item.getChatTime();
        // The chat time must be a decimal string of epoch milliseconds. parseLong throws
        // NumberFormatException for anything else, including null.
        long aLong = Long.parseLong(timetamp);
        String time = mSimpleDateFormat.format(aLong);
        holder.setText(R.id.tv_time, time);

        holder.setText(R.id.tv_talk_way, item.getChatMethod());//谈话方式

        //家长关系
        int relationship = item.getRelationship();
        // Codes 1 to 4 choose the parent's relation label. Other codes leave it empty, so the name
        // text begins with a space.
        String fatherType = "";
        switch (relationship) {
            case 1:
                fatherType = "爸爸";
                break;
            case 2:
                fatherType = "妈妈";
                break;
            case 3:
                fatherType = "爷爷";
                break;
            case 4:
                fatherType = "奶奶";
                break;
        }
        holder.setText(R.id.tv_father_name, fatherType + " " + item.getFamilyName());//家长名字

        holder.setText(R.id.tv_person, item.getCreaterName());//参与人
        holder.setText(R.id.tv_things, item.getIssueContent());//具体事件
        holder.setText(R.id.tv_result, item.getChatResult());//谈话结果

        //谈话类型
        int issueType = item.getIssueType();
        // Issue types 1 to 4 set the type label. Any other value sets nothing, so tv_type keeps
        // whatever text the view already held.
        switch (issueType) {
            case 1:
                holder.setText(R.id.tv_type, "病儿关怀");
                break;
            case 2:
                holder.setText(R.id.tv_type, "受伤关注");
                break;
            case 3:
                holder.setText(R.id.tv_type, "催缴记录");
                break;
            case 4:
                holder.setText(R.id.tv_type, "常规关爱");
                break;
        }

    }
}
