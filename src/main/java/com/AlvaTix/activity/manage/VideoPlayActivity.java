/*
 * Plays a video from the URL in the intent's "url" extra, with standard playback controls. The
 * player is set up in onResume, so it is rebuilt each time the screen returns to the foreground.
 * onPause saves the current position into mPosition, and onResume seeks back to it, which resumes
 * playback where it left off. A toast reports when playback finishes.
 */
package com.AlvaTix.activity.manage;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;

public class VideoPlayActivity extends BaseActivity {
    /**
     * Starts at 0, so the first onResume plays from the beginning.
     */
    private int mPosition = 0;

    @Override
    public int setContentView() {
        return R.layout.activity_video_play;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // The indicator is dismissed in onResume, which follows this setup.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissLoading();
        Uri uri =Uri.parse(getIntent().getStringExtra("url"));
        //1、准备好一个VideoView控件
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        //2、设置播放控制条、播放完成监听和播放地址
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        videoView.setVideoURI(uri);
        // Seeking before start continues from the position saved by onPause.
        videoView.seekTo(mPosition);
        //3、开始播放
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        // The position is in milliseconds, which is the unit seekTo expects in onResume.
        mPosition = videoView.getCurrentPosition();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly.
        finish();
    }

    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            Toast.makeText(VideoPlayActivity.this, "播放完成了", Toast.LENGTH_SHORT)
                    .show();
        }

    }
}
