/*
 * Checks that the album detail screen uses the "name" extra as its title and loads "headUrl" in
 * its WebView. It also checks that the top bar's right text shares that URL under the "babyName"
 * title. The last share read through ShareAction.getLastShared and the latest toast are compared
 * right after the tap.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MusicAlbueDetailActivityTest extends ServerTestBase {

    @Test
    public void showsTheAlbumAndSharesIt() {
        logIn();
        Intent intent = new Intent().putExtra("headUrl", "http://album.example/1.html")
                .putExtra("name", "小星星").putExtra("babyName", "张小明");
        MusicAlbueDetailActivity screen = start(MusicAlbueDetailActivity.class, intent);
        TopBarView bar = screen.findViewById(R.id.topBar);
        assertEquals("小星星", bar.getTvTitleText().getText().toString());
        assertEquals("http://album.example/1.html", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());

        bar.getTvRightText().performClick();
        assertEquals("http://album.example/1.html", ShareAction.getLastShared().toUrl());
        assertEquals("张小明", ShareAction.getLastShared().getTitle());
        // The "成功了" toast is expected as soon as the click returns, with no wait in between.
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
    }
}
