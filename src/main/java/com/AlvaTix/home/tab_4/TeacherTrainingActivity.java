/*
 * Shows a list of articles fetched with one request to Constant.URL.ARTICLE_GETPAGE. The request
 * carries article type 12 and the fixed values "1" and "100" passed to WorkpolicyParam. On a
 * success code the records go into a BigEventRVAdapter with divider lines. A tap opens WebActivity
 * with that record's content and title; any other code only shows the server message.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.BigEventRVAdapter;
import com.AlvaTix.bean.response.BigEventBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.WorkpolicyParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

/**
 * 教师培训
 */

public class TeacherTrainingActivity extends BaseActivity{
    RecyclerView mRv_teacher_training;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate runs before the extra setContentView() call, whose returned layout
        // id is not used here.
        super.onCreate(savedInstanceState);
        setContentView();
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

        // The top bar is wired before the list is set up; its left button only closes the screen.
        initTopBar();
        mRv_teacher_training = (RecyclerView) findView(R.id.rv_teacher_training);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Adds a vertical divider between article rows.
        mRv_teacher_training.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRv_teacher_training.setLayoutManager(linearLayoutManager);
        largeActivityPage();
    }

    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> finish());
    }

    private void largeActivityPage() {
        showLoading();
        WorkpolicyParam.ConditionBean conditionBean=new WorkpolicyParam.ConditionBean();
        conditionBean.setArticleType(12);
        // The condition object carries the article type, and the two string arguments are passed
        // as shown.
        WorkpolicyParam workpolicyParam=new WorkpolicyParam("1","100",conditionBean);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.ARTICLE_GETPAGE, workpolicyParam, new HttpCallback<BigEventBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String what, String result) {
                dismiss();

                // The reply is parsed on the callback's thread before the UI update is posted.
                BigEventBean bean = new Gson().fromJson(result, BigEventBean.class);
                runOnUiThread(() -> {
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        // Assumes a success reply has non-null data and records, since both are
                        // read without checks.
                        BigEventRVAdapter adapter = new BigEventRVAdapter(TeacherTrainingActivity.this,bean.getData().getRecords(), R.layout.item_big_event);
                        mRv_teacher_training.setAdapter(adapter);
                        // The records are read again from the captured bean on each tap, so the
                        // position maps to the same list the adapter shows.
                        adapter.setOnItemClickListener(position -> {
                            Intent in = new Intent(TeacherTrainingActivity.this, WebActivity.class);
                            // WebActivity receives the article body under "content" and its
                            // heading under "title".
                            in.putExtra("content", bean.getData().getRecords().get(position).getContent());
                            in.putExtra("title", bean.getData().getRecords().get(position).getTitle());
                            startActivity(in);
                        });
                    }
                });

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(BigEventBean baseBean) {

            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_teacher_training;
    }
}
