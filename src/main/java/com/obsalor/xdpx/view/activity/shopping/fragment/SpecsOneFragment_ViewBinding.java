/*
 * Binds the fragment's five views by id, failing with an error that names the field if one is
 * missing. Submit-button clicks go through a debouncing listener to onViewClicked. unbind reverses
 * this and may run only once.
 */
package com.obsalor.xdpx.view.activity.shopping.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SpecsOneFragment_ViewBinding implements Unbinder {
  private SpecsOneFragment target;

  private View viewSubmitBtn;

  @UiThread
  public SpecsOneFragment_ViewBinding(final SpecsOneFragment target, View source) {
    this.target = target;

    View view;
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.list_view1, "field 'listView1'", RecyclerView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.list_view2, "field 'listView2'", RecyclerView.class);
    target.listView3 = Utils.findRequiredViewAsType(source, R.id.list_view3, "field 'listView3'", RecyclerView.class);
    target.listView4 = Utils.findRequiredViewAsType(source, R.id.list_view4, "field 'listView4'", RecyclerView.class);
    target.selectattri_Layout = Utils.findRequiredViewAsType(source, R.id.selectattri_Layout, "field 'selectattri_Layout'", RelativeLayout.class);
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
    SpecsOneFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws. The click listener is also
    // removed, so the button stops referring to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView1 = null;
    target.listView2 = null;
    target.listView3 = null;
    target.listView4 = null;
    target.selectattri_Layout = null;

    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
