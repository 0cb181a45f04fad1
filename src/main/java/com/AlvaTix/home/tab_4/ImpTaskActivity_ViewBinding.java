/*
 * Binds ImpTaskActivity's four annotated fields to views by id and clears them on unbind. By
 * default the views are looked up from the activity's decor view. Each lookup is required and
 * typed, with a description string naming the field. Unbinding nulls the stored target first, so a
 * second unbind call throws IllegalStateException.
 */
package com.AlvaTix.home.tab_4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

public class ImpTaskActivity_ViewBinding implements Unbinder {
  private ImpTaskActivity target;

  @UiThread
  public ImpTaskActivity_ViewBinding(ImpTaskActivity target) {
    // With no view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImpTaskActivity_ViewBinding(ImpTaskActivity target, View source) {
    this.target = target;

    // The quoted field description is what a missing or wrongly typed view is reported under.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.llTaskWorkTitle = Utils.findRequiredViewAsType(source, R.id.ll_task_work_title, "field 'llTaskWorkTitle'", LinearLayout.class);
    target.fabTaskWork = Utils.findRequiredViewAsType(source, R.id.fab_task_work, "field 'fabTaskWork'", FloatingActionButton.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpTaskActivity target = this.target;
    // The target is nulled on the first unbind, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llTaskWorkTitle = null;
    target.fabTaskWork = null;
    target.frameLayout = null;
  }
}
