/*
 * Shows a vertical, divider-separated list of article records from the article page endpoint,
 * filtered by the article type given at construction. The type is kept in ids, written to the
 * saved state under the key "ids" and read back in onCreate, so a recreated fragment asks for the
 * same type. onProcessor builds the list and an adapter over beanList, then bindList posts the
 * request. The success callback refills beanList on the UI thread and refreshes the adapter.
 * Tapping a row opens WebActivity with that record's content and title.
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
import com.AlvaTix.param.WorkpolicyParam;
import com.AlvaTix.utils.jsonUtis;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class JobResponsFragment extends BaseFragment {
    /**
     * Sent as the article type in the request condition. The constructor sets it.
     */
    private int ids;

    /**
     * Sets the article type that bindList sends. When the system recreates the fragment it uses
     * the no-argument constructor, and the value comes back from the bundle instead.
     */
    @SuppressLint("ValidFragment")
    public JobResponsFragment(int ids) {
        this.ids = ids;
    }

    /**
     * Used when the system recreates the fragment: ids comes back from the saved state.
     */
    public JobResponsFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate. Otherwise a recreated fragment keeps the
        // default 0.
        outState.putInt("ids", ids);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means this is a first creation, so the value from the constructor is kept.
        if (savedInstanceState != null) {
            ids = savedInstanceState.getInt("ids");
        }
    }

    private RecyclerView rv_rulesregulations;
    RulesRegulationsAdapter mAdapter;
    List<BaseSafeFragmentBean.DataBean.RecordsBean> beanList = new ArrayList<>();

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        rv_rulesregulations = (RecyclerView) view.findViewById(R.id.rv_rulesregulations);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        rv_rulesregulations.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rv_rulesregulations.setLayoutManager(mLinearLayoutManager);
        // The adapter is given beanList itself, which bindList and the success callback clear and
        // fill.
        mAdapter = new RulesRegulationsAdapter(mContext, beanList, R.layout.item_rulesregulations_recycler);
        rv_rulesregulations.setAdapter(mAdapter);
        // Loads the records for the current ids into beanList. Rows appear only once the response
        // has been handled.
        bindList();
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // position indexes beanList directly, so the list must still hold the rows that
                // the adapter displayed.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("content",beanList.get(position).getContent());
                intent.putExtra("title",beanList.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    private void bindList() {
        Log.e("-----------","-----------ggggggggggggggg"+ids);
        WorkpolicyParam.ConditionBean conditionBean = new WorkpolicyParam.ConditionBean();
        conditionBean.setArticleType(ids);
        // The condition carries the article type. The string values "1" and "100" are passed to
        // the constructor as they are.
        WorkpolicyParam safefragmentParam = new WorkpolicyParam("1","100",conditionBean);
        Log.e("-----------","-----------safefragmentParam"+jsonUtis.beanToJson(safefragmentParam));
        // Drops earlier rows before the request goes out. The success callback clears the list
        // again before filling it.
        beanList.clear();
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext()).
                post(Constant.URL.ARTICLE_GETPAGE, safefragmentParam, new HttpCallback<BaseSafeFragmentBean>() {

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void onSuccessTrue(BaseSafeFragmentBean info) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String url, String response) {
                        // This clear runs on the callback's thread, before the UI-thread work that
                        // refills the list.
                        beanList.clear();
                        mContext.runOnUiThread(() -> {
                            BaseSafeFragmentBean bean = new Gson().fromJson(response, BaseSafeFragmentBean.class);
                            Logger.json(response);
                            // For example, a response with SUCCESS_CODE and three records leaves
                            // beanList with exactly those three. Any other code shows the server
                            // message, and the list stays empty.
                            switch (bean.getCode()) {
                                case Constant.SUCCESS_CODE:
                                    if (bean.getData().getRecords().size() != 0) {
                                        beanList.addAll(bean.getData().getRecords());
                                    }
                                    break;
                                default:
                                    ToastUtils.toastShort(bean.getMsg());
                                    break;
                            }
                            // Runs after both branches, so a failed load redraws the list as
                            // empty.
                            mAdapter.notifyDataSetChanged();
                        });
                    }
                });

    }


    @Override
    public int setContentView() {
        return R.layout.fragment_job_respons;
    }

}
