/*
 * Checks that the video screen hands its videoUrl extra to the player unchanged.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;

public class LeaderSchoolPageVideoPlayActivityTest extends ServerTestBase {

    @Test
    public void opensThePlayerForTheRowsVideo() {
        logIn();
        // The address is built on the stub server's address. The exact comparison below would fail
        // if the screen rewrote the extra in any way.
        String video = server().url() + "/files/course-1.mp4";
        LeaderSchoolPageVideoPlayActivity screen = start(LeaderSchoolPageVideoPlayActivity.class, new Intent().putExtra("videoUrl", video));
        assertEquals(video, ((StandardGSYVideoPlayer) screen.findViewById(R.id.leader_school_page_video_play)).getUrl());
    }
}
