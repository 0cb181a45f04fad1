/*
 * Lists children with special circumstances, one row per entry: avatar, name, class, sex, age with
 * a year suffix, and the special-case text. The row count follows the held list, and a null list
 * gives zero rows.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.BabyListBean;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class SpecialYoungChildAdapter extends BaseAdapter {
	private Context context;
	private List<BabyListBean.DataEntity> data;

	public SpecialYoungChildAdapter(Context context, List<BabyListBean.DataEntity>data){
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data==null?0:data.size();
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
		BabyListBean.DataEntity item = data.get(position);
		CommonViewHolder commonViewHolder = CommonViewHolder.createCVH(convertView,R.layout.item_special_young_child,parent);
		GlideUtils.loadImage(item.getAvatar(),context,commonViewHolder.getIv(R.id.iv_item_special_young_head));
		commonViewHolder.getTv(R.id.tv_item_special_young_name).setText(item.getBabyName());
		commonViewHolder.getTv(R.id.tv_item_special_young_class).setText(item.getScName());
		// Only sex code 1 shows male. Every other code, including 0, is shown as female.
		if(item.getSex()== 1){
			commonViewHolder.getTv(R.id.tv_item_special_young_sex).setText("男");
		}else{
			commonViewHolder.getTv(R.id.tv_item_special_young_sex).setText("女");
		}
		// The age is joined to the year suffix, so an age of 4 displays as 4岁.
		commonViewHolder.getTv(R.id.tv_item_special_young_age).setText(item.getAge()+"岁");
		commonViewHolder.getTv(R.id.tv_item_special_young_special).setText(item.getExceptionalCase());
		return commonViewHolder.convertView;
	}
}
