/*
 * RecyclerView adapter for course records. Each row shows a title, a subtitle and a cover image
 * loaded with Glide, plus two tap targets. The play label opens LeaderSchoolPageVideoPlayActivity
 * with the record's video string under "videoUrl". The content area opens
 * LeaderSchoolPageContentActivity with the record's content under "content". The constructor keeps
 * a reference to the caller's list, so later changes to that list show up once the adapter is
 * notified.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.activity.mine.LeaderSchoolPageContentActivity;
import com.AlvaTix.activity.mine.LeaderSchoolPageVideoPlayActivity;
import com.AlvaTix.bean.LeaderSchoolPageRecallBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class LeaderSchoolPageDetailAdapter extends RecyclerView.Adapter<LeaderSchoolPageDetailAdapter.ViewHolder> {

    private Context mContext;
    private List<LeaderSchoolPageRecallBean.DataBean.RecordsBean> mRecordList;

    public LeaderSchoolPageDetailAdapter(Context context, List<LeaderSchoolPageRecallBean.DataBean.RecordsBean> recordList) {
        mContext = context;
        mRecordList = recordList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_leader_school_page_detail, parent, false);
        ViewHolder holder =  new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Holders are recycled, so every bind resets both texts, the image and both click
        // listeners for the current record.
        LeaderSchoolPageRecallBean.DataBean.RecordsBean record = mRecordList.get(position);
        //---------都显示
        holder.mFirstTitle.setText(record.getTitle());
        Log.e("------", "--------kkkkkkkkkkk"+record.getTitle());
        holder.mSecondTitle.setText(record.getSubtitle());
        Log.e("DirectorCourseActivity", "onBindViewHolder: -----coverImageUrl = "+ record.getCoverImg()+"\ncontent = "+record.getContent());
        // Glide ties the load to mContext and to this ImageView, so a later load into the same
        // recycled view replaces a pending one.
        Glide.with(mContext)
                .load(record.getCoverImg())
                .into(holder.mImageView);
        // The video string and the content are taken now and captured by the listeners, so each
        // tap uses the record bound at that moment.
        addVideoClickListener(holder, record.getVideoUrls());
        addTitleClickListener(holder, record.getContent());
    }

    //-------------点击查看图文详情
    private void addTitleClickListener(@NonNull ViewHolder holder, String content) {
        // The content string travels as a Bundle extra, so the receiving activity reads it under
        // the key "content".
        holder.mGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LeaderSchoolPageContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    //-------------播放视频
    private void addVideoClickListener(@NonNull ViewHolder holder, String videoUrlList) {


        // Captures videoUrlList as it was at bind time and passes that whole string under
        // "videoUrl".
        holder.mVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("DirectorCourseActivity", "onClick: --------videoUrl = "+videoUrlList);
                Intent intent = new Intent(mContext, LeaderSchoolPageVideoPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", videoUrlList);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.e("----------", "onClick: ------------videoUrl"+mRecordList.size());
        // The count is read directly from mRecordList, so the list must be non-null from
        // construction on.
        return mRecordList.size();
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter. It looks up the five views
     * once per inflated row, and binds then reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mFirstTitle;
        public TextView mSecondTitle;
        public ImageView mImageView;
        public TextView mVideoPlay;
        public RelativeLayout mGetContent;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //--------------------标题
            mFirstTitle = (TextView) itemView.findViewById(R.id.leader_school_page_title_tv);
            //--------------------副标题
            mSecondTitle = (TextView) itemView.findViewById(R.id.second_title_tv);
            //--------------------播放视频
            mVideoPlay = (TextView) itemView.findViewById(R.id.leader_page_video_tv);
            //--------------------大图
            mImageView = (ImageView) itemView.findViewById(R.id.leader_page_iv);

            // This cast needs get_content_rl to be a RelativeLayout in the row layout. It is the
            // tap target for opening the content screen.
            mGetContent = (RelativeLayout) itemView.findViewById(R.id.get_content_rl);

        }
    }
}
