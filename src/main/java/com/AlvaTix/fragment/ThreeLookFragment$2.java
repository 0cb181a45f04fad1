package com.AlvaTix.fragment;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.bean.response.FiveLookClass;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

/**
 * Handles the response to one submitted pass or fail result.
 */
class ThreeLookFragment$2 extends HttpCallback<FiveLookClass> {
    final ThreeLookFragment fragment;

    ThreeLookFragment$2(ThreeLookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AppCompatActivity mContext, String mHasCode, String data) {
        // The spinner is hidden here, and getSolicitudeList shows it again if a reload follows.
        this.dismiss();
        final FiveLookClass mFiveLook_Class = new Gson().fromJson(data, FiveLookClass.class);
        this.fragment.mContext.runOnUiThread(() -> {
            // On 200001 the whole list is fetched again. Otherwise only the message is toasted and
            // the list is left as it is.
            if (mFiveLook_Class.getCode() != 200001) {
                ToastUtils.toastLong(mFiveLook_Class.getMsg());
            } else {
                this.fragment.getSolicitudeList();
            }

        });
    }

    @Override
    public void onSuccessTrue(FiveLookClass mFiveLook_Class) {
    }

    @Override
    public void dismiss() {
        this.fragment.mContext.dismissLoading();
    }
}
