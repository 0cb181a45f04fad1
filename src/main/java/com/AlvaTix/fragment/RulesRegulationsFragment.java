/*
 * Shows a list of articles filtered by an article type and a department, and opens a tapped
 * article in WebActivity with its content and title. The two filter values come from the
 * two-argument constructor and survive recreation by being written in onSaveInstanceState and read
 * back in onCreate. onProcessor builds the RecyclerView around an adapter that wraps beanList,
 * then calls bindList. bindList posts the query, and its callback refills that same list on the UI
 * thread before notifying the adapter.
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
import com.AlvaTix.adapter.RulesRegulationsAdapter;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.bean.BaseSafeFragmentBean;
import com.AlvaTix.home.tab_4.WebActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.RulesRegulationsParam;
import com.AlvaTix.utils.jsonUtis;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class RulesRegulationsFragment extends BaseFragment {
    private RecyclerView rv_rulesregulations;
    /**
     * Backing list for mAdapter and for the click listener, so an adapter position is an index
     * into this list.
     */
    List<BaseSafeFragmentBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    RulesRegulationsAdapter mAdapter;
    /**
     * Sent as the article type in the request condition; mdeptId below is sent as the department
     * id.
     */
    private int ids;
    private int mdeptId;


    /**
     * Values set here live only in fields, which is why onSaveInstanceState must write them out
     * for a recreated instance.
     */
    @SuppressLint("ValidFragment")
    public RulesRegulationsFragment(int ids, int mdeptId) {
        this.ids = ids;
        this.mdeptId = mdeptId;
    }

    /**
     * Used when the system recreates the fragment: ids and mdeptId come back from the saved state.
     */
    public RulesRegulationsFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or a recreated fragment queries with
        // type and department 0.
        outState.putInt("ids", ids);
        outState.putInt("mdeptId", mdeptId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null, so the constructor values stay; on recreation the
        // no-arg constructor left both at 0 and they are filled here.
        if (savedInstanceState != null) {
            ids = savedInstanceState.getInt("ids");
            mdeptId = savedInstanceState.getInt("mdeptId");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_rules_regulations;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        rv_rulesregulations = (RecyclerView) view.findViewById(R.id.rv_rulesregulations);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_rulesregulations.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rv_rulesregulations.setLayoutManager(manager);
        // The adapter is given beanList itself rather than a copy, so later edits to the list
        // appear after notifyDataSetChanged.
        mAdapter = new RulesRegulationsAdapter(mContext, beanList, R.layout.item_rulesregulations_recycler);
        rv_rulesregulations.setAdapter(mAdapter);

        // The request is asynchronous, so setting the click listener after it still happens before
        // any data arrives.
        bindList();
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The position indexes beanList directly, which is valid because the adapter shows
                // exactly this list.
                intent.putExtra("content", beanList.get(position).getContent());
                intent.putExtra("title", beanList.get(position).getTitle());
                startActivity(intent);
            }
        });
    }


    private void bindList() {
        Log.e("-----------", "-----------ggggggggggggggg" + ids + mdeptId);
        RulesRegulationsParam.ConditionBean bean = new RulesRegulationsParam.ConditionBean();
        bean.setArticleType(ids);
        bean.setDeptId(mdeptId);
        // The two string arguments are fixed, so only the condition bean changes what is
        // requested.
        RulesRegulationsParam param = new RulesRegulationsParam("1", "100", bean);
        Log.e("-----------", "-----------safefragmentParam" + jsonUtis.beanToJson(param));
        // Emptied before the request, but the adapter is only notified once the callback runs.
        beanList.clear();
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext()).post(Constant.URL.ARTICLE_GETPAGE, param, new HttpCallback<BaseSafeFragmentBean>() {
            // Left empty; all parsing happens in onSuccess from the raw JSON.
            @Override
            public void onSuccessTrue(BaseSafeFragmentBean baseSafeFragmentBean) {
            }

            @Override
            public void onSuccess(AppCompatActivity source, String message, String json) {
                // Clearing and adding below change the same list object the adapter holds, so
                // beanList must never be replaced. notifyDataSetChanged runs even on a non-success
                // code, which leaves the list empty.
                mContext.runOnUiThread(() -> {
                    beanList.clear();
                    BaseSafeFragmentBean bean1 = new Gson().fromJson(json, BaseSafeFragmentBean.class);
                    Logger.json(json);
                    if (bean1.getCode() == Constant.SUCCESS_CODE) {
                        if (bean1.getData().getRecords().size() != 0) {
                            beanList.addAll(bean1.getData().getRecords());
                        }
                    } else {
                        ToastUtils.toastShort(bean1.getMsg());
                    }
                    mAdapter.notifyDataSetChanged();
                });
            }

            // No loading indicator is shown here, so there is nothing to hide.
            @Override
            public void dismiss() {

            }
        });

    }

}
