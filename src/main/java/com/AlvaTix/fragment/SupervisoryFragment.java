/*
 * Lists records of one type in a RecyclerView and opens the tapped record's content in
 * WebActivity. onProcessor sets up the list with an adapter over beanList and calls bindList.
 * bindList posts the query for the type in ids and refills beanList in place, so the adapter and
 * the click handler both read the same list.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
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
import com.AlvaTix.adapter.JobResponsAdapter;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.bean.SupervisoryBean;
import com.AlvaTix.home.tab_4.WebActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.SupervisoryLibraryParam;
import com.AlvaTix.utils.jsonUtis;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The type filter ids arrives through the constructor and is not stored in fragment
 * arguments; a recreated fragment gets it from its saved state.
 */
@SuppressLint("ValidFragment")
public class SupervisoryFragment extends BaseFragment {

    private RecyclerView rv_Supervisory;
    /**
     * Type filter sent as the condition's type in bindList; it stays 0 when neither the
     * constructor nor saved state sets it.
     */
    private int ids;
    JobResponsAdapter mAdapter;
    /**
     * Shared with the adapter and the click listener; it is only cleared and refilled, never
     * replaced, so both see the current rows.
     */
    List<SupervisoryBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    @SuppressLint("ValidFragment")
    public SupervisoryFragment(int ids) {
        this.ids=ids;
    }

    /**
     * Used when the system recreates the fragment: ids comes back from the saved state.
     */
    public SupervisoryFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back; the two must stay in step.
        outState.putInt("ids", ids);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs only on recreation; on a first start the value set by the constructor stays.
            ids = savedInstanceState.getInt("ids");
        }
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_supervisory;
    }

    @Override
    public void onProcessor(View v, Bundle savedInstanceState) {
        rv_Supervisory = (RecyclerView) v.findViewById(R.id.rv_Supervisory);

        //  创建一个manager
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //默认每行一个数据

        rv_Supervisory.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rv_Supervisory.setLayoutManager(manager);


        //实例化适配器
        mAdapter = new JobResponsAdapter(mContext, beanList, R.layout.item_supervisory_recycler);
        rv_Supervisory.setAdapter(mAdapter);
        /**
         * 动态加载数据
         */
        bindList();

        //加入条目点击接口
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // position indexes beanList directly, which matches the adapter's rows because
                // both use the same list.
                intent.putExtra("content",beanList.get(position).getContent());
                intent.putExtra("title",beanList.get(position).getName());
                startActivity(intent);

            }
        });

    }

    /**
     * 绑定数据
     */
    private void bindList() {
        Log.e("-----------", "-----------ggggggggggggggg" + ids);
        SupervisoryLibraryParam.ConditionBean conditionBean = new SupervisoryLibraryParam.ConditionBean();
        conditionBean.setType(ids);
        SupervisoryLibraryParam safefragmentParam = new SupervisoryLibraryParam("1", "100", conditionBean);
        Log.e("-----------", "-----------safefragmentParam" + jsonUtis.beanToJson(safefragmentParam));
        // Cleared before the request; the adapter learns of the change only when the reply's
        // UI-thread block calls notifyDataSetChanged.
        beanList.clear();
        new HttpRequster(((AppCompatActivity) getActivity()), EduApplication.getContext()).post(Constant.URL.DUPLIBARAYPAGE, safefragmentParam, new HttpCallback<SupervisoryBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String entityString, String entityStringRaw) {
                // Cleared again when the reply arrives, so the list holds only this reply's
                // records.
                beanList.clear();
                mContext.runOnUiThread(() -> {
                    SupervisoryBean supervisoryBean = new Gson().fromJson(entityStringRaw, SupervisoryBean.class);
                    Logger.json(entityStringRaw);
                    // A failure code toasts the message and leaves the list empty; in both cases
                    // notifyDataSetChanged runs so the view matches beanList.
                    if (supervisoryBean.getCode() == Constant.SUCCESS_CODE) {
                        if (supervisoryBean.getData().getRecords().size() != 0) {
                            beanList.addAll(supervisoryBean.getData().getRecords());
                        }
                    } else {
                        ToastUtils.toastShort(supervisoryBean.getMsg());
                    }
                    mAdapter.notifyDataSetChanged();
                });
            }

            // Nothing to close, since no loading indicator is shown for this request.
            @Override
            public void dismiss() {

            }

            @Override
            public void onSuccessTrue(SupervisoryBean entity) {
            }
        });
    }
}
