/*
 * Fills the three ButterKnife-annotated view fields of CanteenInventoryActivity from a view
 * hierarchy and clears them again on unbind. The one-argument constructor searches the activity's
 * window decor view.
 */
package com.AlvaTix.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CanteenInventoryActivity_ViewBinding implements Unbinder {

  private CanteenInventoryActivity target;

  @UiThread
  public CanteenInventoryActivity_ViewBinding(CanteenInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanteenInventoryActivity_ViewBinding(CanteenInventoryActivity target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id under source, cast to the given type; the quoted
    // field name labels the error when that fails.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.tablayout = Utils
            .findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanteenInventoryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.topBar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
