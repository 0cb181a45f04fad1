/*
 * Draws attendance statistics for one interest class as a column chart, filtered by a period type
 * and a specific period chosen through two selectors. The class id lives in type, is saved to the
 * bundle and restored in onCreate. item1Num holds the period type (0 month, 1 week, otherwise
 * day), item2Num holds the chosen entry with -1 meaning all, and responseTime holds a picked day
 * in milliseconds. Every selection change calls getWorkStatistics, which turns these fields into a
 * request and rebuilds the chart from the response with two bars per entry.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.InterestclasssBean;
import com.AlvaTix.bean.response.PeopleSelect;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.InterestclasssParam;
import com.AlvaTix.utils.jsonUtis;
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

/**
 * 兴趣班
 */

@SuppressLint("ValidFragment")
public class InterestclasssFragment extends BaseFragment implements View.OnClickListener {
    private BarData mBarData;
    ColumnChartView mBar_work_statistics;
    private TextView mTv_work_statistics_total;
    private TextView mTv_work_statistics_ok;
    private TextView mTv_work_statistics_error;
    private TextView mTv_work_statistics_timeType;
    private TextView mTv_work_statistics_time;

    private List<String> item1List;
    private List<String> item2List_1;
    private List<String> item2List_2;

    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;

    /**
     * Index into item1List; getWorkStatistics maps 0, 1 and 2 to timeType 3, 2 and 1.
     */
    private int item1Num = 0;
    /**
     * -1 means no time is sent; otherwise an index into the month or week list, or 0 as a marker
     * once a day has been picked.
     */
    private int item2Num = -1;
    private int item3Num = -1;
    private int item4Num = 0;
    private List<PeopleSelect.DataEntity> mData;
    /**
     * Milliseconds of the picked day at midnight in the default time zone, read only when item1Num
     * is 2 and item2Num is not -1.
     */
    private long responseTime;
    /**
     * Sent as the hobby class id; 0 if built with the no-arg constructor and no saved state
     * exists.
     */
    private int type;
    @SuppressLint("ValidFragment")
    public InterestclasssFragment(int type) {
        this.type = type;
    }

    /**
     * Used when the system recreates the fragment: type comes back from the saved state.
     */
    public InterestclasssFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "type" must match the one read in onCreate.
        outState.putInt("type", type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, so the constructor value is kept.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        // 选择器使用
        mCalendar = Calendar.getInstance();
        // Used only to parse the year-month-day text built from the date picker.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // 初始化控件
        mTv_work_statistics_timeType = (TextView) view.findViewById(R.id.tv_work_statistics_timeType);
        mTv_work_statistics_time = (TextView) view.findViewById(R.id.tv_work_statistics_time);
        mBar_work_statistics = (ColumnChartView) view.findViewById(R.id.bar_work_statistics);
        // 第一列数据
        item1List = Arrays.asList(getResources().getStringArray(R.array.statistics_time_type));
        item2List_1 = Arrays.asList(getResources().getStringArray(R.array.statistics_month_number));
        item2List_2 = Arrays.asList(getResources().getStringArray(R.array.statistics_week_number));
        // 第二列
        mTv_work_statistics_timeType.setText(item1List.get(item1Num));
        mTv_work_statistics_time.setText(getResources().getString(R.string.type_all));

        mTv_work_statistics_timeType.setOnClickListener(this);
        mTv_work_statistics_time.setOnClickListener(this);
        // The first load runs as soon as the views are set up.
        getWorkStatistics();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_interestclasss;
    }

