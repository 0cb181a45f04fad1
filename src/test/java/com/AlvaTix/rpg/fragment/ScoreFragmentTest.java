package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.rpg.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ScoreFragmentTest extends ServerTestBase {

    @Test
    public void listsWhatTheTeacherReceivedAndRevokesARecord() {
        logIn();
        JsonObject award = new JsonObject();
        award.addProperty("id", 900);
        award.addProperty("tid", 4);
        award.addProperty("userName", "赵会计");
        award.addProperty("createName", "王园长");
        award.addProperty("saytitle", "账目清楚");
        award.addProperty("typeName", "其他工作");
        award.addProperty("fen", 4);
        award.addProperty("recall", 1);
        award.addProperty("createTime", System.currentTimeMillis());
        server().store().insert("scores", award);

        ScoreRecordActivity screen = start(ScoreRecordActivity.class, new Intent().putExtra("userId", 4).putExtra("userName", "赵会计"));
        View page = Screens.page(screen, R.id.vp_score_content, 0).getView();
        ListView list = page.findViewById(R.id.lv_rpg_score);
        waitFor(() -> Screens.texts(list).contains("账目清楚"));
        assertFalse(Screens.texts(list).contains("环境创设优秀"));
        int row = Screens.texts(list).split("账目清楚")[0].split("分\\|").length - 1;
        Screens.tapRow(list, row);
        Screens.latestDialog().findViewById(R.id.tv_dialog_ranking_revoke_confirm).performClick();
        waitFor(() -> server().store().find("scores", "id", 900) == null && !Screens.texts(list).contains("账目清楚"));
        assertTrue(server().store().list("scores").size() > 0);
    }
}
