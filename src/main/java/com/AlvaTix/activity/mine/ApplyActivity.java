/*
 * Lists leave applications for one school term and lets the user switch term, add a leave, or open
 * one in a detail screen. On each resume, getAllsemester fetches the term list, builds the picker
 * labels and, if no term is chosen yet, takes the first term. It then posts initData to the
 * handler, which requests the leave list for year and term. setUI builds a fresh adapter from the
 * parsed reply. year, term and datelist are shared by the network callbacks and the picker, so the
 * picker only opens once the term list has arrived.
 */
package com.AlvaTix.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.ixvero.log.Logger;
import cn.qqtheme.framework.picker.OptionPicker;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.ApplyBean;
import com.AlvaTix.bean.CommonTermBean;
import com.AlvaTix.bean.TodayWorkBean;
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

public class ApplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initData and read by the list callback in reqApplyList, so a list reply relies on
     * initData having run at least once.
     */
    Gson gson;
    TextView addApplyTv;

    private TextView mtv_select_semester;
    /**
     * The selected term. A year of 0 means nothing is chosen yet, so the first fetched term
     * becomes the default. The picker overwrites both values, and later resumes keep them.
     */
    int year; int term;
    /**
     * Picker labels in the same order as bean.getData(); a term with year 2023 and number 1
     * becomes "2023年第1学期".
     */
    private ArrayList<String> datelist;
    /**
     * The last successful term-list response.
     */
    private CommonTermBean bean;

    /**
     * Bound to the thread that creates the activity; the HTTP callbacks post initData and adapter
     * setup through it.
     */
    private Handler mHandler = new Handler();


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from adding a leave reloads the terms and the list
        // of the picked term.
        getAllsemester();

    }

    @Override
    public int setContentView() {
        return R.layout.activity_apply;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);


        initView();
    }

    private void getAllsemester() {
        // Sends an empty body to the term endpoint; onSuccess dismisses the loading dialog before
        // checking the code.
        new HttpRequster(ApplyActivity.this, EduApplication.getContext()).post(Constant.URL.COMMON_TERM, "", new HttpCallback<CommonTermBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String request, String response) throws JSONException {
                dismiss();
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                // A non-success code is ignored, leaving the previous datelist, selection and list
                // on screen.
                if (code == Constant.SUCCESS_CODE) {

                    Gson gson = new Gson();
                    bean = gson.fromJson(response, CommonTermBean.class);
                    // Rebuilt on every reply, so the picker always shows the latest term list.
                    datelist = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        datelist.add(bean.getData().get(i).getTermYear()+"年第"+bean.getData().get(i).getTermNum()+"学期");
                    }
                    // Assumes at least one term comes back; the first term is the default
                    // selection until one is picked.
                    if (year == 0) {
                        year= bean.getData().get(0).getTermYear();
                        term= bean.getData().get(0).getTermNum();
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                initData();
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
                dismissLoading();
            }
        });

    }


    private void initView() {
        addApplyTv = (TextView) findView(R.id.apply_add);
        addApplyTv.setOnClickListener(this);
        mtv_select_semester = (TextView) findViewById(R.id.select_semester);
        mtv_select_semester.setOnClickListener(this);

        findViewById(R.id.apply_back).setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Recreates the shared Gson and loads the list for whatever year and term are currently
     * selected.
     */
    private void initData () throws JSONException {
        gson = new Gson();

        reqApplyList(year,term);

    }

    private void reqApplyList(int y,int t) throws JSONException {
        // The loading dialog opened here is closed by either onSuccess or the dismiss callback.
        showLoading();
        JSONObject object = new JSONObject();

        // The request body looks like {"termYear":2023,"termNum":1}.
        object.put("termYear", y);
        object.put("termNum", t);
        Log.e("------", "---------year" +y);

        new HttpRequster(ApplyActivity.this, EduApplication.getContext()).post(Constant.URL.APPLY_lEAVE_lIST,
                object.toString(), new HttpCallback<TodayWorkBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity context, String request, String response) throws JSONException {
                        dismissLoading();

                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        if (code == Constant.SUCCESS_CODE) {
                            // Parses with the activity-level gson, not a local instance.
                            ApplyBean bean = gson.fromJson(response, ApplyBean.class);
                            Logger.json(response);
                            setUI(bean);
                        }
                    }

                    @Override
                    public void onSuccessTrue(TodayWorkBean todayWorkBean) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }

    private void setUI(final ApplyBean bean) {
        // Copies the items into a new list, which both the adapter and bindDataToView index by
        // position.
        final List<ApplyBean.DataBean> list = new ArrayList<>();

        for (int i = 0; i < bean.getData().size(); i++) {
            list.add(bean.getData().get(i));
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Rebuilds the label in the same format as datelist, so it matches the picker
                // option for this term.
                mtv_select_semester.setText(year+"年第"+term+"学期");
                // Each load creates a new adapter and replaces the one on the RecyclerView instead
                // of updating the old one.
                RVAdapter adapter = new RVAdapter<ApplyBean.DataBean>(list) {

                    @Override
                    public void bindDataToView(RVViewHolder holder, int position, ApplyBean.DataBean data, boolean isSelected) {

                        holder.setText(R.id.repair_details, list.get(position).getReason());
                        holder.setText(R.id.repair_personnel, list.get(position).getApprover());
                        // leaveType chooses the label and icon: 1 is personal leave, 2 is sick
                        // leave, 3 is other.
                        if (list.get(position).getLeaveType() == 1) {
                            holder.setText(R.id.repair_describe, "事假");
                            Glide.with(ApplyActivity.this).load(R.mipmap.sj)
                                    .into((ImageView) holder.getView(R.id.repair_item_img));
                        }
                        if (list.get(position).getLeaveType() == 2) {
                            holder.setText(R.id.repair_describe, "病假");
                            Glide.with(ApplyActivity.this).load(R.mipmap.bj)
                                    .into((ImageView) holder.getView(R.id.repair_item_img));
                        }
                        if (list.get(position).getLeaveType() == 3) {
                            holder.setText(R.id.repair_describe, "其他");
                            Glide.with(ApplyActivity.this).load(R.mipmap.qt)
                                    .into((ImageView) holder.getView(R.id.repair_item_img));
                        }
                        // createTime is turned into a string and parsed back in stampToDate as
                        // epoch milliseconds.
                        holder.setText(R.id.apple_date, stampToDate(list.get(position).getCreateTime() + ""));
                        // status 0 (pending) and 1 (approved) use main_color; 2 (rejected) uses
                        // red.
                        if (data.getStatus() == 0) {
                            holder.setTextColor(R.id.repair_status,getResources().getColor(R.color.main_color));
                            holder.setText(R.id.repair_status, "待审批");

                        }
                        if (data.getStatus() == 1) {
                            holder.setText(R.id.repair_status, "审批通过");
                            holder.setTextColor(R.id.repair_status,getResources().getColor(R.color.main_color));
                        }
                        if (data.getStatus() == 2) {
                            holder.setText(R.id.repair_status, "审批未通过");
                            holder.setTextColor(R.id.repair_status,getResources().getColor(R.color.red));

                        }
                    }

                    @Override
                    public int getItemLayoutID(int position, ApplyBean.DataBean data) {
                        return R.layout.repair_item;
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onItemClick(int position, ApplyBean.DataBean data) {
                        // The ids are passed as strings built by concatenation under the keys
                        // createId, applyId and applyType.
                        Intent intent = new Intent(ApplyActivity.this, ApplyDetailActivity.class);
                        intent.putExtra("createId", data.getCreateId()+"");
                        intent.putExtra("applyId", data.getId()+"");
                        intent.putExtra("applyType", data.getApplyType()+"");
                        Log.e("------------------------", "-----------.getId()" +data.getId()+"");
                        Log.e("------------------------", "-----------etApplyType()" +data.getApplyType()+"");
                        // The one-element array starts only the detail screen.
                        startActivities(new Intent[]{intent});
                    }
                };
                ((VerticalRecyclerView) findViewById(R.id.apply_list)).setAdapter(adapter);

            }
        });
    }

    // 将时间戳转换为时间
    public static String stampToDate(String s) {
        // s must be a decimal count of milliseconds since the epoch, or new Long throws
        // NumberFormatException. The date is formatted in the device's default time zone as
        // month-day hour:minute, such as "03-05 14:30", so the year is dropped.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //新增请假
            case R.id.apply_add:
                // When the add screen closes, onResume reloads the terms and the current term's
                // list.
                startActivity(new Intent(ApplyActivity.this, AddApplyActivity.class));
                break;

            case R.id.select_semester:
                // term list not loaded yet
                if (datelist == null) {
                    break;
                }
                // Options follow datelist order. The picker always opens on the first term,
                // whatever term is currently selected.
                OptionPicker picker = new OptionPicker(ApplyActivity.this, datelist.toArray(new String[datelist.size()]));
                picker.setOffset(1);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        // option looks like "<year>年第<term>学期"
                        year = Integer.parseInt( option.substring(0,4));
                        term=  Integer.parseInt(option.substring(6,7));


                        try {
                            reqApplyList(year,term);
                            // The label is set right after the request is sent; setUI rewrites it
                            // from year and term when the reply arrives.
                            mtv_select_semester.setText(option);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                picker.show();
                break;

            default:
                break;
        }
    }
}
