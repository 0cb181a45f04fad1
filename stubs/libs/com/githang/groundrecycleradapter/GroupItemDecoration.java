// Stand-in for githang group-recycler-adapter (GroupItemDecoration), written for this project:
// draws the group divider above each group but the first, the title divider under each title and
// the child divider between children, each as tall as its drawable.
package com.githang.groundrecycleradapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    private final GroupRecyclerAdapter mAdapter;
    private Drawable mGroupDivider;
    private Drawable mTitleDivider;
    private Drawable mChildDivider;

    public GroupItemDecoration(GroupRecyclerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setGroupDivider(Drawable divider) {
        mGroupDivider = divider;
    }

    public void setTitleDivider(Drawable divider) {
        mTitleDivider = divider;
    }

    public void setChildDivider(Drawable divider) {
        mChildDivider = divider;
    }

    /** The drawable that goes above the row at this adapter position, or null. */
    private Drawable dividerAbove(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        int[] at = mAdapter.locate(position);
        if (at[1] < 0) {
            return at[0] > 0 ? mGroupDivider : null;
        }
        return at[1] == 0 ? mTitleDivider : mChildDivider;
    }

    private static int height(Drawable d) {
        return d == null ? 0 : Math.max(0, d.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, height(dividerAbove(parent.getChildAdapterPosition(view))), 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable d = dividerAbove(parent.getChildAdapterPosition(child));
            int h = height(d);
            if (h > 0) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                d.setBounds(parent.getPaddingLeft(), bottom - h, parent.getWidth() - parent.getPaddingRight(), bottom);
                d.draw(c);
            }
        }
    }
}
