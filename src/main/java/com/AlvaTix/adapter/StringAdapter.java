/*
 * Shows plain strings in a RecyclerView, one per row, each written into the tempValue text view of
 * the item_date layout.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.dalvenor.adapter.BaseRecyclerAdapter;
import cn.dalvenor.adapter.BaseViewHolder;

import com.AlvaTix.R;

public class StringAdapter extends BaseRecyclerAdapter<String> {
	private Context mContext;

	public StringAdapter(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * The tempValue view is cast to TextView, so the layout must declare it as one or the cast
	 * fails.
	 */
	@Override
	protected void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull String item) {
		((TextView) holder.getView(R.id.tempValue)).setText(item);
	}

	@Override
	protected int setLayoutRes(int viewType) {
		return R.layout.item_date;

	}
}
