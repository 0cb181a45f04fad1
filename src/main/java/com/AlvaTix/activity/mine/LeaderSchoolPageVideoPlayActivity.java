/*
 * Plays a single video inside a GSY detail-page activity, with the video URL taken from the
 * launching Intent's "videoUrl" extra. onCreate inflates the layout, wires the top bar's back
 * button, and binds the player view. It then sets the player up with the URL and a cover image
 * that Glide loads from an address derived from that URL. getGSYVideoPlayer and
 * getGSYVideoOptionBuilder hand the same player, URL and cover back to the GSYBaseActivityDetail
 * base. They therefore return usable values only after onCreate has filled mVideoPlayer, videoUrl
 * and coverUrl.
 */
package com.AlvaTix.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LeaderSchoolPageVideoPlayActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {
    private StandardGSYVideoPlayer mVideoPlayer;

    private String videoUrl;
    private String coverUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_shcool_page_video_paly);

        initTopBar();

        mVideoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.leader_school_page_video_play);

        // The launching Intent must carry extras containing "videoUrl"; the bundle is used without
        // a null check.
        Bundle bundle = getIntent().getExtras();
        videoUrl = bundle.getString("videoUrl");
        // The cover address is the video address with a fixed query appended, so the thumbnail
        // depends on the server at videoUrl answering that query.
        coverUrl = videoUrl + "?vframe/jpg/offset/10";

        // The true flag enables play-while-caching, matching setCacheWithPlay(true) in the option
        // builder; the title is left empty.
        mVideoPlayer.setUp(videoUrl,true, "");
        ImageView imageView = new ImageView(this);
        // Glide fills the ImageView asynchronously, so the thumbnail can be attached to the player
        // before the image has arrived.
        Glide.with(this).load(coverUrl).into(imageView);
        mVideoPlayer.setThumbImageView(imageView);

    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return mVideoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A second ImageView is created and the cover is loaded again, because the builder takes
        // its own thumbnail view.
        ImageView imageView = new ImageView(this);
        Glide.with(this).load(coverUrl).into(imageView);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    @Override
    public void clickForFullScreen() {

    }

    /**
     * Returning false keeps the detail page from rotating automatically, in line with
     * setRotateViewAuto(false) in the builder.
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    /**
     * 设置标题栏
     */
    private void initTopBar() {
        TopBarView toolbarView = (TopBarView) findViewById(R.id.topBar);
        toolbarView.setLeftListener(this::finish);
    }
}
