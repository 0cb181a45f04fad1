package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;

import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class ImageLookActivityTest extends ServerTestBase {

    /** An empty shell that nothing starts: it opens on its own layout. */
    @Test
    public void opensOnItsLayout() {
        logIn();
        ImageLookActivity screen = start(ImageLookActivity.class, new Intent());
        assertNotNull(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }
}
