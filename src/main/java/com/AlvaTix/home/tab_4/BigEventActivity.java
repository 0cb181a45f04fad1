/*
 * Lists large-event articles. On start it posts an empty JSON body to ARTICLE_LARGE_ACTIVITY_PAGE,
 * parses the reply with Gson into BigEventBean, and fills a vertical RecyclerView with its records
 * on the UI thread. Tapping a record opens WebActivity with that record's content and title as
 * extras. A reply with a non-success code shows the server message as a toast and leaves the list
 * without an adapter.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.BigEventRVAdapter;
import com.AlvaTix.bean.response.BigEventBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

public class BigEventActivity extends BaseActivity {
    RecyclerView mRv_big_event;

    @Override
    public int setContentView() {
        return R.layout.activity_big_event;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mRv_big_event = findView(R.id.rv_big_event);
        largeActivityPage();
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(this::finish);
    }

    private void largeActivityPage() {
        showLoading();
        // The loading view shown above is cleared through dismiss(), which onSuccess calls itself
        // before parsing; onSuccessTrue is left empty, so all reply handling lives in onSuccess.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.ARTICLE_LARGE_ACTIVITY_PAGE, "{}", new HttpCallback<BigEventBean>() {
            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(BigEventBean bigEventBean) {

            }

            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String tag, String string) {
                dismiss();
                // Parsing happens before the hop to the UI thread; only the view work below is
                // posted with runOnUiThread.
                BigEventBean bigEventBean = new Gson().fromJson(string, BigEventBean.class);
                runOnUiThread(() -> {
                    if (bigEventBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bigEventBean.getMsg());
                    } else {
                        // The adapter is built on the records list itself, and the click handler
                        // below indexes the same list, so a view position pos maps directly to
                        // records.get(pos).
                        BigEventRVAdapter bigEventRVAdapter = new BigEventRVAdapter(BigEventActivity.this, bigEventBean.getData().getRecords(), R.layout.item_big_event);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BigEventActivity.this);
                        mRv_big_event.setLayoutManager(linearLayoutManager);
                        mRv_big_event.setAdapter(bigEventRVAdapter);
                        bigEventRVAdapter.setOnItemClickListener(pos -> {
                            Intent intent = new Intent(BigEventActivity.this, WebActivity.class);
                            // Content and title are passed as raw extras under the keys "content"
                            // and "title", which WebActivity must read under the same names.
                            intent.putExtra("content", bigEventBean.getData().getRecords().get(pos).getContent());
                            intent.putExtra("title", bigEventBean.getData().getRecords().get(pos).getTitle());
                            startActivity(intent);
                        });
                    }
                });
            }
        });
    }
}
