package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class EssentialKnowH5ActivityTest extends ServerTestBase {

    @Test
    public void showsTheArticleItWasGiven() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EssentialKnowH5Activity.class)
                .putExtra(com.AlvaTix.home.tab_4.EssentialKnowledgeActivity.WEB_H5, "<p>幼儿一日生活</p>");
        EssentialKnowH5Activity screen = start(EssentialKnowH5Activity.class, intent);
        android.webkit.WebView web = screen.findViewById(R.id.web_h5);
        String shown = shadowOf(web).getLastLoadDataWithBaseURL() != null ? shadowOf(web).getLastLoadDataWithBaseURL().data : shadowOf(web).getLastLoadData().data;
        assertTrue(shown.contains("幼儿一日生活"));
    }
}
