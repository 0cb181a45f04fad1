/*
 * Loads one patrol class for patrol type 1 and shows its title, time requirements, address and
 * item list. getSolicitudeList shows the loading indicator and posts the request. On success it
 * parses the response and fills the views on the UI thread, building a new OneLookAdapter over the
 * returned list. Any other code shows the server message as a toast.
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

public class OneLookFragment extends BaseFragment {


    TextView mTv_fragment_one_title;
    TextView mTv_fragment_one_time;
    TextView mTv_fragment_one_address;
    ListView mLv_fragment_one;
    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        // The views are looked up in the host activity's hierarchy, not in the passed view. The
        // layout holding these ids must therefore already be attached to the activity when this
        // runs.
        mTv_fragment_one_title = (TextView) mContext.findViewById(R.id.tv_fragment_one_title);
        mTv_fragment_one_time = (TextView) mContext.findViewById(R.id.tv_fragment_one_time);
        mTv_fragment_one_address = (TextView) mContext.findViewById(R.id.tv_fragment_one_address);
        mLv_fragment_one = (ListView) mContext.findViewById(R.id.lv_fragment_one);
        // The views must be bound before the request, because the success callback writes to all
        // four.
        getSolicitudeList();
    }

    private void getSolicitudeList() {
        this.mContext.showLoading();
        PatrolClass pc = new PatrolClass();
        pc.setPatrolType(1);
        new HttpRequster(mContext, EduApplication.getContext()).
                post(Constant.URL.PATROL_CLASS, pc, new HttpCallback<FiveLookClass>() {

                    @Override
                    public void dismiss() {
                        mContext.dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(FiveLookClass info) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String url, String response) {
                        // Hides the loading indicator before parsing the response.
                        dismiss();
                        FiveLookClass flc = new Gson().fromJson(response, FiveLookClass.class);
                        mContext.runOnUiThread(() -> {
                            switch (flc.getCode()) {
                                case Constant.SUCCESS_CODE:
                                    // A new adapter replaces any previous one. The list and the
                                    // three header texts all come from the same data object.
                                    OneLookAdapter adapter = new OneLookAdapter(flc.getData().getList());
                                    mLv_fragment_one.setAdapter(adapter);
                                    mTv_fragment_one_title.setText(flc.getData().getTitle());
                                    mTv_fragment_one_time.setText(flc.getData().getTimeRequirements());
                                    mTv_fragment_one_address.setText(flc.getData().getAddress());
                                    break;
                                default:
                                    // The views keep their earlier content, and only the server
                                    // message is shown.
                                    ToastUtils.toastLong(flc.getMsg());
                                    break;
                            }
                        });
                    }
                });
    }

    @Override
    public int setContentView() {
        // Inflated by BaseFragment as this fragment's view; the views above are not read from it.
        return R.layout.fragment_look_one;
    }
}
