/*
 * Lists teachers' activity summaries: avatar, name, class and job, and one line counting plans,
 * reflections and experience notes. The row count follows the held list, and a null list gives
 * none.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.TeacherActivities;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class TeacherActivitiesAdapter extends BaseAdapter {

	private List<TeacherActivities.DataEntity> data;
	private Context context;

	public TeacherActivitiesAdapter(Context context, List<TeacherActivities.DataEntity> data) {
		this.data = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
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
		TeacherActivities.DataEntity tea = data.get(i);
		CommonViewHolder commonVH = CommonViewHolder.createCVH(view, R.layout.item_teacher_activities, viewGroup);
		GlideUtils.loadImage(tea.getHeadUrl(), context, commonVH.getIv(R.id.iv_item_teacher_activities_head));
		commonVH.getTv(R.id.tv_item_teacher_activities_name).setText(tea.getUserName());

		//防空指针
		if (tea.getScName() == null) {
			// A null class name shows the job alone, so the text never begins with "null".
			// Otherwise class and job are joined by a space.
			commonVH.getTv(R.id.tv_item_teacher_activities_item2).setText(tea.getJobName());
		} else {
			commonVH.getTv(R.id.tv_item_teacher_activities_item2).setText(tea.getScName() + " " + tea.getJobName());
		}
		// Counts of 2, 1 and 0 produce 计划2次 反思1次 心得0次.
		commonVH.getTv(R.id.tv_item_teacher_activities_item3).setText("计划" + tea.getPlanCount() + "次 反思" + tea.getNotCount() + "次 心得" + tea.getExperCount() + "次");

		return commonVH.convertView;
	}
}
