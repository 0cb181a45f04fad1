/*
 * Fills SafeCheckFragment's six @BindView fields with views found under the given root, and clears
 * them again on unbind. The constructor looks up each id and casts the view to the field's type.
 * Butter Knife's findRequiredViewAsType throws if a view is missing or has another type. unbind
 * works only once, since it nulls target before clearing the fields.
 */
package com.AlvaTix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SafeCheckFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private SafeCheckFragment target;

  @UiThread
  public SafeCheckFragment_ViewBinding(SafeCheckFragment target, View source) {
    this.target = target;

    // Each lookup fails with the field name in the message if the id is absent from the layout or
    // the view has another type.
    target.tvWeekSelect = Utils.findRequiredViewAsType(source, R.id.tv_week_select, "field 'tvWeekSelect'", TextView.class);
    target.tvClassSelect = Utils.findRequiredViewAsType(source, R.id.tv_class_select, "field 'tvClassSelect'", TextView.class);
    target.rvClassCheck = Utils.findRequiredViewAsType(source, R.id.lv_class_check, "field 'rvClassCheck'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_clasee, "field 'llClass'", LinearLayout.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCheckFragment target = this.target;
    // A second unbind call finds target already null and throws, because the line after this one
    // clears it on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeekSelect = null;
    target.tvClassSelect = null;
    target.rvClassCheck = null;
    target.smartRefresh = null;
    target.llClass = null;
    target.fabAdd = null;
  }
}
