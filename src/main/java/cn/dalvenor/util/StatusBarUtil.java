/*
 * Colors the status bar: it resolves a color resource through ContextCompat and sets it on the
 * activity's window, which needs API level 21.
 */
package cn.dalvenor.util;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

/**
 * 状态栏颜色
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static void setStatusBarColor(Activity activity, @ColorRes int colorId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
