/*
 * Starts the video screen with a url extra and uses Robolectric's ShadowVideoView to check that
 * the view got exactly that address and was told to start.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

public class VideoPlayActivityTest extends ServerTestBase {

    @Test
    public void theGivenAddressIsPlayed() {
        // No login is needed, because the screen takes its address from the intent. The address is
        // built on the test server's base url.
        String url = server().url() + "/files/lesson.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("url", url);
        VideoPlayActivity activity = start(VideoPlayActivity.class, intent);
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));

        assertEquals(url, video.getVideoURIString());
        // START is the state the shadow records once start() has been called, so playback was
        // asked for as soon as the screen came up, with no user action.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
