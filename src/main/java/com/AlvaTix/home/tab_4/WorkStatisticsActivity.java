/*
 * Shows work statistics filtered four ways: period type, a period within that type, a creator
 * chosen from the user's subordinates, and a statistic type. Each filter label opens a
 * TypeSelectorDialog, or a date picker for the third period type. A choice stores an index in
 * item1Num to item4Num, updates the label, and calls getWorkStatistics, which turns those indexes
 * into the request. getSubordinate runs once at start to fill mData and item3List, and the creator
 * filter is offered only after mData is set. The reply fills the total, finished and unfinished
 * counts and a stacked column chart with one column per user.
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
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.response.PeopleSelect;
import com.AlvaTix.bean.response.WorkStatisticsBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AllUserParam;
import com.AlvaTix.param.WorkStatisticsParam;
import com.AlvaTix.utils.jsonUtis;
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

public class WorkStatisticsActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTv_work_statistics_timeType;
    private TextView mTv_work_statistics_time;
    private TextView mTv_work_statistics_createId;
    private TextView mTv_work_statistics_score;

    /**
     * Dialog choices for the period type; its index item1Num selects which period list or picker
     * the time label uses.
     */
    private List<String> item1List;
    private List<String> item2List_1;
    private List<String> item2List_2;
    /**
     * Creator names, appended in the same order as mData, so an index into this list also indexes
     * mData.
     */
    List<String> item3List = new ArrayList<>();
    private List<String> item4List;

    /**
     * Index of the period type. getWorkStatistics maps 0, 1 and 2 to timeType 3, 2 and 1.
     */
    private int item1Num = 0;
    /**
     * For period types 0 and 1, an index into the month or week list. For type 2, any value other
     * than -1 only marks that responseTime holds a picked day.
     */
    private int item2Num = -1;
    /**
     * -1 sends no createId, which matches the initial "all" label; otherwise it indexes both
     * item3List and mData.
     */
    private int item3Num = -1;
    /**
     * Statistic-type index; it is sent as item4Num+1, so index 0 becomes statisticsType 1.
     */
    private int item4Num = 0;
    /**
     * Local midnight of the day picked for period type 2, sent only after item2Num leaves -1.
     */
    private long responseTime;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    List<PeopleSelect.DataEntity> mData;
    TextView mTv_work_statistics_total;
    TextView mTv_work_statistics_ok;
    TextView mTv_work_statistics_error;
    private BarData mBarData;
    ColumnChartView mBar_work_statistics;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mCalendar = Calendar.getInstance();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        mTv_work_statistics_timeType = findView(R.id.tv_work_statistics_timeType);
        mTv_work_statistics_time = findView(R.id.tv_work_statistics_time);
        mTv_work_statistics_createId = findView(R.id.tv_work_statistics_createId);
        mTv_work_statistics_score = findView(R.id.tv_work_statistics_score);
        mTv_work_statistics_total = findView(R.id.tv_work_statistics_total);
        mTv_work_statistics_ok = findView(R.id.tv_work_statistics_ok);
        mTv_work_statistics_error = findView(R.id.tv_work_statistics_error);

        mBar_work_statistics = findView(R.id.bar_work_statistics);

        // Each list comes from a string-array resource; Arrays.asList gives fixed-size lists, and
        // they are only read here.
        item1List = Arrays.asList(getResources().getStringArray(R.array.statistics_time_type));
        item2List_1 = Arrays.asList(getResources().getStringArray(R.array.statistics_month_number));
        item2List_2 = Arrays.asList(getResources().getStringArray(R.array.statistics_week_number));
        item4List = Arrays.asList(getResources().getStringArray(R.array.work_type));

        mTv_work_statistics_timeType.setText(item1List.get(item1Num));
        mTv_work_statistics_time.setText(getResources().getString(R.string.type_all));
        mTv_work_statistics_createId.setText(getResources().getString(R.string.type_all));
        mTv_work_statistics_score.setText(item4List.get(item4Num));

        mTv_work_statistics_timeType.setOnClickListener(this);
        mTv_work_statistics_time.setOnClickListener(this);
        mTv_work_statistics_createId.setOnClickListener(this);
        mTv_work_statistics_score.setOnClickListener(this);

        // Both requests start together; the statistics request does not wait for subordinates,
        // because item3Num starts at -1 and no createId is needed.
        getSubordinate();
        getWorkStatistics();
    }

    private void initTopBar() {
        TopBarView mTopBar = findViewById(R.id.topBar);
        mTopBar.setLeftListener(() -> finish());
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_work_statistics_timeType:
                TypeSelectorDialog typeDialog1=new TypeSelectorDialog(this,item1List,item1Num);
                typeDialog1.setCanceledOnTouchOutside(false);
                typeDialog1.show();
                typeDialog1.setDialogTypeSelectorListener(type -> {
                    typeDialog1.dismiss();
                    // The period is reset because month and week indexes from one type would be
                    // wrong under another.
                    item1Num=type;
                    mTv_work_statistics_timeType.setText(item1List.get(item1Num));
                    mTv_work_statistics_time.setText(getResources().getString(R.string.type_all));
                    // -1 matches the "全部" label: no period is sent until one is picked.
                    item2Num = -1;
                    getWorkStatistics();
                });
                break;
            case R.id.tv_work_statistics_time:
                if (item1Num==0){
                    // The dialog preselects the first entry while nothing is chosen; item2Num
                    // stays -1 until a period is picked.
                    int selectedTime = item2Num;
                    if (selectedTime==-1){
                        selectedTime=0;
                    }
                    TypeSelectorDialog typeDialog2=new TypeSelectorDialog(this,item2List_1,selectedTime);
                    typeDialog2.setCanceledOnTouchOutside(false);
                    typeDialog2.show();
                    typeDialog2.setDialogTypeSelectorListener(type -> {
                        typeDialog2.dismiss();
                        item2Num=type;
                        mTv_work_statistics_time.setText(item2List_1.get(item2Num));
                        getWorkStatistics();
                    });
                }else if (item1Num==1){
                    int selectedTime = item2Num;
                    if (selectedTime==-1){
                        selectedTime=0;
                    }
                    TypeSelectorDialog typeDialog2=new TypeSelectorDialog(this,item2List_2,selectedTime);
                    typeDialog2.setCanceledOnTouchOutside(false);
                    typeDialog2.show();
                    typeDialog2.setDialogTypeSelectorListener(type -> {
                        typeDialog2.dismiss();
                        item2Num=type;
                        mTv_work_statistics_time.setText(item2List_2.get(item2Num));
                        getWorkStatistics();
                    });
                }else {
                    // Period type 2 picks a single day instead of a list entry; the picker opens
                    // on the day captured in mCalendar at start.
                    new DatePickerDialog(WorkStatisticsActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, (view, year, month, dayOfMonth) -> {
                        try {
                            // Month is zero-based from the picker, hence +1. Parsing yields local
                            // midnight of that day.
                            responseTime = mSimpleDateFormat.parse(year + "-" + (month+1) + "-" + dayOfMonth).getTime();
                            // Setting item2Num to 0 is what makes getWorkStatistics send
                            // responseTime for period type 2.
                            item2Num = 0;
                            mTv_work_statistics_time.setText(year + "-" + (month+1) + "-" + dayOfMonth);
                            getWorkStatistics();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }

                break;
            case R.id.tv_work_statistics_createId:
                // mData is null until getSubordinate succeeds, so the creator dialog cannot open
                // before item3List has been filled.
                if(mData != null){
                    int selectedCreator = item3Num;
                    if (selectedCreator==-1){
                        selectedCreator=0;
                    }
                    TypeSelectorDialog typeDialog3=new TypeSelectorDialog(this,item3List,selectedCreator);
                    typeDialog3.setCanceledOnTouchOutside(false);
                    typeDialog3.show();
                    typeDialog3.setDialogTypeSelectorListener(type -> {
                        typeDialog3.dismiss();
                        item3Num=type;
                        mTv_work_statistics_createId.setText(item3List.get(item3Num));
                        getWorkStatistics();
                    });
                }else{
                    ToastUtils.toastShort("服务器错误");
                }
                break;
            case R.id.tv_work_statistics_score:
                TypeSelectorDialog typeDialog4=new TypeSelectorDialog(this,item4List,item4Num);
                typeDialog4.setCanceledOnTouchOutside(false);
                typeDialog4.show();
                typeDialog4.setDialogTypeSelectorListener(type -> {
                    typeDialog4.dismiss();
                    item4Num=type;
                    mTv_work_statistics_score.setText(item4List.get(item4Num));
                    getWorkStatistics();
                });
                break;
        }
    }

    /**
     * 获取自己下属
     */
    private void getSubordinate() {
        // Query scope 0 is sent unchanged. Each returned user's name goes into item3List and the
        // user into mData, keeping the indexes aligned.
        showLoading();
        AllUserParam allUserParam = new AllUserParam();
        allUserParam.setQueryScope(0);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GETALLUSER, allUserParam, new HttpCallback<PeopleSelect>() {
            @Override
            public void onSuccess(AppCompatActivity context, String path, String json) {
                dismiss();
                // Parsing happens on the callback thread; only field and UI updates are posted to
                // the UI thread.
                PeopleSelect peopleSelect = new Gson().fromJson(json, PeopleSelect.class);
                runOnUiThread(() -> {
                    if (peopleSelect.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(peopleSelect.getMsg());
                    } else {
                        mData = peopleSelect.getData();
                        // Items are appended without clearing; this works because getSubordinate
                        // is called only from onProcessor.
                        for (PeopleSelect.DataEntity dataEntity : mData) {
                            item3List.add(dataEntity.getUserName());
                        }
                    }
                });
            }

            @Override
            public void onSuccessTrue(PeopleSelect peopleSelect) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    private void getWorkStatistics(){
        showLoading();
        WorkStatisticsParam workStatisticsParam=new WorkStatisticsParam();
        switch (item1Num){
            case 0:
                workStatisticsParam.setTimeType(3);
                // Example: item1Num 0 and item2Num 2 send timeType 3 and time 3. With item2Num -1,
                // no time is set, matching the "all" label.
                if (item2Num!=-1){
                    workStatisticsParam.setTime(item2Num+1);
                }
                break;
            case 1:
                workStatisticsParam.setTimeType(2);
                if (item2Num!=-1){
                    workStatisticsParam.setTime(item2Num+1);
                }
                break;
            case 2:
                workStatisticsParam.setTimeType(1);
                if (item2Num!=-1){
                    // Example: item1Num 2 after a pick sends timeType 1 and the picked day's
                    // midnight milliseconds.
                    workStatisticsParam.setTime(responseTime);
                }
                break;
        }

        if (item3Num!=-1){
            // Safe to index mData here only because item3Num is set from the dialog, which opens
            // only when mData exists.
            workStatisticsParam.setCreateId(mData.get(item3Num).getId());
        }

        workStatisticsParam.setStatisticsType(item4Num+1);
        // Logs the outgoing request body as JSON at error level.
        Log.e("--------", "----------createTime" + jsonUtis.beanToJson(workStatisticsParam));
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_WORK_STATISTICS, workStatisticsParam, new HttpCallback<WorkStatisticsBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String path, String json) {
                dismiss();
                WorkStatisticsBean mWorkStatisticsBean = new Gson().fromJson(json, WorkStatisticsBean.class);
                Logger.json(json);
                runOnUiThread(() -> {
                    if (mWorkStatisticsBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(mWorkStatisticsBean.getMsg());
                    } else {
                        WorkStatisticsBean.DataEntity dataEntity = mWorkStatisticsBean.getData();
                        if (dataEntity != null) {
                            mTv_work_statistics_total.setText(dataEntity.getTotalCnt() + "");
                            mTv_work_statistics_ok.setText(dataEntity.getFinishCnt() + "");
                            // Unfinished equals total minus finished; for example, 12 and 9 show
                            // 3.
                            mTv_work_statistics_error.setText((dataEntity.getTotalCnt() - dataEntity.getFinishCnt()) + "");
                            List<WorkStatisticsBean.DataEntity.ListEntity> mList = dataEntity.getList();
                            final List<AxisValue> xValues = new ArrayList<AxisValue>();
                            List<Column> columns = new ArrayList<>();
                            // Each user becomes one column with two stacked parts: finished in
                            // main_color and unfinished in Orange, each labelled with its count.
                            // For example, total 10 and finished 7 give parts of 7 and 3. X-axis
                            // value i carries that user's name.
                            for (int i = 0; i < mList.size(); i++) {
                                List<SubcolumnValue> values = new ArrayList<>();
                                values.add(new SubcolumnValue(Float.parseFloat(Float.valueOf(mList.get(i).getFinishCnt()) + ""), EduApplication.getContext().getResources().getColor(R.color.main_color)).setLabel(Integer.valueOf(mList.get(i).getFinishCnt()) + ""));
                                values.add(new SubcolumnValue(Float.parseFloat(Float.valueOf(mList.get(i).getTotalCnt() - mList.get(i).getFinishCnt()) + ""), EduApplication.getContext().getResources().getColor(R.color.Orange)).setLabel((mList.get(i).getTotalCnt() - mList.get(i).getFinishCnt()) + ""));
                                xValues.add(new AxisValue(i).setLabel(mList.get(i).getUserName() + ""));
                                columns.add(new Column(values).setHasLabels(true));
                            }

                            // pad the chart with empty columns so that at least 7 are shown
                            if (columns.size() < 7) {
                                int x = 7 - columns.size();
                                for (int i = 0; i < x; i++) {
                                    List<SubcolumnValue> values = new ArrayList<>();
                                    columns.add(new Column(values).setHasLabels(false));
                                }
                            }


                            ColumnChartData columnChartData = new ColumnChartData(columns);
                            // Stacking puts the unfinished part on top of the finished part, so
                            // the column height equals the user's total.
                            columnChartData.setStacked(true);
                            Axis mAxisX = new Axis(xValues).setHasLines(false).setLineColor(EduApplication.getContext().getResources().getColor(R.color.half_dark_green)).setTextColor(EduApplication.getContext().getResources().getColor(R.color.dark_green));
                            columnChartData.setAxisXBottom(mAxisX);

                            Axis mAxisY = new Axis()
                                    .setHasLines(true)
                                    .setLineColor(getResources().getColor(R.color.half_dark_green))
                                    .setTextColor(EduApplication.getContext().getResources().getColor(R.color.dark_green));
                            columnChartData.setAxisYLeft(mAxisY);


                            mBar_work_statistics.setColumnChartData(columnChartData);
                            mBar_work_statistics.setValueSelectionEnabled(true);

                            // Only horizontal zoom is enabled, so the y scale stays fixed while
                            // many columns can be scrolled sideways.
                            mBar_work_statistics.getTouchHandler().setChartZoomer(new ChartZoomer(EduApplication.getContext(), ZoomType.HORIZONTAL));
                            mBar_work_statistics.setZoomType(ZoomType.HORIZONTAL);

                            if (mList.size() > 7) {
                                // For more than seven users, a fixed starting viewport is set
                                // through the zoomer instead of fitting every column at once.
                                mBar_work_statistics.getTouchHandler().getChartZoomer().setCurrentViewport(mBar_work_statistics.getTouchHandler().getComputator(), -0.5f, 677f, 6.434284761905712f, 0f);
                            }


                        } else {
                            // Null data zeroes the three counters, but the chart keeps whatever
                            // was drawn last.
                            mTv_work_statistics_total.setText("0");
                            mTv_work_statistics_ok.setText("0");
                            mTv_work_statistics_error.setText("0");
                        }
                    }
                });
            }

            @Override
            public void onSuccessTrue(WorkStatisticsBean workStatisticsBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }



    @Override
    public int setContentView() {
        return R.layout.activity_work_statistics;
    }
}
