package com.AlvaTix.fragment;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.FiveLookKitcen;
import com.AlvaTix.dialog.ShuttleBabyDialog;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddPatroKitchenParam;
import com.google.gson.Gson;

/**
 * Handles the type 2 list response. Besides the item list, it fills the general item block and
 * wires its buttons.
 */
class TwoLookFragment$1 extends HttpCallback<FiveLookKitcen> {
    final TwoLookFragment fragment;

    TwoLookFragment$1(TwoLookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AppCompatActivity mContext, String mHasCode, String data) {
        this.dismiss();
        final FiveLookKitcen mFiveLookKitcen = new Gson().fromJson(data, FiveLookKitcen.class);
        this.fragment.mContext.runOnUiThread(() -> {
            // The list is cleared before the code check, so an error response leaves it empty.
            this.fragment.adapterList.clear();
            // 200001 is the success code. Any other code only toasts the message.
            if(mFiveLookKitcen.getCode() != 200001) {
                ToastUtils.toastLong(mFiveLookKitcen.getMsg());
            } else {

                FiveLookKitcen.DataEntity fiveLook = mFiveLookKitcen.getData();
                // A null item list leaves the adapter empty.
                if(mFiveLookKitcen.getData().getItemList() != null) {
                    this.fragment.adapterList.addAll(mFiveLookKitcen.getData().getItemList());
                }

                this.fragment.mTv_fragment_two_title.setText(fiveLook.getTitle());
                this.fragment.mTv_fragment_two_time.setText(fiveLook.getTimeRequirements());
                this.fragment.mTv_fragment_two_address.setText(fiveLook.getAddress());
                // A success response must carry a general item, because every line from here reads
                // getGeneralItem() without a check.
                this.fragment.mTv_fragment_two_title_name.setText(fiveLook.getGeneralItem().getItemName());
                this.fragment.mTv_fragment_two_health.setText(fiveLook.getGeneralItem().getHealth());
                this.fragment.mTv_fragment_two_quality.setText(fiveLook.getGeneralItem().getQuality());
                this.fragment.mTv_fragment_two_moderate.setText(fiveLook.getGeneralItem().getModerate());
                // Status 1 means passed and status 2 means failed. Both hide the two buttons and
                // show the result in item3. Any other status shows item1 (pass) and item2 (fail)
                // and hides item3.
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
                        // A reason of "X" shows "不合格 X". A null reason is concatenated as the text
                        // "null".
                        this.fragment.mTv_fragment_two_item3.setText("不合格 " + fiveLook.getGeneralItem().getReason());
                        break;
                    default:
                        this.fragment.mTv_fragment_two_item1.setVisibility(View.VISIBLE);
                        this.fragment.mTv_fragment_two_item2.setVisibility(View.VISIBLE);
                        this.fragment.mTv_fragment_two_item3.setVisibility(View.GONE);
                }

                // These listeners replace the ones from the previous load, so they always use the
                // latest general item's id.
                this.fragment.mTv_fragment_two_item1.setOnClickListener((view) -> {
                    // A pass is submitted without a dialog, with patrol time 2 and status 1.
                    AddPatroKitchenParam param = new AddPatroKitchenParam();
                    param.setItemId(fiveLook.getGeneralItem().getItemId());
                    param.setPatrolTime(2);
                    param.setStatus(1);
                    this.fragment.patrolKitchen(param);
                });
                this.fragment.mTv_fragment_two_item2.setOnClickListener((view) -> {
                    // A fail needs a reason first. Outside taps cannot close the dialog.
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

            // This runs on both branches, so a cleared list is always redrawn.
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
