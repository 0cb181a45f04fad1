/*
 * Shows one month's medication records in a three-column grid and reloads them whenever the user
 * picks another month. The selected month is held in responseTime as epoch milliseconds. It starts
 * as the current moment and later becomes the start of the picked month. It is sent as the
 * createTime condition of a page-one request. getDrugManagement empties the shared adapterList
 * before each request, and the response callback refills it and binds a new adapter on the UI
 * thread.
 */
package com.AlvaTix.activity.manage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.DrugManagementAdapter;
import com.AlvaTix.bean.response.DrugManagementBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.DrugManageParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrugManagementActivity extends BaseActivity {
    private TextView mTv_drug_management_select;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Starts as the current moment; after a pick it is midnight on day one of that month, because
     * parsing "yyyy-MM" leaves day and time at their defaults.
     */
    private long responseTime;
    RecyclerView rv_drug_management;
    DrugManagementAdapter mDrugManagementAdapter;
    /**
     * Backing list shared with the adapter; each request clears it, and only a successful response
     * with records refills it.
     */
    List<DrugManagementBean.DataBean.RecordsBean> adapterList = new ArrayList<>();
    @Override
    @SuppressLint("ResourceType")
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        final DrugManagementActivity activity = this;
        // The same "yyyy-MM" pattern formats the initial label and parses picked dates, so day of
        // month is always dropped.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar = Calendar.getInstance();
        mTv_drug_management_select = findView(R.id.tv_drug_management_select);
        rv_drug_management = findView(R.id.rv_drug_management);
        responseTime = System.currentTimeMillis();
        String format = mSimpleDateFormat.format(responseTime);
        mTv_drug_management_select.setText(format);
        getDrugManagement();
        mTv_drug_management_select.setOnClickListener(view -> new DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT,
                (view1, year, month, dayOfMonth) -> {
                    try {
                        // DatePicker months are zero-based, so month + 1 is needed; picking the
                        // third month gives month 2 and the text year-3, which parses to the start
                        // of that month.
                        responseTime = mSimpleDateFormat.parse(year + "-" + (month + 1)).getTime();
                        // The label is built from raw numbers, so a single-digit month shows
                        // without the leading zero the initial formatted text has.
                        mTv_drug_management_select.setText(year + "-" + (month + 1));
                        getDrugManagement();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    private void initTopBar() {
        final DrugManagementActivity activity = this;
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        // 返回
        topBar.setLeftListener(() -> activity.finish());
    }

    private void getDrugManagement() {
        // 获取喂药列表
        showLoading();
        DrugManageParam drugManageParam = new DrugManageParam();
        DrugManageParam.ConditionEntity mConditionEntity = new DrugManageParam.ConditionEntity();
        // Only createTime is set in the condition, and only page 1 is requested, so later pages
        // are never loaded here.
        mConditionEntity.setCreateTime(responseTime);
        drugManageParam.setCondition(mConditionEntity);
        drugManageParam.setCurrent(1);
        // Clearing and notifying before the request empties the grid while loading, so the
        // previous month's rows are not shown under the new label.
        adapterList.clear();
        if (mDrugManagementAdapter != null) {
            mDrugManagementAdapter.notifyDataSetChanged();
        }
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.GETMEDICINEPAGE, drugManageParam, new HttpCallback<DrugManagementBean>() {
            @Override
            public void dismiss() {
                DrugManagementActivity.this.dismissLoading();
            }

            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String method, String result) throws JSONException {
                dismiss();
                final JSONObject jsonObject = new JSONObject(result);
                Log.e("---------------", "-----------------result" + result);
                // The raw code is checked first so a failure message can be toasted without Gson;
                // the bean's code is checked again on the UI thread.
                if (jsonObject.optInt("code") == Constant.SUCCESS_CODE) {
                    Gson gson = new Gson();
                    final DrugManagementBean drugManagementBean = gson.fromJson(result, DrugManagementBean.class);
                    Logger.json(result);
                    // View and adapter changes are posted to the UI thread rather than made on the
                    // callback's thread.
                    runOnUiThread(()->{
                        if (drugManagementBean.getCode() != Constant.SUCCESS_CODE) {
                            ToastUtils.toastLong(drugManagementBean.getMsg());
                        } else {
                            if (drugManagementBean.getData().getRecords() != null) {
                                adapterList.addAll(drugManagementBean.getData().getRecords());
                                Log.e("---------", "-----------adapterList" + adapterList.size());
                                // Each successful load with records creates a new adapter and a
                                // new three-span GridLayoutManager over the same adapterList.
                                mDrugManagementAdapter = new DrugManagementAdapter(DrugManagementActivity.this, adapterList, R.layout.item_drug_manage);
                                rv_drug_management.setLayoutManager(new GridLayoutManager(DrugManagementActivity.this, 3));
                                rv_drug_management.setAdapter(mDrugManagementAdapter);
                            }
                        }
                        // When records is null, this refresh shows the already-cleared list as
                        // empty through any existing adapter.
                        if (mDrugManagementAdapter != null) {
                            mDrugManagementAdapter.notifyDataSetChanged();
                        }
                    });

                } else {
                    String msg = jsonObject.optString("msg");
                    runOnUiThread(()->{
                        ToastUtils.toastLong(msg);
                    });


                }
            }

            @Override
            public void onSuccessTrue(DrugManagementBean drugManagementBean) {

            }
        });
    }


    @Override
    public int setContentView() {
        return R.layout.activity_drug_management;
    }
}
