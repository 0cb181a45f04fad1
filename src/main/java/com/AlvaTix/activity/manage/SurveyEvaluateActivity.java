/*
 * Runs a survey evaluation as a paged flow. It fetches the survey items, builds one scoring page
 * per item plus a final confirmation page, and keeps a parallel list of score parameters in the
 * same order as the pages. Scoring pages report back through setParams, which stores the score and
 * moves to the next page. From the confirmation page, surveySuggest first checks that every item
 * has a score, then posts the suggestion. Only after that request succeeds does it post all scores
 * in one request and close the screen.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.response.SurveyEvaluate;
import com.AlvaTix.fragment.SurveyEvaluateConfirmFragment;
import com.AlvaTix.fragment.SurveyEvaluateFragment;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.EvaluateSuggestParam;
import com.AlvaTix.param.SurveyEvaluateParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：调查评估</p>
 */
public class SurveyEvaluateActivity extends BaseActivity {

    /**
     * Holds all scoring pages followed by one confirmation page as the last page.
     */
    ViewPager mVp_survey_evaluate;
    /**
     * Page i for i below the item count is the scoring page for item i; the final entry is the
     * confirmation page.
     */
    List<Fragment> dataList = new ArrayList<>();
    HomePagerAdapter mHomePagerAdapter;
    /**
     * Index i matches scoring page i; the list is appended only in surveyItem.
     */
    List<SurveyEvaluateParam> mParams = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_survey_evaluate;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mVp_survey_evaluate = (ViewPager) findView(R.id.vp_survey_evaluate);
        surveyItem();
    }

    /**
     * .传递参数
     */
    public List<SurveyEvaluateParam> getParams_2() {
        return mParams;
    }

    /**
     * .修改传递参数
     */
    public void setParams(SurveyEvaluateParam surveyEvaluateParam, int position) {
        // position must be a valid item index, otherwise get throws. Only the score is copied; the
        // item id set in surveyItem is kept.
        mParams.get(position).setScore(surveyEvaluateParam.getScore());
        // Moves forward one page. For the last item this lands on the confirmation page; with
        // three items, position 2 moves to page 3.
        mVp_survey_evaluate.setCurrentItem(position + 1);
    }


    /**
     * 标题栏
     */
    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> SurveyEvaluateActivity.this.finish());

    }

    /**
     * 提交建议
     */

    public void surveySuggest(String suggest) {
        // A score of 0 counts as unscored, so a single unscored item stops the submission. With no
        // items the loop passes straight away.
        for (SurveyEvaluateParam param : mParams) {
            if (param.getScore() == 0) {
                ToastUtils.toastShort("请先打分");
                return;
            }
        }
        showLoading();
        EvaluateSuggestParam param = new EvaluateSuggestParam();
        param.setSuggest(suggest);
        // Only the suggestion text is sent here; the scores follow in surveyEvaluate after this
        // call succeeds.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.SURVEY_SUGGEST, param, new HttpCallback<BasicBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {
                dismiss();
                Gson gson = new Gson();
                final BasicBean bean = gson.fromJson(result, BasicBean.class);
                SurveyEvaluateActivity.this.runOnUiThread(() -> {
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        // The scores are submitted only once the suggestion request has succeeded,
                        // so a failed suggestion submits no scores.
                        SurveyEvaluateActivity.this.surveyEvaluate();
                    }
                });
            }

            @Override
            public void dismiss() {
                SurveyEvaluateActivity.this.dismissLoading();
            }

            @Override
            public void onSuccessTrue(BasicBean data) {

            }
        });
    }


    /**
     * 各项调查评估打分和统一提交评估
     */

    final void surveyEvaluate() {
        showLoading();
        // Sends the whole score list as one JSON array of item id and score pairs, in page order.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.SURVEY_EVALUATE, new Gson().toJson(mParams), new HttpCallback<BasicBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {
                dismiss();
                Gson gson = new Gson();
                final BasicBean bean = gson.fromJson(result, BasicBean.class);
                SurveyEvaluateActivity.this.runOnUiThread(() -> {
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        ToastUtils.toastLong(bean.getMsg());
                        // The server message is shown on both paths, but the screen closes only on
                        // success.
                        SurveyEvaluateActivity.this.finish();
                    }
                });
            }

            @Override
            public void dismiss() {
                SurveyEvaluateActivity.this.dismissLoading();
            }

            @Override
            public void onSuccessTrue(BasicBean data) {

            }
        });
    }

    /**
     * 调查评估项
     */

    private void surveyItem() {
        showLoading();
        // Called once, from onProcessor, so mParams and dataList start empty and are not filled
        // twice.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.SURVEY_GET_ITEM, "", new HttpCallback<SurveyEvaluate>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {
                dismiss();
                Gson gson = new Gson();
                final SurveyEvaluate surveyEvaluate = gson.fromJson(result, SurveyEvaluate.class);
                SurveyEvaluateActivity.this.runOnUiThread(() -> {
                    if (surveyEvaluate.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(surveyEvaluate.getMsg());
                    } else {
                        List<SurveyEvaluate.DataEntity> data = surveyEvaluate.getData();
                        // Missing data is treated as an empty list, which still produces the
                        // confirmation page alone.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        for (int i = 0; i < data.size(); i++) {
                            // The index passed to each fragment is the same index that setParams
                            // later uses to find its entry in mParams.
                            SurveyEvaluateFragment fragment = new SurveyEvaluateFragment(data.get(i), i);
                            SurveyEvaluate.DataEntity dataEntity = data.get(i);
                            SurveyEvaluateParam mSurveyItemParam = new SurveyEvaluateParam();
                            // Each entry starts with the score the server returned, so items that
                            // already have a nonzero score pass the check in surveySuggest without
                            // being scored again.
                            mSurveyItemParam.setScore(dataEntity.getScore());
                            mSurveyItemParam.setSurveyItemId(dataEntity.getId());
                            mParams.add(mSurveyItemParam);
                            dataList.add(fragment);
                        }
                        // Added after the loop so the confirmation page is always last.
                        dataList.add(new SurveyEvaluateConfirmFragment());
                        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), dataList);
                        mVp_survey_evaluate.setAdapter(mHomePagerAdapter);
                    }
                });
            }

            @Override
            public void dismiss() {
                SurveyEvaluateActivity.this.dismissLoading();
            }

            @Override
            public void onSuccessTrue(SurveyEvaluate data) {

            }
        });
    }


}
