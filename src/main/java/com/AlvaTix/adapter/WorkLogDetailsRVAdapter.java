/*
 * Shows an array of image URL strings as a list, one inflated image item per string, and loads
 * each URL into that item's ImageView through GlideUtils.loadImage. The constructor stores the
 * array reference, and every bind reads it, so later changes show up once the adapter is notified.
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
import com.AlvaTix.utils.GlideUtils;

public class WorkLogDetailsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private String[] data;

    public WorkLogDetailsRVAdapter(Context context, String[] data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_log_details_img, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        GlideUtils.loadImage(data[position], context, recyclerHolder.mIv_log_details_img);
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows, so onBindViewHolder is never asked to read data[position]
        // when no array was supplied.
        return data == null ? 0 : data.length;
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        private ImageView mIv_log_details_img;

        public RecyclerHolder(View itemView) {
            super(itemView);
            // The image view is found once per holder here and reused each time the holder is
            // rebound to another URL.
            mIv_log_details_img = (ImageView) itemView.findViewById(R.id.iv_log_details_img);
        }
    }
}
