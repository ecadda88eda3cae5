/*
 * Connects SelectCarActivity to its layout. The constructor looks up each required view by ID,
 * stores it in the activity's package-visible fields, and routes clicks on six views to
 * onViewClicked. unbind undoes this and may run only once per binding.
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

public class SelectCarActivity_ViewBinding implements Unbinder {
  private SelectCarActivity target;

  /**
   * Each clicked view is kept so unbind can detach exactly the listeners attached here.
   */
  private View viewRightBtn;

  private View viewRlBack;

  private View viewGoBrand;

  private View viewAddBrand;

  private View viewPreviewBtn;

  private View viewSaveBtn;

  @UiThread
  public SelectCarActivity_ViewBinding(SelectCarActivity target) {
    // With no root given, the activity's decor view is searched, so the content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarActivity_ViewBinding(final SelectCarActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw IllegalStateException, using the description
    // string, when an ID is missing or the view has the wrong type. A layout without one of these
    // IDs therefore fails at bind time.
    target.none_layout = Utils.findRequiredViewAsType(source, R.id.none_layout, "field 'none_layout'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.top_brandlist = Utils.findRequiredViewAsType(source, R.id.top_brandlist, "field 'top_brandlist'", RecyclerView.class);
    // right_btn is both a bound field and a click target: the view is found once, cast for the
    // field, and kept in viewRightBtn for unbind.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", TextView.class);
    viewRightBtn = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap does not run the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btn_layout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btn_layout'", LinearLayout.class);
    target.all_brand = Utils.findRequiredViewAsType(source, R.id.all_brand, "field 'all_brand'", TextView.class);
    // The remaining five views are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_brand, "method 'onViewClicked'");
    viewGoBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_brand, "method 'onViewClicked'");
    viewAddBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_btn, "method 'onViewClicked'");
    viewPreviewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    viewSaveBtn = view;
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
    SelectCarActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the references between the views and the
    // activity once unbinding is done.
    target.none_layout = null;
    target.listview = null;
    target.top_brandlist = null;
    target.right_btn = null;
    target.btn_layout = null;
    target.all_brand = null;

    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewGoBrand.setOnClickListener(null);
    viewGoBrand = null;
    viewAddBrand.setOnClickListener(null);
    viewAddBrand = null;
    viewPreviewBtn.setOnClickListener(null);
    viewPreviewBtn = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
  }
}
