/*
 * Seeds a plan detail whose state is '0' and opens the teaching progress screen. The test finds
 * that row by its detail id, taps its modify view and waits for the stored state to become "1".
 * Success is judged on the server store, not on the screen.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.adapter.StudyProgressAdapter;
import com.AlvaTix.bean.StudyprogressBean;
import com.AlvaTix.fragment.ScreenViews;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;

public class TeachingProgressActivityTest extends ServerTestBase {

    @Test
    public void markingALessonDoneStoresItsNewState() {
        // Gson's JsonParser reads this leniently, accepting unquoted keys and single quotes.
        // detailid is stored as a number, while the adapter's bean exposes it as the string "901".
        server().store().insert("planDetails", new JsonParser().parse("{detailid: 901, planid: '1', teachId: 'T1', classId: '2', subjectId: 'S1',"
                + " termId: 'M1', classnameId: 'K9', classname: '拔萝卜', classdes: '中一班', subjectname: '语言', termname: '语言第一期', state: '0'}").getAsJsonObject());
        logIn();
        TeachingProgressActivity screen = start(TeachingProgressActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_progress);
        // The wait targets the seeded row itself, because rows already in the store may load
        // before it.
        waitFor(() -> list.getAdapter() != null && ((StudyProgressAdapter) list.getAdapter()).getData().stream().anyMatch(r -> "901".equals(r.getDetailid())));
        List<StudyprogressBean.DataBean.ListTbJiaoXueBean> rows = ((StudyProgressAdapter) list.getAdapter()).getData();
        // The row's position is looked up in the adapter data, since where 901 lands depends on
        // the other stored plan details.
        int row = rows.indexOf(rows.stream().filter(r -> "901".equals(r.getDetailid())).findFirst().get());
        View item = ScreenViews.row(list, row);
        // Reading the title confirms that the row found by id is the one drawn with the seeded
        // class name.
        assertEquals("拔萝卜", TeachingUi.text(item, R.id.tv_studyprogress_recycler_termname));
        tap(item.findViewById(R.id.tv_studyprogress_recycler_xiugai));
        // The stored value for detailid 901 must change from "0" to "1" after the tap.
        waitFor(() -> server().store().find("planDetails", "detailid", 901).get("state").getAsString().equals("1"));
    }
}
