/*
 * Steps PaymentRecordActivity through three picked days and checks the list each time: first one
 * record with all its labelled fields, then a different child, then no rows.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class PaymentRecordActivityTest extends ServerTestBase {

    /**
     * Returns -1 while the adapter is unset, so waitFor can tell a list that has not loaded from
     * an empty one.
     */
    private static int rows(PaymentRecordActivity screen) {
        RecyclerView list = screen.findViewById(R.id.goods_list);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void showsTheCallRecordsOfThePickedDay() {
        logIn();
        PaymentRecordActivity screen = start(PaymentRecordActivity.class, new Intent());
        // Waiting for a count of 0 or more only makes sure the first load has finished before the
        // date is changed.
        waitFor(() -> rows(screen) >= 0);
        screen.findViewById(R.id.tv_date_select).performClick();
        EnrolmentUi.pickDate(2026, 12, 1);
        waitFor(() -> rows(screen) == 1);
        assertEquals("2026-12-1", EnrolmentUi.text(screen, R.id.tv_date_select));
        String shown = EnrolmentUi.shown(screen);
        // Labels and values appear in order, each joined to the next by |.
        assertTrue(shown, shown.contains("幼儿：|张小明|家长：|张爸爸|反馈：|本周内缴费|电话：|13600000001|关系：|爸爸|跟进：|周五再次提醒"));

        screen.findViewById(R.id.tv_date_select).performClick();
        EnrolmentUi.pickDate(2026, 12, 2);
        waitFor(() -> EnrolmentUi.shown(screen).contains("李小红"));
        assertFalse(EnrolmentUi.shown(screen).contains("张小明"));
        screen.findViewById(R.id.tv_date_select).performClick();
        EnrolmentUi.pickDate(2026, 12, 3);
        // A day with no records must leave the adapter set with 0 rows, not -1.
        waitFor(() -> rows(screen) == 0);
    }
}
