/*
 * Shows a list of UserRankingBean entries as rows with an avatar image, the user name and a score
 * line. The context is kept only to hand to GlideUtils when loading each avatar from its head URL.
 */
package com.AlvaTix.rpg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.UserRankingBean;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class ParkReportItem6Adapter extends BaseAdapter {

    private List<UserRankingBean.DataEntity> adapterList;
    /**
     * Passed to GlideUtils for image loading in every getView call.
     */
    private Context          context;

    public ParkReportItem6Adapter(Context context, List<UserRankingBean.DataEntity> adapterList) {
        this.context = context;
        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView never reads from it.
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
        UserRankingBean.DataEntity dataEntity = adapterList.get(i);
        CommonViewHolder cvh = CommonViewHolder.createCVH(view,R.layout.item6_park_report,viewGroup);
        GlideUtils.loadImage(dataEntity.getHeadUrl(),context,cvh.getIv(R.id.iv_item6_park_head));
        cvh.getTv(R.id.tv_item6_park_name).setText(dataEntity.getUserName());
        // The score gets a 得分： prefix and a 分 suffix, so fen 90 shows "得分：90分".
        cvh.getTv(R.id.tv_item6_park_score).setText("得分："+dataEntity.getFen()   +"分");

        return cvh.convertView;
    }
}
