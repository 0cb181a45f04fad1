/*
 * Links TBSReaderActivity's topBar and frameLayout fields to the views with ids topBar and
 * frame_layout, and unbind sets both fields back to null.
 */
package com.AlvaTix.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import com.AlvaTix.widget.TopBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;

public class TBSReaderActivity_ViewBinding implements Unbinder {
  private TBSReaderActivity target;

  @UiThread
  public TBSReaderActivity_ViewBinding(TBSReaderActivity target) {
    // When no source view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TBSReaderActivity_ViewBinding(TBSReaderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBSReaderActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.frameLayout = null;
  }
}
