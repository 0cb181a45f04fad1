/*
 * Shows one work log entry. The avatar and name come from locally saved login values, while the
 * time, text and images come from a request keyed by the id extra. The id is posted as a bare
 * string body, and the reply is parsed on the UI thread. On a success code the creation time is
 * formatted, the content is set, and a comma-separated image URL list is laid out in a
 * three-column grid; other codes only show the server message.
 */
package com.AlvaTix.home.tab_5;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.WorkLogDetailsRVAdapter;
import com.AlvaTix.bean.response.WorkLogDetailsBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.GlideUtils;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

public class WorkLogDetailsActivity extends BaseActivity {
    private ImageView mIv_work_log_details_head;
    private TextView mTv_work_log_details_user_name;
    TextView mTv_work_log_details_time;
    TextView mTv_work_log_details_content;
    RecyclerView mRv_work_log_details;
    /**
     * Entry id from the intent extra "id"; it is 0 when the extra is absent.
     */
    private int mId;
    SimpleDateFormat mSimpleDateFormat;
    @Override
    public int setContentView() {
        return R.layout.activity_work_log_details;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // Pattern with minutes, used for the creation time; for example, a time at 9:05 shows as
        // the date followed by 09:05.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        initTopBar();
        mIv_work_log_details_head = findView(R.id.iv_work_log_details_head);
        mTv_work_log_details_user_name = findView(R.id.tv_work_log_details_user_name);
        mTv_work_log_details_time = findView(R.id.tv_work_log_details_time);
        mTv_work_log_details_content = findView(R.id.tv_work_log_details_content);
        mRv_work_log_details = findView(R.id.rv_work_log_details);

        Intent intent = getIntent();
        mId = intent.getIntExtra("id", 0);
        // Both values come from the stored login preferences, not from the reply, so they describe
        // the logged-in user.
        String headUrl = SPUtil.getStringValue("login", "headUrl", "");
        String userName = SPUtil.getStringValue("login", "userName", "");
        GlideUtils.loadImage(headUrl,this,mIv_work_log_details_head);
        mTv_work_log_details_user_name.setText(userName);
        getUserNote();
    }

    private void initTopBar() {
        TopBarView topbarView = (TopBarView) this.findViewById(R.id.topBar);
        topbarView.setLeftListener(this::finish);
    }

    private void getUserNote(){
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        // mId + "" turns the int into the whole request body. For example, id 42 is sent as the
        // text 42 with the JSON media type set by HttpRequster.
        httpRequster.post(Constant.URL.NOTE_USER_NOTE, mId + "", new HttpCallback<WorkLogDetailsBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) {
                dismiss();
                runOnUiThread(() -> {
                    // Parsing is done inside runOnUiThread because HttpRequster calls onSuccess on
                    // OkHttp's worker thread, and views may only be touched on the UI thread.
                    WorkLogDetailsBean workLogDetailsBean = new Gson().fromJson(result, WorkLogDetailsBean.class);
                    if (workLogDetailsBean.getCode() == Constant.SUCCESS_CODE){
                        WorkLogDetailsBean.DataBean data = workLogDetailsBean.getData();
                        mTv_work_log_details_time.setText(mSimpleDateFormat.format(data.getCreateTime()));
                        mTv_work_log_details_content.setText(data.getContent());
                        // Without image URLs the RecyclerView gets no adapter and stays empty.
                        if (data.getImgUrls()!=null){
                            // Example: a,b,c gives three URLs shown as one row of three; a fourth
                            // URL would wrap to a second row.
                            String[] split = data.getImgUrls().split(",");
                            WorkLogDetailsRVAdapter workLogDetailsRVAdapter = new WorkLogDetailsRVAdapter(WorkLogDetailsActivity.this, split);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(WorkLogDetailsActivity.this, 3);
                            mRv_work_log_details.setLayoutManager(gridLayoutManager);
                            mRv_work_log_details.setAdapter(workLogDetailsRVAdapter);
                        }
                    } else {
                        ToastUtils.toastShort(workLogDetailsBean.getMsg());
                    }
                });
            }

            @Override
            public void onSuccessTrue(WorkLogDetailsBean response) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
