/*
 * Only checks that the screen starts for a logged-in user and does not finish itself at once.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class EntryBabyActivityTest extends ServerTestBase {

    @Test
    public void opensItsEmptyPage() {
        logIn();
        EntryBabyActivity screen = start(EntryBabyActivity.class, new Intent());
        assertFalse(screen.isFinishing());
    }
}
