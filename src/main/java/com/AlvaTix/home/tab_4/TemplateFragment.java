package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;

import com.AlvaTix.R;
import com.AlvaTix.adapter.TemplateRecyclerAdapter;
import com.AlvaTix.bean.response.TemplateBean;

import java.util.List;

/**
 * The list arrives through the constructor rather than through arguments. The annotation silences
 * lint about that constructor.
 */
@SuppressLint("ValidFragment")
public class TemplateFragment extends BaseFragment {

    private RecyclerView mRv_template;


    private List<TemplateBean.DataBean.ChildrenBeanX> children;
    private boolean isJindu = false;

    @SuppressLint("ValidFragment")
    public TemplateFragment(List<TemplateBean.DataBean.ChildrenBeanX> children) {
        this.children = children;
    }

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {

        mRv_template = (RecyclerView) findView(rootView, R.id.rv_template);

        // getArguments() returns null when no bundle was set. The catch then leaves isJindu false.
        try {
            isJindu = getArguments().getBoolean("isJindu", false);
        } catch (Exception e) {

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // isJindu is forwarded to the adapter, which decides per-item behaviour from it.
        TemplateRecyclerAdapter templateRecyclerAdapter = new TemplateRecyclerAdapter(mContext, children, R.layout.item_fragment_template, isJindu);
        mRv_template.setLayoutManager(linearLayoutManager);
        mRv_template.setAdapter(templateRecyclerAdapter);


    }

    @Override
    public int setContentView() {
        return R.layout.fragment_template;
    }

}
