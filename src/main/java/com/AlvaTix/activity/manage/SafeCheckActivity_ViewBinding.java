/*
 * ButterKnife binding for SafeCheckActivity: the constructor looks up the top bar, tab layout and
 * pager in the given view tree and assigns them to the activity's fields. unbind clears those
 * fields again.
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

public class SafeCheckActivity_ViewBinding implements Unbinder {

  private SafeCheckActivity target;

  @UiThread
  public SafeCheckActivity_ViewBinding(SafeCheckActivity target) {
    // The single-argument form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCheckActivity_ViewBinding(SafeCheckActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.smartTablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'smartTablayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCheckActivity target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.smartTablayout = null;
    target.viewpager = null;
  }
}
