/*
 * Shows an article's detail: onProcessor sets up the title bar and a RecyclerView backed by mData,
 * then getDetail posts the article id to ARTICLEDETAIL. The JSON reply is parsed by hand,
 * accepting data as either an array or a single object. On the UI thread mData is replaced and the
 * adapter notified, or the server message is toasted. mData is shared with the adapter and only
 * changed inside that runOnUiThread block.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.DatabaseDetailAdapter;
import com.AlvaTix.bean.response.DatabaseDetailBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.IDParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资料库文章详情：extras "id"（文章 id）和 "title"（标题栏）。按 id 请求 ARTICLEDETAIL，
 * 每条内容以 HTML 显示，其视频列在下方
 */
public class DatabaseDetailActivity extends BaseActivity {

    /**
     * Final and shared with the adapter, so its contents are replaced in place and the field
     * itself is never reassigned.
     */
    private final List<DatabaseDetailBean.DataBean> mData = new ArrayList<>();
    private DatabaseDetailAdapter mAdapter;

    @Override
    public int setContentView() {
        return R.layout.activity_database_detail;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        TopBarView topBar = findView(R.id.topBar);
        String title = getIntent().getStringExtra("title");
        // A missing title extra shows an empty title instead of null text.
        topBar.getTvTitleText().setText(title == null ? "" : title);
        topBar.setLeftListener(() -> finish());

        RecyclerView recyclerView = findView(R.id.rv_database_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DatabaseDetailAdapter(this, mData);
        recyclerView.setAdapter(mAdapter);
        // Without an id extra, id 0 is requested.
        getDetail(getIntent().getIntExtra("id", 0));
    }

    private void getDetail(int id) {
        // Shown here and hidden by the callback's dismiss.
        showLoading();
        IDParam param = new IDParam();
        param.setId(id);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.ARTICLEDETAIL, param, new HttpCallback<DatabaseDetailBean>() {
            // Left empty; the reply is handled in onSuccess from the raw JSON instead.
            @Override
            public void onSuccessTrue(DatabaseDetailBean bean) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String json) throws JSONException {
                // Loading is hidden before parsing, so a JSONException thrown below still leaves
                // it closed.
                dismiss();
                JSONObject jsonObject = new JSONObject(json);
                // The detail may come as a list of entries or as a single article object.
                List<DatabaseDetailBean.DataBean> list = new ArrayList<>();
                Gson gson = new Gson();
                // An array is parsed through the whole DatabaseDetailBean; a null list adds
                // nothing.
                if (jsonObject.optJSONArray("data") != null) {
                    DatabaseDetailBean bean = gson.fromJson(json, DatabaseDetailBean.class);
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                    }
                } else if (jsonObject.optJSONObject("data") != null) {
                    // A single object is turned back into text and parsed as one DataBean; if data
                    // is neither an array nor an object, list stays empty.
                    list.add(gson.fromJson(jsonObject.optJSONObject("data").toString(), DatabaseDetailBean.DataBean.class));
                }
                // Read with the opt methods, so a missing code or msg yields defaults instead of
                // throwing.
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                runOnUiThread(() -> {
                    // On any other code the toast shows msg and the current list is kept, even if
                    // data was parsed.
                    if (code != Constant.SUCCESS_CODE) {
                        ToastUtils.toastShort(msg);
                        return;
                    }
                    // Clear then addAll keeps the adapter's list reference while swapping every
                    // item; a successful reply with no data empties the screen.
                    mData.clear();
                    mData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
