/*
 * Lists interest classes. One post to HOBBY_PAGE with an empty BaseParam fills the ListView, and
 * tapping a class opens InterestClassPeopleActivity with that class's id and name.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.InterestClassAdapter;
import com.AlvaTix.bean.BaseParam;
import com.AlvaTix.bean.response.InterestClass;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

/**
 * 兴趣班
 */

public class InterestClassActivity extends BaseActivity {

    ListView mLv_interest_class;

    @Override
    public int setContentView() {
        return R.layout.activity_interest_class;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // The ListView must be found before getData runs, since the response handler sets its
        // adapter.
        mLv_interest_class = (ListView) findView(R.id.lv_interest_class);

        initTopBar();
        getData();
    }

    private void initTopBar() {
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topBar);
        mTopBar.setLeftListener(() -> finish());
    }
    public static String CHILD_ID = "child_id";
    private String className = "";

    private void getData() {
        showLoading();
        BaseParam baseParam = new BaseParam();
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.HOBBY_PAGE, baseParam, new HttpCallback<InterestClass>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String json) {
                        // The loader is hidden before parsing, so it disappears on both success
                        // and failure codes.
                        dismiss();
                        InterestClass interestClass = new Gson().fromJson(json,InterestClass.class);
                        // The adapter is created inside runOnUiThread and only for a success code;
                        // otherwise the server message is toasted and the list stays empty.
                        runOnUiThread(() -> {
                            if (interestClass.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(interestClass.getMsg());
                            } else {
                                //加载数据
                                InterestClassAdapter adapter = new InterestClassAdapter(interestClass.getData().getRecords());
                                mLv_interest_class.setAdapter(adapter);
                                adapter.setInterestClassAdapterListener((id, name) -> {
                                    Intent intent = new Intent(InterestClassActivity.this, InterestClassPeopleActivity.class);
                                    // InterestClassPeopleActivity reads this key with getIntExtra,
                                    // which falls back to 1 when the extra is missing or not an
                                    // int. class_name becomes the start of that screen's title.
                                    intent.putExtra("child_id",id);
                                    intent.putExtra("class_name",name);
                                    startActivity(intent);
                                });

                            }
                        });
                    }

                    @Override
                    public void onSuccessTrue(InterestClass interestClass) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }


}
