/*
 * ButterKnife view binding for the communication screen. The constructors look up each annotated
 * view of the activity by id and assign it to the matching field, and unbind clears those fields
 * again. The binding holds the activity until unbind, which may run only once.
 */
package com.AlvaTix.activity.sudent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

/**
 * Keeps the bound activity so unbind can clear its fields; the field is set to null after the
 * first unbind.
 */
public class CommunicateActivity_ViewBinding implements Unbinder {
    private CommunicateActivity target;

    @UiThread
    public CommunicateActivity_ViewBinding(CommunicateActivity target) {
        // Uses the window's decor view as the root to search, so views anywhere in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunicateActivity_ViewBinding(CommunicateActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBarView.class);
        target.mIvCommunicationImg = Utils.findRequiredViewAsType(source, R.id.iv_communication_img, "field 'mIvCommunicationImg'", ImageView.class);
        target.mTvCommunicationName = Utils.findRequiredViewAsType(source, R.id.tv_communication_name, "field 'mTvCommunicationName'", TextView.class);
        target.mTvCommunicationSex = Utils.findRequiredViewAsType(source, R.id.tv_communication_sex, "field 'mTvCommunicationSex'", TextView.class);
        target.mTvCommunicationAge = Utils.findRequiredViewAsType(source, R.id.tv_communication_age, "field 'mTvCommunicationAge'", TextView.class);
        target.mTvCommunicationParentName = Utils.findRequiredViewAsType(source, R.id.tv_communication_parent_name, "field 'mTvCommunicationParentName'", TextView.class);
        target.mRlCommunicationParentName = Utils.findRequiredViewAsType(source, R.id.rl_communication_parent_name, "field 'mRlCommunicationParentName'", RelativeLayout.class);
        target.mTvCommunicationTime = Utils.findRequiredViewAsType(source, R.id.tv_communication_time, "field 'mTvCommunicationTime'", TextView.class);
        target.mRlCommunicationTime = Utils.findRequiredViewAsType(source, R.id.rl_communication_time, "field 'mRlCommunicationTime'", RelativeLayout.class);
        target.mTvCommunicationStatus = Utils.findRequiredViewAsType(source, R.id.tv_communication_status, "field 'mTvCommunicationStatus'", TextView.class);
        target.mRlCommunicationStatus = Utils.findRequiredViewAsType(source, R.id.rl_communication_status, "field 'mRlCommunicationStatus'", RelativeLayout.class);
        target.mEtCommunicationType = Utils.findRequiredViewAsType(source, R.id.et_communication_type, "field 'mEtCommunicationType'", EditText.class);
        target.mRlCommunicationType = Utils.findRequiredViewAsType(source, R.id.rl_communication_type, "field 'mRlCommunicationType'", LinearLayout.class);
        target.mEtCommunicationContent = Utils.findRequiredViewAsType(source, R.id.et_communication_content, "field 'mEtCommunicationContent'", EditText.class);
        target.mEtCommunicationResult = Utils.findRequiredViewAsType(source, R.id.et_communication_result, "field 'mEtCommunicationResult'", EditText.class);
        target.mRvCommunicationImg = Utils.findRequiredViewAsType(source, R.id.rv_communication_img, "field 'mRvCommunicationImg'", RecyclerView.class);
        target.mTvCommunicationConfirm = Utils.findRequiredViewAsType(source, R.id.tv_communication_confirm, "field 'mTvCommunicationConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunicateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mIvCommunicationImg = null;
        target.mTvCommunicationName = null;
        target.mTvCommunicationSex = null;
        target.mTvCommunicationAge = null;
        target.mTvCommunicationParentName = null;
        target.mRlCommunicationParentName = null;
        target.mTvCommunicationTime = null;
        target.mRlCommunicationTime = null;
        target.mTvCommunicationStatus = null;
        target.mRlCommunicationStatus = null;
        target.mEtCommunicationType = null;
        target.mRlCommunicationType = null;
        target.mEtCommunicationContent = null;
        target.mEtCommunicationResult = null;
        target.mRvCommunicationImg = null;
        target.mTvCommunicationConfirm = null;
    }
}
