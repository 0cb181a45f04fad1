/*
 * Lists essential-knowledge articles from the server and opens one in a web page activity when
 * tapped. articleMe posts an empty body, stores the returned entries in mData and binds them to
 * the list. The item click reads mData by position and passes that entry's content under the
 * WEB_H5 extra key.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.EssentialKnowH5Activity;
import com.AlvaTix.adapter.EssentialKnowAdapter;
import com.AlvaTix.bean.response.EssentialKnowledge;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.List;

public class EssentialKnowledgeActivity extends BaseActivity {

    @Override
    public int setContentView() {
        return R.layout.activity_essential_knowledge;
    }

    ListView mLv_essential_knowledge;
    /**
     * Intent extra key under which the tapped entry's content is passed to
     * EssentialKnowH5Activity.
     */
    public static String WEB_H5 = "web_h5";

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mLv_essential_knowledge = findView(R.id.lv_essential_knowledge);
        articleMe();
        // The listener is attached before any data arrives; rows exist only after mData is
        // assigned, so a clicked position always indexes the same entry in mData.
        mLv_essential_knowledge.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(EssentialKnowledgeActivity.this, EssentialKnowH5Activity.class);
            intent.putExtra(WEB_H5, mData.get(position).getContent());
            startActivity(intent);
        });
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> this.finish());
    }

    /**
     * 必备知识
     */
    private void articleMe() {
        showLoading();
        HttpRequster mHttpRequster = new HttpRequster(this, EduApplication.getContext());
        mHttpRequster.post(Constant.URL.ARTICLE_ME, "", new HttpCallback<EssentialKnowledge>() {
            @Override
            public void onSuccess(AppCompatActivity context, String url, String json) {
                dismiss();
                EssentialKnowledge essentialKnowledge = new Gson().fromJson(json, EssentialKnowledge.class);
                runOnUiThread(() -> {
                    if (essentialKnowledge.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(essentialKnowledge.getMsg());
                    } else {
                        // mData is replaced rather than appended, and a new adapter is created
                        // each time a response succeeds.
                        mData = essentialKnowledge.getData();
                        EssentialKnowAdapter essentialKnowAdapter = new EssentialKnowAdapter(EssentialKnowledgeActivity.this, mData);
                        mLv_essential_knowledge.setAdapter(essentialKnowAdapter);
                        // The empty view is attached only after a successful response, so it
                        // appears when the returned list has no entries.
                        mLv_essential_knowledge.setEmptyView(findView(R.id.common_empty));
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(EssentialKnowledge bean) {

            }
        });
    }

    List<EssentialKnowledge.DataEntity> mData;
}
