/*
 * Lists memo reminders fetched from the server in a RecyclerView and opens a detail screen when
 * one is tapped. The list is requested in onProcessor and again in every onResume, and each reload
 * builds a new adapter. Registration with EventBus in onCreate and unregistration in onDestroy
 * bracket the sticky MemoMessageBean subscription. Its handler, getInfo, stores time, content and
 * image URLs in fields. The item click handler copies those fields into the detail Intent, so the
 * extras are whatever getInfo last stored.
 */
package com.AlvaTix.home.tab_5;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.AlvaTix.activity.mine.MemoDetailActivity;
import com.AlvaTix.adapter.MemoReminderRVAdapter;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.bean.MemoMessageBean;
import com.AlvaTix.bean.response.MemoReminderBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemoReminderActivity extends BaseActivity {

    RecyclerView mRv_memo_reminder;
    public static final int REQUEST_OK = 1;
    /**
     * Last values delivered by getInfo; null until a MemoMessageBean arrives, then passed as
     * extras to MemoDetailActivity.
     */
    private String time;
    private String content;
    private String imageUrls;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with a sticky subscriber makes EventBus deliver the latest sticky
        // MemoMessageBean to getInfo right away, so one posted before this screen opened is not
        // lost.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mRv_memo_reminder = (RecyclerView) findView(R.id.rv_memo_reminder);
        // onResume calls getRemarkPage too, so coming back from AddMemoReminderActivity reloads
        // the list.
        getRemarkPage();
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> {
            finish();
        });
        topBarView.setRightListener(() -> {
            // No result is awaited here; the list refreshes through onResume when this screen
            // returns.
            startActivity(new Intent(this, AddMemoReminderActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getRemarkPage();
    }

    private void getRemarkPage() {
        showLoading();
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        // Asks for the first page (current 0) with at most 200 records in one call; no further
        // pages are requested.
        String params = "{ \"current\": 0," +
                "\"size\": 200," +
                "\"total\": 0" +
                "}";
        requster.post(Constant.URL.NOTE_GET_REMARK, params, new HttpCallback<MemoReminderBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) {
                dismiss();
                Gson gson = new Gson();
                MemoReminderBean memoReminderBean = gson.fromJson(result, MemoReminderBean.class);
                Logger.json(result);
                // Adapter and view changes are posted to the UI thread because they must not run
                // on the thread that delivers the HTTP result.
                runOnUiThread(() -> {
                    if (memoReminderBean.getCode() == Constant.SUCCESS_CODE) {
                        //请求数据成功
                        Log.d("11111111", "onSuccess: ----------------detail = " + result);
                        LinearLayoutManager lm = new LinearLayoutManager(MemoReminderActivity.this);
                        // A fresh adapter and layout manager replace the previous ones on each
                        // reload, which is why the click listener is attached again through
                        // getMemoDetail.
                        MemoReminderRVAdapter memoReminderRVAdapter = new MemoReminderRVAdapter(MemoReminderActivity.this,
                                memoReminderBean.getData().getRecords(), R.layout.item_memo_reminder);
                        mRv_memo_reminder.setLayoutManager(lm);
                        mRv_memo_reminder.setAdapter(memoReminderRVAdapter);
                        getMemoDetail(memoReminderRVAdapter);
                    } else {
                        //请求数据失败
                        ToastUtils.toastLong(memoReminderBean.getMsg());
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(MemoReminderBean data) {

            }
        });
    }

    /**
     * The extras come from the clicked record, binding it again posts it to getInfo.
     */
    private void getMemoDetail(MemoReminderRVAdapter memoReminderRVAdapter) {
        memoReminderRVAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Builds a temporary view holder of view type 0 and binds the clicked position to
                // it before the fields are read; the holder is never attached to the RecyclerView.
                memoReminderRVAdapter.bindViewHolder(memoReminderRVAdapter.createViewHolder(mRv_memo_reminder, 0), position);
                ToastUtils.toastShort("点击了" + position);
                Intent intent = new Intent(MemoReminderActivity.this, MemoDetailActivity.class);
                Bundle bundle = new Bundle();
                // If getInfo has not run yet, these extras are null.
                bundle.putString("time", time);
                bundle.putString("content", content);
                bundle.putString("imageUrls", imageUrls);
                Log.d("MemoReminder", "onItemClickListener: -------------" +
                        "time = " + time +
                        "\ncontent = " + content +
                        "\nimageUrls = " + imageUrls)
                ;
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void getInfo(MemoMessageBean memoMessageBean) {
        // A null event is ignored and the previous values stay in place.
        if (memoMessageBean != null) {
            Log.d("MemoReminder", "getInfo: -------MemoMessageBeanReceived");
            this.time = memoMessageBean.getTime();
            this.content = memoMessageBean.getContent();
            this.imageUrls = memoMessageBean.getImageUrls();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_memo_reminder;
    }

}
