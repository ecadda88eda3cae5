/*
 * Connects a RefundSearchAdapter.ViewHolder to the widgets of one inflated row and later
 * disconnects it. The constructor looks up each widget by resource id in the source view and
 * stores it in the matching holder field. unbind clears those same fields and the stored target,
 * so it can run only once per binding: a second call finds the target already null and throws.
 */
package com.obsalor.xdpx.view.activity.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class RefundSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private RefundSearchAdapter.ViewHolder target;

  @UiThread
  public RefundSearchAdapter$ViewHolder_ViewBinding(RefundSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error. The row layout must therefore contain all
    // seventeen ids looked up here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMainPrice = Utils.findRequiredViewAsType(source, R.id.tv_mainPrice, "field 'tvMainPrice'", TextView.class);
    target.tvFares = Utils.findRequiredViewAsType(source, R.id.tv_fares, "field 'tvFares'", TextView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvCheckLogistics = Utils.findRequiredViewAsType(source, R.id.tv_checkLogistics, "field 'tvCheckLogistics'", TextView.class);
    target.tvCheckRefund = Utils.findRequiredViewAsType(source, R.id.tv_checkRefund, "field 'tvCheckRefund'", TextView.class);
    target.tvPostGoods = Utils.findRequiredViewAsType(source, R.id.tv_postGoods, "field 'tvPostGoods'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvConfirmReceived = Utils.findRequiredViewAsType(source, R.id.tv_confirmReceived, "field 'tvConfirmReceived'", TextView.class);
    target.goodlist = Utils.findRequiredViewAsType(source, R.id.orderpart_list, "field 'goodlist'", LinearLayout.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'ordertime'", TextView.class);
    target.buttomlayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundSearchAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second call arrives here
    // with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to every row widget it was given in the constructor, in the
    // same set of fields.
    target.tvName = null;
    target.tvState = null;
    target.tvNum = null;
    target.tvMainPrice = null;
    target.tvFares = null;
    target.llOperation = null;
    target.tvCancel = null;
    target.tvCheckLogistics = null;
    target.tvCheckRefund = null;
    target.tvPostGoods = null;
    target.tvModify = null;
    target.tvPay = null;
    target.tvRefund = null;
    target.tvConfirmReceived = null;
    target.goodlist = null;
    target.ordertime = null;
    target.buttomlayout = null;
  }
}
