/*
 * Fills a ListView where each row holds one grade's lecture statistics: a title and a hellocharts
 * column chart with one bar per person's lecture count. getView rebuilds the chart data on every
 * call, pads it to eight columns and allows horizontal zoom only. Rows with fewer than two entries
 * hide the chart. Colours come from application resources through EduApplication, so the adapter
 * holds no Context of its own.
 */
package com.AlvaTix.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.response.LectureStatisticsBean;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.widget.MyColumnChartView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ChartZoomer;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;

/**
 * 听课统计的adapter
 */

public class ClassStatisticsAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<LectureStatisticsBean.DataEntity.ListEntity> adapterList;
    private YAxis                                             leftAxis;
    private YAxis                                             rightAxis;
    private XAxis                                             xAxis;

    public ClassStatisticsAdapter(List<LectureStatisticsBean.DataEntity.ListEntity> adapterList) {

        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LectureStatisticsBean.DataEntity.ListEntity listEntity = adapterList.get(position);
        CommonViewHolder commonViewHolder = CommonViewHolder.createCVH(convertView, R.layout.item_class_statistics, parent);
        commonViewHolder.getTv(R.id.tv_item_class_statistic_title).setText(listEntity.getGradeText() + "的听课统计");

        MyColumnChartView chart = (MyColumnChartView) commonViewHolder.getView(R.id.bar_chart);

        // Zero or one entries hide the chart. getList() must not be null, since size() is called
        // on it directly.
        if (listEntity.getList().size() > 1) {

        chart.setVisibility(View.VISIBLE);
        List<AxisValue> xAxisValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();

        List<LectureStatisticsBean.DataEntity.ListEntity.Entity> entityList = new ArrayList<>();

        entityList.addAll(listEntity.getList());

        for (int x = 0; x < entityList.size(); x++) {
            List<SubcolumnValue> values = new ArrayList<>();
            // This loop runs once, so each column has exactly one subcolumn. Its value is the
            // lecture count parsed from its string form (5 becomes 5.0f), and the same text is the
            // bar's label.
            for (int y = 0; y < 1; y++) {
                SubcolumnValue value = new SubcolumnValue(Float.parseFloat(entityList.get(x).getLectureCount() + ""), EduApplication.getContext().getResources().getColor(R.color.main_color)).setLabel(entityList.get(x).getLectureCount() + "");

                values.add(value);
            }
            // X-axis value x lines up with column x and carries the user name.
            AxisValue xAxisValue = new AxisValue(x).setLabel(entityList.get(x).getUserName());

            xAxisValues.add(xAxisValue);

            Column column = new Column(values).setHasLabels(true);
            columns.add(column);
        }
        // pad with empty columns so the chart always shows at least 8
        if (columns.size() < 8) {
            // With 3 entries, missing is 5, so five empty, unlabelled columns follow the real
            // ones; with 8 or more entries nothing is added. Axis values are not padded, so the
            // extra columns have no x labels.
            int missing = 8 - columns.size();
            for (int x = 0; x < missing; x++) {
                List<SubcolumnValue> values = new ArrayList<>();
                Column column = new Column(values).setHasLabels(false);
                columns.add(column);
            }
        }

        ColumnChartData data = new ColumnChartData(columns);
        data.setAxisXBottom(new Axis(xAxisValues).setHasLines(false).setLineColor(EduApplication.getContext().getResources().getColor(R.color.main_color)).setTextColor(EduApplication.getContext().getResources().getColor(R.color.main_color)));
        // No left Y axis is drawn; only the bottom axis carries labels.
        data.setAxisYLeft(null);

        chart.setColumnChartData(data);
        chart.setValueSelectionEnabled(true);
        // A new horizontal zoomer is installed on every bind, replacing whatever the reused chart
        // view had.
        chart.getTouchHandler().setChartZoomer(new ChartZoomer(EduApplication.getContext(), ZoomType.HORIZONTAL));
        chart.setZoomType(ZoomType.HORIZONTAL);
        // The fixed starting viewport is set only when there are more than 8 real entries; at 8 or
        // fewer it is left as the chart sets it.
        if (entityList.size() > 8) {

            chart.getTouchHandler().getChartZoomer().setCurrentViewport(chart.getTouchHandler().getComputator(), -0.5f, 1f, 7.411491f, 0.0f);
        }
    } else {
            // Hiding the chart here keeps a reused row from showing a chart built for an earlier
            // grade.
            chart.setVisibility(View.GONE);
        }

        return commonViewHolder.convertView;
    }


    private class ValueTouchListener implements ColumnChartOnValueSelectListener {

        @Override
        public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
        }

        @Override
        public void onValueDeselected() {

        }

    }
}
