/*
 * Shows one employee's profile. It reads the employee id from the launching intent, posts it to
 * the profile endpoint, and fills the bound text views and the head image from the JSON reply.
 * onProcessor binds the views first, wires the back button, then calls getData, whose callback
 * parses the raw result with Gson on the UI thread. Profile values fall back to "未知" when they are
 * empty or marked -1, and the whole profile block falls back when the profile is absent. The name,
 * title and head image come from the employee record itself, and the loading indicator opened in
 * getData is closed by the callback's dismiss.
 */
package com.AlvaTix.activity.manage;

import android.support.v7.app.AppCompatActivity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.EmployeeInfoBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.CircleAllImageView;
import com.AlvaTix.widget.TopBarView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

/**
 * 个人档案
 */
public class PersonDetailActivity extends BaseActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onProcessor, so each one is null before
     * that call; each annotation gives the layout id the view is looked up by.
     */
    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.cir_head)
    CircleAllImageView cirHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_birth_location)
    TextView tvBirthLocation;
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;
    @BindView(R.id.tv_connect_way)
    TextView tvConnectWay;
    @BindView(R.id.tv_connecter)
    TextView tvConnecter;
    @BindView(R.id.tv_connecter_phone)
    TextView tvConnecterPhone;
    @BindView(R.id.tv_college)
    TextView tvCollege;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_first_education)
    TextView tvFirstEducation;
    @BindView(R.id.final_education)
    TextView finalEducation;
    @BindView(R.id.tv_perfina)
    TextView tvPerfina;
    @BindView(R.id.tv_initiation_time)
    TextView tvInitiationTime;
    @BindView(R.id.tv_total_wages)
    TextView tvTotalWages;
    /**
     * Employee id from the intent extra "id", or 0 when the extra is absent; it is sent as the
     * request body in decimal text, so 42 becomes "42".
     */
    private long id;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // Binding must run before anything touches a view field, including the top bar listener
        // set just below and every write made when the response arrives.
        ButterKnife.bind(this);
        id = getIntent().getLongExtra("id",0);
        topBar.setLeftListener(new TopBarView.LeftListener() {
            @Override
            public void leftClick() {
                finish();
            }
        });
        // The request starts only after the id has been read, since getData sends it.
        getData();
    }

    /**
     * Posts the id to the profile URL and renders the reply; all the work happens in the
     * raw-string onSuccess path.
     */
    private void getData() {
        // Paired with dismissLoading in the callback's dismiss, which onSuccess calls before
        // parsing.
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.PRG_ME, id+"",
                new HttpCallback<EmployeeInfoBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String tag, String result) {
                        dismiss();
                        // Parsing and every view write run inside runOnUiThread, so the views are
                        // only touched from the main thread whatever thread the callback arrives
                        // on.
                        runOnUiThread(() -> {
                            EmployeeInfoBean bean = new  Gson().fromJson(result,EmployeeInfoBean.class);
                            Logger.json(result);
                            // Any code other than the success code shows the server's message as a
                            // toast and leaves the views as the layout drew them.
                            if (bean.getCode() == Constant.SUCCESS_CODE){
                                EmployeeInfoBean.EmployeeInfomationBean informationBean =
                                        bean.getData();
                                EmployeeInfoBean.EmployeeInfomationBean.UserProfileBean profileBean =
                                        informationBean.getUserProfile();
                                // The title is the user name followed by a fixed suffix, so a name
                                // "Wang" gives "Wang的个人档案".
                                topBar.getTvTitleText().setText(informationBean.getUserName()+"的个人档案");
                                // Glide loads the head image URL into the circular view
                                // asynchronously, and the other fields are filled without waiting
                                // for it.
                                Glide.with(PersonDetailActivity.this).load(informationBean.getHeadUrl())
                                        .into(cirHead);
                                tvName.setText(informationBean.getUserName());

                                // One formatter serves both date fields below and gives date-only
                                // text such as 2020-03-15.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                // Birth place is checked apart from the other profile fields
                                // because it falls back to its own text, "籍贯未知", rather than plain
                                // "未知".
                                if (profileBean != null && !TextUtils.isEmpty(profileBean.getPlace())){
                                    tvBirthLocation.setText(profileBean.getPlace());
                                }else {
                                    tvBirthLocation.setText("籍贯未知");
                                }
                                // The phone number is read from the employee record, not the
                                // profile, so it is filled even when the profile is null.
                                if (!TextUtils.isEmpty(informationBean.getMobile())){
                                    tvConnectWay.setText(informationBean.getMobile());
                                }else {
                                    tvConnectWay.setText("未知");
                                }
                                // Each profile string below shows its value when non-empty and
                                // "未知" otherwise; TextUtils.isEmpty treats null and "" the same.
                                if (profileBean != null){
                                    if (!TextUtils.isEmpty(profileBean.getEduName())){
                                        finalEducation.setText(profileBean.getEduName());
                                    }else {
                                        finalEducation.setText("未知");
                                    }
                                    if (!TextUtils.isEmpty(profileBean.getFirstEduName())){
                                        tvFirstEducation.setText(profileBean.getFirstEduName());
                                    }else {
                                        tvFirstEducation.setText("未知");
                                    }if (!TextUtils.isEmpty(profileBean.getMajor())){
                                        tvMajor.setText(profileBean.getMajor());
                                    }else {
                                        tvMajor.setText("未知");
                                    }
                                    // -1 marks a missing birth date. Any other value goes to
                                    // DateFormat.format as a Number, which reads it as
                                    // milliseconds since the epoch in the device's default time
                                    // zone.
                                    if (profileBean.getBorn() != -1){
                                        tvBirthday.setText(simpleDateFormat.format(profileBean.getBorn()));
                                    }else {
                                        tvBirthday.setText("未知");
                                    }
                                    if (!TextUtils.isEmpty(profileBean.getIdCard())){
                                        tvIdNum.setText(profileBean.getIdCard());
                                    }else {
                                        tvIdNum.setText("未知");
                                    }
                                    if (!TextUtils.isEmpty(profileBean.getEmergUserName())){
                                        tvConnecter.setText(profileBean.getEmergUserName());
                                    }else {
                                        tvConnecter.setText("未知");
                                    }
                                    if (!TextUtils.isEmpty(profileBean.getEmergPhone())){
                                        tvConnecterPhone.setText(profileBean.getEmergPhone());
                                    }else {
                                        tvConnecterPhone.setText("未知");
                                    }
                                    if (!TextUtils.isEmpty(profileBean.getSchool())){
                                        tvCollege.setText(profileBean.getSchool());
                                    }else {
                                        tvCollege.setText("未知");
                                    }
                                    if (!TextUtils.isEmpty(profileBean.getProfessionalTitle())){
                                        tvPerfina.setText(profileBean.getProfessionalTitle());
                                    }else {
                                        tvPerfina.setText("未知");
                                    }
                                    // The check-in time follows the same -1 rule as the birth
                                    // date.
                                    if (profileBean.getChekinTime() != -1){
                                        tvInitiationTime.setText(simpleDateFormat.
                                                format(profileBean.getChekinTime()));
                                    }else {
                                        tvInitiationTime.setText("未知");
                                    }
                                    // Salary is shown as the raw string from the reply, with no
                                    // number formatting.
                                    if (!TextUtils.isEmpty(profileBean.getSalary())){
                                        tvTotalWages.setText(profileBean.getSalary());
                                    }else {
                                        tvTotalWages.setText("未知");
                                    }
                                }else {
                                    // With no profile, every field fed by it shows "未知". The phone
                                    // comes from the employee record and keeps its value.
                                    finalEducation.setText("未知");
                                    tvFirstEducation.setText("未知");
                                    tvMajor.setText("未知");
                                    tvBirthday.setText("未知");
                                    tvIdNum.setText("未知");
                                    tvConnecter.setText("未知");
                                    tvConnecterPhone.setText("未知");
                                    tvCollege.setText("未知");
                                    tvPerfina.setText("未知");
                                    tvInitiationTime.setText("未知");
                                    tvTotalWages.setText("未知");
                                }
                            }else {
                                // Failure path: only the server message is shown and no view is
                                // changed.
                                ToastUtils.toastShort(bean.getMsg());
                            }
                        });

                    }

                    // Called from onSuccess to close the loading indicator opened in getData.
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    // This typed success hook is left empty; the screen parses the raw result
                    // string itself in onSuccess.
                    @Override
                    public void onSuccessTrue(EmployeeInfoBean dailyHomeWorkList) {

                    }
                });
    }

    /**
     * Layout resource that holds every view id bound above.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_person_detail;
    }
}
