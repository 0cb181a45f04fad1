package unnamed;

import java.util.Arrays;
import java.util.Locale;

/**
 * Helpers of the logger: level names, the caller's tag, and turning arguments into text.
 */
final class LogUtils2 {

    /**
     * Indexed by android.util.Log priority (2 VERBOSE to 7 ASSERT).
     */
    static final String[] LEVEL_NAMES = {"", "", "V", "D", "I", "W", "E", "A"};

    private LogUtils2() {
    }

    /**
     * Simple name of the class that called the logger, taken from the stack at the given depth.
     */
    static String getTag(int depth) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (depth >= stack.length) {
            return "Logger";
        }
        String className = stack[depth].getClassName();
        return className.substring(className.lastIndexOf('.') + 1);
    }

    static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        return object.toString();
    }

    static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(Locale.getDefault(), message, args);
    }
}
