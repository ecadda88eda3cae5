/*
 * Connects WarehouseActivity's view fields and click handler to its layout. Eleven view fields are
 * looked up by id under source. Six views (edit_btn, buttom_btn, rl_back, search_btn, left_btn and
 * right_btn) send their clicks to the single onViewClicked. Each of those six views is kept in its
 * own field so unbind can remove its listener, and unbind clears the target first, so calling it
 * twice throws.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarehouseActivity_ViewBinding implements Unbinder {
  private WarehouseActivity target;

  private View viewButtomBtn;

  private View viewEditBtn;

  private View viewRlBack;

  private View viewSearchBtn;

  private View viewLeftBtn;

  private View viewRightBtn;

  @UiThread
  public WarehouseActivity_ViewBinding(WarehouseActivity target) {
    // The whole window is the search root, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseActivity_ViewBinding(final WarehouseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_refresh_header, "field 'ivGif'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ed_sscx = Utils.findRequiredViewAsType(source, R.id.ed_sscx, "field 'ed_sscx'", EditText.class);
    // edit_btn is both a field and a click target: the view is found once, then castView checks
    // that it is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'edit_btn' and method 'onViewClicked'");
    target.edit_btn = Utils.castView(view, R.id.edit_btn, "field 'edit_btn'", TextView.class);
    viewEditBtn = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout-only fields; none of them gets a click listener.
    target.buttom_layout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttom_layout'", LinearLayout.class);
    target.num_txt = Utils.findRequiredViewAsType(source, R.id.num_txt, "field 'num_txt'", TextView.class);
    target.all_checkbox = Utils.findRequiredViewAsType(source, R.id.all_checkbox, "field 'all_checkbox'", CheckBox.class);
    target.btn_layout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btn_layout'", LinearLayout.class);
    // Same pattern as edit_btn: stored as a TextView field and also wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.buttom_btn, "field 'buttom_btn' and method 'onViewClicked'");
    target.buttom_btn = Utils.castView(view, R.id.buttom_btn, "field 'buttom_btn'", TextView.class);
    viewButtomBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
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
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    viewRightBtn = view;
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
    WarehouseActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing its views after unbind.
    target.tabLayout = null;
    target.smartRefreshLayout = null;
    target.ivGif = null;
    target.recyclerView = null;
    target.ed_sscx = null;
    target.edit_btn = null;
    target.buttom_layout = null;
    target.num_txt = null;
    target.all_checkbox = null;
    target.btn_layout = null;
    target.buttom_btn = null;

    // Each listener is removed through the view kept at bind time, which is the only reference
    // held to the four views that have no activity field.
    viewEditBtn.setOnClickListener(null);
    viewEditBtn = null;
    viewButtomBtn.setOnClickListener(null);
    viewButtomBtn = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
  }
}
