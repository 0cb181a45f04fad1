/*
 * Loads the list of morning-check tools, shows them through MorningToolCheckAdapter, and submits
 * each tool's id and status in one request. getGoodsList fills adapterList for the list view. The
 * confirm button reads the adapter's list and maps each entry to an AddMorningTool. goodCheckLog
 * then posts them all as a JSON array and closes the screen on a success code.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.MorningToolCheckAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.response.MorningToolCheck;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddMorningTool;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 晨检工具
 */
public class MorningToolInspectionActivity extends BaseActivity {

    /**
     * Shared with the adapter and refilled in place by getGoodsList.
     */
    List<MorningToolCheck.DataEntity> adapterList = new ArrayList<>();
    MorningToolCheckAdapter mMorningToolCheckAdapter;
    private ListView mLv_morning_tool_check;

    @Override
    public int setContentView() {
        return R.layout.activity_morning_tool_inspection;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // The request starts before the adapter is built; its callback touches the adapter only
        // inside runOnUiThread.
        getGoodsList();
        mLv_morning_tool_check = (ListView) findView(R.id.lv_morning_tool_check);
        mMorningToolCheckAdapter = new MorningToolCheckAdapter(this, adapterList);
        mLv_morning_tool_check.setAdapter(mMorningToolCheckAdapter);
        findView(R.id.tv_morning_tool_check_confirm).setOnClickListener(v -> {
            // Statuses are taken from the adapter's list as it stands at tap time; an empty list
            // is still posted, as an empty JSON array.
            List<MorningToolCheck.DataEntity> data = mMorningToolCheckAdapter.getAdapterList();
            // 提交记录
            List<AddMorningTool> param = new ArrayList<>();
            for (MorningToolCheck.DataEntity dataEntity : data) {
                AddMorningTool addMorningTool = new AddMorningTool();
                addMorningTool.setGoodsId(dataEntity.getId());
                // Each entry becomes one AddMorningTool holding the goods id and status, in list
                // order.
                addMorningTool.setStatus(dataEntity.getStatus());
                param.add(addMorningTool);
            }
            goodCheckLog(param);
        });
    }

    private void goodCheckLog(List<AddMorningTool> mData) {
        showLoading();
        HttpRequster requester = new HttpRequster(this, EduApplication.getContext());
        // The body is the whole list serialised by Gson as one JSON array, so two tools become a
        // two-element array.
        requester.post(Constant.URL.GOODS_CHECK_LOG, new Gson().toJson(mData), new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String requestTag, String response) {
                // The loading indicator is hidden before the reply is parsed, so it closes
                // whatever code comes back.
                dismiss();
                BasicBean mBasicBean = new Gson().fromJson(response, BasicBean.class);
                runOnUiThread(() -> {
                    // A non-success code keeps the screen open and shows the server message;
                    // success closes the screen.
                    if (mBasicBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(mBasicBean.getMsg());
                    } else {
                        finish();
                    }
                });
            }

            @Override
            public void onSuccessTrue(BasicBean basicBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> {
            finish();
        });
    }

    /**
     * 获取晨检工具列表
     */
    private void getGoodsList() {
        showLoading();
        HttpRequster requester = new HttpRequster(this, EduApplication.getContext());
        requester.post(Constant.URL.GOODS_GET_LIST, "", new HttpCallback<MorningToolCheck>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String requestTag, String response) {
                dismiss();
                MorningToolCheck morningToolCheck = new Gson().fromJson(response, MorningToolCheck.class);
                runOnUiThread(() -> {
                    // Cleared first, so a failed reply leaves no stale tools in the list.
                    adapterList.clear();
                    if (morningToolCheck.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(morningToolCheck.getMsg());
                    } else {
                        // Null data leaves the list empty; the adapter is told of the change only
                        // on a success code.
                        if (morningToolCheck.getData() != null)
                            adapterList.addAll(morningToolCheck.getData());
                        mMorningToolCheckAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSuccessTrue(MorningToolCheck morningToolCheck) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

}
