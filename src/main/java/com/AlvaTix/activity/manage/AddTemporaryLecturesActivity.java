/*
 * Form screen for recording a lecture visit. On start it requests the class list and the scoring
 * items in parallel, and fills three score lists from the items. The user picks a date and time
 * through two chained dialogs, a class from a selector, and a teacher through PeopleSelectActivity
 * for a result. Confirm checks each field, merges the three sections' scores into one
 * VisitLectureAddParam and posts it. On a success code it posts FreshTemporaryLeEvent and closes.
 * The class index, teacher id, loaded class list and score adapters are fields, written by the
 * callbacks and dialogs and read at confirm time.
 */
package com.AlvaTix.activity.manage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.CommonScore1Adapter;
import com.AlvaTix.adapter.CommonScore2Adapter;
import com.AlvaTix.adapter.CommonScoreAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.bean.response.VisitLectureBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.event.FreshTemporaryLeEvent;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.VisitLectureAddParam;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddTemporaryLecturesActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mRl_add_temporary_lectures_item1;
    private TextView mTv_add_temporary_lectures_item1;

    private RelativeLayout mRl_add_temporary_lectures_item2;
    private TextView mTv_add_temporary_lectures_item2;

    private RelativeLayout mRl_add_temporary_lectures_item3;
    private TextView mTv_add_temporary_lectures_item3;

    private EditText mEt_add_temporary_lectures_item4;
    private EditText mEt_add_temporary_lectures_item5;

    private TextView mTv_add_temporary_lectures_confirm;

    ListView mWl_add_temporary_1;
    ListView mWl_add_temporary_2;
    ListView mWl_add_temporary_3;

    CommonScoreAdapter mCommonScoreAdapter1;
    CommonScore1Adapter mCommonScoreAdapter2;
    CommonScore2Adapter mCommonScoreAdapter3;


    /**
     * Must match the label text built by the time listener, "year-month-day HH:mm". Month and day
     * are written without padding (e.g. "3" for March), which a numeric "MM" or "dd" field still
     * parses.
     */
    private SimpleDateFormat mSimpleDateFormat;

    /**
     * Stays null until getClassList gets a success code. Indexed by classNum, so its order must
     * match the names shown in the selector.
     */
    List<ClassList.DataEntity> mClassListData;

    /**
     * Created once in initView, so the date picker always opens on the day this screen was
     * created.
     */
    private Calendar mCalendar;

    /**
     * -1 means the selector has never been opened. Otherwise it is a position into mClassListData.
     */
    private int classNum = -1;//班级
    private String mExtra;

    /**
     * Used as the request code for the teacher picker and checked again in onActivityResult.
     */
    private int RESULT_CODE = 0;
    /**
     * Holds only the first id of the comma-separated selection. It is parsed with Long.valueOf
     * when the form is submitted.
     */
    private String uesId;


    /**
     * Snapshots of each adapter's scores, taken on confirm. They stay null if the scoring items
     * never loaded.
     */
    private List<VisitLectureAddParam.ItemScoreListEntity> itemScoreList1;
    private List<VisitLectureAddParam.ItemScoreListEntity> itemScoreList2;
    private List<VisitLectureAddParam.ItemScoreListEntity> itemScoreList3;

    /**
     * Set from the network callback in getVisitLectureItem. Confirm reads its section sizes to
     * check that every item was scored.
     */
    VisitLectureBean mVisitLectureBean;


    @Override
    public int setContentView() {
        return R.layout.activity_add_temporary_lectures;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

        initTopBar();
        initView();
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(new TopBarView.LeftListener() {
            @Override
            public void leftClick() {
                // Posted on back as well, so the listener screen refreshes even when nothing was
                // saved.
                EventBus.getDefault().post(new FreshTemporaryLeEvent());
                finish();
            }
        });
    }

    private void initView() {
        mCalendar = Calendar.getInstance();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mRl_add_temporary_lectures_item1 = (RelativeLayout) findView(R.id.rl_add_temporary_lectures_item1);
        mRl_add_temporary_lectures_item2 = (RelativeLayout) findView(R.id.rl_add_temporary_lectures_item2);
        mRl_add_temporary_lectures_item3 = (RelativeLayout) findView(R.id.rl_add_temporary_lectures_item3);

        mTv_add_temporary_lectures_item1 = (TextView) findView(R.id.tv_add_temporary_lectures_item1);
        mTv_add_temporary_lectures_item2 = (TextView) findView(R.id.tv_add_temporary_lectures_item2);
        mTv_add_temporary_lectures_item3 = (TextView) findView(R.id.tv_add_temporary_lectures_item3);

        mEt_add_temporary_lectures_item4 = (EditText) findView(R.id.et_add_temporary_lectures_item4);
        mEt_add_temporary_lectures_item5 = (EditText) findView(R.id.et_add_temporary_lectures_item5);

        mTv_add_temporary_lectures_confirm = (TextView) findView(R.id.tv_add_temporary_lectures_confirm);

        mWl_add_temporary_1 = (ListView) findView(R.id.wl_add_temporary_1);
        mWl_add_temporary_2 = (ListView) findView(R.id.wl_add_temporary_2);
        mWl_add_temporary_3 = (ListView) findView(R.id.wl_add_temporary_3);

        mRl_add_temporary_lectures_item1.setOnClickListener(this);
        mRl_add_temporary_lectures_item2.setOnClickListener(this);
        mRl_add_temporary_lectures_item3.setOnClickListener(this);
        mTv_add_temporary_lectures_confirm.setOnClickListener(this);

        // Both requests start together and finish in either order. Each handler only fills its own
        // fields.
        getClassList();
        getVisitLectureItem();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_temporary_lectures_item1:
                //弹出日历选择
                DatePickerDialog.OnDateSetListener dataListener = (view, year, monthOfYear, dayOfMonth) -> {
                    try {
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        //弹出时间选择
                        TimePickerDialog.OnTimeSetListener timeListener = (view1, hourOfDay, minute) -> {
                            String h = "";
                            String m = "";
                            // Pads hours and minutes to two digits, so 9 and 5 become "09:05",
                            // matching HH:mm in the parser.
                            if (hourOfDay < 10) {
                                h = "0" + hourOfDay + ":";
                            } else {
                                h = hourOfDay + ":";
                            }
                            if (minute < 10) {
                                m = "0" + minute;
                            } else {
                                m = minute + "";
                            }

                            mTv_add_temporary_lectures_item1.setText(date + " " + h + m);
                        };
                        TimePickerDialog dialog = new TimePickerDialog(
                                AddTemporaryLecturesActivity.this,
                                AlertDialog.THEME_HOLO_LIGHT, timeListener, 0, 0, true);
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                };
                DatePickerDialog dialog = new DatePickerDialog(
                        AddTemporaryLecturesActivity.this,
                        AlertDialog.THEME_HOLO_LIGHT, dataListener,
                        mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.rl_add_temporary_lectures_item2:
                //班级选择
                if (mClassListData == null || mClassListData.size() == 0) {
                    ToastUtils.toastShort("班级列表获取失败");
                    return;
                }
                //弹出班级选择框
                if (classNum == -1) {
                    classNum = 0;
                }
                // Names are added in list order, so the position the selector returns indexes
                // straight back into mClassListData.
                ArrayList<String> list = new ArrayList<>();
                for (ClassList.DataEntity dataEntity : mClassListData) {
                    list.add(dataEntity.getScName());
                }
                TypeSelectorDialog typeSelector1 = new TypeSelectorDialog(AddTemporaryLecturesActivity.this, list, classNum);
                typeSelector1.setCanceledOnTouchOutside(false);
                typeSelector1.show();
                typeSelector1.setDialogTypeSelectorListener(position -> {
                    typeSelector1.dismiss();
                    classNum = position;
                    mTv_add_temporary_lectures_item2.setText(mClassListData.get(classNum).getScName());
                });
                break;
            case R.id.rl_add_temporary_lectures_item3:
                Intent intent = new Intent(this, PeopleSelectActivity.class);
                // TYPE 0 is the picker mode passed to PeopleSelectActivity. The result is accepted
                // only with result code 2.
                intent.putExtra(PeopleSelectActivity.TYPE, 0);
                startActivityForResult(intent, RESULT_CODE);
                break;
            case R.id.tv_add_temporary_lectures_confirm:
                //获取日期
                String date = mTv_add_temporary_lectures_item1.getText().toString();
                // Each required field is checked by comparing its label with the literal prompt
                // text. Any other text counts as a choice already made.
                if ("请选择".equals(date)) {
                    ToastUtils.toastShort("请选择听课时间");
                    return;
                }

                if ("请选择".equals(mTv_add_temporary_lectures_item2.getText().toString())) {
                    ToastUtils.toastShort("请选择听课班级");
                    return;
                }

                if ("请选择".equals(mTv_add_temporary_lectures_item3.getText().toString())) {
                    ToastUtils.toastShort("请选择授课老师");
                    return;
                }

                // The score-count check runs only when all three adapters exist. If the items
                // never loaded, it is skipped and the lists stay null.
                if (mCommonScoreAdapter1 != null && mCommonScoreAdapter2 != null && mCommonScoreAdapter3 != null) {
                    //读取各项评分
                    itemScoreList1 = mCommonScoreAdapter1.getItemScoreList();
                    Log.e("--------------", "---------itemScoreList1" + itemScoreList1.size());
                    itemScoreList2 = mCommonScoreAdapter2.getItemScoreList();
                    itemScoreList3 = mCommonScoreAdapter3.getItemScoreList();
                    // Each section needs at least one score per item. For example, 5 prepare items
                    // with 4 scores shows "请评分" and stops the submit.
                    if (itemScoreList1.size() < mVisitLectureBean.getData().getPrepareList().size() || itemScoreList2.size() < mVisitLectureBean.getData().getProcessList().size() || itemScoreList3.size() < mVisitLectureBean.getData().getEffectList().size()) {
                        ToastUtils.toastShort("请评分");
                        return;
                    }
                }

                String liangdian = mEt_add_temporary_lectures_item4.getText().toString();
                // Only an empty string is rejected. Text that is only spaces passes.
                if (liangdian == null || "".equals(liangdian)) {
                    ToastUtils.toastShort("请输入亮点");
                    return;
                }
                String shortcoming = mEt_add_temporary_lectures_item5.getText().toString();
                if (shortcoming == null || "".equals(shortcoming)) {
                    ToastUtils.toastShort("请输入不足之处");
                    return;
                }
                VisitLectureAddParam visitLectureAddParam = new VisitLectureAddParam();
                try {
                    // If the date label cannot be parsed, the catch below only prints the trace.
                    // No request is sent and the form stays open.
                    visitLectureAddParam.setVisitTime(mSimpleDateFormat.parse(date).getTime());
                    // classNum is valid here because the class label only changes after the
                    // selector listener stores a position.
                    visitLectureAddParam.setVisitClassId(mClassListData.get(classNum).getId());
                    // For a selection "12,34", uesId is "12", so only that teacher id is sent.
                    visitLectureAddParam.setTeacherId(Long.valueOf(uesId));
                    // Scores are merged in section order: preparation, process, then effect.
                    List<VisitLectureAddParam.ItemScoreListEntity> allItemScoreList = new ArrayList<>();
                    if (itemScoreList1 != null) {
                        allItemScoreList.addAll(itemScoreList1);
                    }
                    if (itemScoreList2 != null) {
                        allItemScoreList.addAll(itemScoreList2);
                    }
                    if (itemScoreList3 != null) {
                        allItemScoreList.addAll(itemScoreList3);
                    }
                    // Reached when all three lists are null or empty, for example when the scoring
                    // items never loaded.
                    if (allItemScoreList.size() == 0) {
                        ToastUtils.toastShort("请先评分");
                    } else {
                        visitLectureAddParam.setItemScoreList(allItemScoreList);
                        visitLectureAddParam.setSpecialPoint(liangdian);
                        visitLectureAddParam.setSuggestion(shortcoming);
                        addVisitLecture(visitLectureAddParam);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    //授课老师选择返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, or no data, keeps the previous teacher choice and label.
        if (requestCode == RESULT_CODE && resultCode == 2 && data != null) {
            mExtra = data.getStringExtra("people_ids");
            // For "7,8,9", uesId becomes "7" and the label shows a count of 3.
            String[] split = mExtra.split(",");
            uesId = split[0];
            mTv_add_temporary_lectures_item3.setText("选择了" + split.length + "人");
        }
    }

    /**
     * 获取班级列表
     */
    private void getClassList() {
        // The loading indicator is closed through dismiss() at the start of onSuccess.
        showLoading();
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.GET_CLASS_LIST, "", new HttpCallback<ClassList>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String BaseUrl, String result) throws JSONException {
                dismiss();
                JSONObject jsonObject = new JSONObject(result);
                Log.e("---------------", "-----------------result" + result);
                ClassList classList = new Gson().fromJson(result, ClassList.class);
                runOnUiThread(() -> {
                    // On a failure code the server message is shown and mClassListData stays null,
                    // so the class picker later shows its failure toast.
                    if (classList.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(classList.getMsg());
                        return;
                    }
                    mClassListData = classList.getData();
                });
            }

            @Override
            public void onSuccessTrue(ClassList result) {
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    /**
     * 新增听课记录
     */
    private void addVisitLecture(final VisitLectureAddParam param) {
        // Logs the request body as JSON before sending.
        Log.e("-------------", "----------频分" + jsonUtis.beanToJson(param));
        showLoading();
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        // The param object itself is the body, unlike the two fetches, which send an empty string.
        requster.post(Constant.URL.VISITLECTURE_ADD, param, new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String BaseUrl, String result) {
                dismiss();
                BasicBean basicBean = new Gson().fromJson(result, BasicBean.class);
                Logger.json(result);
                runOnUiThread(() -> {
                    // On success the server message is shown too, then the refresh event is posted
                    // and the screen closes. On failure the form stays open for another try.
                    if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(basicBean.getMsg());
                        return;
                    }
                    ToastUtils.toastLong(basicBean.getMsg());
                    EventBus.getDefault().post(new FreshTemporaryLeEvent());
                    finish();
                });
            }

            @Override
            public void onSuccessTrue(BasicBean result) {
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    /**
     * 评分list
     */
    private void getVisitLectureItem() {
        showLoading();
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.VISITLECTURE_ITEM, "", new HttpCallback<VisitLectureBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String BaseUrl, String result) throws JSONException {
                dismiss();
                JSONObject jsonObject = new JSONObject(result);
                Log.e("---------------", "-----------------result" + result);
                // The code is read from the raw JSON first. Only a success body is mapped into
                // mVisitLectureBean.
                if (jsonObject.optInt("code") == Constant.SUCCESS_CODE) {
                    mVisitLectureBean = new Gson().fromJson(result, VisitLectureBean.class);
                    runOnUiThread(() -> {
                        if (mVisitLectureBean.getCode() != Constant.SUCCESS_CODE) {
                            ToastUtils.toastLong(mVisitLectureBean.getMsg());
                            return;
                        }
                        // Each adapter gets one section, and confirm later reads its scores back
                        // through getItemScoreList. Confirm's count check depends on these three
                        // being set.
                        mCommonScoreAdapter1 = new CommonScoreAdapter(AddTemporaryLecturesActivity.this, mVisitLectureBean.getData().getPrepareList());
                        mWl_add_temporary_1.setAdapter(mCommonScoreAdapter1);
                        mCommonScoreAdapter2 = new CommonScore1Adapter(AddTemporaryLecturesActivity.this, mVisitLectureBean.getData().getProcessList());
                        mWl_add_temporary_2.setAdapter(mCommonScoreAdapter2);
                        mCommonScoreAdapter3 = new CommonScore2Adapter(AddTemporaryLecturesActivity.this, mVisitLectureBean.getData().getEffectList());
                        mWl_add_temporary_3.setAdapter(mCommonScoreAdapter3);
                    });
                } else {
                    // optString gives an empty string if the body has no msg field, so the toast
                    // may be blank.
                    String msg = jsonObject.optString("msg");
                    runOnUiThread(() -> {
                        ToastUtils.toastLong(msg);
                    });
                }
            }

            @Override
            public void onSuccessTrue(VisitLectureBean result) {
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

}
