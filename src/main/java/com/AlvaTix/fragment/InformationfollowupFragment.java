/*
 * Fetches one list of baby records for the id given at construction and shows it in a
 * RecyclerView, with a line of today's counts above it. The id is kept in ids, written to the
 * saved-state bundle and read back in onCreate, so a recreated instance requests the same list.
 * onProcessor binds the adapter to beanList and calls bindList, which sends one POST and fills
 * that same list from the response. Tapping a row opens the detail screen with that row's baby id.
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
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.InformationfollowupAdapter;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.bean.InformationfollowupBean;
import com.AlvaTix.home.tab_4.InformationfollowupDetailActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.InformationfollowupParam;
import com.AlvaTix.utils.jsonUtis;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class InformationfollowupFragment extends BaseFragment {
    private RecyclerView rv_informationfollowup;
    InformationfollowupAdapter mInformationfollowupAdapter;
    /**
     * Handed to the adapter in onProcessor; bindList mutates this same object and then notifies
     * the adapter, so row positions index straight into it.
     */
    List<InformationfollowupBean.DataBean.BabysBean> beanList = new ArrayList<>();
    TextView tv_informationfollowup;
    /**
     * Sent as the request parameter; stays 0 when the no-arg constructor is used and there is no
     * saved state.
     */
    private int ids;

    @SuppressLint("ValidFragment")
    public InformationfollowupFragment(int ids) {
        this.ids = ids;
    }

    /**
     * Used when the system recreates the fragment: ids comes back from the saved state.
     */
    public InformationfollowupFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "ids" must match the one read in onCreate, or a recreated fragment requests with
        // 0.
        outState.putInt("ids", ids);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the value from the constructor is kept.
        if (savedInstanceState != null) {
            ids = savedInstanceState.getInt("ids");
        }
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        rv_informationfollowup = (RecyclerView) view.findViewById(R.id.rv_informationfollowup);
        tv_informationfollowup = (TextView) view.findViewById(R.id.tv_informationfollowup);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_informationfollowup.setLayoutManager(manager);
        mInformationfollowupAdapter = new InformationfollowupAdapter(mContext, beanList, R.layout.item_informationfollowup_recycler);
        rv_informationfollowup.setAdapter(mInformationfollowupAdapter);
        bindList();
        mInformationfollowupAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent(getActivity(),InformationfollowupDetailActivity.class);
                // The id goes into the extra as a string built by concatenation, so the detail
                // screen receives text, not a number.
                intent.putExtra("babyId",""+beanList.get(position).getBabyId());
                startActivity(intent);
            }
        });
    }

    private void bindList() {
        Log.e("-----------", "-----------" + ids);
        // Cleared before each request so a reload replaces rows instead of appending duplicates.
        beanList.clear();
        InformationfollowupParam safefragmentParam = new InformationfollowupParam(ids);
        Log.e("-----------", "-----------safefragmentParam" + jsonUtis.beanToJson(safefragmentParam));

        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext())
                .post(Constant.URL.GETRECRUITLIST, safefragmentParam, new HttpCallback<InformationfollowupBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, final String json) {
                        // The parse and all widget and adapter updates are posted to the UI
                        // thread.
                        mContext.runOnUiThread(() -> {
                            InformationfollowupBean informationfollowupBean = new Gson().fromJson(json, InformationfollowupBean.class);
                            Logger.json(json);
                            // On a code other than the success code only the server message is
                            // toasted, and the list stays as cleared.
                            if (informationfollowupBean.getCode() == Constant.SUCCESS_CODE) {
                                if (informationfollowupBean.getData() != null) {
                                    int totalNum = informationfollowupBean.getData().getTotalNum();
                                    int currDayNum = informationfollowupBean.getData().getCurrDayNum();
                                    // The summary line shows totalNum and currDayNum between fixed
                                    // Chinese text, for example 40 and 3 fill the two gaps.
                                    tv_informationfollowup.setText("今日统计人数"+totalNum+"人今日增加人数"+currDayNum+"人");
                                    List<InformationfollowupBean.DataBean.BabysBean> babys = informationfollowupBean.getData().getBabys();
                                    // An empty babys list adds nothing, leaving the list empty.
                                    if (babys.size() != 0) {
                                        beanList.addAll(informationfollowupBean.getData().getBabys());
                                    }
                                }

                            } else {
                                ToastUtils.toastShort(informationfollowupBean.getMsg());
                            }
                            // Runs on both branches, so the adapter always reflects the cleared or
                            // refilled list.
                            mInformationfollowupAdapter.notifyDataSetChanged();
                        });

                    }

                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void onSuccessTrue(InformationfollowupBean bean) {

                    }
                });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_informationfollowup;
    }
}
