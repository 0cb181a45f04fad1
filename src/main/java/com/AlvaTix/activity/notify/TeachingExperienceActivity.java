/*
 * Shows a study activity's details and collects the user's personal experience text for it.
 * onProcessor binds the views, creates the date formatter, takes the activity id from the launch
 * intent and requests the details. The response fills the text views and maps the numeric method
 * code to a label. The confirm button checks that text was entered and then posts it with the id.
 * On a success code it shows the server message and closes the screen.
 */
package com.AlvaTix.activity.notify;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.response.TeachingResearchDetailsBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddExperienceParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

public class TeachingExperienceActivity extends BaseActivity {
    private TopBarView mTopBar;
    TextView mTv_teaching_experience_title;
    TextView mTv_teaching_experience_time;
    TextView mTv_teaching_experience_address;
    TextView mTv_teaching_experience_teacher;
    TextView mTv_teaching_experience_type;
    TextView mTv_teaching_experience_recording;
    TextView mTv_teaching_experience_join;
    private EditText mEt_teaching_experience;
    private TextView mTv_teaching_experience_confirm;
    SimpleDateFormat mSimpleDateFormat;
    private String mId;

    @Override
    public int setContentView() {
        return R.layout.activity_teaching_experience;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // The formatter is created before the detail request is sent, and the response callback
        // uses it to render activityTime.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The id is the second piece of the '='-split extra, so "id=7" gives "7". It must be
        // numeric because the confirm handler passes it to Integer.valueOf.
        mId = getIntent().getStringExtra(NotifyListActivity.EXTRA).split("=")[1];
        eduStudyActivityDetailGet();

    }

    private void initTopBar() {
        mTopBar = (TopBarView) findViewById(R.id.topBar);
        mTopBar.setLeftListener(this::finish);

        mTv_teaching_experience_title = (TextView) findView(R.id.tv_teaching_experience_title);
        mTv_teaching_experience_time = (TextView) findView(R.id.tv_teaching_experience_time);
        mTv_teaching_experience_address = (TextView) findView(R.id.tv_teaching_experience_address);
        mTv_teaching_experience_teacher = (TextView) findView(R.id.tv_teaching_experience_teacher);
        mTv_teaching_experience_type = (TextView) findView(R.id.tv_teaching_experience_type);
        mTv_teaching_experience_recording = (TextView) findView(R.id.tv_teaching_experience_recording);
        mTv_teaching_experience_join = (TextView) findView(R.id.tv_teaching_experience_join);
        mTv_teaching_experience_confirm = (TextView) findView(R.id.tv_teaching_experience_confirm);
        mEt_teaching_experience = (EditText) findView(R.id.et_teaching_experience);
        // Submission happens only from this button; the id must already be set by onProcessor.
        mTv_teaching_experience_confirm.setOnClickListener(view -> {
            String experience = mEt_teaching_experience.getText().toString();
            // Only an empty field is rejected, so text made of spaces is still submitted.
            if (experience == null || "".equals(experience)) {
                ToastUtils.toastShort("请输入个人心得");
                return;
            }
            AddExperienceParam param = new AddExperienceParam();
            param.setActivityId(Integer.valueOf(mId));
            param.setExperience(experience);

            addExperience(param);

        });
    }

    /**
     * 添加进修心得
     */
    private void addExperience(AddExperienceParam param) {
        showLoading();
        new HttpRequster(TeachingExperienceActivity.this, EduApplication.getContext()).
                post(Constant.URL.EDU_ADD_EXPERIENCE, param, new HttpCallback<BasicBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String result) {
                        // The loading indicator is dismissed before the response is parsed,
                        // whatever code it carries.
                        dismiss();
                        BasicBean bean = new Gson().fromJson(result, BasicBean.class);
                        runOnUiThread(() -> {
                            if (bean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(bean.getMsg());
                            } else {
                                // On success the server message is shown as well, and then the
                                // screen closes.
                                ToastUtils.toastLong(bean.getMsg());
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onSuccessTrue(BasicBean bean) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 进修详情接口
     */
    private void eduStudyActivityDetailGet() {
        showLoading();
        new HttpRequster(TeachingExperienceActivity.this, EduApplication.getContext()).
                post(Constant.URL.EDU_STUDY_ACTIVITY_DETAILS, mId, new HttpCallback<TeachingResearchDetailsBean>() {

                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String result) {

                        dismiss();
                        TeachingResearchDetailsBean bean = new Gson().fromJson(result, TeachingResearchDetailsBean.class);
                        runOnUiThread(() -> {
                            if (bean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(bean.getMsg());
                            } else {
                                TeachingResearchDetailsBean.DataEntity data = bean.getData();
                                mTv_teaching_experience_title.setText(data.getTitle());
                                // activityTime is rendered with the minute-precision pattern set
                                // up in onProcessor.
                                mTv_teaching_experience_time.setText(mSimpleDateFormat.format(data.getActivityTime()));
                                mTv_teaching_experience_address.setText(data.getAddress());
                                mTv_teaching_experience_teacher.setText(data.getOrganizerName());
                                // Method codes 1 to 5 map to fixed labels; any other code leaves
                                // the type view's text unchanged.
                                switch (data.getMethod()) {
                                    case 1:
                                        mTv_teaching_experience_type.setText("向名家学习");
                                        break;
                                    case 2:
                                        mTv_teaching_experience_type.setText("向专家学习");
                                        break;
                                    case 3:
                                        mTv_teaching_experience_type.setText("向同事学习");
                                        break;
                                    case 4:
                                        mTv_teaching_experience_type.setText("大型活动研讨");
                                        break;
                                    case 5:
                                        mTv_teaching_experience_type.setText("家长工作研讨，实际问题解决研讨");
                                        break;
                                }
                                // Note takers and participants are shown as the name strings the
                                // server returns.
                                mTv_teaching_experience_recording.setText(data.getNoteTakerNames());
                                mTv_teaching_experience_join.setText(data.getJoinerNames());

                            }
                        });
                    }

                    @Override
                    public void onSuccessTrue(TeachingResearchDetailsBean bean) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }
}
