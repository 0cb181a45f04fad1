/*
 * A WebView subclass that passes each standard constructor straight to WebView and only adds a
 * debug log of the touch-handling result, leaving WebView's own touch behaviour unchanged.
 */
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
	 * super.onTouchEvent handles the touch, and its result is logged and
	 * reported to the parent.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = super.onTouchEvent(event);
		// The boolean is appended with no separator, so a handled touch logs "toucheventtrue"
		// under the tag "touchevent".
		Log.d("touchevent","touchevent" + handled);

		return handled;
	}
}
