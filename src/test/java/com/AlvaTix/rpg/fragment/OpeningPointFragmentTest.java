package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class OpeningPointFragmentTest extends ServerTestBase {

    @Test
    public void listsOnlyWhatThatPersonAwarded() {
        logIn();
        ScoreRecordActivity screen = start(ScoreRecordActivity.class, new Intent().putExtra("userId", 4).putExtra("userName", "赵会计"));
        ListView list = Screens.page(screen, R.id.vp_score_content, 1).getView().findViewById(R.id.lv_open_point);
        waitFor(() -> list.getAdapter().getCount() > 0);
        String shown = Screens.texts(list);
        assertTrue(shown, shown.contains("主动加班") && shown.contains("王园长") && shown.contains("赵会计"));
        assertFalse(shown, shown.contains("环境创设优秀"));
    }
}
