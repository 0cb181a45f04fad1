/*
 * Shows a student's photo, name, sex and age from the launching intent, then loads the list of
 * score items and renders each with five grade labels. The confirm button is wired only after the
 * items load. It checks that every item has a grade and content, turns each into an
 * AddBabyScoreParam, and posts them all as one JSON array. On the success code it posts
 * FreshGrowEvent through EventBus and closes the screen.
 */
package com.AlvaTix.activity.sudent;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.GrowthFileRecyclerAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.FreshGrowEvent;
import com.AlvaTix.bean.response.ScoreItemBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddBabyScoreParam;
import com.AlvaTix.utils.GlideUtils;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GrowthFileActivity extends BaseActivity {

    RecyclerView mRv_grow_file;
    String studentId;
    private String studentName;
    private String studentSex;
    private String studentUrl;
    private String studentAge;
    TextView mTv_grow_file_confirm;
    /**
     * Five labels ordered from weakest to strongest, handed to the adapter; an item level of 0 is
     * treated as no grade chosen.
     */
    List<String> gradeList = new ArrayList<String>();//评级
    /**
     * Payload rebuilt on each confirm, shared between the item-load callback and the confirm
     * handler.
     */
    List<AddBabyScoreParam> babyScoreParamList = new ArrayList<AddBabyScoreParam>();//发送数据列表

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        gradeList.add("很弱");
        gradeList.add("较弱");
        gradeList.add("中等");
        gradeList.add("良好");
        gradeList.add("优秀");
        initTopBar();
        mRv_grow_file = (RecyclerView) findView(R.id.rv_grow_file);
        getScoreItems();
    }

    private void initTopBar() {
        // Intent extras are read here, so initTopBar must run before anything uses studentId.
        studentId = getIntent().getStringExtra("id");
        studentName = getIntent().getStringExtra("name");
        studentSex = getIntent().getStringExtra("sex");
        studentUrl = getIntent().getStringExtra("imgUrl");
        studentAge = getIntent().getStringExtra("age");
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> {
            finish();
        });
        ImageView iv_growth_file_head = (ImageView) findView(R.id.iv_growth_file_head);
        TextView tv_growth_file_name = (TextView) findView(R.id.tv_growth_file_name);
        TextView tv_growth_file_sex = (TextView) findView(R.id.tv_growth_file_sex);
        TextView tv_growth_file_age = (TextView) findView(R.id.tv_growth_file_age);
        GlideUtils.loadImage(studentUrl, this, iv_growth_file_head);
        tv_growth_file_name.setText(studentName);
        // Sex code "1" shows male and any other value female; the extra must be present because
        // equals is called on it.
        if (studentSex.equals("1")){
            tv_growth_file_sex.setText("男");
        }else {
            tv_growth_file_sex.setText("女");
        }
        // The age extra is shown with the years suffix, e.g. "5" becomes "5岁".
        tv_growth_file_age.setText(studentAge + "岁");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_growth_file;
    }

    private void getScoreItems() {
        HttpRequster requester = new HttpRequster(this, EduApplication.getContext());
        // Posts an empty body; the response is parsed inside the callback, and only the view work
        // is handed to runOnUiThread.
        requester.post(Constant.URL.GET_SCORE_ITEM, "", new HttpCallback<ScoreItemBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String content) {
                ScoreItemBean scoreItemBean = new Gson().fromJson(content, ScoreItemBean.class);
                runOnUiThread(() ->{
                    if (scoreItemBean.getCode() != Constant.SUCCESS_CODE){
                        ToastUtils.toastShort(scoreItemBean.getMsg());
                    }else {
                        babyScoreParamList.clear();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(GrowthFileActivity.this);
                        mRv_grow_file.setLayoutManager(layoutManager);
                        // The adapter receives the same entity objects from which the confirm
                        // handler later reads level and content.
                        GrowthFileRecyclerAdapter growthFileRecyclerAdapter = new GrowthFileRecyclerAdapter(GrowthFileActivity.this, scoreItemBean.getData(), gradeList);
                        mRv_grow_file.setAdapter(growthFileRecyclerAdapter);
                        mTv_grow_file_confirm = (TextView) findView(R.id.tv_grow_file_confirm);
                        mTv_grow_file_confirm.setOnClickListener(v -> {
                            // start each submission from an empty list
                            babyScoreParamList.clear();
                            // Checks item by item and stops at the first gap, so nothing is sent
                            // unless every item passes; e.g. with three items and the second
                            // ungraded, the toast names the second item and no request goes out.
                            for (int i = 0; i < scoreItemBean.getData().size(); i++) {
                                ScoreItemBean.DataEntity entity = scoreItemBean.getData().get(i);
                                if (entity.getLevel() == 0){
                                    ToastUtils.toastShort("请选择" + entity.getItemName() + "的评级");
                                    return;
                                }
                                if (TextUtils.isEmpty(entity.getContent())){
                                    ToastUtils.toastShort("请输入" + entity.getItemName() + "的内容");
                                    return;
                                }
                                AddBabyScoreParam param = new AddBabyScoreParam();
                                // studentId must be a numeric string; Integer.valueOf throws
                                // NumberFormatException otherwise.
                                param.setBabyId(Integer.valueOf(studentId));
                                param.setGrade(entity.getLevel());
                                param.setItemId(scoreItemBean.getData().get(i).getId());
                                param.setItemName(scoreItemBean.getData().get(i).getItemName());
                                param.setMeasures(scoreItemBean.getData().get(i).getContent());
                                babyScoreParamList.add(param);
                            }
                            addBabyScore(babyScoreParamList);
                            Log.i("wcTestBabyListGson",new Gson().toJson(babyScoreParamList));
                        });
                    }
                });
            }

            @Override
            public void onSuccessTrue(ScoreItemBean babyListBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    /**
     * Sends the whole list as a single JSON array body.
     */
    final void addBabyScore(List<AddBabyScoreParam> entityList){
        HttpRequster requester = new HttpRequster(this, EduApplication.getContext());
        requester.post(Constant.URL.ADD_BABY_SCORE, new Gson().toJson(entityList), new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String content) {
                BasicBean basicBean = new Gson().fromJson(content, BasicBean.class);
                runOnUiThread(() ->{
                    if (basicBean.getCode() != Constant.SUCCESS_CODE){
                        ToastUtils.toastLong(basicBean.getMsg());
                    }else {
                        ToastUtils.toastLong(basicBean.getMsg());
                        // Notifies EventBus subscribers that scores were saved, then closes the
                        // screen; a failure code only toasts the message.
                        EventBus.getDefault().post(new FreshGrowEvent());
                        finish();
                    }
                });
            }

            @Override
            public void onSuccessTrue(BasicBean babyListBean) {

            }

            @Override
            public void dismiss() {
                // Hides the base activity's loading indicator.
                dismissLoading();
            }
        });
    }
}
