// Stand-in for OkGo's FileCallback: writes the response body to a file in the external storage "download"
// folder (java.io.tmpdir, the app cache on Android, when that cannot be made), named from
// Content-Disposition or the URL's last segment.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import okio.BufferedSink;
import okio.Okio;

public abstract class FileCallback implements Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * Unlike OkGo's FileCallback, the body is written in one pass and no download progress is
     * reported to the callback while it arrives.
     */
    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir != null ? destFileDir
                : Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download");
        if (!dir.isDirectory() && !dir.mkdirs()) dir = new File(System.getProperty("java.io.tmpdir"));
        File file = new File(dir, destFileName != null ? destFileName : fileName(response));
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(response.body().source());
        }
        return file;
    }

    @Override
    public void onError(Response<File> response) {
        if (response.getException() != null) response.getException().printStackTrace();
    }

    private static String fileName(okhttp3.Response response) throws IOException {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            for (String part : disposition.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("filename=")) {
                    String name = p.substring(9).replace("\"", "").trim();
                    if (!name.isEmpty()) return new File(URLDecoder.decode(name, "UTF-8")).getName();
                }
            }
        }
        String path = response.request().url().encodedPath();
        String name = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), "UTF-8");
        return name.isEmpty() ? "download_" + System.currentTimeMillis() : name;
    }
}
