/*
 * Binds the views of an order-search list row into the fields of OrderSearchAdapter.ViewHolder and
 * later releases them. ButterKnife.bind in the holder's constructor reaches this constructor,
 * which looks up each view under the row root by id and stores it in the holder. unbind drops the
 * holder and nulls every field the constructor set, so it can run only once per binding.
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

public class OrderSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderSearchAdapter.ViewHolder target;

  @UiThread
  public OrderSearchAdapter$ViewHolder_ViewBinding(OrderSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing from the row or the view
    // has another type, and the message names the field. The row layout must therefore contain all
    // seventeen ids.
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
    // The field is read and cleared before any view is nulled, so a repeated call hits the null
    // check and throws rather than clearing an already released holder.
    OrderSearchAdapter.ViewHolder target = this.target;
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
  }
}
