/*
 * Shows a short or long toast using the application-wide context, so callers need no context of
 * their own.
 */
package cn.dalvenor.util;

import android.content.Context;
import android.widget.Toast;

import cn.dalvenor.BaseApplication;

/**
 * 显示通用的 Toast
 */

public final class ToastUtils {
    public static void toastShort(String msg) {
        toastShow(msg, Toast.LENGTH_SHORT);
    }

    public static void toastLong(String msg) {
        toastShow(msg, Toast.LENGTH_LONG);
    }

    private static void toastShow(String msg, int len) {
        Context context = BaseApplication.getInstance();
        Toast.makeText(context, msg, len).show();
    }
}
