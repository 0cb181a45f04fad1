/*
 * Base click listener that ignores clicks arriving less than 300 ms after the last accepted one.
 */
package com.AlvaTix.utils;

import android.view.View;

/**
 * 修复View.OnClickListener点击多次的问题
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
	//两次点击按钮之间的点击间隔不能少于300毫秒
	private static final int MIN_CLICK_DELAY_TIME = 300;
	/**
	 * Static, so all instances share one gap: a click on one view can swallow a quick click on
	 * another.
	 */
	private static long lastClickTime;

	public abstract void onMultiClick(View v);

	@Override
	public void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		long timeD = currentTime - lastClickTime;
		if (timeD >= MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			onMultiClick(v);
		}
	}
}
