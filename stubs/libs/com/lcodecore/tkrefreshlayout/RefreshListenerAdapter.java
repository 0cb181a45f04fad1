// Stand-in for TwinklingRefreshLayout (RefreshListenerAdapter), written for this project:
// the two callbacks the project overrides, empty by default.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
