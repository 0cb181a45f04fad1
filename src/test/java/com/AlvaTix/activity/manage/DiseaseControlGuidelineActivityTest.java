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

public class DiseaseControlGuidelineActivityTest extends ServerTestBase {

    @Test
    public void showsTheGuidelineFromTheServer() {
        logIn();
        DiseaseControlGuidelineActivity screen = start(DiseaseControlGuidelineActivity.class, new Intent(RuntimeEnvironment.getApplication(), DiseaseControlGuidelineActivity.class));
        android.webkit.WebView web = screen.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("疾病防控指南"));
    }
}
