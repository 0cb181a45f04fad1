/*
 * Tests the login screen against the stub server. A right password yields an Intent for
 * MainActivity and fills the static session token, menus, user id and school name. A user whose
 * roles array is empty still gets in. A wrong password shows a toast and starts nothing, and an
 * empty phone or password field is caught with a toast. type() fills both fields and clicks login
 * without waiting, so each test decides what to wait for.
 */
package com.AlvaTix.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.http.HttpContact;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTestBase {

    private LoginActivity type(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void theRightPasswordOpensTheMainScreenWithTheSession() {
        Intent next = logIn(PRINCIPAL_PHONE, PASSWORD);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(HttpContact.taken.isEmpty());
        assertFalse(Constant.MENUS.isEmpty());
        assertEquals(1, EduApplication.userId);
        assertEquals("阳光幼儿园", EduApplication.schoolname);
    }

    @Test
    public void aUserWithoutARoleGetsIn() {
        // The principal's record is given id 990, a new phone and an empty roles array, then
        // inserted, so the log-in below has a user without any role.
        JsonObject user = server().store().find("users", "phone", PRINCIPAL_PHONE);
        user.addProperty("userId", 990);
        user.addProperty("id", 990);
        user.addProperty("phone", "13800000990");
        user.add("roles", new JsonArray());
        server().store().insert("users", user);
        Intent next = logIn("13800000990", PASSWORD);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(990, EduApplication.userId);
    }

    @Test
    public void aWrongPasswordStaysOnLogin() {
        LoginActivity login = type(PRINCIPAL_PHONE, "654321");
        // The refusal shows only as a toast, so the test waits for that text before checking that
        // no screen started.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreAskedFor() {
        LoginActivity login = type("", PASSWORD);
        // The toast is asserted right after the click without waitFor, so the empty-field check
        // runs inside the click before any request.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(PRINCIPAL_PHONE, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Only the first screen is checked here; the second type() call builds a new LoginActivity
        // of its own.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