    /**
     * 事件处理
     */
    @Override
    @SuppressLint("ResourceType")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_work_statistics_timeType:
                TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(getActivity(), item1List, item1Num);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                // Picking a new time type resets the label to "all" and item2Num to -1, so the
                // next request sends no time, as the label says.
                typeSelectorDialog.setDialogTypeSelectorListener(typePosition -> {
                    typeSelectorDialog.dismiss();
                    item1Num = typePosition;
                    mTv_work_statistics_timeType.setText(item1List.get(item1Num));
                    mTv_work_statistics_time.setText(getResources().getString(R.string.type_all));
                    item2Num = -1;
                    getWorkStatistics();
                });
                break;
            case R.id.tv_work_statistics_time:
                // Month type: -1 is turned into 0 so the dialog opens with the first entry
                // selected; no request is sent until an entry is chosen.
                if (item1Num == 0) {
                    if (item2Num == -1) {
                        item2Num = 0;
                    }
                    TypeSelectorDialog typeSelectorDialog2 = new TypeSelectorDialog(getActivity(), item2List_1, item2Num);
                    typeSelectorDialog2.setCanceledOnTouchOutside(false);
                    typeSelectorDialog2.show();
                    typeSelectorDialog2.setDialogTypeSelectorListener(typePosition -> {
                        typeSelectorDialog2.dismiss();
                        item2Num = typePosition;
                        // The label shows the chosen text while the request sends the index plus
                        // one, for example position 2 sends time 3.
                        mTv_work_statistics_time.setText(item2List_1.get(item2Num));
                        getWorkStatistics();
                    });
                } else if (item1Num == 1) {
                    if (item2Num == -1) {
                        item2Num = 0;
                    }
                    TypeSelectorDialog typeSelectorDialog2 = new TypeSelectorDialog(getActivity(), item2List_2, item2Num);
                    typeSelectorDialog2.setCanceledOnTouchOutside(false);
                    typeSelectorDialog2.show();
                    typeSelectorDialog2.setDialogTypeSelectorListener(typePosition -> {
                        typeSelectorDialog2.dismiss();
                        item2Num = typePosition;
                        mTv_work_statistics_time.setText(item2List_2.get(item2Num));
                        getWorkStatistics();
                    });
                } else {
                    // The picker opens on the day held by mCalendar, which is set once in
                    // onProcessor, not on the last picked day.
                    new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
                        try {
                            // monthOfYear is zero-based, so 1 is added before parsing; for example
                            // month 0 is written as 1. A ParseException leaves every field
                            // unchanged and sends no request.
                            responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                            mTv_work_statistics_time.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            // Setting item2Num to 0 is what makes getWorkStatistics send
                            // responseTime for the day type.
                            item2Num = 0;
                            getWorkStatistics();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
                break;
        }
    }

