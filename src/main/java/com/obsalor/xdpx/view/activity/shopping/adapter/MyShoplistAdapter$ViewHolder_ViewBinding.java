/*
 * Connects the ten view fields of a MyShoplistAdapter row holder to the views in a row layout by
 * id, and clears them on unbind. The constructor fills every field from the source view. unbind
 * drops the target and then sets the same fields back to null, so a binding can be released only
 * once.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class MyShoplistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShoplistAdapter.ViewHolder target;

  @UiThread
  public MyShoplistAdapter$ViewHolder_ViewBinding(MyShoplistAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is part of that error message.
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", RelativeLayout.class);
    target.item_img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'item_img'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_oem = Utils.findRequiredViewAsType(source, R.id.item_oem, "field 'item_oem'", TextView.class);
    target.item_classfly = Utils.findRequiredViewAsType(source, R.id.item_classfly, "field 'item_classfly'", TextView.class);
    target.item_price = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'item_price'", TextView.class);
    target.item_states = Utils.findRequiredViewAsType(source, R.id.item_states, "field 'item_states'", TextView.class);
    target.item_shopname = Utils.findRequiredViewAsType(source, R.id.item_shopname, "field 'item_shopname'", TextView.class);
    target.item_btn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'item_btn'", TextView.class);
    target.item_more = Utils.findRequiredViewAsType(source, R.id.item_more, "field 'item_more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShoplistAdapter.ViewHolder target = this.target;
    // Calling unbind a second time finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before its fields are emptied.
    this.target = null;

    target.item_layout = null;
    target.item_img = null;
    target.item_name = null;
    target.item_oem = null;
    target.item_classfly = null;
    target.item_price = null;
    target.item_states = null;
    target.item_shopname = null;
    target.item_btn = null;
    target.item_more = null;
  }
}
