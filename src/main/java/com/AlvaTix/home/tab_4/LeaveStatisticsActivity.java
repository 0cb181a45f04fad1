/*
 * Shows leave totals and a per-department list, filtered by three selectors: a statistics method
 * (month count, week count or picked date), a time value for that method, and a leave type. Each
 * choice is held as an index field, or as responseTime for a picked date. Every change in a
 * selection dialog or the date picker calls getUserLeaveStatistics, which turns these fields into
 * a JSON request. The response refills adapterList, which the ListView adapter reads, and updates
 * the two total labels. onProcessor sends the first request using the first method and the fourth
 * leave type.
 */
package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.LeaveStatisticsAdapter;
import com.AlvaTix.bean.response.UserLeaveStatisticsBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveStatisticsActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTv_leave_statistics_mon;
    private TextView mTv_leave_statistics_all;
    private TextView mTv_leave_statistics_type;
    private ListView mLv_leave_statistics;
    TextView mTv_leave_statistics_number;
    TextView mTv_leave_statistics_time;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Labels for the statistics method selector; its index item1Num also decides which timeType
     * the request sends.
     */
    private List<String> item1List;
    /**
     * Month and week choices. item2Num indexes whichever list matches item1Num, and the request
     * sends that index plus one.
     */
    private List<String> item2List_1;
    private List<String> item2List_2;
    private List<String> item3List;
    /**
     * Index into item1List: 0 opens the month list, 1 the week list, and any other value opens the
     * date picker.
     */
    private int item1Num = 0;
    private int item2Num = 0;
    /**
     * Starts at 3, so the first leave type label is the fourth entry and the first request sends
     * leaveType 4.
     */
    private int item3Num = 3;
    /**
     * Shared with LeaveStatisticsAdapter. It is cleared and refilled in place on each response, so
     * the adapter sees the new rows.
     */
    List<UserLeaveStatisticsBean.DataEntity.DeptLeaveGroupEntity> adapterList = new ArrayList<>();
    LeaveStatisticsAdapter mLeaveStatisticsAdapter;

    @Override
    public int setContentView() {
        return R.layout.activity_leave_statistics;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // Captured once, so the date picker always opens on the day the screen was created, not on
        // the last picked date.
        mCalendar = Calendar.getInstance();
        // Parses picked dates to local midnight in the device's default time zone. Because the
        // fields are separated by dashes, unpadded months and days such as 3 are accepted.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        item1List = Arrays.asList(getResources().getStringArray(R.array.statistics_time_type));
        item2List_1 = Arrays.asList(getResources().getStringArray(R.array.statistics_month_number));
        item2List_2 = Arrays.asList(getResources().getStringArray(R.array.statistics_week_number));
        item3List = Arrays.asList(getResources().getStringArray(R.array.leave_type));
        mTv_leave_statistics_mon = (TextView) findView(R.id.tv_leave_statistics_mon);
        mTv_leave_statistics_all = (TextView) findView(R.id.tv_leave_statistics_all);
        mTv_leave_statistics_type = (TextView) findView(R.id.tv_leave_statistics_type);
        mLv_leave_statistics = (ListView) findView(R.id.lv_leave_statistics);
        mTv_leave_statistics_number = (TextView) findView(R.id.tv_leave_statistics_number);
        mTv_leave_statistics_time = (TextView) findView(R.id.tv_leave_statistics_time);
        // Labels are set from the starting indices before the first request, because
        // getUserLeaveStatistics reads the time label's text.
        mTv_leave_statistics_mon.setText(item1List.get(item1Num));
        mTv_leave_statistics_all.setText(getResources().getString(R.string.type_all));
        mTv_leave_statistics_type.setText(item3List.get(item3Num));
        mTv_leave_statistics_mon.setOnClickListener(this);
        mTv_leave_statistics_all.setOnClickListener(this);
        mTv_leave_statistics_type.setOnClickListener(this);
        mLeaveStatisticsAdapter = new LeaveStatisticsAdapter(this, adapterList);
        mLv_leave_statistics.setAdapter(mLeaveStatisticsAdapter);
        getUserLeaveStatistics();
    }

    /**
     * Epoch milliseconds of the last picked date. It keeps its value when the method changes and
     * is only sent for timeType 1.
     */
    private long responseTime;

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_leave_statistics_mon://统计方式
                TypeSelectorDialog typeSelectorDialog1 = new TypeSelectorDialog(this, item1List, item1Num);
                typeSelectorDialog1.setCanceledOnTouchOutside(false);
                typeSelectorDialog1.show();
                // Choosing a method resets the time label to the all text and item2Num to 0 before
                // refetching, so the new time list starts from its first entry.
                typeSelectorDialog1.setDialogTypeSelectorListener(itemNum -> {
                    typeSelectorDialog1.dismiss();
                    item1Num = itemNum;
                    mTv_leave_statistics_mon.setText(item1List.get(item1Num));
                    mTv_leave_statistics_all.setText(getResources().getString(R.string.type_all));
                    item2Num = 0;
                    getUserLeaveStatistics();
                });
                break;
            case R.id.tv_leave_statistics_all://开始时间
                switch (item1Num) {
                    case 0://月数
                        // A value of -1 is turned into 0, so the dialog opens with a valid first
                        // entry selected.
                        if (item2Num == -1) {
                            item2Num = 0;
                        }
                        TypeSelectorDialog typeSelectorDialog2 = new TypeSelectorDialog(this, item2List_1, item2Num);
                        typeSelectorDialog2.setCanceledOnTouchOutside(false);
                        typeSelectorDialog2.show();
                        typeSelectorDialog2.setDialogTypeSelectorListener(itemNum -> {
                            typeSelectorDialog2.dismiss();
                            item2Num = itemNum;
                            // Example: choosing the third month entry sets item2Num to 2, and the
                            // request then sends time 3.
                            mTv_leave_statistics_all.setText(item2List_1.get(item2Num));
                            getUserLeaveStatistics();
                        });
                        break;
                    case 1://周数
                        if (item2Num == -1) {
                            item2Num = 0;
                        }
                        TypeSelectorDialog typeSelectorDialog3 = new TypeSelectorDialog(this, item2List_2, item2Num);
                        typeSelectorDialog3.setCanceledOnTouchOutside(false);
                        typeSelectorDialog3.show();
                        typeSelectorDialog3.setDialogTypeSelectorListener(itemNum -> {
                            typeSelectorDialog3.dismiss();
                            item2Num = itemNum;
                            mTv_leave_statistics_all.setText(item2List_2.get(item2Num));
                            getUserLeaveStatistics();
                        });
                        break;
                    default://转日期
                        // DatePickerDialog numbers months from 0, hence the +1. Picking month
                        // index 2 builds a string with month 3, which is parsed into responseTime
                        // and shown on the label.
                        new DatePickerDialog(LeaveStatisticsActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
                            try {
                                responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                                mTv_leave_statistics_all.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                getUserLeaveStatistics();

                            } catch (ParseException e) {
                                // If parsing fails, responseTime, the label and the list are all
                                // left unchanged.
                                e.printStackTrace();
                            }
                        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                        break;
                }
                break;
            case R.id.tv_leave_statistics_type://请假类型
                TypeSelectorDialog typeSelectorDialog4 = new TypeSelectorDialog(this, item3List, item3Num);
                typeSelectorDialog4.setCanceledOnTouchOutside(false);
                typeSelectorDialog4.show();
                typeSelectorDialog4.setDialogTypeSelectorListener(itemNum -> {
                    typeSelectorDialog4.dismiss();
                    item3Num = itemNum;
                    mTv_leave_statistics_type.setText(item3List.get(item3Num));
                    getUserLeaveStatistics();
                });
                break;
            default:
                break;
        }
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    /**
     * Builds the request from the current selections. Index 0 maps to timeType 3 and index 1 to
     * timeType 2, each with time item2Num + 1; index 2 maps to timeType 1 with the stored
     * timestamp. No "time" field is added while the time label reads "全部".
     */
    private void getUserLeaveStatistics() {
        JSONObject jsonObject = new JSONObject();
        try {
            //"timeType":"时间枚举:1接口传递时间戳,2接口传递周数,3接口传递月数",
            switch (item1Num) {
                case 0://月数
                    jsonObject.put("timeType", 3);
                    if (!mTv_leave_statistics_all.getText().toString().equals("全部")) {
                        jsonObject.put("time", item2Num + 1);
                    }
                    break;
                case 1://周数
                    jsonObject.put("timeType", 2);
                    if (!mTv_leave_statistics_all.getText().toString().equals("全部")) {
                        jsonObject.put("time", item2Num + 1);
                    }
                    break;
                case 2://时间戳
                    jsonObject.put("timeType", 1);
                    if (!mTv_leave_statistics_all.getText().toString().equals("全部")) {
                        jsonObject.put("time", responseTime);
                    }
                    break;
                // Any other method index sends no timeType and no time.
                default:
                    break;
            }
            // Sent for every method as the leave type index plus one, so the fourth entry sends 4.
            jsonObject.put("leaveType", item3Num + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("wcTestqingjia", jsonObject.toString());
        // A JSONException only stops filling the object early; the request is still sent with the
        // fields already put.
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.LEAVE_STATISTICS, jsonObject.toString(), new HttpCallback<UserLeaveStatisticsBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String code, String json) {
                // Hides the loading indicator before parsing. Parsing and view updates then run on
                // the main thread.
                dismiss();

                runOnUiThread(() -> {
                    // Old rows are cleared before the code is checked. On an error code the list
                    // empties, while the total labels keep their previous values.
                    adapterList.clear();
                    UserLeaveStatisticsBean userLeaveStatisticsBean = new Gson().fromJson(json, UserLeaveStatisticsBean.class);
                    if (userLeaveStatisticsBean.getCode() == Constant.SUCCESS_CODE) {
                        adapterList.addAll(userLeaveStatisticsBean.getData().getDeptLeaveGroup());
                        mTv_leave_statistics_number.setText("" + userLeaveStatisticsBean.getData().getTotalApplyNum());
                        mTv_leave_statistics_time.setText("" + userLeaveStatisticsBean.getData().getTotalHourNum());
                    } else {
                        ToastUtils.toastShort(userLeaveStatisticsBean.getMsg());
                    }
                    // Called in both branches, so the ListView redraws from the refilled or
                    // emptied list.
                    mLeaveStatisticsAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onSuccessTrue(UserLeaveStatisticsBean data) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });

    }
}
