/*
 * Shows a list of allocation records for one chosen month and fetches it again whenever the month
 * changes. onProcessor sets responseTime to the current time, shows it as a yyyy-MM label, binds
 * the adapter to adapterList and makes the first request. The picker callback overwrites
 * responseTime and repeats the request. schoolRanking posts responseTime as the filter and refills
 * adapterList in place, on the UI thread, from the JSON reply.
 */
package com.AlvaTix.rpg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.AllocationRecordAdapter;
import com.AlvaTix.bean.response.AllocationRecordBean;
import com.AlvaTix.bean.response.ClassRankingBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.bean.AllocationRecordParam;
import com.AlvaTix.widget.TopBarView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AllocationRecordActivity extends BaseActivity {
    private TextView mTv_allocation_record_time_select;
    private ListView mLv_allocation_record;
    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;
    /**
     * Millisecond timestamp sent as the month filter; it holds the full picked instant, while the
     * label shows only year and month.
     */
    private long responseTime;
    /**
     * Shared with the adapter by reference, so it is only cleared and refilled, never reassigned;
     * a new list object would leave the adapter showing its old rows.
     */
    List<AllocationRecordBean.DataBean.RecordsBean> adapterList = new ArrayList<>();
    AllocationRecordAdapter adpter;
    @SuppressLint("ResourceType")
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar = Calendar.getInstance();
        initTopBar();
        mTv_allocation_record_time_select = findView(R.id.tv_allocation_record_time_select);
        mLv_allocation_record = findView(R.id.lv_allocation_record);
        responseTime = System.currentTimeMillis();
        mTv_allocation_record_time_select.setText(mSimpleDateFormat.format(responseTime));
        // The adapter is attached before schoolRanking so that the first reply can update it
        // through notifyDataSetChanged.
        adpter = new AllocationRecordAdapter(this,adapterList);
        mLv_allocation_record.setAdapter(adpter);
        schoolRanking();
        mTv_allocation_record_time_select.setOnClickListener(v -> {
            final TimePickerView pvCustomTime = new TimePickerView.Builder(this,
                    (date, v2) -> {//选中事件回调
                        responseTime = date.getTime();
                        mTv_allocation_record_time_select.setText(mSimpleDateFormat.format(date));
                        schoolRanking();

                    })
                    .setType(new boolean[]{true,true,false,false,false,false})
                    .build();
            pvCustomTime.show();

        });
        mLv_allocation_record.setOnItemClickListener((parent, view, position, id) -> {

        });
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView)findViewById(R.id.topBar);
        topBar.setLeftListener(() -> {
            finish();
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_allocation_record;
    }

    private void schoolRanking() {
        AllocationRecordParam param = new AllocationRecordParam( );
        // Asks for page 1 with up to 1000 rows, so one request loads the month's records without
        // paging.
        param.setCurrent(1);
        param.setSize(1000);
        AllocationRecordParam.Condition condition = new AllocationRecordParam.Condition();
        condition.setTimes(responseTime);
        param.setCondition(condition);
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.USER_DIVIDEO_PAGE,new Gson().toJson(param),new HttpCallback<ClassRankingBean>(){

            @Override
            public void onSuccessTrue(ClassRankingBean data) { }

            @Override
            public void onSuccess(AppCompatActivity context, String code, String result) {
                // Hides the loading indicator before the posted UI work runs.
                dismiss();
                // The callback may arrive off the main thread, so list and adapter changes are
                // posted to the UI thread.
                runOnUiThread(()->{
                    // Cleared before parsing, so an error code or null data leaves the list empty
                    // instead of showing the previous month's rows.
                    adapterList.clear();
                    AllocationRecordBean bean = new Gson().fromJson(result, AllocationRecordBean.class);
                    if (bean.getCode()== Constant.SUCCESS_CODE){
                        if (bean.getData()==null) {
                            ToastUtils.toastShort("服务器出错啦");
                        }else {
                            adapterList.addAll(bean.getData().getRecords());
                        }

                    }else {
                        ToastUtils.toastShort(bean.getMsg());
                    }
                    // Runs on every reply, including failures, so the view always matches
                    // adapterList after it was cleared.
                    adpter.notifyDataSetChanged();

                });
            }

            @Override
            public void dismiss() { dismissLoading();
            }
        });
    }
}
