/*
 * Looks up each of the nine row views of a ShopSpecsMyAdapter.ViewHolder by its id in an inflated
 * row, stores each one in the matching holder field, and releases them all on unbind.
 * ButterKnife.bind in the holder's constructor creates this object, so the fields are filled
 * before the adapter first binds the row. The target reference is the only state kept here, and
 * clearing it in unbind marks the binding as spent.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.suke.widget.SwitchButton;

public class ShopSpecsMyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopSpecsMyAdapter.ViewHolder target;

  @UiThread
  public ShopSpecsMyAdapter$ViewHolder_ViewBinding(ShopSpecsMyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // row or the view has another type, so every id here must exist in the layout the adapter
    // inflates.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'tvname'", EditText.class);
    target.price_ed = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'price_ed'", EditText.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.old_price_txt, "field 'oldprice'", EditText.class);
    target.sku_ed = Utils.findRequiredViewAsType(source, R.id.sku_txt, "field 'sku_ed'", EditText.class);
    target.deleteimg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteimg'", ImageView.class);
    target.attri_img = Utils.findRequiredViewAsType(source, R.id.attri_img, "field 'attri_img'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'switchButton'", SwitchButton.class);
    target.delete_url = Utils.findRequiredViewAsType(source, R.id.delete_url, "field 'delete_url'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then cleared before the fields are nulled, so a second call finds
    // null and throws instead of clearing twice.
    ShopSpecsMyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.tvname = null;
    target.price_ed = null;
    target.oldprice = null;
    target.sku_ed = null;
    target.deleteimg = null;
    target.attri_img = null;
    target.switchButton = null;
    target.delete_url = null;
  }
}
