/*
 * Turns a raw HTTP reply into a typed bean and hands it to the subclass on the activity's UI
 * thread. onSuccess first stamps a new serial number into HttpContact and calls dismiss. It then
 * reads the envelope through ResponseDeserializer, deserializes the data string into the
 * subclass's type argument T, and calls onSuccessTrue. Status 0 is the only case that reaches
 * onSuccessTrue; codes above 2000 also show a toast, and all others are only logged. onFailure and
 * onError just call dismiss and log.
 */
package com.AlvaTix.network;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.LogUtils;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.HttpResponse;
import com.AlvaTix.http.HttpContact;
import com.AlvaTix.http.IHttpCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import org.json.JSONException;

public abstract class HttpCallback<T extends BaseBean> implements IHttpCallback {
    private static final int SUCCESS_RESULT = 0;                //成功请求接口的值
    /**
     * The comparison is strict, so 2001 shows a toast while 2000 itself, like any other non-zero
     * code up to it, is only logged.
     */
    private static final int SHOW_CODE = 2000;                    //status > SHOW_CODE，有错误信息需要提示

    @Override
    public void onSuccess(AppCompatActivity activity, String url, String result) throws JSONException {
        // This outer catch only covers posting the runnable; anything thrown while the lambda runs
        // is caught by the inner try instead.
        try {
            // dismiss and onSuccessTrue run on the UI thread, where the inner catch logs a reply
            // that fails to parse.
            activity.runOnUiThread(() -> {
                // The serial number is replaced with the current milliseconds as a decimal string
                // on every reply, before parsing, so even a reply that fails to parse updates it.
                HttpContact.serialno = System.currentTimeMillis() + "";
                dismiss();
                LogUtils.e("url = " + url + "\nresult = " + result);

                //使用gson格式化
                try {
                // A body that is not a JSON object, or that lacks resultCode or resultMsg, throws
                // here and is only logged by the inner catch, so onSuccessTrue is not called.
                HttpResponse httpResponse = new GsonBuilder().registerTypeAdapter(HttpResponse.class, new ResponseDeserializer()).create().fromJson(result, HttpResponse.class);
                // A null envelope is logged and the method stops; dismiss has already run by this
                // point.
                if (httpResponse == null) {
                    LogUtils.e("请求异常 = " + result);
                    return;
                }
                if (httpResponse.getStatusCode() == SUCCESS_RESULT) {
                    LogUtils.e("httpResponse.getStatusCode() == SUCCESS_RESULT");
                    Gson gson = new Gson();
                    // T is read from the direct generic superclass, so the callback must be
                    // declared as, for example, new HttpCallback<UserBean>() {...}. With a raw
                    // subclass, the ParameterizedType cast throws; with an intermediate generic
                    // class, the type argument is a type variable and the Class cast throws.
                    // Either way the failure lands in the inner catch.
                    Class cls = (Class) ((ParameterizedType) getClass()
                            .getGenericSuperclass()).getActualTypeArguments()[0];
                    T t = (T) gson.fromJson(httpResponse.getData(), cls);
                    LogUtils.e("onSuccessTrue");
                    onSuccessTrue(t);
                } else if (httpResponse.getStatusCode() > SHOW_CODE) {
                    ToastUtils.toastShort(httpResponse.getMessage());
                    LogUtils.e("错误信息(需提示)：" + httpResponse.getMessage());
                } else {
                    LogUtils.e("错误信息：" + httpResponse.getMessage());
                }
                } catch (Exception e) {
                    LogUtils.e("请求异常 = ", e);
                }

            });
        } catch (Exception e) {
            LogUtils.e("请求异常 = ", e);
        }
    }


    @Override
    public void onFailure(String url, int statusCode) {
        // Unlike onSuccess, dismiss is called directly on whichever thread reports the failure,
        // not posted to the UI thread.
        dismiss();
        LogUtils.e("url = " + url + "   statusCode = " + statusCode);
    }

    @Override
    public void onError(String url, IOException e) {
        dismiss();
        LogUtils.e("接口 【" + url + "】请求出错，", e);
    }

    /**
     * 关闭Activity已弹出的进度条、dialog等
     */
    public abstract void dismiss();

    /**
     * Called on the UI thread with the parsed data bean, only when resultCode is 0.
     */
    public abstract void onSuccessTrue(T t);
}
