/*
 * Binds each work-log entry to a list row. It formats the entry's creation time into day, month
 * and hour:minute labels, sets the text content, and shows the first of the entry's
 * comma-separated image URLs with a count of all of them. Row creation, item counting and click
 * handling come from BaseRecyclerViewAdapter, which calls bindData once per bound position.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.response.WorkLogListBean;
import com.AlvaTix.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class WorkLogRVAdapter extends BaseRecyclerViewAdapter<WorkLogListBean.DataBean.ListBean> {

    /**
     * The unit characters after month, day, hour and minute are the separators bindData splits on,
     * so changing this pattern breaks that parsing; one formatter instance serves every row of
     * this adapter.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM月dd日HH时mm分");

    public WorkLogRVAdapter(Context context, List<WorkLogListBean.DataBean.ListBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, WorkLogListBean.DataBean.ListBean bean, Context context) {
        TextView day = (TextView) holder.getView(R.id.tv_item_work_log_day);
        TextView month = (TextView) holder.getView(R.id.tv_item_work_log_month);
        ImageView img = (ImageView) holder.getView(R.id.iv_item_work_log_img);
        TextView content = (TextView) holder.getView(R.id.iv_item_work_log_content);
        TextView num = (TextView) holder.getView(R.id.iv_item_work_log_img_number);
        TextView easy_time = (TextView) holder.getView(R.id.iv_item_work_log_time);
        // SimpleDateFormat.format treats a Number as epoch milliseconds and renders it in the
        // device's default time zone.
        String mDate = mSimpleDateFormat.format(Long.valueOf(bean.getCreateTime()));
        // 格式化后的时间为 mDate = 08月08日19时27分
        String[] split_month = mDate.split("月");
        // 0位置放的是月份
        String[] split_day = split_month[1].split("日");
        // 0位置放的是天
        String[] split_time = split_day[1].split("时");
        // Worked example for 08月08日19时27分: splitting on 月 gives [08, 08日19时27分], then on 日 gives
        // [08, 19时27分], then on 时 gives [19, 27分], then on 分 gives [27], so the row shows 08, 08月
        // and 19:27.
        String[] split_minute = split_time[1].split("分");
        day.setText(split_day[0]);
        month.setText(split_month[0] + "月");
        easy_time.setText(split_time[0] + ":" + split_minute[0]);
        content.setText(bean.getContent());
        // 数值和容错处理
        Log.d("111111111", "bindData:  -------------imageUrls = " + bean.getImgUrls());
        // With a null or empty URL string the image is hidden with INVISIBLE, which keeps its
        // space in the row so the layout does not shift, and the count reads zero.
        if (bean.getImgUrls() == null || "".equals(bean.getImgUrls())) {
            img.setVisibility(View.INVISIBLE);
            num.setText("共0张");
        } else {
            img.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(dealWithUrl(bean.getImgUrls()), context, img);
            // The count is the number of comma-separated pieces; String.split drops trailing empty
            // pieces, so "a.jpg,b.jpg," counts 2.
            num.setText("共" + bean.getImgUrls().split(",").length + "张");
        }
    }

    /**
     * Returns the first comma-separated URL, for example "a.jpg" from "a.jpg,b.jpg", or an empty
     * string for null or empty input.
     */
    private String dealWithUrl(String urls) {
        if (urls == null || "".equals(urls)) {
            return "";
        }
        String[] splitUrls = urls.split(",");
        return splitUrls[0];
    }
}
