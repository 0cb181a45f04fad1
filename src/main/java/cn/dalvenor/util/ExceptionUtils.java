/*
 * Logs an uncaught or caught throwable at error level, tagged with the name of the given thread.
 */
package cn.dalvenor.util;

import android.util.Log;

public final class ExceptionUtils {

    public static void printStackTrace(Thread t, Throwable e){
        // 获取当前线程名称
        String threadName = t.getName();
        Log.e("【EXCEPTION】", " current thread's name is " + threadName, e);
    }
}
