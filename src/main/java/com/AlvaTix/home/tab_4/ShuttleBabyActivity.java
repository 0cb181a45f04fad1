/*
 * Fetches the list of buses from the server and shows it in a ListView, where each bus offers two
 * actions: one opens its detail screen and the other opens its map screen. onProcessor sets up the
 * top bar and the list, then getBusList posts the request. The adapter and its click listener are
 * created only after a successful response, on the UI thread.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ShuttleBabyAdapter;
import com.AlvaTix.bean.response.BusList;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

/**
 * 班车服务页面
 */
public class ShuttleBabyActivity extends BaseActivity {

    ListView mLv_shuttle_baby;
    /**
     * Extra key for the bus id. ShuttleBabyDetailsActivity receives it as an int, while
     * MapActivity receives it as a string.
     */
    public static final String BUS_ID = "bus_id";

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

        initTopBar();

        initView();

    }

    private void initView() {
        mLv_shuttle_baby = (ListView) findView(R.id.lv_shuttle_baby);

        getBusList();

    }

    /**
     * 初始化头部
     */
    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    private void getBusList() {
        showLoading();
        HttpRequster http = new HttpRequster(this, EduApplication.getContext());
        // Posts with an empty body. The loading indicator shown just above is hidden through
        // dismiss() once onSuccess runs.
        http.post(Constant.URL.BUS_LIST, "", new HttpCallback<BusList>() {
            @Override
            public void onSuccess(final AppCompatActivity context, String code, String responseString) {
                dismiss();
                runOnUiThread(() -> {
                    // The raw response is parsed here rather than in onSuccessTrue, which is left
                    // empty. A code other than SUCCESS_CODE shows the server's message and leaves
                    // the list as it was.
                    final BusList list = new Gson().fromJson(responseString, BusList.class);
                    if (list.getCode() != Constant.SUCCESS_CODE){
                        ToastUtils.toastLong(list.getMsg());
                    }else {
                        // Each successful load builds a fresh adapter over the response data and
                        // registers the click listener on that new adapter.
                        ShuttleBabyAdapter shuttleBabyAdapter = new ShuttleBabyAdapter(list.getData());
                        mLv_shuttle_baby.setAdapter(shuttleBabyAdapter);
                        shuttleBabyAdapter.setShuttleBabyAdapterClickListener(new ShuttleBabyAdapter.ShuttleBabyAdapterClickListener() {
                            @Override
                            public void clickShuttleBaby(int busId) {
                                Intent libIntent = new Intent(ShuttleBabyActivity.this, ShuttleBabyDetailsActivity.class);
                                libIntent.putExtra(BUS_ID, busId);
                                startActivity(libIntent);

                            }

                            @Override
                            public void clickShuttleWay(int busId) {
                                Intent libIntent = new Intent(ShuttleBabyActivity.this, MapActivity.class);
                                // Prefixing an empty string sends the id as a String extra, so
                                // MapActivity has to read it with getStringExtra rather than
                                // getIntExtra.
                                libIntent.putExtra(BUS_ID, "" + busId);
                                Log.e("----------", "---------mmmbusId" + busId);
                                startActivity(libIntent);
                            }
                        });

                    }
                });
            }

            @Override
            public void onSuccessTrue(BusList jsonObject) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_shuttle_baby;
    }
}
