/*
 * Shows one supervision visit record. The record id comes from the intent, is posted to the
 * server, and on success the response fills the header texts and three lists. The views are looked
 * up in initView before getVisitLecture is called, because the response handler writes to them.
 * The handler also uses the date format created in initView.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.TemporaryDetails1Adapter;
import com.AlvaTix.adapter.TemporaryDetails2Adapter;
import com.AlvaTix.adapter.TemporaryDetailsAdapter;
import com.AlvaTix.bean.response.TemporaryDetails;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.IDParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

/**
 * Description：督导详情
 */


public class TemporaryDetailsActivity extends BaseActivity {

    TextView mTv_temporary_details_time;
    TextView mTv_temporary_details_teacher;
    TextView mTv_temporary_details_score;
    TextView mTv_temporary_details_special;
    TextView mTv_temporary_details_suggestion;
    /**
     * Bound to the prepare, process and effect lists of the response, in that order.
     */
    ListView mWl_temporary_details_1;
    ListView mWl_temporary_details_2;
    ListView mWl_temporary_details_3;
    /**
     * The pattern shows month-day and hour:minute with no year; it is created in initView before
     * any response can use it.
     */
    SimpleDateFormat mSimpleDateFormat;
    private int mId;

    @Override
    public int setContentView() {
        return R.layout.activity_temporary_details;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // If the intent has no "id" extra, 0 is requested.
        mId = getIntent().getIntExtra("id", 0);
        initView();
        getVisitLecture();
    }

    /**
     * 找界面
     */
    private void initView() {
        // This has to run before getVisitLecture, because the response handler formats the visit
        // time with it.
        mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        mTv_temporary_details_time = (TextView) findView(R.id.tv_temporary_details_time);
        mTv_temporary_details_teacher = (TextView) findView(R.id.tv_temporary_details_teacher);
        mTv_temporary_details_score = (TextView) findView(R.id.tv_temporary_details_score);
        mWl_temporary_details_1 = (ListView) findView(R.id.wl_temporary_details_1);
        mWl_temporary_details_2 = (ListView) findView(R.id.wl_temporary_details_2);
        mWl_temporary_details_3 = (ListView) findView(R.id.wl_temporary_details_3);
        mTv_temporary_details_special = (TextView) findView(R.id.tv_temporary_details_special);
        mTv_temporary_details_suggestion = (TextView) findView(R.id.tv_temporary_details_suggestion);
    }


    /**
     * 标题栏
     */
    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> TemporaryDetailsActivity.this.finish());
    }

    /**
     * 督导详情
     */
    private void getVisitLecture() {
        showLoading();
        IDParam param = new IDParam();
        param.setId(mId);
        // The only request body is the record id taken from the intent.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.VISITLECTURE_GET, param, new HttpCallback<TemporaryDetails>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {
                Gson gson = new Gson();
                final TemporaryDetails bean = gson.fromJson(result, TemporaryDetails.class);
                // Unlike the other callbacks, the response here is parsed before the loading
                // indicator is dismissed.
                dismiss();
                TemporaryDetailsActivity.this.runOnUiThread(() -> {
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        TemporaryDetails.DataEntity data = bean.getData();
                        // The visit time is converted to a Long and formatted as epoch
                        // milliseconds, then followed by a space and the class name.
                        mTv_temporary_details_time.setText(mSimpleDateFormat.format(Long.valueOf(data.getVisitTime())) + " " + data.getVisitClassName());
                        mTv_temporary_details_teacher.setText(data.getTeacherName());
                        // The empty-string prefix turns the score into text, so setText does not
                        // read it as a resource id.
                        mTv_temporary_details_score.setText("" + data.getScore());
                        mTv_temporary_details_special.setText(data.getSpecialPoint());
                        mTv_temporary_details_suggestion.setText(data.getSuggestion());
                        // Each list gets a different adapter class, one per section of the record.
                        TemporaryDetailsAdapter temporaryDetailsAdapter = new TemporaryDetailsAdapter(data.getPrepareList());
                        mWl_temporary_details_1.setAdapter(temporaryDetailsAdapter);
                        TemporaryDetails1Adapter temporaryDetails1Adapter = new TemporaryDetails1Adapter(data.getProcessList());
                        mWl_temporary_details_2.setAdapter(temporaryDetails1Adapter);
                        TemporaryDetails2Adapter temporaryDetails2Adapter = new TemporaryDetails2Adapter(data.getEffectList());
                        mWl_temporary_details_3.setAdapter(temporaryDetails2Adapter);
                    }
                });
            }

            @Override
            public void dismiss() {
                TemporaryDetailsActivity.this.dismissLoading();
            }

            @Override
            public void onSuccessTrue(TemporaryDetails data) {

            }
        });
    }
}
