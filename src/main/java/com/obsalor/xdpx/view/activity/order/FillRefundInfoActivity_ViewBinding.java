/*
 * Assigns FillRefundInfoActivity's five text fields from required views looked up by id and routes
 * four clickable views to its onViewClicked; unbind later nulls the fields and removes the
 * listeners. A missing id makes the constructor throw, so while bound the activity never sees
 * these fields as null.
 */
package com.obsalor.xdpx.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Binds FillRefundInfoActivity's views; back, the address row, the logistics row and submit call
 * onViewClicked.
 */
public class FillRefundInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and cleared at the start of unbind, which uses it to reject a second call.
   */
  private FillRefundInfoActivity target;

  /**
   * The four click views are held only so unbind can detach their listeners; none of them is a
   * field in the activity.
   */
  private View view_iv_left;

  private View view_rl_address;

  private View view_ll_selectLogistics;

  private View view_btn_submit;

  @UiThread
  public FillRefundInfoActivity_ViewBinding(FillRefundInfoActivity target) {
    // Looks ids up from the window's decor view, so the layout must already be in the window when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillRefundInfoActivity_ViewBinding(final FillRefundInfoActivity target, View source) {
    this.target = target;

    View view;
    // These five lookups throw if an id is missing or if its view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiverName, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiverPhone, "field 'tvReceiverPhone'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiverAddress, "field 'tvReceiverAddress'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logisticsName, "field 'tvLogisticsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view_iv_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each listener hands on the clicked view, so onViewClicked dispatches on its id, and the
      // debouncing listener drops rapid repeat taps.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view_rl_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selectLogistics, "method 'onViewClicked'");
    view_ll_selectLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view_btn_submit = view;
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
    FillRefundInfoActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.tvLogisticsName = null;

    // Detaching listeners releases the anonymous classes, each of which captures the activity.
    view_iv_left.setOnClickListener(null);
    view_iv_left = null;
    view_rl_address.setOnClickListener(null);
    view_rl_address = null;
    view_ll_selectLogistics.setOnClickListener(null);
    view_ll_selectLogistics = null;
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
  }
}
