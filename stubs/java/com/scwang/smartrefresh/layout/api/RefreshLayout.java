/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the face of the refresh layout that its
 * listeners receive.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the running refresh and folds the header away. */
    RefreshLayout finishRefresh();
}
