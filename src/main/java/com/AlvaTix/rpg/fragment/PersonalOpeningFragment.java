/*
 * Lets a user pick people from department lists, enter a score, a reason and a score type, and
 * submit one score entry per picked person. The page's data arrives through the constructor or the
 * saved state, and it must be present before onProcessor builds the two adapters from it. mList,
 * the set of picked user ids, is handed to the department adapter and changed by that adapter's
 * click callbacks, then read on confirm to build the request list. addDivideo posts that list as
 * JSON, and AwardCallback resets the selection and inputs only when the server reports success.
 */
package com.AlvaTix.rpg.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.dialog.QuickInsertionDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.DepartmentsPersonalAdapter;
import com.AlvaTix.rpg.adapter.PersonalOpeningRecyclerAdapter;
import com.AlvaTix.rpg.bean.AddPersonalClassParam;
import com.AlvaTix.rpg.bean.DivideoListBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 个人开分页面
 */
@SuppressLint("ValidFragment")
public class PersonalOpeningFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView mRv_personal_opening;
    EditText mEd_personal_opening_fraction;
    EditText mEd_personal_opening_reason;
    private TextView mTv_personal_opening_quick_insertion;
    private RecyclerView mRv_personal_opening_divideo_type;
    private TextView mTv_personal_opening_confirm;

    /**
     * Page data: departments with their users, the score types and the common reason texts; it is
     * kept across recreation through the saved state.
     */
    private DivideoListBean.DataEntity data;

    /**
     * Ids of the picked users; as a set it keeps one entry per person even when overlapping
     * actions add someone twice, so each person is submitted once.
     */
    Set<Integer> mList = new HashSet<>();
    DepartmentsPersonalAdapter mDepartmentsPersonalAdapter;
    PersonalOpeningRecyclerAdapter mPersonalOpeningRecyclerAdapter;

    public PersonalOpeningFragment() {
    }

    /**
     * Takes its data through the constructor instead of arguments, which is why ValidFragment is
     * suppressed. The data is kept in the saved state.
     */
    @SuppressLint("ValidFragment")
    public PersonalOpeningFragment(DivideoListBean.DataEntity data) {
        this.data = data;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("data", data);
    }

    public Set<Integer> getList() {
        return mList;
    }

    /**
     * Replaces the field only; the department adapter received the set held when onProcessor ran,
     * while the click callbacks and the confirm step read the field at the time they run.
     */
    public void setList(Set<Integer> list) {
        this.mList = list;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        // A fragment the system recreates gets its data back from the saved state.
        if (savedInstanceState != null) {
            data = (DivideoListBean.DataEntity) savedInstanceState.getSerializable("data");
        }
        mRv_personal_opening = (RecyclerView) findView(view, R.id.rv_personal_opening);
        mEd_personal_opening_fraction = (EditText) findView(
                view,
                R.id.ed_personal_opening_fraction);
        mEd_personal_opening_reason = (EditText) findView(view, R.id.ed_personal_opening_reason);
        mTv_personal_opening_quick_insertion = (TextView) findView(view, R.id.tv_personal_opening_quick_insertion);
        mRv_personal_opening_divideo_type = (RecyclerView) findView(view, R.id.rv_personal_opening_divideo_type);
        mTv_personal_opening_confirm = (TextView) findView(view, R.id.tv_personal_opening_confirm);

        // data must not be null here: a fragment made with the no-argument constructor and no
        // saved state has nothing to read.
        mDepartmentsPersonalAdapter = new DepartmentsPersonalAdapter(mContext, data.getDepartments(), mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRv_personal_opening.setLayoutManager(linearLayoutManager);
        mRv_personal_opening.setAdapter(mDepartmentsPersonalAdapter);

        // Score types are laid out three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRv_personal_opening_divideo_type.setLayoutManager(gridLayoutManager);

        mPersonalOpeningRecyclerAdapter = new PersonalOpeningRecyclerAdapter(this.mContext, data.getDivideoType());
        mRv_personal_opening_divideo_type.setAdapter(mPersonalOpeningRecyclerAdapter);

        mTv_personal_opening_quick_insertion.setOnClickListener(this);
        mTv_personal_opening_confirm.setOnClickListener(this);

        mDepartmentsPersonalAdapter.setDepartmentsPersonalAdapterClick(new DepartmentsPersonalAdapter.DepartmentsPersonalAdapterClick() {
            // Adds every user id of the department at position; ids already in mList stay once
            // since it is a set.
            @Override
            public void clickCheckAll(int position) {
                // 全选
                for (DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity entity :data.getDepartments().get(position).getUsers())
                    mList.add(entity.getId());
                mDepartmentsPersonalAdapter.notifyDataSetChanged();
            }

            // Removes every user id of that department, leaving picks from other departments
            // untouched.
            @Override
            public void clickCheckCancel(int position) {
                // 取消全选
                for (DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity entity :data.getDepartments().get(position).getUsers())
                    mList.remove(entity.getId());
                mDepartmentsPersonalAdapter.notifyDataSetChanged();
            }

            // Inverts the picks within one department. Example: department users 1, 2, 3 with
            // mList {2, 5}: the intersection is {2}, adding all gives {1, 2, 3, 5}, and removing
            // the intersection leaves {1, 3, 5}.
            @Override
            public void clickCheckNone(int position) {
                // 反选
                List<DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity> usersEntityList = data.getDepartments().get(position).getUsers();
                List<Integer> integerList1 = new ArrayList<>();
                for (DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity entity : usersEntityList)
                    integerList1.add(entity.getId());

                // The intersection must be taken before mList changes, since afterwards every id
                // of the department would be in it.
                Collection<Integer> intersection = new ArrayList<>(integerList1);

                Collection<Integer> integerList2 = new ArrayList<>(mList);
                intersection.retainAll(integerList2);

                mList.addAll(integerList1);
                for (int i : intersection)
                    mList.remove(i);

                mDepartmentsPersonalAdapter.notifyDataSetChanged();
            }

            // Toggles the given value in mList: removed if present, added if absent.
            @Override
            public void itemClick(int position) {
                if (mList.contains(position))
                    mList.remove(position);
                else
                    mList.add(position);
                mDepartmentsPersonalAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_personal_opening_quick_insertion:  // 快捷插入
                // The dialog offers the page's common reason texts; a chosen text replaces the
                // reason field rather than being appended to it.
                QuickInsertionDialog quickInsertionDialog = new QuickInsertionDialog(mContext, data.getCommonInputs());
                quickInsertionDialog.setCanceledOnTouchOutside(false);
                quickInsertionDialog.show();
                quickInsertionDialog.setQuickInsertionDialogClickListener((information) -> {
                    quickInsertionDialog.dismiss();
                    mEd_personal_opening_reason.setText(information);
                });
                break;
            case R.id.tv_personal_opening_confirm:  // 确认
                // Checks run in a fixed order and stop at the first failure with its own toast:
                // people, score, reason, then score type.
                if (mList.size()==0){
                    ToastUtils.toastShort("请选择人员");
                    return;
                }
                String fraction = mEd_personal_opening_fraction.getText().toString();
                if (fraction==null || "".equals(fraction)){
                    ToastUtils.toastShort("请输入分数");
                    return;
                }
                Long fen;
                try {
                    // Long.valueOf also accepts a sign, so "-5" gives -5; text too large for a
                    // long throws and gets the same toast as empty input.
                    fen = Long.valueOf(fraction);
                } catch (NumberFormatException e) {
                    ToastUtils.toastShort("请输入分数");
                    return;
                }
                String reason = mEd_personal_opening_reason.getText().toString();
                if (reason==null || "".equals(reason)){
                    ToastUtils.toastShort("请输入理由");
                    return;
                }
                // -1 is the adapter's mark for no score type picked; it is also the value
                // AwardCallback resets it to.
                if (mPersonalOpeningRecyclerAdapter.getType() == -1){
                    ToastUtils.toastShort("请选择开分类型");
                    return;
                }


                // One entry per picked id, all sharing the same score, reason and type; the order
                // follows the HashSet's iteration, not the order of picking.
                List<AddPersonalClassParam> addPersonalClassParamList = new ArrayList<>();
                for (Integer integer:mList){
                    AddPersonalClassParam addPersonalClassParam = new AddPersonalClassParam();
                    // Text that is not a whole number, such as "1.5", is rejected above.
                    addPersonalClassParam.setFen(fen);
                    addPersonalClassParam.setSaytitle(reason);
                    addPersonalClassParam.setTid(integer);
                    // The adapter's value is an index into getDivideoType(); the entry stores that
                    // item's own type value.
                    addPersonalClassParam.setType(data.getDivideoType().get(mPersonalOpeningRecyclerAdapter.getType()).getType());
                    addPersonalClassParamList.add(addPersonalClassParam);
                }
                addDivideo(addPersonalClassParamList);
                break;
        }
    }

    /**
     * 开分
     */
    private void addDivideo(List<AddPersonalClassParam> addPersonalClassParamList) {
        mContext.showLoading();
        // The body is the entry list serialized as a JSON array.
        new HttpRequster(mContext, EduApplication.getContext())
                .post(Constant.URL.PRG_DIVIDEO_ADD, new Gson().toJson(addPersonalClassParamList), new AwardCallback(this));
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_personal_opening;
    }

    /**
     * Holds the fragment so the reply can reset its selection and inputs.
     */
    static class AwardCallback extends HttpCallback<BasicBean> {
        final PersonalOpeningFragment fragment;

        AwardCallback(PersonalOpeningFragment personalOpeningFragment) {
            this.fragment = personalOpeningFragment;
        }

        @Override
        public void onSuccess(AppCompatActivity act, String url, String json) {
            // Loading closes before the JSON is parsed.
            dismiss();
            BasicBean basicBean = new Gson().fromJson(json, BasicBean.class);
            this.fragment.mContext.runOnUiThread(() -> {
                // On failure the message is shown and every selection and input is kept, so the
                // user can submit again.
                if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                    ToastUtils.toastLong(basicBean.getMsg());
                    return;
                }
                ToastUtils.toastLong(basicBean.getMsg());
                // After success the selection, both inputs and the score type return to their
                // empty state, and both lists are redrawn.
                this.fragment.mList.clear();
                this.fragment.mEd_personal_opening_fraction.setText("");
                this.fragment.mEd_personal_opening_reason.setText("");
                this.fragment.mPersonalOpeningRecyclerAdapter.setType(-1);
                this.fragment.mDepartmentsPersonalAdapter.notifyDataSetChanged();
                this.fragment.mPersonalOpeningRecyclerAdapter.notifyDataSetChanged();
            });
        }

        @Override
        public void dismiss() {
            this.fragment.mContext.dismissLoading();
        }

        @Override
        public void onSuccessTrue(BasicBean response) {
        }
    }
}
