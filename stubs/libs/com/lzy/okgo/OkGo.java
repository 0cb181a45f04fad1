// Stand-in for OkGo: a small request front over OkHttp. get(url) builds a GET request whose execute(callback)
// runs the call on OkHttp's threads and reports to the callback on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }
}
