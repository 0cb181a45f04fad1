/*
 * Shows one lecture plan. The plan id comes from the intent extra "lecturerId" and is posted
 * inside an IDParam to the detail URL; the reply fills the title, time, class, teacher and
 * visiting-teacher views plus a list of visit records. onProcessor runs in a fixed order of top
 * bar, id, view lookup and then the request, so the callback finds the views and the date
 * formatter already set. archive posts the same id as plain text to the archive URL and closes the
 * screen when the reply reports success.
 */
package com.AlvaTix.activity.manage;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.PublicClassOutAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.response.PublicClassDetails;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.IDParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

/**
 * 讲课计划详细
 *
 */

public class PublicClassDetailsActivity extends BaseActivity {

    /**
     * These view fields are assigned in initView and written by the detail callback; they stay
     * null until initView runs.
     */
    TextView mTv_public_class_title;
    TextView mTv_public_class_time;
    TextView mTv_public_class_class;
    TextView mTv_public_class_teacher;
    RecyclerView mRecyclerView;
    TextView mTvJoinTeacher;
    //授课计划ID
    private int lecturerId;
    /**
     * Formatter for the lecture date, giving the date plus hours and minutes, for example
     * 2020-03-15 09:30; it is created in initView.
     */
    SimpleDateFormat mSimpleDateFormat;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // A missing extra gives 0, which is still sent as the plan id.
        lecturerId = getIntent().getIntExtra("lecturerId", 0);
        initView();
        // This call must follow initView, since the reply writes into the views and uses the
        // formatter created there.
        getLecturerLogDetail();
    }

    private void initView() {
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //标题
        mTv_public_class_title = (TextView) findView(R.id.tv_public_class_title);
        //时间
        mTv_public_class_time = (TextView) findView(R.id.tv_public_class_time);
        //班级
        mTv_public_class_class = (TextView) findView(R.id.tv_public_class_class);
        //教师
        mTv_public_class_teacher = (TextView) findView(R.id.tv_public_class_teacher);
        mRecyclerView = (RecyclerView) findView(R.id.recyclerview);
        mTvJoinTeacher = (TextView) findView(R.id.tv_join_teacher);
    }


    /**
     * 初始化 topBar
     */
    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }


    /**
     * Posts the plan id as decimal text. Either outcome shows the server message as a toast, and
     * only success also finishes the screen.
     */
    private void archive() {
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.TEACHING_COURSE_ARCHIVE, lecturerId + "", new HttpCallback<BasicBean>() {
            @Override
            public void onSuccessTrue(BasicBean bean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String result) {
                BasicBean basicBean = new Gson().fromJson(result, BasicBean.class);
                // Here the indicator is closed before the UI work and outside runOnUiThread,
                // whereas the detail request closes it inside.
                dismiss();
                runOnUiThread(() -> {
                    if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastShort(basicBean.getMsg());
                    } else {
                        ToastUtils.toastShort(basicBean.getMsg());
                        finish();
                    }
                });
            }
        });
    }

    private void getLecturerLogDetail() {
        showLoading();
        // The detail request sends the id wrapped in IDParam, while archive sends it as a bare
        // string.
        IDParam idParam = new IDParam();
        idParam.setLecturerId(lecturerId);
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.TEACHING_COURSE_DETAIL,
                idParam, new HttpCallback<PublicClassDetails>() {
                    @Override
                    public void onSuccessTrue(com.AlvaTix.bean.response.PublicClassDetails publicClassDetails) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(AppCompatActivity activity, String tag, String result) {
                        // dismiss, parsing and the view writes all run on the UI thread in this
                        // callback.
                        runOnUiThread(() -> {
                            dismiss();
                            PublicClassDetails publicClassDetailsDate = new Gson().fromJson(result, PublicClassDetails.class);
                            Log.e("wcTestttttttttt", result);
                            if (publicClassDetailsDate.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(publicClassDetailsDate.getMsg());
                            } else {
                                PublicClassDetails.DataEntity data = publicClassDetailsDate.getData();

                                // The title joins the course name and the subject name with two
                                // spaces, for example "Math  Algebra".
                                mTv_public_class_title.setText(data.getLecture().getCourseName()+"  "+data.getLecture().getSubjectName());
                                // The lecture date is formatted with the date-and-time pattern set
                                // in initView.
                                mTv_public_class_time.setText(mSimpleDateFormat.format(data.getLecture().getCourseDate()));
                                mTv_public_class_class.setText(data.getLecture().getClassName());
                                mTv_public_class_teacher.setText(data.getLecture().getTeacherName());
                                mTvJoinTeacher.setText(data.getLecture().getVisitorTeacherNames());

                                // The list gets a layout manager and an adapter only when visits
                                // exist. With a null or empty list, the RecyclerView keeps no
                                // adapter and shows nothing.
                                if (data.getVsitsList() != null && data.getVsitsList().size() > 0) {
                                    mRecyclerView.setLayoutManager(new LinearLayoutManager(PublicClassDetailsActivity.this));
                                    PublicClassOutAdapter publicClassOutAdapter = new PublicClassOutAdapter(data.getVsitsList());
                                    mRecyclerView.setAdapter(publicClassOutAdapter);
                                }

                            }
                        });

                    }
                });
    }

    @Override
    public int setContentView() {
        // Layout resource that holds the top bar and every id looked up in initView.
        return R.layout.activity_public_class_details;
    }
}
