/*
 * Checks that the check-route screen starts and stays open without any login.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CheckrouteActivityTest extends ServerTestBase {

    @Test
    public void opensItsStaticPage() {
        // No logIn call is made: the static page needs no session.
        CheckrouteActivity screen = start(CheckrouteActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckrouteActivity.class));
        assertFalse(screen.isFinishing());
    }
}
