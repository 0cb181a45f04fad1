/*
 * Shows one post's image URLs as square thumbnails, one cell per URL, loaded with GlideUtils.
 * HomelandAdapter creates one per row and sets the listener so a tap opens a preview. All cells
 * are 70dp when there are several images and 100dp when there is only one.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.utils.DensityUtil;
import com.AlvaTix.utils.GlideUtils;

public class HomelandRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * One URL per cell; a null array shows no cells.
     */
    private String[] split;
    private HomelandAdapterClickListener mHomelandAdapterClickListener;

    public HomelandRecycler(Context context, String[] split) {
        this.context = context;
        this.split = split;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homeland_image, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        ViewGroup.LayoutParams layoutParams = recyclerHolder.mIv_homeland_content_image.getLayoutParams();
        // The size depends on the total count, not the position, so every cell in one post is the
        // same size, e.g. three URLs give three 70dp squares.
        if (split.length > 1) {
            layoutParams.width = DensityUtil.dip2px(context,70);
            layoutParams.height = DensityUtil.dip2px(context,70);
        }else{
            layoutParams.width = DensityUtil.dip2px(context,100);
            layoutParams.height = DensityUtil.dip2px(context,100);
        }
        // The params are set again so the new size takes effect on a recycled cell.
        recyclerHolder.mIv_homeland_content_image.setLayoutParams(layoutParams);
        GlideUtils.loadImage(split[position], context, recyclerHolder.mIv_homeland_content_image);
        //图片
        recyclerHolder.mIv_homeland_content_image.setOnClickListener(view -> {
            // Without a listener taps on the thumbnail are ignored.
            if (mHomelandAdapterClickListener != null) {
                mHomelandAdapterClickListener.imageClick(split[position]);
            }
        });
    }

    public void setHomelandAdapterClickListener(HomelandAdapterClickListener mHomelandAdapterClickListener) {
        this.mHomelandAdapterClickListener = mHomelandAdapterClickListener;
    }

    @Override
    public int getItemCount() {
        return split == null ? 0 : split.length;
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {
        private final ImageView mIv_homeland_content_image;
        public RecyclerHolder(View itemView) {
            super(itemView);
            mIv_homeland_content_image = itemView.findViewById(R.id.iv_homeland_content_image);
        }
    }

    public interface HomelandAdapterClickListener {
        //图片
        void imageClick(String imageUrl);
    }
}
