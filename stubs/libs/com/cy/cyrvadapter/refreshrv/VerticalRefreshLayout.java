// Stand-in for the cy RecyclerViewAdapter library (VerticalRefreshLayout), written for this project:
// a TwinklingRefreshLayout around its own VerticalRecyclerView; the gap opened by a pull is drawn
// in the colour given to setAdapter.
package com.cy.cyrvadapter.refreshrv;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cy.cyrvadapter.adapter.RVAdapter;
import com.cy.cyrvadapter.recyclerview.VerticalRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class VerticalRefreshLayout extends TwinklingRefreshLayout {

    private final VerticalRecyclerView mRecyclerView;
    private final Paint mPaint = new Paint();

    public VerticalRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new VerticalRecyclerView(context);
        addView(mRecyclerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPaint.setColor(0);
    }

    /** Shows the adapter in the inner list; pulls call the listener's onRefresh / onLoadMore. */
    public void setAdapter(Activity activity, RVAdapter adapter, int color, RefreshListenerAdapter listener) {
        mRecyclerView.setAdapter(adapter);
        mPaint.setColor(color);
        setOnRefreshListener(listener);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float offset = mRecyclerView.getTranslationY();
        if (offset > 0) {
            canvas.drawRect(0, 0, getWidth(), offset, mPaint);
        } else if (offset < 0) {
            canvas.drawRect(0, getHeight() + offset, getWidth(), getHeight(), mPaint);
        }
        super.dispatchDraw(canvas);
    }
}
