/*
 * Shows a list of image URLs as cropped thumbnails, and opens a viewer dialog for the tapped one.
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

public class SafeCheckImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Kept so convert can size every cell by how many images the list holds.
     */
    private List<String> data;

    public SafeCheckImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_homeland_image,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView view = helper.getView(R.id.iv_homeland_content_image);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // One image gets a 120 dp square and more than one get 80 dp squares. dip2px turns the dp
        // value into pixels for the current screen.
        if (data.size()==1){
            layoutParams.width= DensityUtil.dip2px(mContext,120);
            layoutParams.height=DensityUtil.dip2px(mContext,120);
        }else {
            layoutParams.width= DensityUtil.dip2px(mContext,80);
            layoutParams.height=DensityUtil.dip2px(mContext,80);
        }
        view.setLayoutParams(layoutParams);
        Glide.with(mContext).load(item).
                centerCrop().
                into(view);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets this cell's URL, and a new dialog is made on each tap.
                LookImageDialog lookImageDialog = new LookImageDialog(mContext, item);
                lookImageDialog.show();
            }
        });
    }
}
