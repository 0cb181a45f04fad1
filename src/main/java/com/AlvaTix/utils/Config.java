/*
 * Reads the default display's width and height in pixels through the activity's window manager and
 * returns them in a new map under the keys width and height. Each call builds its own map.
 */
package com.AlvaTix.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * 屏幕尺寸
 */
public class Config {

    public static Map<String, Integer> ScreenMap = new HashMap<>();

    public static Map<String, Integer> getScreenSize(Context context, Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // These metrics follow the current orientation, so width and height swap when the screen
        // rotates.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Map<String, Integer> map = new HashMap<>();
        map.put("width", metrics.widthPixels);
        map.put("height", metrics.heightPixels);
        return map;
    }
}
