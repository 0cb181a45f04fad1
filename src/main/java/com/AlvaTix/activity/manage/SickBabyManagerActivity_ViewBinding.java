/*
 * ButterKnife binding for SickBabyManagerActivity: the constructor fills topBar and recyclerView
 * from the given view tree and fails if either id is absent or has another type. unbind nulls both
 * fields.
 */
package com.AlvaTix.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

public class SickBabyManagerActivity_ViewBinding implements Unbinder {

  private SickBabyManagerActivity target;

  @UiThread
  public SickBabyManagerActivity_ViewBinding(SickBabyManagerActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SickBabyManagerActivity_ViewBinding(SickBabyManagerActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_class_menu_two, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SickBabyManagerActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
  }
}
