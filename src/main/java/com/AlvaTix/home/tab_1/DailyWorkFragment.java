/*
 * Loads the daily work tree with one POST request and shows it in three linked RecyclerViews. The
 * first lists the top-level entries, the second lists the children of the selected entry
 * horizontally, and the third lists the same children vertically. The three lists data1, data2 and
 * data3 are shared between the adapters and the click handlers. Selecting an entry refills the
 * second and third lists, and selecting a child scrolls the third list to the matching row. Every
 * view is wired inside the response callback, so nothing shows until the request succeeds.
 */
package com.AlvaTix.home.tab_1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.DailyWorkTitle1RVAdapter;
import com.AlvaTix.adapter.DailyWorkTitle2RVAdapter;
import com.AlvaTix.adapter.DailyWorkTitle4RvAdapter;
import com.AlvaTix.bean.response.NormalWorkBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DailyWorkFragment extends BaseFragment {
    RecyclerView mRv_daily_work_1;
    RecyclerView mRv_daily_work_2;
    RecyclerView mRv_daily_work_3;
    /**
     * Backs the third, vertical list; initTodayTask swaps it for a fresh list before building that
     * list's adapter.
     */
    List<NormalWorkBean.DataBean.ChildrensBean> data3 = new ArrayList<>();
    List<NormalWorkBean.DataBean> data1 = new ArrayList<>();
    /**
     * Backs the horizontal list. It is filled in place and never replaced, so its adapter always
     * sees later changes.
     */
    List<NormalWorkBean.DataBean.ChildrensBean> data2 = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.fragment_daily_work;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        // The request starts before the RecyclerView fields are looked up. Those fields are only
        // read inside the callback that runs on the UI thread.
        initTodayTask();
        mRv_daily_work_1 = (RecyclerView) findView(view, R.id.rv_daily_work_1);
        mRv_daily_work_2 = (RecyclerView) findView(view, R.id.rv_daily_work_2);
        mRv_daily_work_3 = (RecyclerView) findView(view, R.id.rv_daily_work_3);
    }

    private void initTodayTask() {
        // The lists are emptied first so that a second call does not append duplicates to the
        // lists already held.
        data1.clear();
        data2.clear();
        data3.clear();
        mContext.showLoading();
        HttpRequster requster = new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext());
        requster.post(Constant.URL.NORMAL_WORK_LIST, "", new HttpCallback<NormalWorkBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String msg, String json) {
                // The loading indicator is hidden before parsing, so a parse failure cannot leave
                // it showing.
                mContext.dismissLoading();
                mContext.runOnUiThread(() -> {
                    final NormalWorkBean bean = new Gson().fromJson(json, NormalWorkBean.class);
                    // If the response has no data, data1 stays empty and the first list shows no
                    // rows.
                    if (bean.getData() != null)
                        data1.addAll(bean.getData());
                    final DailyWorkTitle1RVAdapter mAdapter1 = new DailyWorkTitle1RVAdapter(mContext, data1, R.layout.item_daily_item1);
                    mRv_daily_work_1.setLayoutManager(new LinearLayoutManager(mContext));
                    mRv_daily_work_1.setAdapter(mAdapter1);

                    try {
                        // Reads the children of the entry at the first adapter's current
                        // selection. Any exception is swallowed and leaves data2 empty, which
                        // covers null data, an index out of range or null children.
                        data2.addAll(bean.getData().get(mAdapter1.getItem1Position()).getChildrens());
                    } catch (Exception e) {
                    }
                    final DailyWorkTitle2RVAdapter mAdapter2 = new DailyWorkTitle2RVAdapter(mContext, data2, R.layout.item_daily_item2);
                    LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
                    manager2.setOrientation(LinearLayoutManager.HORIZONTAL);

                    mRv_daily_work_2.setLayoutManager(manager2);
                    mRv_daily_work_2.setAdapter(mAdapter2);

                    // A new instance is created here, so the list cleared earlier is dropped and
                    // the third adapter receives this one.
                    data3 = new ArrayList<>();
                    try {
                        // Always uses entry 0, whatever the first adapter reports as selected.
                        data3.addAll(bean.getData().get(0).getChildrens());
                    } catch (Exception e) {
                    }
                    final DailyWorkTitle4RvAdapter daily_work_title4rv_adapter = new DailyWorkTitle4RvAdapter(data3);
                    mRv_daily_work_3.setLayoutManager(new LinearLayoutManager(getContext()));
                    mRv_daily_work_3.setAdapter(daily_work_title4rv_adapter);

                    // The same children are copied into both data2 and data3, so index i in the
                    // horizontal list matches row i in the vertical list. The second list's
                    // selection is reset to 0, and both child lists scroll back to the start.
                    mAdapter1.setOnItemClickListener((position) -> {
                        mAdapter1.setItem1Position(position);
                        mAdapter2.setItem2Position(0);

                        List<NormalWorkBean.DataBean.ChildrensBean> childrens = bean.getData().get(position).getChildrens();
                        data2.clear();
                        if (childrens != null) data2.addAll(childrens);
                        data3.clear();
                        if (childrens != null) data3.addAll(childrens);

                        mAdapter1.notifyDataSetChanged();
                        mAdapter2.notifyDataSetChanged();
                        daily_work_title4rv_adapter.notifyDataSetChanged();
                        mRv_daily_work_2.smoothScrollToPosition(0);
                        ((LinearLayoutManager) mRv_daily_work_3.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    });
                    // Scrolls the vertical list so that the row at the tapped index sits at the
                    // top with offset 0. For example, tapping child 2 brings row 2 to the top. An
                    // exception here shows a short toast instead.
                    mAdapter2.setOnItemClickListener((position) -> {
                        mAdapter2.setItem2Position(position);
                        try {
                            ((LinearLayoutManager) mRv_daily_work_3.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                            mAdapter2.notifyDataSetChanged();
                        } catch (Exception e) {
                            ToastUtils.toastShort("没有数据");
                        }
                    });
                });

            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            // Left empty because the raw JSON is handled in onSuccess.
            @Override
            public void onSuccessTrue(NormalWorkBean data) {
            }

        });
    }

}
