/*
 * Connects ApplyServiceActivity's fields to views looked up by id and routes four clickable views
 * to its onViewClicked, then reverses both in unbind. Every lookup is required, so a layout
 * without any one of these ids makes binding throw instead of leaving a field null. Unbind may
 * follow the constructor only once, and afterwards the activity's fields are null.
 */
package com.obsalor.xdpx.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Binds ApplyServiceActivity's views; the back button, both refund types and the prompt's button
 * all call onViewClicked.
 */
public class ApplyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind reads and clears it, so it also records whether unbinding already
   * happened.
   */
  private ApplyServiceActivity target;

  /**
   * Click sources are kept here so unbind can remove their listeners, including views that have no
   * field in the activity.
   */
  private View view_iv_left;

  private View view_ll_refundGoods;

  private View view_ll_refund;

  private View view_know_btn;

  @UiThread
  public ApplyServiceActivity_ViewBinding(ApplyServiceActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyServiceActivity_ViewBinding(final ApplyServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // ll_refund is both a field and a click source, so one lookup feeds the cast, the saved
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'll_refund' and method 'onViewClicked'");
    target.ll_refund = Utils.castView(view, R.id.ll_refund, "field 'll_refund'", View.class);
    view_ll_refund = view;
    // Every listener passes on the clicked view, so onViewClicked must tell the four sources apart
    // by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refundGoods, "field 'll_refundGoods' and method 'onViewClicked'");
    target.ll_refundGoods = Utils.castView(view, R.id.ll_refundGoods, "field 'll_refundGoods'", View.class);
    view_ll_refundGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wai_ship = Utils.findRequiredViewAsType(source, R.id.wai_ship, "field 'wai_ship'", ImageView.class);
    target.wai_take = Utils.findRequiredViewAsType(source, R.id.wai_take, "field 'wai_take'", ImageView.class);
    target.finshimg = Utils.findRequiredViewAsType(source, R.id.finshimg, "field 'finshimg'", ImageView.class);
    // The id refund_tishi_layout differs from the field name; the description names the field so a
    // lookup failure points at it.
    target.refundlayout = Utils.findRequiredViewAsType(source, R.id.refund_tishi_layout, "field 'refundlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view_iv_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.know_btn, "method 'onViewClicked'");
    view_know_btn = view;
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
    ApplyServiceActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_refund = null;
    target.ll_refundGoods = null;
    target.wai_ship = null;
    target.wai_take = null;
    target.finshimg = null;
    target.refundlayout = null;

    // Clearing listeners stops the views from holding anonymous classes that capture the activity.
    view_iv_left.setOnClickListener(null);
    view_iv_left = null;
    view_ll_refundGoods.setOnClickListener(null);
    view_ll_refundGoods = null;
    view_ll_refund.setOnClickListener(null);
    view_ll_refund = null;
    view_know_btn.setOnClickListener(null);
    view_know_btn = null;
  }
}
