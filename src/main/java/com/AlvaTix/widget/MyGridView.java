package com.AlvaTix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that grows to show every row rather than scrolling by itself.
 */
public class MyGridView extends GridView
{
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measure with a large AT_MOST height so all rows are laid out (e.g. inside a ScrollView)
    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(16777215, MeasureSpec.AT_MOST));
        // Pins the layout height to the full measured height; layout params must already be set.
        getLayoutParams().height = getMeasuredHeight();
    }


}
