/*
 * Lists articles of type 15 in a RecyclerView and opens a tapped one in WebActivity. onProcessor
 * sets up the list and adapter first, then calls bindList to post the query to ARTICLE_GETPAGE.
 * The callback clears beanList, refills it from the response on the UI thread and refreshes the
 * adapter. Item clicks read the tapped entry from that same beanList by position to pass its
 * content and title on.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.AdmissionsPromotionAdapter;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.bean.BaseSafeFragmentBean;
import com.AlvaTix.home.tab_4.WebActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.WorkpolicyParam;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HealthAndEducationActivity extends BaseActivity {

    /**
     * The list handed to the adapter; bindList changes it in place and then calls
     * notifyDataSetChanged, and the click listener reads it by position.
     */
    List<BaseSafeFragmentBean.DataBean.RecordsBean> beanList =new ArrayList<>();
    private RecyclerView rv_health_and_education;
    AdmissionsPromotionAdapter mAdapter;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        rv_health_and_education = (RecyclerView) findViewById(R.id.rv_health_and_education);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_health_and_education.setLayoutManager(linearLayoutManager);
        mAdapter = new AdmissionsPromotionAdapter(this,beanList,R.layout.item_admissionspromotion_recycler);
        rv_health_and_education.setAdapter(mAdapter);
        bindList();
        // The position comes from the adapter, so it only matches beanList while the adapter is
        // refreshed after every change to the list.
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                    Intent intent = new Intent(HealthAndEducationActivity.this,WebActivity.class);
                    intent.putExtra("content",beanList.get(position).getContent());
                    intent.putExtra("title",beanList.get(position).getTitle());
                    startActivity(intent);

            }
        });
    }

    private void initTopBar() {
        TopBarView mTopBarView = (TopBarView) findViewById(R.id.topBar);
        mTopBarView.setLeftListener(this::finish);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_health_and_education;
    }

    private void bindList() {
        // The loading indicator shown here is hidden by the callback's dismiss and again after the
        // list is refreshed on the UI thread.
        showLoading();
        WorkpolicyParam.ConditionBean conditionBean = new WorkpolicyParam.ConditionBean();
        // The article type is the only filter; the two string arguments "1" and "100" are passed
        // to WorkpolicyParam together with this condition.
        conditionBean.setArticleType(15);//文章类型
        WorkpolicyParam workpolicyParam = new WorkpolicyParam("1","100",conditionBean);
        Log.e("-----------","-----------safefragmentParam"+ jsonUtis.beanToJson(workpolicyParam));

        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.ARTICLE_GETPAGE, workpolicyParam, new HttpCallback<BaseSafeFragmentBean>() {

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccess(AppCompatActivity mactivity, String message, String data) {
                // The list is cleared on the callback thread before the UI-thread work runs, so
                // until then the adapter still holds its old count while beanList is empty.
                beanList.clear();
                HealthAndEducationActivity.this.runOnUiThread(() -> {
                    BaseSafeFragmentBean baseSafeFragmentBean = new Gson().fromJson(data, BaseSafeFragmentBean.class);
                    Logger.json(data);
                    if(baseSafeFragmentBean.getCode() == Constant.SUCCESS_CODE) {
                        // An empty records list adds nothing; with a failure code the reply's
                        // message is shown as a toast, and in both cases the adapter is refreshed
                        // with whatever beanList now holds.
                        if (baseSafeFragmentBean.getData().getRecords().size() != 0){
                            beanList.addAll(baseSafeFragmentBean.getData().getRecords());
                        }
                    }
                    else {
                        ToastUtils.toastShort(baseSafeFragmentBean.getMsg());
                    }
                    mAdapter.notifyDataSetChanged();
                    dismissLoading();
                });
            }

            @Override
            public void onSuccessTrue(BaseSafeFragmentBean bean) {

            }
        });
    }


}
