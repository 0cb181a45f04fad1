/*
 * Fills a list of preparation score rows. Each row shows the item name, a score description and a
 * strip of score icons inflated from common_score_start. getItem and getItemId return null and 0,
 * so rows are identified only by position.
 */
package com.AlvaTix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.TemporaryDetails;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class TemporaryDetailsAdapter extends BaseAdapter {
	private List<TemporaryDetails.DataEntity.PrepareListEntity> prepareList;

	public TemporaryDetailsAdapter(List<TemporaryDetails.DataEntity.PrepareListEntity> prepareList) {
		this.prepareList = prepareList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing here.
		return prepareList == null ? 0 : prepareList.size();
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
		TemporaryDetails.DataEntity.PrepareListEntity entity = prepareList.get(position);
		CommonViewHolder cv = CommonViewHolder.createCVH(convertView, R.layout.item_common_score, parent);
		TextView tv_item_common_score_item = cv.getTv(R.id.tv_item_common_score_item);
		TextView tv_item_common_score = cv.getTv(R.id.tv_item_common_score);
		LinearLayout ll_item_common_score = (LinearLayout) cv.getView(R.id.ll_item_common_score);
		tv_item_common_score_item.setText(entity.getItemName());
		tv_item_common_score.setText(entity.getScoreDesc());
		// The icon strip is emptied before it is refilled, so icons from an earlier bind of the
		// same row view do not pile up.
		ll_item_common_score.removeAllViews();
		// A score of 0 still shows one icon. A score of n above 0 shows n icons, so 4 gives four.
		// A negative score leaves the strip empty.
		if (entity.getScore() == 0) {
			// Inflated against parent to get layout parameters but not attached, because
			// attachToRoot is false; addView then attaches it to the strip.
			RelativeLayout noScore = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.common_score_start, parent, false);
			ll_item_common_score.addView(noScore);
		} else {
			for (int i = 0; i < entity.getScore(); i++) {
				RelativeLayout noScore = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.common_score_start, parent, false);
				ll_item_common_score.addView(noScore);
			}
		}
		return cv.convertView;
	}

}
