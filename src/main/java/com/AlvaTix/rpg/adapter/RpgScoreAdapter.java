/*
 * Lists score records from OpenReordBean, each row showing title, creator, user, formatted
 * creation time, score and type name. A flag on each record shows or hides an icon. One date
 * formatter is built in the constructor and reused for every row.
 */
package com.AlvaTix.rpg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.OpenReordBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class RpgScoreAdapter extends BaseAdapter {

    private List<OpenReordBean.DataEntity> data;
    /**
     * Formats times with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone.
     */
    private SimpleDateFormat mSimpleDateFormat;

    public RpgScoreAdapter( List<OpenReordBean.DataEntity> data) {
        this.data = data;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    }

    @Override
    public int getCount() {
        // Null data counts as zero rows.
        return data == null?0:data.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        OpenReordBean.DataEntity dataEntity = data.get(i);
        CommonViewHolder cvh = CommonViewHolder.createCVH(view,R.layout.item_rpg_score,viewGroup);
        cvh.getTv(R.id.tv_rpg_score_say_title).setText(dataEntity.getSaytitle());
        cvh.getTv(R.id.tv_rpg_score_createName).setText(dataEntity.getCreateName());
        cvh.getTv(R.id.tv_rpg_score_userName).setText(dataEntity.getUserName());
        // createTime is a string of epoch milliseconds: Long.valueOf parses it and
        // SimpleDateFormat.format accepts the Number as milliseconds; a null or non-numeric string
        // throws NumberFormatException.
        cvh.getTv(R.id.tv_rpg_score_time).setText(mSimpleDateFormat.format(Long.valueOf(dataEntity.getCreateTime())));
        cvh.getTv(R.id.tv_rpg_score_fen).setText(dataEntity.getFen()+"分");

        cvh.getTv(R.id.tv_rpg_score_typeName).setText(dataEntity.getTypeName());
        // A recall value of 1 shows the icon; any other value sets GONE so it takes no space. Both
        // branches set it, so a reused row view never keeps the last state.
        if(dataEntity.getRecall() == 1){
            cvh.getIv(R.id.iv_rpg_score_right).setVisibility(View.VISIBLE);
        }else{
            cvh.getIv(R.id.iv_rpg_score_right).setVisibility(View.GONE);

        }



        return cvh.convertView;
    }
}
