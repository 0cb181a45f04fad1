/*
 * Shows a list of departments, one row each: the department's set name, three text buttons and a
 * nested 4-column grid of its users, which ItemDepartmentRecyclerAdapter builds. Every nested
 * adapter gets the same selected-id Set reference that was passed to this constructor, so user
 * highlights follow that set as it stands at bind time. Button clicks and user-name clicks all go
 * to one DepartmentsPersonalAdapterClick. The buttons report the department position and a user
 * click reports the user's id. The caller owns the set and has to trigger a rebind after changing
 * it before the highlights update.
 */
package com.AlvaTix.rpg.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.DivideoListBean;

import java.util.List;
import java.util.Set;

public class DepartmentsPersonalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DivideoListBean.DataEntity.DepartmentsEntity> departments;
    private Context context;
    private DepartmentsPersonalAdapterClick mDepartmentsPersonalAdapterClick;
    /**
     * Holds only the child adapter created by the latest onBindViewHolder call. Each bind replaces
     * it, so it does not track every visible row.
     */
    private ItemDepartmentRecyclerAdapter mItemDepartmentRecyclerAdapter;

    /**
     * Keeps the department list and the selected-id set by reference. A null department list gives
     * zero rows, but the set must be non-null because each child adapter iterates it when binding.
     */
    public DepartmentsPersonalAdapter(Context context, List<DivideoListBean.DataEntity.DepartmentsEntity> departments, Set<Integer> list) {
        this.context = context;
        this.departments = departments;
        this.list=list;
    }
private Set<Integer> list;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_departments_personal, parent, false);
        RecyclerHolder departmentHolder = new RecyclerHolder(view);
        return departmentHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RecyclerHolder mRecyclerHolder = (RecyclerHolder) holder;
        DivideoListBean.DataEntity.DepartmentsEntity departmentsEntity = departments.get(position);
        mRecyclerHolder.mTv_item_personal_set_name.setText(departmentsEntity.getSetName());
        // A new 4-column GridLayoutManager and a new child adapter are built on every bind, so a
        // recycled row never shows the previous department's users.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 4);
        mRecyclerHolder.mRv_item_personal.setLayoutManager(mLayoutManager);
        mItemDepartmentRecyclerAdapter = new ItemDepartmentRecyclerAdapter(context, departmentsEntity,list);
        mRecyclerHolder.mRv_item_personal.setAdapter(mItemDepartmentRecyclerAdapter);
        // Each button listener captures the position passed to this bind and reads the callback
        // field at click time. A callback set after binding therefore still receives clicks, and
        // with none set the clicks do nothing.
        mRecyclerHolder.mTv_item_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDepartmentsPersonalAdapterClick != null) {
                    mDepartmentsPersonalAdapterClick.clickCheckAll(position);
                }
            }
        });

        mRecyclerHolder.mTv_item_check_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDepartmentsPersonalAdapterClick != null) {
                    mDepartmentsPersonalAdapterClick.clickCheckNone(position);
                }
            }
        });
        mRecyclerHolder.mTv_item_check_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDepartmentsPersonalAdapterClick != null) {
                    mDepartmentsPersonalAdapterClick.clickCheckCancel(position);
                }
            }
        });
        // Taps inside the nested grid arrive as a user id, not a position, and are passed
        // unchanged to itemClick.
        mItemDepartmentRecyclerAdapter.setItemDepartmentRecyclerClick(new ItemDepartmentRecyclerAdapter.ItemDepartmentRecyclerClick() {
            @Override
            public void itemClickListener(int id) {
                if (mDepartmentsPersonalAdapterClick != null) {
                    mDepartmentsPersonalAdapterClick.itemClick(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return departments == null ? 0 : departments.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        private TextView mTv_item_personal_set_name;
        private RecyclerView mRv_item_personal;
        private TextView mTv_item_check_all;
        private TextView mTv_item_check_none;
        private TextView mTv_item_check_cancel;

        public RecyclerHolder(View view) {
            super(view);
            mTv_item_personal_set_name = (TextView) view.findViewById(R.id.tv_item_personal_set_name);
            mRv_item_personal = (RecyclerView) view.findViewById(R.id.rv_item_personal);
            mTv_item_check_all = (TextView) view.findViewById(R.id.tv_item_check_all);
            mTv_item_check_none = (TextView) view.findViewById(R.id.tv_item_check_none);
            mTv_item_check_cancel = (TextView) view.findViewById(R.id.tv_item_check_cancel);
        }
    }

    /**
     * The first three methods receive the department's adapter position. itemClick receives a user
     * id that comes from the nested grid.
     */
    public interface DepartmentsPersonalAdapterClick {
        void clickCheckAll(int position);

        void clickCheckNone(int position);

        void clickCheckCancel(int position);

        void itemClick(int id);
    }

    public void setDepartmentsPersonalAdapterClick(DepartmentsPersonalAdapterClick departmentsPersonalAdapterClick) {
        mDepartmentsPersonalAdapterClick = departmentsPersonalAdapterClick;
    }
}
