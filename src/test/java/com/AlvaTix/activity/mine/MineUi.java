package com.AlvaTix.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the mine area's tests do as a user: read texts, tap rows, answer pickers. */
public final class MineUi {

    private MineUi() {
    }

    /** The texts of every shown TextView under the activity's window, after a layout pass, joined by "|". */
    public static String texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 8000);
        }
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Taps row i of a RecyclerView as shown. */
    public static void tapRow(Activity activity, RecyclerView list, int i) {
        texts(activity);
        list.getLayoutManager().findViewByPosition(i).performClick();
    }

    /** Sets the wheels of the latest picker dialog (tag, value pairs) and confirms it. */
    public static void pick(Object... tagValues) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        for (int i = 0; i < tagValues.length; i += 2) {
            ((NumberPicker) root.findViewWithTag(tagValues[i])).setValue((Integer) tagValues[i + 1]);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Hands the people picker's answer (result code 2, ids and names as it joins them) back to the caller. */
    public static void pickPeople(Activity caller, String ids, String names) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, 2, new Intent().putExtra("people_ids", ids).putExtra("people_name", names));
    }

    /** Hands the lzy picker's answer (one picked picture file) back to the caller. */
    public static void pickImage(Activity caller) {
        try {
            java.io.File file = java.io.File.createTempFile("pick", ".png");
            java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
            java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> items = new java.util.ArrayList<>();
            items.add(new com.lzy.imagepicker.bean.ImageItem(file));
            Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
            shadowOf(caller).receiveResult(request, com.lzy.imagepicker.ImagePicker.RESULT_CODE_ITEMS,
                    new Intent().putExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS, items));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets delayed main-thread work (upload polls) come due. */
    public static void tick() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Runs the main looper for about the given real time, so replies and uploads that nothing shows can land. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            tick();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Adds a user of a test's own (once), so the seed users keep their password and avatar. */
    public static void ownUser(stubserver.StubServer server, String phone, int userId, String name, String job) {
        if (server.store().find("users", "phone", phone) != null) {
            return;
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("phone", phone);
        user.addProperty("password", cn.dalvenor.util.MD5Utils.encodeMD5(com.AlvaTix.ServerTestBase.PASSWORD));
        user.addProperty("userName", name);
        user.addProperty("headUrl", "");
        com.google.gson.JsonArray roles = new com.google.gson.JsonArray();
        JsonObject role = new JsonObject();
        role.addProperty("jobName", job);
        roles.add(role);
        user.add("roles", roles);
        server.store().insert("users", user);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The last record of a list of stored records. */
    public static JsonObject last(List<JsonObject> records) {
        return records.get(records.size() - 1);
    }
}
