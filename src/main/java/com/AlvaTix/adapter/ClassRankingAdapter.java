/*
 * Shows a ranked list of classes, one row per entry, with a rank number, a name with head count,
 * and a score. The rank comes from the row position, so the order of the list passed in is the
 * ranking shown.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.ClassRankingBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class ClassRankingAdapter extends BaseAdapter {
    private List<ClassRankingBean.DataBean> adapterList;

    public ClassRankingAdapter(List<ClassRankingBean.DataBean> adapterList) {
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
        ClassRankingBean.DataBean dataBean = adapterList.get(position);
        CommonViewHolder commonViewHolder = CommonViewHolder.createCVH(convertView, R.layout.item_class_ranking, parent);
        // Rank is position plus one, so the first row shows 1.
        commonViewHolder.getTv(R.id.tv_item_class_number).setText(position + 1 + "");
        // For a count of 30 this reads Name(30人); the next line shows getAge() followed by 分 as
        // the score.
        commonViewHolder.getTv(R.id.tv_item_class_name).setText(dataBean.getSName() + "(" + dataBean.getCount() + "人)");
        commonViewHolder.getTv(R.id.tv_item_class_fraction).setText(dataBean.getAge() + "分");
        return commonViewHolder.convertView;
    }
}
