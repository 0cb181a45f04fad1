/*
 * Opens PublishingChannelActivity, waits for its ListView adapter, and checks that it holds one
 * channel, shown under the heading as two texts joined by |.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class PublishingChannelActivityTest extends ServerTestBase {

    @Test
    public void listsThePublishingChannels() {
        logIn();
        PublishingChannelActivity screen = start(PublishingChannelActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_publishing);
        waitFor(() -> list.getAdapter() != null);
        // The adapter is set once data has loaded, so its single row is counted without another
        // wait.
        assertEquals(1, list.getAdapter().getCount());
        String shown = EnrolmentUi.shown(screen);
        assertTrue(shown, shown.contains("发布渠道"));
        assertTrue(shown, shown.contains("微信公众号|每周推送"));
    }
}
