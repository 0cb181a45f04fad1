/*
 * Tests the common-input dialog: it lists the inputs it is given, hands the tapped one's text to
 * its listener and closes from its close button.
 */
package com.AlvaTix.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.ImageLookActivity;
import com.AlvaTix.rpg.bean.DivideoListBean;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class QuickInsertionDialogTest extends ServerTestBase {

    /** Opened as the award form opens it, with the common inputs of its reply. */
    @Test
    public void tappingACommonInputHandsItToTheForm() {
        logIn();
        ImageLookActivity host = start(ImageLookActivity.class, new Intent());
        // The bean is parsed from a JSON reply with two commonInputs, in the same shape the
        // dialog's inputs come in.
        DivideoListBean bean = new Gson().fromJson("{\"code\":200001,\"data\":{\"commonInputs\":["
                + "{\"changeName\":\"主动承担班级工作\"},{\"changeName\":\"家长来信表扬\"}]}}", DivideoListBean.class);
        QuickInsertionDialog dialog = new QuickInsertionDialog(host, bean.getData().getCommonInputs());
        dialog.show();
        AtomicReference<String> note = new AtomicReference<>();
        // The listener is set after show and still receives the tap that follows.
        dialog.setQuickInsertionDialogClickListener(note::set);
        ListView list = dialog.findViewById(R.id.lv_common_input);
        assertEquals(2, list.getAdapter().getCount());
        // performItemClick with a null view, position 1 and id 1 stands for a tap on the second
        // row, so the second input's changeName is reported.
        list.performItemClick(null, 1, 1);
        assertEquals("家长来信表扬", note.get());
        dialog.findViewById(R.id.tv_common_input_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
