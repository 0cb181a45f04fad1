/*
 * Lists the articles for one safety item and opens a tapped article in WebActivity. The item id is
 * a string given to the constructor, kept across recreation under the instance-state key "ids",
 * and parsed to an int when the request is built. onProcessor sends one POST for article type 7,
 * then sets up the list and the tap handler. The response is parsed with Gson on the UI thread,
 * where beanList, the list given to the adapter, is cleared and refilled before the adapter is
 * notified.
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
import com.AlvaTix.adapter.BaseSafeAdapter;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.bean.BaseSafeFragmentBean;
import com.AlvaTix.home.tab_4.WebActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.SafefragmentParam;
import com.AlvaTix.utils.jsonUtis;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
*@Description:   幼教百科的templateFragment
 */
@SuppressLint("ValidFragment")
public class BaseSafeFragment extends BaseFragment {
    private RecyclerView mRv_template;
    BaseSafeAdapter mBaseSafeAdapter;

    /**
     * Shared with the adapter and only cleared and refilled, never reassigned, so the adapter
     * keeps the same object.
     */
    List<BaseSafeFragmentBean.DataBean.RecordsBean> beanList = new ArrayList<>();


    /**
     * Safety item id as text; it must hold a decimal integer because bindList parses it.
     */
    private String ids;

    /**
     * Sets the id before attachment; it is not put in the arguments Bundle, so only
     * onSaveInstanceState preserves it.
     */
    public BaseSafeFragment(String ids) {
        this.ids = ids;
    }

    /**
     * Used when the system recreates the fragment: ids comes back from the saved state.
     */
    public BaseSafeFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ids", ids);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore, the saved id replaces the null left by the no-argument constructor.
        if (savedInstanceState != null) {
            ids = savedInstanceState.getString("ids");
        }
    }

    @Override
    public void onProcessor(View root, Bundle savedInstanceState) {
        mRv_template = (RecyclerView) findView(root, R.id.rv_template);
        bindList();

        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        mRv_template.setLayoutManager(ms);
        mBaseSafeAdapter = new BaseSafeAdapter(mContext, beanList, R.layout.item_basesafe_information);
        mRv_template.setAdapter(mBaseSafeAdapter);


        mBaseSafeAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int postion) {


                Intent intent = new Intent(getActivity(), WebActivity.class);
                // Rows with null content are ignored on tap, and the Intent built above is simply
                // discarded.
                if (beanList.get(postion).getContent() != null) {
                    intent.putExtra("content", beanList.get(postion).getContent());
                    intent.putExtra("title", beanList.get(postion).getTitle());
                    startActivity(intent);
                }
            }
        });

    }



    /**
     * Description  幼教百科
     */

    private void bindList() {

        Log.e("-----------", "---------------ids" + ids);
        //将参数封装到一个类中,文章类型 7
        SafefragmentParam.ConditionBean conditionBean = new SafefragmentParam.ConditionBean();
        conditionBean.setArticleType(7);
        // Integer.valueOf throws NumberFormatException if ids is null or not numeric; for example
        // "12" becomes safeItemId 12.
        conditionBean.setSafeItemId(Integer.valueOf(ids));


        // Fixed "1" and "100" arguments; bindList runs once per view creation, so no further
        // request follows.
        SafefragmentParam safefragmentParam = new SafefragmentParam("1", "100", conditionBean);
        Log.e("---------", "---------" + jsonUtis.beanToJson(safefragmentParam));
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext()).post(Constant.URL.ARTICLE_GETPAGE,
                safefragmentParam, new HttpCallback<BaseSafeFragmentBean>() {



                    // Left empty; the raw JSON in onSuccess is used instead.
                    @Override
                    public void onSuccessTrue(BaseSafeFragmentBean baseSafeFragmentBean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity act, String msg, String json) {
                        mContext.runOnUiThread(() -> {
                            // The clear happens inside the UI-thread block, so old rows stay until
                            // the response is handled, and a failure code then leaves the list
                            // empty.
                            beanList.clear();
                            BaseSafeFragmentBean baseSafeFragmentBean = new Gson().fromJson(json, BaseSafeFragmentBean.class);
                            Logger.json(json);

                            if (baseSafeFragmentBean.getCode() == Constant.SUCCESS_CODE) {
                                // getData() and getRecords() must be non-null on a success code;
                                // an empty list adds nothing.
                                if (baseSafeFragmentBean.getData().getRecords().size() != 0) {
                                    beanList.addAll(baseSafeFragmentBean.getData().getRecords());
                                }
                            } else {
                                ToastUtils.toastShort(baseSafeFragmentBean.getMsg());
                            }
                            // Notified on every outcome so the view follows beanList.
                            mBaseSafeAdapter.notifyDataSetChanged();
                        });
                    }


                    // No loading indicator is shown here, so nothing needs closing.
                    @Override
                    public void dismiss() {

                    }
                });


    }


    @SuppressLint("ValidFragment")
    @Override
    public int setContentView() {

        return R.layout.fragment_template;

    }
}
