package com.AlvaTix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

/**
 * Shows a list of image URLs in a RecyclerView, one image per item, loaded through GlideUtils.
 * Every item uses the same layout and holder, so there is a single view type. The list is held by
 * reference, and a null list yields zero items.
 */
public class ReleaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> stringList;

    public ReleaseRecyclerAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // 关联布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_homeland_image,
                viewGroup, false);
        return new RecyclerHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates RecyclerHolder.
        RecyclerHolder holder = (RecyclerHolder) viewHolder;
        Log.d("AddMemoReminder", "onBindViewHolder:  ----------StringList = " + stringList.get(i));
            GlideUtils.loadImage(stringList.get(i), context,holder.mIv_homeland_content_image);
    }

    @Override
    public int getItemCount() {
        return stringList == null ? 0 : stringList.size();
    }

    /**
     * Caches the image view once per created item, so binding skips findViewById.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private final ImageView mIv_homeland_content_image;

        public RecyclerHolder(View view) {
            super(view);
            mIv_homeland_content_image = (ImageView) view.findViewById(R.id.iv_homeland_content_image);
        }
    }
}
