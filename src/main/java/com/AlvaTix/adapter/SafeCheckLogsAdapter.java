/*
 * Shows a read-only log of answered checklist questions. It reuses the editable row layout but
 * hides the suggestion input and the person row. Each row marks which of the two score options was
 * chosen, prints the options as A and B, shows the reason when there is one, and lays out the
 * attached images in a three-column grid of SafeCheckImgAdapter.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.R;
import com.AlvaTix.bean.SafeCheckBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SafeCheckLogsAdapter extends BaseQuickAdapter<SafeCheckBean.SafeCheckDataBean.LogsBean.ContentsBean, BaseViewHolder> {


    public SafeCheckLogsAdapter(@Nullable List<SafeCheckBean.SafeCheckDataBean.LogsBean.ContentsBean> data) {
        super(R.layout.item_safe_check, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SafeCheckBean.SafeCheckDataBean.LogsBean.ContentsBean item) {
        // Both are hidden because this list only displays results and takes no input.
        helper.getView(R.id.ll_suggestion).setVisibility(View.GONE);
        helper.getView(R.id.ll_personal_liabel).setVisibility(View.GONE);
        helper.setText(R.id.tv_title, item.getContent());
        List<SafeCheckBean.SafeCheckDataBean.LogsBean.ContentsBean.ScoreListBean> scoreList = item.getScoreList();
        TextView yes = helper.getView(R.id.tv_yes);
        TextView no = helper.getView(R.id.tv_no);
        // A null scoreList, or one shorter than two, throws in here. The exception is caught and
        // shown as a toast, and the dots and option texts keep the cleared state set below.
        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_black_666));
        yes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_empty, 0, 0, 0);
        no.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_empty, 0, 0, 0);
        yes.setText("");
        no.setText("");
        try {
            // A match with the first option keeps the grey title and fills the first dot. Any
            // other selectId turns the title red and fills the second dot.
            if (item.getSelectId() == scoreList.get(0).getId()) {
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_black_666));
                yes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_full, 0, 0, 0);
                no.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_empty, 0, 0, 0);

            } else {
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.red));
                no.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_full, 0, 0, 0);
                yes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_empty, 0, 0, 0);

            }
            // The two options are labelled with the prefixes "A." and "B.", followed by each
            // option's instruction text.
            yes.setText("A."+scoreList.get(0).getInstruction());
            no.setText("B."+scoreList.get(1).getInstruction());
        } catch (Exception e) {
            ToastUtils.toastShort("后台 scoreList为空了");
        }
        // A reason, when present, is prefixed with the suggestion label. When absent, the view is
        // hidden so a recycled row does not show an earlier reason.
        if (!TextUtils.isEmpty(item.getReason())) {
            helper.getView(R.id.tv_change_suggest).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_change_suggest,"整改建议："+item.getReason());
        } else {
            helper.getView(R.id.tv_change_suggest).setVisibility(View.GONE);
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // imgUrls is one comma-separated string. For example, "a.jpg,b.jpg" gives two cells and
        // "a.jpg" gives one. String.split drops trailing empty parts, so "a.jpg," also gives one.
        if (TextUtils.isEmpty(item.getImgUrls())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            List<String> imgList = new ArrayList<>();
            if (item.getImgUrls().contains(",")) {
                String[] split = item.getImgUrls().split(",");
                for (int i = 0; i < split.length; i++) {
                    imgList.add(split[i]);
                }

            } else {
                imgList.add(item.getImgUrls());
            }
             // A new adapter is set each time, and its cell size depends on how many URLs were
             // split out.
             recyclerView.setAdapter(new SafeCheckImgAdapter(imgList));
        }


    }
}
