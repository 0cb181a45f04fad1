/*
 * Shows collection statistics for one school term. On start it fetches the term list and turns
 * each term into a label of the form year + "年第" + number + "学期", then queries statistics for the
 * label at typeNum, which is 0 at first. The response fills three head counts and a bar chart with
 * one bar per item. Picking another term in TypeSelectorDialog parses that label back into year
 * and number and repeats the query. titleList and typeNum are shared by the term fetch, the
 * selector and the parser. Each draw goes through showBarChartAlong, then showBarChart, which
 * calls initLineChart before setting the data.
 */
package com.AlvaTix.home.tab_4;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.CommonTermBean;
import com.AlvaTix.bean.response.CollectInfoStatisticBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.CollectInfoStatistic;
import com.AlvaTix.widget.TopBarView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectMessageActivity extends BaseActivity  {
    TextView mTv_collect_message_select;
    TextView mTv_collect_message_totalNumber;
    TextView mTv_collect_message_payNumber;
    TextView mTv_collect_message_experienceNumber;
    private BarChart mBar_collect_message;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    /**
     * Term labels in server order. Both parsers split them on "年第" and "学期", so the built format
     * must stay in step with them.
     */
    List<String> titleList = new ArrayList<>();
    /**
     * Index of the selected term in titleList. It starts at 0, so the first term returned is the
     * one queried on load.
     */
    int typeNum = 0;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mTv_collect_message_select = (TextView) findView(R.id.tv_collect_message_select);


        mTv_collect_message_totalNumber = (TextView) findView(R.id.tv_collect_message_totalNumber);
        mTv_collect_message_payNumber = (TextView) findView(R.id.tv_collect_message_payNumber);
        mTv_collect_message_experienceNumber = (TextView) findView(R.id.tv_collect_message_experienceNumber);
        mBar_collect_message = (BarChart) findView(R.id.Bar_collect_message);

        // Starts the term request. The axis fields set just below are only used once a statistics
        // response is drawn.
        getAllsemester();

        leftAxis = mBar_collect_message.getAxisLeft();
        rightAxis = mBar_collect_message.getAxisRight();
        xAxis = mBar_collect_message.getXAxis();//x轴相关设置
        // showBarChart sets these two colors again on every draw, so they only hold until the
        // first chart is shown.
        xAxis.setTextColor(getResources().getColor(R.color.main_color));
        xAxis.setAxisLineColor(getResources().getColor(R.color.main_color));
        final CollectMessageActivity activity = CollectMessageActivity.this;
        mTv_collect_message_select.setOnClickListener(view -> {
            // Taps are ignored until terms have loaded, so the dialog is never opened on an empty
            // list.
            if (titleList.size() == 0) {
                return;
            }
            TypeSelectorDialog dialog = new TypeSelectorDialog(activity, titleList, typeNum);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setDialogTypeSelectorListener(type -> {
                dialog.dismiss();
                typeNum = type;
                mTv_collect_message_select.setText(titleList.get(typeNum));
                // Example: "12年第2学期" splits on "年第" into "12" and "2学期", and the second split on
                // "学期" leaves "2", giving termYear 12 and termNum 2.
                String termYear = titleList.get(typeNum).split("年第")[0];
                String termNum = titleList.get(typeNum).split("年第")[1].split("学期")[0];
                // The term number goes first and the year second, matching collectInfoStatistic's
                // parameter order.
                collectInfoStatistic(Integer.valueOf(termNum), Integer.valueOf(termYear));
            });
        });

    }

    /*** 束状图*/
    final void showBarChartAlong(List<BarEntry> mBarEntry,List<String> str1,List<Integer> str3) {
        // Copies the item names into an array for XAxisValueFormatter, so index i names the bar at
        // x = i.
        String[] stringArray=new String[str1.size()];
        for (int i = 0; i <str1.size() ; i++) {
            stringArray[i]=str1.get(i);
            Log.e("----", "---------cccccc"+str1.get(i));
        }
        // Collections.max and min throw on an empty list, so 0 is passed for both when there are
        // no items.
        showBarChart(mBarEntry, stringArray, str3.isEmpty() ? 0 : Collections.max(str3), str3.isEmpty() ? 0 : Collections.min(str3));
    }

    /**
     * 初始化标题栏
     */
    private void initTopBar() {
        final CollectMessageActivity activity = this;
        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(() -> activity.finish());
    }

    @Override
    public int setContentView() {
        return R.layout.activity_collect_message;
    }

    /**
     * 年 学期
     */
    private void getAllsemester() {
        // The spinner shown here is hidden by dismiss() at the start of onSuccess.
        showLoading();
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.COMMON_TERM, "", new HttpCallback<CommonTermBean>() {
                    @Override
                    public void onSuccessTrue(CommonTermBean bean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity activity, String message, String str) {
                        dismiss();
                        // titleList and the views are only touched on the UI thread.
                        CollectMessageActivity.this.runOnUiThread(() -> {
                            try {
                                // Only a body whose "code" equals SUCCESS_CODE is parsed. Any
                                // other code leaves titleList empty, so no statistics are
                                // requested and the selector stays inert, with no message shown.
                                if (new JSONObject(str).optInt("code") == Constant.SUCCESS_CODE) {

                                    CommonTermBean bean = new Gson().fromJson(str, CommonTermBean.class);
                                    // Labels are appended, not replaced, and this request runs
                                    // once per onProcessor.
                                    for (CommonTermBean.DataBean data : bean.getData()) {
                                        titleList.add(data.getTermYear() + "年第" + data.getTermNum() + "学期");
                                    }
                                    // Nothing to select or query if the server returned no terms.
                                    if (titleList.isEmpty()) {
                                        return;
                                    }
                                    mTv_collect_message_select.setText(titleList.get(typeNum));
                                    String termYear = titleList.get(typeNum).split("年第")[0];
                                    String termNum = titleList.get(typeNum).split("年第")[1].split("学期")[0];
                                    collectInfoStatistic(Integer.valueOf(termNum), Integer.valueOf(termYear));
                                }
                            } catch (JSONException e) {
                                // Reached when the body is not a JSON object; only a short toast
                                // is shown.
                                ToastUtils.toastShort("服务器错误");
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
     * 信息统计
     */
    final void collectInfoStatistic(int termNum, int termYear) {
        // Request body carrying the term number and year parsed from the selected label.
        CollectInfoStatistic collectId = new CollectInfoStatistic();
        collectId.setTermNum(termNum);
        collectId.setTermYear(termYear);

        showLoading();
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.COLLECT_STATISTIC, collectId, new HttpCallback<CollectInfoStatisticBean>() {
                    @Override
                    public void onSuccessTrue(CollectInfoStatisticBean bean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity activity, String message, String str) {
                        dismiss();
                        CollectMessageActivity.this.runOnUiThread(() -> {
                            try {
                                // A non-success code leaves the counts and chart as they were,
                                // with no message.
                                if (new JSONObject(str).optInt("code") == Constant.SUCCESS_CODE) {
                                    CollectInfoStatisticBean collectInfoStatisticBean = new Gson().fromJson(str, CollectInfoStatisticBean.class);
                                    CollectInfoStatisticBean.DataEntity data = collectInfoStatisticBean.getData();
                                    // Each count is shown with the "人" suffix appended.
                                    mTv_collect_message_totalNumber.setText(data.getTotalNumber() + "人");
                                    mTv_collect_message_experienceNumber.setText(data.getExperienceNumber() + "人");
                                    mTv_collect_message_payNumber.setText(data.getPayNumber() + "人");

                                    List<BarEntry> barEntries = new ArrayList<>();
                                    List<String> itemName = new ArrayList<>();
                                    List<Integer> num = new ArrayList<>();
                                    // Each item becomes a bar at x = i, with its name at index i
                                    // and its count in num. Item 0 is drawn at x = 0 and labelled
                                    // itemName[0].
                                    for (int i = 0; i <data.getItemList().size() ; i++) {
                                        barEntries.add(new BarEntry(i,data.getItemList().get(i).getNum()));
                                        Log.e("----", "---------aaaa"+data.getItemList().get(i).getNum());
                                        itemName.add(data.getItemList().get(i).getItemName());
                                        Log.e("----", "---------bbbbb"+data.getItemList().get(i).getItemName());
                                        num.add(data.getItemList().get(i).getNum());
                                        Log.e("----", "---------ggggggg"+data.getItemList().get(i).getNum());
                                    }
                                    showBarChartAlong(barEntries, itemName,num);

                                }
                            } catch (JSONException e) {
                                ToastUtils.toastShort("服务器错误");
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
     * Runs on every draw, so each new term's chart is styled and animated again.
     */
    private void initLineChart() {
        mBar_collect_message.setBackgroundColor(Color.WHITE);

        //保持背景颜色不变，去掉边框
        mBar_collect_message.setDrawGridBackground(false);

        //不画阴影
        mBar_collect_message.setDrawBarShadow(false);

        mBar_collect_message.setBorderColor(Color.parseColor("#ff0000"));


        //可以触摸
        mBar_collect_message.setTouchEnabled(true);

        //可以拖动
        mBar_collect_message.setDragEnabled(true);

        //禁止缩放
        mBar_collect_message.setScaleEnabled(false);
        mBar_collect_message.setScaleXEnabled(false);//可否X轴缩放
        mBar_collect_message.setScaleYEnabled(false);//可否Y轴缩放
        mBar_collect_message.setPinchZoom(false);
        mBar_collect_message.setDoubleTapToZoomEnabled(false);//双击图表放大

        //启用拖动减速
        mBar_collect_message.setDragDecelerationEnabled(true);

        //最佳显示数量
        mBar_collect_message.setVisibleXRangeMaximum(20);

        //移动可视区域到X=10
        mBar_collect_message.moveViewToX(10);
        mBar_collect_message.setDrawBorders(false);//边框
        // 绘制动画
        mBar_collect_message.animateY(1000, Easing.EasingOption.Linear);
        mBar_collect_message.animateX(1000, Easing.EasingOption.Linear);
        /**隐藏描述**/
        mBar_collect_message.getDescription().setEnabled(false);
        Legend legend = mBar_collect_message.getLegend();        //设置比例图标示
        // With form NONE and an empty dataset label, the legend draws no marker.
        legend.setForm(Legend.LegendForm.NONE);//样式
        legend.setTextSize(11f);            //字大小
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//显示位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//几个排列方式
        legend.setDrawInside(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);       // 设置barchart 坐标之间的最小间隔
        xAxis.setDrawGridLines(false);//不显示网格线
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);
        // Labels sit on whole x values, which are the only values XAxisValueFormatter names.
        xAxis.setCenterAxisLabels(false);
        // The right axis is hidden here and showBarChart hides the left one, so the chart has no
        // y-axis labels.
        rightAxis.setEnabled(false);
    }

    /**
     * 柱状图
     */

    public void showBarChart(List<BarEntry> barEntries, String[] s, int max, int min) {
        initLineChart();
        // The empty label keeps the legend text blank.
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColor(Color.parseColor("#4fc59e"));//柱子颜色
        //是否启用数据显示
        barDataSet.setDrawValues(true);
        //设置线的宽度
        barDataSet.setFormLineWidth(1f);
        //设置所有图标高度
        barDataSet.setFormSize(15.f);
        barDataSet.setValueTextSize(9f);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData data = new BarData(dataSets);
        //柱子宽度
        data.setBarWidth(0.3f);
        // At most one label per name; labels fall on whole x values, under the bars.
        xAxis.setLabelCount(s.length, false);
        xAxis.setDrawLabels(true);

        // A new formatter per draw, over this dataset's names.
        XAxisValueFormatter formatter = new XAxisValueFormatter(s);
        Log.e("----", "---------ffffff"+s.length);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setAxisLineColor(Color.parseColor("#4fc59e"));

        leftAxis.setEnabled(false);

        mBar_collect_message.setData(data);

    }

    /**
     * Replaces the chart's description and redraws the chart.
     */
    public void setDescription(String str) {
        Description description = new Description();
        description.setText(str);
        mBar_collect_message.setDescription(description);
        mBar_collect_message.invalidate();
    }

    /**
     * Maps each whole axis value to the name at that index, so x = i gets xValues[i]; any other
     * value, or one outside the array, gets "".
     */
    public class XAxisValueFormatter implements IAxisValueFormatter {

        private String[] xValues;

        //xValues is the String[] of x-entries
        public XAxisValueFormatter(String[] xValues) {
            this.xValues = xValues;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Example: 2.0 rounds to 2 and equals it, giving xValues[2]. 2.5 rounds to 3, but 3 is
            // not 2.5, so it gets "". -1 fails the range check.
            int index = Math.round(value);
            if (index == value && index >= 0 && index < xValues.length) {
                return xValues[index];
            } else {
                return "";
            }

        }
    }
}
