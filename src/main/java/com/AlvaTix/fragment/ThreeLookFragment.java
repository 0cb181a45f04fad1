/*
 * Shows one patrol checklist. It loads a title, time requirement, address and item list from the
 * PATROL_KITCEN URL with patrol type 3, and lets the user mark each item as passed or failed.
 * onProcessor binds the views, attaches TwoLookAdapter to adapterList, starts the first load and
 * registers the adapter's click listener. Every submit carries patrol time 3 and goes through
 * patrolKitchen. PatrolResultCallback reloads the list after a success code. PatrolListCallback
 * refills adapterList and the header texts on the UI thread.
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
import com.AlvaTix.adapter.TwoLookAdapter;
import com.AlvaTix.bean.response.FiveLookClass;
import com.AlvaTix.bean.response.FiveLookKitcen;
import com.AlvaTix.dialog.ShuttleBabyDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddPatroKitchenParam;
import com.AlvaTix.param.PatrolClass;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ThreeLookFragment extends BaseFragment {

    private ListView mLv_fragment_three;

    TextView mTv_fragment_three_title;
    TextView mTv_fragment_three_time;
    TextView mTv_fragment_three_address;
    /**
     * Backing list handed to mTwoLookAdapter at construction; PatrolListCallback clears and
     * refills this same instance, then calls notifyDataSetChanged on the adapter.
     */
    List<FiveLookKitcen.DataEntity.ItemListEntity> adapterList = new ArrayList<>();
    TwoLookAdapter mTwoLookAdapter;

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {
        mTv_fragment_three_title = (TextView) mContext.findViewById(R.id.tv_fragment_three_title);
        mTv_fragment_three_time = (TextView) mContext.findViewById(R.id.tv_fragment_three_time);
        mTv_fragment_three_address = (TextView) mContext.findViewById(R.id.tv_fragment_three_address);
        mLv_fragment_three = (ListView) mContext.findViewById(R.id.lv_fragment_three);
        mTwoLookAdapter = new TwoLookAdapter(mContext, adapterList);
        mLv_fragment_three.setAdapter(mTwoLookAdapter);
        // The first load starts only after mTwoLookAdapter is assigned, because the list callback
        // calls notifyDataSetChanged on it.
        getSolicitudeList();

        // 合格直接提交，不合格先填写原因再提交
        mTwoLookAdapter.setTwoLookAdapterClickListener((itemId, status) -> {
            if (status == 1) {
                AddPatroKitchenParam param = new AddPatroKitchenParam();
                param.setItemId(itemId);
                param.setPatrolTime(3);
                param.setStatus(1);
                patrolKitchen(param);
            } else {
                ShuttleBabyDialog dialog = new ShuttleBabyDialog(mContext);
                // An outside touch cannot close the dialog; nothing is posted for a failed item
                // until the dialog's listener delivers a reason.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setShuttleBabyDialogClickListener(reason -> {
                    dialog.dismiss();
                    AddPatroKitchenParam param1 = new AddPatroKitchenParam();
                    param1.setItemId(itemId);
                    param1.setPatrolTime(3);
                    param1.setStatus(2);
                    param1.setReason(reason);
                    patrolKitchen(param1);
                });
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_look_three;
    }

    /**
     * 获取值班列表
     */
    final void getSolicitudeList() {
        mContext.showLoading();
        PatrolClass pc = new PatrolClass();
        // The list request carries patrol type 3, and every submit built in onProcessor carries
        // patrol time 3; TwoLookFragment sends 2 for both to the same URLs.
        pc.setPatrolType(3);
        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.PATROL_KITCEN, pc, new PatrolListCallback(this));
    }

    /**
     * 餐厅 值班提交接口
     */
    private void patrolKitchen(AddPatroKitchenParam param) {
        mContext.showLoading();
        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.PATROL_KITCEN_ADD, param, new PatrolResultCallback(this));
    }

    /**
     * Handles the list response by parsing the raw JSON string itself in onSuccess; onSuccessTrue
     * is left empty. It holds the fragment to reach its views, adapterList and adapter from this
     * static class.
     */
    static class PatrolListCallback extends HttpCallback<FiveLookKitcen> {
        final ThreeLookFragment fragment;

        PatrolListCallback(ThreeLookFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(AppCompatActivity mContext, String mHasCode, String data) {
            // Loading is hidden before parsing, so the indicator closes even if Gson throws on the
            // data.
            this.dismiss();
            final FiveLookKitcen mFiveLookKitcen = new Gson().fromJson(data, FiveLookKitcen.class);
            this.fragment.mContext.runOnUiThread(() -> {
                // The list is cleared before the code check. A non-success code leaves the list
                // empty and toasts getMsg, while the title, time and address keep their previous
                // text; the adapter is notified in both branches.
                this.fragment.adapterList.clear();
                if (mFiveLookKitcen.getCode() != Constant.SUCCESS_CODE) {
                    ToastUtils.toastLong(mFiveLookKitcen.getMsg());
                } else {
                    FiveLookKitcen.DataEntity fiveLook = mFiveLookKitcen.getData();
                    this.fragment.mTv_fragment_three_title.setText(fiveLook.getTitle());
                    this.fragment.mTv_fragment_three_time.setText(fiveLook.getTimeRequirements());
                    this.fragment.mTv_fragment_three_address.setText(fiveLook.getAddress());
                    if(mFiveLookKitcen.getData().getItemList() != null) {
                        this.fragment.adapterList.addAll(mFiveLookKitcen.getData().getItemList());
                    }
                }

                this.fragment.mTwoLookAdapter.notifyDataSetChanged();
            });
        }

        @Override
        public void onSuccessTrue(FiveLookKitcen mFiveLookKitcen) {
        }

        @Override
        public void dismiss() {
            this.fragment.mContext.dismissLoading();
        }
    }

    /**
     * Handles the submit response. On a success code it calls getSolicitudeList, which shows
     * loading again and reloads the items, so the list reflects the server's state after the
     * submit. On any other code only the server message is toasted.
     */
    static class PatrolResultCallback extends HttpCallback<FiveLookClass> {
        final ThreeLookFragment fragment;

        PatrolResultCallback(ThreeLookFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(AppCompatActivity mContext, String mHasCode, String data) {
            this.dismiss();
            final FiveLookClass mFiveLook_Class = new Gson().fromJson(data, FiveLookClass.class);
            this.fragment.mContext.runOnUiThread(() -> {
                if (mFiveLook_Class.getCode() != Constant.SUCCESS_CODE) {
                    ToastUtils.toastLong(mFiveLook_Class.getMsg());
                } else {
                    this.fragment.getSolicitudeList();
                }

            });
        }

        @Override
        public void onSuccessTrue(FiveLookClass mFiveLook_Class) {
        }

        @Override
        public void dismiss() {
            this.fragment.mContext.dismissLoading();
        }
    }
}
