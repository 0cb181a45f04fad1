/*
 * Result contract for HttpRequster: onSuccess receives a 2xx reply's raw body, onError an I/O
 * failure, and onFailure a non-2xx status code.
 */
package com.AlvaTix.http;

import android.support.v7.app.AppCompatActivity;

import java.io.IOException;

import org.json.JSONException;

/**
 * 类描述：网络请求接口
 */
public interface IHttpCallback {

    void onSuccess(AppCompatActivity context, String url, String result) throws JSONException;

    void onError(String url, IOException e);

    void onFailure(String url, int code);
}
