/*
 * A form for adding an outside social contact with name, sector, business, job, phone, email and
 * an optional remark. On start it fetches the sector list, each sector carrying its own
 * businesses, and fills item1List with sector names in the same order as mData. Picking a sector
 * rebuilds item2List from that sector's businesses; picking a business sets item2Num. Confirm
 * checks the fields, looks up the sector and business ids by the two indexes and posts the record,
 * closing the screen on a success code.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.response.OutsideSector;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddOutside;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AddOutsideSocialActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTv_add_outside_item2;
    private TextView mTv_add_outside_item3;
    private TextView mTv_add_outside_confirm;
    private EditText mTv_add_outside_item1;
    private EditText mTv_add_outside_item4;
    private EditText mTv_add_outside_item5;
    private EditText mTv_add_outside_item6;
    private EditText mTv_add_outside_item7;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();
        schoolRelationGetList();
    }

    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> AddOutsideSocialActivity.this.finish());
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_outside_social;
    }

    private void initView() {
        RelativeLayout mRl_add_outside_item1 = (RelativeLayout) findView(R.id.rl_add_outside_item1);
        RelativeLayout mRl_add_outside_item2 = (RelativeLayout) findView(R.id.rl_add_outside_item2);
        mTv_add_outside_item1 = (EditText) findView(R.id.tv_add_outside_item1);
        mTv_add_outside_item2 = (TextView) findView(R.id.tv_add_outside_item2);
        mTv_add_outside_item3 = (TextView) findView(R.id.tv_add_outside_item3);
        mTv_add_outside_item4 = (EditText) findView(R.id.tv_add_outside_item4);
        mTv_add_outside_item5 = (EditText) findView(R.id.tv_add_outside_item5);
        mTv_add_outside_item6 = (EditText) findView(R.id.tv_add_outside_item6);
        mTv_add_outside_item7 = (EditText) findView(R.id.tv_add_outside_item7);
        mTv_add_outside_confirm = (TextView) findView(R.id.tv_add_outside_confirm);
        mRl_add_outside_item1.setOnClickListener(this);
        mRl_add_outside_item2.setOnClickListener(this);
        mTv_add_outside_confirm.setOnClickListener(this);
    }

    /**
     * Sector names, index-aligned with mData; empty until the list request succeeds, which the
     * sector row uses as its loading check.
     */
    List<String> item1List = new ArrayList<>();
    /**
     * Null until the sector request returns data.
     */
    List<OutsideSector.DataEntity> mData;
    /**
     * Business names of the chosen sector in the order of its bizList, so an index here also
     * indexes bizList for the id lookup on confirm.
     */
    private List<String> item2List = new ArrayList<>();
    /**
     * -1 means no sector is picked yet; the business row and confirm both check it.
     */
    private int item1Num = -1;
    /**
     * Index into item2List; reset to 0 whenever the sector changes.
     */
    private int item2Num = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_outside_item1:
                if (item1List.size() == 0) {
                    ToastUtils.toastShort("获取数据中，稍后再试");
                    return;
                }

                // Opens the dialog with the first sector highlighted when none has been chosen
                // yet; item1Num changes only when a sector is picked.
                int selected = item1Num;
                if (selected == -1) {
                    selected = 0;
                }
                TypeSelectorDialog dialog = new TypeSelectorDialog(this, item1List, selected);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Inside the lambda, item1Num is the index passed by the dialog, while
                // this.item1Num is the field it is stored into.
                dialog.setDialogTypeSelectorListener(item1Num -> {
                    dialog.dismiss();
                    this.item1Num = item1Num;
                    // The business list belongs to the previously chosen sector. It is cleared
                    // here and rebuilt from the new sector.
                    item2Num = 0;
                    item2List.clear();
                    mTv_add_outside_item2.setText(item1List.get(this.item1Num));
                    mTv_add_outside_item2.setTextColor(getResources().getColor(R.color.color_333));
                    // mData is indexed by the picked position, which matches item1List since both
                    // were filled in the same loop.
                    for (OutsideSector.DataEntity.BizListEntity entity : mData.get(item1Num).getBizList()) {
                        item2List.add(entity.getBusiness());
                    }
                    // Shows the first business as the default choice; a sector with no business
                    // leaves the field empty.
                    mTv_add_outside_item3.setText(item2List.isEmpty() ? "" : item2List.get(this.item2Num));
                    mTv_add_outside_item3.setTextColor(getResources().getColor(R.color.color_333));
                    //更新第二级
                });
                break;
            case R.id.rl_add_outside_item2:
                // The business choices depend on the sector, so the business dialog cannot open
                // before a sector is picked.
                if (item1Num == -1) {
                    ToastUtils.toastShort("请先选择部门");
                    return;
                }
                TypeSelectorDialog dialog2 = new TypeSelectorDialog(this, item2List, item2Num);
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.show();
                // Only the business text and index change here; the sector stays as it was.
                dialog2.setDialogTypeSelectorListener(item2Num -> {
                    dialog2.dismiss();
                    this.item2Num = item2Num;
                    mTv_add_outside_item3.setText(item2List.isEmpty() ? "" : item2List.get(this.item2Num));
                });
                break;
            case R.id.tv_add_outside_confirm:
                // Checks run in form order and stop at the first empty required field: name,
                // sector, business, job, phone, email. The remark may be left empty.
                String text = mTv_add_outside_item1.getText().toString();
                if (text == null || text.equals("")) {
                    ToastUtils.toastShort("请输入姓名");
                    return;
                }
                if (item1Num == -1) {
                    ToastUtils.toastShort("请选择部门");
                    return;
                }
                // A sector with no businesses leaves item2List empty and blocks submission.
                if (item2List.isEmpty()) {
                    ToastUtils.toastShort("请选择业务");
                    return;
                }
                String text2 = mTv_add_outside_item4.getText().toString();
                if (text2 == null || text2.equals("")) {
                    ToastUtils.toastShort("请输入职务");
                    return;
                }
                String text3 = mTv_add_outside_item5.getText().toString();
                if (text3 == null || text3.equals("")) {
                    ToastUtils.toastShort("请输入电话");
                    return;
                }
                String text4 = mTv_add_outside_item6.getText().toString();
                if (text4 == null || text4.equals("")) {
                    ToastUtils.toastShort("请输入邮箱");
                    return;
                }
                AddOutside outside = new AddOutside();
                // item2Num indexes both item2List and this sector's bizList, since the former was
                // built from the latter in order; sector index 1 with business index 2 sends the
                // id of the third entry in the second sector's list.
                outside.setBizId(mData.get(item1Num).getBizList().get(item2Num).getId());
                outside.setSectorId(mData.get(item1Num).getId());
                outside.setSectorName(item1List.get(item1Num));
                outside.setBusiness(item2List.get(item2Num));
                outside.setContacts(text);
                outside.setJobName(text2);
                outside.setPhone(text3);
                outside.setEmail(text4);
                // The remark is sent as typed, empty included.
                outside.setRemark(mTv_add_outside_item7.getText().toString());
                addSchoolRelation(outside);
                break;
        }
    }

    private void schoolRelationGetList() {
        // The loading indicator stays up until the callback's dismiss runs.
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.SCHOOL_RELATION_SECTOR, "",
                new HttpCallback<OutsideSector>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String code, final String object) {
                        // The response is parsed before switching to the main thread; only the
                        // list update and the toast run there.
                        dismiss();
                        OutsideSector albumBean = new Gson().fromJson(object, OutsideSector.class);
                        AddOutsideSocialActivity.this.runOnUiThread(() -> {
                            if (albumBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(albumBean.getMsg());
                            } else {
                                // A success code with no data leaves item1List empty, so the
                                // sector row keeps reporting that data is loading.
                                if (albumBean.getData() != null) {
                                    mData = albumBean.getData();
                                    for (OutsideSector.DataEntity entity : mData) {
                                        item1List.add(entity.getSectorName());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccessTrue(OutsideSector bean) {
                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }

    private void addSchoolRelation(AddOutside outside) {
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.SCHOOL_RELATION_ADD, outside,
                new HttpCallback<BasicBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String code, final String object) {
                        // Hides the loading indicator first; the server message is shown for both
                        // outcomes, and only a success code closes the form, so a rejected record
                        // keeps the entered values for another try.
                        dismiss();
                        BasicBean bean = new Gson().fromJson(object, BasicBean.class);
                        AddOutsideSocialActivity.this.runOnUiThread(() -> {
                            if (bean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(bean.getMsg());
                            } else {
                                ToastUtils.toastLong(bean.getMsg());
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onSuccessTrue(BasicBean bean) {
                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }
}
