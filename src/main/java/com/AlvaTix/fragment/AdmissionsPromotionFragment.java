/*
 * Shows the articles of one article type in a vertical list and opens a tapped article in one of
 * two screens. The type comes from the arguments Bundle under "ids". onProcessor sets up the list,
 * sends one POST to the article page endpoint and installs the tap handler. The response JSON is
 * parsed with Gson on the UI thread, and its records refill beanList, the list handed to the
 * adapter, before the adapter is notified. An article with a pageUrl opens
 * MusicAlbueDetailActivity; one without opens WebActivity with its content.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.AdmissionsPromotionAdapter;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.bean.BaseSafeFragmentBean;
import com.AlvaTix.home.tab_4.MusicAlbueDetailActivity;
import com.AlvaTix.home.tab_4.WebActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.WorkpolicyParam;
import com.AlvaTix.utils.jsonUtis;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AdmissionsPromotionFragment extends BaseFragment {
    private RecyclerView rv_admissionsPromotion;
    AdmissionsPromotionAdapter mAdapter;
    /**
     * Article type read from the arguments; 0 when the key is missing.
     */
    private int ids;

    /**
     * The same list object is handed to the adapter, so rows change only by clearing and refilling
     * it and then notifying, never by replacing the reference.
     */
    List<BaseSafeFragmentBean.DataBean.RecordsBean> beanList = new ArrayList<>();

    @Override
    public void onProcessor(View root, Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle; a
        // Bundle without "ids" gives 0.
        ids = getArguments().getInt("ids", 0);
        rv_admissionsPromotion = (RecyclerView) root.findViewById(R.id.rv_admissionsPromotion);


        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        rv_admissionsPromotion.setLayoutManager(ms);
        mAdapter = new AdmissionsPromotionAdapter(mContext, beanList, R.layout.item_admissionspromotion_recycler);
        rv_admissionsPromotion.setAdapter(mAdapter);
        bindList();
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int postion) {

                // postion indexes beanList directly, which relies on the adapter showing beanList
                // in the same order. A non-empty pageUrl takes priority over content: the URL is
                // sent as headUrl and the title as babyName, with an empty name.
                if (!TextUtils.isEmpty(beanList.get(postion).getPageUrl())) {
                    Intent intent = new Intent(getActivity(), MusicAlbueDetailActivity.class);
                    intent.putExtra("headUrl", beanList.get(postion).getPageUrl());
                    intent.putExtra("babyName", beanList.get(postion).getTitle());
                    intent.putExtra("name","");
                    startActivity(intent);
                } else {
                    // Without a pageUrl, the article's content and title go to WebActivity.
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("content", beanList.get(postion).getContent());
                    intent.putExtra("title",beanList.get(postion).getTitle());
                    startActivity(intent);
                }

            }
        });



    }


    private void bindList() {
        Log.e("-----------", "-----------ggggggggggggggg"+ids);
        //将参数封装到一个类中
        WorkpolicyParam.ConditionBean conditionBean = new WorkpolicyParam.ConditionBean();
        // Only the article type is set on the condition. The other two constructor arguments are
        // fixed as "1" and "100", and bindList is the only request this fragment makes.
        conditionBean.setArticleType(ids);
        WorkpolicyParam safefragmentParam = new WorkpolicyParam("1", "100", conditionBean);
        Log.e("-----------", "-----------safefragmentParam" + jsonUtis.beanToJson(safefragmentParam));

        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext()).post(Constant.URL.ARTICLE_GETPAGE,
                safefragmentParam, new HttpCallback<BaseSafeFragmentBean>() {


                    // Left empty; results are handled from the raw JSON in onSuccess.
                    @Override
                    public void onSuccessTrue(BaseSafeFragmentBean baseSafeFragmentBean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity act, String msg, String json) {
                        // Old rows are dropped as soon as any response arrives, so a failure code
                        // leaves the list empty. For example, with five articles shown and an
                        // error code returned, the list ends up with zero rows and a toast shows
                        // msg.
                        beanList.clear();
                        mContext.runOnUiThread(() -> {
                            BaseSafeFragmentBean baseSafeFragmentBean = new Gson().fromJson(json, BaseSafeFragmentBean.class);
                            Logger.json(json);

                            if (baseSafeFragmentBean.getCode() == Constant.SUCCESS_CODE) {
                                // On a success code, getData() and getRecords() must be non-null;
                                // an empty records list adds nothing.
                                if (baseSafeFragmentBean.getData().getRecords().size() != 0) {
                                    beanList.addAll(baseSafeFragmentBean.getData().getRecords());
                                }
                            } else {
                                ToastUtils.toastShort(baseSafeFragmentBean.getMsg());
                            }
                            // Notified on both outcomes so the view matches the cleared or
                            // refilled list.
                            mAdapter.notifyDataSetChanged();
                        });
                    }



                    // No loading indicator is shown by this fragment, so there is nothing to
                    // close.
                    @Override
                    public void dismiss() {

                    }
                });


    }


    @Override
    public int setContentView() {
        return R.layout.fragment_admissions_promotion;
    }


}
