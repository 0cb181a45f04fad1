/*
 * Fills the about layout during setup: the top bar's back action finishes the activity, the name
 * text shows the app_name string, and the version text shows versionName after 版本.
 */
package com.AlvaTix.activity.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

/**
 * The "关于" (about) screen that the Mine menu entry "6" starts: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int setContentView() {
        return R.layout.activity_about;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(this::finish);
        ((TextView) findView(R.id.tv_about_name)).setText(R.string.app_name);
        // The lookup is for this app's own package. If it fails, the version text keeps whatever
        // the layout holds.
        try {
            ((TextView) findView(R.id.tv_about_version)).setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
