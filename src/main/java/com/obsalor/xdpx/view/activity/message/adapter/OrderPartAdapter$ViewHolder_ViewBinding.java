/*
 * Looks up each view of one order-part row by resource id and stores it in the matching field of
 * an OrderPartAdapter.ViewHolder, then clears those fields on unbind. The constructor fills the
 * fields, and unbind can succeed only once because it nulls the held target.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Holds the holder whose fields it fills, so unbind can later clear the same object.
 */
public class OrderPartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderPartAdapter.ViewHolder target;

  /**
   * Throws during construction if any id is missing from the row layout or its view has a
   * different type; the quoted string only names the field in that error.
   */
  @UiThread
  public OrderPartAdapter$ViewHolder_ViewBinding(OrderPartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemlayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemlayout'", RelativeLayout.class);
    target.partname = Utils.findRequiredViewAsType(source, R.id.item_tv1, "field 'partname'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'delete'", ImageView.class);
    target.partclass = Utils.findRequiredViewAsType(source, R.id.class_txt, "field 'partclass'", TextView.class);
    target.remark_txt = Utils.findRequiredViewAsType(source, R.id.remark_txt, "field 'remark_txt'", TextView.class);
    target.partnum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'partnum'", TextView.class);
    target.partprice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'partprice'", TextView.class);
    target.pricelayout = Utils.findRequiredViewAsType(source, R.id.partprice_layout, "field 'pricelayout'", LinearLayout.class);
    target.noprice = Utils.findRequiredViewAsType(source, R.id.noprice, "field 'noprice'", TextView.class);
    target.reducebtn = Utils.findRequiredViewAsType(source, R.id.reduce_btn, "field 'reducebtn'", ImageView.class);
    target.addbtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addbtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPartAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding itself no longer refers to the holder.
    this.target = null;

    target.itemlayout = null;
    target.partname = null;
    target.delete = null;
    target.partclass = null;
    target.remark_txt = null;
    target.partnum = null;
    target.partprice = null;
    target.pricelayout = null;
    target.noprice = null;
    target.reducebtn = null;
    target.addbtn = null;
  }
}
