/*
 * Lists approval requests filtered by status and by category. Two label views open
 * TypeSelectorDialog pickers, and each pick stores the chosen index and refetches the list through
 * getApproveList. getApproveList turns the two indexes into an ApprovalParam condition and
 * replaces the ListView's rows with the response. Tapping a row opens ApplyDetailActivity with
 * that row's apply id and apply type. The category index is stored as an apply-type code rather
 * than a plain list position, so it is converted wherever it meets the label list.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.mine.ApplyDetailActivity;
import com.AlvaTix.adapter.ApprovalAdapter;
import com.AlvaTix.bean.response.ApprovalBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.ApprovalParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ApprovalActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTv_approval_select_item1;
    private TextView mTv_approval_select_item2;
    private ListView mLv_approval;

    /**
     * Index 0 of each list means no filter. The selected positions are stored in itemNum1 and
     * itemNum2.
     */
    private List<String> itemList1 = new ArrayList<>();
    private List<String> itemList2 = new ArrayList<>();
    private int itemNum1 = 0;
    /**
     * Holds 0, 1, 2, 4 or 7; it is 7 when the fourth category label is chosen.
     */
    private int itemNum2 = 0;

    ApprovalAdapter mApprovalAdapter;
    List<ApprovalBean.DataEntity> adapterList = new ArrayList<>();

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();
        getApproveList();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_approval;
    }

    private void initView() {
        itemList1.add("全部状态");
        itemList1.add("待审批");
        itemList1.add("已审批");
        itemList1.add("已拒绝");
        itemList2.add("全部分类");
        itemList2.add("请假申请");
        itemList2.add("物品申请");
        itemList2.add("加班申请");
        itemList2.add("维修申请");
        mTv_approval_select_item1 = (TextView) findView(R.id.tv_approval_select_item1);
        mTv_approval_select_item2 = (TextView) findView(R.id.tv_approval_select_item2);
        mLv_approval = (ListView) findView(R.id.lv_approval);
        mTv_approval_select_item1.setOnClickListener(this);
        mTv_approval_select_item2.setOnClickListener(this);

        mTv_approval_select_item1.setText(itemList1.get(itemNum1));
        mTv_approval_select_item2.setText(itemList2.get(itemNum2));

        mApprovalAdapter = new ApprovalAdapter(this, adapterList);
        mLv_approval.setAdapter(mApprovalAdapter);
        // Extras are passed as strings built by concatenating with "", and createId is always sent
        // empty from this screen.
        mLv_approval.setOnItemClickListener((parent, view, position, id) -> {
            ApprovalBean.DataEntity data = adapterList.get(position);
            Intent intent = new Intent(ApprovalActivity.this, ApplyDetailActivity.class);
            intent.putExtra("applyId", "" + data.getApplyId());
            intent.putExtra("createId", "");
            intent.putExtra("applyType", "" + data.getApplyType());
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_approval_select_item1:
                // The dialog opens with the current status preselected; a pick stores the position
                // as it is and reloads the list.
                TypeSelectorDialog dialog1 = new TypeSelectorDialog(ApprovalActivity.this, itemList1, itemNum1);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setDialogTypeSelectorListener(position -> {
                    dialog1.dismiss();
                    itemNum1 = position;
                    mTv_approval_select_item1.setText(itemList1.get(itemNum1));
                    getApproveList();
                });
                dialog1.show();
                break;
            case R.id.tv_approval_select_item2:
                // 分类列表第 3 项对应申请类型 7
                TypeSelectorDialog dialog2 = new TypeSelectorDialog(ApprovalActivity.this, itemList2, itemNum2 == 7 ? 3 : itemNum2);
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.setDialogTypeSelectorListener(position -> {
                    dialog2.dismiss();
                    if (position == 3) {
                        itemNum2 = position + 4;
                    } else {
                        itemNum2 = position;
                    }
                    // The label uses position rather than itemNum2, because itemNum2 can be 7,
                    // which is past the end of the five-item label list.
                    mTv_approval_select_item2.setText(itemList2.get(position));
                    getApproveList();
                });
                dialog2.show();
                break;
        }
    }

    /**
     * 初始化顶部bar
     */
    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(this::finish);
    }

    /**
     * 获取审批列表
     */
    private void getApproveList() {
        showLoading();
        ApprovalParam approvalParam = new ApprovalParam();
        ApprovalParam.ConditionEntity conditionEntity = new ApprovalParam.ConditionEntity();
        // Status is sent as the list position minus one: choosing the third status label (index 2)
        // sends status 1. Index 0 leaves the field unset.
        if (itemNum1 != 0) {
            conditionEntity.setStatus(itemNum1 - 1);
        }
        // The stored code is sent directly, so index 3 goes out as apply type 7, while 1, 2 and 4
        // go out unchanged.
        if (itemNum2 != 0) {
            conditionEntity.setApplyType(itemNum2);
        }
        approvalParam.setCondition(conditionEntity);
        new HttpRequster(
                ApprovalActivity.this,
                EduApplication.getContext()
        ).post(Constant.URL.APPROVE_LIST, approvalParam, new HttpCallback<ApprovalBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String responseBody) {
                dismiss();
                ApprovalBean approvalBean = new Gson().fromJson(responseBody, ApprovalBean.class);
                runOnUiThread(() -> {
                    // Rows are cleared before the response code is checked, so a failed response
                    // leaves an empty list on screen.
                    adapterList.clear();
                    if (approvalBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(approvalBean.getMsg());
                        mApprovalAdapter.notifyDataSetChanged();
                    } else {
                        // A success with null data also results in an empty list instead of an
                        // error.
                        if (approvalBean.getData() != null) {
                            adapterList.addAll(approvalBean.getData());
                        }
                        mApprovalAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSuccessTrue(ApprovalBean entity) {
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
