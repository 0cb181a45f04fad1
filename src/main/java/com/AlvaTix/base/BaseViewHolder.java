/*
 * Row holder that caches child views by id, so each findViewById runs once per holder, and getView
 * casts the cached view to whatever type the caller assigns it to.
 */
package com.AlvaTix.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    // 按id查找控件并缓存
    public <T extends View> T getView(int viewId) {
        View v = views.get(viewId);
        // An id missing from the layout is stored as null, so the lookup repeats on every call and
        // the caller receives null.
        if(v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId,v);
        }
        return (T)v;
    }


    public View getRootView() {
        return itemView;
    }
}
