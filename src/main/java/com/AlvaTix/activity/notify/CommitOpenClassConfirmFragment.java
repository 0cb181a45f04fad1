/*
 * Last page of the scoring pager: it totals the scores held by CommitOpenClassActivity and posts
 * them. onProcessor binds the views and shows the maximum total, five points per item.
 * setUserVisibleHint recomputes the current total each time the page becomes visible, because
 * earlier pages can change scores between visits. The confirm click blocks submission while any
 * score is 0 and otherwise sends the list as JSON. On a failure code the response shows the server
 * message; on success it also closes the activity.
 */
package com.AlvaTix.activity.notify;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.CommitOpenSoreParam;
import com.AlvaTix.widget.view.CustomCircleProgressBar;
import com.google.gson.Gson;

import java.util.List;

public class CommitOpenClassConfirmFragment extends BaseFragment implements View.OnClickListener {

    private TextView mTv_fragment_commit_open_title;
    private TextView mTv_fragment_commit_open_score;
    private TextView mTv_fragment_commit_open_confirm;
    /**
     * Cast from getActivity in onProcessor, so the host must be a CommitOpenClassActivity.
     */
    CommitOpenClassActivity mActivity;
    private CustomCircleProgressBar mPb_open_class;

    /**
     * Both totals restart from 0 on every visible call, so repeated visits do not accumulate.
     */
    private int maxScore = 0;
    private int currentScore = 0;


    @Override
    public int setContentView() {
        return R.layout.fragment_commit_open_confirm;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can set the hint before the views exist. The null check skips that early call,
        // and onProcessor replays it once the views are bound.
        if (isVisibleToUser && mPb_open_class != null) {
            currentScore = 0;
            maxScore = 0;
            // With three items scored 4, 5 and 3, maxScore becomes 15 and currentScore 12.
            for (CommitOpenSoreParam param : mActivity.getParams_2()) {
                maxScore += 5;
                currentScore += param.getScore();
            }
            mPb_open_class.setProgress(currentScore,maxScore);
            mTv_fragment_commit_open_score.setText(currentScore + "");
        }
    }

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {
        mActivity = (CommitOpenClassActivity) getActivity();
        mPb_open_class = rootView.findViewById(R.id.pb_open_class);
        mTv_fragment_commit_open_title = rootView.findViewById(R.id.tv_fragment_commit_open_title);
        mTv_fragment_commit_open_score = rootView.findViewById(R.id.tv_fragment_commit_open_score);
        mTv_fragment_commit_open_confirm = rootView.findViewById(R.id.tv_fragment_commit_open_confirm);

        // Uses the same five points per item as maxScore, so 4 items show a total of 20.
        int size = mActivity.getParams_2().size();
        int i = size * 5;
        mTv_fragment_commit_open_title.setText("评分结果（总分"+i+")");
        mTv_fragment_commit_open_confirm.setOnClickListener(this);
        // Replays the visible case for a page that was already visible before its views were
        // bound.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_fragment_commit_open_confirm) {
            List<CommitOpenSoreParam> params_2 = mActivity.getParams_2();
            // Stops at the first score still 0 and shows a toast, so nothing is sent until every
            // item is scored.
            for (CommitOpenSoreParam param : params_2) {
                if (param.getScore()==0){
                    ToastUtils.toastShort("请完成评分");
                    return;
                }
            }
            addScore(params_2);

        }
    }

    /**
     * The whole list goes as one JSON array body. The loading dialog shown here is closed through
     * dismiss at the start of onSuccess.
     */
    private void addScore(List<CommitOpenSoreParam> params) {
        mContext.showLoading();
        Gson gson = new Gson();
        String s = gson.toJson(params);
        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.COURSE_ADD_SCORE, s, new HttpCallback<BasicBean>() {

            @Override
            public void onSuccessTrue(BasicBean data) {

            }

            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String requestTag, String json) {
                dismiss();

                Gson gson = new Gson();
                BasicBean basicBean = gson.fromJson(json, BasicBean.class);
                    // The toast and finish are run through runOnUiThread, so the callback need not
                    // arrive on the main thread.
                    mContext.runOnUiThread(()->{
                        // Both branches show the server message; only the success code closes the
                        // activity, ending the whole scoring flow.
                        if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                            ToastUtils.toastLong(basicBean.getMsg());
                        } else {
                            ToastUtils.toastLong(basicBean.getMsg());
                            mActivity.finish();
                        }
                    });
            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }
        });
    }
}
