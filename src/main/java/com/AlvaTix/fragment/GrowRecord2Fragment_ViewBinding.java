/*
 * Binds the fragment's three chart fields to views in a given layout and clears them again; it is
 * the Unbinder that the fragment stores and calls from onDestroyView.
 */
package com.AlvaTix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;
import com.AlvaTix.widget.MyRadarChartView;

import lecho.lib.hellocharts.view.ColumnChartView;

public class GrowRecord2Fragment_ViewBinding implements Unbinder {
  private GrowRecord2Fragment target;

  @UiThread
  public GrowRecord2Fragment_ViewBinding(GrowRecord2Fragment target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is missing or the view has
    // another type.
    target.chart = Utils.findRequiredViewAsType(source, R.id.radarchart, "field 'chart'", MyRadarChartView.class);
    target.barChartHeight = Utils.findRequiredViewAsType(source, R.id.chart_height, "field 'barChartHeight'", ColumnChartView.class);
    target.barChartWeight = Utils.findRequiredViewAsType(source, R.id.chart_weight, "field 'barChartWeight'", ColumnChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowRecord2Fragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.barChartHeight = null;
    target.barChartWeight = null;
  }
}
