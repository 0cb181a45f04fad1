/*
 * Download callbacks that HttpRequster.downFile invokes from OkHttp's worker thread.
 */
package com.AlvaTix.http;

public interface DownListener {
    //成功
    void onSuccess();

    //失败
    void onFailure();

    //正在下载进度
    void onDowning(int progress);
}
