/*
 * Drives the class award fragment: pick classes, enter a score and a reason, confirm, then inspect
 * the classScores records the server stored. open checks that the class list has loaded, and
 * confirm waits for new records and returns the newest one. The tests cover a reason taken from
 * the quick-insertion list, a typed reason, awards to several classes shown in the class ranking
 * and the group chart, and validation that stops the award.
 */
package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.home.tab_3.ClassRankingActivity;
import com.AlvaTix.home.tab_3.ScoreFragment;
import com.AlvaTix.rpg.ParkReportActivity;
import com.AlvaTix.rpg.Screens;
import com.google.gson.JsonObject;

import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

import org.junit.Test;

public class ClassOpeningFragmentTest extends ServerTestBase {

    /**
     * Waits for the fragment to attach, and asserts that the first class row, 小一班 with 李老师, is
     * shown so that later taps hit loaded rows.
     */
    private View open(MainActivity main) {
        PersonalOpeningFragmentTest.openAwardTab(main, ScoreFragment.class);
        waitFor(() -> Screens.fragment(main, ClassOpeningFragment.class) != null);
        View page = Screens.fragment(main, ClassOpeningFragment.class).getView();
        String classes = Screens.texts(page.findViewById(R.id.wlv_fragment_class_opening));
        assertTrue(classes, classes.contains("小一班|李老师"));
        return page;
    }

    /**
     * Waits until classScores holds more than before records and returns the last one; passing
     * size + 1 makes it wait for two new records.
     */
    private JsonObject confirm(View page, int before) {
        page.findViewById(R.id.tv_fragment_class_opening_confirm).performClick();
        waitFor(() -> server().store().list("classScores").size() > before);
        List<JsonObject> stored = server().store().list("classScores");
        return stored.get(stored.size() - 1);
    }

    @Test
    public void awardsThePickedClassWithAReasonFromTheList() {
        MainActivity main = signIn();
        View page = open(main);
        RecyclerView classes = page.findViewById(R.id.wlv_fragment_class_opening);
        // Cell 1 is 中一班, which the asserts below expect to be stored with cid 2.
        tap(Screens.cell(classes, 1).findViewById(R.id.tv_item_class_opening_setName));
        ((EditText) page.findViewById(R.id.et_fragment_class_opening_fraction)).setText("5");
        page.findViewById(R.id.tv_fragment_class_opening_quick_insertion).performClick();
        // Row 1 of the quick-insertion dialog fills the reason with 班级出勤全勤.
        Screens.tapRow((ListView) Screens.latestDialog().findViewById(R.id.lv_common_input), 1);
        JsonObject added = confirm(page, server().store().list("classScores").size());
        assertEquals(2, added.get("cid").getAsInt());
        assertEquals("中一班", added.get("setName").getAsString());
        assertEquals("班级出勤全勤", added.get("saytitle").getAsString());
        assertEquals(5, added.get("type").getAsInt());
        assertEquals(5, added.get("fen").getAsInt());
    }

    @Test
    public void anAwardCountsOnceForEachClassWhateverItsMembers() {
        // Adds 大二班 with two members before sign-in, so the class list loads it alongside the
        // classes already stored.
        JsonObject two = new JsonObject();
        two.addProperty("id", 90);
        two.addProperty("setName", "大二班");
        two.add("users", new com.google.gson.JsonParser().parse("[{\"id\": 1, \"userName\": \"王园长\"}, {\"id\": 2, \"userName\": \"李老师\"}]"));
        server().store().insert("scoreClasses", two);
        MainActivity main = signIn();
        View page = open(main);
        RecyclerView classes = page.findViewById(R.id.wlv_fragment_class_opening);
        // Positions 2 and 3 hold 大一班 and the added 大二班, the two classes the ranking check looks
        // for.
        for (int i : new int[]{2, 3}) {
            // scrolled into view first, as a user does
            phone(classes);
            // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
            // the list is scrolled and laid out before the tap.
            classes.scrollToPosition(i);
            phone(classes);
            tap(classes.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_class_opening_setName));
        }
        ((EditText) page.findViewById(R.id.et_fragment_class_opening_fraction)).setText("6");
        page.findViewById(R.id.tv_fragment_class_opening_quick_insertion).performClick();
        Screens.tapRow((ListView) Screens.latestDialog().findViewById(R.id.lv_common_input), 1);
        // Two classes are picked, so the award must produce two records.
        confirm(page, server().store().list("classScores").size() + 1); // one award for each class

        ListView ranking = start(ClassRankingActivity.class, new Intent()).findViewById(R.id.lv_class_ranking);
        // Each class receives the full 6 points, whether it has 0 or 2 members.
        waitFor(() -> Screens.texts(ranking).contains("|大一班(0人)|6分|") && Screens.texts(ranking).contains("|大二班(2人)|6分|"));
        for (int i = 0; i < ranking.getAdapter().getCount(); i++) {
            // Only the 大二班 row is tapped, which opens its member dialog.
            if (Screens.texts(Screens.row(ranking, i)).contains("大二班(")) {
                Screens.tapRow(ranking, i);
            }
        }
        String members = Screens.texts(Screens.latestDialog().getWindow().getDecorView());
        // Each member of the class is listed with the whole 6 points, not a share of them.
        assertTrue(members, members.contains("王园长|6分") && members.contains("李老师|6分"));

        ParkReportActivity report = start(ParkReportActivity.class, new Intent());
        View groups = Screens.page(report, R.id.vp_park_report, 2).getView();
        ColumnChartView chart = groups.findViewById(R.id.pic_chart_part_item1);
        waitFor(() -> ((RecyclerView) groups.findViewById(R.id.rv_part_item2)).getAdapter() != null);
        // Cell 2 of the group list is 大一班, whose chart must show a single 班级出勤 column.
        tap(Screens.cell(groups.findViewById(R.id.rv_part_item2), 2).findViewById(R.id.tv_item2_content));
        waitFor(() -> chart.getColumnChartData().getAxisXBottom() != null && "0:班级出勤".equals(Screens.axis(chart)));
        assertEquals(6, (int) chart.getColumnChartData().getColumns().get(0).getValues().get(0).getValue());
    }

    @Test
    public void aTypedReasonIsTheReasonSent() {
        MainActivity main = signIn();
        View page = open(main);
        tap(Screens.cell(page.findViewById(R.id.wlv_fragment_class_opening), 0).findViewById(R.id.tv_item_class_opening_setName));
        ((EditText) page.findViewById(R.id.et_fragment_class_opening_fraction)).setText("2");
        ((EditText) page.findViewById(R.id.ed_fragment_class_opening_reason)).setText("晨间活动秩序好");
        // A reason typed by hand is stored unchanged as saytitle.
        JsonObject added = confirm(page, server().store().list("classScores").size());
        assertEquals("晨间活动秩序好", added.get("saytitle").getAsString());
    }

    @Test
    public void noClassOrNoScoreSendsNothing() {
        MainActivity main = signIn();
        View page = open(main);
        int before = server().store().list("classScores").size();
        // Validation runs in order: the class is checked first, then the score, and no record is
        // stored while either is missing.
        page.findViewById(R.id.tv_fragment_class_opening_confirm).performClick();
        assertEquals("请选择班级", Screens.toast());
        tap(Screens.cell(page.findViewById(R.id.wlv_fragment_class_opening), 0).findViewById(R.id.tv_item_class_opening_setName));
        page.findViewById(R.id.tv_fragment_class_opening_confirm).performClick();
        assertEquals("请输入开分分数", Screens.toast());
        assertEquals(before, server().store().list("classScores").size());
    }
}
