/*
 * Shows task records as recycler rows. Each row has the publisher, an urgency label, title and
 * content, the executor, the end time, an optional image grid, and a status label whose colours,
 * background and state icon depend on the record's status. For status 0 the status label opens a
 * confirmation dialog, and confirming passes the record id to the WorkInstantlyClick set through
 * setWorkInstantlyClick; what happens next is up to the host. Images come from a comma-separated
 * URL string and are shown in a three-column grid by CanteenInnerImgAdapter.
 */
package com.AlvaTix.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.adapter.BaseRecyclerAdapter;
import cn.dalvenor.adapter.BaseViewHolder;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.TaskPageListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WorkInstantlyAdapter extends BaseRecyclerAdapter<TaskPageListBean.DataEntity.PageEntity.RecordsEntity> {

    /**
     * One formatter for the whole adapter: two-digit month and day, then 24-hour hours and
     * minutes. It uses the device's default locale and time zone.
     */
    private SimpleDateFormat mSimpleDateFormat;
    private WorkInstantlyClick mWorkInstantlyClick;
    private Context context;

    public WorkInstantlyAdapter(Context context) {
        super(context);
        this.context = context;
        mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull TaskPageListBean.DataEntity.PageEntity.RecordsEntity data) {
        RelativeLayout relativeLayout = holder.getView(R.id.rl_work_instantly);
        TextView tv_work_instantly_name = holder.getView(R.id.tv_work_instantly_name);
        TextView tv_work_instantly_urgent = holder.getView(R.id.tv_work_instantly_urgent);
        TextView tv_work_instantly_content = holder.getView(R.id.tv_work_instantly_content);
        TextView tv_work_instantly_time = holder.getView(R.id.tv_work_instantly_time);
        TextView tv_work_instantly_status = holder.getView(R.id.tv_work_instantly_status);
        TextView tv_work_instantly_urgent1 = holder.getView(R.id.tv_work_instantly_urgent1);
        TextView tv_work_instantly_date = holder.getView(R.id.tv_work_instantly_date);

        tv_work_instantly_name.setText("发布者：" + data.getCreateName());
        ImageView iv_work_instantly_state = holder.getView(R.id.iv_work_instantly_state);
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);
        // Urgency values 0 to 3 set one of four labels: none, low, medium and high.
        switch (data.getUrgent()) {
            case 0:
                tv_work_instantly_urgent.setText("无");
                break;
            case 1:
                tv_work_instantly_urgent.setText("低");
                break;
            case 2:
                tv_work_instantly_urgent.setText("中");
                break;
            case 3:
                tv_work_instantly_urgent.setText("高");
                break;
        }

        //图片相关
        if (!TextUtils.isEmpty(data.getImgUrls())) {
            List<String> barr = new ArrayList<>();
            recyclerview.setVisibility(View.VISIBLE);
            // A new layout manager and a new image adapter are set on every bind that has images,
            // so the grid always shows this record's pictures.
            recyclerview.setLayoutManager(new GridLayoutManager(context,3));
            // A string with commas is split and empty parts are dropped, e.g. "a.jpg,,b.jpg,"
            // gives two URLs. A string without a comma is used whole as one URL.
            if(data.getImgUrls().contains(",")){
                String[] split = data.getImgUrls().split(",");
                for (int i = 0; i < split.length; i++) {
                    if(!TextUtils.isEmpty(split[i])){
                        barr.add(split[i]);
                    }
                }
            }else{
                barr.add(data.getImgUrls());
            }
            CanteenInnerImgAdapter adapter = new CanteenInnerImgAdapter(barr);
            recyclerview.setAdapter(adapter);
        } else {
            recyclerview.setVisibility(View.GONE);
        }

        // With a title, the title and content are shown on two lines separated by CRLF; without
        // one, only the content is shown.
        if (!TextUtils.isEmpty(data.getTitle())) {
            tv_work_instantly_content.setText(data.getTitle() + "\r\n" + data.getContent());
        } else {
            tv_work_instantly_content.setText(data.getContent());
        }


        TextView tv_people = holder.getView(R.id.tv_people);
        tv_people.setText("执行人：" + data.getUserName());
        tv_work_instantly_time.setText(mSimpleDateFormat.format(data.getEndDate()));

        // The listener is cleared before the status switch, so a recycled row that last showed a
        // status 0 record does not keep its confirm dialog when it now shows status 1 or 2.
        tv_work_instantly_status.setOnClickListener(null);
        // Each status sets the text colours, state icon, row background and status label together;
        // status 0 is the only one with a click action.
        switch (data.getStatus()) {
            case 0:
                tv_work_instantly_date.setTextColor(context.getResources().getColor(R.color.color_black_666));
                tv_work_instantly_name.setTextColor(context.getResources().getColor(R.color.color_black_333));
                tv_work_instantly_urgent1.setTextColor(context.getResources().getColor(R.color.color_black_333));
                tv_work_instantly_urgent.setTextColor(context.getResources().getColor(R.color.red));
                tv_work_instantly_content.setTextColor(context.getResources().getColor(R.color.color_black_666));
                tv_people.setTextColor(context.getResources().getColor(R.color.color_black_666));
                tv_work_instantly_time.setTextColor(context.getResources().getColor(R.color.color_black_666));
                tv_work_instantly_status.setTextColor(context.getResources().getColor(R.color.color_black_666));

                iv_work_instantly_state.setImageDrawable(context.getResources().getDrawable(R.drawable.sore_label_red));
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.shap_task_bg));
                tv_work_instantly_status.setText("未完成");
                tv_work_instantly_status.setTextColor(context.getResources().getColor(R.color.red));
                // The listener captures data, so the id passed on is that of the record bound when
                // this listener was set.
                tv_work_instantly_status.setOnClickListener(view -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WorkInstantlyAdapter.this.context);
                    builder.setTitle("提示");
                    builder.setMessage("确定工作已完成？");
                    //是否禁用系统返回键
                    builder.setCancelable(true);
                    // The positive button only dismisses the dialog. The negative button carries
                    // the confirm label and is the one that calls clickItem.
                    builder.setPositiveButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                    builder.setNegativeButton("确认", (dialogInterface, i) -> {
                        // With no callback set, confirming just closes the dialog.
                        if (null != mWorkInstantlyClick) {
                            mWorkInstantlyClick.clickItem(data.getId());
                        }
                    });
                    builder.create().show();


                });

                break;
            // Status 1 greys every text, uses the finished background and the plain label icon,
            // and gives the status label a bordered background.
            case 1:
                tv_work_instantly_date.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_name.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_urgent1.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_urgent.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_content.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_time.setTextColor(context.getResources().getColor(R.color.grey));
                tv_people.setTextColor(context.getResources().getColor(R.color.grey));
                iv_work_instantly_state.setImageDrawable(context.getResources().getDrawable(R.drawable.sore_label));
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.shap_task_finish_bg));
                tv_work_instantly_status.setText("已完成");
                tv_work_instantly_status.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_status.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                break;
            // Status 2 looks the same as status 1 apart from its label text.
            case 2:
                tv_work_instantly_date.setTextColor(context.getResources().getColor(R.color.grey));
                tv_people.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_name.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_urgent1.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_urgent.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_content.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_time.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_urgent.setTextColor(context.getResources().getColor(R.color.grey));
                iv_work_instantly_state.setImageDrawable(context.getResources().getDrawable(R.drawable.sore_label));
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.shap_task_finish_bg));
                tv_work_instantly_status.setText("已超时");
                tv_work_instantly_status.setTextColor(context.getResources().getColor(R.color.grey));
                tv_work_instantly_status.setBackground(context.getResources().getDrawable(R.drawable.sore_white_line_nine));
                break;
        }

    }

    /**
     * Can be set after rows are bound, because the dialog reads this field only when the user
     * confirms.
     */
    public void setWorkInstantlyClick(WorkInstantlyClick workInstantlyClick) {
        mWorkInstantlyClick = workInstantlyClick;
    }

    public interface WorkInstantlyClick {
        /**
         * id is the getId() value of the record whose dialog was confirmed.
         */
        void clickItem(int id);
    }

    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.work_instantly;
    }
}
