/*
 * Binds SolicituFragment's time-select TextView and its RecyclerView from the source view, and
 * unbind sets both fields back to null. Calling unbind a second time throws.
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

public class SolicituFragment_ViewBinding implements Unbinder {
  private SolicituFragment target;

  @UiThread
  public SolicituFragment_ViewBinding(SolicituFragment target, View source) {
    this.target = target;

    // Both views are required; a layout lacking either id fails here, with the field named in the
    // error.
    target.tvParentalCommunicationTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_parental_communication_time_select, "field 'tvParentalCommunicationTimeSelect'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolicituFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tvParentalCommunicationTimeSelect = null;
    target.recyclerview = null;
  }
}
