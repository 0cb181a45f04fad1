/*
 * Lets a user pick staff members grouped by department and submit one score for all of them. On
 * start it posts a request for the department list. Only once a valid response arrives is the data
 * stored and the list, its check callbacks and the confirm button wired up. The selected user ids
 * live in one set that the check callbacks change and that the adapter is given, and each change
 * is followed by a full refresh. Confirm checks that the set is non-empty and that the score
 * parses, then posts the ids and score as JSON and closes the screen when the server reports
 * success.
 */
package com.AlvaTix.rpg;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.DepartmentsPersonalAdapter;
import com.AlvaTix.rpg.bean.DivideoListBean;
import com.AlvaTix.rpg.bean.StaffDistributionParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StaffDistributionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Department list from the server, null until divideoList succeeds; initView and every check
     * callback read it, so none of them may run earlier.
     */
    DivideoListBean.DataEntity data;
    private RecyclerView mRv_staff_distribution_opening;
    private EditText mEd_staff_distribution_opening_fraction;
    private TextView mTv_staff_distribution_opening_confirm;
    /**
     * Ids of the selected users. Being a set, checking a department twice or re-adding a picked
     * user adds no duplicate, and the order sent to the server follows the set's iteration order,
     * not the order of clicks.
     */
    private Set<Integer> mList = new HashSet<>();

    public Set<Integer> getList() {
        return mList;
    }

    /**
     * Only replaces the reference held here; initView passed the set held at that time to the
     * adapter, and this method does not hand the new set on.
     */
    public void setList(Set<Integer> mList) {
        this.mList = mList;
    }

    private DepartmentsPersonalAdapter adapter;

    @Override
    public int setContentView() {
        return R.layout.activity_staff_distribution;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        // The views are looked up before the request starts, because the response handler ends in
        // initView, which uses them.
        super.onProcessor(savedInstanceState);

        mRv_staff_distribution_opening = (RecyclerView) findView(R.id.rv_staff_distribution_opening);
        mEd_staff_distribution_opening_fraction = (EditText) findView(R.id.ed_staff_distribution_opening_fraction);
        mTv_staff_distribution_opening_confirm = (TextView) findView(R.id.tv_staff_distribution_opening_confirm);

        divideoList();

        initToolbar();


    }

    private void initToolbar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> StaffDistributionActivity.this.finish());
    }

    /**
     * Runs on the UI thread after data is set. It builds the department list over the same
     * selection set, and only here does the confirm button get its listener, so confirm does
     * nothing before the list loads.
     */
    final void initView() {
        adapter = new DepartmentsPersonalAdapter(this, data.getDepartments(), mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StaffDistributionActivity.this);
        mRv_staff_distribution_opening.setLayoutManager(linearLayoutManager);
        mRv_staff_distribution_opening.setAdapter(adapter);

        mTv_staff_distribution_opening_confirm.setOnClickListener(StaffDistributionActivity.this);

        adapter.setDepartmentsPersonalAdapterClick(new DepartmentsPersonalAdapter.DepartmentsPersonalAdapterClick() {
            @Override
            public void clickCheckAll(int pos) {
                for (DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity usersEntity : data.getDepartments().get(pos).getUsers()) {
                    mList.add(usersEntity.getId());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void clickCheckCancel(int pos) {
                for (DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity usersEntity : data.getDepartments().get(pos).getUsers()) {
                    mList.remove(usersEntity.getId());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void clickCheckNone(int pos) {
                List<DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity> users = data.getDepartments().get(pos).getUsers();
                List userId = new ArrayList();
                for (DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity user : users) {
                    userId.add(user.getId());
                }
                ArrayList yes = new ArrayList(userId);
                ArrayList mlist = new ArrayList(mList);
                yes.retainAll(mlist);
                mList.addAll(userId);
                for (Integer id : (ArrayList<Integer>) yes) {
                    mList.remove(id);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void itemClick(int pos) {
                if (mList.contains(pos)) {
                    mList.remove(pos);
                } else {
                    mList.add(pos);
                }
                adapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_staff_distribution_opening_confirm:
                if (mList.size() == 0) {
                    ToastUtils.toastShort("请选择人员");
                    return;
                }
                String s = mEd_staff_distribution_opening_fraction.getText().toString();
                if (s == null || "".equals(s)) {
                    ToastUtils.toastShort("请输入分数");
                    return;
                }

                StaffDistributionParam staffDistributionParam = new StaffDistributionParam();
                // Copies the set into a list for the request body.
                ArrayList<Integer> list = new ArrayList<>();
                for (Object o : mList) {
                    list.add((Integer) o);
                }
                staffDistributionParam.setUserIds(list);
                // The score text must be a decimal integer within int range. Otherwise a toast
                // is shown and nothing is sent.
                try {
                    staffDistributionParam.setFen(Integer.valueOf(s));
                } catch (NumberFormatException e) {
                    ToastUtils.toastShort("请输入分数");
                    return;
                }
                addDivideo(staffDistributionParam);

                break;
        }
    }

    /**
     * Posts the ids and score as JSON, and hides the loading view as soon as a response arrives. A
     * non-success code only shows the server message; success shows it too and closes the screen.
     */
    private void addDivideo(StaffDistributionParam staffDistributionParam) {
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.USER_DIVIDEO_ADD, new Gson().toJson(staffDistributionParam), new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String t) {
                dismiss();
                BasicBean basicBean = new Gson().fromJson(t, BasicBean.class);
                runOnUiThread(() -> {
                    if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(basicBean.getMsg());
                    } else {
                        ToastUtils.toastLong(basicBean.getMsg());
                        StaffDistributionActivity.this.finish();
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

    /**
     * Fetches the department list with an empty body and parses the JSON on the UI thread. An
     * error code or missing data shows a toast and leaves the list unbuilt. Otherwise data is
     * stored before initView, which reads it.
     */
    private void divideoList() {
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.PRG_DIVIDEO_LIST, "", new HttpCallback<DivideoListBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String t) {
                dismiss();
                runOnUiThread(() -> {
                    DivideoListBean divideoListBean = new Gson().fromJson(t, DivideoListBean.class);
                    if (divideoListBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastShort(divideoListBean.getMsg());
                        return;
                    }
                    if (divideoListBean.getData() == null) {
                        ToastUtils.toastShort("服务器出错啦");
                        return;
                    }
                    data = divideoListBean.getData();
                    initView();
                });
            }

            @Override
            public void onSuccessTrue(DivideoListBean basicBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
