/*
 * Shows a list of image URLs with Glide in the item_img_eat_drug layout. Tapping an image opens a
 * LookImageDialog with that image's URL. The list is handed to BaseQuickAdapter and also kept in a
 * field.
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

public class TalkFatherImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    //显示的图片集合
    private List<String> data;

    public TalkFatherImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_img_eat_drug, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img_drug);
        // 显示图片
        Glide.with(mContext).load(item).into(imageView);
        //设置图片点击事件
        helper.getView(R.id.img_drug).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog from the adapter's context and the URL captured for
                // this row.
                new LookImageDialog(mContext,item).show();
            }
        });
    }
}
