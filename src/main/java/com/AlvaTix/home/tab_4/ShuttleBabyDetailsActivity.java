/*
 * Shows the children on one bus, split into a going-to-school tab and a leaving-school tab, and
 * records whether each child boarded. onCreate takes the bus id from the intent, wires up the
 * views and the adapter, then loads the station list. Switching tabs only changes the adapter's
 * school_type and redraws the rows, without a new request. Marking a child posts a log through
 * addBusLog, and each successful post reloads the station list so the rows match the server.
 * adapterList is shared with the adapter, so it is refilled in place rather than replaced.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ShuttleBabyDetailsAdapter;
import com.AlvaTix.bean.response.BusBabyDetails;
import com.AlvaTix.dialog.ShuttleBabyDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddBusLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * ShuttleBaby-Details
 */
public class ShuttleBabyDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIv_shuttle_back;
    private RelativeLayout mRl_shuttle_goToSchool;
    private TextView mTv_shuttle_goToSchool;
    private View mView_shuttle_goToSchool;
    private RelativeLayout mRl_shuttle_outToSchool;
    private TextView mTv_shuttle_outToSchool;
    private View mView_shuttle_outToSchool;
    private ListView mLv_shuttle_details;
    ShuttleBabyDetailsAdapter mShuttleBabyDetailsAdapter;
    /**
     * Backing list handed to the adapter once. getBusStationList clears and refills this same
     * object, so it must never be reassigned.
     */
    List<BusBabyDetails.DataEntity> adapterList = new ArrayList<>();
    /**
     * Bus id from the intent, 0 when the extra is missing. It is reused for the station request
     * and for every log this screen posts.
     */
    int mBusId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read as an int, which matches how ShuttleBabyActivity puts the extra when opening this
        // screen.
        mBusId = getIntent().getIntExtra(ShuttleBabyActivity.BUS_ID, 0);

        // The views and the adapter must exist before the request starts, because its callback
        // writes into adapterList and notifies the adapter.
        initView();

        getBusStationList(mBusId);

    }

    @Override
    public int setContentView() {
        return R.layout.activity_shuttle_baby_details;
    }

    private void initView() {
        mIv_shuttle_back = (ImageView) findView(R.id.iv_shuttle_back);
        mRl_shuttle_goToSchool = (RelativeLayout) findView(R.id.rl_shuttle_goToSchool);
        mTv_shuttle_goToSchool = (TextView) findView(R.id.tv_shuttle_goToSchool);
        mView_shuttle_goToSchool = (View) findView(R.id.view_shuttle_goToSchool);
        mRl_shuttle_outToSchool = (RelativeLayout) findView(R.id.rl_shuttle_outToSchool);
        mTv_shuttle_outToSchool = (TextView) findView(R.id.tv_shuttle_outToSchool);
        mView_shuttle_outToSchool = (View) findView(R.id.view_shuttle_outToSchool);
        mLv_shuttle_details = (ListView) findView(R.id.lv_shuttle_details);

        // The screen opens on the going-to-school tab: its label is at 16sp and the leaving-school
        // underline is hidden, the same state onClick sets for that tab.
        mTv_shuttle_goToSchool.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mView_shuttle_outToSchool.setVisibility(View.GONE);

        //设置点击事件
        mRl_shuttle_goToSchool.setOnClickListener(this);
        mRl_shuttle_outToSchool.setOnClickListener(this);
        mIv_shuttle_back.setOnClickListener(this);

        // The adapter starts on the still-empty list, and rows appear once getBusStationList fills
        // it.
        mShuttleBabyDetailsAdapter = new ShuttleBabyDetailsAdapter(this, adapterList);
        mLv_shuttle_details.setAdapter(mShuttleBabyDetailsAdapter);

        mShuttleBabyDetailsAdapter.setShuttleBabyDetailsAdapterClickListener(new ShuttleBabyDetailsAdapter.ShuttleBabyDetailsAdapterClickListener() {
            // The adapter reports a child, the active tab and whether the child is on the bus. Tab
            // 0 maps to line type 1 and any other tab to line type 2. An on-bus value of 1 posts
            // status 1 at once; any other value first asks for a reason and then posts status 2
            // with that reason.
            @Override
            public void busCLickListener(long baby_id, int school_type, int isOrNoOnBus) {
                //0 上学 1 放学
                if (school_type == 0) {
                    if (isOrNoOnBus == 1) {
                        AddBusLog addBusLog = new AddBusLog();
                        addBusLog.setBabyId(baby_id);
                        addBusLog.setBusId(mBusId);
                        addBusLog.setLineType(1);
                        addBusLog.setStatus(1);
                        addBusLog(addBusLog);
                    } else {
                        //弹出层原因
                        ShuttleBabyDialog shuttleBabyDialog = new ShuttleBabyDialog(ShuttleBabyDetailsActivity.this);
                        // Touching outside the dialog does not close it. The log is posted only
                        // when the dialog reports a confirmed reason through clickConfirm.
                        shuttleBabyDialog.setCanceledOnTouchOutside(false);
                        shuttleBabyDialog.show();
                        shuttleBabyDialog.setShuttleBabyDialogClickListener(new ShuttleBabyDialog.ShuttleBabyDialogClickListener() {
                            @Override
                            public void clickConfirm(String reason) {
                                shuttleBabyDialog.dismiss();
                                AddBusLog addBusLog = new AddBusLog();
                                addBusLog.setBabyId(baby_id);
                                addBusLog.setBusId(mBusId);
                                addBusLog.setLineType(1);
                                addBusLog.setStatus(2);
                                addBusLog.setReason(reason);
                                addBusLog(addBusLog);
                            }
                        });

                    }
                } else {
                    // Any school_type other than 0 takes this branch, which is the same flow as
                    // above but with line type 2.
                    if (isOrNoOnBus == 1) {
                        AddBusLog addBusLog = new AddBusLog();
                        addBusLog.setBabyId(baby_id);
                        addBusLog.setBusId(mBusId);
                        addBusLog.setLineType(2);
                        addBusLog.setStatus(1);
                        addBusLog(addBusLog);
                    } else {
                        //弹出层原因
                        ShuttleBabyDialog shuttleBabyDialog = new ShuttleBabyDialog(ShuttleBabyDetailsActivity.this);
                        shuttleBabyDialog.setCanceledOnTouchOutside(false);
                        shuttleBabyDialog.show();
                        shuttleBabyDialog.setShuttleBabyDialogClickListener(new ShuttleBabyDialog.ShuttleBabyDialogClickListener() {
                            @Override
                            public void clickConfirm(String reason) {
                                shuttleBabyDialog.dismiss();
                                AddBusLog addBusLog = new AddBusLog();
                                addBusLog.setBabyId(baby_id);
                                addBusLog.setBusId(mBusId);
                                addBusLog.setLineType(2);
                                addBusLog.setStatus(2);
                                addBusLog.setReason(reason);
                                addBusLog(addBusLog);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * All setup happens in onCreate, so this override only forwards to the base class.
     */
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // Each tab raises its own label to 16sp and shows its underline, while the other tab's
        // label drops to 14sp and its underline is hidden. It then sets the adapter's school_type
        // (0 or 1) and redraws from the data already loaded.
        switch (v.getId()) {
            case R.id.rl_shuttle_goToSchool:

                mTv_shuttle_outToSchool.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mView_shuttle_outToSchool.setVisibility(View.GONE);

                mTv_shuttle_goToSchool.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mView_shuttle_goToSchool.setVisibility(View.VISIBLE);

                mShuttleBabyDetailsAdapter.setSchool_type(0);
                mShuttleBabyDetailsAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_shuttle_outToSchool:

                mTv_shuttle_outToSchool.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mView_shuttle_outToSchool.setVisibility(View.VISIBLE);

                mTv_shuttle_goToSchool.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mView_shuttle_goToSchool.setVisibility(View.GONE);

                mShuttleBabyDetailsAdapter.setSchool_type(1);
                mShuttleBabyDetailsAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_shuttle_back:
                finish();
                break;
        }
    }

    /**
     * Posts the bus id as a plain string body; for example, bus 12 sends "12".
     */
    final void getBusStationList(int busId) {
        showLoading();
        HttpRequster http = new HttpRequster(this, EduApplication.getContext());
        http.post(Constant.URL.BUS_GETSTATIONLIST, ""+busId, new HttpCallback<BusBabyDetails>() {
            @Override
            public void onSuccess(final AppCompatActivity context, String code, String responseString) {
                dismiss();

                runOnUiThread(() -> {
                    // Because the list is cleared first, a failed response also leaves it empty.
                    // The adapter is notified in both branches, so no stale rows remain on screen.
                    adapterList.clear();
                    final BusBabyDetails list = new Gson().fromJson(responseString, BusBabyDetails.class);
                    Logger.json(responseString);

                    if (list.getCode() != Constant.SUCCESS_CODE){
                        ToastUtils.toastLong(list.getMsg());
                        mShuttleBabyDetailsAdapter.notifyDataSetChanged();
                    }else {
                        // A successful response with null data leaves the list empty instead of
                        // throwing.
                        if (list.getData() != null) {
                            adapterList.addAll(list.getData());
                        }
                        mShuttleBabyDetailsAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSuccessTrue(BusBabyDetails jsonObject) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    /**
     * Posts one boarding log and shows the loading indicator, which is hidden again in onSuccess.
     * The response is parsed as BusBabyDetails only for its code and message. On success the whole
     * station list is fetched again with mBusId, so the rows show the server's updated state.
     */
    private void addBusLog(AddBusLog addBusLog) {
        showLoading();
        HttpRequster http = new HttpRequster(this, EduApplication.getContext());
        http.post(Constant.URL.BUS_ADD_LOG, addBusLog, new HttpCallback<BusBabyDetails>() {
            @Override
            public void onSuccess(final AppCompatActivity context, String code, String responseString) {
                dismiss();
                runOnUiThread(() -> {
                    final BusBabyDetails list = new Gson().fromJson(responseString, BusBabyDetails.class);
                    if (list.getCode() != Constant.SUCCESS_CODE){
                        ToastUtils.toastLong(list.getMsg());
                    }else {
                        getBusStationList(mBusId);
                    }
                });
            }

            @Override
            public void onSuccessTrue(BusBabyDetails jsonObject) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }


}
