/*
 * Connects a SpecsFixedFragment to its views. The constructor looks up two RecyclerViews, a
 * ScrollView and a RelativeLayout by id in source and writes them into the fragment's fields, then
 * routes clicks on the submit button and the add-more layout to the fragment's onViewClicked.
 * unbind reverses all of this and may run only once per binding.
 */
package com.obsalor.xdpx.view.activity.shopping.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SpecsFixedFragment_ViewBinding implements Unbinder {
  private SpecsFixedFragment target;

  /**
   * The clickable views are kept here because the fragment has no field for them, and unbind needs
   * them to detach the listeners.
   */
  private View viewSubmitBtn;

  private View viewAddMoreLayout;

  /**
   * Must be constructed on the main thread because it reads views and sets listeners on them.
   */
  @UiThread
  public SpecsFixedFragment_ViewBinding(final SpecsFixedFragment target, View source) {
    this.target = target;

    View view;
    // Fails, naming the quoted field, if source has no view with this id or the view is not of the
    // given class.
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.list_view1, "field 'listView1'", RecyclerView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.list_view2, "field 'listView2'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rr_root, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    viewSubmitBtn = view;
    // The debouncing listener drops repeated clicks that come in quick succession, and both views
    // call one handler with the clicked view, which is how the two sources can be told apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_more_layout, "method 'onViewClicked'");
    viewAddMoreLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecsFixedFragment target = this.target;
    // Because target is nulled before anything else, a second call throws here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView1 = null;
    target.listView2 = null;
    target.scrollView = null;
    target.rootView = null;

    // Removing the listeners drops the anonymous listeners that hold the fragment, so these views
    // no longer keep it reachable.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewAddMoreLayout.setOnClickListener(null);
    viewAddMoreLayout = null;
  }
}
