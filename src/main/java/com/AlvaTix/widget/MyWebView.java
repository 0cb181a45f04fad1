package com.AlvaTix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

public class MyWebView extends WebView {
	public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
		super(context, attrs, defStyleAttr, privateBrowsing);
	}

	public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyWebView(Context context) {
		super(context);

	}


	/**
	 * super.onTouchEvent runs inside the log call, so the WebView still handles the touch, but
	 * returning false reports it as unconsumed to the parent.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.d("touchevent","touchevent" + super.onTouchEvent(event));

		return false;
	}
}
