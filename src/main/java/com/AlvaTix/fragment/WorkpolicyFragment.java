/*
 * Lists the articles of one article type and opens a tapped article in WebActivity. The type id
 * comes in through the constructor and is saved in the state Bundle under "ids". This is needed
 * because the system recreates fragments with the no-argument constructor. onProcessor connects
 * the RecyclerView and adapter to the shared beanList, then bindList posts one request. Its
 * callback refills beanList and notifies the adapter on the UI thread.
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

@SuppressLint("ValidFragment")
public class WorkpolicyFragment extends BaseFragment {


    private RecyclerView rv_workpolicy;
    WorkpolicyAdapter mWorkpolicyAdapter;
   /**
    * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
    * always sees this same list object.
    */
   List<BaseSafeFragmentBean.DataBean.RecordsBean> beanList=new ArrayList<>();
/**
 * Article type sent as the request condition; 0 when neither the constructor nor saved state has
 * set it.
 */
private int ids;

    @SuppressLint("ValidFragment")
    public WorkpolicyFragment(int ids) {
        this.ids=ids;
    }

    /**
     * Used when the system recreates the fragment: ids comes back from the saved state.
     */
    public WorkpolicyFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or a recreated fragment queries with type
        // 0.
        outState.putInt("ids", ids);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the type before onProcessor runs bindList, so a recreated fragment queries
            // the same type.
            ids = savedInstanceState.getInt("ids");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_workpolicy;
    }

    @Override
    public void onProcessor(View v, Bundle savedInstanceState) {
        rv_workpolicy=(RecyclerView) v.findViewById(R.id.rv_workpolicy);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_workpolicy.setLayoutManager(manager);
        mWorkpolicyAdapter=new WorkpolicyAdapter(mContext,beanList, R.layout.item_workpolicy_recycler);
        rv_workpolicy.setAdapter(mWorkpolicyAdapter);
        bindList();
        mWorkpolicyAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {

                Intent intent = new Intent(getActivity(),WebActivity.class);
                // Content and title are read from beanList at the tapped position and passed under
                // the extras "content" and "title".
                intent.putExtra("content",beanList.get(position).getContent());
                intent.putExtra("title",beanList.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    private void bindList() {
        Log.e("-----------","\"-----------"+ids);
        WorkpolicyParam.ConditionBean bean=new WorkpolicyParam.ConditionBean();
        // The article type goes inside the condition bean, which is passed together with the
        // strings "1" and "100".
        bean.setArticleType(ids);
        WorkpolicyParam safefragmentParam = new WorkpolicyParam("1","100",bean);
        Log.e("-----------","-----------safefragmentParam"+ jsonUtis.beanToJson(safefragmentParam));
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext()).post(Constant.URL.ARTICLE_GETPAGE, safefragmentParam, new HttpCallback<BaseSafeFragmentBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String msg, String result) {
                beanList.clear();
                // Parsing and the adapter update are posted to the UI thread.
                mContext.runOnUiThread(() -> {
                    BaseSafeFragmentBean bean=new Gson().fromJson(result,BaseSafeFragmentBean.class);
                    Logger.json(result);
                    // A success code whose records are empty leaves the list empty; any other code
                    // shows the server message.
                    if (bean.getCode()==Constant.SUCCESS_CODE){
                        if (bean.getData().getRecords().size()!=0){
                            beanList.addAll(  bean.getData().getRecords());
                        }
                    }else{
                        ToastUtils.toastShort(bean.getMsg());
                    }
                    // Runs in both branches, so after an error the list that was just cleared is
                    // shown empty.
                    mWorkpolicyAdapter.notifyDataSetChanged();
                });

            }

            @Override
            public void onSuccessTrue(BaseSafeFragmentBean result) {

            }

            @Override
            public void dismiss() {

            }
        });

    }

}
