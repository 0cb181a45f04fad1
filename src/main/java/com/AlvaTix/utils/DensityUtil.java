package com.AlvaTix.utils;

import android.content.Context;

/**
 * dp 转 px（与 DbTOPxUtils 相同）
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return DbTOPxUtils.dip2px(context, dpValue);
    }
}
