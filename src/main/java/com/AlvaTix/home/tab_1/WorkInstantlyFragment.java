/*
 * Lists today's instant tasks with a date header, lets the user mark a task finished, and reloads
 * the list on every resume. getMyTaskPage fetches the page and fills the adapter. commit sends a
 * finish request for one task and then calls getMyTaskPage again, so the list reflects the change.
 * The add button opens ImpTaskActivity with no extras.
 */
package com.AlvaTix.home.tab_1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.dalvenor.view.ExRecyclerView;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.WorkInstantlyAdapter;
import com.AlvaTix.bean.WorkDetailBean;
import com.AlvaTix.bean.response.TaskPageListBean;
import com.AlvaTix.home.tab_4.ImpTaskActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.WorkParam;
import com.AlvaTix.utils.OnMultiClickListener;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;

public class WorkInstantlyFragment extends BaseFragment {

    TextView mTv_work_instantly_time;
    private ExRecyclerView mRv_work_instantly;
    WorkInstantlyAdapter mWorkInstantlyAdapter;
    private ImageView ivAdd;

    @Override
    public int setContentView() {
        return R.layout.fragment_work_instant;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so tasks added in ImpTaskActivity appear when the user returns.
        getMyTaskPage();

    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        mTv_work_instantly_time = (TextView) findView(view, R.id.tv_work_instantly_time);
        mRv_work_instantly = (ExRecyclerView) findView(view, R.id.rv_work_instantly);

        mWorkInstantlyAdapter = new WorkInstantlyAdapter(getContext());
        mRv_work_instantly.setAdapter(mWorkInstantlyAdapter);
        // Load-more and pull-to-refresh are off; reloads happen only on resume or after commit.
        mRv_work_instantly.setEnableLoading(false);
        mRv_work_instantly.setEnableRefresh(false);
        // Forwards the value reported by the adapter's click callback to commit, which sends it as
        // the taskId.
        mWorkInstantlyAdapter.setWorkInstantlyClick((position) -> {
            commit(position);
        });
        ivAdd = (ImageView) findView(view, R.id.iv_add);
        ivAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(getContext(),ImpTaskActivity.class);
                startActivity(intent);
            }
        });



    }

    /**
     * Shows loading and posts an empty JSON object. On the success code it replaces the adapter
     * data with the page records and sets the header to the time, two spaces and the weekday. Any
     * other code shows a short toast.
     */
    final void getMyTaskPage() {
        mContext.showLoading();
        HttpRequster httpRequster = new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext());
        final String params = "{}";
        httpRequster.post(Constant.URL.TASK_TASK_PAGE, params, new HttpCallback<TaskPageListBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String msg, String json) throws JSONException {
                TaskPageListBean taskPageBean = new Gson().fromJson(json, TaskPageListBean.class);
                Log.e("-----------", "-----------aaaaaaaaaaaaaaaaaaaaaaaa");
                // Hides the loading indicator before the UI update is posted, whatever the result
                // code.
                dismiss();
                mContext.runOnUiThread(() -> {
					Logger.json(json);
                    if (taskPageBean.getCode() == Constant.SUCCESS_CODE) {
                        final List<TaskPageListBean.DataEntity.PageEntity.RecordsEntity> records = taskPageBean.getData().getPage().getRecords();
                        // Replaces the adapter's data with the new page's records rather than
                        // adding to it.
                        mWorkInstantlyAdapter.setData(records);
                        mWorkInstantlyAdapter.notifyDataSetChanged();
                        mTv_work_instantly_time.setText(taskPageBean.getData().getTime() + "  " + taskPageBean.getData().getWeekday());
                    } else {
                        ToastUtils.toastShort("数据为空");
                    }
                });
            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(TaskPageListBean data) {
            }
        });
    }

    /**
     * Sends taskId with status 1 to the finish endpoint. After onSuccess it only logs the response
     * and then reloads through getMyTaskPage, which shows its own loading indicator.
     */
    public void commit(int taskId) {
        mContext.showLoading();
        WorkParam param = new WorkParam();
        param.setTaskId(taskId);
        param.setStatus(1);
        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.TASK_FINISH, param, new HttpCallback<WorkDetailBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String msg, String json) {
                // Hidden first because getMyTaskPage shows the indicator again for the reload.
                dismiss();
                Logger.json(json);
                mContext.runOnUiThread(() -> {
                    getMyTaskPage();
                });
            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(WorkDetailBean data) {
            }

        });
    }

}
