// Stand-in for jwenfeng PullToRefresh (BaseRefreshListener), written for this project.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
