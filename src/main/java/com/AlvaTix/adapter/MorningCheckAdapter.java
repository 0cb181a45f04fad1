/*
 * ListView adapter for morning check results. Each row shows the child's avatar loaded through
 * GlideUtils, the child's name, the age with 岁 (years) after it, and the recorded abnormality
 * text. Rows are built by CommonViewHolder.createCVH from the convertView that ListView passes
 * back.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.MorningCheckList;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class MorningCheckAdapter extends BaseAdapter {

    private Context context;
    private List<MorningCheckList.DataEntity> adapterList;

    public MorningCheckAdapter(Context context, List<MorningCheckList.DataEntity> adapterList) {
        this.context = context;
        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows zero rows instead of failing.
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
        MorningCheckList.DataEntity data = this.adapterList.get(position);
        CommonViewHolder holder = CommonViewHolder.createCVH(convertView, R.layout.item_morning_check, parent);
        GlideUtils.loadImage(data.getAvatar(), context, holder.getIv(R.id.iv_item_morning_check));
        holder.getTv(R.id.tv_item_morning_check_name).setText(data.getBabyName());
        // The age is printed as a number followed by 岁, so an age of 4 reads 4岁.
        holder.getTv(R.id.tv_item_morning_check_age).setText(data.getAge() + "岁");
        holder.getTv(R.id.tv_item_morning_check_content).setText(data.getAbnormal());
        return holder.convertView;
    }
}
