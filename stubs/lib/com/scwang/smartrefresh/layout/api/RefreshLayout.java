// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves (see
// SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setPrimaryColors(int... colors);

    RefreshLayout finishRefresh();

    boolean autoRefresh();
}
