package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.PublicClassDetails;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

/**
 * Lists the scored items of one visit in a ListView, each row showing the item name and its score.
 * Empty or null lists give zero rows.
 */
public class PublicClassDetailsAdapter extends BaseAdapter {
    private List<PublicClassDetails.DataEntity.VsitsListEntity.ScoreListEntity> adapterList;

    public PublicClassDetailsAdapter(List<PublicClassDetails.DataEntity.VsitsListEntity.ScoreListEntity> adapterList) {
        this.adapterList = adapterList;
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
        PublicClassDetails.DataEntity.VsitsListEntity.ScoreListEntity scoreListEntity = adapterList.get(position);

        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_public_details, parent);
        cvh.getTv(R.id.tv_item_public_details_title).setText(scoreListEntity.getItemName());
        // Appending "" makes the score text, avoiding TextView.setText(int), which would treat a
        // number as a string resource id.
        cvh.getTv(R.id.tv_item_public_details_score).setText(scoreListEntity.getScore()+"");
        return cvh.convertView;
    }
}
