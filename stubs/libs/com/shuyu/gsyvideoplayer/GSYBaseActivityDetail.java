// Stand-in for GSYVideoPlayer's detail-page base Activity: no video engine here. An AppCompatActivity whose
// subclass supplies the player and its options; after onCreate it applies the options to the player, its
// fullscreen button calls clickForFullScreen, back leaves full screen first, and pause/resume/destroy go
// to GSYVideoManager.
package com.shuyu.gsyvideoplayer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends AppCompatActivity {

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        T player = getGSYVideoPlayer();
        if (player == null) return;
        GSYVideoOptionBuilder options = getGSYVideoOptionBuilder();
        if (options != null) options.build(player);
        player.getFullscreenButton().setOnClickListener(v -> {
            player.startWindowFullscreen(this, true, true);
            clickForFullScreen();
        });
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
