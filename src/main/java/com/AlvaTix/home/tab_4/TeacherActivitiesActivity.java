/*
 * Loads the teacher list with an empty-body POST, sorts it by user name with a Chinese-locale
 * Collator and shows it in a ListView. From the same sorted list it builds a side index in a
 * RecyclerView: one entry per distinct first character of each name's PingYinUtils.getSpells
 * result, in the order those characters first appear. Tapping an index entry scrolls the ListView
 * to the first teacher whose spelling starts with it. All view work happens inside runOnUiThread
 * in the request callback.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.PingYingAdapter;
import com.AlvaTix.adapter.TeacherActivitiesAdapter;
import com.AlvaTix.bean.response.TeacherActivities;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.PingYinUtils;
import com.AlvaTix.widget.TopBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 教师活动
 */

public class TeacherActivitiesActivity extends BaseActivity {
    /**
     * Main list of teachers, filled in the order the Collator sorted them.
     */
    ListView mLv_teacher_activities;

    RecyclerView recyclerView;
    /**
     * Index adapter, kept as a field because its click listener reads its data back by position.
     */
    PingYingAdapter adapterPingyin;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mLv_teacher_activities = (ListView) findView(R.id.lv_teacher_activities);
        recyclerView=(RecyclerView) findView(R.id.rv_pingying);
        // The index needs a layout manager before its adapter is attached in the callback.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getSolicitudeList();
    }
    @Override
    public int setContentView() {
        return R.layout.activity_teacher_activities;
    }
    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> finish());
    }

    private void getSolicitudeList() {
        // 链式调用
        showLoading();
        // The request body is an empty string; the reply is parsed into TeacherActivities.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_TEACH_EDU_STUDY_LIST,"", new HttpCallback<TeacherActivities>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String what, String result) {
                dismiss();
                TeacherActivities bean = new Gson().fromJson(result, TeacherActivities.class);
                runOnUiThread(() -> {
                    // A non-success code only shows the server message, and both lists stay empty.
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        List<TeacherActivities.DataEntity> data = bean.getData();

                        /**根据中文拼音a-z排序*/
                        Collections.sort(data, new Comparator<TeacherActivities.DataEntity>() {
                            @Override
                            public int compare(TeacherActivities.DataEntity lhs, TeacherActivities.DataEntity rhs) {
                                // A Chinese-locale Collator orders the names. A new Collator
                                // instance is fetched for every comparison.
                                return Collator.getInstance(Locale.CHINESE).compare(lhs.getUserName(), rhs.getUserName());
                            }
                        });
                        TeacherActivitiesAdapter adapter = new TeacherActivitiesAdapter(TeacherActivitiesActivity.this,  data);
                        mLv_teacher_activities.setAdapter(adapter);

                        // Holds distinct first characters as one-character strings; contains()
                        // keeps duplicates out while preserving first-seen order.
                        List<String> pingyin=new ArrayList();

                        for (int i = 0; i <  data.size(); i++) {
                            String spells = PingYinUtils.getSpells(data.get(i).getUserName());
                            Log.w("wcTest",spells);

                            // A spelling with no characters makes charAt(0) throw, and that
                            // teacher then adds no index entry.
                            try {
                                if (!pingyin.contains(""+spells.charAt(0))){
                                    pingyin.add(""+spells.charAt(0));
                                }
                            }catch (Exception e){

                            }



                        }
                        adapterPingyin=new PingYingAdapter(pingyin);
                        adapterPingyin.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The tapped character is matched against each spelling in
                                // ListView order, so the first match is the teacher's row
                                // position, for example a tap on "z" scrolls to the first spelling
                                // starting with "z".
                                String s = adapterPingyin.getData().get(position);
                                for (int i = 0; i <  data.size(); i++) {
                                    String spells = PingYinUtils.getSpells(data.get(i).getUserName());
                                    if (spells.startsWith(s)){
                                        // Puts the matched row at the top of the list, then stops
                                        // so only the first match is used.
                                        mLv_teacher_activities.smoothScrollToPositionFromTop(i,0);
                                        break;
                                    }

                                }

                            }
                        });
                        recyclerView.setAdapter(adapterPingyin);

                    }
                });

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(TeacherActivities baseBean) {

            }
        });
    }

}
