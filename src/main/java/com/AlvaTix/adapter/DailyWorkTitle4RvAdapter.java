/*
 * Shows each second-level category as a titled section holding a two-column grid of its work
 * items. convert creates a new GridLayoutManager and a new DailyWorkTitle4InnerRvAdapter for the
 * section's nested RecyclerView on every bind. The section container's size is also set on each
 * bind: the last section fills its parent when it has six or fewer items. Every other section, and
 * a last section with more than six, wraps its content.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.NormalWorkBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DailyWorkTitle4RvAdapter extends BaseQuickAdapter<NormalWorkBean.DataBean.ChildrensBean, BaseViewHolder> {

    /**
     * The same list handed to the base adapter, kept so convert can find a section's position with
     * indexOf.
     */
    private List<NormalWorkBean.DataBean.ChildrensBean> list;
    public DailyWorkTitle4RvAdapter(@Nullable List<NormalWorkBean.DataBean.ChildrensBean> data) {
        super(R.layout.item_daily_item4, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalWorkBean.DataBean.ChildrensBean  data) {
        helper.setText(R.id.tv_title,data.getCategoryName());
        RecyclerView recyclerView= helper.getView(R.id.recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);//2列，排列方式
        recyclerView.setLayoutManager(gridLayoutManager);
        LinearLayout llContainer = helper.getView(R.id.container);
        // Last-section test by position: with three sections only the entry found at index 2 (size
        // 3 minus 1) takes this branch; indexOf matches by equals and returns the first hit.
        if (list.indexOf(data)==list.size()-1){

            // Example: a last section with 4 items is stretched to MATCH_PARENT both ways, while
            // one with 7 items wraps.
            if(data.getWorkItemlist().size()<=6){
                ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                llContainer.setLayoutParams(layoutParams);
            }else{
                ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
                layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                llContainer.setLayoutParams(layoutParams);
            }
        }else{
            // Set explicitly here too, because a recycled container may still hold MATCH_PARENT
            // from when it showed the last section.
            ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            llContainer.setLayoutParams(layoutParams);
        }

        // A fresh inner adapter on each bind keeps the nested grid showing this section's items
        // after recycling.
        DailyWorkTitle4InnerRvAdapter adapter = new DailyWorkTitle4InnerRvAdapter(data.getWorkItemlist());
        recyclerView.setAdapter(adapter);
    }
}
