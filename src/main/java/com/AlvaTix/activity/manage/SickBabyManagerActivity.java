/*
 * Lists sick children from the server and reloads the list whenever an EatDrugEvent is posted on
 * EventBus. onProcessor binds the views, registers with EventBus, attaches the adapter to the
 * shared mData list and calls freshData; onDestroy unregisters. freshData parses the reply on the
 * UI thread. On success it replaces mData's contents in place and notifies the adapter, so the
 * adapter keeps the same list instance throughout.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.SickBabyAdapter;
import com.AlvaTix.bean.SickBabyListBean;
import com.AlvaTix.event.EatDrugEvent;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 病儿管理
 */

public class SickBabyManagerActivity extends BaseActivity {
    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.rv_class_menu_two)
    RecyclerView recyclerView;
    SickBabyAdapter mSickBabyAdapter;
    /**
     * Shared with the adapter, which gets this same instance, so it is cleared and refilled in
     * place rather than replaced.
     */
    List<SickBabyListBean.SickBabyBean> mData = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_sick_baby;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // Fills topBar and recyclerView, which are used right below.
        ButterKnife.bind(this);
        // Needed for onEventMainThread to receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        topBar.getTvTitleText().setText("病儿管理");
        topBar.setLeftListener(()->finish());
        mSickBabyAdapter = new SickBabyAdapter(mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mSickBabyAdapter);
        freshData();
    }


    /**
     * Delivered on the main thread, so each event starts a new request from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EatDrugEvent eatDrugEvent){
        freshData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void freshData(){
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.GET_SICK_LIST, "", new HttpCallback<SickBabyListBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String tag, String data) {
                dismiss();
                runOnUiThread(()->{
                    // fromJson returns null for an empty body, and the check below then ends the
                    // update without touching the list.
                    SickBabyListBean sickBabyListBean = new Gson().fromJson(data, SickBabyListBean.class);
                    Log.e("--------","------xwc---"+data);
                    if (null==sickBabyListBean){
                        return;
                    }
                    if (sickBabyListBean.getCode()==Constant.SUCCESS_CODE){
                        mData.clear();
                        mData.addAll(sickBabyListBean.getData());
                        mSickBabyAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.toastShort(sickBabyListBean.getMsg());
                    }
                });
            }
            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(SickBabyListBean result) {

            }
        });
    }
}
