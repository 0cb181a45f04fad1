/*
 * Connects the activity's @BindView fields to the views in its layout and disconnects them later.
 * The constructor looks up each view by resource ID in the source view and casts it to the field's
 * type, and Utils raises an error naming the field if a view is missing or of the wrong type.
 * unbind sets every field back to null and clears its own target, so calling it a second time
 * throws.
 */
package com.AlvaTix.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;

public class ApplyDetailActivity_ViewBinding implements Unbinder {
  private ApplyDetailActivity target;

  @UiThread
  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target) {
    // Uses the window's decor view as the root, so every bound ID must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target, View source) {
    this.target = target;

    target.addApplyBack = Utils.findRequiredViewAsType(source, R.id.add_apply_back, "field 'addApplyBack'", LinearLayout.class);
    target.addApplyTitle = Utils.findRequiredViewAsType(source, R.id.add_apply_title, "field 'addApplyTitle'", TextView.class);
    target.appDetailExplain = Utils.findRequiredViewAsType(source, R.id.app_detail_explain, "field 'appDetailExplain'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // viewHint is typed as a plain View, so no type cast is checked for it.
    target.viewHint = Utils.findRequiredView(source, R.id.view_hint, "field 'viewHint'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.llTypeContainer = Utils.findRequiredViewAsType(source, R.id.ll_type_container, "field 'llTypeContainer'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.applyImgList = Utils.findRequiredViewAsType(source, R.id.apply_img_list, "field 'applyImgList'", LinearLayout.class);
    target.applyDetailApprove = Utils.findRequiredViewAsType(source, R.id.apply_detail_approve, "field 'applyDetailApprove'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'llResult'", LinearLayout.class);
    target.llResultExplain = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'llResultExplain'", LinearLayout.class);
    target.applyDetailTransmit = Utils.findRequiredViewAsType(source, R.id.apply_detail_transmit, "field 'applyDetailTransmit'", TextView.class);
    target.applyDetailNumber = Utils.findRequiredViewAsType(source, R.id.apply_detail_number, "field 'applyDetailNumber'", TextView.class);
    target.upButton = Utils.findRequiredViewAsType(source, R.id.up_button, "field 'upButton'", Button.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.apply_button, "field 'applyButton'", Button.class);
    target.applyLayout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'applyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDetailActivity target = this.target;
    // Clearing target first lets this check reject a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity keeps no references to its views after unbind.
    target.addApplyBack = null;
    target.addApplyTitle = null;
    target.appDetailExplain = null;
    target.tvResult = null;
    target.viewHint = null;
    target.tv2 = null;
    target.llTypeContainer = null;
    target.recyclerview = null;
    target.applyImgList = null;
    target.applyDetailApprove = null;
    target.llResult = null;
    target.llResultExplain = null;
    target.applyDetailTransmit = null;
    target.applyDetailNumber = null;
    target.upButton = null;
    target.applyButton = null;
    target.applyLayout = null;
  }
}
