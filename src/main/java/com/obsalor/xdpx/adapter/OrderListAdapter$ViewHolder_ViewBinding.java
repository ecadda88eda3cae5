/*
 * Connects each view field of an order-list row holder to the matching view in the row layout, and
 * later releases those references. The constructor looks up every field by resource id under the
 * given root view and casts it to the field's declared type. unbind clears the same fields and the
 * stored holder. Construction must come first, and unbind may run only once per instance.
 */
package com.obsalor.xdpx.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind resets it to null, which is how a
   * second unbind is detected.
   */
  private OrderListAdapter.ViewHolder target;

  /**
   * Each lookup is a required lookup. ButterKnife throws when an id is missing from source, and
   * the description string names the field in that error, so a layout lacking any of these ids
   * fails here at bind time.
   */
  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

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
    // The view at btnSend must be a SuperButton, because the lookup checks it against that type
    // rather than TextView or LinearLayout.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // The holder is read into a local first so the shared field can be nulled while the holder's
    // fields are still cleared below. A second call finds null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.btnSend = null;
  }
}
