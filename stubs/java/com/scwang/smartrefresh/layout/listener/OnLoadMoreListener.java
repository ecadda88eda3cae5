/*
 * Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener: called when loading the next page
 * starts.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
