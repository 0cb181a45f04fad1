/*
 * Lists publishing channels. onProcessor wires the back button, finds the ListView and requests
 * the channel list; the callback parses the raw JSON reply with Gson and hands its data to
 * PublishingChannelAdapter. A non-success code shows the server message as a long toast and leaves
 * the list without an adapter.
 */
package com.AlvaTix.activity.manage;

import android.support.v7.app.AppCompatActivity;
import android.os.Bundle;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.PublishingChannelAdapter;
import com.AlvaTix.bean.response.PublishingChannelBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

/**
 * 发布渠道
 */

public class PublishingChannelActivity extends BaseActivity {

    /**
     * Assigned in onProcessor before the request starts, so the callback can set its adapter.
     */
    ListView mLv_publishing;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mLv_publishing = (ListView) findView(R.id.lv_publishing);
        publishChannelList();
    }


    /**
     * 初始化 topBar
     */
    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }


    /**
     * Posts an empty string as the body, so the request carries no parameters.
     */
    private void publishChannelList() {
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.PUBLISH_CHANNEL_LIST, "",
                new HttpCallback<PublishingChannelBean>() {
                    @Override
                    public void onSuccessTrue(PublishingChannelBean publishingChannelBean) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(AppCompatActivity activity, String tag, String result) {
                        PublishingChannelBean publishingChannelBean = new Gson().
                                fromJson(result, PublishingChannelBean.class);
                        // Parsing and dismiss run before and outside runOnUiThread; only the toast
                        // and the adapter work are moved to the UI thread.
                        dismiss();
                        runOnUiThread(() -> {
                            if (publishingChannelBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(publishingChannelBean.getMsg());
                            } else {
                                // A fresh adapter is built from the reply data on each successful
                                // load and replaces any adapter set earlier.
                                PublishingChannelAdapter publishingChannelAdapter = new
                                        PublishingChannelAdapter(PublishingChannelActivity.this, publishingChannelBean.getData());
                                mLv_publishing.setAdapter(publishingChannelAdapter);
                            }
                        });
                    }
                });
    }

    @Override
    public int setContentView() {
        // Layout resource that holds the top bar and the channel list.
        return R.layout.activity_publishing_channel;
    }
}
