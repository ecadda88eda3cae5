/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshState: the states the refresh layout passes
 * through, reported to OnMultiPurposeListener.onStateChanged.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
