/*
 * Wires a HomeFragmentV2 layout to the fragment. The constructor finds each view by id in the
 * source view, assigns it to the matching fragment field, and sends clicks on four views to the
 * fragment's single onViewClicked method. It also keeps its own references to those four clicked
 * views so unbind can remove their listeners. unbind undoes everything: it nulls the fragment
 * fields, detaches the listeners and drops the fragment, so it can run only once per binding.
 */
package com.obsalor.xdpx.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragmentV2_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It stays set until unbind, and null then means the bindings are already
   * cleared.
   */
  private HomeFragmentV2 target;

  /**
   * Held only so unbind can remove the click listener. The fragment's noNetwok field points to the
   * same view.
   */
  private View viewNoNetworkLayout;

  private View viewIvScan;

  private View viewRlSearch;

  private View viewCityLayout;

  @UiThread
  public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivRefreshHeader = Utils.findRequiredViewAsType(source, R.id.iv_refresh_header, "field 'ivRefreshHeader'", ImageView.class);
    target.rlHeader = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'vStatusBar'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // This view is both a field and a click source, so the error description names both.
    view = Utils.findRequiredView(source, R.id.no_network_layout, "field 'noNetwok' and method 'onViewClicked'");
    target.noNetwok = view;
    viewNoNetworkLayout = view;
    // All four listeners call the same onViewClicked with the clicked view, so the receiver has to
    // tell them apart by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.home_citytxt, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    // The view is looked up once as a plain View for the listener, then cast so the fragment field
    // gets an ImageView.
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCityArraw = Utils.findRequiredViewAsType(source, R.id.iv_city_arraw, "field 'ivCityArraw'", ImageView.class);
    // rl_search and city_layout have no fragment field. They are bound only for clicks, so this
    // binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "method 'onViewClicked'");
    viewCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentV2 target = this.target;
    // Calling unbind a second time fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ivRefreshHeader = null;
    target.rlHeader = null;
    target.vStatusBar = null;
    target.rvList = null;
    target.noNetwok = null;
    target.tvArea = null;
    target.ivScan = null;
    target.ivCityArraw = null;

    // Clearing the listeners drops the anonymous listeners that capture the fragment, so views
    // that outlive the binding no longer call into it.
    viewNoNetworkLayout.setOnClickListener(null);
    viewNoNetworkLayout = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewCityLayout.setOnClickListener(null);
    viewCityLayout = null;
  }
}
