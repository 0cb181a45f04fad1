/*
 * Binds CanteenInventoryFragment's view fields. The constructor looks up each required view in the
 * source view and assigns it to the fragment, and unbind nulls the same fields again. unbind works
 * once per binding.
 */
package com.AlvaTix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;

public class CanteenInventoryFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the fragment; set to null once unbound.
   */
  private CanteenInventoryFragment target;

  @UiThread
  public CanteenInventoryFragment_ViewBinding(CanteenInventoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in its message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanteenInventoryFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.fabAdd = null;
    target.smartRefresh = null;
  }
}
