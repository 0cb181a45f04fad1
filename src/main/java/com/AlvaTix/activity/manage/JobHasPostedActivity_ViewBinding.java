/*
 * Binds the four views of JobHasPostedActivity by id into its fields and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view. unbind works once only,
 * because it clears target and throws IllegalStateException on a second call.
 */
package com.AlvaTix.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JobHasPostedActivity_ViewBinding implements Unbinder {
    private JobHasPostedActivity target;

    @UiThread
    public JobHasPostedActivity_ViewBinding(JobHasPostedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobHasPostedActivity_ViewBinding(JobHasPostedActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing from the
        // layout or the view has a different type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobHasPostedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind fails the null check
        // above.
        this.target = null;

        target.topBar = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.ivAdd = null;
    }
}
