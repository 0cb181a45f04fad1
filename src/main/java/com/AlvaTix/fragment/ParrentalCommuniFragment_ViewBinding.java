/*
 * Connects the fragment's four annotated view fields to views in the inflated layout and later
 * clears them. ButterKnife.bind creates this object, and the constructor resolves each id. unbind
 * nulls the fields and the stored target, so a second unbind throws.
 */
package com.AlvaTix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;

public class ParrentalCommuniFragment_ViewBinding implements Unbinder {
    private ParrentalCommuniFragment target;

    @UiThread
    public ParrentalCommuniFragment_ViewBinding(ParrentalCommuniFragment target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if the id is absent from source or the view found has
        // another class.
        target.mTv_parental_communication_time_select = Utils.findRequiredViewAsType(source, R.id.tv_parental_communication_time_select, "field 'mTv_parental_communication_time_select'", TextView.class);
        target.mTv_parental_communication_type_select = Utils.findRequiredViewAsType(source, R.id.tv_parental_communication_type_select, "field 'mTv_parental_communication_type_select'", TextView.class);
        target.mLv_parental_communication = Utils.findRequiredViewAsType(source, R.id.lv_parental_communication, "field 'mLv_parental_communication'", ListView.class);
        target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParrentalCommuniFragment target = this.target;
        // target is nulled just below, so a repeated call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv_parental_communication_time_select = null;
        target.mTv_parental_communication_type_select = null;
        target.mLv_parental_communication = null;
        target.fabAdd = null;
    }
}
