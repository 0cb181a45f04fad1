/*
 * Shows the values per type name for one month as a column chart, and the month's table rows in a
 * two-column grid. onProcessor sets the month to the current time, builds the grid adapter on
 * tableData and calls distribution. Picking a month in the date dialog sets responseTime and calls
 * distribution again. distribution posts responseTime, then on the UI thread either toasts the
 * error message or passes the map data to showPieChart and refills tableData. The grid is redrawn
 * in both cases, and showPieChart rebuilds the whole chart from its argument on each call.
 */
package com.AlvaTix.rpg.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.ParkReportItem0RecyclerAdapter;
import com.AlvaTix.rpg.bean.ParkReportItem0Bean;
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

public class ParkReportItem0Fragment extends BaseFragment {
    //pie chart
    public static final int[] PIE_COLORS = {
            Color.rgb(181, 194, 202), Color.rgb(129, 216, 200), Color.rgb(241, 214, 145),
            Color.rgb(108, 176, 223), Color.rgb(195, 221, 155), Color.rgb(251, 215, 191),
            Color.rgb(237, 189, 189), Color.rgb(172, 217, 243)};

    private ColumnChartView chart;
    private RecyclerView mRv_part_item0;

    //list
    List<ParkReportItem0Bean.DataEntity.TableDataEntity> tableData= new ArrayList<>();
    /**
     * Built on tableData, which distribution empties and refills in place so the adapter keeps
     * working on the same list object.
     */
    ParkReportItem0RecyclerAdapter mParkReportItem0RecyclerAdapter;

    private TextView mTv_part_item0_time_select;
    private SimpleDateFormat mSimpleDateFormat;
    // 设置时间弹出日期控件
    private Calendar mCalendar;
    /**
     * Milliseconds sent to PRG_DISTRIBUTION as a decimal string. It holds the current time until a
     * month is picked, then local midnight on the first day of that month.
     */
    private long responseTime;


