package com.AlvaTix.rpg.fragment;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

/**
 * Handles the response to awarding scores and resets the form after a success.
 */
class PersonalOpeningFragment$2 extends HttpCallback<BasicBean> {
    final PersonalOpeningFragment this$0;

    PersonalOpeningFragment$2(PersonalOpeningFragment personalOpeningFragment) {
        this.this$0 = personalOpeningFragment;
    }

    @Override
    public void onSuccess(AppCompatActivity act, String url, String json) {
        // The loading indicator is dismissed before the reply is parsed.
        dismiss();
        BasicBean basicBean = new Gson().fromJson(json, BasicBean.class);
        this.this$0.mContext.runOnUiThread(() -> {
            // Any code other than 200001 shows the message and keeps the form as filled, so it can
            // be sent again.
            if (basicBean.getCode() != 200001) {
                ToastUtils.toastLong(basicBean.getMsg());
                return;
            }
            ToastUtils.toastLong(basicBean.getMsg());
            // On success the page returns to its empty state. Type -1 matches the "no type chosen"
            // check on confirm, and both adapters are redrawn so no selections stay shown.
            this.this$0.mList.clear();
            this.this$0.mEd_personal_opening_fraction.setText("");
            this.this$0.mEd_personal_opening_reason.setText("");
            this.this$0.mPersonalOpeningRecyclerAdapter.setType(-1);
            this.this$0.mDepartmentsPersonalAdapter.notifyDataSetChanged();
            this.this$0.mPersonalOpeningRecyclerAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void dismiss() {
        this.this$0.mContext.dismissLoading();
    }

    @Override
    public void onSuccessTrue(BasicBean response) {
    }
}
