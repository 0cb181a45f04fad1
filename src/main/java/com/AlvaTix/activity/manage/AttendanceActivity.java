/*
 * Shows one class's attendance as a pie chart, a present/expected total and three lists of absent
 * students grouped as other, personal leave and sick leave. onProcessor finds the views, builds
 * one adapter over each of the three list fields, then getClassList loads the classes into mData
 * and shows the first through getDayAttn(true). Picking a class in the selector dialog sets
 * classNum and calls getDayAttn(true), which clears and refills the lists. An adapter's remove
 * callback calls getDayAttn(false), which refreshes only the chart, totals, headers and section
 * visibility and keeps the lists as the adapter left them. mData and classNum must be set before
 * getDayAttn runs.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.AttendanceAdapter;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.bean.response.DayAttnList;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AttnReqParam;
import com.AlvaTix.widget.TopBarView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 老板端考勤
 */
public class AttendanceActivity extends BaseActivity {
    /**
     * 饼状图控件
     */
    private PieChart mPieChart;
    /**
     * 其他视图
     */
    RelativeLayout mRl_attendance_item1;
    /**
     * 其他列表控件
     */
    private RecyclerView mWl_attendance_item1;
    /**
     * 其他统计
     */
    TextView mTv_attendance_item1;
    /**
     * 事假视图
     */
    RelativeLayout mRl_attendance_item2;
    /**
     * 事假列表控件
     */
    private RecyclerView mWl_attendance_item2;
    /**
     * 事假统计
     */
    TextView mTv_attendance_item2;
    /**
     * 病假视图
     */
    RelativeLayout mRl_attendance_item3;
    /**
     * 病假列表控件
     */
    private RecyclerView mWl_attendance_item3;
    /**
     * 病假统计
     */
    TextView mTv_attendance_item3;
    /**
     * 班级所有数据
     */
    List<ClassList.DataEntity> mData;
    /**
     * 当前选中班级的下标
     */
    int classNum = 0;
    /**
     * 应到/实到
     */
    TextView totality;
    /**
     * Shows the selected class name; tapping it opens the class selector.
     */
    TextView tv_class;
    /**
     * 其他
     */
    List<DayAttnList.DataEntity.SickListEntity> otherList = new ArrayList<>();
    /**
     * 事假
     */
    List<DayAttnList.DataEntity.SickListEntity> personalList = new ArrayList<>();
    /**
     * 病假
     */
    List<DayAttnList.DataEntity.SickListEntity> sickList = new ArrayList<>();

