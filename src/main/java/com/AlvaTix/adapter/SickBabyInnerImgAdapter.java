/*
 * Shows each image URL as a thumbnail loaded with Glide. Tapping a thumbnail opens LookImageDialog
 * for that same URL.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.dialog.LookImageDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SickBabyInnerImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SickBabyInnerImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_img_eat_drug, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img_drug);
        Glide.with(mContext).load(item).into(imageView);
        // The listener captures this bind's URL. Because it is replaced on every bind, a recycled
        // view always opens its current image.
        helper.getView(R.id.img_drug).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LookImageDialog(mContext, item).show();
            }
        });
    }
}
