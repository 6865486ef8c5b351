// Stand-in for SmartRefreshLayout 1.x (see SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    void onRefreshing(boolean refreshing);
}
