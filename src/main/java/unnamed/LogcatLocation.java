/*
 * Writes each log entry straight to Android logcat through Log.println, using the caller's
 * priority and tag unchanged.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import cn.ixvero.log.LogLocation;

public final class LogcatLocation implements LogLocation {
    @Override // cn.ixvero.log.LogLocation
    public void log(int priority, @NonNull String tag, @NonNull String message) {
        Log.println(priority, tag, message);
    }
}
