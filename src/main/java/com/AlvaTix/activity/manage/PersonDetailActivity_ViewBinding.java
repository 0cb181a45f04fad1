/*
 * Connects PersonDetailActivity's annotated fields to views. The constructors look each id up
 * under a root view and assign the typed view to the matching field, and unbind sets all of those
 * fields back to null. ButterKnife.bind(this) in the activity leads to the single-argument
 * constructor, which uses the window's decor view as root. unbind may be called once: the stored
 * target is cleared first, so a second call throws.
 */
package com.AlvaTix.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;
import com.AlvaTix.widget.CircleAllImageView;
import com.AlvaTix.widget.TopBarView;

public class PersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private PersonDetailActivity target;

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name as text, so a missing view or a view of the wrong type
    // raises an error that names the field; the order of the lookups does not matter.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.cirHead = Utils.findRequiredViewAsType(source, R.id.cir_head, "field 'cirHead'", CircleAllImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvBirthLocation = Utils.findRequiredViewAsType(source, R.id.tv_birth_location, "field 'tvBirthLocation'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdNum'", TextView.class);
    target.tvConnectWay = Utils.findRequiredViewAsType(source, R.id.tv_connect_way, "field 'tvConnectWay'", TextView.class);
    target.tvConnecter = Utils.findRequiredViewAsType(source, R.id.tv_connecter, "field 'tvConnecter'", TextView.class);
    target.tvConnecterPhone = Utils.findRequiredViewAsType(source, R.id.tv_connecter_phone, "field 'tvConnecterPhone'", TextView.class);
    target.tvCollege = Utils.findRequiredViewAsType(source, R.id.tv_college, "field 'tvCollege'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvFirstEducation = Utils.findRequiredViewAsType(source, R.id.tv_first_education, "field 'tvFirstEducation'", TextView.class);
    target.finalEducation = Utils.findRequiredViewAsType(source, R.id.final_education, "field 'finalEducation'", TextView.class);
    target.tvPerfina = Utils.findRequiredViewAsType(source, R.id.tv_perfina, "field 'tvPerfina'", TextView.class);
    target.tvInitiationTime = Utils.findRequiredViewAsType(source, R.id.tv_initiation_time, "field 'tvInitiationTime'", TextView.class);
    target.tvTotalWages = Utils.findRequiredViewAsType(source, R.id.tv_total_wages, "field 'tvTotalWages'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetailActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds its views through these
    // fields.
    target.topBar = null;
    target.cirHead = null;
    target.tvName = null;
    target.tvBirthday = null;
    target.tvBirthLocation = null;
    target.tvIdNum = null;
    target.tvConnectWay = null;
    target.tvConnecter = null;
    target.tvConnecterPhone = null;
    target.tvCollege = null;
    target.tvMajor = null;
    target.tvFirstEducation = null;
    target.finalEducation = null;
    target.tvPerfina = null;
    target.tvInitiationTime = null;
    target.tvTotalWages = null;
  }
}
