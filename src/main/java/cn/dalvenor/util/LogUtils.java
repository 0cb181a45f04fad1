/*
 * Wraps Android logging so every entry is tagged with the simple class name of the code that
 * called it. Each public level method, from verbose to error, forwards to one private print method
 * with the matching priority and an optional throwable. Print reads the current thread's stack to
 * find the caller and appends any throwable's stack trace to the message.
 */
package cn.dalvenor.util;

import android.util.Log;

/**
 * 设置统一的Log输出
 * 输出调用方所在类名、异常信息（栈信息）
 */

public final class LogUtils {

    public static void v(String message) {
        print(Log.VERBOSE, message, null);
    }

    public static void v(String message, Throwable exception) {
        print(Log.VERBOSE, message, exception);
    }

    public static void d(String text) {
        print(Log.DEBUG, text, null);
    }

    public static void d(String text, Throwable exception) {
        print(Log.DEBUG, text, exception);
    }

    public static void i(String text) {
        print(Log.INFO, text, null);
    }

    public static void i(String text, Throwable exception) {
        print(Log.INFO, text, exception);
    }

    public static void w(String text) {
        print(Log.WARN, text, null);
    }

    public static void w(String text, Throwable exception) {
        print(Log.WARN, text, exception);
    }

    public static void e(String text) {
        print(Log.ERROR, text, null);
    }

    public static void e(String text, Throwable exception) {
        print(Log.ERROR, text, exception);
    }

    /**
     * 输出日志
     *
     * @param priority  优先级，如Log.DEBUG
     * @param text      输出的信息
     * @param exception 异常信息
     */
    private static void print(int priority, String text, Throwable exception) {
        // 调用本工具类的某一对外方法时，栈帧按顺序依次为：
        // （1）Thread 的 getStackTrace() 方法
        // （2）本类 print 方法
        // （3）本类对外方法（如 i）
        // （4）调用本工具类的方法
        int stackPosition = 4;
        // The fixed depth only holds when print is reached directly from one public method; adding
        // another wrapper layer would tag the wrong class.
        StackTraceElement stackTraceElement =
                Thread.currentThread().getStackTrace()[stackPosition];

        // 1. 获取调用栈帧的完整类名称
        String className = stackTraceElement.getClassName();
        // For "cn.dalvenor.ui.LoginActivity" this keeps "LoginActivity"; nested classes keep their
        // "$" part, e.g. "MainActivity$1".
        int index = className.lastIndexOf(".");
        // A class in the default package has no dot, so its whole name is kept.
        if (index != -1) {
            className = className.substring(index + 1);
        }

        // 2. 用简单类名作为标签，示例：【LoginActivity】
        String headTag = String.format("【%s】", className);
        String msg = text;

        // 若有异常，则将栈信息拼接到内容后
        if (exception != null) {
            // The stack trace goes after a newline so message and trace come out as one entry
            // under the same tag.
            msg = text.concat("\n").concat(Log.getStackTraceString(exception));
        }

        // Priority decides the log level; the tag is the bracketed simple class name built above.
        Log.println(priority, headTag, msg);
    }
}
