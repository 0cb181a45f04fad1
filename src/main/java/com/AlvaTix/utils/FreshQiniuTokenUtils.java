/*
 * Posts an empty body to the upload-token URL. On success, it parses the raw reply with Gson and
 * stores the upload token and the domain link as strings in preferences. Nothing is returned to
 * the caller, so the only effect is to refresh the stored values for later reads.
 */
package com.AlvaTix.utils;

import android.support.v7.app.AppCompatActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.bean.response.QNToken;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

/**
 * 重新请求七牛上传凭证和域名，存到本地（与 MainActivity 相同的键）
 */
public class FreshQiniuTokenUtils {

    public static void fresh(AppCompatActivity activity) {
        new HttpRequster(activity, EduApplication.getContext())
                .post(Constant.URL.QN_TOKEN, "", new HttpCallback<QNToken>() {

                    @Override
                    public void onSuccess(AppCompatActivity activity, String msg, String result) {
                        QNToken bean = new Gson().fromJson(result, QNToken.class);
                        // A reply without data leaves the previously stored token and domain
                        // untouched.
                        if (bean.getData() != null) {
                            SPUtil.putStringValue(Constant.QN_SP, Constant.QN_TOKEN, bean.getData().getUptoken());
                            SPUtil.putStringValue(Constant.QN_SP, Constant.QN_PATH, bean.getData().getQn_domain_link());
                        }
                    }

                    @Override
                    public void onSuccessTrue(QNToken result) {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
    }
}
