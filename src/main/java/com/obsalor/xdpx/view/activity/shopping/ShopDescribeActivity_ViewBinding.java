/*
 * Connects ShopDescribeActivity's annotated fields and its click handler to views in the layout.
 * The constructor looks up each required view and stores it in the activity's field. It attaches a
 * debouncing listener that forwards add_title, submit_btn, rl_back and add_btn clicks to
 * onViewClicked. It keeps its own references to the four clickable views so that unbind can detach
 * their listeners after clearing the activity fields. Unbind can run only once.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ShopDescribeActivity_ViewBinding implements Unbinder {
  private ShopDescribeActivity target;

  /**
   * Held only so unbind can remove its listener, since the activity has no field for rl_back.
   */
  private View viewRlBack;

  private View viewAddBtn;

  private View viewAddTitle;

  private View viewSubmitBtn;

  @UiThread
  public ShopDescribeActivity_ViewBinding(ShopDescribeActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDescribeActivity_ViewBinding(final ShopDescribeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here. The description string names the field in
    // that error.
    target.none_layout = Utils.findRequiredViewAsType(source, R.id.none_layout, "field 'none_layout'", LinearLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    // add_title both fills a field and gets a click handler, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.add_title, "field 'add_title' and method 'onViewClicked'");
    target.add_title = Utils.castView(view, R.id.add_title, "field 'add_title'", TextView.class);
    viewAddTitle = view;
    // Suppresses a rapid repeat before forwarding. onViewClicked also applies its own double-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    viewAddBtn = view;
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
    ShopDescribeActivity target = this.target;
    // The target is cleared just below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.none_layout = null;
    target.list_view = null;
    target.add_title = null;
    target.submit_btn = null;

    // Each anonymous listener captures the activity, so removing it drops that reference from the
    // view.
    viewAddTitle.setOnClickListener(null);
    viewAddTitle = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
  }
}
