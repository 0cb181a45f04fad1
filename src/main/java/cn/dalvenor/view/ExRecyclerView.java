/*
 * RecyclerView that installs a LinearLayoutManager when it is constructed. It carries two boolean
 * switches, refresh and loading, that start enabled and change only through their setters.
 */
package cn.dalvenor.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView with a vertical list layout by default and switches for pull-to-refresh and
 * load-more.
 */
public class ExRecyclerView extends RecyclerView {

    private boolean enableRefresh = true;
    private boolean enableLoading = true;

    public ExRecyclerView(Context context) {
        this(context, null);
    }

    public ExRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // LinearLayoutManager defaults to a vertical list; a later setLayoutManager call replaces
        // it.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoading(boolean enableLoading) {
        this.enableLoading = enableLoading;
    }
}
