/*
 * Shows one submitted application in detail and lets the user re-submit it or approve it.
 * onProcessor reads applyId and applyType from the launching Intent. When both are present,
 * ResData posts them to the detail endpoint, a successful response is parsed by Gson into the
 * shared bean field, and setUI renders it. setUI rebuilds the label/value rows for the application
 * type, sets the result and approval areas from the status, and fills in the copied names, the
 * application code and the attached images. The two buttons open PushApplyActivity or
 * ApproveActivity for a result, and an OK result reloads the details; onClick reads bean, so it
 * needs a loaded response first.
 */
package com.AlvaTix.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalvenor.activity.BaseActivity;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.HomelandRecycler;
import com.AlvaTix.bean.ApplyDetailBean;
import com.AlvaTix.bean.LoginBean;
import com.AlvaTix.dialog.LookImageDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.LogUtil;
import com.AlvaTix.utils.SPUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created when the activity is constructed, so it posts to the main thread's looper; setUI
     * uses it to touch views from the network callback.
     */
    private Handler handler = new Handler();
    @BindView(R.id.add_apply_back)
    LinearLayout addApplyBack;
    @BindView(R.id.add_apply_title)
    TextView addApplyTitle;
    @BindView(R.id.app_detail_explain)
    TextView appDetailExplain;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.view_hint)
    View viewHint;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_type_container)
    LinearLayout llTypeContainer;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.apply_img_list)
    LinearLayout applyImgList;
    @BindView(R.id.apply_detail_approve)
    TextView applyDetailApprove;
    @BindView(R.id.ll_1)
    LinearLayout llResult;
    @BindView(R.id.ll_2)
    LinearLayout llResultExplain;
    @BindView(R.id.apply_detail_transmit)
    TextView applyDetailTransmit;
    @BindView(R.id.apply_detail_number)
    TextView applyDetailNumber;
    @BindView(R.id.up_button)
    Button upButton;
    @BindView(R.id.apply_button)
    Button applyButton;
    @BindView(R.id.apply_layout)
    LinearLayout applyLayout;
    private Button mup_button;
    private Button mapply_button;
    /**
     * Latest parsed detail response, replaced on each successful ResData; setUI renders it and
     * onClick copies its reason and status into the next screen's Intent.
     */
    ApplyDetailBean bean;

    @SuppressLint("LongLogTag")
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // Binds the @BindView fields before initView or setUI touch any view.
        ButterKnife.bind(this);
        if (loginBean != null) {
            loginBean = (LoginBean) SPUtil.getBean(this, "userDataBean");
            userId = loginBean.getData().getUserId() + "";
        }
        // createId is only stored here; nothing else in this class reads it.
        createId = getIntent().getStringExtra("createId");
        initView();
        applyType = getIntent().getStringExtra("applyType");
        applyId = getIntent().getStringExtra("applyId");
        Log.e("------------------------", "-----------hhhhhhhhhh" + applyType);
        Log.e("------------------------", "-----------ggggggggg" + applyId);
        // Both extras are needed for the request body, so a missing or empty one leaves the screen
        // unfilled instead of sending a partial request.
        if (!TextUtils.isEmpty(applyId) && !TextUtils.isEmpty(applyType)) {
            try {
                ResData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends {"applyId": ..., "applyType": ...} as the JSON body, so both fields must be set before
     * the call, as onProcessor checks.
     */
    private void ResData() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("applyId", applyId);
        object.put("applyType", applyType);
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.APPLY_GET_DETAIL, object.toString(), new HttpCallback<ApplyDetailBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String result, String message) throws JSONException {
                // The loading indicator is dismissed before parsing, so it also goes away when the
                // response code is not a success or the body fails to parse.
                dismiss();
                JSONObject mObject = new JSONObject(message);
                Logger.json(message);
                // The envelope's code is checked before Gson parsing; any other code leaves bean
                // and the current UI unchanged.
                int code = mObject.optInt("code");
                if (code == Constant.SUCCESS_CODE) {
                    Gson gson = new Gson();
                    bean = gson.fromJson(message, ApplyDetailBean.class);
                    setUI();
                }

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(ApplyDetailBean bean) {

            }
        });
    }

    /**
     * Inflates one label/value row with no parent; the caller appends it to llTypeContainer, so
     * each row is a fresh view.
     */
    public View getLineView(String left, String right) {
        View view = View.inflate(this, R.layout.item_apply_detail, null);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        tv_1.setText(left);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        tv_2.setText(right);
        return view;

    }


    private void setUI() {
        // Posted through the main-thread handler because the callback that calls setUI may not run
        // on the UI thread; the body reads the bean field when it runs, not when it is posted.
        handler.post(new Runnable() {
            private RecyclerView.LayoutManager mLayoutManager;

            @Override
            public void run() {
                if (bean != null && bean.getData() != null) {
                    ApplyDetailBean.DataBean data = bean.getData();
                    int applyType = data.getApplyType();
                    // Clears rows from an earlier load so a refresh after onActivityResult does
                    // not show them twice.
                    llTypeContainer.removeAllViews();
                    // Approval buttons are shown only when approveAble is 1; the status switch
                    // below runs afterwards and hides them again for status 1 or 2.
                    if (bean.getData().getApproveAble() == 1) {
                        applyLayout.setVisibility(View.VISIBLE);
                    } else {
                        applyLayout.setVisibility(View.GONE);
                    }
                    // Types 1, 2, 4 and 7 each build their own title and rows; any other type
                    // leaves the title as it was and the row container empty.
                    switch (applyType) {
                        case 1:
                            addApplyTitle.setText("请假申请单");
                            String applyUser1 = data.getUserName() + " " + data.getJobName();
                            llTypeContainer.addView(getLineView("申请人", applyUser1));
                            String leaveType = data.getLeaveType();
                            String typeText = "";
                            // Leave type "1" maps to personal leave and "2" to sick leave; every
                            // other value, including an empty one, shows "other". A null leaveType
                            // throws here.
                            if (leaveType.equals("1")) {
                                typeText = "事假";
                            } else if (leaveType.equals("2")) {
                                typeText = "病假";
                            } else {
                                typeText = "其他";
                            }
                            llTypeContainer.addView(getLineView("请假类型", typeText));
                            SimpleDateFormat start = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            SimpleDateFormat end = new SimpleDateFormat("MM-dd HH:mm");
                            // Start and end dates are strings holding epoch milliseconds; the end
                            // omits the year, so a range reads like "2020-03-02 09:00 ~ 03-02
                            // 18:00" in the device time zone.
                            String startDate = start.format(Long.valueOf(data.getStartDate()));
                            String endDate = end.format(Long.valueOf(data.getEndDate()));
                            String time = startDate + " ~ " + endDate;
                            llTypeContainer.addView(getLineView("请假时间", time));
                            String day = data.getDays() + "小时";
                            // The time-off part is added only when dayOff is non-empty, for
                            // example days 8 and dayOff 2 give "8小时(调休2小时)".
                            if (!TextUtils.isEmpty(data.getDayOff())) {
                                day = day + "(调休" + data.getDayOff() + "小时)";
                            }
                            llTypeContainer.addView(getLineView("请假小时", day));
                            llTypeContainer.addView(getLineView("请假事由", data.getReason()));
                            break;
                        case 2:
                            addApplyTitle.setText("物品申请单");
                            String applyUser2 = data.getUserName() + " " + data.getJobName();
                            llTypeContainer.addView(getLineView("申请人", applyUser2));
                            llTypeContainer.addView(getLineView("物品名称", data.getGoodName()));
                            llTypeContainer.addView(getLineView("申请数量", data.getQuantity() + ""));
                            llTypeContainer.addView(getLineView("申请原因", data.getReason()));
                            break;
                        // Repair requests show one date, useTime parsed as epoch milliseconds and
                        // formatted without time of day.
                        case 4:
                            addApplyTitle.setText("维修申请单");
                            String applyUser4 = data.getUserName() + " " + data.getJobName();
                            llTypeContainer.addView(getLineView("申请人", applyUser4));
                            llTypeContainer.addView(getLineView("物品名称", data.getGoodName()));
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String format = simpleDateFormat.format(Long.valueOf(data.getUseTime()));
                            llTypeContainer.addView(getLineView("使用时间", format));
                            llTypeContainer.addView(getLineView("申请原因", data.getReason()));
                            break;
                        case 7:
                            addApplyTitle.setText("加班申请单");
                            String applyUser7 = data.getUserName() + " " + data.getJobName();
                            llTypeContainer.addView(getLineView("申请人", applyUser7));
                            SimpleDateFormat start7 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            SimpleDateFormat end7 = new SimpleDateFormat("MM-dd HH:mm");
                            String startDate7 = start7.format(Long.valueOf(data.getStartDate()));
                            String endDate7 = end7.format(Long.valueOf(data.getEndDate()));
                            String time7 = startDate7 + " ~ " + endDate7;
                            llTypeContainer.addView(getLineView("加班时间", time7));
                            String day7 = data.getHourNum() + "小时";
                            llTypeContainer.addView(getLineView("加班小时", day7));
                            llTypeContainer.addView(getLineView("加班事由", data.getReason()));
                            break;
                    }

                    // Status 0 hides both result rows; 1 and 2 show them with the approver's note
                    // and also hide the approval buttons, since the application is already
                    // decided. Other values leave visibility as set above.
                    switch (bean.getData().getStatus()) {
                        case 0:
                            //待审批
                            llResult.setVisibility(View.GONE);
                            llResultExplain.setVisibility(View.GONE);
                            appDetailExplain.setText("该申请待审批");

                            break;
                        case 1:
                            //已审批，同意
                            llResult.setVisibility(View.VISIBLE);
                            llResultExplain.setVisibility(View.VISIBLE);
                            tvResult.setText("同意");
                            tv2.setText(data.getApproveDesc() + "");
                            appDetailExplain.setText("该申请已审批");
                            applyLayout.setVisibility(View.GONE);

                            break;
                        case 2:
                            //已审批，拒绝
                            llResult.setVisibility(View.VISIBLE);
                            llResultExplain.setVisibility(View.VISIBLE);
                            tvResult.setText("拒绝");
                            tv2.setText(data.getApproveDesc() + "");
                            appDetailExplain.setText("该申请已审批");
                            applyLayout.setVisibility(View.GONE);

                            break;
                    }
                    //审批人
                    applyDetailApprove.setText(data.getApproveUser());
                    List<String> bccName = data.getBccNames();
                    if (bccName != null) {
                        //抄送人
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < bccName.size(); i++) {
                            buffer.append(bccName.get(i) + ",");
                        }
                        String s = buffer.toString();
                        if (!TextUtils.isEmpty(s)) {
                            s = s.substring(0, s.length() - 1);
                            applyDetailTransmit.setText(s);
                        } else {
                            applyDetailTransmit.setText("无");
                        }
                    } else {
                        applyDetailTransmit.setText("无");
                    }
                    //审批编号
                    applyDetailNumber.setText(data.getApplyCode());
                    // imgUrls is one comma-separated string; when it is empty or null the image
                    // list and its header are hidden.
                    if (TextUtils.isEmpty(data.getImgUrls())) {
                        recyclerview.setVisibility(View.GONE);
                        applyImgList.setVisibility(View.GONE);
                    } else {
                        recyclerview.setVisibility(View.VISIBLE);
                        applyImgList.setVisibility(View.VISIBLE);
                        String imgUrls = data.getImgUrls();
                        // String.split drops trailing empty parts, so "u1," gives one element and
                        // counts as a single image.
                        String[] split = imgUrls.split(",");
                        LogUtil.e("------------", "---------------" + split.length);
                        LogUtil.e("------------", "---------------aaaa" + split.toString());
                        // Two or more images use a 3-column grid, so 4 images fill two rows; a
                        // single image gets a full-width linear list.
                        if (split.length != 1) {
                            mLayoutManager = new GridLayoutManager(ApplyDetailActivity.this, 3);
                        } else {
                            mLayoutManager = new LinearLayoutManager(ApplyDetailActivity.this);
                        }
                        HomelandRecycler recycler = new HomelandRecycler(ApplyDetailActivity.this, split);
                        recyclerview.setLayoutManager(mLayoutManager);
                        recyclerview.setAdapter(recycler);
                        // Nested scrolling is turned off so the list scrolls with its parent
                        // instead of inside it.
                        recyclerview.setNestedScrollingEnabled(false);
                        // Tapping an image opens it in a LookImageDialog with the tapped URL.
                        recycler.setHomelandAdapterClickListener(imgUrl -> {
                            new LookImageDialog(ApplyDetailActivity.this, imgUrl).show();
                        });
                    }
                }
            }
        });

    }

    /**
     * Parses s as epoch milliseconds and formats it in the default time zone, for example "0"
     * gives "1970-01-01 00:00" when that zone is UTC; a non-numeric s throws
     * NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt = new Long(s);
        java.util.Date date = new java.util.Date(lt);
        res = simpleDateFormat.format(date);
        return res;

    }

    /**
     * Wires both action buttons to onClick and the back area to onBackPressed; it must run after
     * ButterKnife.bind because it relies on the inflated layout.
     */
    private void initView() {
        mup_button = findViewById(R.id.up_button);
        mup_button.setOnClickListener(this);
        mapply_button = findViewById(R.id.apply_button);
        mapply_button.setOnClickListener(this);
        findViewById(R.id.add_apply_back).setOnClickListener(v -> onBackPressed());
    }


    /**
     * Identifiers from the launching Intent; ResData sends them and onClick passes them on to the
     * next screen.
     */
    private String applyId;
    private String applyType;
    private String userId;
    private String createId;
    private LoginBean loginBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; the request code is not checked, so an OK result from either
        // screen reloads the details.
        if (resultCode == -1) {
            try {
                ResData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both targets receive the same extras: applyId, applyType, reason and status as strings.
     * Request code 1 is for re-submitting and 2 for approving, and both come back to
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.up_button:
                intent.setClass(this, PushApplyActivity.class);
                intent.putExtra("applyId", applyId);
                intent.putExtra("applyType", applyType);
                intent.putExtra("reason", bean.getData().getReason() + "");
                intent.putExtra("status", bean.getData().getStatus() + "");
                startActivityForResult(intent, 1);
                break;
            case R.id.apply_button:
                intent.setClass(this, ApproveActivity.class);
                intent.putExtra("applyId", applyId);
                intent.putExtra("applyType", applyType);
                intent.putExtra("reason", bean.getData().getReason() + "");
                intent.putExtra("status", bean.getData().getStatus() + "");
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Layout that BaseActivity inflates for this screen, which holds every ID bound in
     * ApplyDetailActivity_ViewBinding.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_apply_detail;
    }
}
