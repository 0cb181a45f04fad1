// Stand-in for GSYVideoPlayer's playback manager: no video engine here; static no-ops that track the
// paused/released state and the player that went full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static boolean paused, released;
    private static StandardGSYVideoPlayer fullscreenPlayer;

    /** Leaves full screen if a player is there; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        if (fullscreenPlayer == null) return false;
        fullscreenPlayer = null;
        return true;
    }

    public static void onPause() {
        paused = true;
    }

    public static void onResume() {
        paused = false;
    }

    public static void releaseAllVideos() {
        released = true;
        fullscreenPlayer = null;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static boolean isReleased() {
        return released;
    }

    public static StandardGSYVideoPlayer getFullscreenPlayer() {
        return fullscreenPlayer;
    }

    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreenPlayer = player;
        if (player != null) released = false;
    }
}
