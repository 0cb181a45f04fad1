package com.AlvaTix.fragment;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.bean.response.FiveLookKitcen;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

/**
 * Handles the type 3 list response. It fills the header texts and the item list.
 */
class ThreeLookFragment$1 extends HttpCallback<FiveLookKitcen> {
    final ThreeLookFragment fragment;

    ThreeLookFragment$1(ThreeLookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AppCompatActivity mContext, String mHasCode, String data) {
        this.dismiss();
        final FiveLookKitcen mFiveLookKitcen = new Gson().fromJson(data, FiveLookKitcen.class);
        this.fragment.mContext.runOnUiThread(() -> {
            // The list is cleared before the code is checked, so an error response leaves the list
            // empty.
            this.fragment.adapterList.clear();
            // 200001 is the only success code. Any other code toasts the server message and leaves
            // the header texts unchanged.
            if (mFiveLookKitcen.getCode() != 200001) {
                ToastUtils.toastLong(mFiveLookKitcen.getMsg());
            } else {
                FiveLookKitcen.DataEntity fiveLook = mFiveLookKitcen.getData();
                this.fragment.mTv_fragment_three_title.setText(fiveLook.getTitle());
                this.fragment.mTv_fragment_three_time.setText(fiveLook.getTimeRequirements());
                this.fragment.mTv_fragment_three_address.setText(fiveLook.getAddress());
                // A null item list leaves the adapter empty instead of throwing.
                if(mFiveLookKitcen.getData().getItemList() != null) {
                    this.fragment.adapterList.addAll(mFiveLookKitcen.getData().getItemList());
                }
            }

            // This runs on both branches, so the cleared list is always redrawn.
            this.fragment.mTwoLookAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onSuccessTrue(FiveLookKitcen mFiveLookKitcen) {
    }

    @Override
    public void dismiss() {
        this.fragment.mContext.dismissLoading();
    }
}
