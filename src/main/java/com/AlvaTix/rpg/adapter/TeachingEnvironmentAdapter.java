/*
 * Binds a classroom ranking list from TeachingRankingBean entries, each row showing its rank, an
 * avatar, the user name and a score. The context is held only for GlideUtils to load each head
 * image.
 */
package com.AlvaTix.rpg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.TeachingRankingBean;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

/**
 * 园本数据二级教室环境adapter
 */
public class TeachingEnvironmentAdapter extends BaseAdapter {

    private Context                     context;
    private List<TeachingRankingBean.DataEntity> adapterList;

    public TeachingEnvironmentAdapter( Context context, List<TeachingRankingBean.DataEntity> adapterList ) {
        this.context = context;
        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem( int i ) {
        return null;
    }

    @Override
    public long getItemId( int i ) {
        return 0;
    }

    @Override
    public View getView( int i, View view, ViewGroup viewGroup ) {
        TeachingRankingBean.DataEntity dataEntity = adapterList.get(i);
        CommonViewHolder cvh = CommonViewHolder.createCVH(view, R.layout.item_teaching_environment, viewGroup);
        // The empty-string concatenation turns the rank into text, so position 0 shows "1";
        // passing the int alone would call setText(int) and look it up as a string resource id.
        cvh.getTv(R.id.tv_item_teaching_number).setText(""+(i+1));
        GlideUtils.loadImage(dataEntity.getHeadUrl(),context,cvh.getIv(R.id.tv_item_teaching_head));
        cvh.getTv(R.id.tv_item_teaching_name).setText(dataEntity.getUserName());
        // The score gets a 分 suffix, so fen 85 shows "85分".
        cvh.getTv(R.id.tv_item_teaching_fraction).setText(dataEntity.getFen()+"分");
        return cvh.convertView;
    }

}
