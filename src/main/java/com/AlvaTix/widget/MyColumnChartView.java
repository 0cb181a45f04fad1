/*
 * Adds no behaviour to hellocharts' ColumnChartView. Its three constructors pass straight to the
 * matching superclass ones, so it works from code or XML.
 */
package com.AlvaTix.widget;

import android.content.Context;
import android.util.AttributeSet;

import lecho.lib.hellocharts.view.ColumnChartView;

public class MyColumnChartView extends ColumnChartView
{
    public MyColumnChartView( Context context )
    {
        super( context );
    }

    public MyColumnChartView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    public MyColumnChartView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
    }
}
