package com.AlvaTix.activity.notify;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WorkNoticeActivityTest extends ServerTestBase {

    /** J69 (nothing starts it; started as the notice list starts its siblings): the notice's title in the bar. */
    @Test
    public void showsTheNoticeTitle() {
        logIn();
        WorkNoticeActivity screen = start(WorkNoticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WorkNoticeActivity.class)
                .putExtra(NotifyListActivity.NOTIFY_ID, 402));
        TopBarView top = screen.findViewById(R.id.topBar);
        waitFor(() -> "您有新的阶段工作：秋季运动会筹备".contentEquals(top.getTvTitleText().getText()));
    }
}
