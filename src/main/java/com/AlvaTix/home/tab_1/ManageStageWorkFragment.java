/*
 * Shows the stage work records in a ListView with an empty-state view and reloads them from the
 * server each time the fragment resumes. onProcessor binds the adapter to the records list, and
 * getAllotWorkPage later refills that same list in place and notifies the adapter. A response
 * whose code is not the success code shows the server message and leaves the list empty.
 */
package com.AlvaTix.home.tab_1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ManageStageWorkAdapter;
import com.AlvaTix.bean.response.ManageStageWorkBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ManageStageWorkFragment extends BaseFragment {
    private ListView mLv_manage_stage_work;
    ManageStageWorkAdapter mManageStageWorkAdapter;
    /**
     * The same list instance is handed to the adapter. It is only cleared and refilled, never
     * reassigned, so notifyDataSetChanged is enough to refresh the rows.
     */
    List<ManageStageWorkBean.DataEntity.RecordsEntity> records = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.fragment_manage_stage_work;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        mLv_manage_stage_work = (ListView) findView(view, R.id.lv_manage_stage_work);
        mManageStageWorkAdapter = new ManageStageWorkAdapter(mContext,records);
        mLv_manage_stage_work.setAdapter(mManageStageWorkAdapter);
        LinearLayout emptyView = (LinearLayout) findView(view, R.id.rl_empty_data);
        // The ListView switches to this layout whenever the adapter reports no items, including
        // after a failed load.
        mLv_manage_stage_work.setEmptyView(emptyView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reloads the records.
        getAllotWorkPage();
    }

    private void getAllotWorkPage() {
        mContext.showLoading();
        HttpRequster requster = new HttpRequster(mContext, EduApplication.getContext());
        // Sends an empty JSON object as the request body.
        String params = "{}";
        requster.post(Constant.URL.ALLOT_WORK_PAGE, params, new HttpCallback<ManageStageWorkBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String msg, String json) {
                // Hides the loading indicator before parsing and before the UI update is posted.
                dismiss();
                final ManageStageWorkBean bean = new Gson().fromJson(json, ManageStageWorkBean.class);
                Logger.json(json);
                mContext.runOnUiThread(() -> {
                    // Cleared before the code check, so a non-success response shows the server
                    // message over an empty list.
                    records.clear();
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                        mManageStageWorkAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Only reached on the success code. The records from the response's data
                    // replace the cleared list contents.
                    records.addAll(bean.getData().getRecords());
                    mManageStageWorkAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(ManageStageWorkBean data) {

            }

        });
    }
}
