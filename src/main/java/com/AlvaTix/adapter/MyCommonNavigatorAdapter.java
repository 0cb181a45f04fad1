/*
 * Builds the tab titles and the underline indicator for a MagicIndicator CommonNavigator over a
 * ViewPager. getCount sizes the strip from the title list. getTitleView makes one white, size-16
 * title per index, and tapping it moves the ViewPager to that page. getIndicator draws a
 * fixed-width white line under the selected tab. The list and the ViewPager must be non-null
 * before the navigator asks for titles.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.AlvaTix.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MyCommonNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> mList;
    private ViewPager mViewPager;

    public MyCommonNavigatorAdapter(List<String> list, ViewPager v){
        mList = list;
        mViewPager = v;
    }

    @Override
    public int getCount() {
        // The title count should match the ViewPager's page count, because tapping title i selects
        // page i.
        return mList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        ColorTransitionPagerTitleView mColorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // The normal and selected colours are both white, so titles do not change colour between
        // tabs; only the indicator line marks the selected one.
        mColorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.white));
        mColorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.white));
        mColorTransitionPagerTitleView.setTextSize(16);
        mColorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
        mColorTransitionPagerTitleView.setText(mList.get(i));
        // The lambda captures index i, so each title switches to its own page.
        mColorTransitionPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(i));
        return mColorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(context.getResources().getColor(R.color.white));
        indicator.setLineWidth(dp2px(context,50));
        // MODE_EXACTLY makes the line use the width set above instead of the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }

    public int dp2px(Context context,int dpValue) {
        // Scales dp by the display density; on a density-2.0 screen, 50 dp gives 100 px, and the
        // cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
