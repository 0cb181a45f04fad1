/*
 * Lists family committee records with title and creation date, showing an attachment area only for
 * records that carry a download URL. Taps on that area reach the item-child click listener the
 * owner registers on the adapter.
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

public class FamilyCommitteeAdapter extends BaseQuickAdapter<FamilyCommitteeRecallBean.DataBean.RecordsBean, BaseViewHolder> {


    private final SimpleDateFormat mSimpleDateFormat;
    private final DecimalFormat mDf;

    public FamilyCommitteeAdapter(int layoutId, @Nullable List<FamilyCommitteeRecallBean.DataBean.RecordsBean> list) {
        super(layoutId, list);
        // Dots separate year, month and day; one formatter serves every row.
        mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        mDf = new DecimalFormat("0%");
    }

    @Override
    protected void convert(BaseViewHolder holder, FamilyCommitteeRecallBean.DataBean.RecordsBean item) {
        TextView titleShow = holder.getView(R.id.title_show);
        TextView dateTV = holder.getView(R.id.date_tv);

        titleShow.setText(item.getTitle());
        // format(Object) needs a Date or a Number of epoch milliseconds from getCreateTime.
        dateTV.setText(mSimpleDateFormat.format(item.getCreateTime()) + "");
        LinearLayout llFile = holder.getView(R.id.ll_file);
        //如果下载地址为空，把附件布局隐藏
        if (item.getDownloadUrl() == null) {
            llFile.setVisibility(View.GONE);
        } else {
            llFile.setVisibility(View.VISIBLE);
        }

        // Registered on every bind even when the area is hidden; a GONE view takes no taps, so
        // only records with a URL can raise it.
        holder.addOnClickListener(R.id.ll_file);
    }
}
