/*
 * Fetches the school's class list once at start and shows the class names in a vertical list;
 * tapping a row opens ClassDetailActivity for that class. getData posts an empty body and parses
 * the reply into schoolClassBean. It then calls setData on the UI thread, but only for a success
 * code; setData copies the data and builds a new adapter.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.SchoolClassBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.cy.cyrvadapter.adapter.RVAdapter;
import com.cy.cyrvadapter.recyclerview.VerticalRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园班级
 */

public class SchoolClassActivity extends BaseActivity {

    @Override
    public int setContentView() {
        return R.layout.activity_school_class;
    }

    /**
     * Written in the HTTP callback and read by setData; it holds the latest response.
     */
    SchoolClassBean schoolClassBean;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();
        getData();
    }

    private void getData() {
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.GET_SCHOOL_CLASS, "", new HttpCallback<SchoolClassBean>() {

            @Override
            public void onSuccess(AppCompatActivity context, String tag, String data) {
                // Parsed before the code is checked; a body that does not match the bean's JSON
                // shape makes fromJson throw here.
                schoolClassBean = new Gson().fromJson(data, SchoolClassBean.class);
                dismiss();
                // The code check and setData both run on the UI thread, since setData looks up and
                // fills views.
                runOnUiThread(() -> {
                    if (schoolClassBean.getCode() == Constant.SUCCESS_CODE) {
                        setData();
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(SchoolClassBean result) {
            }
        });
    }

    final void setData() {
        // A fresh list and adapter are built on each call; row positions index into this copy.
        final List<SchoolClassBean.DataBean> list = new ArrayList();
        for (int i = 0; i < schoolClassBean.getData().size(); i++) {
            list.add(schoolClassBean.getData().get(i));
        }

        RVAdapter rvAdapter = new RVAdapter<SchoolClassBean.DataBean>(list) {
            @Override
            public void bindDataToView(RVViewHolder rvViewHolder, int i, SchoolClassBean.DataBean dataBean, boolean b) {
                rvViewHolder.setText(R.id.tv_class_name, list.get(i).getScName());
            }

            @Override
            public void onItemClick(int position, SchoolClassBean.DataBean data) {
                Intent intent = new Intent(SchoolClassActivity.this, ClassDetailActivity.class);
                // The id is sent as a string extra under "classid"; for example, id 12 becomes
                // "12".
                intent.putExtra("classid", list.get(position).getId() + "");
                // Given a one-element array, startActivities starts just that activity.
                startActivities(new Intent[]{intent});
            }

            @Override
            public int getItemLayoutID(int i, SchoolClassBean.DataBean dataBean) {
                return R.layout.school_class_item;
            }
        };
        VerticalRecyclerView verticalRecyclerView = findViewById(R.id.goods_list);
        verticalRecyclerView.setAdapter(rvAdapter);
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    private void initView() {

    }
}
