/*
 * Shows canteen stock records of one type in a paged list with pull-to-refresh and load-more, plus
 * a button that opens AddOrRemoveCanteenActivity for the same type. onCreateView binds the views,
 * reads type from the arguments, sets up the list, loads the first page and wires the button. Each
 * request sends the current page and type. On a success code the first page replaces the rows and
 * later pages are appended; page is then advanced and compared with the server's page count to end
 * or resume load-more. Pull-to-refresh calls freshData, which resets page to 1 before loading.
 */
package com.AlvaTix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.AddOrRemoveCanteenActivity;
import com.AlvaTix.adapter.CanteenRecordAdapter;
import com.AlvaTix.bean.CanteenInVentoryBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.CanteenIvParam;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CanteenInventoryFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Holds the ButterKnife bindings so onDestroyView can release them.
     */
    Unbinder unbinder1;
    /**
     * Next page to request, starting at 1; it advances only after a successful response.
     */
    int page = 1;


    /**
     * Rows given to the adapter; created in initRecyclerView, so it is null until onCreateView
     * runs.
     */
    List<CanteenInVentoryBean.CanteenInVentoBean.RecordsBean> listData;
    CanteenRecordAdapter adapter;
    /**
     * Stock type sent with each request and passed to the add/remove screen; 1 unless the
     * arguments say otherwise.
     */
    private int type = 1;

    /**
     * Page count reported by the server; starts at 2 and is overwritten by each successful
     * response before it is compared with page.
     */
    int allPages = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view; ButterKnife then binds the annotated fields to this
        // view.
        View view = View.inflate(getContext(), R.layout.fragment_canteen_inventory, null);
        unbinder1 = ButterKnife.bind(this, view);
        // getArguments() must not be null, so the fragment needs an arguments Bundle; a missing
        // "type" key gives 1.
        type = getArguments().getInt("type",1);
        // The list and adapter must exist before initData, because its response writes into them.
        initRecyclerView();
        initData();
        initFabAdd();
        return view;
    }

    private void initFabAdd() {
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddOrRemoveCanteenActivity.class);
                // Passes this list's type on as the "type" extra.
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                freshData();
            }
        });

        // SmartRefreshLayout's own load-more is turned off; paging is driven by the adapter's
        // load-more listener below instead.
        smartRefresh.setEnableAutoLoadmore(false);
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setEnableOverScrollBounce(true);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        listData = new ArrayList<>();
        adapter = new CanteenRecordAdapter(listData);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads the page held in page, which the previous successful response has already
                // advanced.
                initData();
            }
        });

        recyclerview.setAdapter(adapter);
    }


    /**
     * Resetting page to 1 makes the response replace the rows instead of appending to them.
     */
    public void freshData() {
        page = 1;
        initData();
    }

    private void initData() {

        CanteenIvParam canteenIvParam = new CanteenIvParam(page,type);

        // Both arguments come from getContext(), which must be an AppCompatActivity for the cast
        // to succeed.
        new HttpRequster((AppCompatActivity) getContext(), getContext()).post(
                Constant.URL.GET_CANTEENSTOCK,
                canteenIvParam,
                new HttpCallback<CanteenInVentoryBean>() {

                    @Override
                    public void onSuccess(AppCompatActivity act, String msg, String json) {
                        // Calls this callback's own dismiss, which is empty.
                        dismiss();
                        // getContext() is null once the fragment is detached, and the response is
                        // then ignored.
                        AppCompatActivity activity = (AppCompatActivity) getContext();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            CanteenInVentoryBean bean = new Gson().fromJson(json, CanteenInVentoryBean.class);
                            Log.e("--------","------xwc---" +json);
                            // The refresh spinner is stopped whatever code the server returns.
                            smartRefresh.finishRefresh();
                            if (bean.getCode() == Constant.SUCCESS_CODE) {
                                if (bean != null) {

                                    // Records the number of pages so the check after page++ can
                                    // end load-more.
                                    allPages = bean.getData().getPages();

                                    List<CanteenInVentoryBean.CanteenInVentoBean.RecordsBean> records = bean.getData().getRecords();
                                    // Page 1 means a first load or a refresh: the rows are
                                    // replaced and load-more is switched back on so paging can
                                    // resume.
                                    if (page == 1) {
                                        listData.clear();
                                        listData.addAll(records);
                                        adapter.setNewData(listData);
                                        adapter.setEnableLoadMore(true);
                                    } else {
                                        // Later pages are appended to the adapter's data.
                                        adapter.addData(records);
                                    }
                                    // Example with allPages 3: after page 1, page becomes 2, which
                                    // is not above 3, so loadMoreComplete is called. After page 3,
                                    // page becomes 4, which exceeds 3, so loadMoreEnd is called.
                                    page++;
                                    if (page > allPages) {
                                        adapter.loadMoreEnd();

                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    ToastUtils.toastShort(bean.getMsg());
                                }
                            } else {
                                // A non-success code shows msg and leaves both page and the rows
                                // unchanged.
                                ToastUtils.toastShort(bean.getMsg());
                            }
                        });
                    }

                    // Left empty; the response is handled from raw JSON in onSuccess.
                    @Override
                    public void onSuccessTrue(CanteenInVentoryBean bean) {

                    }

                    // No loading indicator is shown here, so nothing needs closing.
                    @Override
                    public void dismiss() {

                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView, since the view is being destroyed.
        unbinder1.unbind();
    }


}
