/*
 * Binds today's work items into a recycler list: each row shows the item's title and takes one of
 * two background drawables chosen by the item's status. The row layout comes from setLayoutRes.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalvenor.adapter.BaseRecyclerAdapter;
import cn.dalvenor.adapter.BaseViewHolder;

import com.AlvaTix.R;
import com.AlvaTix.bean.TodayWorkBean;

public class TodayWorkAdapter extends BaseRecyclerAdapter<TodayWorkBean.DataBean.WorksBean> {
    /**
     * Kept for resource lookups. The local TextView in onBindViewHolder has the same name, so
     * binding reaches this field through this.context.
     */
    private Context context;
    public TodayWorkAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull TodayWorkBean.DataBean.WorksBean data) {
        LinearLayout linearLayout = holder.getView(R.id.bg_lay);
        TextView context = holder.getView(R.id.context);
        // Status 0 gets the plain task background. Any other status gets the finished background,
        // not only one particular finished value.
        if(data.getStatus()==0){
            linearLayout.setBackground(this.context.getResources().getDrawable(R.drawable.shap_task_bg));
        }else{
            linearLayout.setBackground(this.context.getResources().getDrawable(R.drawable.shap_task_finish_bg));
        }
        context.setText(data.getTitle());
    }
    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.item_today_work;
    }
}
