package com.AlvaTix.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    /**
     * Passes the tag and message straight to Android's error-level log.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
