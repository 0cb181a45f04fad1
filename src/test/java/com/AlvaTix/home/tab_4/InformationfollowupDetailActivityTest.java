/*
 * Tests the enrolment follow-up detail form against the test server. open() starts the form for a
 * babyId, or for a new record with null. fill() types the text fields, picks a birthday and,
 * through a type chooser, sets sex, relation, channel and follow status unless their rows are
 * skipped. stored() finds a saved recruitBabies record by name. The tests cover a new save and its
 * place in the list, loading a stored record with its log, editing under another login, keeping a
 * preset choice, and the order of validation messages.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.EnrolmentUi.chooseType;
import static com.AlvaTix.activity.manage.EnrolmentUi.text;
import static com.AlvaTix.activity.manage.EnrolmentUi.toast;
import static com.AlvaTix.activity.manage.EnrolmentUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.EnrolmentUi;
import com.AlvaTix.dialog.InformationfollowupDetailDialog;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InformationfollowupDetailActivityTest extends ServerTestBase {

    private InformationfollowupDetailActivity open(String babyId) {
        logIn();
        return start(InformationfollowupDetailActivity.class, new Intent().putExtra("babyId", babyId));
    }

    private static void save(InformationfollowupDetailActivity screen) {
        screen.findViewById(R.id.tv_followup_save).performClick();
    }

    private JsonObject stored(String name) {
        // Returns the first record with that name, or null, so each test uses names no other
        // record has.
        return server().store().list("recruitBabies").stream()
                .filter(r -> r.get("babyName").getAsString().equals(name)).findFirst().orElse(null);
    }

    /** Fills every field but the given picker rows, which are left as they are. */
    private static void fill(InformationfollowupDetailActivity screen, String name, int... skip) {
        type(screen, R.id.et_followup_name, name);
        screen.findViewById(R.id.rl_followup_sr).performClick();
        // The birthday row opens a date picker that pickDate answers; chooseType later answers by
        // position the chooser a row click opens.
        EnrolmentUi.pickDate(2023, 4, 8);
        type(screen, R.id.et_followup_parentname, "冯妈妈");
        type(screen, R.id.et_followup_phone, "13512345678");
        type(screen, R.id.et_followup_bzqk, "来园参观");
        // rows and picks run in parallel: each row's chooser is answered with the index at the
        // same position, so the channel row gets index 3.
        int[] rows = {R.id.rl_followup_sex, R.id.rl_followup_yyegx, R.id.rl_followup_qdly, R.id.rl_followup_gjqk};
        int[] picks = {1, 1, 3, 1};
        for (int i = 0; i < rows.length; i++) {
            int row = rows[i];
            // A row listed in skip is neither opened nor chosen, so it keeps whatever value the
            // form already holds.
            if (Arrays.stream(skip).noneMatch(id -> id == row)) {
                screen.findViewById(rows[i]).performClick();
                chooseType(picks[i]);
            }
        }
    }

    @Test
    public void savesANewRecordThatTheStatusListShows() {
        InformationfollowupDetailActivity screen = open(null);
        // A new record hides the follow-up log link.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_tjju).getVisibility());
        fill(screen, "冯小满");
        save(screen);
        waitFor(screen::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject rec = stored("冯小满");
        // For sex, relation and channel, the stored code is one above the chooser index (1 gives
        // 2, and 3 gives 4). The follow status index 1 is stored as 1.
        assertEquals("2", rec.get("sex").getAsString());
        assertEquals("4", rec.get("babyResource").getAsString());
        assertEquals("2", rec.getAsJsonObject("family").get("relationship").getAsString());
        assertEquals("1", rec.get("followStatus").getAsString());
        // The remark typed into the form becomes the content of the first followLogs entry.
        assertEquals("来园参观", rec.getAsJsonArray("followLogs").get(0).getAsJsonObject().get("content").getAsString());

        // Opening the list afterwards must show the record on the status 1 page, with its age
        // recomputed from the stored birthday.
        InformationfollowupActivity list = start(InformationfollowupActivity.class, new Intent());
        String age = InformationfollowupActivityTest.age(rec.get("birthday").getAsLong()) + "岁";
        waitFor(() -> EnrolmentUi.shown(InformationfollowupActivityTest.page(list, 1)).contains("冯小满|女" + age));
    }

    @Test
    public void aStoredRecordFillsTheFormAndShowsItsLog() {
        InformationfollowupDetailActivity screen = open("2");
        waitFor(() -> text(screen, R.id.et_followup_name).equals("吴小川"));
        assertEquals("男", text(screen, R.id.tv_followup_sex));
        assertEquals("吴爸爸", text(screen, R.id.et_followup_parentname));
        assertEquals("爸爸", text(screen, R.id.tv_followup_yyegx));
        assertEquals("招生活动", text(screen, R.id.tv_followup_qdly));
        assertEquals("约定试读", text(screen, R.id.et_followup_bzqk));

        // tv_tjju opens the follow-up log dialog, whose text is read below through its window's
        // views.
        screen.findViewById(R.id.tv_tjju).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InformationfollowupDetailDialog);
        String log = EnrolmentUi.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(log, log.contains("跟进记录"));
        // Each log line starts with the author's name followed by 老师于, then the date and the
        // remark.
        assertTrue(log, log.contains("王园长老师于") && log.contains("已参观园所"));
        assertTrue(log, log.contains("李老师老师于") && log.contains("约定试读"));
    }

    @Test
    public void editingAChildSavesOntoItAndEachLogNamesWhoAndWhen() {
        // Two children are added so the edit can be checked to leave the other one alone.
        for (String name : new String[]{"褚小一", "褚小二"}) {
            InformationfollowupDetailActivity add = open(null);
            fill(add, name);
            save(add);
            waitFor(add::isFinishing);
        }
        String id = stored("褚小二").get("babyId").getAsString();
        // Logging in as a second account gives the new log entry a different author from the
        // first.
        logIn("13800000002", PASSWORD);
        InformationfollowupDetailActivity edit = start(InformationfollowupDetailActivity.class, new Intent().putExtra("babyId", id));
        waitFor(() -> text(edit, R.id.et_followup_name).equals("褚小二"));
        edit.findViewById(R.id.rl_followup_gjqk).performClick();
        chooseType(2);
        type(edit, R.id.et_followup_bzqk, "已交学费");
        save(edit);
        waitFor(edit::isFinishing);
        // Exactly one 褚小二 record remains, so saving the edit updates the record rather than
        // inserting another.
        assertEquals(1, server().store().list("recruitBabies").stream().filter(r -> r.get("babyName").getAsString().equals("褚小二")).count());
        // Choice index 2 is stored as follow status 2, while the other child keeps status 1.
        assertEquals("2", stored("褚小二").get("followStatus").getAsString());
        assertEquals("1", stored("褚小一").get("followStatus").getAsString());

        InformationfollowupDetailActivity again = start(InformationfollowupDetailActivity.class, new Intent().putExtra("babyId", id));
        waitFor(() -> text(again, R.id.et_followup_bzqk).equals("已交学费"));
        again.findViewById(R.id.tv_tjju).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InformationfollowupDetailDialog);
        String log = EnrolmentUi.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Log dates appear as yyyy.MM.dd, then a space and the remark.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        assertTrue(log, log.contains("王园长老师于" + today + " 来园参观"));
        assertTrue(log, log.contains("李老师老师于" + today + " 已交学费"));
    }

    @Test
    public void aPresetChoiceIsSentWithItsCode() {
        InformationfollowupDetailActivity screen = open(null);
        // Sex is skipped in fill so that the chooser can be cancelled with the preset value still
        // in place.
        fill(screen, "卫小禾", R.id.rl_followup_sex);
        screen.findViewById(R.id.rl_followup_sex).performClick();
        EnrolmentUi.idle();
        // Cancelling the chooser leaves the preset 男 selected.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_address_cancel).performClick();
        assertEquals("男", text(screen, R.id.tv_followup_sex));
        save(screen);
        waitFor(screen::isFinishing);
        // The preset label is saved as its code, 1, not as its text.
        assertEquals("1", stored("卫小禾").get("sex").getAsString());
    }

    @Test
    public void emptyFieldsAreNamedInFormOrder() {
        InformationfollowupDetailActivity screen = open(null);
        // Each save with a gap is refused with a toast naming the first empty field in form order:
        // name, then birthday, then channel, then remark.
        save(screen);
        assertEquals("请输入姓名", toast());
        type(screen, R.id.et_followup_name, "蒋小北");
        save(screen);
        assertEquals("请选择生日", toast());
        // Everything but the channel is filled, so the channel is now the first missing field.
        fill(screen, "蒋小北", R.id.rl_followup_qdly);
        save(screen);
        assertEquals("请选择渠道来源", toast());
        screen.findViewById(R.id.rl_followup_qdly).performClick();
        chooseType(0);
        // Clearing the remark makes it the only gap left once a channel is picked.
        type(screen, R.id.et_followup_bzqk, "");
        save(screen);
        assertEquals("请填写备注信息", toast());
        EnrolmentUi.idle();
        // After idling, the screen must still be open, which shows that no save went through.
        assertFalse(screen.isFinishing());
    }
}
