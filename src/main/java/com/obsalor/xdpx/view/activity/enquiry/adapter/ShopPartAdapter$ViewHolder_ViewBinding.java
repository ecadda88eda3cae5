/*
 * Finds the seven views of a part row by id and stores them in a ShopPartAdapter.ViewHolder: name,
 * category, price, the minus and plus buttons, count and the row layout. Unbind clears every one
 * of these references again.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ShopPartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopPartAdapter.ViewHolder target;

  @UiThread
  public ShopPartAdapter$ViewHolder_ViewBinding(ShopPartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.partname = Utils.findRequiredViewAsType(source, R.id.item_part_name, "field 'partname'", TextView.class);
    target.classly = Utils.findRequiredViewAsType(source, R.id.item_part_classly, "field 'classly'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_part_price, "field 'price'", TextView.class);
    target.reducebtn = Utils.findRequiredViewAsType(source, R.id.reduce_btn, "field 'reducebtn'", ImageView.class);
    target.addbtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addbtn'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.part_item_num, "field 'num'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.part_item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPartAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partname = null;
    target.classly = null;
    target.price = null;
    target.reducebtn = null;
    target.addbtn = null;
    target.num = null;
    target.item = null;
  }
}
