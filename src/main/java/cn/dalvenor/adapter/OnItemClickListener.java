/*
 * Item click callback, given the clicked view, its data and adapter position.
 */
package cn.dalvenor.adapter;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(View view, T item, int position);
}
