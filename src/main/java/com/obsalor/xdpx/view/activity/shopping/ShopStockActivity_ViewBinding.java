/*
 * Connects ShopStockActivity's annotated view fields and click handler to its layout. The
 * constructor looks up each view by id under source, which is the window's decor view when only
 * the activity is given. It assigns the five view fields and routes rl_back and search_btn clicks
 * to onViewClicked. unbind undoes this once and throws if called again.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopStockActivity_ViewBinding implements Unbinder {
  private ShopStockActivity target;

  private View viewRlBack;

  private View viewSearchBtn;

  @UiThread
  public ShopStockActivity_ViewBinding(ShopStockActivity target) {
    // The whole window is the search root, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopStockActivity_ViewBinding(final ShopStockActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_refresh_header, "field 'ivGif'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ed_sscx = Utils.findRequiredViewAsType(source, R.id.ed_sscx, "field 'ed_sscx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    viewSearchBtn = view;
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
    ShopStockActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing its views after unbind.
    target.tabLayout = null;
    target.smartRefreshLayout = null;
    target.ivGif = null;
    target.recyclerView = null;
    target.ed_sscx = null;

    // The kept view references are needed here, because rl_back and search_btn have no field on
    // the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
