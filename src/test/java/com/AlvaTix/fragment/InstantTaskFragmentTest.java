/*
 * Logs in as a given user, starts the dispatched-work screen with no type extra, and checks the
 * instant task list. The principal sees the tasks they dispatched, each with its state. A user who
 * dispatched nothing sees the list hidden.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_1.TaskUi;
import com.AlvaTix.home.tab_4.ImpTaskActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class InstantTaskFragmentTest extends ServerTestBase {

    /**
     * Returns the list before it is filled; each test does its own waiting.
     */
    private ListView open(String phone) {
        logIn(phone, PASSWORD);
        ImpTaskActivity screen = start(ImpTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImpTaskActivity.class));
        return screen.findViewById(R.id.lv_fragment_instant);
    }

    /** F21: the same-day tasks I dispatched, with the person in charge, urgency and state. */
    @Test
    public void listsTheTasksIDispatched() {
        ListView list = open(PRINCIPAL_PHONE);
        waitFor(() -> list.getAdapter().getCount() > 0);
        String texts = TaskUi.texts(list);
        assertTrue(texts, texts.contains("待处理") && texts.contains("更换三楼走廊灯管") && texts.contains("高") && texts.contains("张师傅"));
        assertTrue(texts, texts.contains("上报本月伙食费结余") && texts.contains("处理完成"));
        // A task that exists in the data but was not dispatched by this user must not be listed.
        assertFalse(texts, texts.contains("检查大一班饮水机滤芯"));
    }

    /** Someone who dispatched nothing gets no list. */
    @Test
    public void nothingDispatchedHidesTheList() {
        ListView list = open("13800000004");
        waitFor(() -> list.getVisibility() == View.GONE);
    }
}
