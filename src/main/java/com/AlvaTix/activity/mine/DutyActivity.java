/*
 * Lists the applications returned by the OVERTIME_LIST endpoint for one chosen term, and lets the
 * user switch terms or start a new application. Each load first fetches every term from
 * COMMON_TERM and builds picker labels in datelist. On the first load it takes the first returned
 * term as year and term. initListData then posts those two numbers, and setUI rebuilds the list.
 * year and term are shared fields that the picker overwrites; the first-term default applies only
 * while year is 0, so later reloads keep the user's choice. Tapping a row opens
 * ApplyDetailActivity with that row's ids.
 */
package com.AlvaTix.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.ixvero.log.Logger;
import cn.qqtheme.framework.picker.OptionPicker;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.CommonTermBean;
import com.AlvaTix.bean.DutyBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.bumptech.glide.Glide;
import com.cy.cyrvadapter.adapter.RVAdapter;
import com.cy.cyrvadapter.recyclerview.VerticalRecyclerView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DutyActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Created together with the activity on the main thread, so runnables posted here run on the
     * UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Picker labels, one per term in server order; this stays null until the first successful term
     * fetch, and showSelectData checks for that.
     */
    private ArrayList<String> datelist;
    private TextView mdytu_add;
    private TextView mduty__semester;
    private CommonTermBean bean;
    /**
     * Term currently shown; 0 means none is chosen yet, which lets getAllsemester fill in the
     * first term.
     */
    private int year;
    private int term;


    @Override
    public int setContentView() {
        return R.layout.activity_duty;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Besides the call in onProcessor, every resume refetches the terms and the list. Coming back
     * from ApplyDutyActivity or ApplyDetailActivity therefore shows current rows for the same year
     * and term.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        //选择学期
        mduty__semester = (TextView) findViewById(R.id.datu_semester);
        mduty__semester.setOnClickListener(this);
        //发起申请
        mdytu_add = (TextView) findView(R.id.datu_add);
        mdytu_add.setOnClickListener(this);
        //返回
        findViewById(R.id.datu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        getAllsemester();
    }

    //获取所有学期
    private void getAllsemester() {

        // An empty body is posted. Only a response whose code equals Constant.SUCCESS_CODE updates
        // datelist or sends the list request.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.COMMON_TERM, "", new HttpCallback<CommonTermBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String json, String message) throws JSONException {

                dismiss();
                JSONObject jsonObject = new JSONObject(message);
                int code = jsonObject.optInt("code");
                if (code==Constant.SUCCESS_CODE){
                    Gson gson = new Gson();
                    bean = gson.fromJson(message, CommonTermBean.class);

                    datelist = new ArrayList<>();
                    for (int i=0;i<bean.getData().size();i++) {
                        // Each label is the year, then 年第, then the term number, then 学期;
                        // onOptionPicked relies on this layout when it parses the chosen label
                        // back.
                        datelist.add(bean.getData().get(i).getTermYear()+"年第"+bean.getData().get(i).getTermNum()+"学期");
                    }
                    // The response must hold at least one term, because get(0) is read while no
                    // term is chosen.
                    if (year == 0) {
                        year = bean.getData().get(0).getTermYear();
                        term = bean.getData().get(0).getTermNum();
                    }

                    //获取数据接口
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                initListData(year,term);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }

            @Override
            public void onSuccessTrue(CommonTermBean commonTermBean) {

            }

            @Override
            public void dismiss() {

            }
        });


    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.datu_semester) {
            showSelectData();

        } else if (i == R.id.datu_add) {
            startActivities(new Intent[]{new Intent(DutyActivity.this, ApplyDutyActivity.class)});
        }
    }

    private void showSelectData() {
        if (datelist == null) {
            return;
        }
        // The picker opens on index 0, the first term in server order, not on the term shown now.
        final OptionPicker picker = new OptionPicker(this, datelist.toArray(new String[0]));
        picker.setOffset(1);
        picker.setSelectedIndex(0);//默认进来的时候选择
        picker.setTextSize(15);

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {

                // Parsing depends on the label layout built in getAllsemester. Characters 0 to 3
                // are the year, indices 4 and 5 hold 年第, and index 6 is the term. Only a one-digit
                // term is read, so a label ending in 第2学期 gives term 2.
                int yearName = Integer.parseInt(option.substring(0,4));
                int termName = Integer.parseInt(option.substring(6,7));

                // The choice is stored in the fields so that setUI's label and later reloads on
                // resume use it.
                year = yearName;
                term = termName;
                //获取数据接口
                try {
                    initListData(yearName,termName);
                    // The label changes as soon as the request is sent, before any response; setUI
                    // sets it again from year and term once data arrives.
                    mduty__semester.setText(option);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        picker.show();
    }

    //获取数据
    private void initListData(int year, int term) throws JSONException {
        // The term goes out as a JSON string with termYear and termNum. The loading indicator
        // shown here is closed in onSuccess after the response parses, before its code is checked.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("termYear",year);
        jsonObject.put("termNum",term);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.OVERTIME_LIST,jsonObject.toString(), new HttpCallback<DutyBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String json, String message) throws JSONException {
                JSONObject jsonObject1 = new JSONObject(message);
                dismissLoading();
                int code = jsonObject1.optInt("code");
                if (code==Constant.SUCCESS_CODE){
                    DutyBean bean = new Gson().fromJson(message, DutyBean.class);
                    Logger.json(message);
                    setUI(bean);
                }

            }

            @Override
            public void onSuccessTrue(DutyBean dutyBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    private void setUI(DutyBean dutyBean) {
        // A new list and a new adapter are built on each load, replacing whatever datu_list showed
        // before.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<DutyBean.DataBean> list = new ArrayList<>();

                for (int i=0;i<dutyBean.getData().size();i++){
                    list.add(dutyBean.getData().get(i));
                }
                mduty__semester.setText(year+"年第"+term+"学期");
                RVAdapter<DutyBean.DataBean> mVerticalAdapter = new RVAdapter<DutyBean.DataBean>(list) {
                    @Override
                    public int getItemLayoutID(int viewType, DutyBean.DataBean dataBean) {
                        return R.layout.repair_item;
                    }

                    @Override
                    public void bindDataToView(RVViewHolder rHolder, int position, DutyBean.DataBean dataBean, boolean payLoads) {
                        rHolder.setText(R.id.repair_details, list.get(position).getReason());
                        rHolder.setText(R.id.repair_personnel, list.get(position).getApprover());
                        // startDate is turned into a string, which stampToDate parses back as
                        // epoch milliseconds.
                        rHolder.setText(R.id.repair_describe,stampToDate(""+list.get(position).getStartDate()));
                        // Status 0 is pending, 1 approved and 2 rejected; only rejected is shown
                        // in red, and other values set no text in this binding.
                        int status = list.get(position).getStatus();
                        if (status==0){
                            rHolder.setText(R.id.repair_status, "待审批");
                            rHolder.setTextColor(R.id.repair_status, getResources().getColor(R.color.main_color));
                        }
                        if (status==1){
                            rHolder.setText(R.id.repair_status, "审批通过");
                            rHolder.setTextColor(R.id.repair_status, getResources().getColor(R.color.main_color));
                        }
                        if (status==2){
                            rHolder.setText(R.id.repair_status, "审批未通过");
                            rHolder.setTextColor(R.id.repair_status, getResources().getColor(R.color.red));
                        }

                        Glide.with(DutyActivity.this).load(R.mipmap.sj).into(((ImageView) rHolder.getView(R.id.repair_item_img )));

                    }

                    @Override
                    public void onItemClick(int position, DutyBean.DataBean dataBean) {

                        Intent intent = new Intent(DutyActivity.this,ApplyDetailActivity.class);
                        // All three extras become strings through concatenation with "", so the
                        // receiver must read them as String extras.
                        intent.putExtra("createId",""+dataBean.getCreateId());
                        intent.putExtra("applyId",""+dataBean.getId());
                        intent.putExtra("applyType",""+dataBean.getApplyType());
                        startActivities(new Intent[]{intent});
                    }

                };
                VerticalRecyclerView mVerticalRecyclerView = (VerticalRecyclerView) findViewById(R.id.datu_list);
                mVerticalRecyclerView.setAdapter(mVerticalAdapter);
            }
        });
    }

    /**
     * Parses s as milliseconds since the epoch and formats month, day, hour and minute in the
     * device's default time zone, dropping the year. For example, "90000000" (25 hours) gives
     * 01-02 01:00 on a device set to UTC. A non-numeric string makes the Long constructor throw
     * NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
