/*
 * Drives a RecyclerView of statistics menu entries, each an icon loaded from a URL above a menu
 * name. Every row is inflated from one layout into a RecyclerHolder, which looks up its three
 * views once so that binding only sets data. A tap on a row's container is passed by position to a
 * listener that the owner registers through the setter. If no listener is set, the tap does
 * nothing.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.StatisticsMenusBean;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class StatisticalMeunsRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<StatisticsMenusBean.DataEntity> data;
	private Context context;
	private StatisticalMenusAdapterClickListener mStatisticalMenusAdapterClickListener;

	public StatisticalMeunsRecycleAdapter(Context context, List<StatisticsMenusBean.DataEntity>data){
		this.data = data;
		this.context = context;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Passing attachToRoot false lets the RecyclerView attach the row itself while the
		// parent's layout params still apply.
		View inflate = LayoutInflater.from(context).inflate(R.layout.item_statistica_meuns, parent, false);
		return new RecyclerHolder(inflate);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		StatisticsMenusBean.DataEntity dataEntity = data.get(position);
		RecyclerHolder recyclerHolder = (RecyclerHolder)holder;
		GlideUtils.loadImage(dataEntity.getIcon(),context,recyclerHolder.mIv_statistical_icon);
		recyclerHolder.mTv_statistical_menuName.setText(dataEntity.getMenuName());
		// The listener field is read at tap time, so a listener registered after binding still
		// receives clicks. The position is the value captured when this row was bound.
		recyclerHolder.mLl_item_statistical.setOnClickListener(view->{
			if(mStatisticalMenusAdapterClickListener!=null){
				mStatisticalMenusAdapterClickListener.StatisticalMenusAdapterClickListener(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return data==null?0:data.size();
	}

	/**
	 * The views are found once in the constructor, so each bind reuses them instead of calling
	 * findViewById again.
	 */
	class RecyclerHolder extends RecyclerView.ViewHolder{
		private ImageView mIv_statistical_icon;
		private TextView mTv_statistical_menuName;
		private LinearLayout mLl_item_statistical;
		public RecyclerHolder(View itemView) {
			super(itemView);
			mIv_statistical_icon = itemView.findViewById(R.id.iv_statistical_icon);
			mTv_statistical_menuName = itemView.findViewById(R.id.tv_statistical_menuName);
			mLl_item_statistical = itemView.findViewById(R.id.ll_item_statistical);
		}
	}

	public void setStatisticalMenusAdapterClickListener(StatisticalMenusAdapterClickListener mStatisticalMenusAdapterClickListener) {
		this.mStatisticalMenusAdapterClickListener = mStatisticalMenusAdapterClickListener;
	}

	/**
	 * Callback for row taps. Its single method receives the position of the tapped row.
	 */
	public interface StatisticalMenusAdapterClickListener {
		void StatisticalMenusAdapterClickListener(int position);
	}

}
