/*
 * Lists teaching-research activities and lets the user filter them by one day, open one for
 * details, or open the add screen. initView binds the adapter to adapterList, and
 * getSolicitudeList refills that same list from each server response. The first request sends an
 * empty JSON body. Each later request, made after a date is picked in the dialog, sends that day's
 * start in epoch milliseconds. Tapping a row passes that row's id to the details screen under the
 * "id" extra.
 */
package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.AddTeachingResearchActivity;
import com.AlvaTix.adapter.TeachingResearchAdapter;
import com.AlvaTix.bean.response.TeachingResearchBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.TemporaryLecturesParam;
import com.AlvaTix.utils.DatePickerDialogUtils;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TeachingResearchActivity extends AppCompatActivity {

    /**
     * The adapter keeps this list object, so responses clear and refill it in place and then
     * notify the adapter; replacing the reference would leave the adapter showing the old list.
     */
    List<TeachingResearchBean.DataEntity> adapterList = new ArrayList<>();
    TeachingResearchAdapter mTeachingResearchAdapter;
    private TextView mTv_teaching_research_time_select;
    private Calendar mCalendar;
    /**
     * Starts as the current time but is only sent once a date has been picked; it then holds local
     * midnight of the picked day, in epoch milliseconds.
     */
    private long responseTime;
    private SimpleDateFormat mSimpleDateFormat;
    private ListView mLv_teaching_research;
    /**
     * Stays true until the first getSolicitudeList call, which sends no filter and clears it;
     * every later call sends responseTime.
     */
    private boolean isfirstTime = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_research);
        initTopBar();
        initView();
    }

    @SuppressLint("ResourceType")
    private void initView() {
        mTv_teaching_research_time_select = (TextView) findViewById(R.id.tv_teaching_research_time_select);
        mLv_teaching_research = (ListView) findViewById(R.id.lv_teaching_research);

        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mCalendar = Calendar.getInstance();
        responseTime = System.currentTimeMillis();

        mSimpleDateFormat.format(responseTime);
        mTv_teaching_research_time_select.setText("全部");
        mTeachingResearchAdapter = new TeachingResearchAdapter(adapterList);
        mLv_teaching_research.setAdapter(mTeachingResearchAdapter);
        // Initial load, made while isfirstTime is still true, so it is unfiltered.
        getSolicitudeList();
        mTv_teaching_research_time_select.setOnClickListener(v -> {
            // The dialog opens on the year, month and day of mCalendar, which was created in
            // initView.
            new DatePickerDialog(this, 3, (view, year, monthOfYear, dayOfMonth) -> {
                try {
                    // DatePicker months are zero-based, hence the +1: month index 2 and day 5
                    // build "Y-3-5". The lenient "yyyy-MM-dd" parse accepts single-digit fields
                    // and yields local midnight of that day.
                    responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                    // The label is the same date string followed by whatever
                    // DatePickerDialogUtils.dateToWeek returns for it.
                    mTv_teaching_research_time_select.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " " + DatePickerDialogUtils.dateToWeek(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, mCalendar));
                    getSolicitudeList();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        mLv_teaching_research.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Intent intent = new Intent(this, TeachingResearchDetailsActivity.class);
            // The row position indexes adapterList directly, which holds because no header views
            // are added to this ListView.
            intent.putExtra("id", adapterList.get(position).getId());
            startActivity(intent);
        });


    }

    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> {
            finish();
        });
        // Returning from the add screen does not reload the list; loading happens only in initView
        // and after a date pick.
        topBarView.setRightListener(() -> {
            Intent intent = new Intent();
            intent.setClass(this, AddTeachingResearchActivity.class);
            startActivity(intent);
        });
    }


    private void getSolicitudeList() {
        TemporaryLecturesParam temporaryLecturesParam = new TemporaryLecturesParam();
        // the first request sends no date filter
        String json = "{}";
        if (!isfirstTime) {
            // The param carries only the query date, and Gson serializes it into the body.
            temporaryLecturesParam.setQueryDate(responseTime);
            json = new Gson().toJson(temporaryLecturesParam);
        } else {
            isfirstTime = false;
        }

        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.EDU_STUDY_ACTIVITY_LIST, json, new HttpCallback<TeachingResearchBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String request, String response) {
                dismiss();
                // Parsing runs in the callback; every view and list change is posted to the UI
                // thread below.
                final TeachingResearchBean teachingResearchBean = new Gson().fromJson(response, TeachingResearchBean.class);
                runOnUiThread(() -> {
                    // The list is cleared before the code check, so an error response empties the
                    // screen and shows the server message as a toast.
                    adapterList.clear();
                    Logger.json(response);
                    if (teachingResearchBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(teachingResearchBean.getMsg());
                    } else {
                        // A success with null data leaves the list empty.
                        if (teachingResearchBean.getData() != null) {
                            adapterList.addAll(teachingResearchBean.getData());
                        }

                    }
                    mTeachingResearchAdapter.notifyDataSetChanged();
                });


            }

            @Override
            public void onSuccessTrue(TeachingResearchBean teachingResearchBean) {

            }

            @Override
            public void dismiss() {

            }

        });
    }
}
