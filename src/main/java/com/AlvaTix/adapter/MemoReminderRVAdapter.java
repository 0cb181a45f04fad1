/*
 * Binds memo reminder records to rows. Each row shows the notify time as month-day hour:minute,
 * the content, and a circular thumbnail of the first image URL when there is one. Every bind also
 * posts the record as a sticky MemoMessageBean on the default EventBus. A later subscriber
 * therefore receives the most recently bound row, not a particular one.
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
import com.AlvaTix.bean.MemoMessageBean;
import com.AlvaTix.bean.response.MemoReminderBean;
import com.AlvaTix.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemoReminderRVAdapter extends BaseRecyclerViewAdapter<MemoReminderBean.DataBean.RecordsBean> {

    /**
     * These fields are overwritten on every bindData call, so they only ever point at the views of
     * the last row bound and keep no state for each row.
     */
    private TextView mTv_item_memo_reminder_time;
    private TextView mTv_item_memo_reminder_content;
    private ImageView mTv_item_memo_reminder_img_url;
    private final SimpleDateFormat mSimpleDateFormat;

    public MemoReminderRVAdapter(Context context, List<MemoReminderBean.DataBean.RecordsBean> list, int layoutId) {
        super(context, list, layoutId);
        mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    }

    @Override
    protected void bindData(BaseViewHolder holder, MemoReminderBean.DataBean.RecordsBean data, Context context) {
        mTv_item_memo_reminder_time = holder.getView(R.id.tv_item_memo_reminder_time);
        mTv_item_memo_reminder_content = holder.getView(R.id.tv_item_memo_reminder_content);
        mTv_item_memo_reminder_img_url = holder.getView(R.id.tv_item_memo_reminder_img_url);

        mTv_item_memo_reminder_time.setText(mSimpleDateFormat.format(data.getNodifyTime()));
        mTv_item_memo_reminder_content.setText(data.getContent());
        Log.d("11111111", "bindData: -------------url = "+ dealWithUrl(data.getImgUrls()));
        //图像
        if (data.getImgUrls() != null && !"".equals(data.getImgUrls())){
            mTv_item_memo_reminder_img_url.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleImage(dealWithUrl(data.getImgUrls()), context, mTv_item_memo_reminder_img_url);
        }else {
            mTv_item_memo_reminder_img_url.setVisibility(View.GONE);
        }

        sendData(data);
    }

    /**
     * Returns the text before the first comma: "a.jpg,b.jpg" gives "a.jpg", and a single URL comes
     * back unchanged. Null or empty input gives "".
     */
    private String dealWithUrl(String data) {
        if (data != null && !"".equals(data)) {
            String[] split = data.split(",");
            String urlData = split[0];
            return urlData;
        } else {
            return "";
        }

    }

    /**
     * Unlike the thumbnail, the event carries the whole comma-separated list, and a null list
     * becomes an empty string.
     */
    private void sendData(MemoReminderBean.DataBean.RecordsBean recordsBean) {
        MemoMessageBean memoMessageBean = new MemoMessageBean();
        memoMessageBean.setContent(recordsBean.getContent());
        memoMessageBean.setTime(mSimpleDateFormat.format(recordsBean.getNodifyTime()));
        if (recordsBean.getImgUrls() != null && !"".equals(recordsBean.getImgUrls())){
            String imgUrls = recordsBean.getImgUrls();
            memoMessageBean.setImageUrls(imgUrls);
        }else {
            memoMessageBean.setImageUrls("");
        }

        EventBus.getDefault().postSticky(memoMessageBean);
    }
}
