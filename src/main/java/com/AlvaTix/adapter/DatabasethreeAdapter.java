/*
 * Shows each database subcategory as a titled section with a vertical list of its documents below
 * it. bindData creates a new LinearLayoutManager and a new Database4Adapter for the section's
 * nested RecyclerView on every bind, then sets the section title. The last section's container is
 * stretched to fill its parent, and every other section wraps its content.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.DatabaseBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class DatabasethreeAdapter extends BaseRecyclerViewAdapter<DatabaseBean.DataBean.ChildrenBean> {

    /**
     * The same list handed to the base adapter, kept so bindData can find a section's position
     * with indexOf.
     */
    private List<DatabaseBean.DataBean.ChildrenBean> list;
    private SimpleDateFormat mSimpleDateFormat;

    /**
     * Context from the constructor; the nested layout manager uses it rather than the context
     * passed into bindData.
     */
    private Context mcontext;

    public DatabasethreeAdapter(Context context, List<DatabaseBean.DataBean.ChildrenBean> list, int layoutId) {
        super(context, list, layoutId);
        this.mcontext=context;
        this.list = list;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DatabaseBean.DataBean.ChildrenBean dataBean, Context context) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);

        recyclerView.setLayoutManager(linearLayoutManager);
        // A fresh inner adapter on each bind keeps the nested list showing this section's
        // documents after recycling.
        Database4Adapter adapter = new Database4Adapter(dataBean.getList());
        recyclerView.setAdapter(adapter);
        TextView  tvTitle = (TextView ) holder.getView(R.id.tv_title);

        LinearLayout llContainer = (LinearLayout) holder.getView(R.id.container);

        tvTitle.setText(dataBean.getSecondCategoryName());


        // Unlike DailyWorkTitle4RvAdapter there is no item-count test: with five sections, the
        // entry at index 4 always fills its parent, whatever its length.
        if (list.indexOf(dataBean)==list.size()-1){
                ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                llContainer.setLayoutParams(layoutParams);
        }else{
            // Reset to wrap explicitly because a recycled container may still hold MATCH_PARENT
            // from when it showed the last section.
            ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            llContainer.setLayoutParams(layoutParams);
        }
    }
}
