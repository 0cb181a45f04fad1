package com.AlvaTix.fragment;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.bean.response.FiveLookClass;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

/**
 * Handles the response to one submitted pass or fail result.
 */
class TwoLookFragment$2 extends HttpCallback<FiveLookClass> {
    final TwoLookFragment fragment;

    TwoLookFragment$2(TwoLookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AppCompatActivity mContext, String mHasCode, String data) {
        // The spinner is hidden here, and getSolicitudeList shows it again on reload.
        this.dismiss();
        final FiveLookClass mFiveLook_Class = new Gson().fromJson(data, FiveLookClass.class);
        this.fragment.mContext.runOnUiThread(() -> {
            // On 200001 the list is fetched again. Otherwise only the message is toasted.
            if(mFiveLook_Class.getCode() != 200001) {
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
