/*
 * Runs the same patrol flow as ThreeLookFragment, but with patrol type 2 and patrol time 2, plus
 * one general item shown outside the list. onProcessor binds the views, attaches TwoLookAdapter to
 * adapterList, starts the load and wires the adapter's pass/fail listener. PatrolListCallback
 * fills the header texts, the list and the general item's texts. It then shows either pass/fail
 * buttons or a result label and rebinds those buttons to the latest item id. Every submit goes
 * through patrolKitchen, and PatrolResultCallback reloads everything after a success code.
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

public class TwoLookFragment extends BaseFragment {

    private ListView mLv_fragment_two;
    TextView mTv_fragment_two_title;
    TextView mTv_fragment_two_time;
    TextView mTv_fragment_two_address;
    /**
     * The general-item views are filled and their buttons wired in PatrolListCallback after each
     * successful load.
     */
    TextView mTv_fragment_two_title_name;
    /**
     * item1 and item2 serve as the general item's pass and fail buttons, and item3 as its result
     * label. After each successful load, PatrolListCallback shows either the two buttons or the
     * label.
     */
    TextView mTv_fragment_two_item1;
    TextView mTv_fragment_two_item2;
    TextView mTv_fragment_two_item3;
    TextView mTv_fragment_two_health;
    TextView mTv_fragment_two_quality;
    TextView mTv_fragment_two_moderate;
    /**
     * Backing list handed to mTwoLookAdapter at construction; PatrolListCallback clears and
     * refills this same instance before notifying the adapter.
     */
    List<FiveLookKitcen.DataEntity.ItemListEntity> adapterList = new ArrayList<>();
    TwoLookAdapter mTwoLookAdapter;

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {
        mTv_fragment_two_title = (TextView) mContext.findViewById(R.id.tv_fragment_two_title);
        mTv_fragment_two_time = (TextView) mContext.findViewById(R.id.tv_fragment_two_time);
        mTv_fragment_two_address = (TextView) mContext.findViewById(R.id.tv_fragment_two_address);
        mTv_fragment_two_title_name = (TextView) mContext.findViewById(R.id.tv_fragment_two_title_name);
        mTv_fragment_two_item1 = (TextView) mContext.findViewById(R.id.tv_fragment_two_item1);
        mTv_fragment_two_item2 = (TextView) mContext.findViewById(R.id.tv_fragment_two_item2);
        mTv_fragment_two_item3 = (TextView) mContext.findViewById(R.id.tv_fragment_two_item3);
        mTv_fragment_two_health = (TextView) mContext.findViewById(R.id.tv_fragment_two_health);
        mTv_fragment_two_quality = (TextView) mContext.findViewById(R.id.tv_fragment_two_quality);
        mTv_fragment_two_moderate = (TextView) mContext.findViewById(R.id.tv_fragment_two_moderate);
        mLv_fragment_two = (ListView) mContext.findViewById(R.id.lv_fragment_two);
        mTwoLookAdapter = new TwoLookAdapter(mContext, adapterList);
        mLv_fragment_two.setAdapter(mTwoLookAdapter);
        // Started after mTwoLookAdapter is assigned, because the list callback notifies it.
        getSolicitudeList();

        // 合格直接提交，不合格先填写原因再提交
        mTwoLookAdapter.setTwoLookAdapterClickListener((itemId, status) -> {
            if (status == 1) {
                AddPatroKitchenParam param = new AddPatroKitchenParam();
                param.setItemId(itemId);
                // Patrol time 2 pairs with the patrol type 2 sent by getSolicitudeList; the same
                // value is repeated in PatrolListCallback's general-item handlers.
                param.setPatrolTime(2);
                param.setStatus(1);
                patrolKitchen(param);
            } else {
                ShuttleBabyDialog dialog = new ShuttleBabyDialog(mContext);
                // The dialog cannot be closed by an outside touch; a fail is only posted once its
                // listener supplies a reason.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setShuttleBabyDialogClickListener(reason -> {
                    dialog.dismiss();
                    AddPatroKitchenParam param1 = new AddPatroKitchenParam();
                    param1.setItemId(itemId);
                    param1.setPatrolTime(2);
                    param1.setStatus(2);
                    param1.setReason(reason);
                    patrolKitchen(param1);
                });
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_look_two;
    }

    /**
     * 获取值班列表
     */
    final void getSolicitudeList() {
        mContext.showLoading();

        PatrolClass pc = new PatrolClass();
        // Type 2 is the only difference from ThreeLookFragment's request, which sends 3 to the
        // same URL with the same parameter class.
        pc.setPatrolType(2);
        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.PATROL_KITCEN, pc, new PatrolListCallback(this));
    }

    /**
     * 餐厅 值班提交接口
     */
    final void patrolKitchen(AddPatroKitchenParam param) {
        // Called by the adapter listener and by the general-item buttons bound in
        // PatrolListCallback. Each call shows loading, and PatrolResultCallback hides it.
        mContext.showLoading();
        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.PATROL_KITCEN_ADD, param, new PatrolResultCallback(this));
    }

    /**
     * Parses the list response itself in onSuccess and applies it on the UI thread through the
     * held fragment; onSuccessTrue is left empty.
     */
    static class PatrolListCallback extends HttpCallback<FiveLookKitcen> {
        final TwoLookFragment fragment;

        PatrolListCallback(TwoLookFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(AppCompatActivity mContext, String mHasCode, String data) {
            // Loading is dismissed before parsing, so the indicator closes even if Gson throws on
            // the data.
            this.dismiss();
            final FiveLookKitcen mFiveLookKitcen = new Gson().fromJson(data, FiveLookKitcen.class);
            this.fragment.mContext.runOnUiThread(() -> {
                // Clearing happens before the code check. On an error code the list becomes empty
                // and getMsg is toasted, while headers, general-item texts and button listeners
                // keep their earlier values.
                this.fragment.adapterList.clear();
                if(mFiveLookKitcen.getCode() != Constant.SUCCESS_CODE) {
                    ToastUtils.toastLong(mFiveLookKitcen.getMsg());
                } else {

                    FiveLookKitcen.DataEntity fiveLook = mFiveLookKitcen.getData();
                    if(mFiveLookKitcen.getData().getItemList() != null) {
                        this.fragment.adapterList.addAll(mFiveLookKitcen.getData().getItemList());
                    }

                    this.fragment.mTv_fragment_two_title.setText(fiveLook.getTitle());
                    this.fragment.mTv_fragment_two_time.setText(fiveLook.getTimeRequirements());
                    this.fragment.mTv_fragment_two_address.setText(fiveLook.getAddress());
                    // The general item's name, health, quality and moderate values are copied into
                    // their text views on each successful load; its status below decides which
                    // controls appear.
                    this.fragment.mTv_fragment_two_title_name.setText(fiveLook.getGeneralItem().getItemName());
                    this.fragment.mTv_fragment_two_health.setText(fiveLook.getGeneralItem().getHealth());
                    this.fragment.mTv_fragment_two_quality.setText(fiveLook.getGeneralItem().getQuality());
                    this.fragment.mTv_fragment_two_moderate.setText(fiveLook.getGeneralItem().getModerate());
                    // Status 1 shows item3 in dark green as 合格. Status 2 shows it in light red
                    // with the reason appended, so reason "late" gives "不合格 late". Any other
                    // value, for example 0, shows the two buttons and hides item3.
                    switch(fiveLook.getGeneralItem().getStatus()) {
                        case 1:
                            this.fragment.mTv_fragment_two_item1.setVisibility(View.GONE);
                            this.fragment.mTv_fragment_two_item2.setVisibility(View.GONE);
                            this.fragment.mTv_fragment_two_item3.setVisibility(View.VISIBLE);
                            this.fragment.mTv_fragment_two_item3.setTextColor(this.fragment.mContext.getResources().getColor(R.color.dark_green));
                            this.fragment.mTv_fragment_two_item3.setText("合格");
                            break;
                        case 2:
                            this.fragment.mTv_fragment_two_item1.setVisibility(View.GONE);
                            this.fragment.mTv_fragment_two_item2.setVisibility(View.GONE);
                            this.fragment.mTv_fragment_two_item3.setVisibility(View.VISIBLE);
                            this.fragment.mTv_fragment_two_item3.setTextColor(this.fragment.mContext.getResources().getColor(R.color.light_red));
                            this.fragment.mTv_fragment_two_item3.setText("不合格 " + fiveLook.getGeneralItem().getReason());
                            break;
                        default:
                            this.fragment.mTv_fragment_two_item1.setVisibility(View.VISIBLE);
                            this.fragment.mTv_fragment_two_item2.setVisibility(View.VISIBLE);
                            this.fragment.mTv_fragment_two_item3.setVisibility(View.GONE);
                    }

                    // Listeners are replaced on every successful load and capture this load's
                    // fiveLook, so a click posts the latest item id. They are set for every status
                    // but are only reachable when the default branch has made the buttons visible.
                    this.fragment.mTv_fragment_two_item1.setOnClickListener((view) -> {
                        AddPatroKitchenParam param = new AddPatroKitchenParam();
                        param.setItemId(fiveLook.getGeneralItem().getItemId());
                        param.setPatrolTime(2);
                        param.setStatus(1);
                        this.fragment.patrolKitchen(param);
                    });
                    // A fail for the general item uses the same reason dialog as list items, then
                    // posts status 2 with that reason and patrol time 2.
                    this.fragment.mTv_fragment_two_item2.setOnClickListener((view) -> {
                        ShuttleBabyDialog dialog = new ShuttleBabyDialog(this.fragment.mContext);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        dialog.setShuttleBabyDialogClickListener((reason) -> {
                            dialog.dismiss();
                            AddPatroKitchenParam param = new AddPatroKitchenParam();
                            param.setItemId(fiveLook.getGeneralItem().getItemId());
                            param.setPatrolTime(2);
                            param.setStatus(2);
                            param.setReason(reason);
                            this.fragment.patrolKitchen(param);
                        });
                    });
                }

                // Runs in both branches, so the adapter redraws after the clear whether the list
                // was refilled or left empty.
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
     * On a success code, getSolicitudeList reloads the list and the general item, so the new pass
     * or fail state comes from the server. On any other code only the server message is toasted
     * and nothing is reloaded.
     */
    static class PatrolResultCallback extends HttpCallback<FiveLookClass> {
        final TwoLookFragment fragment;

        PatrolResultCallback(TwoLookFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(AppCompatActivity mContext, String mHasCode, String data) {
            this.dismiss();
            final FiveLookClass mFiveLook_Class = new Gson().fromJson(data, FiveLookClass.class);
            this.fragment.mContext.runOnUiThread(() -> {
                if(mFiveLook_Class.getCode() != Constant.SUCCESS_CODE) {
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
