/*
 * Settings screen with two actions. Change password opens ChangePasswordActivity. Sign out blanks
 * the saved login name and password, posts FinishMainActivityEvent on the default EventBus, opens
 * LoginActivity and finishes this screen. The top bar's left button also finishes this screen.
 */
package com.AlvaTix.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.activity.login.LoginActivity;
import com.AlvaTix.event.FinishMainActivityEvent;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.widget.TopBarView;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTv_setting_change_pass;
    private TextView mTv_setting_sign_out;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();

        mTv_setting_change_pass = (TextView) findView(R.id.tv_setting_change_pass);
        mTv_setting_sign_out = (TextView) findView(R.id.tv_setting_sign_out);

        mTv_setting_change_pass.setOnClickListener(this);
        mTv_setting_sign_out.setOnClickListener(this);
    }

    /**
     * 设置标题栏
     */
    private void initTopBar() {
        TopBarView toolbarView = (TopBarView) findViewById(R.id.topBar);
        // The left button closes only this screen and returns to whatever launched it.
        toolbarView.setLeftListener(this::finish);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_change_pass:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;

            case R.id.tv_setting_sign_out:
                // Both values in the "login" store are overwritten with empty strings rather than
                // removed.
                SPUtil.putStringValue("login", "name", "");
                SPUtil.putStringValue("login", "password", "");
                //关闭主页面
                EventBus.getDefault().post(new FinishMainActivityEvent());
                // The login screen is launched before finish(), so this screen closes only after
                // its replacement has been started.
                startActivity(new Intent(this, LoginActivity.class));
                finish();

                break;
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_setting;
    }
}
