/*
 * Moves log entries onto the thread of a given Looper. log builds a Message whose what is the
 * priority and whose obj is a "LEVEL/tag:message" string, then sends it to a LogHandler built from
 * that looper and name.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import cn.ixvero.log.LogLocation;

public final class HandlerLogLocation implements LogLocation {

    @NonNull
    private final Handler handler;
    private static final String TIME_FORMAT = "HH:mm:ss.SSS";
    static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public HandlerLogLocation(@NonNull Looper looper, @NonNull String name) {
        this.handler = new LogHandler(looper, name);
    }

    @Override // cn.ixvero.log.LogLocation
    public void log(int priority, @NonNull String tag, @NonNull String message) {
        // The priority also indexes LogUtils2.LEVEL_NAMES, so it must fall within that array's
        // bounds.
        this.handler.sendMessage(this.handler.obtainMessage(priority, LogUtils2.LEVEL_NAMES[priority] + "/" + tag + ":" + message));
    }
}
