/*
 * Sends log calls at Android priorities 2 (verbose) to 6 (error) out to a list of LogLocation
 * sinks, which starts with logcat. Each public method turns its input into a string and calls
 * print. print adds any stack trace, builds the tag, and hands the current location list to
 * DefaultLogFormat before logging.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixvero.log.LogFormat;
import cn.ixvero.log.LogLocation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogPrinter implements Logger2 {
    /**
     * These match android.util.Log ERROR (6) and VERBOSE (2), but the methods below pass literal
     * numbers instead of these constants.
     */
    private static final int LEVEL_ERROR = 6;
    private static final int LEVEL_VERBOSE = 2;
    private final LogFormat formatter = new DefaultLogFormat();
    /**
     * This list is handed to the formatter on every print, so locations added or cleared in
     * between take effect from the next message.
     */
    private final List<LogLocation> locations = new ArrayList<>();

    public LogPrinter() {
        this.locations.add(new LogcatLocation());
    }

    @Override // unnamed.Logger2
    public void addLocation(@NonNull LogLocation location) {
        this.locations.add(location);
    }

    @Override // unnamed.Logger2
    public void clear() {
        // This also removes the default logcat location, so it must be added back with addLocation
        // if it is still wanted.
        this.locations.clear();
    }

    @Override // unnamed.Logger2
    public <T> void verbose(@NonNull T object) {
        // Priority 2 is Log.VERBOSE. The debug, info, warn and error methods below use 3, 4, 5 and
        // 6 in the same way.
        print(2, LogUtils2.objectToString(object), null);
    }

    @Override // unnamed.Logger2
    public void verbose(@NonNull String message, @NonNull Throwable throwable) {
        print(2, message, throwable);
    }

    @Override // unnamed.Logger2
    public void verbose(@NonNull String message, Object... args) {
        print(2, LogUtils2.format(message, args), null);
    }

    @Override // unnamed.Logger2
    public <T> void debug(@NonNull T object) {
        print(3, LogUtils2.objectToString(object), null);
    }

    @Override // unnamed.Logger2
    public void debug(@NonNull String message, @NonNull Throwable throwable) {
        print(3, message, throwable);
    }

    @Override // unnamed.Logger2
    public void debug(@NonNull String message, Object... args) {
        print(3, LogUtils2.format(message, args), null);
    }

    @Override // unnamed.Logger2
    public <T> void info(@NonNull T object) {
        print(4, LogUtils2.objectToString(object), null);
    }

    @Override // unnamed.Logger2
    public void info(@NonNull String message, @NonNull Throwable throwable) {
        print(4, message, throwable);
    }

    @Override // unnamed.Logger2
    public void info(@NonNull String message, Object... args) {
        print(4, LogUtils2.format(message, args), null);
    }

    @Override // unnamed.Logger2
    public <T> void warn(@NonNull T object) {
        print(5, LogUtils2.objectToString(object), null);
    }

    @Override // unnamed.Logger2
    public void warn(@NonNull String message, @NonNull Throwable throwable) {
        print(5, message, throwable);
    }

    @Override // unnamed.Logger2
    public void warn(@NonNull String message, Object... args) {
        print(5, LogUtils2.format(message, args), null);
    }

    @Override // unnamed.Logger2
    public <T> void error(@NonNull T object) {
        print(6, LogUtils2.objectToString(object), null);
    }

    @Override // unnamed.Logger2
    public void error(@NonNull String message, @NonNull Throwable throwable) {
        print(6, message, throwable);
    }

    @Override // unnamed.Logger2
    public void error(@NonNull String message, Object... args) {
        print(6, LogUtils2.format(message, args), null);
    }

    @Override // unnamed.Logger2
    public void json(@NonNull String json) {
        try {
            // Trimming lets input with leading whitespace still pass the brace or bracket check.
            // Input that starts with neither is silently dropped.
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                // The JSON is pretty-printed with a two-space indent and always logged at error
                // priority.
                print(6, new JSONObject(trimmed).toString(2), null);
            } else if (trimmed.startsWith("[")) {
                print(6, new JSONArray(trimmed).toString(2), null);
            }
        } catch (JSONException e) {
            // Malformed JSON is not rethrown; the parse exception's stack trace is logged instead.
            print(6, Log.getStackTraceString(e), null);
        }
    }

    private void print(int priority, @NonNull String message, @Nullable Throwable throwable) {
        if (throwable != null) {
            // Example: "load failed" with an IOException becomes "load failed : " followed by the
            // trace.
            message = message + " : " + Log.getStackTraceString(throwable);
        }
        // The tag always comes from LogUtils2.getTag(6), wrapped in 【 】, whatever the message's
        // priority.
        String tag = String.format("\u3010%s\u3011", LogUtils2.getTag(6));
        this.formatter.addLocation(this.locations);
        this.formatter.log(priority, tag, message);
    }
}
