/*
 * Binds each station of a MapBean route to one item_map_recyclerview row, and BaseQuickAdapter
 * calls convert for every row it shows. A row shows an arrival marker, optional left and right car
 * images, an ordinal label and the station name.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.MapBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapAdapter extends BaseQuickAdapter<MapBean.DataBean.StationsBean, BaseViewHolder> {

    public MapAdapter(List<MapBean.DataBean.StationsBean> data) {
        super(R.layout.item_map_recyclerview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapBean.DataBean.StationsBean item) {

        ImageView iv_bus_arrival = helper.getView(R.id.iv_bus_arrival);
        View iv_car_left = helper.getView(R.id.iv_car_left);
        View iv_car_right = helper.getView(R.id.iv_car_right);

        // Each flag sets both VISIBLE and GONE because rows are reused for other stations, so a
        // marker from an earlier binding must be hidden again.
        if (item.isTop()){      //是否显示车到站标志
            iv_bus_arrival.setVisibility(View.VISIBLE);
        }else {
            iv_bus_arrival.setVisibility(View.GONE);
        }

        // The label counts from one using the row's adapter position, not a station field:
        // position 0 reads 第1站 and position 4 reads 第5站.
        helper.setText(R.id.tv_num,"第"+(helper.getAdapterPosition() + 1)+"站");

        if (item.isHasLeft()){      //是否显示左侧车
            iv_car_left.setVisibility(View.VISIBLE);
        }else {
            iv_car_left.setVisibility(View.GONE);
        }

        if (item.isHasRight()){      //是否显示右侧车
            iv_car_right.setVisibility(View.VISIBLE);
        }else {
            iv_car_right.setVisibility(View.GONE);
        }

        TextView tv_stationname = helper.getView(R.id.tv_stationname);
        tv_stationname.setText(""+item.getStationName());
    }
}
