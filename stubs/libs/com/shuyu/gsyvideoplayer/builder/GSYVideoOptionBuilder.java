// Stand-in for GSYVideoPlayer's option builder: collects the player settings; build(player) applies the
// URL, title and cover to a StandardGSYVideoPlayer.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private String url, videoTitle;
    private boolean cacheWithPlay, isTouchWiget = true, rotateViewAuto = true, lockLand, showFullAnimation = true, needLockFull;
    private float seekRatio = 1;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumbImageView = view; return this; }
    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) { cacheWithPlay = cache; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { videoTitle = title; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) { isTouchWiget = touch; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean auto) { rotateViewAuto = auto; return this; }
    public GSYVideoOptionBuilder setLockLand(boolean lock) { lockLand = lock; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) { showFullAnimation = show; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean need) { needLockFull = need; return this; }
    public GSYVideoOptionBuilder setSeekRatio(float ratio) { seekRatio = ratio; return this; }

    /**
     * Unlike the library's build, which passes every option to the player, this one applies only
     * the URL, cache flag, title, cover, touch and full-screen animation; rotation, locking and
     * seek ratio are never applied.
     */
    public void build(StandardGSYVideoPlayer player) {
        if (url != null) player.setUp(url, cacheWithPlay, videoTitle);
        if (thumbImageView != null) player.setThumbImageView(thumbImageView);
        player.setIsTouchWiget(isTouchWiget);
        player.setShowFullAnimation(showFullAnimation);
    }
}
