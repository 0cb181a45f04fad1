/*
 * Shows a student's growth record, a radar chart of per-area scores with the chosen area's
 * evaluation and description underneath, and a line chart of heights. onCreateView binds the views
 * and calls getData, which posts the student id and, on a success code, stores the parsed
 * BabyArchiveBean in bean and calls setUI. setUI posts a runnable that configures both charts and
 * installs the radar touch listener. It then fills axisArray and rdData from the score list and
 * mheight and avheight from the height lists, draws the lines through setManyDatas and finally
 * binds the radar. The touch listener reads bean and axisArray long after setUI returns, and
 * setManyDatas needs the xAxis assigned by initChart, so the order inside that runnable matters.
 */
package com.AlvaTix.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.MyXFormatter;
import com.AlvaTix.bean.BabyArchiveBean;
import com.AlvaTix.bean.RadarPointBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.RadarUtil;
import com.AlvaTix.utils.XAxisFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GrowRecordFragment extends Fragment {

    @BindView(R.id.fgr_trait)
    TextView mfgr_trait;
    @BindView(R.id.fgr_desc)
    TextView mfgr_desc;

    @BindView(R.id.radarchart)
    RadarChart chart;

    @BindView(R.id.linechart)
    LineChart lineChart;

    /**
     * Student id read from the "studentId" argument in onCreateView and sent as the body of the
     * archive request.
     */
    private String stuId;

    Unbinder unbinder;

    float x = 0, y = 0;//记录触摸事件的坐标

    private Handler handler = new Handler();

    /**
     * Last parsed archive reply, set only when the reply's code equals Constant.SUCCESS_CODE and
     * read later by the radar touch listener.
     */
    private BabyArchiveBean bean;

    /**
     * Area names, filled in the same loop as rdData, so index i in both refers to the same area;
     * bindcompositeRadar and the touch listener rely on that pairing.
     */
    private String[] axisArray;

    /**
     * Scores as returned by getScore; they are converted to float only in bindcompositeRadar.
     */
    private List rdData;

    /**
     * Bottom axis of the line chart, assigned by initChart; setManyDatas sets its formatter, so
     * initChart has to run first.
     */
    private XAxis xAxis;//X轴

    private YAxis leftAxis;

    //折线名称与颜色
    private List<String> nameList = new ArrayList<>();
    private List<Integer> colours = new ArrayList<>();

    /**
     * Rounded heights from getAvgLeights; every line after the first in setManyDatas is drawn from
     * this list.
     */
    private List<Integer> mheight = new ArrayList<>();
    /**
     * Rounded heights from getHeights, passed as the first line in the final setManyDatas call.
     */
    private List<Integer> avheight = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Requires the fragment to be created with arguments; without them getArguments returns
        // null and this line throws.
        stuId = getArguments().getString("studentId");

        View view = View.inflate(getContext(), R.layout.fragment_grow_record, null);

        // Fills the four @BindView fields through GrowRecordFragment_ViewBinding; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The request starts only after binding, because its success path writes to the bound text
        // views and charts.
        getData();

        return view;
    }

    /**
     * Builds `size` lines over pageSize month labels "1月".."N月". Line 0 plots the list2 values
     * and every other line plots mheight, each up to pageSize points, so list2 needs at least
     * pageSize items, and size can be at most 2 because colours holds two entries. Example:
     * pageSize 3, size 2 gives labels 1月,2月,3月 and two lines with points (0,v0),(1,v1),(2,v2).
     */
    private void setManyDatas(int pageSize, int size, List<Integer> list2) {
        //横坐标
        List<String> list1 = new ArrayList<>();
        // Labels start at 1 while x values start at 0, so point i is labelled (i+1)月; a pageSize
        // of 0 gives no labels and empty lines.
        for (int i = 0; i < pageSize; i++) {
            list1.add((i + 1) + "月");
        }

        MyXFormatter xAxisFormatter = new MyXFormatter(list1);
        xAxis.setValueFormatter(xAxisFormatter);

        // Both lists are rebuilt on every call, so nameList.get(z) and colours.get(z) read fresh
        // lists.
        initChartColors();
        initChartNames(size);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int z = 0; z < size; z++) {

            ArrayList<Entry> values = new ArrayList<>();

            List<Integer> line = z == 0 ? list2 : mheight;
            for (int i = 0; i < pageSize && i < line.size(); i++) {
                float val = line.get(i);
                values.add(new Entry(i, val));
            }
            LineDataSet dataSet = new LineDataSet(values, nameList.get(z));
            // Every set depends on the left axis, so its range spans all lines together.
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);//以左轴为标准
            dataSet.setValueTextColor(ColorTemplate.getHoloBlue());
            dataSet.setDrawCircles(false);//不显示圆点
            dataSet.setDrawValues(false);
            dataSet.setHighLightColor(Color.rgb(244, 117, 117));
            dataSet.setHighlightEnabled(false);
            // 样式
            dataSet.setColor(colours.get(z));
            dataSet.setCircleColor(Color.WHITE);
            //线宽
            dataSet.setLineWidth(1f);
            //圆点大小
            dataSet.setCircleRadius(2f);
            dataSet.setDrawCircleHole(true);
            //数值文字大小
            dataSet.setValueTextSize(9f);
            dataSet.setDrawFilled(false);
            dataSet.setFillAlpha(65);
            dataSet.setFillColor(ColorTemplate.getHoloBlue());
            //改变前面小标签
            dataSet.setFormLineWidth(1f);
            dataSet.setFormSize(15.f);
            //将这些LineDataSet对象组合来形成数据源
            dataSets.add(dataSet);
        }
        LineData lineData = new LineData(dataSets);
        //设置数据
        lineChart.setData(lineData);
    }

    private void initChartNames(int size) {
        // Names run 线条1, 线条2 and so on; they are not shown on screen because initChart disables
        // the legend.
        nameList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String word = "线条" + (1 + i);
            nameList.add(word);
        }
    }

    private void initChartColors() {

        colours = new ArrayList<>();
        colours.add(Color.GRAY);
        colours.add(Color.YELLOW);
    }

    private void initChart() {

        lineChart.getDescription().setEnabled(false);

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // enable dragging, disable scaling
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        // Dragging is allowed while scaling is off in both directions, so the user pans at a fixed
        // zoom.
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setBackgroundColor(Color.WHITE);

        // 底部X轴
        xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.color_666));
        xAxis.setGridColor(getResources().getColor(R.color.color_666));
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setGranularity(1f); // only intervals of 1

        //左侧Y轴
        leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //颜色透明
        leftAxis.setGridColor(getResources().getColor(R.color.transparent));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setTextColor(getResources().getColor(R.color.color_666));
        //右侧Y轴
        lineChart.getAxisRight().setEnabled(false);
        //图例
        Legend mLegend = lineChart.getLegend();
        mLegend.setEnabled(false);
    }


    private void initRadarState() {

        chart.getDescription().setEnabled(false);
        chart.setWebColor(Color.LTGRAY);
        chart.setWebLineWidth(1.5f);
        chart.setWebColorInner(getResources().getColor(R.color.color_666));
        chart.setWebLineWidthInner(1f);
        chart.setWebAlpha(100);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(13f);
        xAxis.setTextColor(getResources().getColor(R.color.main_color));
        YAxis yAxis = chart.getYAxis();
        yAxis.setDrawLabels(false);
        yAxis.setLabelCount(4, false);
        yAxis.setTextSize(10f);
        // Scores are measured from zero at the centre of the web rather than from the smallest
        // score.
        yAxis.setStartAtZero(true);
    }


    //绑定雷达图数据
    private void bindcompositeRadar() {
        List<String> axisList = new ArrayList<>();
        List<RadarEntry> entries = new ArrayList<>();
        List<RadarEntry> valueList = new ArrayList<>();

        for (int i = 0; i < axisArray.length; i++) {
            // The score is turned into text, parsed as a BigDecimal, printed again and read as a
            // float: a score of 85 becomes "85" and then 85.0f.
            String a = String.valueOf(new BigDecimal(String.valueOf(rdData.get(i)).toString()));

            // The area name is attached as the entry's data; the labels around the web come from
            // axisList through XAxisFormatter.
            RadarEntry dEntry = new RadarEntry(Float.valueOf(a), axisArray[i]);
            entries.add(dEntry);
            axisList.add(axisArray[i]);
        }

        chart.getXAxis().setValueFormatter(new XAxisFormatter(axisList));

        RadarDataSet set1 = new RadarDataSet(entries, "");
        // The outline is white with zero width, so the shape shows only as a green fill at alpha
        // 85 out of 255.
        set1.setColor(Color.parseColor("#ffffff"));
        set1.setFillColor(Color.parseColor("#14d089"));
        set1.setDrawFilled(true);
        set1.setFillAlpha(85);
        set1.setLineWidth(0f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        // Value text is switched off, so the size and colour set around this line do not show.
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);

        //图例
        Legend l = chart.getLegend();
        // The legend is on for a single set whose label is empty.
        l.setEnabled(true);

        chart.setData(data);
        // Redraws the radar chart with the new data.
        chart.invalidate();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks that arrive later meet the getView checks and return
        // early.
        unbinder.unbind();
    }

    private void getData() {

        // The student id is posted to BABY_ARCHIVE, and the reply is handled in onSuccess as raw
        // text.
        new HttpRequster((AppCompatActivity) getContext(), EduApplication.getContext()).post(Constant.URL.BABY_ARCHIVE, stuId, new HttpCallback<BabyArchiveBean>() {
            @Override
            public void onSuccessTrue(BabyArchiveBean result) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, final String result) throws JSONException {

                dismiss();

                // The reply is parsed before the host check, so a malformed reply throws
                // JSONException out of onSuccess even when the fragment is detached.
                final JSONObject jsonObject = new JSONObject(result);
                // getContext is null once the fragment is detached, and the reply is then dropped.
                final AppCompatActivity host = (AppCompatActivity) getContext();
                if (host == null) {
                    return;
                }
                host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be destroyed between posting and running, and setUI touches
                        // bound views.
                        if (getView() == null) {
                            return;
                        }

                        // Any other code leaves bean and the screen as they were.
                        if (jsonObject.optInt("code") == Constant.SUCCESS_CODE) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(result, BabyArchiveBean.class);
                            setUI();
                        }
                    }
                });
            }

            @Override
            public void dismiss() {

            }
        });
    }

    private void setUI() {

        // Posted again through handler, so the chart work runs as a separate message; the view
        // check is repeated inside for the same reason.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }

                // Both charts are configured before any data is bound; initChart must run before
                // setManyDatas because it assigns xAxis.
                initRadarState();
                initChart();

                //雷达图点击
                chart.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Node regions are recomputed from the chart's current layout on every
                        // touch event.
                        List<RadarPointBean> computePosition = RadarUtil.computePosition(chart);
                        //得到各个节点区域

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                x = event.getX();//记录按下事件时坐标
                                y = event.getY();
                                break;
                            // The hit test uses the point saved at ACTION_DOWN, not the release
                            // point, so a press that starts on a node still selects it wherever it
                            // ends; region i1 is taken to be entry i1 of personalScoreList.
                            case MotionEvent.ACTION_UP:
                                for (int i1 = 0; i1 < computePosition.size(); i1++) {// 判断按下位置落在哪个节点区域
                                    if (computePosition.get(i1).isIn(x, y)) {// 显示该区域的评价
                                        mfgr_trait.setText(axisArray[i1] + "  " + bean.getData().getPersonalScoreList().get(i1).getEvaluate());
                                        mfgr_desc.setText(bean.getData().getPersonalScoreList().get(i1).getDesc());
                                        return true;
                                    }
                                }
                                break;
                        }

                        // Returning false leaves the event to the chart's own handling; only a hit
                        // on ACTION_UP consumes it.
                        return false;
                    }
                });

                List<BabyArchiveBean.DataBean.PersonalScoreListBean> personalScoreList = bean.getData().getPersonalScoreList();

                List<String> temp = new ArrayList<>();
                rdData = new ArrayList<>();

                for (int i = 0; i < personalScoreList.size(); i++) {

                    temp.add(personalScoreList.get(i).getAreaName());
                    rdData.add(personalScoreList.get(i).getScore());
                }

                // Converted to an array for the indexed lookups in the touch listener and
                // bindcompositeRadar.
                axisArray = temp.toArray(new String[temp.size()]);

                // The first area is shown by default; with no scores the text views keep the text
                // from the layout.
                if (rdData.size() > 0) {
                    mfgr_trait.setText(axisArray[0] + "  " + bean.getData().getPersonalScoreList().get(0).getEvaluate());
                    mfgr_desc.setText(bean.getData().getPersonalScoreList().get(0).getDesc());
                }

                // 身高折线图


                List<BabyArchiveBean.DataBean.AvgLeightsBean> avgLeights = bean.getData().getAvgLeights();
                mheight = new ArrayList<>();

                for (int i = 0; i < avgLeights.size(); i++) {

                    // Each height is rounded half up to a whole number, so 101.5 becomes 102 and
                    // 101.4 becomes 101.
                    mheight.add(getInt(avgLeights.get(i).getHeight()));
                }

                // The later setManyDatas call replaces this data, so the chart ends up showing the
                // average line and the heights list.
                setManyDatas(mheight.size(), 2, mheight);

                List<BabyArchiveBean.DataBean.HeightsBean> heights = bean.getData().getHeights();
                avheight = new ArrayList<>();

                for (int i = 0; i < heights.size(); i++) {

                    avheight.add(getInt(heights.get(i).getHeight()));
                }

                // pageSize here is the count of heights, so a longer mheight line is cut to that
                // many points.
                setManyDatas(heights.size(), 2, avheight);

                // Runs last, after axisArray and rdData have been filled above.
                bindcompositeRadar();
            }
        });

    }

    private int getInt(float i) {

        // new BigDecimal takes the float's exact binary value before rounding half up, which
        // rounds ties away from zero: 170.5f gives 171 and -2.5f gives -3.
        String a = new BigDecimal(i).setScale(0, BigDecimal.ROUND_HALF_UP).toString();

        // Integer.parseInt throws NumberFormatException for a rounded value outside the int range.
        return Integer.parseInt(a);
    }

}
