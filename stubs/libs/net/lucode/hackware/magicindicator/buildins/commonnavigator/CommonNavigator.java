// Stand-in for MagicIndicator (CommonNavigator), written for this project: a horizontally
// scrolling row of the adapter's title views with its indicator laid over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContainer;
    private final LinearLayout mTitleContainer;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mContainer.addView(mTitleContainer, new FrameLayout.LayoutParams(WRAP, MATCH));
        mScrollView.addView(mContainer, new FrameLayout.LayoutParams(WRAP, MATCH));
        addView(mScrollView, new FrameLayout.LayoutParams(MATCH, MATCH));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mTitles.clear();
        mTitleContainer.removeAllViews();
        if (mIndicator instanceof View) {
            mContainer.removeView((View) mIndicator);
        }
        mIndicator = null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            mTitles.add(title);
            mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(WRAP, MATCH));
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(MATCH, MATCH));
        }
        onPageSelected(mSelected);
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                // Titles hear only onSelected and onDeselected here; the library also calls
                // onEnter and onLeave with the scroll fraction while pages move.
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
        if (position < 0 || position >= count) {
            return;
        }
        final View title = (View) mTitles.get(position);
        if (mIndicator != null) {
            // The library's indicator gets every title's position data and the scroll offsets and
            // slides between titles; this stub passes it only the selected title's view.
            mIndicator.onPageSelected(title);
        }
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                int x = title.getLeft() - (mScrollView.getWidth() - title.getWidth()) / 2;
                mScrollView.smoothScrollTo(Math.max(0, x), 0);
            }
        });
    }
}
