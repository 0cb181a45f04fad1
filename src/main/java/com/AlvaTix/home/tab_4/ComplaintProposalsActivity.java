/*
 * Lists complaint and proposal records page by page, with pull-to-refresh and load-more from a
 * SmartRefreshLayout. current holds the page last asked for, pages holds the server's page count,
 * and type records which gesture started the request so the callback can stop the matching
 * spinner. Page 1 replaces the list, and later pages are appended to it. A sticky EventBus string
 * "needRefresh" reloads page 1. Each success builds a new adapter over the whole list.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ComplaintProposalsAdapter;
import com.AlvaTix.bean.response.ComplaintProposalsListBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.ComplaintProposalsRequestListParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ComplaintProposalsActivity extends BaseActivity {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecycleView;
    private List<ComplaintProposalsListBean.DataBean.RecordsBean>mRecordlist;
    /**
     * Page last requested, starting at 1. Load-more raises it before sending, and a failed
     * load-more lowers it back.
     */
    private int current = 1;
    /**
     * Server page count, or -1 before any response arrives, which lets load-more proceed unchecked
     * until then.
     */
    private int pages  = -1;
    /**
     * Set to 1 for a refresh and 2 for a load-more. The first load and the event reload leave it
     * unchanged, so their callbacks act on whatever gesture came last.
     */
    private int type = 0;
    public static final String TAG = "ComplaintProposals";

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        mRefreshLayout = findViewById(R.id.smart_refresh);
        mRecycleView = findViewById(R.id.complaint_proposals_recy);
        initTopBar();
        // Registered before the first request and unregistered in onDestroy. Being sticky, a
        // "needRefresh" posted earlier is delivered right away.
        EventBus.getDefault().register(this);
        getSuggestList(current);
        // Only attaches the refresh and load-more listeners; the first page was already requested
        // just above.
        loadData();
        loadMoreData();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    /**
     * 初始化标题栏
     */
    private void initTopBar() {
        final ComplaintProposalsActivity activity = this;
        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(() -> activity.finish());
    }

    private void loadData(){
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 and re-requests it. type is set after sending but
                // before any response can be handled.
                current = 1;
                getSuggestList(current);
                type = 1;
            }
        });

    }

    private void loadMoreData() {
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Stops once the server's page count has been reached.
                if (pages >= 0 && current >= pages){
                    // Example: with pages 3 and current 3, no request is sent and the footer
                    // closes after 1500 ms.
                    ToastUtils.toastShort("没有更多数据了！");
                    mRefreshLayout.finishLoadmore(1500);
                }else {
                    current ++;
                    getSuggestList(current);
                    type = 2;
                }
            }
        });
    }

    /**
     * 获取投诉建议列表
     */

    private void getSuggestList(int page) {
        ComplaintProposalsRequestListParam param = new ComplaintProposalsRequestListParam(false,page,10,0);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_COMPLAINT_PROPOSALS_LIST, param, new HttpCallback<ComplaintProposalsListBean>() {
            @Override
            public void onSuccessTrue(ComplaintProposalsListBean bean) {

            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                finishFailed();
            }

            @Override
            public void onError(String url, IOException e) {
                super.onError(url, e);
                finishFailed();
            }

            /**
             * Stops the spinner; a page that failed to load is asked for again by the next
             * load-more.
             */
            private void finishFailed() {
                if (type == 1){
                    mRefreshLayout.finishRefresh(false);
                }else if (type == 2){
                    current --;
                    mRefreshLayout.finishLoadmore(false);
                }

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String message, String response) throws JSONException {
                Log.d("111111", "onSuccess: ------getAdviceList = "+response);
                ComplaintProposalsListBean listBean = new Gson().fromJson(response,ComplaintProposalsListBean.class);
                // Updated from every response, so the load-more limit follows the server's latest
                // count.
                pages = listBean.getData().getPages();
                final List<ComplaintProposalsListBean.DataBean.RecordsBean> records = listBean.getData().getRecords();
                // Page 1 replaces the shown records; later pages are appended to them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after page 1 is shown, page 2's records are added after it. A
                        // page-1 response, or a later page when nothing is shown yet, replaces the
                        // list.
                        if (page > 1 && mRecordlist != null) {
                            mRecordlist.addAll(records);
                        } else {
                            mRecordlist = records;
                        }
                        // A new adapter and layout manager are set on each response instead of
                        // notifying the old adapter.
                        ComplaintProposalsAdapter adapter = new ComplaintProposalsAdapter(ComplaintProposalsActivity.this,mRecordlist);
                        mRecycleView.setAdapter(adapter);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ComplaintProposalsActivity.this);
                        mRecycleView.setLayoutManager(layoutManager);
                    }
                });
                Log.d("123456", "onSuccess: -------type = "+type);
                if (type == 1){
                    // SmartRefreshLayout closes the header or footer after a 1500 ms delay.
                    mRefreshLayout.finishRefresh(1500);
                }else if (type == 2){
                    mRefreshLayout.finishLoadmore(1500);
                }
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_complaint_proposals;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The sticky event is not removed here, so any later registration receives it again. It
     * reloads from page 1, as a pull to refresh does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveRequest(String str) {
        if (str.equals("needRefresh")) {  //判断是否为需要刷新的通知
            current = 1;
            // Unlike a pull to refresh, type is not set here.
            getSuggestList(current);
        }

    }


}
