package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.ApplyDetailActivity;

import org.junit.Test;

public class ApprovalActivityTest extends ServerTestBase {

    private ApprovalActivity open() {
        logIn();
        ApprovalActivity screen = start(ApprovalActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_approval);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return screen;
    }

    private int count(ApprovalActivity screen) {
        ListView list = screen.findViewById(R.id.lv_approval);
        return list.getAdapter().getCount();
    }

    @Test
    public void listsApprovalsAndOpensTheApplication() {
        ApprovalActivity screen = open();
        ListView list = screen.findViewById(R.id.lv_approval);
        assertEquals(server().store().list("approvals").size(), count(screen));
        assertEquals("李老师的请假申请", text(row(list, 0), R.id.tv_item_approval_title));
        assertEquals("待审批", text(row(list, 0), R.id.tv_item_approval_status));
        list.performItemClick(row(list, 0), 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("applyId"));
        assertEquals("1", next.getStringExtra("applyType"));
    }

    @Test
    public void statusAndTypeFiltersAreSentAsTheServerCodes() {
        ApprovalActivity screen = open();
        ListView list = screen.findViewById(R.id.lv_approval);
        screen.findViewById(R.id.tv_approval_select_item1).performClick();
        pick(3);
        waitFor(() -> count(screen) == 1);
        assertEquals("已拒绝", text(screen.getWindow().getDecorView(), R.id.tv_approval_select_item1));
        assertEquals("孙老师的加班申请", text(row(list, 0), R.id.tv_item_approval_title));

        screen.findViewById(R.id.tv_approval_select_item1).performClick();
        pick(0);
        screen.findViewById(R.id.tv_approval_select_item2).performClick();
        pick(3);
        waitFor(() -> count(screen) == 1 && text(row(list, 0), R.id.tv_item_approval_title).contains("加班"));
        assertEquals("加班申请", text(screen.getWindow().getDecorView(), R.id.tv_approval_select_item2));

        screen.findViewById(R.id.tv_approval_select_item2).performClick();
        pick(1);
        waitFor(() -> count(screen) == 2);
        assertEquals("请假申请", text(screen.getWindow().getDecorView(), R.id.tv_approval_select_item2));
    }
}
