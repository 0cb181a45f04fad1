/*
 * ButterKnife view binding for AddSafeLogActivity. The constructor finds four required views by id
 * in the given view (by default the window's decor view) and assigns them to the activity's
 * fields. unbind clears those fields and the stored target.
 */
package com.AlvaTix.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

public class AddSafeLogActivity_ViewBinding implements Unbinder {
  private AddSafeLogActivity target;

  @UiThread
  public AddSafeLogActivity_ViewBinding(AddSafeLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSafeLogActivity_ViewBinding(AddSafeLogActivity target, View source) {
    this.target = target;

    target.tvClassSelect = Utils.findRequiredViewAsType(source, R.id.tv_class_select, "field 'tvClassSelect'", TextView.class);
    target.llClasee = Utils.findRequiredViewAsType(source, R.id.ll_clasee, "field 'llClasee'", LinearLayout.class);
    target.rvClassCheck = Utils.findRequiredViewAsType(source, R.id.lv_class_check, "field 'rvClassCheck'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSafeLogActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassSelect = null;
    target.llClasee = null;
    target.rvClassCheck = null;
    target.topBar = null;
  }
}
