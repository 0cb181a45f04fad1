/*
 * Collects a custom ranking query and opens TeachingRankingActivity with it. The query holds a set
 * of chosen user ids, a start date, an end date and a type. On start the screen requests the
 * division list: its types fill the parallel lists titleList and titleIds, and its departments
 * feed a RecyclerView adapter. The adapter's click callbacks add, remove or invert ids in mList,
 * the set that is also passed to that adapter. The date rows and the type row each open a dialog
 * that stores the choice in a field, and confirm checks every field before it starts the next
 * screen.
 */
package com.AlvaTix.home.tab_3;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.DepartmentsPersonalAdapter;
import com.AlvaTix.rpg.bean.DivideoListBean;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CustomtActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView mRv_personal_opening;
    private LinearLayout mLl_custom_start_date;
    private TextView mTv_custom_start_date;
    private LinearLayout mLl_custom_end_date;
    private TextView mTv_custom_end_date;
    private LinearLayout mLl_custom_type;
    private TextView mTv_custom_type;
    private TextView mTv_custom_confirm;
    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;
    DepartmentsPersonalAdapter mDepartmentsPersonalAdapter;
    DivideoListBean.DataEntity mData;
    /**
     * Ids of the chosen users. Because this is a set, selecting a user twice keeps one entry. The
     * same object is passed to the adapter when the adapter is built.
     */
    Set<Integer> mList = new HashSet<>();
    /**
     * 0 marks an unset date, and confirm rejects 0 for either bound.
     */
    private long startResponseTime = 0L;
    private long endResponseTime = 0L;
    /**
     * titleList holds the type names shown in the selector, and titleIds holds the matching type
     * ids at the same index.
     */
    List<String> titleList = new ArrayList<>();
    List<Integer> titleIds = new ArrayList<>();
    /**
     * Index into titleList and titleIds for the chosen type; it stays -1 until the user picks one.
     */
    private int titleNum = -1;

    public Set<Integer> getList() {
        return mList;
    }

    /**
     * This replaces only the field. The selection callbacks and the confirm check read whichever
     * set the field holds when they run.
     */
    public void setList(Set<Integer> list) {
        mList = list;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // Full dates are used here, so each picked date parses to local midnight of that day.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mCalendar=Calendar.getInstance();
        mRv_personal_opening = (RecyclerView) findView(R.id.rv_personal_opening);
        mLl_custom_start_date = (LinearLayout) findView(R.id.ll_custom_start_date);
        mTv_custom_start_date = (TextView) findView(R.id.tv_custom_start_date);
        mLl_custom_end_date = (LinearLayout) findView(R.id.ll_custom_end_date);
        mTv_custom_end_date = (TextView) findView(R.id.tv_custom_end_date);
        mLl_custom_type = (LinearLayout) findView(R.id.ll_custom_type);
        mTv_custom_type = (TextView) findView(R.id.tv_custom_type);
        mTv_custom_confirm = (TextView) findView(R.id.tv_custom_confirm);
        divideoList();
        mLl_custom_start_date.setOnClickListener(this);
        mLl_custom_end_date.setOnClickListener(this);
        mLl_custom_type.setOnClickListener(this);
        mTv_custom_confirm.setOnClickListener(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_customt;
    }

    private void initTopBar() {
        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(() -> {
            finish();
        });
    }
    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_custom_start_date:
                // Both pickers open on today's date, since mCalendar is set once in onProcessor
                // and never changed.
                new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
                    try {
                        // monthOfYear is zero-based, so picking day d of the third month builds
                        // Y-3-d. The stored time and the label come from the same string.
                        startResponseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                        mTv_custom_start_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.ll_custom_end_date:
                new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
                    try {
                        // This works the same way as the start date but fills endResponseTime and
                        // its label.
                        endResponseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                        mTv_custom_end_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.ll_custom_type:
                // The dialog opens on the current type, or on the first one if none is picked yet;
                // titleNum changes only when the user chooses a type.
                int selectedNum = titleNum;
                if (selectedNum==-1){
                    selectedNum=0;
                }
                TypeSelectorDialog mTypeSelectorDialog = new TypeSelectorDialog(this, titleList,selectedNum);
                mTypeSelectorDialog.setCanceledOnTouchOutside(false);
                mTypeSelectorDialog.show();
                // The listener receives the chosen index, which is valid for both titleList and
                // titleIds.
                mTypeSelectorDialog.setDialogTypeSelectorListener(i -> {
                    mTypeSelectorDialog.dismiss();
                    titleNum=i;
                    mTv_custom_type.setText(titleList.get(titleNum));
                });
                break;
            case R.id.tv_custom_confirm:
                // The checks run in a fixed order and only the first missing item is reported:
                // people, then start date, then end date, then type.
                if (mList.size()==0){
                    ToastUtils.toastShort("请选择人员");
                }else if(startResponseTime==0){
                    ToastUtils.toastShort("请选择开始时间");
                }else if(endResponseTime==0){
                    ToastUtils.toastShort("请选择结束时间");
                }else if(titleNum==-1){
                    ToastUtils.toastShort("请选择类型");
                }else{
                    Intent intent=new Intent(this,TeachingRankingActivity.class);
                    // type is fixed at -1 here; the chosen type's id travels separately in the
                    // titleNum extra.
                    intent.putExtra("type",-1);
                    // Each id is followed by a comma, so ids 3 and 7 give "3,7," or "7,3,";
                    // HashSet iteration order is not defined.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (Integer id : mList) {
                        stringBuffer.append(id + ",");
                    }
                    intent.putExtra("ids", stringBuffer.toString());
                    intent.putExtra("startResponseTime",startResponseTime);
                    intent.putExtra("endResponseTime",endResponseTime);
                    // This sends the server type id, not the list index: with titleNum 1 the extra
                    // is titleIds.get(1).
                    intent.putExtra("titleNum",titleIds.get(titleNum));
                    startActivity(intent);
                }
                break;
        }
    }

    private void divideoList() {
        showLoading();
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.PRG_DIVIDEO_LIST, "", new HttpCallback<DivideoListBean>() {
                    // This is left empty; the response is parsed from the raw JSON in onSuccess
                    // instead.
                    @Override
                    public void onSuccessTrue(DivideoListBean t) {
                    }

                    @Override
                    public void onSuccess(AppCompatActivity activity, String apiName, final String json) {
                        // This calls the callback's own dismiss below, which hides the loading
                        // indicator shown at the start of divideoList.
                        dismiss();
                        // Parsing and all list and adapter changes are posted to the UI thread,
                        // whichever thread delivers the callback.
                        runOnUiThread(() -> {
                            DivideoListBean monthDeeplyBean=new Gson().fromJson(json, DivideoListBean.class);
                            if (monthDeeplyBean.getCode()==Constant.SUCCESS_CODE){
                                if (monthDeeplyBean.getData()==null){
                                    ToastUtils.toastShort("服务器出错啦");
                                }else{
                                    // Type names and ids are appended in the same loop, which
                                    // keeps the two lists index-aligned.
                                    for (DivideoListBean.DataEntity.DivideoTypeEntity divideoTypeEntity:monthDeeplyBean.getData().getDivideoType()){
                                        titleList.add(divideoTypeEntity.getName());
                                        titleIds.add(divideoTypeEntity.getType());
                                    }
                                    // The data is kept so the click callbacks can look up a
                                    // department's users by adapter position.
                                    mData = monthDeeplyBean.getData();
                                    // The adapter is created only when the response succeeds with
                                    // data, so until then the RecyclerView has no adapter and
                                    // shows nothing.
                                    mDepartmentsPersonalAdapter = new DepartmentsPersonalAdapter(CustomtActivity.this, monthDeeplyBean.getData().getDepartments(),mList);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(CustomtActivity.this);
                                    mRv_personal_opening.setLayoutManager(layoutManager);
                                    mRv_personal_opening.setAdapter(mDepartmentsPersonalAdapter);
                                    mDepartmentsPersonalAdapter.setDepartmentsPersonalAdapterClick(new DepartmentsPersonalAdapter.DepartmentsPersonalAdapterClick() {
                                        @Override
                                        public void clickCheckAll(int posiotion) {
                                            // This adds every user in the department; ids already
                                            // selected stay as they are because mList is a set.
                                            for (DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity usersEntity:mData.getDepartments().get(posiotion).getUsers()){
                                                mList.add(usersEntity.getId());
                                            }
                                            mDepartmentsPersonalAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void clickCheckCancel(int posiotion) {
                                            for (DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity usersEntity:mData.getDepartments().get(posiotion).getUsers()){
                                                // This removes every user in the department; ids
                                                // that are not in mList are ignored.
                                                mList.remove(usersEntity.getId());
                                            }
                                            mDepartmentsPersonalAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void clickCheckNone(int posiotion) {
                                            List<DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity> usersEntities = mData.getDepartments().get(posiotion).getUsers();
                                            List<Integer> idList = new ArrayList<>();
                                            for (DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity usersEntity : usersEntities) {
                                                idList.add(usersEntity.getId());
                                            }
                                            // 本部门中已选中的id，下面取反选中状态
                                            ArrayList<Integer> tempA = new ArrayList<>(idList);
                                            // tempA must be computed before addAll changes mList.
                                            // Otherwise every id in the department would count as
                                            // already selected, and the whole department would be
                                            // cleared.
                                            tempA.retainAll(new ArrayList<>(mList));
                                            // Adding all ids and then removing the ones that were
                                            // already selected flips each user. For example, with
                                            // users 1, 2, 3 and mList holding 2 and 5, tempA is
                                            // [2]. addAll makes the set 1, 2, 3, 5, and the loop
                                            // leaves 1, 3, 5.
                                            mList.addAll(idList);
                                            for (Integer id : tempA) {
                                                mList.remove(id);
                                            }
                                            mDepartmentsPersonalAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void itemClick(int id) {
                                            if (mList.contains(id)){
                                                // id is boxed for Set.remove(Object), so this
                                                // removes the value id and not an element at some
                                                // index.
                                                mList.remove(id);
                                            }else{
                                                mList.add(id);
                                            }
                                            mDepartmentsPersonalAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }else {
                                // A non-success code shows the server's message, and the type
                                // lists and adapter are left untouched.
                                ToastUtils.toastShort(monthDeeplyBean.getMsg());
                            }
                        });
                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }
}
