/*
 * Loads the real-time task list each time the fragment resumes and shows it in a ListView.
 * onProcessor binds the adapter to adapterList; getTaskPage shows a loading indicator and posts a
 * param built from the current time in milliseconds. On response the callback hides the indicator,
 * then on the UI thread clears and refills adapterList and notifies the adapter. Because the load
 * starts from onResume, coming back to the screen reloads, and clearing first keeps rows from
 * repeating.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.InstantTaskAdapter;
import com.AlvaTix.bean.response.ResponseInstantTask;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.PoTaskPageParam;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 实时任务
 */

public class InstantTaskFragment extends BaseFragment {
    ListView mLv_fragment_instant;
    InstantTaskAdapter mInstantTaskAdapter;
    /**
     * Shared with the adapter; getTaskPage only clears and refills this object, then calls
     * notifyDataSetChanged.
     */
    List<ResponseInstantTask.DataEntity.RecordsEntity> adapterList = new ArrayList<>();


    @Override
    @SuppressLint("ResourceType")
    public void onProcessor(View view, Bundle savedInstanceState) {
        mLv_fragment_instant = (ListView) mContext.findViewById(R.id.lv_fragment_instant);
        mInstantTaskAdapter = new InstantTaskAdapter(mContext,adapterList);
        mLv_fragment_instant.setAdapter(mInstantTaskAdapter);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_instant_task;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onProcessor has bound the adapter.
        getTaskPage();
    }

    private void getTaskPage() {
        // Hidden again by the callback's dismiss(), which onSuccess calls before parsing.
        mContext.showLoading();
        // The timestamp is taken when the request is built, so each reload asks for the page as of
        // that moment.
        final PoTaskPageParam poTaskPageParam = new PoTaskPageParam(Calendar.getInstance().getTimeInMillis());
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext())
                .post(Constant.URL.TASK_PAGE, poTaskPageParam, new HttpCallback<ResponseInstantTask>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, final String json) {
                        dismiss();
                        final ResponseInstantTask responseInstantTask = new Gson().fromJson(json, ResponseInstantTask.class);
                        Logger.json(json);
                        mContext.runOnUiThread(() -> {
                            // Cleared on both branches, so an error code empties the list before
                            // the toast.
                            adapterList.clear();
                            if (responseInstantTask.getCode() != Constant.SUCCESS_CODE) {
                                mInstantTaskAdapter.notifyDataSetChanged();
                                // The empty-string concatenation turns a null message into the
                                // text "null" instead of passing null.
                                ToastUtils.toastLong(responseInstantTask.getMsg() + "");
                            } else {
                                //1.获取当前datalist给adapter赋值
                                adapterList.addAll(responseInstantTask.getData().getRecords());
                                //2.判断当前数据是否为空然后给出适当的数据
                                if (adapterList.size() == 0) {
                                    // An empty result hides the list; the VISIBLE branch restores
                                    // it after an earlier empty load had hidden it.
                                    mLv_fragment_instant.setVisibility(View.GONE);
                                } else {
                                    mLv_fragment_instant.setVisibility(View.VISIBLE);
                                }
                                //3.刷新数据
                                mInstantTaskAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void dismiss() {
                        mContext.dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(ResponseInstantTask bean) {

                    }
                });
    }
}
