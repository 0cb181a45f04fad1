// Stand-in for OkGo's GET request: sends the request with OkHttp, converts the body with the callback and
// posts onSuccess or onError to the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;

public class GetRequest<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Unlike OkGo, no onStart, onFinish or cache step runs here; each request ends in exactly one
     * onSuccess or onError call.
     */
    public void execute(Callback<T> callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).get().build();
        } catch (RuntimeException e) {
            MAIN.post(() -> callback.onError(Response.<T>error(e, null)));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(Response.<T>error(e, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code());
                    T body = callback.convertResponse(raw);
                    MAIN.post(() -> callback.onSuccess(Response.success(body, raw)));
                } catch (Throwable e) {
                    MAIN.post(() -> callback.onError(Response.<T>error(e, raw)));
                } finally {
                    raw.close();
                }
            }
        });
    }
}
