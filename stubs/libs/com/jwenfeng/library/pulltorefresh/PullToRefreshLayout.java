// Stand-in for jwenfeng PullToRefresh (PullToRefreshLayout), written for this project: a FrameLayout
// around one content view. Pulling the content down past its top (or up past its end) and
// releasing, or calling autoRefresh() / autoLoadMore(), calls the listener; finishRefresh() /
// finishLoadMore() end it.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pulling only shifts the content view by half the finger's travel. The library's layout shows its
 * own header and footer views while refreshing or loading; this stub adds neither, and
 * finishRefresh() / finishLoadMore() only clear flags without animating anything.
 */
public class PullToRefreshLayout extends FrameLayout {

    private BaseRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private final int mTouchSlop;
    private final float mTrigger;
    private float mDownY;
    private boolean mDragging;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        mListener = listener;
    }

    public void autoRefresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        if (mListener != null) {
            mListener.refresh();
        }
    }

    /** Added for tests: the same as pulling up at the end of the content. */
    public void autoLoadMore() {
        if (mRefreshing || mLoading) {
            return;
        }
        mLoading = true;
        if (mListener != null) {
            mListener.loadMore();
        }
    }

    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishLoadMore() {
        mLoading = false;
    }

    private boolean canPull(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        return dy > 0 ? !content.canScrollVertically(-1) : !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mDragging = canPull(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(canPull(dy) ? dy / 2 : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = ev.getActionMasked() == MotionEvent.ACTION_UP ? content.getTranslationY() : 0;
                content.animate().translationY(0).start();
                if (pulled > mTrigger) {
                    autoRefresh();
                } else if (pulled < -mTrigger) {
                    autoLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
