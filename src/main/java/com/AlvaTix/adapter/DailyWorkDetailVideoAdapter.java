/*
 * Shows a list of video players, one per URL string in the list it is given. Each bind registers
 * the URL with the player twice (setUp through loadVideo, then setUpLazy) and attaches a cover
 * image that Glide loads from the same URL with a query string appended. It then hides the title
 * and back button and wires the fullscreen button. Every player is tagged with the adapter's tag
 * string and its row position.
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
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class DailyWorkDetailVideoAdapter extends RecyclerView.Adapter<DailyWorkDetailVideoAdapter.ViewHolder> {

    /**
     * Passed to setPlayTag on every player in this list, together with the row position.
     */
    private static final String TAG ="DailyWorkDetailAdapter" ;
    /**
     * Held by reference, so the row count follows whatever the caller's list holds at the time.
     */
    private List<String> videoUrlList;
    private Context mContext;

    public DailyWorkDetailVideoAdapter(List<String> videoUrlList, Context mContext) {
        this.videoUrlList = videoUrlList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout attributes are not turned into
        // layout params for the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_work_detail_video,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = videoUrlList.get(position);
        // Cover URL is the video URL with "?vframe/jpg/offset/10" appended, e.g. "a.mp4" becomes
        // "a.mp4?vframe/jpg/offset/10".
        String utlUrl = url+"?vframe/jpg/offset/10";
        loadVideo(holder.jzvdStd,url,"");
        loadThumbImageView(mContext,utlUrl,holder.jzvdStd);
        // Registers the same URL a second time, after loadVideo, with caching on; the title text
        // passed here is hidden on the next step.
        holder.jzvdStd.setUpLazy(url,true,null,null,"这是title");
        //隐藏title
        holder.jzvdStd.getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        holder.jzvdStd.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        holder.jzvdStd.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the holder from this bind and opens fullscreen from that
                // row's player.
                holder.jzvdStd.startWindowFullscreen(mContext, false, true);
            }
        });

        holder.jzvdStd.setPlayTag(TAG);
        holder.jzvdStd.setPlayPosition(position);

        holder.jzvdStd.setAutoFullWithSize(true);

        holder.jzvdStd.setReleaseWhenLossAudio(false);

        holder.jzvdStd.setShowFullAnimation(true);

        holder.jzvdStd.setIsTouchWiget(false);
    }



    @Override
    public int getItemCount() {
        // There is no null check here, unlike DailyWorkEmployeesAdapter, so the constructor needs
        // a non-null list.
        return videoUrlList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Looked up by R.id.video_player in the item layout when the holder is built.
         */
        public StandardGSYVideoPlayer jzvdStd;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            jzvdStd = itemView.findViewById(R.id.video_player);

        }
    }
    /**
     * 设置视频
     */
    private void loadVideo(StandardGSYVideoPlayer jzvdStd, String videoUrl, String title) {
        // Three-argument setUp with caching on; onBindViewHolder always passes an empty title.
        jzvdStd.setUp(videoUrl, true,title);
    }
    /**
     * 添加封面
     */
    private void loadThumbImageView(Context mContext, String videoUrl, StandardGSYVideoPlayer jzvdStd) {
        // A new ImageView is built on every bind, so a recycled row gets a fresh cover view fit to
        // centre and filled by Glide without animation.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(videoUrl).dontAnimate().into(imageView);
        jzvdStd.setThumbImageView(imageView);

    }
}
