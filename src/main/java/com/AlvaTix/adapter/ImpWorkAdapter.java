/*
 * Binds important-work entries to item_import_work rows through the cn.dalvenor
 * BaseRecyclerAdapter, which supplies views by id via BaseViewHolder once setLayoutRes gives the
 * layout. Each row shows publisher, title, deadline, participant and work counts, a progress bar
 * and a percentage. Entries whose finished count equals the total get a different label icon and a
 * grey deadline, the rest a red label and red deadline.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dalvenor.adapter.BaseRecyclerAdapter;
import cn.dalvenor.adapter.BaseViewHolder;

import com.AlvaTix.R;
import com.AlvaTix.bean.ImpWorkBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * 功能 重要工作adapter
 */
public class ImpWorkAdapter extends BaseRecyclerAdapter<ImpWorkBean.DataBean.ListBean> {

    private final DecimalFormat mDf;
    private Context context;
    private final SimpleDateFormat mSimpleDateFormat;
    public ImpWorkAdapter(Context context) {
        super(context);
        this.context = context;
        // Deadlines show as year.month.day and minutes, e.g. 2021.03.07 18:00.
        mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // The "0%" pattern multiplies by 100 and rounds to a whole percent, e.g. 2/3 shows as
        // "67%".
        mDf = new DecimalFormat("0%");
    }

    /**
     * The progress bar uses the total as max and the finished count as progress; the percentage is
     * finished/total as a float, forced to 0 when the total is 0 to avoid dividing by zero, e.g. 3
     * of 4 gives "75%".
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull ImpWorkBean.DataBean.ListBean listBean) {
        ((TextView)holder.getView(R.id.tv_imp_work_name)).setText("发布者："+listBean.getCreaterName());
        ((TextView)holder.getView(R.id.tv_imp_work_content)).setText(listBean.getTitle());
        ((TextView)holder.getView(R.id.tv_imp_work_time)).setText("截止时间："+ mSimpleDateFormat.format(Long.valueOf(listBean.getCutTime())));
        ((TextView)holder.getView(R.id.tv_imp_work_people_number)).setText("参与人"+listBean.getUserCount()+"人");
        ((TextView)holder.getView(R.id.tv_imp_work_work_number)).setText("工作"+listBean.getTotalWorkCount()+"项");
        ((TextView)holder.getView(R.id.tv_imp_work_finish_number)).setText("已完成"+listBean.getFinishWorkCount()+"项");
        ((ProgressBar)holder.getView(R.id.pb_imp_work)).setMax(listBean.getTotalWorkCount());
        ((ProgressBar)holder.getView(R.id.pb_imp_work)).setProgress(listBean.getFinishWorkCount());
        ((TextView)holder.getView(R.id.tv_import_work_progressBar)).setText(mDf.format(listBean.getTotalWorkCount() == 0 ? 0f : listBean.getFinishWorkCount()/(float)listBean.getTotalWorkCount()));
        // Equal counts mark the entry done, which includes 0 of 0, so an entry with no work items
        // is shown as finished.
        if (listBean.getTotalWorkCount() == listBean.getFinishWorkCount()) {
            ((ImageView)holder.getView(R.id.icon)).setImageDrawable(context.getResources().getDrawable(R.drawable.sore_label));
            ((TextView)holder.getView(R.id.tv_imp_work_time)).setTextColor(context.getResources().getColor(R.color.color_999));
        }else{
            ((ImageView)holder.getView(R.id.icon)).setImageDrawable(context.getResources().getDrawable(R.drawable.sore_label_red));
            ((TextView)holder.getView(R.id.tv_imp_work_time)).setTextColor(context.getResources().getColor(R.color.light_red));
        }

    }
    @Override
    protected int setLayoutRes(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.item_import_work;
    }
}
