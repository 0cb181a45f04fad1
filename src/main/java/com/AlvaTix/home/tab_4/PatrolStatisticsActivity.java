/*
 * Shows patrol work statistics as three totals and a stacked column chart, filtered by time type,
 * time, person and score. onProcessor loads the option lists from resources, sets every filter
 * label to "all", then starts two posts: getSubordinate fills the people list, and
 * getPatrolWorkStatistics fetches the figures. Each filter is an index field where -1 means "no
 * filter". Every change made in a selector dialog updates its index and label, then calls
 * getPatrolWorkStatistics again, which rebuilds the request from all four indexes. The person
 * filter reads mData, so it can only be used once getSubordinate has stored the user list.
 */
package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.response.PatroWorkStatisticsBean;
import com.AlvaTix.bean.response.PatroWorkStatisticsParam;
import com.AlvaTix.bean.response.PeopleSelect;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AllUserParam;
import com.AlvaTix.widget.TopBarView;
import com.github.mikephil.charting.data.BarData;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.gesture.ChartZoomer;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import org.json.JSONException;
import org.json.JSONObject;

public class PatrolStatisticsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Stacked column chart, one column per user in the statistics response; its data is replaced
     * on every successful statistics call.
     */
    ColumnChartView chart;

    /**
     * Time-type labels; index 0 selects the month list, 1 the week list, any other index the date
     * picker.
     */
    private List<String> item1List;
    private List<String> item2List_1;
    private List<String> item2List_2;

    private List<String> item4List;


    /**
     * User names in the same order as mData, so a selector index picks the matching entry in
     * mData; filled by getSubordinate.
     */
    List<String> item3List = new ArrayList<>();

    /**
     * Starts at 0 so the first time type is active; the other indexes start at -1, meaning that
     * filter is left out of the request.
     */
    private int item1Num = 0;
    private int item2Num = -1;
    private int item3Num = -1;

    private int item4Num = -1;
    private BarData mBarData;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Picked date as epoch milliseconds at local midnight, sent as the time when the date-picker
     * time type is active.
     */
    private long responseTime;
    /**
     * Created once in onProcessor, so the date picker always opens on the day the screen was
     * opened, not on the last picked date.
     */
    private Calendar mCalendar;

    private TextView mTv_patrol_statistics_timeType;
    private TextView mTv_patrol_statistics_time;
    private TextView mTv_patrol_statistics_createId;
    private TextView mTv_patrol_statistics_score;
    TextView mTv_patrol_statistics_total;
    TextView mTv_patrol_statistics_ok;
    TextView mTv_patrol_statistics_error;

    @Override
    public int setContentView() {
        return R.layout.activity_patrol_statistics;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mCalendar = Calendar.getInstance();

        // Pattern used to parse the date picker's output back into milliseconds; an unpadded month
        // or day such as 3 still parses.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mTv_patrol_statistics_timeType = findView(R.id.tv_patrol_statistics_timeType);
        mTv_patrol_statistics_time = findView(R.id.tv_patrol_statistics_time);
        mTv_patrol_statistics_createId = findView(R.id.tv_patrol_statistics_createId);
        mTv_patrol_statistics_score = findView(R.id.tv_patrol_statistics_score);
        mTv_patrol_statistics_total = findView(R.id.tv_patrol_statistics_total);
        mTv_patrol_statistics_ok = findView(R.id.tv_patrol_statistics_ok);
        mTv_patrol_statistics_error = findView(R.id.tv_patrol_statistics_error);
        chart = findView(R.id.bar_patrol_statistics);
        // Resource string arrays wrapped as fixed-size lists; dialog indexes map straight to them
        // and to the request codes built in getPatrolWorkStatistics.
        item1List = Arrays.asList(getResources().getStringArray(R.array.statistics_time_type));
        item2List_1 = Arrays.asList(getResources().getStringArray(R.array.statistics_month_number));
        item2List_2 = Arrays.asList(getResources().getStringArray(R.array.statistics_week_number));

        item4List = Arrays.asList(getResources().getStringArray(R.array.patrol_score_arr));

        mTv_patrol_statistics_timeType.setText(item1List.get(item1Num)) ;
        mTv_patrol_statistics_time.setText(getResources().getString(R.string.type_all));
        mTv_patrol_statistics_createId.setText(getResources().getString(R.string.type_all));
        mTv_patrol_statistics_score.setText(getResources().getString(R.string.type_all));
        mTv_patrol_statistics_timeType.setOnClickListener(this);
        mTv_patrol_statistics_time.setOnClickListener(this);
        mTv_patrol_statistics_createId.setOnClickListener(this);
        mTv_patrol_statistics_score.setOnClickListener(this);
        // Both posts start together; the statistics call does not wait for the user list because
        // item3Num is still -1 and mData is not read.
        getSubordinate();
        getPatrolWorkStatistics();

    }
    /**
     * 初始化标题
     */
    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> {
            PatrolStatisticsActivity.this.finish();
        });
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_patrol_statistics_timeType:
                TypeSelectorDialog dialog = new TypeSelectorDialog(this, item1List, item1Num);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setDialogTypeSelectorListener(i -> {
                    dialog.dismiss();
                    item1Num = i;
                    mTv_patrol_statistics_timeType.setText(item1List.get(item1Num));
                    mTv_patrol_statistics_time.setText(getResources().getString(R.string.type_all));
                    // The month and week lists differ, so an index from one list may not fit the
                    // other. Resetting to -1 sends no time, as the label 全部 says.
                    item2Num = -1;
                    getPatrolWorkStatistics();
                });
                break;
            case R.id.tv_patrol_statistics_time:
                // Time type 0: pick from the month list; the chosen index is stored in item2Num
                // and sent later as index + 1.
                if (item1Num == 0) {
                    int selectedTime = item2Num;
                    // A -1 index is shown as the first entry highlighted, but item2Num stays -1
                    // until the user actually picks.
                    if (selectedTime == -1) {
                        selectedTime = 0;
                    }
                    TypeSelectorDialog dialogTime = new TypeSelectorDialog(this, item2List_1, selectedTime);
                    dialogTime.setCanceledOnTouchOutside(false);
                    dialogTime.show();
                    dialogTime.setDialogTypeSelectorListener(i -> {
                        dialogTime.dismiss();
                        item2Num = i;
                        mTv_patrol_statistics_time.setText(item2List_1.get(item2Num));
                        getPatrolWorkStatistics();
                    });
                } else if (item1Num == 1) {
                    int selectedTime = item2Num;
                    if (selectedTime == -1) {
                        selectedTime = 0;
                    }
                    TypeSelectorDialog dialogWeek = new TypeSelectorDialog(this, item2List_2, selectedTime);
                    dialogWeek.setCanceledOnTouchOutside(false);
                    dialogWeek.show();
                    dialogWeek.setDialogTypeSelectorListener(i -> {
                        dialogWeek.dismiss();
                        item2Num = i;
                        mTv_patrol_statistics_time.setText(item2List_2.get(item2Num));
                        getPatrolWorkStatistics();
                    });
                } else {
                    // Any other time type picks a calendar date instead of a list entry.
                    DatePickerDialog mDateDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, (view1, year, month, dayOfMonth) -> {
                        try {
                            // DatePicker months are 0-based, hence month + 1; picking month index
                            // 2, day 5 gives text ending in "-3-5". On a parse failure the stack
                            // trace is printed and no field or label changes.
                            responseTime = mSimpleDateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth).getTime();
                            mTv_patrol_statistics_time.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                            // Any value other than -1 works here; it only tells
                            // getPatrolWorkStatistics that a date was picked.
                            item2Num = 0;
                            getPatrolWorkStatistics();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                    mDateDialog.show();
                }
                break;
            case R.id.tv_patrol_statistics_createId:
                // mData stays null until getSubordinate succeeds, so this branch shows a toast
                // instead of an empty list.
                if (mData != null) {
                    int selectedPeople = item3Num;
                    if (selectedPeople == -1) {
                        selectedPeople = 0;
                    }
                    TypeSelectorDialog dialogPeople = new TypeSelectorDialog(this, item3List, selectedPeople);
                    dialogPeople.setCanceledOnTouchOutside(false);
                    dialogPeople.show();
                    dialogPeople.setDialogTypeSelectorListener(i -> {
                        dialogPeople.dismiss();
                        item3Num = i;
                        mTv_patrol_statistics_createId.setText(item3List.get(item3Num));
                        getPatrolWorkStatistics();
                    });
                }else {
                    ToastUtils.toastShort("服务器错误");
                }

                break;
            case R.id.tv_patrol_statistics_score:
                int selectedGrade = item4Num;
                if (selectedGrade == -1) {
                    selectedGrade = 0;
                }
                TypeSelectorDialog dialogGrade = new TypeSelectorDialog(this, item4List, selectedGrade);
                dialogGrade.setCanceledOnTouchOutside(false);
                dialogGrade.show();
                dialogGrade.setDialogTypeSelectorListener(i -> {
                    dialogGrade.dismiss();
                    item4Num = i;
                    mTv_patrol_statistics_score.setText(item4List.get(item4Num));
                    getPatrolWorkStatistics();
                });
                break;
        }
    }


    List<PeopleSelect.DataEntity> mData;

    /**
     * Posts AllUserParam with query scope 0 and handles the JSON in onSuccess. On the success code
     * it stores the users in mData and appends each name to item3List on the UI thread; on any
     * other code it shows the server message and mData stays null.
     */
    private void getSubordinate() {

        showLoading();
        AllUserParam allUserParam = new AllUserParam();
        allUserParam.setQueryScope(0);
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        String string = Constant.URL.GETALLUSER;
        httpRequster.post(string, allUserParam, new HttpCallback<PeopleSelect>() {
            @Override
            public void onSuccessTrue(PeopleSelect res) {

            }

            @Override
            public void onSuccess(AppCompatActivity current, String url, String t) {
                // Hides the loading indicator before parsing, so it is hidden even if parsing
                // throws.
                dismiss();
                Gson gson = new Gson();
                PeopleSelect bean = gson.fromJson(t, PeopleSelect.class);
                runOnUiThread(() -> {
                    int code = bean.getCode();
                    if (code != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        mData = bean.getData();
                        // Names are appended without clearing item3List; this method runs once,
                        // from onProcessor.
                        for (PeopleSelect.DataEntity peopleSelect : mData) {
                            item3List.add(peopleSelect.getUserName());
                        }
                    }

                });

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
    /**
     * Builds the filter request from the four indexes and posts it. Time type 0 sends 3, type 1
     * sends 2 and type 2 sends 1. For month or week the time is index + 1, so the third entry
     * (item2Num 2) sends 3. Score is sent as item4Num + 1. Any index still at -1 leaves that field
     * unset.
     */
    private void getPatrolWorkStatistics() {
        showLoading();
        PatroWorkStatisticsParam workStatisticsParam = new PatroWorkStatisticsParam();
        switch (item1Num) {
            case 0:
                workStatisticsParam.setTimeType(3);

                if (item2Num != -1) {
                    workStatisticsParam.setTime(item2Num + 1);
                }
                break;
            case 1:
                workStatisticsParam.setTimeType(2);
                if (item2Num != -1) {
                    workStatisticsParam.setTime(item2Num + 1);
                }
                break;
            case 2:
                workStatisticsParam.setTimeType(1);
                // item2Num only decides whether a time is sent (a picked date sets it). The value
                // sent is responseTime.
                if (item2Num != -1) {
                    workStatisticsParam.setTime(responseTime);
                }
                break;
        }
        if (item3Num != -1) {
            // item3Num can only leave -1 through the person dialog, which opens only when mData is
            // non-null, so this lookup has data to read.
            workStatisticsParam.setCreateId(mData.get(item3Num).getId());
        }
        if (item4Num != -1) {
            workStatisticsParam.setScore(item4Num + 1);
        }
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        String string = Constant.URL.GET_PATRO_WORK_STATISTICS;
        httpRequster.post(string, workStatisticsParam, new HttpCallback<PatroWorkStatisticsBean>() {
            @Override
            public void onSuccessTrue(PatroWorkStatisticsBean res) {

            }

            @Override
            public void onSuccess(AppCompatActivity current, String url, String t) throws JSONException {
                dismiss();
                // The raw JSON is checked first. A non-success code shows nothing, and a missing
                // "data" object shows the "数据为空" toast. Only when both checks pass is the body
                // parsed again with Gson.
                JSONObject jsonObject = new JSONObject(t);
                Log.e("---------------", "-----------------result" + t);
                int code = jsonObject.optInt("code");
                if (code == Constant.SUCCESS_CODE) {
                    JSONObject jsonObject3 = jsonObject.optJSONObject("data");
                    Log.e("---------------", "-----------------gggggg" + jsonObject3);
                    if (jsonObject3 != null) {
                        Gson gson = new Gson();
                        PatroWorkStatisticsBean bean = gson.fromJson(t, PatroWorkStatisticsBean.class);
                        runOnUiThread(() -> {
                            if (bean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(bean.getMsg());
                            } else {
                                PatroWorkStatisticsBean.DataEntity data = bean.getData();
                                if (data != null){

                                    // The ok count is total minus transferred tasks; for example
                                    // total 10 and transTaskCnt 3 shows 3 as errors and 7 as ok.
                                    mTv_patrol_statistics_total.setText(data.getTotalCnt()+"");
                                    mTv_patrol_statistics_error.setText(data.getTransTaskCnt()+"");
                                    mTv_patrol_statistics_ok.setText(data.getTotalCnt() - data.getTransTaskCnt()+"");
                                    List<PatroWorkStatisticsBean.DataEntity.ListEntity> list = data.getList();
                                    //设置底部文字
                                    List<AxisValue> xAxisValues = new ArrayList<>();
                                    List<Column> columns = new ArrayList<>();
                                    //给表添加每列的值
                                    for (int i = 0; i < list.size(); i++) {
                                        List<SubcolumnValue> values = new ArrayList<>();
                                        // The value goes through a float-to-string-to-float round
                                        // trip; the label is the integer difference as text.
                                        values.add(new SubcolumnValue(Float.parseFloat(Float.valueOf((list.get(i).getTotalCnt() - list.get(i).getTransTaskCnt()))+""),EduApplication.getContext().getResources().getColor(R.color.main_color)).setLabel((list.get(i).getTotalCnt() - list.get(i).getTransTaskCnt())+""));
                                        values.add(new SubcolumnValue(Float.parseFloat(Float.valueOf((list.get(i).getTransTaskCnt()))+""),EduApplication.getContext().getResources().getColor(R.color.Orange)).setLabel((list.get(i).getTransTaskCnt())+""));
                                        // 设置底部文字
                                        xAxisValues.add(new AxisValue(i).setLabel(list.get(i).getUserName()));
                                        //代表一列的数据
                                        Column column = new Column(values).setHasLabels(true);
                                        columns.add(column);
                                    }
                                    // Pads the chart to seven columns with empty, unlabelled
                                    // columns so a short list keeps the same column width; with 3
                                    // users, 4 empty columns are added at x 3 to 6, and those have
                                    // no axis label.
                                    if (columns.size()<7){
                                        int i1 = 7 - columns.size();
                                        for (int i =0 ;i<i1;i++){
                                            List<SubcolumnValue> values = new ArrayList<>();
                                            columns.add(new Column(values).setHasLabels(false));
                                        }
                                    }
                                    //创建ColumnChartData对象
                                    ColumnChartData columnData = new ColumnChartData(columns);
                                    // 是否堆叠，层叠状态
                                    columnData.setStacked(true);
                                    //设置底部轴
                                    Axis bottomAxis = new Axis(xAxisValues)
                                            .setHasLines(false)
                                            .setLineColor(EduApplication.getContext().getResources().getColor(R.color.half_dark_green))
                                            .setTextColor(EduApplication.getContext().getResources().getColor(R.color.dark_green));
                                    columnData.setAxisXBottom(bottomAxis);
                                    //设置左边轴
                                    Axis leftAxis = new Axis()
                                            .setHasLines(true)
                                            .setLineColor(getResources().getColor(R.color.half_dark_green))
                                            .setTextColor(EduApplication.getContext().getResources().getColor(R.color.dark_green));
                                    columnData.setAxisYLeft(leftAxis);
                                    //将ColumnChartData填充到图表中
                                    chart.setColumnChartData(columnData);
                                    //可选点数据
                                    chart.setValueSelectionEnabled(true);
                                    //设置水平缩放
                                    chart.getTouchHandler().setChartZoomer(new ChartZoomer(EduApplication.getContext(), ZoomType.HORIZONTAL));
                                    chart.setZoomType(ZoomType.HORIZONTAL);
                                    // With more than seven users a fixed initial viewport is set,
                                    // and the remaining columns are reached by horizontal
                                    // scrolling.
                                    if (list.size() > 7) {
                                        //设置视口
                                        chart.getTouchHandler().getChartZoomer().setCurrentViewport(chart.getTouchHandler().getComputator(), -0.5f, 677f, 6.4342847f, 0f);
                                    }
                                }else {
                                    // A success response without a data entity resets the three
                                    // totals to zero; the chart keeps its previous data.
                                    mTv_patrol_statistics_total.setText("0");
                                    mTv_patrol_statistics_error.setText("0");
                                    mTv_patrol_statistics_ok.setText("0");
                                }

                            }
                        });

                    } else {
                        String msg = jsonObject.optString("msg");
                        runOnUiThread(() -> {
                                ToastUtils.toastLong("数据为空");
                        });


                    }
                }

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

}
