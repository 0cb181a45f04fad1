/*
 * Shows a student's growth profile. It fetches the profile for the student id passed in the
 * arguments, then draws a radar chart of per-area scores, two column charts that compare the
 * child's height and weight with averages over time, and a list of area scores. onCreateView binds
 * the views, registers with EventBus and starts the first fetch. A FreshGrowEvent repeats the
 * fetch, and onDestroyView undoes the registration and the bindings. The parsed response is kept
 * in bean, which every chart builder reads, so setUI runs them only after a successful response.
 */
package com.AlvaTix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ArtAdapter;
import com.AlvaTix.bean.BabyArchiveBean;
import com.AlvaTix.bean.FreshGrowEvent;
import com.AlvaTix.bean.RaderBean;
import com.AlvaTix.bean.StudentGrowProfileBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.MyRadarChartView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ChartZoomer;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成长记录：雷达图、身高体重柱状图及各领域评分列表
 */
public class GrowRecord2Fragment extends Fragment {

    @BindView(R.id.radarchart)
    MyRadarChartView chart;

    @BindView(R.id.chart_height)
    ColumnChartView barChartHeight;
    @BindView(R.id.chart_weight)
    ColumnChartView barChartWeight;
    private String[] axisArray = {"健康", "语言", "科学", "艺术", "社会"};

    /**
     * Score entries from the latest response; setStarts fills it so the radar's data, vertex count
     * and descriptions all come from the same list.
     */
    private List<StudentGrowProfileBean.ProfileBean.PersonalScoreListBean> list;

    private float x;
    private float y;
    private Typeface tfLight;
    private Typeface tfRegular;
    /**
     * Student id read from the fragment arguments and sent with every fetch.
     */
    private String stuId;
    private RecyclerView recyclerView;
    /**
     * Latest parsed profile; null until the first successful response and replaced on each
     * refresh.
     */
    private StudentGrowProfileBean bean;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; the bound chart fields are
     * usable only between those two calls.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must carry a "studentId" entry; if the fragment has no arguments bundle at
        // all, this line throws.
        stuId = getArguments().getString("studentId");
        // Inflated without a parent, so no layout params from the container are applied.
        View view = View.inflate(getContext(), R.layout.fragment_grow_record, null);
        unbinder = ButterKnife.bind(this, view);
        tfLight = Typeface.createFromAsset(getResources().getAssets(), "OpenSans-Light.ttf");
        tfRegular = Typeface.createFromAsset(getResources().getAssets(), "OpenSans-Regular.ttf");
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

