/*
 * Shows one month's comparison between the current user and another employee, as a grouped bar
 * chart of per-item scores plus a list of table rows. onProcessor sets the month to the current
 * time, wires the views and the adapter, and calls userPK. Picking a month in the date dialog
 * updates responseTime and the label, then calls userPK again. userPK posts the user id and time;
 * on success it rebuilds mBarData and tableData on the UI thread and hands the chart to
 * initBarChart. The adapter wraps the same tableData list, so clearing, refilling and notifying it
 * refreshes the list.
 */
package com.AlvaTix.rpg;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.EmployeeComparisonAdapter;
import com.AlvaTix.rpg.bean.UserPKBean;
import com.AlvaTix.rpg.bean.UserPKParam;
import com.AlvaTix.widget.TopBarView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EmployeeComparisonActivity extends BaseActivity implements View.OnClickListener {

    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Milliseconds sent to the server as the month. At first it is the current instant; after a
     * pick it is the first day of the chosen month at midnight, from parsing "yyyy-MM".
     */
    private long responseTime;
    private TextView mTv_employee_comparison_time;
    private ListView mLv_employee_comparison;
    /**
     * Read from the "userId" extra; 0 when the intent carries none.
     */
    private int mUserId;

    /**
     * Built in the userPK callback and read by initBarChart; null until the first successful
     * response.
     */
    BarData mBarData;
    private BarChart mBar_collect_message;
    private TextView mTv_employee_comparison_me_name;
    private TextView mTv_employee_comparison_he_name;

    @Override
    public int setContentView() {
        return R.layout.activity_employee_comparison;
    }
    @Override
    public void onProcessor(Bundle saveInstanceState) {
        super.onProcessor(saveInstanceState);
        initTopBar();
        // One pattern serves both ways: it formats the month label and parses the picked month
        // back into responseTime.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        // Set once here and never changed, so the date dialog always opens on today rather than on
        // the last picked month.
        mCalendar = Calendar.getInstance();
        responseTime = System.currentTimeMillis();
        String mTimes = mSimpleDateFormat.format(responseTime);
        Intent intent = getIntent();
        mUserId = intent.getIntExtra("userId", 0);
        mTv_employee_comparison_time = (TextView) findView(R.id.tv_employee_comparison_time);
        mLv_employee_comparison = (ListView) findView(R.id.lv_employee_comparison);
        mTv_employee_comparison_me_name = (TextView) findView(R.id.tv_employee_comparison_me_name);
        mTv_employee_comparison_he_name = (TextView) findView(R.id.tv_employee_comparison_he_name);
        // The adapter is bound to the tableData field itself, which the callback later refills in
        // place.
        mEmployeeComparisonAdapter = new EmployeeComparisonAdapter(tableData);
        mLv_employee_comparison.setAdapter(mEmployeeComparisonAdapter);
        mTv_employee_comparison_time.setText(mTimes);
        mTv_employee_comparison_time.setOnClickListener(this);
        mBar_collect_message = (BarChart) findView(R.id.Bar_collect_message);
        // First load, for the current month.
        userPK();


    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_employee_comparison_time:
                // The listener gets the month 0-based in i1, so each use below adds 1.
                new DatePickerDialog(this, 3, (datePicker, i, i1, i2) -> {
                    try {
                        // Example: year Y with i1 = 2 builds "Y-3", which parses to the first of
                        // March of Y at 00:00 local time. If parsing throws, the label and the
                        // request are left unchanged.
                        responseTime = mSimpleDateFormat.parse(i+"-"+(i1+1)).getTime();
                        // Pads single-digit months so the label keeps the yyyy-MM shape: month 3
                        // shows "-03", month 11 shows "-11".
                        if (i1+1<10){
                            mTv_employee_comparison_time.setText(i+"-0"+(i1+1));
                        }else {
                            mTv_employee_comparison_time.setText(i+"-"+(i1+1));
                        }
                        // Reloads only after the new time and label are set, so the request uses
                        // the picked month.
                        userPK();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                break;
        }

    }

    /**
     * 初始化标题
     */
    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> {
            finish();
        });

    }


    /**
     * 人员对比
     */

    List<UserPKBean.DataEntity.TableDataEntity> tableData =new ArrayList<>();
    EmployeeComparisonAdapter mEmployeeComparisonAdapter;
    /**
     * Sends responseTime and mUserId to PRG_USER_PK. The callback hides the loading view before
     * parsing, then does all work on the UI thread because it touches views and the adapter's
     * list.
     */
    private void userPK() {
        showLoading();
        UserPKParam mPKParam = new UserPKParam();
        mPKParam.setTimes(responseTime);
        mPKParam.setUserId(mUserId);
        HttpRequster mHttpRequster = new HttpRequster(this, EduApplication.getContext());
        mHttpRequster.post(Constant.URL.PRG_USER_PK, mPKParam, new HttpCallback<UserPKBean>(){
            @Override
            public void onSuccess(AppCompatActivity context, String msg, String response) {
                dismiss();
                runOnUiThread(()->{
                    // Cleared before the code check, so a response without the success code leaves
                    // the list empty after the notify below.
                    tableData.clear();
                    Gson gson = new Gson();
                    UserPKBean mPKBean = gson.fromJson(response, UserPKBean.class);
                    // Only a success code rebuilds the chart and names; any other code leaves the
                    // chart as last drawn.
                    if (mPKBean.getCode() == Constant.SUCCESS_CODE){
                        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
                        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
                        ArrayList<String> xVals = new ArrayList<String>();
                        List<UserPKBean.DataEntity.MapDataEntity> mapData = mPKBean.getData().getMapData();
                        // Bar i sits at x = i for both series, and xVals keeps the same order, so
                        // label i names group i. An empty mapData gives empty sets and a zero-wide
                        // x axis.
                        for (int i=0;i<mapData.size();i++){
                            yVals1.add(new BarEntry(i,Float.valueOf(mapData.get(i).getMeFen())));
                            yVals2.add(new BarEntry(i,Float.valueOf(mapData.get(i).getHeFen())));
                            xVals.add(mapData.get(i).getName());
                        }
                        // Each set's label is the person's name, so the legend shows which color
                        // is whom: red for this user, green for the other.
                        BarDataSet barDataSet1 = new BarDataSet(yVals1, mPKBean.getData().getMeName());
                        barDataSet1.setColor(0xffff0000);
                        BarDataSet barDataSet2 = new BarDataSet(yVals2, mPKBean.getData().getHeName());
                        barDataSet2.setColor(0xff00ff00);
                        mBarData = new BarData(barDataSet1, barDataSet2);

                        // Must come after mBarData is assigned, since initBarChart reads it.
                        initBarChart(xVals);
                        if (mPKBean.getData().getTableData()!=null){
                            tableData.addAll(mPKBean.getData().getTableData());
                        }
                        mTv_employee_comparison_me_name.setText(mPKBean.getData().getMeName());
                        mTv_employee_comparison_he_name.setText(mPKBean.getData().getHeName());
                    }
                    // Runs for every response code, so the list always shows the cleared or
                    // refilled rows.
                    mEmployeeComparisonAdapter.notifyDataSetChanged();
                });

            }

            // Left empty; all response handling happens in onSuccess.
            @Override
            public void onSuccessTrue(UserPKBean data) {

            }

            // Hides the loading view shown at the start of userPK; onSuccess calls it first.
            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    /**
     * Call only after mBarData is set. Bar width must be set before groupBars, which uses it to
     * place groups. Two bars of 0.3 with no bar space and a group space of 0.4 give groups 1
     * wide, starting at x = 0. With centered labels and granularity 1, each name sits under its
     * group, and the label count is one more than the number of groups.
     */
    final void initBarChart(List<String> xVals) {


        //设置图表数据
        mBar_collect_message.setData(mBarData);
        //设置每一个柱形的宽度
        mBarData.setBarWidth(0.3f);
        // The axis runs from 0 to the number of groups, so with groups 1 wide the last group ends
        // exactly at the maximum: three items give a range of 0 to 3.
        mBar_collect_message.getXAxis().setAxisMinimum(0f);
        mBar_collect_message.getXAxis().setAxisMaximum(xVals.size());
        //设置组与组之间的间隔距离
        mBar_collect_message.groupBars(0f, 0.4f, 0f);
        //取消缩放
        mBar_collect_message.setScaleEnabled(false);
        //取消右下角的描述
        mBar_collect_message.getDescription().setEnabled(false);
        //获得横轴
        final XAxis xAxis = mBar_collect_message.getXAxis();
        //设置横轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //去除网格线
        xAxis.setDrawGridLines(false);
        //设置描述文字大小
        xAxis.setTextSize(6);
        //设置倾斜的角度
        xAxis.setLabelRotationAngle(10);
        //设置横轴线的尺寸
        xAxis.setAxisLineWidth(1);
        //设置横轴线的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置表格之间的小刻线是否显示
        xAxis.setDrawGridLines(false);
        //设置是否显示标签
        xAxis.setDrawLabels(true);
        //设置刻线的间距 上面显示的文字就是截取与每一条竖线的对应的文字
        xAxis.setGranularity(1f);
        //设置位置移动一格（文字对齐方式）
        xAxis.setCenterAxisLabels(true);
        //设置标签数量
        xAxis.setLabelCount(xVals.size()+1);
        //设置横轴显示的文字
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
        //设置文字颜色
        xAxis.setTextColor(Color.parseColor("#666666"));
        //设置轴线颜色
        xAxis.setAxisLineColor(Color.parseColor("#4fc59e"));
        //取消右侧的刻度
        mBar_collect_message.getAxisRight().setEnabled(false);
        //获得左侧坐标轴
        YAxis yAxis = mBar_collect_message.getAxisLeft();
        //绘制左侧坐标轴的刻度
        yAxis.setDrawAxisLine(true);
        //绘制网格线
        yAxis.setDrawGridLines(true);
        //设置y最小值为0
        yAxis.setAxisMinimum(0);
        //更新画面
        mBar_collect_message.invalidate();

    }
}
