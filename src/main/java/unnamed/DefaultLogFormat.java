package unnamed;

import androidx.annotation.NonNull;

import cn.ixvero.log.LogFormat;
import cn.ixvero.log.LogLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends each entry to every location it was given. Network threads print at the same time, so
 * each print takes its own copy of the list rather than changing one that another print reads.
 */
final class DefaultLogFormat implements LogFormat {

    private volatile List<LogLocation> locations = new ArrayList<>();

    @Override
    public void addLocation(List<LogLocation> locations) {
        this.locations = new ArrayList<>(locations);
    }

    @Override
    public void log(int priority, @NonNull String tag, @NonNull String message) {
        for (LogLocation location : locations) {
            location.log(priority, tag, message);
        }
    }
}
