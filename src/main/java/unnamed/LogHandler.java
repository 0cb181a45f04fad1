package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends each entry sent by HandlerLogLocation, with its time, to the file of the given name.
 */
final class LogHandler extends Handler {

    private final String name;

    LogHandler(Looper looper, String name) {
        super(looper);
        this.name = name;
    }

    @Override
    public void handleMessage(Message msg) {
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        try (FileWriter writer = new FileWriter(name, true)) {
            writer.write(time + " " + msg.obj + HandlerLogLocation.LINE_SEPARATOR);
        } catch (IOException ignored) {
        }
    }
}
