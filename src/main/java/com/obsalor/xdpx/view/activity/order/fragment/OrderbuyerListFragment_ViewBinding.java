/*
 * Connects an OrderbuyerListFragment to its inflated layout. The constructor fills four of the
 * fragment's fields with typed views found under source, and unbind() sets them back to null so
 * the fragment no longer refers to those views.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the four views OrderbuyerListFragment uses. No click listeners are attached, so unbind()
 * only clears the fields.
 */
public class OrderbuyerListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(). A null here is how a repeated unbind()
   * is detected.
   */
  private OrderbuyerListFragment target;

  @UiThread
  public OrderbuyerListFragment_ViewBinding(OrderbuyerListFragment target, View source) {
    this.target = target;

    // Butterknife throws IllegalStateException, quoting the given description, if the id is absent
    // under source or the view is not of the requested class.
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_refresh_header, "field 'ivGif'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderbuyerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