    /**
     * 获取统计数据
     */
    private void getWorkStatistics() {
        mContext.showLoading();
        InterestclasssParam interestclasssParam = new InterestclasssParam();
        // A value outside 0 to 2 sets neither timeType nor time, so only the class id is sent.
        switch (item1Num) {
            case 0:
                // 月统计
                interestclasssParam.setTimeType(3);
                // Month and week times are one-based, so index 0 is sent as 1.
                if (item2Num != -1) {
                    interestclasssParam.setTime(item2Num + 1);
                }
                break;
            case 1:
                // 周统计
                interestclasssParam.setTimeType(2);
                if (item2Num != -1) {
                    interestclasssParam.setTime(item2Num + 1);
                }
                break;
            case 2:
                // 日统计
                interestclasssParam.setTimeType(1);
                if (item2Num != -1) {
                    // The day type sends the picked day's milliseconds instead of an index.
                    interestclasssParam.setTime(responseTime);
                }
                break;
        }
        // The class id is sent on every request, whatever the time selection.
        interestclasssParam.setHobbyClassId(type);
            Log.e("--------------", "-----------aaaaaaaabbbbbb" + jsonUtis.beanToJson(interestclasssParam));
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext())
                .post(Constant.URL.GETHOBBYATTENSTATISTICS, interestclasssParam, new HttpCallback<InterestclasssBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, final String json) {
                        // The loading indicator is hidden before parsing, on whatever thread the
                        // callback runs.
                        dismiss();
                        final InterestclasssBean interestclasssBean = new Gson().fromJson(json, InterestclasssBean.class);
                        Logger.json(json);
                        // The chart and toast are touched only inside this UI-thread block.
                        mContext.runOnUiThread(() -> {
                            if (interestclasssBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(interestclasssBean.getMsg());
                            } else {
                                List<InterestclasssBean.DataBean> data = interestclasssBean.getData();
                                //1.获取当前返回数据给入数据
                                //2.动态展示表格
                                if (data != null) {
                                    //创建列表
                                    List<AxisValue> axisValues = new ArrayList<>();

                                    List<Column> columnList = new ArrayList<>();
                                    Column column;
                                    List<SubcolumnValue> barValueList;
                                    // Each entry becomes one column of two subcolumns, total in
                                    // main_color and attended in Orange, each labelled with its
                                    // float value; for example a total of 12 gives a bar of height
                                    // 12.0 labelled "12.0".
                                    for (int i = 0; i < data.size(); i++) {
                                        barValueList = new ArrayList<>();
                                        barValueList.add(new SubcolumnValue(
                                                Float.valueOf(""+data.get(i).getTotalNum()),
                                                EduApplication.getContext().getResources().getColor(R.color.main_color))
                                                .setLabel(""+Float.valueOf(data.get(i).getTotalNum())));
                                        barValueList.add(new SubcolumnValue(
                                                Float.valueOf(""+data.get(i).getAttenNum())
                                                , EduApplication.getContext().getResources().getColor(R.color.Orange))
                                                .setLabel("" + Float.valueOf(data.get(i).getAttenNum())));
                                        // Axis value i matches column i, so each name sits under
                                        // its own column.
                                        axisValues.add(new AxisValue(i).setLabel(""+data.get(i).getScName()));
                                        column = new Column(barValueList).setHasLabels(true);
                                        columnList.add(column);
                                    }
                                    // Fewer than seven entries are padded with empty, unlabelled
                                    // columns to seven; for example 3 entries get 4 padding
                                    // columns. The padding has no axis values, so it shows no
                                    // names.
                                    if (columnList.size() < 7) {
                                        int widthSpace = 7 - columnList.size();
                                        for (int i = 0; i < widthSpace; i++) {
                                            List barValues = new ArrayList<SubcolumnValue>();
                                            column = new Column(barValues).setHasLabels(false);
                                            columnList.add(column);
                                        }
                                    }

                                    // The bottom axis carries the entry names; the left axis has
                                    // no fixed values and draws horizontal grid lines.
                                    ColumnChartData columnChartData = new ColumnChartData(columnList);
                                    columnChartData.setAxisXBottom(new Axis(axisValues).setHasLines(false)
                                            .setLineColor(EduApplication.getContext().getResources().getColor(R.color.half_dark_green))
                                            .setTextColor(EduApplication.getContext().getResources().getColor(R.color.dark_green)));
                                    columnChartData.setAxisYLeft(new Axis().setHasLines(true)
                                            .setLineColor(EduApplication.getContext().getResources().getColor(R.color.half_dark_green))
                                            .setTextColor(EduApplication.getContext().getResources().getColor(R.color.dark_green)));

                                    // Each response replaces the whole chart data rather than
                                    // merging into it.
                                    mBar_work_statistics.setColumnChartData(columnChartData);

                                    mBar_work_statistics.setValueSelectionEnabled(true);
                                    // A horizontal zoomer is installed and the zoom type set, so
                                    // zooming changes only the x range.
                                    mBar_work_statistics.getTouchHandler().setChartZoomer(new ChartZoomer(EduApplication.getContext(), ZoomType.HORIZONTAL));
                                    mBar_work_statistics.setZoomType(ZoomType.HORIZONTAL);
                                    // Only with more than seven entries is the starting viewport
                                    // set to the fixed bounds below; otherwise the chart keeps the
                                    // viewport it gets from the new data.
                                    if (data.size() > 7) {
                                        // 超过7列时设置初始可视区域
                                        mBar_work_statistics.getTouchHandler().getChartZoomer().setCurrentViewport(mBar_work_statistics.getTouchHandler().getComputator(), -0.5f, 677.0f, 6.4342847f, 0.0f);
                                    }

                                }

                            }
                        });
                    }

                    @Override
                    public void dismiss() {
                        // Also called directly at the start of onSuccess, which is what hides the
                        // indicator shown at the start of getWorkStatistics.
                        mContext.dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(InterestclasssBean bean) {

                    }
                });
    }
}
