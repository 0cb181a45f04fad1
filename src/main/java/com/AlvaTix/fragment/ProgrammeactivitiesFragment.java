/*
 * Lists articles of one type in a RecyclerView and opens a tapped article in WebActivity with its
 * title and content. The type arrives through the int constructor and survives recreation through
 * onSaveInstanceState and onCreate. onProcessor builds the list and adapter, and bindList posts a
 * request filtered by that type. bindList then refills beanList on the UI thread, and the click
 * handler reads records from that same list by position.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.WorkpolicyAdapter;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.bean.BaseSafeFragmentBean;
import com.AlvaTix.home.tab_4.WebActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.WorkpolicyParam;
import com.AlvaTix.utils.jsonUtis;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A constructor takes ids, which the fragment lint rule flags, hence the suppression.
 */
@SuppressLint("ValidFragment")
public class ProgrammeactivitiesFragment extends BaseFragment {
    @Override
    public int setContentView() {
        return R.layout.fragment_programmeactivities;
    }

    private RecyclerView rv_programmeactivities;
    WorkpolicyAdapter mWorkpolicyAdapter;
    /**
     * Handed to the adapter in onProcessor, then only cleared and refilled and never replaced.
     */
    List<BaseSafeFragmentBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    /**
     * Article type sent as the request filter. It is 0 when the no-argument constructor is used
     * and no saved state exists.
     */
    private int ids;

    @SuppressLint("ValidFragment")
    public ProgrammeactivitiesFragment(int ids) {
        this.ids = ids;
    }

    /**
     * Used when the system recreates the fragment: ids comes back from the saved state.
     */
    public ProgrammeactivitiesFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "ids" must match the one read back in onCreate.
        outState.putInt("ids", ids);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is restored only on recreation, so a fresh instance keeps its constructor
        // value.
        if (savedInstanceState != null) {
            ids = savedInstanceState.getInt("ids");
        }
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        rv_programmeactivities = (RecyclerView) view.findViewById(R.id.rv_programmeactivities);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_programmeactivities.setLayoutManager(manager);
        mWorkpolicyAdapter = new WorkpolicyAdapter(mContext, beanList, R.layout.item_workpolicy_recycler);
        rv_programmeactivities.setAdapter(mWorkpolicyAdapter);
        // The request starts before the click listener is attached, and rows appear only once
        // onSuccess refills beanList.
        bindList();
        mWorkpolicyAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // Both extras come from the record at position in beanList.
                intent.putExtra("content", beanList.get(position).getContent());
                intent.putExtra("title", beanList.get(position).getTitle());
                startActivity(intent);
            }
        });

    }

    private void bindList() {
        Log.e("-----------", "-----------" + ids);
        WorkpolicyParam.ConditionBean conditionBean = new WorkpolicyParam.ConditionBean();
        // Integer.valueOf boxes the int for setArticleType.
        conditionBean.setArticleType(Integer.valueOf(ids));
        // The fixed strings "1" and "100" are sent unchanged on every request; only the condition
        // varies.
        WorkpolicyParam safefragmentParam = new WorkpolicyParam("1", "100", conditionBean);
        // Logs the request body as JSON.
        Log.e("-----------", "-----------safefragmentParam" + jsonUtis.beanToJson(safefragmentParam));
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext()).post(Constant.URL.ARTICLE_GETPAGE, safefragmentParam, new HttpCallback<BaseSafeFragmentBean>() {

            @Override
            public void dismiss() {

            }

            @Override
            public void onSuccessTrue(BaseSafeFragmentBean bean) {

            }


            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String json) {
                mContext.runOnUiThread(() -> {
                    // Cleared on every response, on the UI thread, so a failure code leaves the
                    // list empty.
                    beanList.clear();
                    BaseSafeFragmentBean safeFragmentBean = new Gson().fromJson(json, BaseSafeFragmentBean.class);
                    Logger.json(json);
                    if (safeFragmentBean.getCode() == Constant.SUCCESS_CODE) {
                        // getData() and getRecords() are used without null checks, so a success
                        // response must contain both.
                        if (safeFragmentBean.getData().getRecords().size() != 0) {
                            beanList.addAll(safeFragmentBean.getData().getRecords());
                        }
                    } else {
                        ToastUtils.toastShort(safeFragmentBean.getMsg());
                    }
                    mWorkpolicyAdapter.notifyDataSetChanged();
                });
            }
        });

    }


}
