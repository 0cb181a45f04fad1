/*
 * Loads one set of children's records and shows it in two ListViews: the medicine entries in the
 * first and the injured-list entries in the second. onProcessor finds both views and starts the
 * request; the callback checks the response code and, on success, builds one adapter per list.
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
import com.AlvaTix.adapter.SpecialInjuredAdapter;
import com.AlvaTix.adapter.SpecialMedicineAdapter;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.response.SpecialChildren;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

/**
 * 特殊儿童
 */
public class SpecialChildrenFragment extends BaseFragment {

    /**
     * 带药
     */
    ListView mLv_special_children_item1;
    /**
     * 晨检
     */
    ListView mLv_special_children_item2;

    @Override
    public int setContentView() {
        return R.layout.fragment_spceical_children;
    }

    @Override
    public void onProcessor(View v, Bundle savedInstanceState) {
        mLv_special_children_item1 = (ListView) v.findViewById(R.id.lv_special_children_item1);
        mLv_special_children_item2 = (ListView) v.findViewById(R.id.lv_special_children_item2);
        getDateFlowList();
    }

    private void getDateFlowList() {
        mContext.showLoading();
        // The request body is an empty string; the loading indicator shown just before is closed
        // by dismiss at the start of onSuccess.
        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.BABY_DATE_FLOW_LIST, "", new HttpCallback<SpecialChildren>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String entityString, String entityStringRaw) {
                dismiss();
                // The raw body is parsed twice: first as BaseBean to read only the code and
                // message, then, on success, as SpecialChildren for the two lists. A failure code
                // toasts the message and leaves both lists as they were.
                BaseBean baseBean = new Gson().fromJson(entityStringRaw, BaseBean.class);
                mContext.runOnUiThread(() -> {
                    if (baseBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(baseBean.getMsg());
                    } else {
                        SpecialChildren specialChild = new Gson().fromJson(entityStringRaw, SpecialChildren.class);

                        //晨间健康检查适配器
                        SpecialInjuredAdapter specialInjuredAdapter = new SpecialInjuredAdapter(mContext, specialChild.getData().getInjuredList());
                        // Each successful reply builds new adapters, so the lists are replaced
                        // rather than appended to.
                        mLv_special_children_item2.setAdapter(specialInjuredAdapter);
                        //带药适配器
                        SpecialMedicineAdapter specialMedicineAdapter = new SpecialMedicineAdapter(mContext, specialChild.getData().getMedicineList());
                        mLv_special_children_item1.setAdapter(specialMedicineAdapter);
                    }

                });


            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(SpecialChildren entity) {
            }
        });
    }
}
