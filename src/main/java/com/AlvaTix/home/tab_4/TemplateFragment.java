/*
 * Fragment that lists template child entries in a vertical RecyclerView through
 * TemplateRecyclerAdapter. The list comes from the constructor, or from the JSON saved under
 * "children" when the fragment is recreated. The "isJindu" flag comes from the arguments and is
 * passed on to the adapter.
 */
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The list arrives through the constructor rather than through arguments, and is kept in the
 * saved state for a fragment the system recreates. The annotation silences lint about that
 * constructor.
 */
@SuppressLint("ValidFragment")
public class TemplateFragment extends BaseFragment {

    private RecyclerView mRv_template;


    /**
     * Never null: the no-arg constructor sets an empty list, and a restore replaces it with the
     * parsed JSON.
     */
    private List<TemplateBean.DataBean.ChildrenBeanX> children;
    private boolean isJindu = false;

    public TemplateFragment() {
        // The constructor the system uses when it recreates the fragment; the real list then comes
        // from the saved state in onProcessor.
        this.children = new ArrayList<>();
    }

    @SuppressLint("ValidFragment")
    public TemplateFragment(List<TemplateBean.DataBean.ChildrenBeanX> children) {
        this.children = children;
    }

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {

        mRv_template = (RecyclerView) findView(rootView, R.id.rv_template);
        // A fragment the system recreates gets its list back from the saved state.
        if (savedInstanceState != null && savedInstanceState.getString("children") != null) {
            // The TypeToken keeps the generic element type, so Gson builds ChildrenBeanX objects
            // rather than plain maps.
            children = new Gson().fromJson(savedInstanceState.getString("children"),
                    new TypeToken<List<TemplateBean.DataBean.ChildrenBeanX>>() {}.getType());
        }

        try {
            // getArguments() is null when no arguments were set; the resulting exception is
            // swallowed and isJindu stays false.
            isJindu = getArguments().getBoolean("isJindu", false);
        } catch (Exception e) {

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter gets the list reference as it stands at this point, after any restore.
        TemplateRecyclerAdapter templateRecyclerAdapter = new TemplateRecyclerAdapter(mContext, children, R.layout.item_fragment_template, isJindu);
        mRv_template.setLayoutManager(linearLayoutManager);
        mRv_template.setAdapter(templateRecyclerAdapter);


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as JSON so onProcessor can rebuild the list when the system recreates the fragment
        // without calling the list constructor.
        outState.putString("children", new Gson().toJson(children));
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_template;
    }

}
