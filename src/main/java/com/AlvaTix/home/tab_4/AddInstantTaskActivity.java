/*
 * Builds an instant task from a description, one responsible person, a deadline and an urgency
 * level, then posts it to TASK_ADD. When started with extra age == 1 or type "2", onProcessor
 * reads a sourceId from the intent. That value decides at confirm whether the request is an
 * AddComplaintInstantWorkParam tied to the source or a plain AddImpWorkParam. The people selector,
 * the time picker and the urgency dialog each write a field (mExtra/uesId, responseTime,
 * urgentNum). Confirm reads all of them after checking that every one has been set. taskAdd and
 * taskAdd2 post the two parameter types to the same endpoint with identical response handling:
 * toast the server message, and close the screen only on SUCCESS_CODE.
 */
package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddComplaintInstantWorkParam;
import com.AlvaTix.param.AddImpWorkParam;
import com.AlvaTix.widget.TopBarView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加即时任务
 */

public class AddInstantTaskActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the people selector; onActivityResult matches this same field.
     */
    private int RESULT_CODE = 0;
    private TextView mTv_add_instant_task_item1;
    private EditText mEt_add_instant_task_content;
    private TextView mTv_add_instant_task_item2;
    private TextView mTv_add_instant_task_item3;
    /**
     * First id of the selection, parsed with Integer.valueOf when confirm builds either request.
     */
    private String uesId;
    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;
    private long responseTime = 0l;
    /**
     * Index into urgentList; -1 means no urgency chosen and blocks submission.
     */
    private int urgentNum = -1;
    /**
     * Holds the urgency labels in dialog order; the position chosen here decides the number sent
     * to the server.
     */
    private List<String> urgentList = new ArrayList<>();
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // Filled before any click can open the dialog, in the order low, medium, high. The sent
        // urgency is index + 1, so low = 1, medium = 2, high = 3.
        urgentList.add("低");
        urgentList.add("中");
        urgentList.add("高");
        initTopBar();
        initView();

        // Two launch routes reach getSourceId. If neither condition matches, sourceId keeps -1 and
        // confirm builds the plain request.
        Intent getIntent = getIntent();
        Log.e("--------------","---------------vvvvvvvvvvvvllllllllllllllll");
        // The complaint screen sends age 1 together with sourceId; type "2" also reads sourceId.
        if (getIntent.getIntExtra("age",0)==1){
            Log.e("--------------","---------------vvvvvvvvvvvvgggggggggg");
            getSourceId();
        } else if("2".equals(getIntent.getStringExtra("type"))){

            getSourceId();
        }
    }

    /**
     * -1 means the task is not linked to a source; any other value switches confirm to the
     * complaint-linked request.
     */
    private int sourceId=-1;

    private void getSourceId() {
        Intent getIntent = getIntent();
        // Without a "sourceId" extra it stays -1 (no source).
        sourceId = getIntent.getExtras().getInt("sourceId", -1);
        Log.d("111111", "getSourceId: -------"+sourceId);

    }

    private void initView() {
        // Formats only the row label; responseTime keeps the full date and time from the picker.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mCalendar = Calendar.getInstance();
        mEt_add_instant_task_content = (EditText)findViewById(R.id.et_add_instant_Task_content);

        RelativeLayout mRl_add_instant_task_item1 = (RelativeLayout)findViewById(R.id.rl_add_instant_Task_item1);
        mTv_add_instant_task_item1 = (TextView)findViewById(R.id.tv_add_instant_Task_item1);

        RelativeLayout mRl_add_instant_task_item2 = (RelativeLayout)findViewById(R.id.rl_add_instant_Task_item2);
        mTv_add_instant_task_item2 = (TextView)findViewById(R.id.tv_add_instant_Task_item2);

        RelativeLayout mRl_add_instant_task_item3 = (RelativeLayout)findViewById(R.id.rl_add_instant_Task_item3);
        mTv_add_instant_task_item3 = (TextView)findViewById(R.id.tv_add_instant_Task_item3);
        TextView mTv_add_instant_task_confirm = (TextView) findViewById(R.id.tv_add_instant_Task_confirm);
        mRl_add_instant_task_item1.setOnClickListener(this);
        mRl_add_instant_task_item2.setOnClickListener(this);
        mRl_add_instant_task_item3.setOnClickListener(this);
        mTv_add_instant_task_confirm.setOnClickListener(this);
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
            case R.id.rl_add_instant_Task_item1:
                mIntent = new Intent(AddInstantTaskActivity.this, PeopleSelectActivity.class);
                mIntent.putExtra(PeopleSelectActivity.TYPE, 0);
                // Asks the selector for single selection. onActivityResult still takes only the
                // first id, so uesId always holds one person.
                mIntent.putExtra("isSingle",true);
                startActivityForResult(mIntent, RESULT_CODE);
                break;
            case R.id.rl_add_instant_Task_item2:
                // The picker shows year through minute and hides seconds. The callback stores
                // epoch milliseconds and shows the date alone.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {                   //选中事件回调
                        responseTime = date.getTime();
                        mTv_add_instant_task_item2.setText(mSimpleDateFormat.format(date));
                    }
                })
                        .setType(new boolean[]{true, true,true,true,true,false})
                        .build();
                pvTime.show();
                break;
            case R.id.rl_add_instant_Task_item3:
                // The dialog opens with index 0 preselected while nothing is chosen. urgentNum stays
                // -1 until a pick, so the urgency check at confirm still applies.
                int selected = urgentNum;
                if(selected == -1) {
                    selected = 0;
                }
                // The dialog receives the shared label list, so the index it returns lines up with
                // urgentList.
                TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(this, urgentList, selected);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                // The listener stores the index only when a choice is made. Dismissing the dialog
                // any other way leaves urgentNum unchanged.
                typeSelectorDialog.setDialogTypeSelectorListener(typeSelectorNum -> {
                    typeSelectorDialog.dismiss();
                    urgentNum = typeSelectorNum;
                    mTv_add_instant_task_item3.setText(urgentList.get(urgentNum));
                });
                break;
            case R.id.tv_add_instant_Task_confirm:
                // Created before the checks and used only by the plain branch below.
                AddImpWorkParam addTaskParam = new AddImpWorkParam();
                String content = this.mEt_add_instant_task_content.getText().toString();
                // Checks run in the order content, person, deadline, urgency, and the first
                // missing one toasts and returns. This screen has no title field. Only an exact
                // empty string is rejected.
                if (content == null || "".equals(content)) {
                    ToastUtils.toastShort("请输入工作内容");
                    return;
                }

                if (mExtra == null || "".equals(mExtra)) {
                    ToastUtils.toastShort("请选择负责人");
                    return;
                }

                if (responseTime == 0) {
                    ToastUtils.toastShort("请选择完成时间");
                    return;
                }

                if (urgentNum == -1) {
                    ToastUtils.toastShort("请选择紧急程度");
                    return;
                }

                // A set sourceId selects the complaint-linked request, which also carries the
                // source id and a fixed source type of 6.
                if(sourceId!=-1){
                    AddComplaintInstantWorkParam addComplaintInstantWorkParam = new AddComplaintInstantWorkParam();
                    addComplaintInstantWorkParam.setContent(content);
                    addComplaintInstantWorkParam.setEndDate(responseTime);
                    // Shifts the 0-based dialog index to 1–3, e.g. choosing high (index 2) sends
                    // 3.
                    addComplaintInstantWorkParam.setUrgent(urgentNum+1);
                    addComplaintInstantWorkParam.setUserId(Integer.valueOf(uesId));
                    addComplaintInstantWorkParam.setSourceId(sourceId);
                    addComplaintInstantWorkParam.setSourceType(6);
                    taskAdd2(addComplaintInstantWorkParam);

                }else {
                    addTaskParam.setContent(content);
                    addTaskParam.setEndDate(responseTime);
                    addTaskParam.setUrgent(urgentNum+1);
                    addTaskParam.setUserId(Integer.valueOf(uesId));
                    taskAdd(addTaskParam);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the plain request. It mirrors taskAdd2 except for the parameter type and log text.
     */
    private void taskAdd(AddImpWorkParam param) {
        showLoading();
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.TASK_ADD, param, new HttpCallback<BasicBean>() {

            @Override
            public void onSuccessTrue(BasicBean mData) {

            }

            @Override
            public void onSuccess(AppCompatActivity aty, String tag, String result) {
                Log.d("111111", "onSuccess: -------AddTask-result"+result);
                // Hiding the spinner first means it disappears before the response is parsed.
                dismiss();
                Gson gson = new Gson();
                BasicBean basicBean = gson.fromJson(result, BasicBean.class);
                // Runs the toast and finish on the main thread, whatever thread delivers the
                // callback.
                runOnUiThread(() -> {
                    if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(basicBean.getMsg());
                    } else {
                        ToastUtils.toastLong(basicBean.getMsg());
                        AddInstantTaskActivity.this.finish();
                    }
                });
            }

            @Override
            public void dismiss() {
                AddInstantTaskActivity.this.dismissLoading();
            }
        });
    }
    /**
     * Posts the complaint-linked request to the same TASK_ADD endpoint as taskAdd, with identical
     * result handling.
     */
    private void taskAdd2(AddComplaintInstantWorkParam param) {
        showLoading();
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.TASK_ADD, param, new HttpCallback<BasicBean>() {

            @Override
            public void onSuccessTrue(BasicBean mData) {

            }

            @Override
            public void onSuccess(AppCompatActivity aty, String tag, String result) {
                Log.d("111111", "onSuccess: -------AddTask2-result"+result);
                dismiss();
                Gson gson = new Gson();
                BasicBean basicBean = gson.fromJson(result, BasicBean.class);
                runOnUiThread(() -> {
                    if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(basicBean.getMsg());
                    } else {
                        ToastUtils.toastLong(basicBean.getMsg());
                        AddInstantTaskActivity.this.finish();
                    }
                });
            }

            @Override
            public void dismiss() {
                AddInstantTaskActivity.this.dismissLoading();
            }
        });
    }

    private String mExtra;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 2 with non-null data counts as a selection. Anything else keeps the
        // earlier choice.
        if (requestCode == RESULT_CODE && resultCode == 2 && data != null) {
            mExtra = data.getStringExtra("people_ids");
            String[] split = mExtra.split(",");
            // Only the first id is kept, e.g. "5,9" gives uesId "5" while the label still reports
            // 2 people.
            uesId=split[0];
            mTv_add_instant_task_item1.setText("选择了" + split.length + "人");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_instant_task;
    }
}
