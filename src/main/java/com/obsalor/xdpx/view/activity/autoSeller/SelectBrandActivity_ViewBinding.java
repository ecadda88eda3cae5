/*
 * Binds the views of SelectBrandActivity by id into its fields and routes clicks on the back icon
 * and the submit bar to its onViewClicked. The constructor looks up each view as required, casts
 * it to the field's type and keeps the two clickable views so unbind can detach their listeners.
 * unbind clears every field it set and can run only once; a second call throws
 * IllegalStateException.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Implements Unbinder so the bindings can be released together with the activity.
 */
public class SelectBrandActivity_ViewBinding implements Unbinder {
  private SelectBrandActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivLeftView;

  private View rlSelSubmitView;

  @UiThread
  public SelectBrandActivity_ViewBinding(SelectBrandActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBrandActivity_ViewBinding(final SelectBrandActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Clicks pass through ButterKnife's debouncing listener, which lets only one of several rapid
    // clicks reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sel_submit_ss, "field 'rlSelSubmit' and method 'onViewClicked'");
    target.rlSelSubmit = Utils.castView(view, R.id.rl_sel_submit_ss, "field 'rlSelSubmit'", RelativeLayout.class);
    rlSelSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sel_submit_ss = Utils.findRequiredViewAsType(source, R.id.tv_sel_submit_ss, "field 'tv_sel_submit_ss'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.left_lv_auto_dealer, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.right_lv_auto_dealer, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBrandActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rlSelSubmit = null;
    target.tv_sel_submit_ss = null;
    target.tv_submit = null;
    target.rvLeft = null;
    target.rvRight = null;

    // Listeners are removed from the kept views so they no longer call back into the released
    // activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlSelSubmitView.setOnClickListener(null);
    rlSelSubmitView = null;
  }
}
