/*
 * Shows attendance statistics for a chosen term, month and class: expected and present head
 * counts, counts per leave type, and a column chart of per-item present counts. Startup runs a
 * chain of requests. onProcessor picks the current month and calls getClassList. Its success
 * builds the class choices and calls getAllDate, whose success builds term labels, selects the
 * first term and calls attnStaticTotal. The three selection dialogs write the shared indices
 * timeNum, monthNum and classNum (the term dialog also sets term and termNum), then call
 * attnStaticTotal again, which reads all of them to build its request. Each network callback
 * touches views only inside runOnUiThread.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.CommonTermBean;
import com.AlvaTix.bean.response.AttnStaticTotalBean;
import com.AlvaTix.bean.response.AttnStaticTotalParam;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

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

/**
 * 考勤统计
 */
public class AttendanceStatisticsActivity extends BaseActivity implements View.OnClickListener {

    /*** term学期 */
    private int term;
    /*** termNum学期位置 */
    private int termNum;
    /*** 学期选择 */
    private TextView mTv_attendance_statistics_item1;
    /**
     * Last parsed term response; its data list is the source of dateList and of the default term
     * and termNum.
     */
    private CommonTermBean bean;
    /*** 学期集合 */
    private List<String> dateList;
    /*** 月份选择 */
    private TextView mTv_attendance_statistics_item2;
    /**
     * Index of the selected entry in dateList, passed to the dialog as the preselected row; it
     * starts at 0, matching the first term that getAllDate selects by default.
     */
    private int timeNum = 0;
    /*** 班级选择 */
    TextView mTv_attendance_statistics_item3;
    /*** 考勤人数/实到人数 */
    TextView mTv_attendance_statistics_item4;
    /*** 事假 */
    TextView mTv_attendance_statistics_item5;
    /*** 病假 */
    TextView mTv_attendance_statistics_item6;
    /*** 其他 */
    TextView mTv_attendance_statistics_item7;
    /*** 班级集合 */
    List<String> classItemList;
    /**
     * Index into classItemList: 0 is the leading all-classes entry, and any k above 0 maps to
     * mData.get(k - 1) in attnStaticTotal.
     */
    int classNum = 0; //班级位置
    /*** 考勤条状统计图 */
    ColumnChartView mBarChart_attendance_statistics;
    /*** 班级数据 */
    List<ClassList.DataEntity> mData;
    /**
     * Zero-based month as returned by Calendar.MONTH; it indexes monList directly and is sent plus
     * one as the request month.
     */
    private int monthNum = 0; //月份位置
    /*** 月份集合 */
    private List<String> monList = new ArrayList<>();
    private int flag = 0;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //第二条消息到达时获取考勤统计
                case 0:
                case 1:
                    if (flag == 1) {
                        attnStaticTotal();
                        break;
                    }
                    flag++;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // The month labels are read by index with Calendar.MONTH (0 to 11), so the string array
        // needs at least twelve entries; Arrays.asList gives a fixed-size list, which is only read
        // here.
        monList = Arrays.asList(getResources().getStringArray(R.array.statistics_month_number));
        //控件初始化
        mTv_attendance_statistics_item1 = findView(R.id.tv_attendance_statistics_item1);
        mTv_attendance_statistics_item2 = findView(R.id.tv_attendance_statistics_item2);
        mTv_attendance_statistics_item3 = findView(R.id.tv_attendance_statistics_item3);
        mTv_attendance_statistics_item4 = findView(R.id.tv_attendance_statistics_item4);
        mTv_attendance_statistics_item5 = findView(R.id.tv_attendance_statistics_item5);
        mTv_attendance_statistics_item6 = findView(R.id.tv_attendance_statistics_item6);
        mTv_attendance_statistics_item7 = findView(R.id.tv_attendance_statistics_item7);
        mBarChart_attendance_statistics = findView(R.id.barChart_attendance_statistics);
        //点击事件
        mTv_attendance_statistics_item1.setOnClickListener(this);
        mTv_attendance_statistics_item2.setOnClickListener(this);
        mTv_attendance_statistics_item3.setOnClickListener(this);

