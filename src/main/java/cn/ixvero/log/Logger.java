/*
 * Acts as a static, non-instantiable logging facade in which every call is forwarded to one shared
 * LOGCAT_PROXY. Each level, v, d, i, w and e, has three overloads (any object, a message with a
 * throwable, or a format with varargs) mapping to verbose, debug, info, warn and error. json
 * forwards a raw string, and setLocation and clearLocation change which locations that one proxy
 * holds.
 */
package cn.ixvero.log;

import androidx.annotation.NonNull;

import unnamed.LogPrinter;

public final class Logger {
    /**
     * Because this single instance is static, its state is shared by all callers in the process.
     */
    @NonNull
    private static final LogPrinter LOGCAT_PROXY =new LogPrinter();

    private Logger() {
        //no instance
    }

    public static void setLocation(LogLocation location) {
        // An added location applies to every later log call from any class, until clearLocation
        // runs.
        LOGCAT_PROXY.addLocation(location);
    }

    public static void clearLocation() {
        LOGCAT_PROXY.clear();
    }

    public static <T> void v(@NonNull T object) {
        LOGCAT_PROXY.verbose(object);
    }

    public static void v(@NonNull String message, @NonNull Throwable throwable) {
        LOGCAT_PROXY.verbose(message, throwable);
    }

    /**
     * The format and args are passed on together unchanged; nothing is formatted in this class.
     */
    public static void v(@NonNull String format, Object... args) {
        LOGCAT_PROXY.verbose(format, args);
    }

    public static <T> void d(@NonNull T object) {
        LOGCAT_PROXY.debug(object);
    }

    public static void d(@NonNull String message, @NonNull Throwable throwable) {
        LOGCAT_PROXY.debug(message, throwable);
    }

    public static void d(@NonNull String format, Object... args) {
        LOGCAT_PROXY.debug(format, args);
    }

    public static <T> void i(@NonNull T object) {
        LOGCAT_PROXY.info(object);
    }

    public static void i(@NonNull String message, @NonNull Throwable throwable) {
        LOGCAT_PROXY.info(message, throwable);
    }

    public static void i(@NonNull String format, Object... args) {
        LOGCAT_PROXY.info(format, args);
    }

    public static <T> void w(@NonNull T object) {
        LOGCAT_PROXY.warn(object);
    }

    public static void w(@NonNull String message, @NonNull Throwable throwable) {
        LOGCAT_PROXY.warn(message, throwable);
    }

    public static void w(@NonNull String format, Object... args) {
        LOGCAT_PROXY.warn(format, args);
    }

    public static <T> void e(@NonNull T object) {
        LOGCAT_PROXY.error(object);
    }

    public static void e(@NonNull String message, @NonNull Throwable throwable) {
        LOGCAT_PROXY.error(message, throwable);
    }

    public static void e(@NonNull String format, Object... args) {
        LOGCAT_PROXY.error(format, args);
    }

    public static void json(@NonNull String jsonString) {
        LOGCAT_PROXY.json(jsonString);
    }


}
