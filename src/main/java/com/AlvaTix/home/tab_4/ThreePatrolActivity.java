/*
 * Shows the patrol records for one day, which is today by default. The date label shows the day as
 * yyyy-MM-dd plus a weekday string. getPatrolWoke posts responseTime to the server and refills the
 * list from the reply. Picking a day in the date picker, or coming back from the add screen with
 * RESULT_OK, replaces or keeps responseTime and calls getPatrolWoke again. adapterList belongs to
 * the adapter, and only the response handler changes it, on the UI thread.
 */
package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.AddThreePatrolActivity;
import com.AlvaTix.adapter.ThreePatrolAdapter;
import com.AlvaTix.bean.response.ThreePatrolResponse;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.ThreePatrol;
import com.AlvaTix.utils.DatePickerDialogUtils;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ThreePatrolActivity extends BaseActivity {
    private TextView mTv_three_patrol_time_select;
    /**
     * Milliseconds sent as the patrol date. At start it is the current instant; after a pick it is
     * local midnight of the picked day, because parse yields the start of that day.
     */
    private long responseTime;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    private ListView mLv_three_patrol;
    ThreePatrolAdapter mThreePatrolAdapter;
    /**
     * 适配器集合
     */
    List<ThreePatrolResponse.DataEntity> adapterList = new ArrayList<>();


    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();
    }


    @SuppressLint("ResourceType")
    private void initView() {
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mCalendar = Calendar.getInstance();
        responseTime=System.currentTimeMillis();
        String time = mSimpleDateFormat.format(responseTime);

        mTv_three_patrol_time_select = findView(R.id.tv_three_patrol_time_select);
        // The same formatted string is used both for display and as input to the weekday lookup,
        // so the two always describe the same day.
        mTv_three_patrol_time_select.setText(time + " " + DatePickerDialogUtils.dateToWeek(time,mCalendar));
        getPatrolWoke();
        mLv_three_patrol=findView(R.id.lv_three_patrol);
        mThreePatrolAdapter=new ThreePatrolAdapter(adapterList);
        mLv_three_patrol.setAdapter(mThreePatrolAdapter);

        mTv_three_patrol_time_select.setOnClickListener(v -> {
            // The picker opens on the day held in mCalendar, which is set once in initView and not
            // moved by later picks.
            new DatePickerDialog(ThreePatrolActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, (view, year, month, dayOfMonth) -> {
                try {
                    // DatePickerDialog reports month zero-based, so month 0 becomes 1. Unpadded
                    // parts such as a single-digit month still parse under yyyy-MM-dd, because
                    // numeric fields accept fewer digits when parsing.
                    responseTime = mSimpleDateFormat.parse(year + "-" + (month+1) + "-" + dayOfMonth).getTime();
                    mTv_three_patrol_time_select.setText(year + "-" + (month+1) + "-" + dayOfMonth + " " +
                            DatePickerDialogUtils.dateToWeek(year + "-" + (month+1) + "-" + dayOfMonth, mCalendar));
                    // Refetches for the newly chosen day; the label and responseTime are updated
                    // first so the request uses the new value.
                    getPatrolWoke();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });

    }

    private void initTopBar() {
        TopBarView mTopBar = findViewById(R.id.topBar);
        mTopBar.setLeftListener(() -> finish());
        mTopBar.setRightListener(() -> {
            Intent addIntent = new Intent();
            addIntent.setClass(ThreePatrolActivity.this, AddThreePatrolActivity.class);
            // Request code 66 is the value onActivityResult checks to know the add screen has
            // closed.
            startActivityForResult(addIntent, 66);
        });
    }


    private void getPatrolWoke(){
        showLoading();
        ThreePatrol threePatrol=new ThreePatrol();
        threePatrol.setPatrolDate(responseTime);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.PATROL_WORK_ME, threePatrol, new HttpCallback<ThreePatrolResponse>(){
            @Override
            public void onSuccess(AppCompatActivity context, String path, String json) {
                dismiss();
                runOnUiThread(() -> {
                    // Clearing before the code check means an error reply or null data leaves the
                    // list empty rather than showing the previous day's rows.
                    adapterList.clear();
                    ThreePatrolResponse mThreePatrolResponse = new Gson().fromJson(json, ThreePatrolResponse.class);
                    if (mThreePatrolResponse.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(mThreePatrolResponse.getMsg());
                    } else if (mThreePatrolResponse.getData() !=null){
                        adapterList.addAll(mThreePatrolResponse.getData());
                    }
                    // Called on every path so the ListView redraws after the clear, even when
                    // nothing was added.
                    mThreePatrolAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onSuccessTrue(ThreePatrolResponse threePatrolResponse) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 66 reloads; a cancelled add leaves the list as it
        // is.
        if (resultCode == RESULT_OK&&requestCode==66) {
            getPatrolWoke();
        }
    }



    @Override
    public int setContentView() {
        return R.layout.activity_three_patrol;
    }
}
