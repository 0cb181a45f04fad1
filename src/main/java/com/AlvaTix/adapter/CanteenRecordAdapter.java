/*
 * Lists canteen stock records, showing the creator's name and avatar, an in or out label, the
 * creation day, and a nested three-column grid of the record's photos. The comma-separated imgUrls
 * string is split into a list and handed to a new CanteenInnerImgAdapter, which sizes its
 * thumbnails by the length of that list.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.bean.CanteenInVentoryBean;
import com.AlvaTix.widget.CircleAllImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 食堂记录
 */

public class CanteenRecordAdapter extends BaseQuickAdapter<CanteenInVentoryBean.CanteenInVentoBean.RecordsBean, BaseViewHolder> {
    public CanteenRecordAdapter(@Nullable List<CanteenInVentoryBean.CanteenInVentoBean.RecordsBean> data) {
        super(R.layout.item_canteen_inventory, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, CanteenInVentoryBean.CanteenInVentoBean.RecordsBean item) {

        helper.setText(R.id.tv_name, item.getCreaterName());
        // Stock type 1 is labelled as an inbound record, and every other value is labelled
        // outbound.
        helper.setText(R.id.tv_in_or_out, item.getStockType() == 1 ? "入库记录" : "出库记录");
        Glide.with(mContext).load(item.getHeadUrl()).into((CircleAllImageView) helper.getView(R.id.cir_head));
        // createTime is read as epoch milliseconds and shown as year.month.day.
        helper.setText(R.id.tv_time, new SimpleDateFormat("yyyy.MM.dd").format(new Date(item.getCreateTime())));
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
        // A new layout manager and, below, a new adapter are set on every bind, so a recycled row
        // never shows the previous record's images.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        String imgUrls = item.getImgUrls();
        if (!TextUtils.isEmpty(imgUrls)) {
            recyclerView.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            // For example, "a.jpg,b.jpg" gives two entries, and a string with no comma becomes one
            // entry. split drops trailing empty pieces, so "a.jpg," also gives one.
            if (imgUrls.contains(",")) {
                String[] split = imgUrls.split(",");
                for (int j = 0; j < split.length; j++) {
                    list.add(split[j]);
                }
            } else {
                list.add(imgUrls);
            }
            recyclerView.setAdapter(new CanteenInnerImgAdapter(list));
        } else {
            // The grid is hidden for a null or empty string, so a reused row shows no grid.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
