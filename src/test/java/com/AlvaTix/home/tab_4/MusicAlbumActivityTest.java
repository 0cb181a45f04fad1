/*
 * Walks the music album screen from the initial path and its albums, through a path switch in a
 * TypeSelectorDialog, to opening one album. The name helper builds a row straight from the
 * adapter, so it works without the list being laid out. Opening an album is checked through the
 * Intent the activity starts. The intent must target MusicAlbueDetailActivity and carry the
 * headUrl, name and babyName extras.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.dialog.TypeSelectorDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MusicAlbumActivityTest extends ServerTestBase {

    /**
     * Passing null as convertView makes the adapter build a fresh row on each call, so a read
     * never sees recycled content.
     */
    private static String name(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.iv_item_music_content)).getText().toString();
    }

    @Test
    public void browseAPathAndOpenAnAlbum() {
        logIn();
        MusicAlbumActivity screen = start(MusicAlbumActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_music_album);
        TextView path = screen.findViewById(R.id.tv_music_album_select);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("春季音乐课", path.getText().toString());
        assertEquals("小星星", name(list, 0));

        path.performClick();
        TypeSelectorDialog paths = (TypeSelectorDialog) ShadowDialog.getLatestDialog();
        ((ListView) paths.findViewById(R.id.lv_dialog_type_select)).performItemClick(null, 1, 1);
        paths.findViewById(R.id.rl_dialog_address_confirm).performClick();
        // A count of 1 alone could match a partly updated list, so the row name 粉刷匠 also confirms
        // that the new path's reply was bound.
        waitFor(() -> list.getAdapter().getCount() == 1 && name(list, 0).equals("粉刷匠"));
        assertEquals("秋季音乐课", path.getText().toString());

        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MusicAlbueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://album.example/3.html", detail.getStringExtra("headUrl"));
        assertEquals("粉刷匠", detail.getStringExtra("name"));
        assertEquals("李小红", detail.getStringExtra("babyName"));
    }
}
