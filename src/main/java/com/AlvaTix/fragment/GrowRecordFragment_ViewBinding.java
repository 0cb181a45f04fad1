/*
 * Connects GrowRecordFragment's four view fields to views in an inflated layout by id, and clears
 * them again on unbind.
 */
package com.AlvaTix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

public class GrowRecordFragment_ViewBinding implements Unbinder {
  private GrowRecordFragment target;

  @UiThread
  public GrowRecordFragment_ViewBinding(GrowRecordFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws when the id is absent or the view has another
    // type, and it names the field in the message.
    target.mfgr_trait = Utils.findRequiredViewAsType(source, R.id.fgr_trait, "field 'mfgr_trait'", TextView.class);
    target.mfgr_desc = Utils.findRequiredViewAsType(source, R.id.fgr_desc, "field 'mfgr_desc'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.radarchart, "field 'chart'", RadarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowRecordFragment target = this.target;
    // unbind works once per binding; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mfgr_trait = null;
    target.mfgr_desc = null;
    target.chart = null;
    target.lineChart = null;
  }
}
