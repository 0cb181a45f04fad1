/*
 * Renders a feed of posts from a HomeLandBean, one row per record with the poster's name, the post
 * text and the post's images handed to FriendsCircleImageLayout. The bean is held whole, so the
 * row count and each bind read its record list afresh.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.HomeLandBean;
import com.AlvaTix.widget.view.FriendsCircleImageLayout;

import java.util.Arrays;
import java.util.List;

public class FriendsCircleAdapter extends RecyclerView.Adapter {
     private Context mContext;
     HomeLandBean list;
    public FriendsCircleAdapter(Context context,HomeLandBean list){
        mContext = context;
        this.list = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_friends_circle,parent,false));
    }


    @Override
    public int getItemCount() {
        // Requires the bean, its data and its record list to be non-null.
        return list.getData().getRecords().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        contentViewHolder.mNameTv.setText(list.getData().getRecords().get(position).getCreateName());
        contentViewHolder.mContentTv.setText(list.getData().getRecords().get(position).getContent());
        // The comma-separated URL string becomes a fixed-size list; String.split drops trailing
        // empty pieces, so "a,b," yields two URLs. getImageUrl must not be null here.
        List<String> imageUrls = Arrays.asList(list.getData().getRecords().get(position).getImageUrl().split(","));
        contentViewHolder.mImageLayout.setImageUrls(imageUrls);
    }
    /**
     * Looks up the three row views once when a row is inflated, so binds reuse them instead of
     * searching the view tree.
     */
    private static class ContentViewHolder extends RecyclerView.ViewHolder{
        private TextView mNameTv;
        private TextView mContentTv;
        private FriendsCircleImageLayout mImageLayout;
        public ContentViewHolder(View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.friends_circle_item_name_tv);
            mContentTv = itemView.findViewById(R.id.friends_circle_item_content_tv);
            mImageLayout = itemView.findViewById(R.id.friends_circle_item_image_layout);
        }
    }
}
