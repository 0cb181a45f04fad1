/*
 * Shows the signed-in user's assessment profile and links to record and report screens.
 * onProcessor looks up the layout's views and then calls loadProfile, which posts to PRG_ME2 with
 * an empty body while a loading indicator is shown. A successful reply is parsed with Gson into
 * PrgMeBean, and its data fills the text and image views. The six row listeners are attached only
 * at that point, so the rows do nothing until a load succeeds. onClick maps each row's view id to
 * the activity it starts.
 */
package com.AlvaTix.home.tab_3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.AllocationRecordActivity;
import com.AlvaTix.rpg.GroupReportActivity;
import com.AlvaTix.rpg.ParkReportActivity;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.rpg.StaffDistributionActivity;
import com.AlvaTix.rpg.bean.PrgMeBean;
import com.AlvaTix.utils.GlideUtils;
import com.AlvaTix.utils.LogUtil;
import com.AlvaTix.utils.SPUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagementFragment extends BaseFragment implements View.OnClickListener {

    ImageView mIv_assessment_headUrl;
    TextView mTv_assessment_userName;
    TextView mTv_assessment_fen;
    TextView mTv_assessment_money;
    TextView mTv_assessment_schoolName;
    TextView mTv_assessment_gName;
    RelativeLayout mRl_assessment_myRecord;
    TextView mTv_assessment_myRecord;
    RelativeLayout mRl_assessment_schoolRecord;
    TextView mTv_assessment_schoolRecord;
    RelativeLayout mRl_assessment_gardenReport;
    TextView mTv_assessment_gardenReport;
    RelativeLayout mRl_assessment_groupReport;
    TextView mTv_assessment_groupReport;
    RelativeLayout mRlAssessmentA0llocationRecord;
    RelativeLayout mRlAssessmentStaffDistribution;
    /**
     * Profile from the last reply that carried the success code; assigned only inside the success
     * branch of loadProfile and null before that.
     */
    PrgMeBean.DataEntity mData;

    @Override
    public int setContentView() {
        return R.layout.fragment_management;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        // All lookups must finish before loadProfile runs, because its callback writes into these
        // fields.
        mIv_assessment_headUrl = (ImageView) view.findViewById(R.id.iv_assessment_headUrl);
        mTv_assessment_userName = (TextView) view.findViewById(R.id.tv_assessment_userName);
        mTv_assessment_fen = (TextView) view.findViewById(R.id.tv_assessment_fen);
        mTv_assessment_money = (TextView) view.findViewById(R.id.tv_assessment_money);
        mTv_assessment_schoolName = (TextView) view.findViewById(R.id.tv_assessment_schoolName);
        mTv_assessment_gName = (TextView) view.findViewById(R.id.tv_assessment_gName);
        mRl_assessment_myRecord = (RelativeLayout) view.findViewById(R.id.rl_assessment_myRecord);
        mTv_assessment_myRecord = (TextView) view.findViewById(R.id.tv_assessment_myRecord);
        mRl_assessment_schoolRecord = (RelativeLayout) view.findViewById(R.id.rl_assessment_schoolRecord);
        mTv_assessment_schoolRecord = (TextView) view.findViewById(R.id.tv_assessment_schoolRecord);
        mRl_assessment_gardenReport = (RelativeLayout) view.findViewById(R.id.rl_assessment_gardenReport);
        mTv_assessment_gardenReport = (TextView) view.findViewById(R.id.tv_assessment_gardenReport);
        mRl_assessment_groupReport = (RelativeLayout) view.findViewById(R.id.rl_assessment_groupReport);
        mTv_assessment_groupReport = (TextView) view.findViewById(R.id.tv_assessment_groupReport);
        mRlAssessmentA0llocationRecord = (RelativeLayout) view.findViewById(R.id.rl_assessment_allocation_record);
        mRlAssessmentStaffDistribution = (RelativeLayout) view.findViewById(R.id.rl_assessment_staff_distribution);
        loadProfile();
    }

    private void loadProfile() {
        // Hidden again by dismiss(), which onSuccess calls first, so the indicator goes away on
        // every success reply whatever its content.
        mContext.showLoading();
        new HttpRequster(mContext, EduApplication.getContext())
                .post(Constant.URL.PRG_ME2, "", new HttpCallback<PrgMeBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String response, String msg) throws JSONException {
                        dismiss();
                        // Reads the data object from the raw reply. If msg is not valid JSON, the
                        // JSONException declared on onSuccess propagates out of this callback. If
                        // data is missing or is not an object, optJSONObject gives null and
                        // nothing further happens: no toast and no view update.
                        JSONObject jsonObject = new JSONObject(msg).optJSONObject("data");
                        LogUtil.e("------------data", "-----------" + jsonObject);
                        Logger.json(msg);
                        if (jsonObject != null) {
                            // View updates are posted to the host activity's UI thread rather than
                            // run on the callback's thread.
                            mContext.runOnUiThread(() -> {
                                // The reply is parsed a second time, into the bean, and its code
                                // decides between filling the views and showing the server
                                // message.
                                PrgMeBean entity = new Gson().fromJson(msg, PrgMeBean.class);
                                if (entity.getCode() == Constant.SUCCESS_CODE) {
                                    mData = entity.getData();
                                    GlideUtils.loadImage(mData.getHeadUrl(), mContext, mIv_assessment_headUrl);
                                    mTv_assessment_userName.setText(mData.getUserName());
                                    // The number is concatenated with the suffix, so a fen of 85
                                    // is shown as 85分; money is formatted the same way.
                                    mTv_assessment_fen.setText(mData.getFen() + "分");
                                    mTv_assessment_money.setText(mData.getMoney() + "分");
                                    mTv_assessment_schoolName.setText(mData.getSchoolName());
                                    mTv_assessment_gName.setText(mData.getGName());
                                    mTv_assessment_myRecord.setText(mData.getMyRecord());
                                    mTv_assessment_schoolRecord.setText(mData.getSchoolRecord());
                                    mTv_assessment_gardenReport.setText(mData.getGardenReport());
                                    mTv_assessment_groupReport.setText(mData.getGroupReport());
                                    // Listeners are set only after a successful load. After an
                                    // empty or failed reply the rows stay unclickable, and a
                                    // repeated load only replaces the same listener.
                                    mRl_assessment_myRecord.setOnClickListener(ManagementFragment.this);
                                    mRl_assessment_schoolRecord.setOnClickListener(ManagementFragment.this);
                                    mRl_assessment_gardenReport.setOnClickListener(ManagementFragment.this);
                                    mRl_assessment_groupReport.setOnClickListener(ManagementFragment.this);
                                    mRlAssessmentA0llocationRecord.setOnClickListener(ManagementFragment.this);
                                    mRlAssessmentStaffDistribution.setOnClickListener(ManagementFragment.this);
                                } else {
                                    // Failure code: only the server message is shown, and the
                                    // views keep whatever they showed before.
                                    ToastUtils.toastShort(entity.getMsg());
                                }
                            });
                        }
                    }

                    // Left empty because all handling for this screen happens in onSuccess.
                    @Override
                    public void onSuccessTrue(PrgMeBean data) {

                    }

                    @Override
                    public void dismiss() {
                        mContext.dismissLoading();
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked row's id; an id without a case does nothing.
        switch (v.getId()) {
            case R.id.rl_assessment_staff_distribution:
                startActivity(new Intent(mContext, StaffDistributionActivity.class));
                break;
            case R.id.rl_assessment_allocation_record:
                startActivity(new Intent(mContext, AllocationRecordActivity.class));
                break;
            case R.id.rl_assessment_myRecord:
                // The personal record passes the logged-in user's id from the login preferences,
                // or 0 when none is stored. The school record row below opens the same activity
                // with no userId extra.
                Intent intent = new Intent(mContext, ScoreRecordActivity.class);
                intent.putExtra("userId", SPUtil.getIntValue("login", "userId", 0));
                startActivity(intent);
                break;
            case R.id.rl_assessment_schoolRecord:
                startActivity(new Intent(mContext, ScoreRecordActivity.class));
                break;
            case R.id.rl_assessment_gardenReport:
                startActivity(new Intent(mContext, ParkReportActivity.class));
                break;
            case R.id.rl_assessment_groupReport:
                startActivity(new Intent(mContext, GroupReportActivity.class));
                break;
        }
    }
}
