/*
 * Drives the change-password screen with a user made just for each test, so the seed logins keep
 * their password. A valid change must open LoginActivity, store the MD5 of the new password and
 * let that password log in. Passwords that are too short or don't match are refused on the device,
 * and a wrong old password is refused by the server, with the stored hash left unchanged.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.login.LoginActivity;

import org.junit.Test;

import cn.dalvenor.util.MD5Utils;

public class ChangePasswordActivityTest extends ServerTestBase {

    /** A user of this test's own, so the seed users keep their password. */
    private ChangePasswordActivity open(String phone, int userId) {
        // ownUser does nothing if the phone already exists, so an earlier record with that phone
        // is kept as it is.
        MineUi.ownUser(server(), phone, userId, "孙老师", "教师");
        logIn(phone, PASSWORD);
        return start(ChangePasswordActivity.class, new Intent());
    }

    /**
     * Fills the old, new and confirm fields, then submits.
     */
    private void type(ChangePasswordActivity screen, String old, String pass, String confirm) {
        ((EditText) screen.findViewById(R.id.et_change_password_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_change_password_new)).setText(pass);
        ((EditText) screen.findViewById(R.id.et_change_password_confirm)).setText(confirm);
        click(screen, R.id.tv_change_password_submit);
    }

    @Test
    public void changesThePasswordAndReturnsToLogin() {
        ChangePasswordActivity screen = open("13800000077", 77);
        type(screen, PASSWORD, "abcd1234", "abcd1234");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MD5Utils.encodeMD5("abcd1234"), server().store().find("users", "phone", "13800000077").get("password").getAsString());
        // The stored user keeps no newPassword field after the change.
        assertFalse(server().store().find("users", "phone", "13800000077").has("newPassword"));
        logIn("13800000077", "abcd1234");
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndShortOrUnequalOnesAreNotSent() {
        ChangePasswordActivity screen = open("13800000078", 78);
        // "abc123" has six characters, under the eight-character minimum, so the toast appears at
        // once with no reply to wait for.
        type(screen, PASSWORD, "abc123", "abc123");
        assertEquals("密码长度不能小于8位", MineUi.toast());
        // "abcd1234" and "abcd12345" differ, so the mismatch is also refused without sending
        // anything.
        type(screen, PASSWORD, "abcd1234", "abcd12345");
        assertEquals("两次密码不一样，请确定", MineUi.toast());
        type(screen, "wrong-old", "abcd1234", "abcd1234");
        // Only this case reaches the server, so its toast arrives later and must be waited for.
        waitFor(() -> "原密码错误".equals(MineUi.toast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(MD5Utils.encodeMD5(PASSWORD), server().store().find("users", "phone", "13800000078").get("password").getAsString());
    }
}
