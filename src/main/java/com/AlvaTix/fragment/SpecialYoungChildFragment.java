/*
 * Shows the children flagged as special cases in a single ListView. onProcessor finds the list and
 * calls initContastsDatas, which posts a baby-list request with the special-case flag set and, on
 * a success code, wraps the returned data in a new SpecialYoungChildAdapter.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.SpecialYoungChildAdapter;
import com.AlvaTix.bean.BabyListBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.BadyListParam;
import com.google.gson.Gson;

/**
 * 特殊幼儿
 */

public class SpecialYoungChildFragment extends BaseFragment {
    ListView mLv_fragment_young_child;
    @Override
    public int setContentView() {
        return R.layout.fragmem_young_child;
    }

    @Override
    public void onProcessor(View v, Bundle savedInstanceState) {
        mLv_fragment_young_child = (ListView) v.findViewById(R.id.lv_fragment_young_child);
        initContastsDatas();
    }

    private void initContastsDatas() {
        mContext.showLoading();
        BadyListParam badyListParam = new BadyListParam();
        // The same BABY_LIST URL is also posted from StudentsFragment; here setSpecialCase(true)
        // is set on the parameter before posting.
        badyListParam.setSpecialCase(true);
        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.BABY_LIST, badyListParam, new HttpCallback<BabyListBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String entityString, String entityStringRaw) {
                // Closes the loading indicator shown at the start of the request, before any
                // parsing.
                dismiss();
                mContext.runOnUiThread(() -> {
                    BabyListBean babyListBean= new Gson().fromJson(entityStringRaw, BabyListBean.class);
                    // A failure code toasts the server message and leaves the ListView untouched;
                    // a success replaces its adapter each time.
                    if (babyListBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(babyListBean.getMsg());
                    } else {
                        SpecialYoungChildAdapter specialYoungChildAdapter = new SpecialYoungChildAdapter(mContext, babyListBean.getData());
                        mLv_fragment_young_child.setAdapter(specialYoungChildAdapter);

                    }

                });
            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(BabyListBean entity) {
            }
        });
    }
}
