/*
 * Builds a new task from a title, a work description, a set of responsible people and a deadline,
 * then posts it to the server. Tapping the first row opens PeopleSelectActivity for a result, and
 * onActivityResult keeps the returned comma-separated ids in mExtra. The second row opens a
 * date-time picker that stores the deadline as epoch milliseconds in responseTime. Confirm checks
 * all four inputs, packs them into an AddImpWorkParam and hands it to workAdd. workAdd shows a
 * loading spinner and posts to WORK_ADD, and the screen closes only when the server answers with
 * SUCCESS_CODE.
 */
package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.PeopleSelectActivity;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddImpWorkParam;
import com.AlvaTix.widget.TopBarView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 添加重要任务
 */

public class AddImpTaskActivvity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the people selector; onActivityResult compares against this same field, so
     * both sides stay in step if it changes.
     */
    private int RESULT_CODE = 0;
    private EditText input_title;
    private RelativeLayout mRl_add_impTask_item1;
    private TextView mTv_add_impTask_item1;
    private EditText mEt_add_impTask_content;
    private RelativeLayout mRl_add_impTask_item2;
    private TextView mTv_add_impTask_item2;
    private TextView mTv_add_impTask_confirm;

    private SimpleDateFormat mSimpleDateFormat;

    private Calendar mCalendar;

    /**
     * Deadline in epoch milliseconds; 0 means nothing has been picked yet, and confirm refuses to
     * submit in that state.
     */
    private long responseTime = 0l;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();
    }

    private void initView() {
        input_title =  findViewById(R.id.input_title);
        // Used only for the label, so it shows the date alone. For example, picking 14:30 on some
        // day shows just that day, while responseTime still carries the hour and minute.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mCalendar = Calendar.getInstance();

        mEt_add_impTask_content = (EditText)findViewById(R.id.et_add_impTask_content);

        mRl_add_impTask_item1 = (RelativeLayout)findViewById(R.id.rl_add_impTask_item1);
        mTv_add_impTask_item1 = (TextView)findViewById(R.id.tv_add_impTask_item1);

        mRl_add_impTask_item2 = (RelativeLayout)findViewById(R.id.rl_add_impTask_item2);
        mTv_add_impTask_item2 = (TextView)findViewById(R.id.tv_add_impTask_item2);
        mTv_add_impTask_confirm = (TextView)findViewById(R.id.tv_add_impTask_confirm);
        mRl_add_impTask_item1.setOnClickListener(this);
        mRl_add_impTask_item2.setOnClickListener(this);
        mTv_add_impTask_confirm.setOnClickListener(this);
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        Intent mIntent;
        switch (v.getId()) {
            case R.id.rl_add_impTask_item1:
                mIntent = new Intent(AddImpTaskActivvity.this, PeopleSelectActivity.class);
                mIntent.putExtra(PeopleSelectActivity.TYPE, 0);
                startActivityForResult(mIntent, RESULT_CODE);
                break;
            case R.id.rl_add_impTask_item2:
                // The picker shows year through minute columns and hides seconds. Its callback
                // keeps the full timestamp and writes only the date into the row label.
                TimePickerView pvTime = new TimePickerView.Builder(this, (date, v1) -> {
                    responseTime = date.getTime();
                    mTv_add_impTask_item2.setText(mSimpleDateFormat.format(date));
                })
                        .setType(new boolean[]{true, true,true,true,true,false})
                        .build();
                pvTime.show();
                break;
            case R.id.tv_add_impTask_confirm:
                AddImpWorkParam mParam = new AddImpWorkParam();
                String mContent = input_title.getText().toString();
                // Checks run in the order title, content, people, deadline, and the first empty
                // one toasts and returns. One tap therefore shows one prompt. Only an exact empty
                // string is rejected, so whitespace-only text passes.
                if (mContent == null || "".equals(mContent)) {
                    ToastUtils.toastShort("请输入标题");
                    return;
                }
                String content = mEt_add_impTask_content.getText().toString();
                if (content == null || "".equals(content)) {
                    ToastUtils.toastShort("请输入工作内容");
                    return;
                }

                // mExtra stays null until the people selector returns a result, so this also
                // catches a screen where no one was ever chosen.
                if (mExtra == null || "".equals(mExtra)) {
                    ToastUtils.toastShort("请选择负责人");
                    return;
                }

                if (responseTime == 0) {
                    ToastUtils.toastShort("请选择完成时间");
                    return;
                }

                mParam.setContent(content);
                mParam.setCutTime(responseTime);
                mParam.setTitle(mContent);
                // The comma-separated id string from the selector is sent unchanged.
                mParam.setUserIds(mExtra);
                workAdd(mParam);
                break;
            default:
                break;
        }
    }

    private void workAdd(AddImpWorkParam param) {
        showLoading();
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.WORK_ADD, param, new HttpCallback<BasicBean>() {

            @Override
            public void onSuccessTrue(BasicBean mData) {

            }

            @Override
            public void onSuccess(AppCompatActivity aty, String tag, String result) {
                // Hiding the spinner before parsing means it disappears even if the response
                // cannot be handled further.
                dismiss();
                Gson gson = new Gson();
                BasicBean basicBean = gson.fromJson(result, BasicBean.class);

                // Both branches show the server's message. Only success closes the screen, so
                // after a failure the inputs remain for another try.
                runOnUiThread(() -> {
                    if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(basicBean.getMsg());
                    } else {
                        ToastUtils.toastLong(basicBean.getMsg());
                        AddImpTaskActivvity.this.finish();
                    }
                });
            }

            @Override
            public void dismiss() {
                AddImpTaskActivvity.this.dismissLoading();
            }
        });
    }

    private String mExtra;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 2 with non-null data counts as a selection. Any other return keeps the
        // previous choice and label.
        if (requestCode == RESULT_CODE && resultCode == 2 && data != null) {
            mExtra = data.getStringExtra("people_ids");
            // The label counts the ids, e.g. "3,7,12" splits into three parts and reports 3
            // people.
            String[] split = mExtra.split(",");
            mTv_add_impTask_item1.setText("选择了" + split.length + "人");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_imp_task;
    }
}
