/*
 * Binds SpecsTwoFragment's views from an inflated layout. It fills list_view and puts debounced
 * click listeners on the add-more and submit views, and both listeners call onViewClicked. The two
 * clickable views are kept so that unbind can detach their listeners.
 */
package com.obsalor.xdpx.view.activity.shopping.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SpecsTwoFragment_ViewBinding implements Unbinder {
  private SpecsTwoFragment target;

  private View viewAddMoreLayout;

  private View viewSubmitBtn;

  @UiThread
  public SpecsTwoFragment_ViewBinding(final SpecsTwoFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired lookups throw if source lacks the id, and the message names the
    // field or method being bound.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_more_layout, "method 'onViewClicked'");
    viewAddMoreLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    viewSubmitBtn = view;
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
    SpecsTwoFragment target = this.target;
    // Unbinding can happen only once: target is nulled, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;

    viewAddMoreLayout.setOnClickListener(null);
    viewAddMoreLayout = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
