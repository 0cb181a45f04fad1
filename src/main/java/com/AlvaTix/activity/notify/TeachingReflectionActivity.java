/*
 * Shows one teaching-research record and lets the user edit its issue and solutions. On start it
 * binds the views, reads the record id from the intent, and posts that id to the detail endpoint;
 * StudyDetailCallback then fills the views. Tapping confirm sends the edited text together with
 * the id as JSON, and StudyEditCallback closes the screen when the server reports success. Both
 * callbacks write directly to this activity's package-private view fields.
 */
package com.AlvaTix.activity.notify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.EditStudyActivityBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

public class TeachingReflectionActivity extends BaseActivity {

    /**
     * These fields are package-private so that the callbacks in this package can set their text.
     */
    @BindView(R.id.topBar)
    TopBarView topBar;//顶部
    @BindView(R.id.tv_teaching_experience_title)
    TextView tvTeachingExperienceTitle;//活动标题
    @BindView(R.id.tv_teaching_experience_time)
    TextView tvTeachingExperienceTime;//活动时间
    @BindView(R.id.tv_teaching_experience_address)
    TextView tvTeachingExperienceAddress;//活动地点
    @BindView(R.id.tv_teaching_experience_teacher)
    TextView tvTeachingExperienceTeacher;//活动老师
    @BindView(R.id.tv_teaching_experience_type)
    TextView tvTeachingExperienceType;//活动方式
    @BindView(R.id.tv_teaching_experience_recording)
    TextView tvTeachingExperienceRecording;//记录人
    @BindView(R.id.tv_teaching_experience_join)
    TextView tvTeachingExperienceJoin;//学习人员
    @BindView(R.id.et_problem)
    EditText etProblem;//问题和原因
    @BindView(R.id.et_solutions)
    EditText etSolutions;//解决措施
    @BindView(R.id.tv_teaching_experience_confirm)
    TextView tvTeachingExperienceConfirm;//提交保存

    /**
     * Kept as a string. It is sent as-is for the detail request and parsed to an int only on
     * submit.
     */
    private String mNotifyId;//带过来的Notify_id

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

        // Binding has to run before any bound field is used here or by a callback, because until
        // then every view field is null.
        ButterKnife.bind(this);
        topBar.setLeftListener(() -> finish());
        // If the extra is absent or not numeric, the detail request still goes out, but
        // Integer.parseInt in initUpload throws when the user submits.
        mNotifyId = getIntent().getStringExtra("notify_id");

        // The detail request starts before the confirm listener exists, so it can be in flight
        // while the user is already on the screen.
        initData();

        tvTeachingExperienceConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initUpload();
            }
        });
    }

    /**
     * 初始化网络请求
     */
    private void initData() {
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.EDUSTUDY,
                "" + mNotifyId, new StudyDetailCallback(this));
    }

    /**
     * 提交编辑
     */
    private void initUpload() {
        EditStudyActivityBean mBean = new EditStudyActivityBean();
        // A blank field is left unset on the bean instead of being sent as an empty string.
        if (!TextUtils.isEmpty(etProblem.getText().toString())) {
            mBean.setIssue(etProblem.getText().toString());
        }
        if (!TextUtils.isEmpty(etSolutions.getText().toString())) {
            mBean.setSolutions(etSolutions.getText().toString());
        }
        mBean.setId(Integer.parseInt(mNotifyId));
        // The bean is serialized with Gson and posted as the request body to the edit endpoint.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.EDIT_EDUSTUDY,
                new Gson().toJson(mBean), new StudyEditCallback(this));
    }


    @Override
    public int setContentView() {
        return R.layout.activity_teaching_reflection;
    }
}
