/*
 * Shows the details of one teaching-research activity, chosen by the "id" int extra, which
 * defaults to 0. BaseActivity's onProcessor sets up the top bar, reads the id, binds the text
 * views, and then posts the request. The response callback fills the views. It maps the method
 * code to a fixed label, shows a placeholder for an empty issue or empty solutions, and reveals
 * the experiences list only when it has entries. A loading indicator covers the request and is
 * cleared through dismiss().
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ExperiencesAdapter;
import com.AlvaTix.bean.response.TeachingResearchDetailsBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.List;

public class TeachingResearchDetailsActivity extends BaseActivity {



    /**
     * Title plus item1 to item8. Each shows one response field: time, address, organizer, method,
     * note takers, joiners, issue, solutions.
     */
    TextView  mTv_item_teaching_details_title,mTv_item_teaching_details_item1,
            mTv_item_teaching_details_item2,mTv_item_teaching_details_item3,
            mTv_item_teaching_details_item4,mTv_item_teaching_details_item5,
            mTv_item_teaching_details_item6,mTv_item_teaching_details_item7,
            mTv_item_teaching_details_item8;
    /**
     * Renders the activity time as month-day hour:minute, with no year, in the device time zone.
     */
    SimpleDateFormat mSimpleDateFormat;

    private int mId;


    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mId = getIntent().getIntExtra("id", 0);
        // Must run before the request, because the callback writes to these fields.
        initView();
        eduStudyActivityDetailGet();
    }
    private void initView() {
        mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        mTv_item_teaching_details_title = (TextView)findView(R.id.tv_item_teaching_details_title);
        mTv_item_teaching_details_item1 = (TextView)findView(R.id.tv_item_teaching_details_item1);
        mTv_item_teaching_details_item2 = (TextView)findView(R.id.tv_item_teaching_details_item2);
        mTv_item_teaching_details_item3 = (TextView)findView(R.id.tv_item_teaching_details_item3);
        mTv_item_teaching_details_item4 = (TextView)findView(R.id.tv_item_teaching_details_item4);
        mTv_item_teaching_details_item5 = (TextView)findView(R.id.tv_item_teaching_details_item5);
        mTv_item_teaching_details_item6 = (TextView)findView(R.id.tv_item_teaching_details_item6);
        mTv_item_teaching_details_item7 = (TextView)findView(R.id.tv_item_teaching_details_item7);
        mTv_item_teaching_details_item8 = (TextView)findView(R.id.tv_item_teaching_details_item8);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_teaching_research_details;
    }

    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> {
            finish();
        });
    }



    private void eduStudyActivityDetailGet() {
        // Paired with dismissLoading in dismiss(), which onSuccess calls before doing anything
        // else.
        showLoading();
        // The body is the bare decimal id, not JSON: id 42 is sent as "42".
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.EDU_STUDY_ACTIVITY_DETAILS, mId+"", new HttpCallback<TeachingResearchDetailsBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String request, String response) {
                dismiss();
                final TeachingResearchDetailsBean teachingResearchDetailsBean = new Gson().fromJson(response, TeachingResearchDetailsBean.class);

                runOnUiThread(() -> {


                    if (teachingResearchDetailsBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(teachingResearchDetailsBean.getMsg());
                    } else {
                        Log.e("wcTestttttt", response);

                        TeachingResearchDetailsBean.DataEntity data = teachingResearchDetailsBean.getData();
                        mTv_item_teaching_details_title.setText(data.getTitle());
                        // SimpleDateFormat.format accepts a Date or a Number of epoch
                        // milliseconds; any other type makes it throw.
                        mTv_item_teaching_details_item1.setText(mSimpleDateFormat.format(data.getActivityTime()));
                        mTv_item_teaching_details_item2.setText(data.getAddress());
                        mTv_item_teaching_details_item3.setText(data.getOrganizerName());

                        // Codes 1 to 5 each set a fixed label. Any other code leaves item4 with
                        // whatever text the layout gives it.
                        switch (data.getMethod()) {
                            case 1:
                                mTv_item_teaching_details_item4.setText("向名家学习");
                                break;
                            case 2:
                                mTv_item_teaching_details_item4.setText("向专家学习");
                                break;
                            case 3:
                                mTv_item_teaching_details_item4.setText("向同事学习");
                                break;
                            case 4:
                                mTv_item_teaching_details_item4.setText("大型活动研讨");
                                break;
                            case 5:
                                mTv_item_teaching_details_item4.setText("家长工作研讨，实际问题解决研讨");
                                break;
                        }

                        mTv_item_teaching_details_item5.setText(data.getNoteTakerNames());
                        mTv_item_teaching_details_item6.setText(data.getJoinerNames());


                        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder
                        // text; solutions below follow the same rule.
                        if (!TextUtils.isEmpty(data.getIssue())) {
                            mTv_item_teaching_details_item7.setText(data.getIssue());
                        } else {
                            mTv_item_teaching_details_item7.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(data.getSolutions())) {
                            mTv_item_teaching_details_item8.setText(data.getSolutions());
                        } else {
                            mTv_item_teaching_details_item8.setText("暂无");
                        }


                        // Reads the same data object as above, just through the bean again.
                        List<TeachingResearchDetailsBean.DataEntity.ExperiencesBean> experiences = teachingResearchDetailsBean.getData().getExperiences();



                        // The container is only ever made visible here. With a null or empty list,
                        // its visibility stays as the layout sets it.
                        if (experiences != null && experiences.size()> 0){
                            findViewById(R.id.ll_xinde_container).setVisibility(View.VISIBLE);
                            RecyclerView recyclerview = (RecyclerView)findViewById(R.id.recyclerview);
                            // A new layout manager and adapter are attached on every successful
                            // response rather than reused.
                            recyclerview.setLayoutManager(new LinearLayoutManager(TeachingResearchDetailsActivity.this));
                            recyclerview.setAdapter(new ExperiencesAdapter(experiences));
                        }
                    }


                });


            }

            @Override
            public void onSuccessTrue(TeachingResearchDetailsBean teachingResearchDetailsBean) {

            }

            @Override
            public void dismiss() {
                // Called from onSuccess, so the loading indicator closes as soon as any response
                // arrives, before it is parsed.
                dismissLoading();


            }
        });
    }

}
