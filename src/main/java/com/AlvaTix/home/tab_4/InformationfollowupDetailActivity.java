/*
 * Lets the user create or edit a follow-up record for one child and submit it to the server. When
 * a "babyId" extra is present, the form is pre-filled from the server, and the follow-log button
 * is shown so past entries can be viewed in a dialog. Each selector field keeps two values: a
 * Chinese label in its TextView and a numeric code in a new* field. The save button checks every
 * label and text field first, then builds a request from the text fields, the new* codes and the
 * birthday held in startResponseTime.
 */
package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.InformationDetailBean;
import com.AlvaTix.bean.InformationfollowupDetailBean;
import com.AlvaTix.dialog.InformationfollowupDetailDialog;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.InformationfollowupDetailParam;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The same instance listens for every clickable view on the form, so onClick tells them apart by
 * view id.
 */
public class InformationfollowupDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int setContentView() {
        // Pan mode keeps the focused EditText visible above the keyboard, and the keyboard stays
        // hidden until a field is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_informationfollowup_detail;
    }

    /**
     * The birthday in epoch milliseconds. It is set either by the date picker (local midnight of
     * the chosen day) or by the server's birthday value, and it is sent as the birthday in
     * bindList. If neither has run it stays 0, but isempty blocks saving while the birthday label
     * still shows the placeholder.
     */
    long startResponseTime = 0;
    private long endResponseTime = 0;
    private RelativeLayout rl_followup_sr, rl_followup_sex, rl_followup_yyegx, rl_followup_qdly, rl_followup_gjqk;
    private Calendar mCalendar;
    SimpleDateFormat mSimpleDateFormat;
    TextView tv_followup_sr, tv_followup_sex, tv_followup_yyegx, tv_followup_qdly, tv_followup_gjqk;
    EditText et_followup_name, et_followup_parentname, et_followup_phone, et_followup_bzqk;
    private TextView tv_followup_save, tv_tjju;
    /**
     * Only one selector dialog is held at a time, and each selector row replaces it on click. Each
     * listener lambda dismisses whatever dialog is in this field when the listener runs.
     */
    private TypeSelectorDialog typeSelectorDialog;
    //性别选择
    private List<String> item4List = new ArrayList<>();
    /**
     * The item order in these lists is fixed in onProcessor, and the numeric codes depend on that
     * position (see the new* fields).
     */
    private List<String> Listgx = new ArrayList<>();
    private List<String> Listqdly = new ArrayList<>();
    private List<String> Listgjqk = new ArrayList<>();
    /**
     * The index each selector dialog opens at. Nothing in this class assigns these fields, so each
     * dialog opens at item 0.
     */
    private int item4Num = 0;
    private int ListgxNum = 0;
    private int ListqdlyNum = 0;
    private int ListgjqkNum = 0;
    /**
     * Each flag is true until its selector is first opened. On that first opening the label and
     * the code are set to the preset item; the label replaces the "请选择" placeholder that isempty
     * checks for.
     */
    boolean flagsex = true;
    boolean flaggx = true;
    boolean flagqdly = true;
    boolean flaggjqk = true;
    /**
     * Comes from the launching intent. A null or empty value means a new record: nothing is loaded
     * and the follow-log button is hidden.
     */
    private String babyId;
    /**
     * Filled only by getoperating, from the same detail response, before the log dialog is shown.
     */
    List<InformationfollowupDetailBean.DataBean.FollowLogsBean> followLogs;
    /**
     * Codes sent on save. newSex, newgxNum and newqdlyNum are list position + 1, so they run 1..2,
     * 1..4 and 1..5. newgjqkNum is the plain position, 0..3. These match the ranges the server
     * prefill accepts in getRecruitDetail. For example, picking "妈妈" (position 1) gives newgxNum =
     * 2.
     */
    int newSex, newgxNum, newqdlyNum, newgjqkNum;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();

        // The fetch starts before the views further down are looked up. Its callback runs later on
        // the UI thread, by which time onProcessor has already assigned every field it writes.
        babyId = getIntent().getStringExtra("babyId");
        tv_tjju = (TextView) findViewById(R.id.tv_tjju);
        if (babyId != null && !babyId.equals("")) {
            getRecruitDetail();
            tv_tjju.setVisibility(View.VISIBLE);
        } else {
            tv_tjju.setVisibility(View.GONE);
        }

        //日历组件
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mCalendar = Calendar.getInstance();
        rl_followup_sr = (RelativeLayout) findViewById(R.id.rl_followup_sr);
        tv_followup_sr = (TextView) findViewById(R.id.tv_followup_sr);
        et_followup_name = (EditText) findViewById(R.id.et_followup_name);
        rl_followup_sex = (RelativeLayout) findViewById(R.id.rl_followup_sex);
        tv_followup_sex = (TextView) findViewById(R.id.tv_followup_sex);

        tv_tjju.setOnClickListener(this);
        rl_followup_sr.setOnClickListener(this);
        rl_followup_sex.setOnClickListener(this);

        et_followup_parentname = (EditText) findViewById(R.id.et_followup_parentname);
        rl_followup_yyegx = (RelativeLayout) findViewById(R.id.rl_followup_yyegx);
        tv_followup_yyegx = (TextView) findViewById(R.id.tv_followup_yyegx);
        et_followup_phone = (EditText) findViewById(R.id.et_followup_phone);
        rl_followup_qdly = (RelativeLayout) findViewById(R.id.rl_followup_qdly);
        tv_followup_qdly = (TextView) findViewById(R.id.tv_followup_qdly);
        rl_followup_gjqk = (RelativeLayout) findViewById(R.id.rl_followup_gjqk);
        tv_followup_gjqk = (TextView) findViewById(R.id.tv_followup_gjqk);
        tv_followup_save = (TextView) findViewById(R.id.tv_followup_save);
        et_followup_bzqk = (EditText) findViewById(R.id.et_followup_bzqk);

        rl_followup_yyegx.setOnClickListener(this);
        rl_followup_qdly.setOnClickListener(this);
        rl_followup_gjqk.setOnClickListener(this);
        tv_followup_save.setOnClickListener(this);

        //性别数据
        item4List.add("男");
        item4List.add("女");

        //与幼儿关系数据
        Listgx.add("爸爸");
        Listgx.add("妈妈");
        Listgx.add("爷爷");
        Listgx.add("奶奶");

        //渠道来源数据
        Listqdly.add("家长介绍");
        Listqdly.add("老师介绍");
        Listqdly.add("客情关系");
        Listqdly.add("招生活动");
        Listqdly.add("自主报名");

        //跟进情况数据
        Listgjqk.add("未跟进");
        // The four status labels map by position to codes 0..3 in newgjqkNum.
        Listgjqk.add("正在跟进");
        Listgjqk.add("已缴费");
        Listgjqk.add("已放弃");
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        // The back arrow in the top bar simply closes the activity, and nothing entered is saved.
        topBar.setLeftListener(InformationfollowupDetailActivity.this::finish);
    }

    @Override
    @SuppressLint("ResourceType")
    public void onClick(View v) {
        // The view ids are compared with a switch, so every id used as a case must be a
        // compile-time constant in this module's resources.
        switch (v.getId()) {
            case R.id.tv_tjju:
                getoperating();
                break;
            case R.id.rl_followup_sr: {
                // The dialog opens on today's date from mCalendar, and mCalendar is never moved to
                // the chosen or loaded birthday.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, year, month, dayOfMonth) -> {
                    try {

                        // DatePicker months are 0-based, so month + 1 is used. Picking 5 March
                        // 2020 gives month 2, which builds "2020-3-5". The non-lenient digit count
                        // in "yyyy-MM-dd" still parses single digits, giving local midnight of
                        // that day. The label keeps the unpadded text, while server-loaded dates
                        // are padded, for example "2020-03-05".
                        startResponseTime = mSimpleDateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth).getTime();
                        tv_followup_sr.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    } catch (ParseException exception) {
                        exception.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }

            break;
            case R.id.rl_followup_sex:
                // Each opening builds a new dialog on the same list, so a previous selection is
                // not shown as checked.
                typeSelectorDialog = new TypeSelectorDialog(this, item4List, item4Num);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                // Only on the first opening does the label change from the placeholder to item 0
                // and newSex become 1. This happens before any choice is made, so closing the
                // dialog without picking still leaves "男" and code 1. A label already filled by
                // the server prefill is also overwritten this way on first opening.
                if (flagsex) {
                    tv_followup_sex.setText(item4List.get(item4Num));
                    newSex = item4Num + 1;
                    flagsex = false;
                }
                // The listener converts the chosen position to the 1-based sex code: index 1 ("女")
                // gives newSex = 2.
                typeSelectorDialog.setDialogTypeSelectorListener(index -> {
                    typeSelectorDialog.dismiss();
                    newSex = index + 1;
                    Log.e("11111", "onClick: -----------liebiaosex = " + newSex);
                    tv_followup_sex.setText(item4List.get(index));
                });
                break;
            case R.id.rl_followup_yyegx:
                // Works like the sex selector: the first opening presets "爸爸" with code 1, and
                // later picks store index + 1.
                typeSelectorDialog = new TypeSelectorDialog(this, Listgx, ListgxNum);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                if (flaggx) {
                    tv_followup_yyegx.setText(Listgx.get(ListgxNum));
                    newgxNum = ListgxNum + 1;
                    flaggx = false;
                }
                typeSelectorDialog.setDialogTypeSelectorListener(index -> {
                    typeSelectorDialog.dismiss();
                    newgxNum = index + 1;
                    Log.e("11111", "onClick: -----------liebiaosex = " + newgxNum);
                    tv_followup_yyegx.setText(Listgx.get(index));
                });
                break;
            case R.id.rl_followup_qdly:
                // Channel source uses 1-based codes: "招生活动" at index 3 becomes newqdlyNum = 4.
                typeSelectorDialog = new TypeSelectorDialog(this, Listqdly, ListqdlyNum);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                if (flagqdly) {
                    tv_followup_qdly.setText(Listqdly.get(ListqdlyNum));
                    newqdlyNum = ListqdlyNum + 1;
                    flagqdly = false;
                }
                typeSelectorDialog.setDialogTypeSelectorListener(index -> {
                    typeSelectorDialog.dismiss();
                    newqdlyNum = index + 1;
                    tv_followup_qdly.setText(Listqdly.get(index));
                });
                break;
            case R.id.rl_followup_gjqk:
                // Unlike the other three selectors, the status code is the 0-based position
                // itself.
                typeSelectorDialog = new TypeSelectorDialog(this, Listgjqk, ListgjqkNum);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                if (flaggjqk) {
                    tv_followup_gjqk.setText(Listgjqk.get(ListgjqkNum));
                    // The first opening presets "未跟进" and status code 0.
                    newgjqkNum = ListgjqkNum;
                    flaggjqk = false;
                }
                typeSelectorDialog.setDialogTypeSelectorListener(index -> {
                    typeSelectorDialog.dismiss();
                    // Picking "已放弃" (index 3) stores 3 with no offset, which matches the 0..3
                    // range read back in getRecruitDetail.
                    newgjqkNum = index;
                    tv_followup_gjqk.setText(Listgjqk.get(index));
                });

                break;
            // Saving goes through validation first; bindList only runs once every check passes.
            case R.id.tv_followup_save:
                isempty();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in the order they appear on the form, shows a toast for the first one that
     * is missing, and stops there. Text fields are trimmed, so input made only of spaces counts as
     * empty. Selector fields count as missing while their label still equals the placeholder
     * "请选择".
     */
    private void isempty() {

        String name = et_followup_name.getText().toString().trim();
        // The birthday label is not trimmed, because it is compared to the placeholder text
        // exactly.
        String sr = tv_followup_sr.getText().toString();
        String parentname = et_followup_parentname.getText().toString().trim();
        String phone = et_followup_phone.getText().toString().trim();
        String bz = et_followup_bzqk.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.toastShort("请输入姓名");
            return;
        } else if (sr.equals("请选择")) {
            ToastUtils.toastShort("请选择生日");
            return;
        } else if (tv_followup_sex.getText().toString().equals("请选择")) {
            ToastUtils.toastShort("请选择性别");
            return;
        } else if (parentname.isEmpty()) {
            ToastUtils.toastShort("请输入家长姓名");
            return;
        } else if (tv_followup_yyegx.getText().toString().equals("请选择")) {
            ToastUtils.toastShort("请选择与幼儿的关系");
            return;
        } else if (phone.isEmpty()) {
            ToastUtils.toastShort("请输入手机号码");
            return;
        } else if (tv_followup_qdly.getText().toString().equals("请选择")) {
            ToastUtils.toastShort("请选择渠道来源");
            return;
        } else if (tv_followup_gjqk.getText().toString().equals("请选择")) {
            ToastUtils.toastShort("请选择跟进情况");
            return;
        } else if (bz.isEmpty()) {
            ToastUtils.toastShort("请填写备注信息");
            return;
        }
        // Reached only when all nine checks pass.
        bindList();
    }

    /**
     * 招生跟进列表信息显示
     */
    private void getRecruitDetail() {
        // Fetches the record for babyId and copies it into the form. A label and its code are set
        // together only when the server value is in the known range. An unknown value leaves the
        // placeholder, which then blocks saving until the user picks an option.
        Log.e("------------", "-----------babyId" + babyId);
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.GETRECRUITDETAIL, babyId + "", new HttpCallback<InformationfollowupDetailBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity context, String msg, String json) {
                        // The callback switches to the UI thread before parsing, because it writes
                        // to views.
                        runOnUiThread(() -> {
                            InformationfollowupDetailBean bean = (new Gson()).fromJson(json, InformationfollowupDetailBean.class);
                            Logger.json(json);
                            Log.e("--------------", "----------jsonUtis;" + jsonUtis.beanToJson(bean));
                            // Any code other than SUCCESS_CODE shows the server's message, and the
                            // form keeps its placeholders.
                            if (bean.getCode() == Constant.SUCCESS_CODE) {
                                et_followup_name.setText(bean.getData().getBabyName());


                                // Channel codes 1..5 map to the same labels, in the same order, as
                                // Listqdly, so the stored code stays 1-based like a selector pick.
                                if (bean.getData().getBabyResource() == 1) {
                                    tv_followup_qdly.setText("家长介绍");
                                    newqdlyNum = bean.getData().getBabyResource();
                                    Log.e("-----", "-----newqdlyNum" + newqdlyNum);
                                } else if (bean.getData().getBabyResource() == 2) {
                                    tv_followup_qdly.setText("老师介绍");
                                    newqdlyNum = bean.getData().getBabyResource();
                                } else if (bean.getData().getBabyResource() == 3) {
                                    tv_followup_qdly.setText("客情关系");
                                    newqdlyNum = bean.getData().getBabyResource();
                                } else if (bean.getData().getBabyResource() == 4) {
                                    tv_followup_qdly.setText("招生活动");
                                    newqdlyNum = bean.getData().getBabyResource();
                                } else if (bean.getData().getBabyResource() == 5) {
                                    tv_followup_qdly.setText("自主报名");
                                    newqdlyNum = bean.getData().getBabyResource();
                                }
                                // Without a family object, the phone number and relationship are
                                // left untouched.
                                if (bean.getData().getFamily()!=null){
                                    String  mobile = bean.getData().getFamily().getMobile();
                                    et_followup_phone.setText(mobile);
                                    if (bean.getData().getFamily().getRelationship() == 1) {
                                        tv_followup_yyegx.setText("爸爸");
                                        newgxNum = bean.getData().getFamily().getRelationship();
                                        Log.e("-----", "-----newgxNum" + newgxNum);
                                    } else if (bean.getData().getFamily().getRelationship() == 2) {
                                        tv_followup_yyegx.setText("妈妈");
                                        newgxNum = bean.getData().getFamily().getRelationship();
                                    } else if (bean.getData().getFamily().getRelationship() == 3) {
                                        tv_followup_yyegx.setText("爷爷");
                                        newgxNum = bean.getData().getFamily().getRelationship();
                                    } else if (bean.getData().getFamily().getRelationship() == 4) {
                                        tv_followup_yyegx.setText("奶奶");
                                        newgxNum = bean.getData().getFamily().getRelationship();
                                    }
                                }
                                // The birthday is taken as epoch milliseconds and shown in
                                // yyyy-MM-dd form. It is also stored in startResponseTime, so an
                                // unchanged birthday is sent back as the exact server value.
                                long birthday = bean.getData().getBirthday();
                                Date date = new Date(birthday);
                                String dateTimeStart = mSimpleDateFormat.format(date);
                                tv_followup_sr.setText(dateTimeStart);
                                startResponseTime = birthday;
                                // With no family object, the parent-name field gets only a hint.
                                // It stays empty, so isempty will ask for a parent name.
                                if (bean.getData().getFamily() != null && !bean.getData().getFamily().equals("")) {
                                    String familyName = bean.getData().getFamily().getFamilyName();
                                    et_followup_parentname.setText(familyName);
                                } else {
                                    et_followup_parentname.setHint("请输入姓名");
                                }
                                Log.e("---------", "-------------getStatus" + bean.getData().getStatus());
                                // Status codes 0..3 are stored unchanged in newgjqkNum. This
                                // matches the 0-based selector.
                                if (bean.getData().getStatus() == 0) {
                                    tv_followup_gjqk.setText("未跟进");
                                    newgjqkNum = bean.getData().getStatus();
                                    Log.e("-----", "-----newgjqkNum" + newgjqkNum);
                                } else if (bean.getData().getStatus() == 1) {
                                    tv_followup_gjqk.setText("已跟进");
                                    newgjqkNum = bean.getData().getStatus();
                                } else if (bean.getData().getStatus() == 2) {
                                    tv_followup_gjqk.setText("已缴费");
                                    newgjqkNum = bean.getData().getStatus();
                                } else if (bean.getData().getStatus() == 3) {
                                    tv_followup_gjqk.setText("已放弃");
                                    newgjqkNum = bean.getData().getStatus();
                                }
                                // Sex codes 1 and 2 map to "男" and "女"; any other value leaves the
                                // placeholder and newSex unchanged.
                                if (bean.getData().getSex() == 1) {
                                    tv_followup_sex.setText("男");
                                    newSex = bean.getData().getSex();
                                    Log.e("-----", "-----newSex" + newSex);
                                } else if (bean.getData().getSex() == 2) {
                                    tv_followup_sex.setText("女");
                                    newSex = bean.getData().getSex();
                                }

                                // When there is at least one follow-log entry, the remark field is
                                // filled with the content of the first entry.
                                List<InformationfollowupDetailBean.DataBean.FollowLogsBean> logs = bean.getData().getFollowLogs();
                                if (logs != null && !logs.isEmpty()) {
                                    String content = logs.get(0).getContent();
                                    et_followup_bzqk.setText(content);
                                }
                                Log.e("------", "------newSex" + newSex);
                                Log.e("------", "------newgxNum" + newgxNum);
                                Log.e("------", "------newqdlyNum" + newqdlyNum);
                                Log.e("------", "------newgjqkNum" + newgjqkNum);

                            } else {
                                // bean.getMsg() is shown as-is from the server response.
                                ToastUtils.toastShort(bean.getMsg());
                            }
                        });
                    }

                    @Override
                    public void onSuccessTrue(InformationfollowupDetailBean response) {

                    }

                    @Override
                    public void dismiss() {
                        // The loading indicator is cleared through this callback, whether or not
                        // the request succeeded.
                        dismissLoading();
                    }
                });

    }

    /**
     * Reloads the record from the server each time the follow-log button is tapped and shows its
     * follow logs in a dialog. This only happens when babyId is set, because the button is hidden
     * otherwise.
     */
    private void getoperating() {
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.GETRECRUITDETAIL, babyId + "", new HttpCallback<InformationfollowupDetailBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity context, String msg, String json) {
                        runOnUiThread(() -> {
                            InformationfollowupDetailBean bean = (new Gson()).fromJson(json, InformationfollowupDetailBean.class);
                            Logger.json(json);
                            Log.e("--------------", "----------jsonUtis;" + jsonUtis.beanToJson(bean));
                            if (bean.getCode() == Constant.SUCCESS_CODE) {
                                // The list is passed as-is to the dialog; whether it can be null
                                // or empty depends on the server response.
                                followLogs = bean.getData().getFollowLogs();
                                InformationfollowupDetailDialog informationfollowupDetailDialog = new InformationfollowupDetailDialog(InformationfollowupDetailActivity.this, followLogs);
                                informationfollowupDetailDialog.show();
                            } else {
                                ToastUtils.toastShort(bean.getMsg());

                            }

                        });
                    }

                    @Override
                    public void onSuccessTrue(InformationfollowupDetailBean response) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });

    }

    /**
     * Reads the text fields again here, using the same trimming as isempty, so the values sent
     * match the ones that were checked.
     */
    private void bindList() {
        String name = et_followup_name.getText().toString().trim();
        String parentname = et_followup_parentname.getText().toString().trim();
        String phone = et_followup_phone.getText().toString().trim();
        String bz = et_followup_bzqk.getText().toString().trim();

        // The family object carries the parent name, phone number and 1-based relationship code.
        // The follow-log object carries the 0-based status code and the remark text.
        InformationfollowupDetailParam.FamilyBean familyBean = new InformationfollowupDetailParam.FamilyBean();
        InformationfollowupDetailParam.FollowLogBean followLogBean = new InformationfollowupDetailParam.FollowLogBean();
        InformationfollowupDetailParam DetailParam = new InformationfollowupDetailParam();
        DetailParam.setBabyName(name);
        // Codes are sent as decimal strings, so newqdlyNum 4 is sent as "4".
        DetailParam.setBabyResource(newqdlyNum + "");
        DetailParam.setSex(newSex + "");


        familyBean.setFamilyName(parentname);
        familyBean.setMobile(phone);
        familyBean.setRelationship(newgxNum + "");


        followLogBean.setStatus(newgjqkNum + "");
        followLogBean.setContent(bz);

        // This is the object actually posted. It combines the name, the birthday in milliseconds,
        // the channel code, the sex code, the family object and the follow-log object. babyId is
        // not part of it.
        InformationfollowupDetailParam detailParam = new InformationfollowupDetailParam(name, Long.valueOf(startResponseTime), newqdlyNum + "", newSex + "", familyBean, followLogBean);
        Log.e("-----------", "-----------DetailParamDetailParam" + jsonUtis.beanToJson(detailParam));
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.SAVERECUIT, detailParam, new HttpCallback<InformationDetailBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity context, String msg, String json) {
                        // The loading indicator is cleared as soon as a response arrives, before
                        // it is parsed on the UI thread.
                        InformationfollowupDetailActivity.this.dismissLoading();
                        runOnUiThread(() -> {
                            InformationDetailBean bean = (new Gson()).fromJson(json, InformationDetailBean.class);
                            Logger.json(json);
                            // On success a toast confirms the save and the activity closes. On
                            // failure the form stays open with the server's message, so the user
                            // can retry.
                            if (bean.getCode() == Constant.SUCCESS_CODE) {
                                ToastUtils.toastShort("保存成功");
                                finish();
                            } else {
                                ToastUtils.toastShort(bean.getMsg());

                            }

                        });
                    }

                    @Override
                    public void onSuccessTrue(InformationDetailBean response) {

                    }

                    @Override
                    public void dismiss() {
                        // The loading indicator is also cleared through this callback, so a failed
                        // save does not leave it showing.
                        dismissLoading();
                    }
                });
    }
}
