/*
 * Shows the replies under a post in a ListView, one reply per row, as a single styled line of
 * text. A reply with no addressee reads creator, colon, content. A reply to someone reads creator,
 * 回复, replyer, colon, content. In both forms the names are coloured dark green with spans whose
 * offsets come from the name lengths.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.HomeLandBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class ItemHomeLandAdapter extends BaseAdapter {
    /**
     * A null list gives zero rows; the creator name of each reply must be non-null, since its
     * length is taken.
     */
    private List<HomeLandBean.DataBean.RecordsBean.RplysBean> rplys;
    private Context context;

    public ItemHomeLandAdapter(Context context,List<HomeLandBean.DataBean.RecordsBean.RplysBean> rplys) {
        this.context=context;
        this.rplys = rplys;
    }

    @Override
    public int getCount() {
        return rplys == null ? 0:rplys.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        HomeLandBean.DataBean.RecordsBean.RplysBean user = rplys.get(i);
        CommonViewHolder cvh = CommonViewHolder.createCVH(view, R.layout.item_homeland_rply, viewGroup);
        // The text is cleared first because the line is added with append, which would otherwise
        // add to the text left in a recycled view.
        cvh.getTv(R.id.tv_item_homeland_reply).setText("");
        // With no replyer, only the creator name is green. A 3-character creator colours offsets 0
        // to 3, and the full-width colon and content stay default.
        if (user.getReplyerName() == null) {
            int num = user.getCreateName().length();
            SpannableString s = new SpannableString(user.getCreateName() + "：" + user.getContent() );
            s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dark_green)), 0, num, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cvh.getTv(R.id.tv_item_homeland_reply).append(s);
        } else {
            int num = user.getCreateName().length();
            int replyernum = user.getReplyerName().length();
            // The second span starts at num + 2 to skip the two characters of 回复. A 3-character
            // creator and a 4-character replyer colour 0 to 3 and 5 to 9.
            SpannableString s = new SpannableString(user.getCreateName() + "回复" + user.getReplyerName() + "：" + user.getContent());
            s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dark_green)), 0, num, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第一个文字为深绿色
            s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dark_green)), num + 2, replyernum + num + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //第二个文字为深绿色
            cvh.getTv(R.id.tv_item_homeland_reply).append(s);

        }
        return cvh.convertView;
    }
}
