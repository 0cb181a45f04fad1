/*
 * Checks that signing in with the default account ends on a created main screen.
 */
package com.AlvaTix.home;

import static org.junit.Assert.assertNotNull;

import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class StartTest extends ServerTestBase {

    @Test
    public void signingInOpensTheMainScreen() {
        MainActivity main = signIn();
        assertNotNull(main);
    }
}
