/*
 * Shows the photos of one canteen record as tappable thumbnails, each opening LookImageDialog on
 * its URL. The tile size depends on how many photos the list holds: 80dp squares for two or more,
 * and 120dp for a single photo.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.dialog.LookImageDialog;
import com.AlvaTix.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 餐前餐后 图片
 */

public class CanteenInnerImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * This is the same list reference handed to the base adapter; convert reads its size to choose
     * the tile size.
     */
    private List<String> data;
    public CanteenInnerImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_img_eat_drug, data);
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {

        ImageView img_drug = (ImageView) helper.getView(R.id.img_drug);
        // Both branches set the size on every bind, because recycled views keep their last layout
        // params. For example, a list of three gives each tile 80dp, while a list of one gives its
        // only tile 120dp.
        if (data.size() > 1) {
            ViewGroup.LayoutParams layoutParams = img_drug.getLayoutParams();
            layoutParams.width = DensityUtil.dip2px(mContext, 80);
            layoutParams.height = DensityUtil.dip2px(mContext, 80);
            img_drug.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = img_drug.getLayoutParams();
            layoutParams.width = DensityUtil.dip2px(mContext, 120);
            layoutParams.height = DensityUtil.dip2px(mContext, 120);
            img_drug.setLayoutParams(layoutParams);
        }
        Glide.with(mContext).load(item).into(img_drug);
        helper.getView(R.id.img_drug).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LookImageDialog(mContext, item).show();
            }
        });

    }
}
