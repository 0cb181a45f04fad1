/*
 * Lists disease-control entries fetched once from DISEASELIST in a vertical RecyclerView. A text
 * view opens DiseaseControlGuidelineActivity. The fetched rows are appended to a list shared with
 * the adapter, and the adapter is notified after every response.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.DiseaseControlAdapter;
import com.AlvaTix.bean.DiseasecontrolBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述：查看疾病防治资讯界面
 */

public class DiseaseControlActivity extends BaseActivity {

    private RecyclerView rv_iseaseControl;
    private TextView mTv_czzy;
    DiseaseControlAdapter mDiseaseControlAdapter;
    /**
     * Backing list handed to the adapter. It is only appended to, and the fetch runs once, from
     * onProcessor.
     */
    List<DiseasecontrolBean.DataBean> data = new ArrayList<>();

    private void initTopBar(){
        TopBarView tv = (TopBarView) findViewById(R.id.topBar);
        tv.setLeftListener(()-> finish());
    }

    @Override
    public void onProcessor(Bundle state) {
        super.onProcessor(state);
        initTopBar();
        rv_iseaseControl = (RecyclerView) findViewById(R.id.rv_iseaseControl);
        mTv_czzy = (TextView) findViewById(R.id.tv_czzy);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rv_iseaseControl.setLayoutManager(linearLayoutManager);

        // The adapter is created with the row layout and the shared data list before the fetch, so
        // the list starts empty.
        mDiseaseControlAdapter = new DiseaseControlAdapter(this, data, R.layout.item_diseasecontrol_recycler);
        rv_iseaseControl.setAdapter(mDiseaseControlAdapter);

        mTv_czzy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DiseaseControlActivity.this, DiseaseControlGuidelineActivity.class);
                startActivity(intent);
            }
        });

        // Runs after the adapter is attached, because the response handler notifies
        // mDiseaseControlAdapter.
        bindList();
    }

    private void bindList() {
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.DISEASELIST, "", new HttpCallback<DiseasecontrolBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, final String response) {
                // Parsing, logging and the list update all run on the UI thread.
                runOnUiThread(() -> {
                    DiseasecontrolBean bean = new Gson().fromJson(response, DiseasecontrolBean.class);
                    Logger.json(response);
                    if (bean.getCode() == Constant.SUCCESS_CODE) {
                        // On the success code, getData is dereferenced directly. An empty result
                        // leaves the list unchanged.
                        if (bean.getData().size() != 0) {
                            DiseaseControlActivity.this.data.addAll(bean.getData());
                        }
                    } else {
                        ToastUtils.toastShort(bean.getMsg());
                    }
                    // The adapter is notified and loading dismissed in both branches, since
                    // onSuccess does not call dismiss().
                    mDiseaseControlAdapter.notifyDataSetChanged();
                    dismissLoading();
                });
            }

            @Override
            public void onSuccessTrue(DiseasecontrolBean response) {
            }
            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_disease_control;
    }
}
