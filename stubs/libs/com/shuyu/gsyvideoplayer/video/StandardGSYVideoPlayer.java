// Stand-in for GSYVideoPlayer's standard player: no video engine here; a FrameLayout holding the cover, a
// title TextView, back and fullscreen buttons. It records the URL, title and settings it is given;
// startWindowFullscreen marks it full screen in GSYVideoManager.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumbBox;
    private final TextView title;
    private final ImageView back, fullscreen;
    private String url, playTag;
    private int playPosition = -1;
    private boolean cache, autoFullWithSize, releaseWhenLossAudio = true, showFullAnimation = true, touchWiget = true;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbBox = new FrameLayout(context);
        addView(thumbBox, new LayoutParams(-1, -1));
        back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_media_previous);
        addView(back, new LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(96, 24, 24, 24);
        addView(title, new LayoutParams(-1, -2, Gravity.TOP));
        fullscreen = new ImageView(context);
        fullscreen.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreen, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cache = cacheWithPlay;
        this.title.setText(title);
        return true;
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // Sets up at once and drops the cache folder and header map, whereas the library keeps
        // both and defers the setup until playback starts.
        return setUp(url, cacheWithPlay, title);
    }

    public void setThumbImageView(View view) {
        thumbBox.removeAllViews();
        if (view.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) view.getParent()).removeView(view);
        thumbBox.addView(view, new LayoutParams(-1, -1));
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Only registers this same view as full screen and returns it; the library's version
        // builds a separate full-screen player in the window and returns that one.
        GSYVideoManager.setFullscreenPlayer(this);
        return this;
    }

    public String getUrl() { return url; }
    public void setPlayTag(String playTag) { this.playTag = playTag; }
    public String getPlayTag() { return playTag; }
    public void setPlayPosition(int playPosition) { this.playPosition = playPosition; }
    public int getPlayPosition() { return playPosition; }
    public void setAutoFullWithSize(boolean auto) { autoFullWithSize = auto; }
    public void setReleaseWhenLossAudio(boolean release) { releaseWhenLossAudio = release; }
    public void setShowFullAnimation(boolean show) { showFullAnimation = show; }
    public void setIsTouchWiget(boolean touch) { touchWiget = touch; }
}
