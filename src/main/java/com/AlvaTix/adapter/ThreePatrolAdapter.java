/*
 * Shows patrol records, one row per entry. Each row has a title built from the address, a
 * completion status, the location and item, the creation date, a comma-joined list of assignee
 * names, a score with a 分 suffix, a grid of media from videoUrls, and the requirement text. When
 * URLs are present, each bind builds a new SafeCheckImgAdapter; otherwise the grid is hidden.
 */
package com.AlvaTix.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.response.ThreePatrolResponse;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ThreePatrolAdapter extends BaseAdapter {

    private List<ThreePatrolResponse.DataEntity> adapterList;

    private final SimpleDateFormat mSimpleDateFormat;

    public ThreePatrolAdapter(List<ThreePatrolResponse.DataEntity> adapterList) {
        this.adapterList = adapterList;


        // The year-month-day pattern is created once and reused by every row.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getCount() {
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThreePatrolResponse.DataEntity entity = adapterList.get(position);
        CommonViewHolder cv = CommonViewHolder.createCVH(convertView, R.layout.item_three_patrol, parent);

        cv.getTv(R.id.tv_item_three_patrol_title).setText("巡视-" + entity.getAddress());
        // A status of 0 shows 未完成 and 1 shows 已完成; any other value leaves the text as it was.
        switch (entity.getStatus()) {

            case 0:
                cv.getTv(R.id.tv_item_three_patrol_item1).setText("未完成");
                break;
            case 1:
                cv.getTv(R.id.tv_item_three_patrol_item1).setText("已完成");
                break;
        }

        cv.getTv(R.id.tv_item_three_patrol_item2).setText(entity.getAddress() + "-" + entity.getItemName());
        cv.getTv(R.id.tv_item_three_patrol_item3).setText(mSimpleDateFormat.format(entity.getCreateTime()));
        List<String> assignNames = entity.getAssignNames();
        // Each name is followed by a comma, and the last comma is then removed, so [a, b] becomes
        // "a,b," and then "a,b". An empty list gives an empty string, and the length check keeps
        // deleteCharAt from being called with -1.
        StringBuffer stringBuffer = new StringBuffer();
        for (String str : assignNames) {
            stringBuffer.append(str + ",");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        cv.getTv(R.id.tv_item_three_patrol_item4).setText(stringBuffer.toString());
        cv.getTv(R.id.tv_item_three_patrol_item5).setText(entity.getScore() + "分");//分值


        //图片
        RecyclerView recyclerView = (RecyclerView) cv.getView(R.id.recyclerview);

        String videoUrls = entity.getVideoUrls();

        ArrayList<String> list = new ArrayList<>();

        // Non-empty URL strings are split on commas and blank pieces are skipped, so "x,,y" yields
        // two cells. An empty string hides the grid.
        if (!TextUtils.isEmpty(videoUrls)) {
            recyclerView.setVisibility(View.VISIBLE);
            String[] arrays = videoUrls.split(",");
            for (int j = 0; j < arrays.length; j++) {
                if (!TextUtils.isEmpty(arrays[j])) {
                    list.add(arrays[j]);
                }
            }

            // The grid uses the application context and three columns.
            recyclerView.setLayoutManager(new GridLayoutManager(EduApplication.getContext(), 3));
            SafeCheckImgAdapter imgAdapter = new SafeCheckImgAdapter(list);
            recyclerView.setAdapter(imgAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }


        cv.getTv(R.id.tv_item_three_patrol_item7).setText(entity.getRequirement());

        return cv.convertView;
    }
}