        //获取当前月份
        Calendar c = Calendar.getInstance();
        // For example, in the fifth month Calendar.MONTH is 4, so monList.get(4) is shown and 5 is
        // later sent as the month.
        monthNum = c.get(Calendar.MONTH);
        mTv_attendance_statistics_item2.setText(monList.get(monthNum));
        //获取班级数据
        getClassList();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_attendance_statistics;
    }

    @Override
    public void onClick(View v) {
        // Each case opens a TypeSelectorDialog on one list with the current index preselected; its
        // listener stores the chosen index, updates the label and requests the statistics again.
        switch (v.getId()) {
            //选择时间
            case R.id.tv_attendance_statistics_item1:
                // The term list exists only after getAllDate succeeds; before that, or when the
                // server returns no terms, a tap does nothing.
                if (dateList == null || dateList.isEmpty()) {
                    break;
                }
                final TypeSelectorDialog dialog = new TypeSelectorDialog(this, dateList, timeNum);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setDialogTypeSelectorListener(type -> {
                    dialog.dismiss();
                    timeNum = type;
                    mTv_attendance_statistics_item1.setText(dateList.get(timeNum));
                    // Recovers year and term number from the label built in getAllDate: for a
                    // label Y年第N学期, splitting on 年第 gives Y and N学期, and splitting the second part
                    // on 学期 leaves N, so term becomes Y and termNum becomes N.
                    String[] st = dateList.get(timeNum).split("年第");
                    String[] stt = st[1].split("学期");
                    termNum = Integer.valueOf(stt[0]);
                    term = Integer.valueOf(st[0]);
                    attnStaticTotal();
                });
                break;
            //选择月份
            case R.id.tv_attendance_statistics_item2:
                // The month list is filled in onProcessor, so this dialog needs no guard.
                final TypeSelectorDialog dialogMon = new TypeSelectorDialog(this, monList, monthNum);
                dialogMon.setCanceledOnTouchOutside(false);
                dialogMon.show();
                dialogMon.setDialogTypeSelectorListener(type -> {
                    dialogMon.dismiss();
                    monthNum = type;
                    mTv_attendance_statistics_item2.setText(monList.get(monthNum));
                    attnStaticTotal();
                });
                break;
            //选择班级
            case R.id.tv_attendance_statistics_item3:
                // classItemList is filled by getClassList; the chosen row becomes classNum, and
                // attnStaticTotal handles its offset of one against mData.
                final TypeSelectorDialog dialogClass = new TypeSelectorDialog(this, classItemList, classNum);
                dialogClass.setCanceledOnTouchOutside(false);
                dialogClass.show();
                dialogClass.setDialogTypeSelectorListener(type -> {
                    dialogClass.dismiss();
                    classNum = type;
                    mTv_attendance_statistics_item3.setText(classItemList.get(classNum));
                    attnStaticTotal();
                });
                break;
        }
    }

    /**
     * 初始化导航栏
     */
    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        // The back arrow closes the screen.
        topBar.setLeftListener(this::finish);
    }

    /**
     * 获取班级相关数据方法
     */
    private void getClassList() {
        // The loading indicator opened here stays up until this callback's dismiss runs, which
        // onSuccess calls before switching to the UI thread.
        showLoading();
        // Posts an empty body; onSuccess parses the third callback argument itself, and
        // onSuccessTrue is left empty.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_CLASS_LIST, "", new HttpCallback<ClassList>() {
            @Override
            public void onSuccess(AppCompatActivity ab, String result, String responseDecryptBody) {
                final ClassList mSBean = new Gson().fromJson(responseDecryptBody, ClassList.class);
                dismiss();
                AttendanceStatisticsActivity.this.runOnUiThread(() -> {
                    // On a failure code only the message is shown and the chain stops here, so no
                    // term list is fetched and no statistics are requested.
                    if (mSBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(mSBean.getMsg());
                    } else {
                        classItemList = new ArrayList<>();
                        // The all-classes entry is inserted first, so row k in the dialog
                        // corresponds to mData entry k - 1.
                        classItemList.add("全部班级");
                        mData = mSBean.getData();
                        for (ClassList.DataEntity datasss : mData) {
                            classItemList.add(datasss.getScName());
                        }
                        // On first load classNum is 0, so the label reads 全部班级.
                        mTv_attendance_statistics_item3.setText(classItemList.get(classNum));
                        //获取时间数据
                        getAllDate();
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(ClassList strings) {
            }
        });
    }

    /**
     * 获取时间数据
     */
    final void getAllDate() {
        // Requests the term list with an empty body; it is called only after the class list
        // succeeds, so classItemList and mData are set before the first statistics request.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.COMMON_TERM, "", new HttpCallback<CommonTermBean>() {
            @Override
            public void onSuccess(AppCompatActivity ab, String result, final String responseDecryptBody) throws JSONException {
                dismiss();
                JSONObject jsonObject = new JSONObject(responseDecryptBody);
                // Only a success code is handled; any other code leaves dateList unset, so the
                // term dialog stays disabled and no statistics are loaded.
                int code = jsonObject.optInt("code");
                if (code == Constant.SUCCESS_CODE) {
                    AttendanceStatisticsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            bean = gson.fromJson(responseDecryptBody, CommonTermBean.class);
                            // The labels are built before the empty check, so an empty term list
                            // still leaves an empty, non-null dateList and the method returns
                            // without requesting statistics.
                            dateList = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                dateList.add(bean.getData().get(i).getTermYear() + "年第" + bean.getData().get(i).getTermNum() + "学期");
                            }
                            if (bean.getData().isEmpty()) {
                                return;
                            }
                            //默认选择第一个时间
                            term = bean.getData().get(0).getTermYear();
                            termNum = bean.getData().get(0).getTermNum();
                            // timeNum is 0 on first load, so the label matches the term just
                            // chosen.
                            mTv_attendance_statistics_item1.setText(dateList.get(timeNum));
                            //获取考勤统计
                            attnStaticTotal();
                        }
                    });
                }
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(CommonTermBean registerKindergartenBeen) {
            }
        });
    }

    /**
     * 考勤管理——统计
     */
    private void attnStaticTotal() {
        // Shows the loading indicator for this request; the callback's dismiss closes it as soon
        // as a response arrives.
        showLoading();
        AttnStaticTotalParam attnStaticTotalParam = new AttnStaticTotalParam();
        // classNum 0 means all classes and sends no class id; otherwise the offset entry is used,
        // e.g. classNum 3 sends mData.get(2).getId().
        if (classNum == 0) {
            attnStaticTotalParam.setScclassId(null);
        } else {
            attnStaticTotalParam.setScclassId(mData.get(classNum - 1).getId());
        }
        attnStaticTotalParam.setMonthNum(monthNum + 1); //月份是从0开始的，所以需要加一；
        // term and termNum come either from the default first term in getAllDate or from the
        // parsed label chosen in the term dialog.
        attnStaticTotalParam.setTerm(term);
        attnStaticTotalParam.setTermNum(termNum);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.ATTN_STATIC_TOTAL, attnStaticTotalParam, new HttpCallback<AttnStaticTotalBean>() {
            @Override
            public void onSuccess(AppCompatActivity ab, String cResult, String result) {
                dismiss();
                AttendanceStatisticsActivity.this.runOnUiThread(() -> {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        // A non-success code shows the server's msg text and leaves the views as
                        // they were.
                        if (code == Constant.SUCCESS_CODE) {
                            AttnStaticTotalBean attnStaticTotalBean = new Gson().fromJson(result, AttnStaticTotalBean.class);
                            List<AttnStaticTotalBean.DataEntity.LeaveCountsEntity> leaveCounts = attnStaticTotalBean.getData().getLeaveCounts();
                            // Shown as 应到T人/实到A人, with T the total number and A the actual total
                            // number from the response.
                            mTv_attendance_statistics_item4.setText("应到" + attnStaticTotalBean.getData().getTotalNum() + "人/实到" + attnStaticTotalBean.getData().getActualTotalNum() + "人");
                            // Leave types 1, 2 and 3 fill their own text views. Other types are
                            // ignored, and a type missing from the response shows a count of 0.
                            mTv_attendance_statistics_item5.setText("事假 0人次");
                            mTv_attendance_statistics_item6.setText("病假 0人次");
                            mTv_attendance_statistics_item7.setText("其他 0人次");
                            for (AttnStaticTotalBean.DataEntity.LeaveCountsEntity leaveCountsEntity : leaveCounts) {
                                switch (leaveCountsEntity.getLeaveType()) {
                                    case 1:
                                        mTv_attendance_statistics_item5.setText("事假 " + leaveCountsEntity.getLeaveCount() + "人次");
                                        break;
                                    case 2:
                                        mTv_attendance_statistics_item6.setText("病假 " + leaveCountsEntity.getLeaveCount() + "人次");
                                        break;
                                    case 3:
                                        mTv_attendance_statistics_item7.setText("其他 " + leaveCountsEntity.getLeaveCount() + "人次");
                                        break;
                                }
                            }
                            List<AxisValue> xvalues = new ArrayList<>();  //X轴集合
                            List<Column> columns = new ArrayList<>();    //柱子集合
                            List<AttnStaticTotalBean.DataEntity.AttnItemsEntity> bars = attnStaticTotalBean.getData().getAttnItems();
                            // One column per attendance item: a single green subcolumn whose
                            // height and label are the item's actual count, placed at x position i
                            // with the item name as its axis label; for example the third item
                            // sits at x = 2.
                            for (int i = 0; i < attnStaticTotalBean.getData().getAttnItems().size(); i++) {
                                List<SubcolumnValue> values = new ArrayList<>();
                                // The count is turned into a float by way of its string form.
                                values.add(new SubcolumnValue(Float.parseFloat("" + bars.get(i).getActualCount()), EduApplication.getContext().getResources().getColor(R.color.colorMainGreen)).setLabel("" + bars.get(i).getActualCount()));
                                xvalues.add(new AxisValue(i).setLabel(bars.get(i).getItemName()));
                                columns.add(new Column(values).setHasLabels(true));
                            }
                            //不足8个柱子时补空柱子，让其满屏
                            if (columns.size()<8){
                                // For example 5 items give 3 empty columns for a total of 8; with
                                // 8 or more items nothing is added. The padding columns get no
                                // axis labels, since xvalues holds only real items.
                                int end = 8 - columns.size();
                                for (int o = 0; o < end; o++) {
                                    List<SubcolumnValue> oValues = new ArrayList<>();
                                    columns.add(new Column(oValues).setHasLabels(false));
                                }
                            }
                            ColumnChartData data = new ColumnChartData(columns);
                            Axis axisX = new Axis(xvalues);
                            axisX.setHasLines(false);//x轴上有一条虚线,默认为false
                            axisX.setLineColor(EduApplication.getContext().getResources().getColor(R.color.main_color));//坐标轴x 线的颜色属性，轴下x轴
                            axisX.setTextColor(EduApplication.getContext().getResources().getColor(R.color.main_color));//x轴上日期标签的颜色
                            data.setAxisXBottom(axisX); //底部x轴
                            // No left axis is drawn; values are read from the column labels.
                            data.setAxisYLeft(null); //y轴

                            mBarChart_attendance_statistics.setColumnChartData(data);

                            // Zooming is limited to the horizontal direction, both on the touch
                            // handler's zoomer and on the view itself.
                            mBarChart_attendance_statistics.setValueSelectionEnabled(true);
                            mBarChart_attendance_statistics.getTouchHandler().setChartZoomer(new ChartZoomer(EduApplication.getContext(), ZoomType.HORIZONTAL));
                            mBarChart_attendance_statistics.setZoomType(ZoomType.HORIZONTAL);
                            // With more than 8 items the visible window is set to left -0.5, top
                            // 1, right 7.411491, bottom 0; with 8 or fewer items the viewport is
                            // left as the chart computes it.
                            if (attnStaticTotalBean.getData().getAttnItems().size() > 8) {
                                mBarChart_attendance_statistics.getTouchHandler().getChartZoomer()
                                        .setCurrentViewport(mBarChart_attendance_statistics.getTouchHandler().getComputator(), -0.5f, 1, 7.411491f, 0.000000f);
                            }
                        } else {
                            ToastUtils.toastLong(jsonObject.optString("msg"));
                        }
                    } catch (
                            JSONException e)
                    {
                        // A parse failure is logged and reported; the screen keeps its previous values.
                        e.printStackTrace();
                        ToastUtils.toastShort("服务器异常");
                    }
                });
            }

            @Override
            public void dismiss() {
                // Closes the indicator opened by showLoading; onSuccess calls this first, so the
                // indicator also closes when the body later fails to parse.
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(AttnStaticTotalBean attnStaticTotalBean) {

            }
        });
    }
}
