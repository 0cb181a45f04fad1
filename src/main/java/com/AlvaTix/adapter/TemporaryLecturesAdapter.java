/*
 * Lists lecture visits, one row per entry, showing the visit time, class name, teacher name and
 * score. A single date format instance is created in the constructor and reused for every row's
 * time, and getItem and getItemId return null and 0.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.TemporaryLecturesBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class TemporaryLecturesAdapter extends BaseAdapter {

	private List<TemporaryLecturesBean.DataEntity> adapterList;
	private final SimpleDateFormat mSimpleDateFormat;

	public TemporaryLecturesAdapter(List<TemporaryLecturesBean.DataEntity> adapterList) {
		this.adapterList = adapterList;
		// The pattern gives month and day followed by 24-hour time, with no year.
		mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	}

	@Override
	public int getCount() {
		// A null list is treated as empty.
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
		TemporaryLecturesBean.DataEntity entity = adapterList.get(position);
		CommonViewHolder cv = CommonViewHolder.createCVH(convertView, R.layout.item_temporary_lectures, parent);
		// The shared formatter turns visitTime into the row's time text on each bind.
		cv.getTv(R.id.tv_temporary_lectures_time).setText(mSimpleDateFormat.format(entity.getVisitTime()));
		cv.getTv(R.id.tv_temporary_lectures_class).setText(entity.getVisitClassName());
		cv.getTv(R.id.tv_temporary_lectures_teacher).setText(entity.getTeacherName());
		cv.getTv(R.id.tv_temporary_lectures_total).setText(entity.getScore());
		return cv.convertView;
	}


}
