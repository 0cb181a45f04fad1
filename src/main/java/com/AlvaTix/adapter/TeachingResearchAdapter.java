/*
 * Lists teaching research activities: title, activity time as month-day and hour:minute, address,
 * organizer, a stage label, a learning method label, note takers and joiners. Status and method
 * arrive as integer codes and are switched into fixed labels. No Context is needed, because every
 * view is reached through CommonViewHolder and no images are loaded.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.TeachingResearchBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class TeachingResearchAdapter extends BaseAdapter {
	/**
	 * One formatter is shared by all rows. Its pattern MM-dd HH:mm leaves out the year.
	 */
	private SimpleDateFormat mSimpleDateFormat;
	private List<TeachingResearchBean.DataEntity> adapterList;

	public TeachingResearchAdapter(List<TeachingResearchBean.DataEntity> adapterList){
		this.adapterList = adapterList;
		mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	}

	@Override
	public int getCount() {
		return adapterList == null ? 0:adapterList.size();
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
		TeachingResearchBean.DataEntity dataEntity = adapterList.get(position);
		CommonViewHolder commonViewHolder = CommonViewHolder.createCVH(convertView, R.layout.item_teaching_research, parent);
		commonViewHolder.getTv(R.id.tv_item_teaching_research_title).setText(dataEntity.getTitle());
		// The activity time goes straight to format, which accepts a Date or a Number of epoch
		// milliseconds and throws IllegalArgumentException for any other type.
		commonViewHolder.getTv(R.id.tv_item_teaching_research_item1).setText(mSimpleDateFormat.format(dataEntity.getActivityTime()));
		commonViewHolder.getTv(R.id.tv_item_teaching_research_item2).setText(dataEntity.getAddress());
		commonViewHolder.getTv(R.id.tv_item_teaching_research_item3).setText(dataEntity.getOrganizerName());
		// Status 0 clears the label, and 1 to 3 set one of three stage labels. Other values set
		// nothing, leaving whatever text the view held.
		switch (dataEntity.getStatus()){
			case 0:commonViewHolder.getTv(R.id.tv_item_teaching_research_status).setText("");break;
			case 1: commonViewHolder.getTv(R.id.tv_item_teaching_research_status).setText("计划阶段");break;
			case 2: commonViewHolder.getTv(R.id.tv_item_teaching_research_status).setText("反思阶段");break;
			case 3: commonViewHolder.getTv(R.id.tv_item_teaching_research_status).setText("心得阶段");break;
		}
		// Methods 1 to 5 choose a label. Zero and out-of-range values match no case, so they leave
		// item4 unchanged.
		switch (dataEntity.getMethod()){
			case 1:commonViewHolder.getTv(R.id.tv_item_teaching_research_item4).setText("向名家学习");break;
			case 2:commonViewHolder.getTv(R.id.tv_item_teaching_research_item4).setText("向专家学习");break;
			case 3:commonViewHolder.getTv(R.id.tv_item_teaching_research_item4).setText("向同事学习");break;
			case 4:commonViewHolder.getTv(R.id.tv_item_teaching_research_item4).setText("大型活动研讨");break;
			case 5:commonViewHolder.getTv(R.id.tv_item_teaching_research_item4).setText("家长工作研讨，实际问题解决研讨");break;
		}
		commonViewHolder.getTv(R.id.tv_item_teaching_research_item5).setText(dataEntity.getNoteTakerNames());
		commonViewHolder.getTv(R.id.tv_item_teaching_research_item6).setText(dataEntity.getJoinerNames());

		return commonViewHolder.convertView;
	}
}
