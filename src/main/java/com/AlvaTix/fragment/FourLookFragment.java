/*
 * Loads the fourth patrol record and shows it by posting the patrol class request with patrolType
 * 4. On success the returned list goes into a OneLookAdapter, and the title, time requirements and
 * address fill three text views. onProcessor binds the views before it starts the request, so they
 * are ready when the response is handled.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.OneLookAdapter;
import com.AlvaTix.bean.response.FiveLookClass;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.PatrolClass;
import com.google.gson.Gson;

public class FourLookFragment extends BaseFragment {

    ListView mLv_fragment_four;
    TextView mTv_fragment_four_title;
    TextView mTv_fragment_four_time;
    TextView mTv_fragment_four_address;

    @Override
    public int setContentView() {
        return R.layout.fragment_look_four;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        // Views are looked up through the host activity mContext, not through the inflated view
        // passed in.
        mTv_fragment_four_title = (TextView) mContext.findViewById(R.id.tv_fragment_four_title);
        mTv_fragment_four_time = (TextView) mContext.findViewById(R.id.tv_fragment_four_time);
        mTv_fragment_four_address = (TextView) mContext.findViewById(R.id.tv_fragment_four_address);
        mLv_fragment_four = (ListView) mContext.findViewById(R.id.lv_fragment_four);
        getSolicitudeList();
    }

    //第四次数据
    private void getSolicitudeList() {
        // The loading indicator shown here is hidden by dismiss(), which onSuccess calls before
        // parsing.
        mContext.showLoading();
        PatrolClass patrolclass = new PatrolClass();
        patrolclass.setPatrolType(4);
        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.PATROL_CLASS, patrolclass, new HttpCallback<FiveLookClass>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String json) {
                // Loading is hidden first, so it goes away whether the code is a success or not.
                dismiss();
                Gson gson = new Gson();
                FiveLookClass fiveLookClass = gson.fromJson(json, FiveLookClass.class);
                // UI updates are posted to the activity's main thread; on a non-success code only
                // the server message is shown as a long toast and the views keep their current
                // content.
                mContext.runOnUiThread(() -> {
                    if (fiveLookClass.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(fiveLookClass.getMsg());
                    } else {
                        OneLookAdapter oneLookAdapter = new OneLookAdapter(fiveLookClass.getData().getList());    //展示数据
                        mLv_fragment_four.setAdapter(oneLookAdapter);
                        mTv_fragment_four_title.setText(fiveLookClass.getData().getTitle());
                        mTv_fragment_four_time.setText(fiveLookClass.getData().getTimeRequirements());
                        mTv_fragment_four_address.setText(fiveLookClass.getData().getAddress());
                    }
                });
            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(FiveLookClass fiveLookClass) {

            }
        });
    }
}