    /**
     * 其他适配器
     */
    AttendanceAdapter mOtherAdapter;
    /**
     * 事假适配器
     */
    AttendanceAdapter mPersonalAdapter;
    /**
     * 病假适配器
     */
    AttendanceAdapter mSickAdapter;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // Looked up before getClassList, because its callback writes the first class name here.
        totality = findViewById(R.id.totality);
        tv_class = findViewById(R.id.tv_class);
        initView();
        /**
         * 获取年级班级列表
         */
        getClassList();
        // The selector returns early until the class list has loaded, so early taps do nothing.
        tv_class.setOnClickListener((view) -> {
            showDialog();
        });
    }

    /**
     * 获取所有控件
     */
    private void initView() {
        mPieChart = findView(R.id.pic_chart);
        mRl_attendance_item1 = findView(R.id.rl_attendance_item1);
        mWl_attendance_item1 = findView(R.id.wl_attendance_item1);
        mTv_attendance_item1 = findView(R.id.tv_attendance_item1);

        mRl_attendance_item2 = findView(R.id.rl_attendance_item2);
        mWl_attendance_item2 = findView(R.id.wl_attendance_item2);
        mTv_attendance_item2 = findView(R.id.tv_attendance_item2);

        mRl_attendance_item3 = findView(R.id.rl_attendance_item3);
        mWl_attendance_item3 = findView(R.id.wl_attendance_item3);
        mTv_attendance_item3 = findView(R.id.tv_attendance_item3);

        // Each adapter wraps the activity's own list instance; getDayAttn(true) clears and refills
        // these same lists instead of replacing them, so the adapters keep seeing current data.
        // After a removal the reload passes false, so the server totals are refreshed while the
        // list keeps the adapter's own removal.
        mOtherAdapter = new AttendanceAdapter(otherList, new AttendanceAdapter.OnRemoveListener() {
            @Override
            public void onRemove() {
                getDayAttn(false);
            }
        });

        mPersonalAdapter = new AttendanceAdapter(personalList, new AttendanceAdapter.OnRemoveListener() {
            @Override
            public void onRemove() {
                getDayAttn(false);
            }
        });

        mSickAdapter = new AttendanceAdapter(sickList, new AttendanceAdapter.OnRemoveListener() {
            @Override
            public void onRemove() {
                getDayAttn(false);
            }
        });


        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView.
        mWl_attendance_item1.setLayoutManager(new LinearLayoutManager(this));
        mWl_attendance_item2.setLayoutManager(new LinearLayoutManager(this));
        mWl_attendance_item3.setLayoutManager(new LinearLayoutManager(this));

        mWl_attendance_item1.setAdapter(mOtherAdapter);
        mWl_attendance_item2.setAdapter(mPersonalAdapter);
        mWl_attendance_item3.setAdapter(mSickAdapter);
    }

    /**
     * 设置下方饼状图
     */
    final void showPieChart(int allCount, int actualCount) {
        // The formatter follows the default locale and rounds the rate to whole numbers.
        NumberFormat numberFormat = NumberFormat.getInstance();
// 不保留小数
        numberFormat.setMaximumFractionDigits(0);

        // Attendance percentage rounded to a whole number; for example, 23 of 25 gives 92. With
        // allCount 0 the rate is shown as 0.
        String result = numberFormat.format(allCount == 0 ? 0 : (float) actualCount / (float) allCount * 100);

        // Slices are present and absent counts scaled by 100, which keeps the proportions; 23
        // present of 25 gives slices of 2300 and 200, drawn as 92% and 8%.
        List<PieEntry> yVals = new ArrayList<>();
        //实到人数
        yVals.add(new PieEntry(actualCount * 100, ""));
        //未到人数
        yVals.add(new PieEntry((allCount - actualCount) * 100, ""));
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        // Colors apply in entry order: dark green for the present slice, yellow for the absent
        // slice.
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.dark_green));
        colors.add(getResources().getColor(R.color.Yellow));
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        // Slice values, description and legend are all hidden, so the center text is the only
        // label on the chart.
        pieData.setDrawValues(false);
        Description description = new Description();
        description.setText("");
        mPieChart.setDescription(description);
        mPieChart.setDrawCenterText(true);
        // With 23 of 25 present the center reads "92%" over the rate label on a second line.
        mPieChart.setCenterText(result + "%\r\n出勤率");
        mPieChart.setCenterTextColor(getResources().getColor(R.color.dark_green));
        mPieChart.setCenterTextSize(16);
        // This radius is set again to 80 after setData, and that later value is the one in effect.
        mPieChart.setTransparentCircleRadius(0);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.setData(pieData);
        /**
         * 透明圆半径
         */
        mPieChart.setTransparentCircleRadius(80);
        mPieChart.setTransparentCircleAlpha(255);
        // Forces a redraw so new data shows without waiting for another layout pass.
        mPieChart.invalidate();
    }

    /**
     * 获取年级班级列表
     */
    private void getClassList() {
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        // The class list request carries an empty body.
        httpRequster.post(Constant.URL.GET_CLASS_LIST, "", new HttpCallback<ClassList>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String requestStr, String response) {
                ClassList classList = new Gson().fromJson(response, ClassList.class);
                dismiss();
                // Logs the raw reply as formatted JSON for debugging.
                Logger.json(response);
                runOnUiThread(() -> {
                    if (classList.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(classList.getMsg());
                    } else {
                        // classNum is not reset here, so the name shown is the one at the stored
                        // index, which starts at 0.
                        mData = classList.getData();
                        // classNum starts at 0, so the first class is shown first. An empty data
                        // list leaves the screen without a class.
                        if (mData.isEmpty()) {
                            return;
                        }
                        tv_class.setText(mData.get(classNum).getScName());
                        getDayAttn(true);
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            // On a network failure the base handling runs first, then a generic short toast is
            // shown.
            @Override
            public void onFailure(String message, int errorCode) {
                super.onFailure(message, errorCode);
                ToastUtils.toastShort("失败了");
            }

            @Override
            public void onSuccessTrue(ClassList classListBean) {

            }
        });
    }

    /**
     * 根据班级id获取数据
     */
    final void getDayAttn(boolean isOut) {
        // Callers reach this only after mData holds at least one class, so the selected class id
        // can be read; isOut true rebuilds the three lists from the reply, false keeps them as
        // they are.
        showLoading();
        AttnReqParam param = new AttnReqParam();
        param.setUserType(2);
        // The class id is narrowed to int for the request parameter.
        param.setSchoolClassId((int) mData.get(classNum).getId());
        HttpRequster httpRequster = new HttpRequster(AttendanceActivity.this, EduApplication.getContext());
        httpRequster.post(Constant.URL.GET_DAY_ATTN, param, new HttpCallback<DayAttnList>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String requestStr, String response) {
                // Parsing and all view updates run inside the posted runnable, so the chart and
                // lists change on the UI thread.
                runOnUiThread(() -> {

                    Logger.json(response);
                    DayAttnList classList = new Gson().fromJson(response, DayAttnList.class);
                    if (classList.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(classList.getMsg());
                    } else {
                        DayAttnList.DataEntity data = classList.getData();
                        int totalNum = data.getTotalNum();
                        int actualNum = data.getActualNum();
                        //设置饼图
                        showPieChart(totalNum, actualNum);
                        //应到人数/实到人数
                        totality.setText("应到" + totalNum + "人/实到" + actualNum + "人");
                        // A full reload empties all three lists first, so sections hidden by an
                        // empty or null reply list show no rows left over from the previous class.
                        if (isOut) {
                            otherList.clear();
                            personalList.clear();
                            sickList.clear();
                            // A null or empty list from the server hides the whole section,
                            // including its header.
                            if (data.getOtherList() == null || data.getOtherList().size() == 0) {
                                mRl_attendance_item1.setVisibility(View.GONE);
                            } else {
                                mRl_attendance_item1.setVisibility(View.VISIBLE);
                                otherList.addAll(data.getOtherList());
                                mTv_attendance_item1.setText("其他 " + otherList.size() + "人");
                            }
                            if (data.getPersonalList() == null || data.getPersonalList().size() == 0) {
                                mRl_attendance_item2.setVisibility(View.GONE);
                            } else {
                                mRl_attendance_item2.setVisibility(View.VISIBLE);
                                personalList.addAll(data.getPersonalList());
                                mTv_attendance_item2.setText("事假 " + personalList.size() + "人");
                            }

                            if (data.getSickList() == null || data.getSickList().size() == 0) {
                                mRl_attendance_item3.setVisibility(View.GONE);
                            } else {
                                mRl_attendance_item3.setVisibility(View.VISIBLE);
                                sickList.addAll(data.getSickList());
                                mTv_attendance_item3.setText("病假 " + sickList.size() + "人");
                            }
                            // All three adapters are notified after every list is refilled, so
                            // each section redraws once.
                            mOtherAdapter.notifyDataSetChanged();
                            mPersonalAdapter.notifyDataSetChanged();
                            mSickAdapter.notifyDataSetChanged();
                        } else {
                            /**
                             * 执行这里逻辑 列表数据被移除更新
                             */
                            if (data.getOtherList() == null || data.getOtherList().size() == 0) {
                                mRl_attendance_item1.setVisibility(View.GONE);
                            } else {
                                // In the removal path the header count comes from the local list,
                                // which the adapter has already shrunk, e.g. three sick entries
                                // with one removed shows "病假 2人", while visibility follows the
                                // server's list. No notify is needed because the adapter updated
                                // itself.
                                mRl_attendance_item1.setVisibility(View.VISIBLE);
                                mTv_attendance_item1.setText("其他 " + otherList.size() + "人");
                            }
                            if (data.getPersonalList() == null || data.getPersonalList().size() == 0) {
                                mRl_attendance_item2.setVisibility(View.GONE);
                            } else {
                                mRl_attendance_item2.setVisibility(View.VISIBLE);
                                mTv_attendance_item2.setText("事假 " + personalList.size() + "人");
                            }

                            if (data.getSickList() == null || data.getSickList().size() == 0) {
                                mRl_attendance_item3.setVisibility(View.GONE);
                            } else {
                                mRl_attendance_item3.setVisibility(View.VISIBLE);
                                mTv_attendance_item3.setText("病假 " + sickList.size() + "人");
                            }

                        }

                    }
                });
                // Called right after the runnable is posted, so the loading indicator may close
                // before the UI update has run.
                dismiss();
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(DayAttnList dayAttnList) {

            }
        });
    }

    /**
     * 显示班级选择对话框
     */
    private void showDialog() {
        // Nothing to choose from until the class list has loaded.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        ArrayList<String> results = new ArrayList<>();
        for (ClassList.DataEntity itemData : mData) {
            results.add(itemData.getScName());
        }
        /**
         * 班级选择对话框
         */
        TypeSelectorDialog dialog = new TypeSelectorDialog(this, results, classNum);
        // The dialog opens with the current classNum preselected and closes only through a
        // selection.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Names were added in mData order, so the selected index maps straight to a class in
        // mData.
        dialog.setDialogTypeSelectorListener((selectType) -> {
            dialog.dismiss();
            classNum = selectType;
            tv_class.setText(mData.get(classNum).getScName());
            // A different class needs a full rebuild, so the lists are cleared and refilled.
            getDayAttn(true);
        });
    }

    //设置顶部
    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        // The back arrow just closes the activity.
        topBarView.setLeftListener(() -> {
            finish();
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_attendance;
    }
}
