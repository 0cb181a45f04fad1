package unnamed;

import androidx.annotation.NonNull;

import cn.ixvero.log.LogFormat;
import cn.ixvero.log.LogLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends each entry to every location it was given.
 */
final class DefaultLogFormat implements LogFormat {

    private final List<LogLocation> locations = new ArrayList<>();

    @Override
    public void addLocation(List<LogLocation> locations) {
        this.locations.clear();
        this.locations.addAll(locations);
    }

    @Override
    public void log(int priority, @NonNull String tag, @NonNull String message) {
        for (LogLocation location : locations) {
            location.log(priority, tag, message);
        }
    }
}