    @Override
    public int setContentView() {
        return R.layout.fragment_part_report_item0;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        mTv_part_item0_time_select = findView(view, R.id.tv_part_item0_time_select);
        chart = findView(view, R.id.pic_chart_part_item0);
        mRv_part_item0 = findView(view, R.id.rv_part_item0);


        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        // 设置时间弹出日期控件
        mCalendar = Calendar.getInstance();
        responseTime = System.currentTimeMillis();
        String format = mSimpleDateFormat.format(responseTime);
        mTv_part_item0_time_select.setText(format);

        //set adapter
        mParkReportItem0RecyclerAdapter = new ParkReportItem0RecyclerAdapter(mContext, tableData);
        GridLayoutManager gridLinearLayoutmanager = new GridLayoutManager(mContext, 2);
        mRv_part_item0.setLayoutManager(gridLinearLayoutmanager);
        mRv_part_item0.setAdapter(mParkReportItem0RecyclerAdapter);

        distribution();


        // The dialog opens at the date taken during setup, since mCalendar is never advanced. Only
        // the year and month of the pick are used.
        mTv_part_item0_time_select.setOnClickListener(v -> {
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(mContext,
                    DatePickerDialog.THEME_HOLO_LIGHT,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            try {
                                // monthOfYear is zero-based, so index 0 becomes 1, which is parsed
                                // from the unpadded text and shown as year-01. A ParseException
                                // leaves the month, label and data unchanged.
                                responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1)).getTime();

                                if ((monthOfYear + 1) < 10) {
                                    mTv_part_item0_time_select.setText(year + "-0" + (monthOfYear + 1));
                                } else {
                                    mTv_part_item0_time_select.setText(year + "-" + (monthOfYear + 1));
                                }
                                distribution();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    mCalendar.get(Calendar.YEAR),
                    mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DAY_OF_MONTH));
            mDatePickerDialog.show();
        });


    }


    private void distribution() {

        mContext.showLoading();

        HttpRequster requester = new HttpRequster(mContext, EduApplication.getContext());

        requester.post(Constant.URL.PRG_DISTRIBUTION, responseTime+"", new HttpCallback<ParkReportItem0Bean>() {

            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) {
                // tableData is cleared on every response, before the code is checked. An error
                // code therefore leaves the grid empty while the chart keeps its previous columns.
                tableData.clear();
                dismiss();
                ParkReportItem0Bean bean = new Gson().fromJson(result, ParkReportItem0Bean.class);

                mContext.runOnUiThread(() -> {

                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        // The chart is redrawn from mapData before the table rows are added. A
                        // null table part leaves the grid empty.
                        List<ParkReportItem0Bean.DataEntity.MapDataEntity> mapData = bean.getData().getMapData();
                        showPieChart(mapData);
                        if (bean.getData().getTableData()!=null) {
                            tableData.addAll(bean.getData().getTableData());
                        }
                    }
                    mParkReportItem0RecyclerAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onSuccessTrue(ParkReportItem0Bean data) {

            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }
        });
    }

    /**
     * Builds one single-value column for each mapData entry with a non-zero fen, in list order. It
     * sets them on chart with an x axis of type names and no y axis. Each fen is a string, parsed
     * by Integer.parseInt for the zero test and by Float.parseFloat for the height, so text that
     * is not an integer throws NumberFormatException.
     */
    final void showPieChart(List<ParkReportItem0Bean.DataEntity.MapDataEntity> mapData) {

        List<AxisValue> axisValues = new ArrayList<>();


        List<Column> columnS = new ArrayList<>();
        for (int i = 0; i < mapData.size(); i++) {
            if (Integer.parseInt(mapData.get(i).getFen()) == 0) continue;
            List<SubcolumnValue> values1 = new ArrayList<>();
            SubcolumnValue value = new SubcolumnValue(Float.parseFloat(mapData.get(i).getFen() + ""), EduApplication.getContext().getResources().getColor(R.color.main_color));
            value.setLabel(mapData.get(i).getFen() + "");
            values1.add(value);

            //赋值x轴
            axisValues.add(new AxisValue(columnS.size()).setLabel(mapData.get(i).getTypeName()));

            Column column = new Column(values1);
            column.setHasLabels(true);
            columnS.add(column);
        }

        // pad with empty columns up to seven
        if (columnS.size() < 7) {
            // With two real columns, five label-less empty columns are added to make seven; with
            // seven or more, nothing is added.
            int i = 7 - columnS.size();
            for (int k = 0; k < i; k++) {
                List<SubcolumnValue> values1 = new ArrayList<>();
                Column column = new Column(values1);
                column.setHasLabels(false);
                columnS.add(column);
            }
        }


        ColumnChartData data = new ColumnChartData(columnS);

        Axis axisX = new Axis(axisValues);	//x轴的标注
        axisX.setHasLines(false);//x轴分割线
        //线的颜色
        axisX.setLineColor(EduApplication.getContext().getResources().getColor(R.color.dark_green));
        //设置x轴的文本颜色
        axisX.setTextColor(EduApplication.getContext().getResources().getColor(R.color.dark_green));
        data.setAxisXBottom(axisX); //x 轴在底部


        data.setAxisYLeft(null);

        chart.setColumnChartData(data);
        chart.setValueSelectionEnabled(true);
        // Zooming and scrolling are limited to the horizontal direction.
        chart.getTouchHandler().setChartZoomer(new ChartZoomer(EduApplication.getContext(), ZoomType.HORIZONTAL));
        chart.setZoomType(ZoomType.HORIZONTAL);

        // The check counts every mapData entry, including those skipped for a zero fen, so it can
        // differ from the number of real columns.
        if (mapData.size() > 7) {
            chart.getTouchHandler().getChartZoomer().setCurrentViewport(chart.getTouchHandler().getComputator(), -0.5f, 677f, 6.4342847f, 0f);
        }
    }

}
