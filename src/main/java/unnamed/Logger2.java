/*
 * Contract for a leveled logger. Each of the five levels has three overloads: any object, a
 * message with a throwable, and a format string with arguments. The contract also covers
 * pretty-printed JSON output and managing the locations that entries are written to.
 */
package unnamed;

import androidx.annotation.NonNull;

import cn.ixvero.log.LogLocation;

interface Logger2 {
    void addLocation(LogLocation location);

    /**
     * Removes every registered location. In LogPrinter this includes the default logcat location.
     */
    void clear();

    <T> void debug(@NonNull T object);

    void debug(@NonNull String message, @NonNull Throwable throwable);

    void debug(@NonNull String message, Object... args);

    <T> void error(@NonNull T object);

    void error(@NonNull String message, @NonNull Throwable throwable);

    void error(@NonNull String message, Object... args);

    <T> void info(@NonNull T object);

    void info(@NonNull String message, @NonNull Throwable throwable);

    void info(@NonNull String message, Object... args);

    /**
     * LogPrinter logs the formatted JSON at error priority.
     */
    void json(@NonNull String json);

    <T> void verbose(@NonNull T object);

    void verbose(@NonNull String message, @NonNull Throwable throwable);

    void verbose(@NonNull String message, Object... args);

    <T> void warn(@NonNull T object);

    void warn(@NonNull String message, @NonNull Throwable throwable);

    void warn(@NonNull String message, Object... args);
}
