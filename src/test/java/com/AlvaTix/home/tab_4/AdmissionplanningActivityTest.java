/*
 * Checks that the admission-planning screen starts for a signed-in user and does not close itself.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class AdmissionplanningActivityTest extends ServerTestBase {

    @Test
    public void opensItsStaticPage() {
        logIn();
        AdmissionplanningActivity screen = start(AdmissionplanningActivity.class, new Intent());
        // The page has no data to show, so the only check is that the screen stays open.
        assertFalse(screen.isFinishing());
    }
}
