/*
 * Shows a monthly column chart of statistics for one department, with the department list in a
 * two-column grid. Setup labels the current month and fetches the list. If that response has a
 * success code, the first department is charted when the list has entries, and tapping a grid item
 * charts that department instead. Each chart request sends responseTime and a department id, and
 * showPieChart draws the result. Picking a month updates responseTime and re-requests the
 * department held in mDepartmentId, but only once the list response has been parsed.
 */
package com.AlvaTix.rpg.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.ParkReportItem1RecyclerAdapter;
import com.AlvaTix.rpg.bean.DepartmentDataBean;
import com.AlvaTix.rpg.bean.DepartmentParam;
import com.AlvaTix.rpg.bean.DepartmentStatisticsBean;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * @Description 分园报表部门统计
 */
public class ParkReportItem1Fragment extends BaseFragment {
    /**
     * Shows the chosen month as yyyy-MM and opens the month picker when tapped.
     */
    private TextView mTv_part_item1_time_select;
    private ColumnChartView chart;//柱状图
    /**
     * Assigned only once, in onProcessor, so the picker opens on that date each time rather than
     * on the month last chosen.
     */
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Epoch milliseconds sent as the times field of every statistics request: first the current
     * time, later the parse result of the picked month.
     */
    private long responseTime;
    RecyclerView mRv_part_item1;
    /**
     * Set whenever the list response parses, even when its code is not a success; a non-null value
     * is all the month picker checks before re-querying.
     */
    DepartmentDataBean mDepartmentDataBean;
    /**
     * Id passed to the most recent statistics request; a month change repeats the request with it.
     */
    private int mDepartmentId;

