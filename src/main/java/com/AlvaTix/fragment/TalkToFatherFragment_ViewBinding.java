/*
 * Binds three views of TalkToFatherFragment, a RecyclerView and two TextViews, looked up by id in
 * the source view. unbind clears the same three fields and the stored target, so it may be called
 * only once per binding.
 */
package com.AlvaTix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;

public class TalkToFatherFragment_ViewBinding implements Unbinder {
  private TalkToFatherFragment target;

  @UiThread
  public TalkToFatherFragment_ViewBinding(TalkToFatherFragment target, View source) {
    this.target = target;

    // Every lookup is required; a missing id or a wrong view type makes construction fail, naming
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvWorkStatisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_work_statistics_time, "field 'tvWorkStatisticsTime'", TextView.class);
    target.tvWorkStatisticsTimeType = Utils.findRequiredViewAsType(source, R.id.tv_work_statistics_timeType, "field 'tvWorkStatisticsTimeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkToFatherFragment target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding its old views after unbinding.
    target.recyclerView = null;
    target.tvWorkStatisticsTime = null;
    target.tvWorkStatisticsTimeType = null;
  }
}
