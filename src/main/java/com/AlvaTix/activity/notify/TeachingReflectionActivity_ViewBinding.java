/*
 * Connects TeachingReflectionActivity's view fields to the views in its layout and clears them
 * again. The constructor looks up each id under a root view, using the window's decor view when no
 * root is given, and stores each typed view in the matching field. unbind sets every field and the
 * held target back to null and may succeed only once.
 */
package com.AlvaTix.activity.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

public class TeachingReflectionActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private TeachingReflectionActivity target;

  @UiThread
  public TeachingReflectionActivity_ViewBinding(TeachingReflectionActivity target) {
    // The decor view is the window's root, so the activity's content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingReflectionActivity_ViewBinding(TeachingReflectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the root or the view is not of the
    // given class. The quoted field name is used in that error message, so a layout change that
    // drops an id fails here at bind time rather than later.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
    target.tvTeachingExperienceTitle = Utils.findRequiredViewAsType(source, R.id.tv_teaching_experience_title, "field 'tvTeachingExperienceTitle'", TextView.class);
    target.tvTeachingExperienceTime = Utils.findRequiredViewAsType(source, R.id.tv_teaching_experience_time, "field 'tvTeachingExperienceTime'", TextView.class);
    target.tvTeachingExperienceAddress = Utils.findRequiredViewAsType(source, R.id.tv_teaching_experience_address, "field 'tvTeachingExperienceAddress'", TextView.class);
    target.tvTeachingExperienceTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teaching_experience_teacher, "field 'tvTeachingExperienceTeacher'", TextView.class);
    target.tvTeachingExperienceType = Utils.findRequiredViewAsType(source, R.id.tv_teaching_experience_type, "field 'tvTeachingExperienceType'", TextView.class);
    target.tvTeachingExperienceRecording = Utils.findRequiredViewAsType(source, R.id.tv_teaching_experience_recording, "field 'tvTeachingExperienceRecording'", TextView.class);
    target.tvTeachingExperienceJoin = Utils.findRequiredViewAsType(source, R.id.tv_teaching_experience_join, "field 'tvTeachingExperienceJoin'", TextView.class);
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
    target.etSolutions = Utils.findRequiredViewAsType(source, R.id.et_solutions, "field 'etSolutions'", EditText.class);
    target.tvTeachingExperienceConfirm = Utils.findRequiredViewAsType(source, R.id.tv_teaching_experience_confirm, "field 'tvTeachingExperienceConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingReflectionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity
    // even if a later step fails.
    this.target = null;

    // After this point any access to these fields from the activity or a late network callback
    // finds null.
    target.topBar = null;
    target.tvTeachingExperienceTitle = null;
    target.tvTeachingExperienceTime = null;
    target.tvTeachingExperienceAddress = null;
    target.tvTeachingExperienceTeacher = null;
    target.tvTeachingExperienceType = null;
    target.tvTeachingExperienceRecording = null;
    target.tvTeachingExperienceJoin = null;
    target.etProblem = null;
    target.etSolutions = null;
    target.tvTeachingExperienceConfirm = null;
  }
}
