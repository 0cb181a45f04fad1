/*
 * Shows one visit per row: visitor name, total score in points, a nested list of scored items and
 * a three-column grid of note images. Nested adapters are built fresh on each bind from the row's
 * own data, so recycled rows never keep another visit's items. The file button only shows a toast
 * that saving is not available.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.PublicClassDetails;
import com.AlvaTix.widget.view.WrapContentListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PublicClassOutAdapter extends BaseQuickAdapter<PublicClassDetails.DataEntity.VsitsListEntity, BaseViewHolder> {

    public PublicClassOutAdapter(@Nullable List<PublicClassDetails.DataEntity.VsitsListEntity> data) {
        super(R.layout.item_in_public_class_details, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PublicClassDetails.DataEntity.VsitsListEntity item) {
        TextView tv_public_class_useName = (TextView) helper.getView(R.id.tv_public_class_useName);
        TextView tv_public_class_score = (TextView) helper.getView(R.id.tv_public_class_score);
        WrapContentListView scoreListEntities = (WrapContentListView) helper.getView(R.id.wl_public_class_list);
        TextView tv_public_class_score_title = (TextView) helper.getView(R.id.tv_public_class_score_title);
        TextView tv_public_class_deposit_file = (TextView) helper.getView(R.id.tv_public_class_deposit_file);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);


        tv_public_class_deposit_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows "暂无法存入", a note that storing is not possible yet.
                ToastUtils.toastShort("暂无法存入");
            }
        });

        tv_public_class_useName.setText(item.getUserName());
        // "分" marks the score as points, e.g. 85 shows as "85分".
        tv_public_class_score.setText(item.getScore() + "分");



        List<PublicClassDetails.DataEntity.VsitsListEntity.ScoreListEntity> scoreList = item.getScoreList();

        // The WrapContentListView shows the per-item scores of this visit.
        PublicClassDetailsAdapter publicClassDetailsAdapter = new PublicClassDetailsAdapter(scoreList);
        scoreListEntities.setAdapter(publicClassDetailsAdapter);


        String herdImg = item.getNoteImg();
        // Note image URLs arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two grid
        // cells; an empty string still yields one empty entry.
        String[] split = herdImg.split(",");
        // A new three-column grid manager is set on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        ArrayList<String> innerImgs = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            innerImgs.add(split[i]);
        }
        recyclerView.setAdapter(new CanteenInnerImgAdapter(innerImgs));



    }


}
