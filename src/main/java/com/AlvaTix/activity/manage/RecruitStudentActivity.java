/*
 * Shows a paged list of recruiting records fetched from the server, with pull-to-refresh and
 * load-more. onProcessor requests page 1, and the HTTP callback parses the reply into the shared
 * bean field. When that page has records, the callback calls setUI, which posts to the handler.
 * The posted code appends the records to list and either builds the adapter and refresh listeners
 * or just notifies the existing adapter. Both listeners change the shared page counter current
 * before calling getData again, and setUI reads current to decide whether to clear the list first.
 * The top bar's right button opens AddRecruitActivity.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.RecruitStudentBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.bumptech.glide.Glide;
import com.cy.cyrvadapter.adapter.RVAdapter;
import com.cy.cyrvadapter.refreshrv.VerticalRefreshLayout;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招生管理
 */

public class RecruitStudentActivity extends BaseActivity implements View.OnClickListener {

    private VerticalRefreshLayout verticalRefreshLayout;
    /**
     * Stays null until the first non-empty page arrives; setUI treats null as the sign that the
     * adapter and refresh listeners still have to be installed.
     */
    RVAdapter<RecruitStudentBean.DataBean.RecordsBean> rvAdapter;
    /**
     * Created during activity construction, so it is tied to the main thread's looper and anything
     * posted to it runs there.
     */
    private Handler handler = new Handler();
    /**
     * 1-based page number sent as "current"; at 1 setUI replaces the list, at higher values it
     * appends.
     */
    int current = 1;
    private RecruitStudentBean bean;


    @Override
    public int setContentView() {
        return R.layout.activity_recruit_student;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
        try {
            // Loads the first page; a JSONException from building the request body is only
            // printed.
            getData(current);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initTopBar();
    }

    private void initView() {

    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
        topBar.setRightListener(() -> {
            Intent intent = new Intent();
            intent.setClass(RecruitStudentActivity.this, AddRecruitActivity.class);
            startActivity(intent);
        });
    }


    /**
     * Builds a body such as {"current":2} and posts it; the result arrives later in the callback,
     * which overwrites bean with each response.
     */
    private void getData(int i) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("current", i);
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.RECRUIT_STUDENT, jsonObject.toString(), new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String tag, String data) throws JSONException {
                // The loading indicator is dismissed before the code is checked, so it also goes
                // away for non-success codes.
                dismiss();
                JSONObject jsonObject1 = new JSONObject(data);
                // optInt yields 0 when "code" is missing or not numeric, so such a reply takes the
                // same path as any other non-success code.
                int finalCode = jsonObject1.optInt("code");
                if (finalCode == Constant.SUCCESS_CODE) {// 成功的响应
                    Gson gson = new Gson();
                    bean = gson.fromJson(data, RecruitStudentBean.class);
                    // An empty page leaves list and adapter untouched; for example, a load-more to
                    // page 3 that returns no records adds nothing, while current keeps the value
                    // 3.
                    if (bean.getData().getRecords().size() != 0) {
                        setUI();
                    }
                }
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(BaseBean result) {

            }
        });
    }


    /**
     * Rows of every page loaded since the last refresh; a load-more page is added to them.
     */
    private final List<RecruitStudentBean.DataBean.RecordsBean> list = new ArrayList<>();

    /**
     * The first non-empty response builds the adapter; later ones refresh it over the rows loaded so far.
     */
    private void setUI() {
        // View lookup, list changes and adapter calls are posted to the handler so they run on the
        // main thread instead of inside the HTTP callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                verticalRefreshLayout = findViewById(R.id.vrl);

                // The records are copied into the list, and the bound rows read from it by position.
                if (current == 1) {
                    // Page 1, which is the first load or a pull-to-refresh, drops the rows kept
                    // from earlier pages.
                    list.clear();
                }
                for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                    list.add(bean.getData().getRecords().get(i));
                }

                // The existing adapter already holds this same list object, so notifying it is
                // enough; the listeners installed on the first pass stay in place.
                if (rvAdapter != null) {
                    rvAdapter.notifyDataSetChanged();
                    return;
                }

                rvAdapter = new RVAdapter<RecruitStudentBean.DataBean.RecordsBean>(list) {

                    @Override
                    public void bindDataToView(RVViewHolder rvViewHolder, int i, RecruitStudentBean.DataBean.RecordsBean recordsBean, boolean b) {
                        // Row data is read from list by position rather than from the recordsBean
                        // argument.
                        Glide.with(RecruitStudentActivity.this).load(list.get(i).getCoverUrl()).into((ImageView) rvViewHolder.getView(R.id.recruit_img));
                        rvViewHolder.setText(R.id.recruit_tiele, list.get(i).getActivityTitle());
                        rvViewHolder.setText(R.id.recruit_content, list.get(i).getActivityTheme());
                    }

                    @Override
                    public int getItemLayoutID(int i, RecruitStudentBean.DataBean.RecordsBean recordsBean) {
                        return R.layout.recruit_item;
                    }

                    @Override
                    public void onItemClick(int position, RecruitStudentBean.DataBean.RecordsBean data) {

                    }
                };

                // Runs only once, with the primary color; both listeners go back through getData,
                // so their results also reach the screen through setUI.
                verticalRefreshLayout.setAdapter(RecruitStudentActivity.this, rvAdapter, getResources().getColor(R.color.colorPrimary), new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                        super.onRefresh(refreshLayout);
                        try {
                            // Resetting to page 1 makes setUI clear the list before it adds the
                            // fresh records.
                            current = 1;
                            getData(current);
                            // The refresh spinner is stopped after a fixed 2000 ms, however long
                            // the response takes.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    verticalRefreshLayout.finishRefreshing();

                                }
                            }, 2000);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                        super.onLoadMore(refreshLayout);
                        // Incremented before the request, so with page 1 shown the request is for
                        // page 2, whose records are then appended.
                        current++;
                        try {
                            getData(current);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    verticalRefreshLayout.finishLoadmore();
                                }
                            }, 2000);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });


            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
