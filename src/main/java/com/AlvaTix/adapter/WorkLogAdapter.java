/*
 * Lists work logs grouped by year. Each row shows the year and a nested vertical RecyclerView of
 * that year's entries, driven by WorkLogRVAdapter. Tapping a nested entry opens
 * WorkLogDetailsActivity with the entry's id in the "id" extra. setData fills each row that
 * BaseListAdapter provides.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseListAdapter;
import com.AlvaTix.bean.response.WorkLogListBean;
import com.AlvaTix.home.tab_5.WorkLogDetailsActivity;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class WorkLogAdapter extends BaseListAdapter<WorkLogListBean.DataBean> {

    public WorkLogAdapter(Context context, List<WorkLogListBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setData(CommonViewHolder commonViewHolder, final WorkLogListBean.DataBean info, int i) {
        commonViewHolder.getTv(R.id.tv_item_work_log_year).setText(info.getYear());
        RecyclerView rv_item_work_log = (RecyclerView) commonViewHolder.getView(R.id.rv_item_work_log);
        // A new nested adapter and layout manager are set on each bind, so a recycled row shows
        // the current year's entries.
        WorkLogRVAdapter workLogRVAdapter = new WorkLogRVAdapter(context, info.getList(), R.layout.item_work_log_details);
        rv_item_work_log.setLayoutManager(new LinearLayoutManager(context));
        rv_item_work_log.setAdapter(workLogRVAdapter);
        // The click position indexes info.getList(), the same list given to the nested adapter, so
        // it picks the entry that was tapped.
        workLogRVAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(context, WorkLogDetailsActivity.class);
            intent.putExtra("id",info.getList().get(position).getId());
            context.startActivity(intent);
        });
    }
}
