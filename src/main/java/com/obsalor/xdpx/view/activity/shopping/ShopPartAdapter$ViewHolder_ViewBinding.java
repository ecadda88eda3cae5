/*
 * Fills a ShopPartAdapter.ViewHolder's three view fields from its item layout and clears them on
 * unbind; no click listeners are attached.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'tvname'", TextView.class);
    // leftview is a plain View, so no type cast is checked.
    target.leftview = Utils.findRequiredView(source, R.id.item_leftview, "field 'leftview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPartAdapter.ViewHolder target = this.target;
    // Since target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.tvname = null;
    target.leftview = null;
  }
}
