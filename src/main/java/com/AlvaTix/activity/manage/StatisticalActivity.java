/*
 * Shows the statistics home screen: it requests the menu list from the server, lays the entries
 * out in a three-column grid, and opens a statistics screen when one is tapped. The request starts
 * from onProcessor once the list view is found, so the view field is set before the response
 * arrives. The parsed response bean stays captured by the click listener. Each tap reads the order
 * number of the tapped entry from that bean, and that number decides which screen is started.
 */
package com.AlvaTix.activity.manage;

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
import com.AlvaTix.adapter.StatisticalMeunsRecycleAdapter;
import com.AlvaTix.bean.response.StatisticsMenusBean;
import com.AlvaTix.home.tab_4.ClassStatisticsActivity;
import com.AlvaTix.home.tab_4.CollectMessageActivity;
import com.AlvaTix.home.tab_4.LeaveStatisticsActivity;
import com.AlvaTix.home.tab_4.PatrolStatisticsActivity;
import com.AlvaTix.home.tab_4.WorkStatisticsActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

/**
 * Description: 统计首页
 */
public class StatisticalActivity extends BaseActivity {

    /**
     * Filled only after a successful menu response; until then it has no layout manager or
     * adapter.
     */
    RecyclerView mRv_statistical;

    @Override
    public int setContentView() {
        return R.layout.activity_statistical;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // The view has to be bound before getMenus runs, because the response handler sets this
        // view's layout manager and adapter.
        mRv_statistical = (RecyclerView) findView(R.id.rv_statistical);

        getMenus();

    }


    /**
     * 标题栏
     */
    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> StatisticalActivity.this.finish());
    }


    /**
     * 统计首页列表
     */
    private void getMenus() {
        // The loading indicator is cleared in the callback's dismiss, which onSuccess calls first.
        showLoading();
        // The body is an empty string because this menu request carries no parameters.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.STATISTICS_MENUS, "", new HttpCallback<StatisticsMenusBean>() {

            // Reused by every case of the click switch below; it holds the intent of the most
            // recent screen that was opened.
            private Intent mIntent;

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {
                dismiss();
                Gson gson = new Gson();
                final StatisticsMenusBean bean = gson.fromJson(result, StatisticsMenusBean.class);
                // View changes are posted to the UI thread, so they are safe whichever thread
                // delivers the callback.
                StatisticalActivity.this.runOnUiThread(() -> {
                    // Both a success code and non-null data are needed; otherwise the server
                    // message is shown and the grid stays empty.
                    if (bean.getCode() == Constant.SUCCESS_CODE && bean.getData() != null){
                        // Three columns per row, so for example seven menu entries fill two full
                        // rows and one entry on a third row.
                        GridLayoutManager manager = new GridLayoutManager(StatisticalActivity.this,3);
                        final StatisticalMeunsRecycleAdapter adapter = new StatisticalMeunsRecycleAdapter(StatisticalActivity.this, bean.getData());
                        mRv_statistical.setLayoutManager(manager);
                        mRv_statistical.setAdapter(adapter);
                        adapter.setStatisticalMenusAdapterClickListener(position -> {
                            // The switch uses the server's order number, not the grid position. If
                            // the server reorders the entries, each still opens its own screen;
                            // for example, an entry with orderNo 7 at position 0 opens leave
                            // statistics.
                            int res = bean.getData().get(position).getOrderNo();
                            switch (res) {
                                case 1:// 出勤统计
                                    mIntent = new Intent(StatisticalActivity.this, AttendanceStatisticsActivity.class);
                                    StatisticalActivity.this.startActivity(mIntent);
                                    break;
                                case 2:// 班级统计
                                    mIntent = new Intent(StatisticalActivity.this, ClassStatisticsActivity.class);
                                    StatisticalActivity.this.startActivity(mIntent);
                                    break;
                                case 7:// 请假统计
                                    mIntent = new Intent(StatisticalActivity.this, LeaveStatisticsActivity.class);
                                    StatisticalActivity.this.startActivity(mIntent);
                                    break;
                                // Order number 9 matches on purpose but starts nothing. Any order
                                // number without a case does nothing on tap.
                                case 9:
                                    break;
                                case 11:// 信息采集
                                    mIntent = new Intent(StatisticalActivity.this, CollectMessageActivity.class);
                                    StatisticalActivity.this.startActivity(mIntent);
                                    break;
                                case 12:// 巡园

                                    mIntent = new Intent(StatisticalActivity.this, PatrolStatisticsActivity.class);
                                    StatisticalActivity.this.startActivity(mIntent);
                                    break;
                                case 13:// 园务处理
                                    mIntent = new Intent(StatisticalActivity.this, WorkStatisticsActivity.class);
                                    StatisticalActivity.this.startActivity(mIntent);
                                    break;
                            }
                        });
                    }else {
                        // Reached when the code is not the success code or the data is null.
                        ToastUtils.toastLong(bean.getMsg());
                    }
                });
            }

            @Override
            public void dismiss() {
                StatisticalActivity.this.dismissLoading();
            }

            @Override
            public void onSuccessTrue(StatisticsMenusBean data) {

            }
        });
    }
}