    @SuppressLint("ResourceType")
    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {

        mTv_part_item1_time_select = (TextView) findView(view, R.id.tv_part_item1_time_select);

        chart = (ColumnChartView) findView(view, R.id.pic_chart_part_item1);

        mRv_part_item1 = (RecyclerView) findView(view, R.id.rv_part_item1);


        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar = Calendar.getInstance();
        responseTime = System.currentTimeMillis();

        mTv_part_item1_time_select.setText(mSimpleDateFormat.format(responseTime));

        // The chart request for the first department starts only from this call's success path.
        prgdepartmentdata();

        mTv_part_item1_time_select.setOnClickListener(v -> {
            // The callback's day is ignored, because only year and month feed responseTime and the
            // label.
            new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, (view1, year, monthOfYear, dayOfMonth) -> {
                try {
                    // DatePicker months are 0-based, hence the +1. Parsing a year and month gives
                    // day 1 at 00:00 in the default time zone. The re-query that follows uses the
                    // department charted last.
                    responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1)).getTime();
                    // Pads one-digit months so the label matches the yyyy-MM pattern: monthOfYear
                    // 2 becomes month 3, shown as 03.
                    if ((monthOfYear + 1) < 10) {
                        mTv_part_item1_time_select.setText(year + "-0" + (monthOfYear + 1));
                    } else {
                        mTv_part_item1_time_select.setText(year + "-" + (monthOfYear + 1));
                    }
                    //重新请求
                    if (mDepartmentDataBean != null)
                        prgdepartmentstatistics(mDepartmentId);


                } catch (ParseException e) {
                    // On a parse failure, responseTime and the label stay unchanged and no
                    // re-query runs.
                    e.printStackTrace();

                }

            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });


    }

    @Override
    public int setContentView() {
        return R.layout.fragment_part_report_item1;
    }

    /**
     * Posts an empty body to the department-list endpoint; the loading indicator shown here is
     * hidden by dismiss at the start of onSuccess.
     */
    private void prgdepartmentdata() {
        mContext.showLoading();
        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.PRG_DEPARTMENT_DATA, "", new HttpCallback<DepartmentDataBean>() {
            @Override
            public void onSuccessTrue(DepartmentDataBean body) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String result, String response) {
                dismiss();
                // Kept in the field so later taps and month changes can read the same list.
                mDepartmentDataBean = new Gson().fromJson(response, DepartmentDataBean.class);

                mContext.runOnUiThread(() -> {
                    // A non-success code shows the server message and leaves the grid and chart as
                    // they were.
                    if (mDepartmentDataBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(mDepartmentDataBean.getMsg());
                        return;
                    }

                    // Click positions reported by this adapter index into the same getData list at
                    // the tap handler.
                    ParkReportItem1RecyclerAdapter parkReportItem1RecyclerAdapter = new ParkReportItem1RecyclerAdapter(mContext, mDepartmentDataBean.getData());
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                    mRv_part_item1.setLayoutManager(layoutManager);
                    mRv_part_item1.setAdapter(parkReportItem1RecyclerAdapter);
                    // Charts entry 0 at once when data holds at least one entry.
                    if (!mDepartmentDataBean.getData().isEmpty())
                        prgdepartmentstatistics(mDepartmentDataBean.getData().get(0).getId());

                    parkReportItem1RecyclerAdapter.setParkReportItem1RecyclerAdapterClick(position -> {
                        // Each tap starts a new request, which also makes this id the new
                        // mDepartmentId.
                        prgdepartmentstatistics(mDepartmentDataBean.getData().get(position).getId());
                    });

                });

            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

        });
    }

    /**
     * @param id 部门id
     */
    final void prgdepartmentstatistics(int id) {
        // Stored before the request is sent, so a month change repeats this department even if
        // this request fails.
        mDepartmentId = id;
        mContext.showLoading();
        DepartmentParam param = new DepartmentParam();
        // Sends whichever month responseTime currently holds, so the chart follows the latest
        // picker choice.
        param.setTimes(responseTime);
        param.setId(id);

        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.PRG_DEPARTMENT_STATISTICS, param, new HttpCallback<DepartmentStatisticsBean>() {
            @Override
            public void onSuccessTrue(DepartmentStatisticsBean body) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String result, String response) {
                dismiss();
                DepartmentStatisticsBean statisticsBean = new Gson().fromJson(response, DepartmentStatisticsBean.class);

                mContext.runOnUiThread(() -> {
                    if (statisticsBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(statisticsBean.getMsg());
                        return;
                    }
                    // A null list is replaced with an empty one, so the chart shows only the seven
                    // blank padding columns.
                    showPieChart(statisticsBean.getData() != null ? statisticsBean.getData() : new ArrayList<DepartmentStatisticsBean.DataEntity>());

                });

            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }
        });
    }


    /**
     * 显示柱状图
     */
    final void showPieChart(List<DepartmentStatisticsBean.DataEntity> mData) {
        // Each entry becomes one column with a single value at x = i, and its axis label comes
        // from typeName.
        List<AxisValue> axisValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        //柱状图
        for (int i = 0; i < mData.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            // The bar height is parsed from the string form of getFen, and that same string is the
            // label; a non-numeric value throws NumberFormatException.
            values.add(new SubcolumnValue(Float.parseFloat("" + mData.get(i).getFen()), EduApplication.getContext().getResources().getColor(R.color.main_color)).setLabel(mData.get(i).getFen() + ""));
            axisValues.add(new AxisValue(i).setLabel(mData.get(i).getTypeName()));

            columns.add(new Column(values).setHasLabels(true));
        }

        // Fills up to seven columns with empty, unlabeled ones so a short list still spans seven
        // slots; 3 entries add 4 blanks for 7 in total.
        if (columns.size() < 7) {
            int size = 7 - columns.size();
            for (int i = 0; i < size; i++) {
                List<SubcolumnValue> values = new ArrayList<>();
                columns.add(new Column(values).setHasLabels(false));
            }
        }

        ColumnChartData data = new ColumnChartData(columns);

        data.setAxisXBottom(new Axis(axisValues).
                setHasLines(false).
                setLineColor(EduApplication.getContext()
                        .getResources().getColor(R.color.dark_green))
                .setTextColor(EduApplication.getContext()
                        .getResources().getColor(R.color.dark_green)));
        // Removes the left Y axis, so only the bar labels show values.
        data.setAxisYLeft(null);

        // Replaces all previous data, so the last department's columns disappear.
        chart.setColumnChartData(data);

        //允许选中数值
        chart.setValueSelectionEnabled(true);
        //设置水平缩放器
        chart.getTouchHandler().setChartZoomer(new ChartZoomer(EduApplication.getContext(), ZoomType.HORIZONTAL));
        //设置缩放模式
        chart.setZoomType(ZoomType.HORIZONTAL);
        // With more than seven entries, the viewport spans x from -0.5 to about 6.43, which shows
        // columns 0 to 6, and y from 0 to 677; the rest is reached by horizontal zoom or scroll.
        // With seven or fewer, no viewport is set here.
        if (mData.size() > 7) {
            chart.getTouchHandler().getChartZoomer().setCurrentViewport(chart.getTouchHandler().
                    getComputator(), -0.5F, 677.0F, 6.4342847F, 0.0F);
        }

    }
}
