/*
 * Binds rows of a ranking list built from ManagerRankingBean entries, where type 0 means the
 * elements are OpenFenEntity objects and any other value means OpenNumEntity objects. Each row
 * shows the rank and user name together in the first text view, then title, count and score. The
 * caller must keep list contents and type consistent, since getView casts every element by type
 * alone.
 */
package com.AlvaTix.rpg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.ManagerRankingBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

/**
 * 园本数据二级教师开园adapter
 */
public class ParkReportItem5Adapter extends BaseAdapter {

    private List<Object> adapterList;
    /**
     * 0 selects OpenFenEntity items; every other value selects OpenNumEntity items.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public ParkReportItem5Adapter(List<Object> adapterList, int type) {
        this.adapterList = adapterList;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Null data is treated as an empty list.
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommonViewHolder cvh = CommonViewHolder.createCVH(view, R.layout.item5_park_report, viewGroup);
        if (type == 0) {
            ManagerRankingBean.DataEntity.OpenFenEntity openFenEntity = (ManagerRankingBean.DataEntity.OpenFenEntity) adapterList.get(i);
            // Rank and user name share one view: position 2 with user name "A" shows "3.A".
            cvh.getTv(R.id.tv_item5_park_number).setText((i + 1) + "." + openFenEntity.getUserName());
            cvh.getTv(R.id.tv_item5_park_say_title).setText(openFenEntity.getSaytitle());
            // In this branch the count is shown in parentheses with no 次 suffix, unlike the other
            // branch.
            cvh.getTv(R.id.tv_item5_park_num).setText("(" + openFenEntity.getNum() + "）");
            cvh.getTv(R.id.tv_item5_park_fen).setText(openFenEntity.getFen() + "分");
        } else {
            ManagerRankingBean.DataEntity.OpenNumEntity openNumEntity = (ManagerRankingBean.DataEntity.OpenNumEntity) adapterList.get(i);
            cvh.getTv(R.id.tv_item5_park_number).setText((i + 1) + "." + openNumEntity.getUserName());
            cvh.getTv(R.id.tv_item5_park_say_title).setText(openNumEntity.getSaytitle());
            cvh.getTv(R.id.tv_item5_park_num).setText("(" + openNumEntity.getNum() + "次）");
            cvh.getTv(R.id.tv_item5_park_fen).setText(openNumEntity.getFen() + "分");
        }

        return cvh.convertView;
    }
}
