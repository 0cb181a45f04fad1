/*
 * Shows a day-work list filtered by two server-supplied choices: a job and a time type. On start
 * it fetches both option sets and fills parallel name and id lists. It shows the first entry of
 * each, then requests the work list for that pair. Picking a new entry in either dialog stores its
 * index, updates the label and reloads the list. Tapping a row opens DailyDetailsActivity with
 * that row's work id and type.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.DailyWorkEmployeesAdapter;
import com.AlvaTix.bean.response.DayWorkListBean;
import com.AlvaTix.bean.response.QueryItemBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.home.tab_4.DailyDetailsActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.DayWorkListParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DailyWorkEmployeesActivity extends BaseActivity implements View.OnClickListener {


    private ListView mLv_daily_work;
    TextView mTv_daily_work_item1;
    TextView mTv_daily_work_item2;

    DailyWorkEmployeesAdapter mDailyWorkEmployeesAdapter;

    /**
     * item1List and item1ID are parallel: the same index gives a job's display name and its id.
     * item2List and item2ID pair time-type text with its id in the same way.
     */
    List<String> item1List = new ArrayList<>();
    List<Integer> item1ID = new ArrayList<>();
    List<String> item2List = new ArrayList<>();
    List<Integer> item2ID = new ArrayList<>();
    /**
     * item1Num and item2Num are the selected indexes into those parallel lists. They start at 0,
     * so the first entry of each list is shown and used once the options load.
     */
    int item1Num = 0;
    int item2Num = 0;
    /**
     * Backing list shared with the adapter. dayWorkList clears and refills it in place, so the
     * adapter keeps seeing the same list object.
     */
    List<DayWorkListBean.DataEntity> adapterList = new ArrayList<>();

    @Override
    public void onProcessor(Bundle state) {
        super.onProcessor(state);
        initTopBar();
        initView();
    }

    private void initView() {
        mTv_daily_work_item1 = (TextView) findView(R.id.tv_daily_work_item1);
        mTv_daily_work_item2 = (TextView) findView(R.id.tv_daily_work_item2);
        mLv_daily_work = findView(R.id.lv_daily_work);

        mTv_daily_work_item1.setOnClickListener(this);
        mTv_daily_work_item2.setOnClickListener(this);

        // The options request runs asynchronously. Its success path calls dayWorkList, whose
        // callback notifies mDailyWorkEmployeesAdapter, which is assigned just below.
        getQueryItem();

        mDailyWorkEmployeesAdapter = new DailyWorkEmployeesAdapter(adapterList);
        mLv_daily_work.setAdapter(mDailyWorkEmployeesAdapter);
        mLv_daily_work.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(DailyWorkEmployeesActivity.this, DailyDetailsActivity.class);
            // The position indexes adapterList directly because the adapter is built on that list.
            // Both values are turned into strings by concatenation, so a work id of 12 is sent as
            // "12".
            intent.putExtra("workId", "" + adapterList.get(position).getWorkId());
            intent.putExtra("workType", "" + adapterList.get(position).getWorkType());
            startActivity(intent);
        });


    }

    private void initTopBar() {
        TopBarView tv = findViewById(R.id.topBar);
        tv.setLeftListener(this::finish);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_daily_work_employees;
    }


    private void getQueryItem() {
        showLoading();
        // Posts an empty body, and the raw response string is parsed with Gson inside onSuccess.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.QUERY_ITEM, "", new HttpCallback<QueryItemBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, final String response) {
                dismiss();
                final QueryItemBean bean = new Gson().fromJson(response, QueryItemBean.class);
                runOnUiThread(() -> {
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        // If data is null, all four lists stay empty, and the check below then
                        // skips both the labels and the list request.
                        if (bean.getData() != null) {
                            List<QueryItemBean.DataEntity.JobsEntity> jobs = bean.getData().getJobs();
                            List<QueryItemBean.DataEntity.TimeTypesEntity> timeTypes = bean.getData().getTimeTypes();
                            // Entries are appended, not replaced, so each name keeps the same
                            // index as its id. This method is only called from initView.
                            for (QueryItemBean.DataEntity.JobsEntity entity : jobs) {
                                item1List.add(entity.getJobName());
                                item1ID.add(entity.getId());
                            }
                            for (QueryItemBean.DataEntity.TimeTypesEntity entity : timeTypes) {
                                item2List.add(entity.getText());
                                item2ID.add(entity.getTimeType());
                            }
                        }

                        // Only show a selection and load the list when both selectors have entries
                        if (!item1List.isEmpty() && !item2List.isEmpty()) {
                            // The item1Num index starts at 0 here, so with jobs ["A", "B"] the
                            // label shows "A".
                            mTv_daily_work_item1.setText(item1List.get(item1Num));
                            mTv_daily_work_item2.setText(item2List.get(item2Num));

                            // Both id lists are non-empty at this point, which dayWorkList needs
                            // for its index lookups.
                            dayWorkList();
                        }
                    }
                });
            }

            // Left empty; all response handling happens in onSuccess.
            @Override
            public void onSuccessTrue(QueryItemBean response) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    /**
     * Sends the ids at the current indexes as the job id and time type. Callers reach this only
     * after checking that the option lists are non-empty, since get would throw on an empty list.
     */
    final void dayWorkList() {
        showLoading();
        DayWorkListParam mParam = new DayWorkListParam();
        mParam.setJobId(item1ID.get(item1Num));
        mParam.setTimeType(item2ID.get(item2Num));
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.DAY_WORK_LIST, mParam, new HttpCallback<DayWorkListBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, final String response) {
                dismiss();
                final DayWorkListBean bean = new Gson().fromJson(response, DayWorkListBean.class);
                runOnUiThread(() -> {
                    // Cleared before the code check, so a failed request leaves an empty list
                    // rather than the previous selection's rows.
                    adapterList.clear();
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                        mDailyWorkEmployeesAdapter.notifyDataSetChanged();
                    } else {
                        if (bean.getData() != null) {
                            // A null data field still leads to the notify below, showing an empty
                            // list.
                            adapterList.addAll(bean.getData());
                        }
                        mDailyWorkEmployeesAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSuccessTrue(DayWorkListBean response) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_daily_work_item1:
                // The lists are empty when the options request failed or returned nothing. In that
                // case a short toast is shown instead of the dialog.
                if (item1List.size() != 0) {
                    // The current index is passed so the dialog can start from the existing
                    // choice.
                    TypeSelectorDialog dialog = new TypeSelectorDialog(this, item1List, item1Num);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    // On a pick, the index is stored before reloading, because dayWorkList reads
                    // item1Num. For example, picking index 2 shows item1List.get(2) and requests
                    // with item1ID.get(2).
                    dialog.setDialogTypeSelectorListener(num -> {
                        item1Num = num;
                        dialog.dismiss();
                        mTv_daily_work_item1.setText(item1List.get(num));
                        dayWorkList();
                    });
                } else {
                    ToastUtils.toastShort("服务器异常");
                }
                break;
            case R.id.tv_daily_work_item2:
                if (item2List.size() != 0) {
                    TypeSelectorDialog dialog = new TypeSelectorDialog(this, item2List, item2Num);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    // Same flow for the time type: item2Num must be set before dayWorkList reads
                    // it.
                    dialog.setDialogTypeSelectorListener(num -> {
                        item2Num = num;
                        dialog.dismiss();
                        mTv_daily_work_item2.setText(item2List.get(num));
                        dayWorkList();
                    });
                } else {
                    ToastUtils.toastShort("服务器异常");
                }
                break;
        }
    }
}