        // Paired with the unregister in onDestroyView, so refresh events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        getData();
        return view;
    }

    /**
     * Delivered on the main thread; each event triggers a full re-fetch and redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FreshGrowEvent event) {
        getData();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration from onCreateView; without it the bus would keep a reference to
        // this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * 请求服务器，获取数据
     */
    public void getData() {
        // The fragment's context is cast to AppCompatActivity, so the host activity must be one.
        HttpRequster httpRequster = new HttpRequster((AppCompatActivity) getContext(), EduApplication.getContext());

        httpRequster.post(Constant.URL.BABY_ARCHIVE, stuId, new HttpCallback<BabyArchiveBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String s, final String result) throws JSONException {
                dismiss();
                final JSONObject jsonObject = new JSONObject(result);
                // The fragment may be detached while the request runs; getContext() then returns
                // null and the response is dropped.
                final AppCompatActivity host = (AppCompatActivity) GrowRecord2Fragment.this.getContext();
                if (host == null) {
                    return;
                }
                // Parsing and chart building are posted to the UI thread because setUI changes
                // views.
                host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again after the hop, since the view can be destroyed in between;
                        // a response whose code differs from SUCCESS_CODE leaves the charts
                        // unchanged.
                        if (GrowRecord2Fragment.this.getView() != null && jsonObject.optInt("code") == Constant.SUCCESS_CODE) {
                            Gson gson = new Gson();
                            // The full response text is mapped to the profile bean, whose data
                            // part holds the scores, the heights, the weights and their averages.
                            bean = gson.fromJson(result, StudentGrowProfileBean.class);
                            setUI();
                        }
                    }
                });
            }

            @Override
            public void onSuccessTrue(BabyArchiveBean babyArchiveBean) {

            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * 设置控件的样式和数据
     */
    private void setUI() {
        // Each builder reads bean on its own, and only setStarts stores anything in a field
        // (list).
        setStarts();
        setBarChartHeight();
        setBarChartWeight();
        setart();
    }

    /**
     * 各领域评分列表
     */
    private void setart() {
        // One adapter row per area, built from the same score list the radar chart uses.
        List<StudentGrowProfileBean.ProfileBean.PersonalScoreListBean> list = bean.getData().getPersonalScoreList();
        ArtAdapter adapter = new ArtAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    //*********************    柱状图的样式设置   ***************************

    private void setBarChartHeight() {
        List<StudentGrowProfileBean.ProfileBean.HeightsBean> heights = bean.getData().getHeights();
        List<StudentGrowProfileBean.ProfileBean.AvgLeightsBean> avgLeights = bean.getData().getAvgLeights();
        // columns is a list of column
        List<AxisValue> axisValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        // One column per measurement: the child's height in dark green beside the average at the
        // same index in gray, each labelled with its value, with the measurement time as the
        // x-axis label. avgLeights must have at least as many entries as heights.
        for (int i = 0; i < heights.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(Float.valueOf(heights.get(i).getHeight() + ""), EduApplication.getContext().getResources().getColor(R.color.half_dark_green)).setLabel(Float.valueOf(heights.get(i).getHeight()) + ""));
            values.add(new SubcolumnValue(Float.valueOf(avgLeights.get(i).getHeight() + ""), EduApplication.getContext().getResources().getColor(R.color.half_gray)).setLabel(Float.valueOf(avgLeights.get(i).getHeight()) + ""));
            axisValues.add(new AxisValue(i).setLabel(heights.get(i).getTime() + ""));
            columns.add(new Column(values).setHasLabels(true));
        }
        // With no measurements, one transparent column of two subcolumns with value 150 and an
        // empty axis label is added, so the chart gets a non-empty column list but nothing
        // visible.
        if (columns.size() == 0) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(150, EduApplication.getContext().getResources().getColor(R.color.transparent)).setLabel("0"));
            values.add(new SubcolumnValue(150, EduApplication.getContext().getResources().getColor(R.color.transparent)).setLabel("0"));
            axisValues.add(new AxisValue(0).setLabel(""));
            columns.add(new Column(values).setHasLabels(true));
        }
        // Pads with empty, unlabelled columns up to four; for example, two measurements give two
        // real columns plus two empty ones.
        if (columns.size() < 4) {
            int len = 4 - columns.size();
            for (int i = 0; i < len; i++) {
                List<SubcolumnValue> values = new ArrayList<>();
                columns.add(new Column(values).setHasLabels(false));
            }
        }
        ColumnChartData data = new ColumnChartData(columns); // generate data


        //****    x Y轴的样式

        data.setAxisXBottom(new Axis(axisValues).setHasLines(false).setLineColor(EduApplication.getContext().getResources().getColor(R.color.half_dark_green)).setTextColor(EduApplication.getContext().getResources().getColor(R.color.dark_green)));
        data.setAxisYLeft(new Axis().setHasLines(true).setLineColor(getContext().getResources().getColor(R.color.half_dark_green)).setTextColor(EduApplication.getContext().getResources().getColor(R.color.dark_green)));


        barChartHeight.setColumnChartData(data);

        barChartHeight.setValueSelectionEnabled(true);

        // Both the zoomer and the zoom type are horizontal, so only the time axis zooms and
        // scrolls.
        barChartHeight.getTouchHandler().setChartZoomer(new ChartZoomer(EduApplication.getContext(), ZoomType.HORIZONTAL));
        barChartHeight.setZoomType(ZoomType.HORIZONTAL);

        // Initial viewport: x from -0.5 to 2.7 and y from 0 to 112, so about three columns show at
        // first and the rest are reached by scrolling.
        barChartHeight.getTouchHandler().getChartZoomer().setCurrentViewport(barChartHeight.getTouchHandler().getComputator(), (float) -0.5, (float) 112.00, (float) 2.7, 0);
    }

    /**
     * Built the same way as setBarChartHeight but from weights and their averages; the empty-data
     * column uses 70 and gives its subcolumns no label text.
     */
    private void setBarChartWeight() {
        List<StudentGrowProfileBean.ProfileBean.WeightsBean> weights = bean.getData().getWeights();
        List<StudentGrowProfileBean.ProfileBean.AvgWeightsBean> avgWeights = bean.getData().getAvgWeights();
        // columns is a list of column
        List<AxisValue> axisValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < weights.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(Float.valueOf(weights.get(i).getWeight() + ""), EduApplication.getContext().getResources().getColor(R.color.half_dark_green)).setLabel(Float.valueOf(weights.get(i).getWeight()) + ""));
            values.add(new SubcolumnValue(Float.valueOf(avgWeights.get(i).getWeight() + ""), EduApplication.getContext().getResources().getColor(R.color.half_gray)).setLabel(Float.valueOf(avgWeights.get(i).getWeight()) + ""));
            axisValues.add(new AxisValue(i).setLabel(weights.get(i).getTime() + ""));
            columns.add(new Column(values).setHasLabels(true));
        }
        if (columns.size() == 0) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(70, EduApplication.getContext().getResources().getColor(R.color.transparent)));
            values.add(new SubcolumnValue(70, EduApplication.getContext().getResources().getColor(R.color.transparent)));
            axisValues.add(new AxisValue(0).setLabel(""));
            columns.add(new Column(values).setHasLabels(true));
        }
        if (columns.size() < 4) {
            int len = 4 - columns.size();
            for (int i = 0; i < len; i++) {
                List<SubcolumnValue> values = new ArrayList<>();
                columns.add(new Column(values).setHasLabels(false));
            }
        }
        ColumnChartData data = new ColumnChartData(columns); // generate data


        //****    x Y轴的样式

        data.setAxisXBottom(new Axis(axisValues).setHasLines(false).setLineColor(EduApplication.getContext().getResources().getColor(R.color.half_dark_green)).setTextColor(EduApplication.getContext().getResources().getColor(R.color.dark_green)));
        data.setAxisYLeft(new Axis().setHasLines(true).setLineColor(getContext().getResources().getColor(R.color.half_dark_green)).setTextColor(EduApplication.getContext().getResources().getColor(R.color.dark_green)));


        barChartWeight.setColumnChartData(data);

        barChartWeight.setValueSelectionEnabled(true);

        barChartWeight.getTouchHandler().setChartZoomer(new ChartZoomer(EduApplication.getContext(), ZoomType.HORIZONTAL));
        barChartWeight.setZoomType(ZoomType.HORIZONTAL);

        // Uses the same initial viewport as the height chart, including the 0 to 112 vertical
        // range.
        barChartWeight.getTouchHandler().getChartZoomer().setCurrentViewport(barChartWeight.getTouchHandler().getComputator(), (float) -0.5, (float) 112.00, (float) 2.7, 0);
    }


    //*********************    蜘蛛图的样式设置   ********************************
    private void setStarts() {

        List<Float> dataList = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();

        list = bean.getData().getPersonalScoreList();
        for (int i = 0; i < list.size(); i++) {
            // Scores are divided by 100 for the radar; for example, 85 becomes 0.85.
            dataList.add(Float.valueOf(list.get(i).getScore() / 100f));
            descriptions.add(list.get(i).getAreaName());
        }

        chart.setCanClickAnimation(true);
        chart.setDatas(dataList);
        // One polygon vertex per area, so the vertex count matches the number of data values and
        // descriptions.
        chart.setPolygonNumbers(list.size());
        chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event is checked, and only once the chart holds computed
                // vertex points.
                if (event.getAction() == MotionEvent.ACTION_UP && chart.getList().size() > 0) {
                    float x = event.getX();
                    float y = event.getY();

                    // 查找触点附近的顶点
                    for (int i = 0; i < chart.getList().size(); i++) {
                        // A vertex counts as hit when the touch lies within 50 of it on both the x
                        // and the y axis.
                        if (Math.abs(((RaderBean) chart.getList().get(i)).getX() - x) < 50 && Math.abs(Math.abs(((RaderBean) chart.getList().get(i)).getY() - y)) < 50) {
                            break;
                        }
                    }
                }
                // Returning true consumes every touch on the chart, including down and move
                // events, so none of them pass to other handlers.
                return true;
            }
        });
        // Labels are the area names, in the same order as the scores.
        chart.setDescriptions(descriptions);
    }

}
