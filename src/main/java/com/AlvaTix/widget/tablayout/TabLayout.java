/*
 * Extends the design library TabLayout with two optional behaviours. setSelectedTabIndicatorWidth
 * installs a drawable that draws a rounded underline of fixed width centred under the selected
 * tab, while the tab layout still positions, sizes and tints it. setNeedSwitchAnimation turns on
 * scaling of tab views: a listener added by every constructor animates the newly selected tab to
 * 1.1 and the tab left back to 1, and setting the flag snaps the current tabs to those scales at
 * once. Tab views are found as children of the layout's first child.
 */
package com.AlvaTix.widget.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 设计库 TabLayout 的扩展：下划线可设为固定宽度并居中于标签下方（setSelectedTabIndicatorWidth），
 * 切换标签时可让选中的标签放大（setNeedSwitchAnimation）
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    private static final float SELECTED_SCALE = 1.1f;
    private static final long ANIMATION_DURATION = 200;

    /**
     * One indicator instance serves the whole view; setSelectedTabIndicatorWidth only changes its
     * width and reinstalls it.
     */
    private final FixedWidthIndicator mIndicator = new FixedWidthIndicator();
    private boolean mNeedSwitchAnimation;

    public TabLayout(Context context) {
        super(context);
        init();
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The listener is always registered and animateTab checks the flag, so turning the
        // animation on later needs no new listener.
        addOnTabSelectedListener(new BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                animateTab(tab.getPosition(), SELECTED_SCALE);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                animateTab(tab.getPosition(), 1f);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /**
     * Draws the selected-tab underline this many pixels wide, centred under the tab, instead of
     * spanning the whole tab. The underline keeps the layout's indicator colour and height.
     */
    public void setSelectedTabIndicatorWidth(int width) {
        // The width is set before installing so the first draw already uses it; 0 or less draws
        // the full tab width.
        mIndicator.width = width;
        setSelectedTabIndicator(mIndicator);
    }

    /**
     * With true, the selected tab grows slightly and the one left shrinks back, animated.
     */
    public void setNeedSwitchAnimation(boolean needSwitchAnimation) {
        mNeedSwitchAnimation = needSwitchAnimation;
        // Scales are applied directly without animation: turning the flag on puts the selected tab
        // at 1.1 right away, and turning it off returns every tab to 1. With no selection the
        // position is -1, so every tab gets 1.
        int selected = getSelectedTabPosition();
        for (int i = 0; i < getTabCount(); i++) {
            View tabView = getTabView(i);
            if (tabView != null) {
                float scale = needSwitchAnimation && i == selected ? SELECTED_SCALE : 1f;
                tabView.setScaleX(scale);
                tabView.setScaleY(scale);
            }
        }
    }

    public boolean isNeedSwitchAnimation() {
        return mNeedSwitchAnimation;
    }

    private void animateTab(int position, float scale) {
        if (!mNeedSwitchAnimation) {
            return;
        }
        View tabView = getTabView(position);
        if (tabView != null) {
            // A new ViewPropertyAnimator scale animation replaces a running one on the same view,
            // so quick switches settle on the last target.
            tabView.animate().scaleX(scale).scaleY(scale).setDuration(ANIMATION_DURATION).start();
        }
    }

    /**
     * Child 0 is the strip holding one view per tab, in tab order.
     */
    private View getTabView(int position) {
        // Returns null when the strip is not there yet or the position is out of range, and
        // callers skip null.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return null;
        }
        ViewGroup strip = (ViewGroup) getChildAt(0);
        return position >= 0 && position < strip.getChildCount() ? strip.getChildAt(position) : null;
    }

    /**
     * The indicator drawable: the tab layout sets its bounds to the selected tab's span and tints
     * it with the indicator colour; it fills only a centred part of the given width.
     */
    private class FixedWidthIndicator extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int width;

        FixedWidthIndicator() {
            paint.setColor(Color.parseColor("#3E8BF7"));
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Example: with bounds 0..300 wide, a width of 60 draws 120..180, a width of 400 is
            // capped to 300, and 0 fills the bounds.
            int w = width > 0 ? Math.min(width, bounds.width()) : bounds.width();
            int left = bounds.centerX() - w / 2;
            // A corner radius of half the height gives fully rounded ends.
            float radius = bounds.height() / 2f;
            canvas.drawRoundRect(left, bounds.top, left + w, bounds.bottom, radius, radius, paint);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            // When tinted, only the list's default colour is used and it replaces the initial
            // blue; a null tint keeps the current colour.
            if (tint != null) {
                paint.setColor(tint.getDefaultColor());
                invalidateSelf();
            }
        }

        @Override
        public int getIntrinsicHeight() {
            // Reports 2dp as the drawable's natural height.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the rounded bar covers only part of its bounds.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
