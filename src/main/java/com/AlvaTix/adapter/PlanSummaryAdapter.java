/*
 * Lists plan and summary records, with the author's avatar, name, kind tag, title and creation
 * date. The kind tag is "计划" (plan) when the type is 1, and "总结" (summary) for any other value.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.PlanSummaryBean;
import com.AlvaTix.utils.GlideUtils;
import com.AlvaTix.widget.CircleAllImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 计划总结
 */
public class PlanSummaryAdapter extends BaseQuickAdapter<PlanSummaryBean.DataBean.RecordsBean,BaseViewHolder> {

    private Context mContext;
    /**
     * Dates render as year.month.day, for example 2020.03.07.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private final DecimalFormat mDf = new DecimalFormat("0%");

    public PlanSummaryAdapter(Context context,int layoutResId, @Nullable List<PlanSummaryBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanSummaryBean.DataBean.RecordsBean item) {
        CircleAllImageView imageView =(CircleAllImageView) helper.getView(R.id.iv_item_plan_summary_music);
        TextView textView1 = (TextView)helper.getView(R.id.tv_item_plan_summary_title);
        TextView textView2 = (TextView)helper.getView(R.id.tv_item_plan_summary_content);
        TextView textView3 = (TextView)helper.getView(R.id.tv_item_plan_summary_date);

        // Concatenating with "" turns a null URL into the text "null" before it is passed to the
        // loader.
        GlideUtils.loadImage(item.getHeadUrl()+"",mContext,imageView);
        textView1.setText(item.getUserName()+"["+(item.getType()==1?"计划":"总结")+"]");
        textView2.setText(item.getTitle());
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds; any other type
        // throws IllegalArgumentException.
        textView3.setText(mSimpleDateFormat.format(item.getCreateTime())+"");
    }
}
