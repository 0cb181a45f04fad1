/*
 * Shows a vertical list of menu entries from Constant.MENUS. onCreateView inflates
 * fragment_manage, finds its RecyclerView, and binds a ClassMenuOutAdapter under a
 * LinearLayoutManager.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.AlvaTix.Constant;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ClassMenuOutAdapter;

public class ManageFragment extends Fragment {


    private RecyclerView mRv_manage;
    private GridLayoutManager mGridLayoutManager;

    /**
     * 功能描述：初始化fragment的视图
     */

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment returns the view for the framework to attach to
        // its container. A fresh view and adapter are built on every call.
        View view = View.inflate(getContext(), R.layout.fragment_manage, null);
        mRv_manage = (RecyclerView) view.findViewById(R.id.rv_manage);

        //设置RecyclerView的适配器
        ClassMenuOutAdapter classMenuAdapter = new ClassMenuOutAdapter(Constant.MENUS, getContext());
        //设置布局管理器
        mRv_manage.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached after the layout manager is set.
        mRv_manage.setAdapter(classMenuAdapter);
        return view;
    }
}
