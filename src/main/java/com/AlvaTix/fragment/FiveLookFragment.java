/*
 * Shows the fifth patrol page: it requests patrol data for patrol type 5 and fills a title, a
 * time-requirements line, an address and a list built with OneLookAdapter. A loading indicator
 * covers the request and is hidden through the callback's dismiss.
 */
package com.AlvaTix.fragment;

import android.support.v7.app.AppCompatActivity;
import android.os.Bundle;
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

//第五个巡园页面
public class FiveLookFragment extends BaseFragment {


	/**
	 * These views are looked up on the host activity through mContext, not on the view passed to
	 * onProcessor, so their ids must already be in the activity's hierarchy when onProcessor runs.
	 */
	TextView mTv_fragment_five_title;
	TextView mTv_fragment_five_time;
	TextView mTv_fragment_five_address;
	ListView mLv_fragment_five;

	@Override
	public int setContentView() {
		return R.layout.fragment_look_five;
	}

	@Override
	public void onProcessor(View view, Bundle savedInstanceState) {
		mTv_fragment_five_title = (TextView) mContext.findViewById(R.id.tv_fragment_five_title);
		mTv_fragment_five_time = (TextView) mContext.findViewById(R.id.tv_fragment_five_time);
		mTv_fragment_five_address = (TextView) mContext.findViewById(R.id.tv_fragment_five_address);
		mLv_fragment_five = (ListView) mContext.findViewById(R.id.lv_fragment_five);
		getSolicitudeList();
	}

	//第五次巡园跳班
	private void getSolicitudeList() {
		// The indicator shown here is hidden by dismiss, which onSuccess calls before parsing the
		// reply.
		mContext.showLoading();
		PatrolClass pc = new PatrolClass();
		pc.setPatrolType(5);
		HttpRequster client = new HttpRequster(mContext, EduApplication.getContext());
		client.post(Constant.URL.PATROL_CLASS, pc, new HttpCallback<FiveLookClass>() {
			@Override
			public void dismiss() {
				mContext.dismissLoading();
			}

			@Override
			public void onSuccessTrue(FiveLookClass data) {

			}

			@Override
			public void onSuccess(AppCompatActivity context, String code, String json) {
				dismiss();
				// The reply is parsed on the thread that delivers it, and only the view updates go
				// through runOnUiThread.
				FiveLookClass data = new Gson().fromJson(json, FiveLookClass.class);
				mContext.runOnUiThread(() -> {
					// A failure code shows the server message and leaves the views unchanged. On
					// success a new adapter replaces any earlier one.
					if (data.getCode() != Constant.SUCCESS_CODE) {
						ToastUtils.toastLong(data.getMsg());
					} else {
						OneLookAdapter adapter = new OneLookAdapter(data.getData().getList());
						mLv_fragment_five.setAdapter(adapter);
						mTv_fragment_five_title.setText(data.getData().getTitle());
						mTv_fragment_five_time.setText(data.getData().getTimeRequirements());
						mTv_fragment_five_address.setText(data.getData().getAddress());
					}
				});
			}
		});
	}

}
