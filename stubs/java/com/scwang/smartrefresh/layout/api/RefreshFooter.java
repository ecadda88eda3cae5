/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter: the view shown below the content while it
 * is pulled up or loading more.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
