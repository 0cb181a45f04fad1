/*
 * Binds the same record type as FamilyCommitteeAdapter for the resources list, using its own
 * title, date and attachment view ids. The attachment area shows only when a download URL exists,
 * and taps on it go to the adapter's item-child click listener.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.FamilyCommitteeRecallBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class FamilyCommitteeResourcesAdapter extends BaseQuickAdapter<FamilyCommitteeRecallBean.DataBean.RecordsBean, BaseViewHolder> {

    private final SimpleDateFormat mSimpleDateFormat;
    private final DecimalFormat mDf;

    public FamilyCommitteeResourcesAdapter(int layoutId, @Nullable List<FamilyCommitteeRecallBean.DataBean.RecordsBean> list) {
        super(layoutId, list);
        // Formats creation times to day precision with dots; one instance serves every row.
        mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        mDf = new DecimalFormat("0%");
    }

    @Override
    protected void convert(BaseViewHolder holder, FamilyCommitteeRecallBean.DataBean.RecordsBean item) {
        TextView titleShow = holder.getView(R.id.title_resource_show);
        TextView dateTV = holder.getView(R.id.date_resource_tv);

        titleShow.setText(item.getTitle());
        dateTV.setText(mSimpleDateFormat.format(item.getCreateTime()) + "");
        LinearLayout llFile = holder.getView(R.id.ll_resource_file);
        //如果下载地址为空，把附件布局隐藏
        if (item.getDownloadUrl() == null) {
            llFile.setVisibility(View.GONE);
        } else {
            llFile.setVisibility(View.VISIBLE);
        }
        // A hidden (GONE) attachment area receives no taps, so records without a URL cannot raise
        // the child click.
        holder.addOnClickListener(R.id.ll_resource_file);
    }

}
