// Stand-in for the Qiniu SDK's uploader: the real SDK's upload host cannot be pointed at this machine, so
// put() sends the file as multipart/form-data (fields "key", "token", file part "file") to the URL in system
// property "qiniu.upload.url" (default http://localhost:8080/upload), the project's stand-in server, which
// answers {"key": ..., "hash": ...}. The handler runs on the main thread; isOK() only for HTTP 200 with JSON.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Configuration config;

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /** The fifth argument stands for the SDK's upload options; the callers pass null and it is not used. */
    public void put(String filePath, String key, String token, UpCompletionHandler handler, Object options) {
        put(filePath == null ? null : new File(filePath), key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, Object options) {
        if (file == null || !file.isFile()) {
            finish(handler, key, new ResponseInfo(-4, "file not found: " + file, null));
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (key != null) body.addFormDataPart("key", key);
        body.addFormDataPart("token", token == null ? "" : token);
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request;
        try {
            request = new Request.Builder().url(System.getProperty("qiniu.upload.url", "http://localhost:8080/upload"))
                    .post(body.build()).build();
        } catch (IllegalArgumentException e) {
            finish(handler, key, new ResponseInfo(-1, e.getMessage(), null));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(handler, key, new ResponseInfo(-1, String.valueOf(e), null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                JSONObject json = null;
                String error = null;
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    json = new JSONObject(text);
                } catch (Exception e) {
                    error = "bad reply: " + e;
                } finally {
                    response.close();
                }
                if (code != 200 && error == null) error = json.optString("error", "HTTP " + code);
                String storedKey = json != null && json.has("key") ? json.optString("key") : key;
                finish(handler, storedKey, new ResponseInfo(code, error, json));
            }
        });
    }

    private static void finish(UpCompletionHandler handler, String key, ResponseInfo info) {
        if (handler != null) MAIN.post(() -> handler.complete(key, info, info.response));
    }
}
