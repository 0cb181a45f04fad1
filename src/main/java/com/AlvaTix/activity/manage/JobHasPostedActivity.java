/*
 * onProcessor binds the views, builds a one-text-per-row adapter over mData, wires refresh,
 * load-more and the add button, and fires the first request. getJobPage posts the page number and
 * page size and remembers which page it asked for. On the reply it parses the JSON, stops both
 * refresh animations on the UI thread, then replaces or extends mData and moves page forward.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.SchooljobBean;
import com.AlvaTix.bean.SchooljobParam;
import com.AlvaTix.home.tab_4.AddPersonnelManagementActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发布职位：分页列出园所职位（SCHOOLJOBPAGE），下拉刷新从第 1 页重新加载，上拉加载下一页；
 * 右下角添加按钮进入添加人员页面（为职位添加人员）
 */
public class JobHasPostedActivity extends BaseActivity {
    /**
     * Rows asked for per request; a reply with fewer rows than this ends paging. For example,
     * replies of 20 and then 7 rows leave 27 rows, page at 3 and load-more off.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    private final List<SchooljobBean.DataBean.RecordsBean> mData = new ArrayList<>();
    private BaseQuickAdapter<SchooljobBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * The next page to request; it advances only after a successful reply.
     */
    private int page = 1;

    @Override
    public int setContentView() {
        return R.layout.activity_job_has_posted;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        ButterKnife.bind(this);
        topBar.getTvTitleText().setText("已发布职位");
        topBar.setLeftListener(() -> finish());

        // The adapter is built on mData itself, so the reply handler edits that list and then
        // notifies the adapter.
        mAdapter = new BaseQuickAdapter<SchooljobBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_job_has_posted, mData) {
            @Override
            protected void convert(BaseViewHolder helper, SchooljobBean.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_item_job_has_posted_name, item.getJobName());
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(layout -> {
            // page is reset before the request so that the reply clears the list instead of
            // appending to it.
            page = 1;
            getJobPage();
        });
        refreshLayout.setOnLoadmoreListener(layout -> getJobPage());
        ivAdd.setOnClickListener(v -> startActivity(new Intent(this, AddPersonnelManagementActivity.class)));
        getJobPage();
    }

    private void getJobPage() {
        // The loading state is closed by dismiss(), which onSuccess calls before parsing.
        showLoading();
        SchooljobParam param = new SchooljobParam();
        param.setCurrent(page + "");
        param.setSize(PAGE_SIZE + "");
        param.setTotal("0");
        // Copied into a final local because page may change while the request is in flight, for
        // example when a refresh resets it to 1; the reply then acts on the page it asked for.
        final int requested = page;
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.SCHOOLJOBPAGE, param, new HttpCallback<SchooljobBean>() {
            @Override
            public void onSuccessTrue(SchooljobBean bean) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String json) {
                dismiss();
                // Parsed before switching to the UI thread. Gson returns null for an empty body,
                // and the null check below turns that into a toast.
                SchooljobBean bean = new Gson().fromJson(json, SchooljobBean.class);
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    // Both animations stop before the code check, so a failed reply also ends the
                    // spinner. page stays unchanged on failure, so the next pull asks for the same
                    // page again.
                    refreshLayout.finishLoadmore(0);
                    if (bean == null || bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastShort(bean == null ? "数据为空" : bean.getMsg());
                        return;
                    }
                    List<SchooljobBean.DataBean.RecordsBean> records = bean.getData() == null || bean.getData().getRecords() == null
                            ? new ArrayList<>() : bean.getData().getRecords();
                    // Page 1 replaces the list; later pages are appended.
                    if (requested == 1) {
                        mData.clear();
                    }
                    mData.addAll(records);
                    mAdapter.notifyDataSetChanged();
                    page = requested + 1;
                    // A short page is the last one, so pulling up stops asking for more.
                    refreshLayout.setEnableLoadmore(records.size() >= PAGE_SIZE);
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
