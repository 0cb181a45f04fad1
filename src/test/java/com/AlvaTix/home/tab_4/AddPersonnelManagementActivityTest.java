/*
 * Covers adding a staff member through a form whose class, position and department are each chosen
 * from a dialog whose options load asynchronously. addTeacher fills and submits the form, and the
 * other tests then follow the new person into the department staff list, the people picker of a
 * research activity and the personal points screen. The last two tests check the order of the
 * required-field prompts, and that one picker's choice does not shift another's.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.StaffUi.latestDialog;
import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static com.AlvaTix.activity.manage.StaffUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.AddTeachingResearchActivity;
import com.AlvaTix.activity.manage.AddTeachingResearchActivityTest;
import com.AlvaTix.activity.manage.PeopleSelectActivity;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.home.tab_1.TaskUi;
import com.AlvaTix.home.tab_3.PersonalRankingActivity;
import com.AlvaTix.home.tab_3.ScoreFragment;
import com.AlvaTix.rpg.Screens;
import com.AlvaTix.rpg.fragment.PersonalOpeningFragment;
import com.AlvaTix.rpg.fragment.PersonalOpeningFragmentTest;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AddPersonnelManagementActivityTest extends ServerTestBase {

    private AddPersonnelManagementActivity open() {
        logIn();
        // A bare Intent is enough, as start is given the class.
        return start(AddPersonnelManagementActivity.class, new Intent());
    }

    /** Taps a picker row, waits for its options to load, and picks one. */
    private void choose(AddPersonnelManagementActivity screen, int rowId, int position) {
        // The previous dialog is remembered so the wait ends only when a new dialog has appeared
        // and is showing. Checking isShowing alone could match a stale one.
        Dialog before = latestDialog();
        screen.findViewById(rowId).performClick();
        waitFor(() -> latestDialog() != before && latestDialog().isShowing());
        pick(position);
    }

    private static String shown(AddPersonnelManagementActivity screen, int id) {
        // Reads from the decor view so the text is found wherever it sits in the window.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Adds a teacher of 中一班 in 教学部 through the form. */
    private AddPersonnelManagementActivity addTeacher(String name, String phone) {
        AddPersonnelManagementActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_addpersonnel_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_addpersonnel_phone)).setText(phone);
        // Position 1 in each picker is what gives 中一班, 教师 and 教学部, as the first test asserts.
        choose(screen, R.id.rl_banji, 1);
        choose(screen, R.id.rl_zhiwei, 1);
        choose(screen, R.id.rl_bumen, 1);
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        // The form closes itself once the server has accepted it, and that is the signal that the
        // record exists.
        waitFor(screen::isFinishing);
        return screen;
    }

    @Test
    public void addsAStaffMemberThatTheDepartmentListShows() {
        AddPersonnelManagementActivity screen = addTeacher("吴老师", "13800000009");
        assertEquals("中一班", shown(screen, R.id.tv_banji));
        assertEquals("教师", shown(screen, R.id.tv_zhiwei));
        assertEquals("教学部", shown(screen, R.id.tv_bumen));
        JsonObject added = server().store().find("staff", "mobile", "13800000009");
        assertEquals("吴老师", added.get("userName").getAsString());
        // gid and classId are stored as strings, while jobIds is an array of ints.
        assertEquals("2", added.get("gid").getAsString());
        assertEquals("2", added.get("classId").getAsString());
        assertEquals(2, added.getAsJsonArray("jobIds").get(0).getAsInt());

        PersonnelManagementActivity list = start(PersonnelManagementActivity.class, new Intent());
        // The pager's adapter is set only after the departments load, so the staff page cannot be
        // read before then.
        waitFor(() -> ((android.support.v4.view.ViewPager) list.findViewById(R.id.vp_personnel_management)).getAdapter() != null);
        RecyclerView staff = PersonnelManagementActivityTest.staffOf(list, this::waitFor, 1);
        // Every row is scanned, so the test does not depend on where the new person lands in the
        // list.
        boolean found = false;
        for (int i = 0; i < staff.getAdapter().getItemCount(); i++) {
            // A row shows the name followed by class and position in brackets, separated by two
            // spaces.
            found |= text(row(staff, i), R.id.tv_item_personal_management_name).equals("吴老师[中一班  教师]");
        }
        assertTrue(found);
    }

    /** Whoever is added here is offered by the people picker and named in what they are picked for. */
    @Test
    public void anAddedStaffMemberPickedForAResearchActivityIsNamedInIt() {
        addTeacher("郑老师", "13800000011");
        AddTeachingResearchActivity research = start(AddTeachingResearchActivity.class, new Intent());
        AddTeachingResearchActivityTest.fillInUpToTheJoiners(research, "新同事教研");
        // The research screen's pending request is taken and replayed into a real picker, because
        // the test starts the picker itself.
        Intent request = shadowOf(research).getNextStartedActivityForResult().intent;
        PeopleSelectActivity picker = start(PeopleSelectActivity.class, request);
        RecyclerView people = picker.findViewById(R.id.rv_userList);
        // The picker's list loads asynchronously. Waiting for the new name proves that the added
        // person is offered.
        waitFor(() -> TaskUi.texts(people).contains("郑老师"));
        for (int i = 0; i < people.getAdapter().getItemCount(); i++) {
            String name = TaskUi.texts(TaskUi.row(people, i));
            // Both a seeded person and the new one are ticked, so the stored names show both.
            if (name.contains("李老师") || name.contains("郑老师")) {
                TaskUi.row(people, i).performClick();
            }
        }
        TeachingUi.rightButton(picker);
        // The picker's result is handed back by hand, since the test drives the two screens
        // separately.
        shadowOf(research).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        research.findViewById(R.id.tv_add_teaching_research_confirm).performClick();
        waitFor(research::isFinishing);
        // The stored names are comma-joined in the order the picker returned them.
        assertEquals("李老师,郑老师", server().store().find("eduStudyActivities", "title", "新同事教研").get("joinerNames").getAsString());
    }

    /** Whoever is added into 教学部 is offered there in 个人开分, and the points awarded to them show in the personal ranking. */
    @Test
    public void anAddedTeacherIsOfferedForPointsInTheirDepartment() {
        addTeacher("冯老师", "13800000012");
        MainActivity main = signIn();
        PersonalOpeningFragmentTest.openAwardTab(main, ScoreFragment.class);
        waitFor(() -> Screens.fragment(main, PersonalOpeningFragment.class) != null);
        View page = Screens.fragment(main, PersonalOpeningFragment.class).getView();
        // Cell 1 of the opening list is the group this test treats as 教学部, whose inner list holds
        // its people.
        RecyclerView teaching = Screens.cell(page.findViewById(R.id.rv_personal_opening), 1).findViewById(R.id.rv_item_personal);
        TextView offered = null;
        for (int i = 0; i < teaching.getAdapter().getItemCount(); i++) {
            TextView name = Screens.cell(teaching, i).findViewById(R.id.tv_item_user_userName);
            // Keeps the matching name view, or the last one found if several match.
            offered = name.getText().toString().equals("冯老师") ? name : offered;
        }
        // On failure the message lists every name that the group offered.
        assertNotNull(Screens.texts(teaching), offered);
        offered.performClick();
        ((EditText) page.findViewById(R.id.ed_personal_opening_fraction)).setText("9");
        ((EditText) page.findViewById(R.id.ed_personal_opening_reason)).setText("新人上手快");
        Screens.cell(page.findViewById(R.id.rv_personal_opening_divideo_type), 8).findViewById(R.id.tv_item_personal_name).performClick();
        page.findViewById(R.id.tv_personal_opening_confirm).performClick();
        // The score field is cleared after a successful submission, so its empty text marks
        // completion.
        waitFor(() -> ((EditText) page.findViewById(R.id.ed_personal_opening_fraction)).getText().length() == 0);

        PersonalRankingActivity ranking = start(PersonalRankingActivity.class, new Intent());
        // Page 0 of the ranking pager is the list the test calls today's.
        ListView today = Screens.page(ranking, R.id.vp_personal_ranking, 0).getView().findViewById(R.id.lv_personal_ranking);
        // A ranking row reads as name and points between separators, so 9 points awarded show as
        // "|冯老师|9分|".
        waitFor(() -> Screens.texts(today).contains("|冯老师|9分|"));
    }

    @Test
    public void eachRequiredFieldIsAskedForInTurn() {
        AddPersonnelManagementActivity screen = open();
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        // Each press stops at the first empty field, in the order name, phone, class, position,
        // department. The last two prompts have no exclamation mark.
        assertEquals("请填写姓名!", toast());
        ((EditText) screen.findViewById(R.id.et_addpersonnel_name)).setText("吴老师");
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        assertEquals("请填写手机号码!", toast());
        ((EditText) screen.findViewById(R.id.et_addpersonnel_phone)).setText("13800000010");
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        assertEquals("请选择班级!", toast());
        choose(screen, R.id.rl_banji, 0);
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        assertEquals("请选择职位", toast());
        choose(screen, R.id.rl_zhiwei, 0);
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        assertEquals("请选择部门", toast());
        assertFalse(screen.isFinishing());
        // The form stays open and no staff record exists for the number, so none of the failed
        // presses sent anything.
        assertEquals(null, server().store().find("staff", "mobile", "13800000010"));
    }

    @Test
    public void thePositionPickDoesNotMoveTheClassPick() {
        AddPersonnelManagementActivity screen = open();
        // Position 4 in the position picker is 财务.
        choose(screen, R.id.rl_zhiwei, 4);
        assertEquals("财务", shown(screen, R.id.tv_zhiwei));
        Dialog before = latestDialog();
        screen.findViewById(R.id.rl_banji).performClick();
        waitFor(() -> latestDialog() != before && latestDialog().isShowing());
        // Confirms the class dialog without moving its wheel, so it keeps its first entry rather
        // than the index chosen in the position picker.
        latestDialog().findViewById(R.id.rl_dialog_address_confirm).performClick();
        assertEquals("小一班", shown(screen, R.id.tv_banji));
    }
}
