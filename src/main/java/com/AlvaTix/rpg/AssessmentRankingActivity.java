/*
 * Shows two grids built from one category request: schools in the first and categories in the
 * second. divideoCategory posts an empty body and parses the reply on the UI thread. On a success
 * code it builds both adapters from the reply's data. Tapping a category opens the teaching
 * ranking screen with that category's position as the type extra.
 */
package com.AlvaTix.rpg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.home.tab_3.TeachingRankingActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.AssessmentRankingRecyclerAdapter;
import com.AlvaTix.rpg.adapter.ClassificationRankingRecyclerAdapter;
import com.AlvaTix.rpg.bean.DivideoCategoryBean;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

public class AssessmentRankingActivity extends BaseActivity {
    RecyclerView mRv_assessment_item1, mRv_assessment_item2;
    /**
     * Reused across category taps and overwritten with a new intent on each one.
     */
    Intent mIntent;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mRv_assessment_item1 = findView(R.id.rv_assessment_item1);
        mRv_assessment_item2 = findView(R.id.rv_assessment_item2);
        divideoCategory();
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView)findViewById(R.id.topBar);
        topBar.setLeftListener(() -> {
            finish();
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_assessment_ranking;
    }

    private void divideoCategory() {
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.DIVIDEO_CATEGORY,"",new HttpCallback<DivideoCategoryBean>(){

            @Override
            public void onSuccessTrue(DivideoCategoryBean data) { }

            @Override
            public void onSuccess(AppCompatActivity context, String code, String result) {
                dismiss();
                runOnUiThread(()->{
                    DivideoCategoryBean bean = new Gson().fromJson(result, DivideoCategoryBean.class);
                    // On any other code only the message toast appears; the grids get no layout
                    // manager or adapter and stay empty.
                    if (bean.getCode()== Constant.SUCCESS_CODE){
                        // Each RecyclerView needs its own GridLayoutManager because a layout
                        // manager can be attached to only one RecyclerView; both lay out three
                        // items per row.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(AssessmentRankingActivity.this,3);
                        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(AssessmentRankingActivity.this,3);
                        mRv_assessment_item1.setLayoutManager(gridLayoutManager);
                        mRv_assessment_item2.setLayoutManager(gridLayoutManager2);
                        AssessmentRankingRecyclerAdapter adapter = new AssessmentRankingRecyclerAdapter(AssessmentRankingActivity.this,bean.getData().getSchools());
                        mRv_assessment_item1.setAdapter(adapter);
                        ClassificationRankingRecyclerAdapter adapter2 = new ClassificationRankingRecyclerAdapter(AssessmentRankingActivity.this,bean.getData().getCategorys());
                        mRv_assessment_item2.setAdapter(adapter2);

                        adapter.setRankingRecyclerAdapterClick(position -> {

                        });
                        adapter2.setClassificationRankingClick(position -> {
                            mIntent = new Intent(AssessmentRankingActivity.this,TeachingRankingActivity.class);
                            // The position from the adapter is passed as-is, so type follows the
                            // order of categories in the reply.
                            mIntent.putExtra("type",position);
                            startActivity(mIntent);
                        });
                    }else {
                        ToastUtils.toastShort(bean.getMsg());
                    }

                });
            }

            @Override
            public void dismiss() { dismissLoading(); }
        });
    }

}
