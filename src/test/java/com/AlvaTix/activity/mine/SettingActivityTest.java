/*
 * Checks the settings screen's sign-out and change-password entries. Sign-out must finish both
 * itself and the main screen that signIn opened, start LoginActivity, and blank the saved login
 * name and password.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.login.LoginActivity;
import com.AlvaTix.home.MainActivity;

import com.AlvaTix.utils.SPUtil;

import org.junit.Test;

public class SettingActivityTest extends ServerTestBase {

    @Test
    public void signOutClosesTheMainScreenAndReturnsToLogin() {
        MainActivity main = signIn();
        SettingActivity screen = start(SettingActivity.class, new Intent());
        click(screen, R.id.tv_setting_sign_out);
        // main comes from signIn, so its finishing shows that sign-out closes a screen other than
        // its own.
        assertTrue(main.isFinishing());
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The default "x" would come back if the key were absent, so "" shows the values were
        // overwritten with empty strings rather than removed.
        assertEquals("", SPUtil.getStringValue("login", "name", "x"));
        assertEquals("", SPUtil.getStringValue("login", "password", "x"));
    }

    @Test
    public void changePasswordOpensItsScreen() {
        logIn();
        SettingActivity screen = start(SettingActivity.class, new Intent());
        click(screen, R.id.tv_setting_change_pass);
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
