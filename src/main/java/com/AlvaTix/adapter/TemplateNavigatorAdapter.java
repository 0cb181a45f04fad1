/*
 * Supplies a MagicIndicator CommonNavigator with one colour-transition title for each string in
 * mList, plus a single line indicator. Tapping a title moves the given ViewPager to that title's
 * index, so the list order must match the pager's page order.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.AlvaTix.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TemplateNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> mList;
    private ViewPager mViewPager;

    public TemplateNavigatorAdapter(List<String> mList, ViewPager mViewPager) {
        this.mList = mList;
        this.mViewPager = mViewPager;
    }

    @Override
    public int getCount() {
        // The tab count comes straight from the list, so the list must be non-null.
        return mList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // Unselected titles use color_666 and the selected title uses dark_green; the title view
        // blends between the two as the pager scrolls.
        colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_666));
        colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.dark_green));
        colorTransitionPagerTitleView.setTextSize(12);
        colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
        colorTransitionPagerTitleView.setText(mList.get(index));
        // index is final so the lambda can capture it, and each title jumps to its own page.
        colorTransitionPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(context.getResources().getColor(R.color.white));
        // The 50 dp line width is converted to pixels for the current screen.
        indicator.setLineWidth(dp2px(context, 50));
        // 指示器使用固定线宽
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }

    public int dp2px(Context context, int dp) {
        // Scales dp by the display density and truncates the result to int. At density 2.0, 50 dp
        // gives 100 px; at density 1.5, 25 dp gives 37 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
