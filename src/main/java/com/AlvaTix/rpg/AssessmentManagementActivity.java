/*
 * Shows the signed-in user's assessment summary and opens the score and report screens from it.
 * onProcessor looks up every header and row view, then calls prgMe, which posts an empty body. On
 * a success code, prgMe fills the avatar, title and text fields from the reply and only then
 * attaches this activity as click handler for the four rows. onClick maps each row id to its
 * target screen, and the personal score row also passes the stored user id.
 */
package com.AlvaTix.rpg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.LoginBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.bean.PrgMeBean;
import com.AlvaTix.utils.GlideUtils;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

public class AssessmentManagementActivity extends BaseActivity implements View.OnClickListener{
    ImageView mIv_assessment_headUrl;
    TextView mTv_assessment_userName ,    mTv_assessment_fen , mTv_assessment_money,mTv_assessment_schoolName,mTv_assessment_gName ,
    mTv_assessment_myRecord  , mTv_assessment_schoolRecord ,mTv_assessment_gardenReport ,mTv_assessment_groupReport;
    RelativeLayout mRl_assessment_myRecord , mRl_assessment_schoolRecord , mRl_assessment_gardenReport ,mRl_assessment_groupReport;
    TopBarView mTopBar;
    /**
     * Data from the last successful reply; it is set only inside the prgMe callback.
     */
    PrgMeBean.DataEntity mData;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mIv_assessment_headUrl = findView(R.id.iv_assessment_headUrl);
        mTv_assessment_userName = findView(R.id.tv_assessment_userName);
        mTv_assessment_fen = findView(R.id.tv_assessment_fen);
        mTv_assessment_money = findView(R.id.tv_assessment_money);
        mTv_assessment_schoolName = findView(R.id.tv_assessment_schoolName);
        mTv_assessment_gName = findView(R.id.tv_assessment_gName);
        mRl_assessment_myRecord = findView(R.id.rl_assessment_myRecord);
        mTv_assessment_myRecord = findView(R.id.tv_assessment_myRecord);
        mRl_assessment_schoolRecord = findView(R.id.rl_assessment_schoolRecord);
        mTv_assessment_schoolRecord = findView(R.id.tv_assessment_schoolRecord);
        mRl_assessment_gardenReport = findView(R.id.rl_assessment_gardenReport);
        mTv_assessment_gardenReport = findView(R.id.tv_assessment_gardenReport);
        mRl_assessment_groupReport = findView(R.id.rl_assessment_groupReport);
        mTv_assessment_groupReport = findView(R.id.tv_assessment_groupReport);
        // The rows get no click listener until prgMe succeeds, so they do nothing while loading or
        // after an error code.
        prgMe();
    }

    private void initTopBar() {
        mTopBar = (TopBarView)findViewById(R.id.topBar);
        mTopBar.setLeftListener(() -> {
            finish();
        });
    }

    @Override
    public int setContentView() { return R.layout.activity_assessment_management; }

    private void prgMe(){
        showLoading();
        // Sends an empty body; the reply is read from the raw result string in onSuccess, and the
        // typed onSuccessTrue is left empty.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.PRG_ME2,"",new HttpCallback<PrgMeBean>(){

            @Override
            public void onSuccessTrue(PrgMeBean data) { }

            @Override
            public void onSuccess(AppCompatActivity context, String code, String result) {
                dismiss();
                runOnUiThread(()->{
                    PrgMeBean bean = new Gson().fromJson(result, PrgMeBean.class);
                    // On any other code only the message toast appears, and the fields keep
                    // whatever the layout gave them.
                    if (bean.getCode()== Constant.SUCCESS_CODE){
                        mData = bean.getData();

                        GlideUtils.loadImage(mData.getHeadUrl(),AssessmentManagementActivity.this,mIv_assessment_headUrl);
                        // The top bar title is replaced with the school name, which also fills
                        // mTv_assessment_schoolName below.
                        mTopBar.getTvTitleText().setText(mData.getSchoolName());
                        mTv_assessment_userName.setText(mData.getUserName());
                        // Both the score and the money value get the same 分 suffix appended to
                        // their string form.
                        mTv_assessment_fen.setText(mData.getFen()+"分");
                        mTv_assessment_money.setText(mData.getMoney()+"分");
                        mTv_assessment_schoolName.setText(mData.getSchoolName());
                        mTv_assessment_gName.setText(mData.getGName());
                        mTv_assessment_myRecord.setText(mData.getMyRecord());
                        mTv_assessment_schoolRecord.setText(mData.getSchoolRecord());
                        mTv_assessment_gardenReport.setText(mData.getGardenReport());
                        mTv_assessment_groupReport.setText(mData.getGroupReport());
                        // Attached only on success, so navigation from these rows is possible only
                        // once the summary has loaded.
                        mRl_assessment_myRecord.setOnClickListener(AssessmentManagementActivity.this);
                        mRl_assessment_schoolRecord.setOnClickListener(AssessmentManagementActivity.this);
                        mRl_assessment_gardenReport.setOnClickListener(AssessmentManagementActivity.this);
                        mRl_assessment_groupReport.setOnClickListener(AssessmentManagementActivity.this);
                    }else {
                        ToastUtils.toastShort(bean.getMsg());
                    }

                });
            }

            @Override
            public void dismiss() { dismissLoading(); }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The school record row opens ScoreRecordActivity with no extra, while the personal
            // row opens the same screen with a userId extra.
            case R.id.rl_assessment_schoolRecord:
                startActivity(new Intent(this,ScoreRecordActivity.class));
                break;
            case R.id.rl_assessment_myRecord:
                Intent intent = new Intent(this, ScoreRecordActivity.class);
                // Requires a LoginBean saved under the key userDataBean; the userId from its data
                // is passed as the userId extra.
                intent.putExtra("userId",((LoginBean) SPUtil.getBean(this,"userDataBean")).getData().getUserId());
                startActivity(intent);
                break;
            case R.id.rl_assessment_gardenReport:
                startActivity(new Intent(this,ParkReportActivity.class));
                break;
            case R.id.rl_assessment_groupReport:
                startActivity(new Intent(this,GroupReportActivity.class));
                break;
        }
    }
}
