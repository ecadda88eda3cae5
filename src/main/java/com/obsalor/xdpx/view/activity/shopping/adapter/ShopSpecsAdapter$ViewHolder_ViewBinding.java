/*
 * Fills the view fields of a ShopSpecsAdapter row holder from the views with matching ids in a row
 * view, and empties them again. The constructor sets every field once, each looked up by id and
 * cast to its declared type. unbind nulls the same fields and drops the holder, so each binding
 * serves one bind and at most one unbind.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.suke.widget.SwitchButton;

public class ShopSpecsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopSpecsAdapter.ViewHolder target;

  @UiThread
  public ShopSpecsAdapter$ViewHolder_ViewBinding(ShopSpecsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The holder's own itemView field hides the base class's final itemView, so this stores the
    // LinearLayout with id item_view, not the row root. Each lookup throws, naming the field, if
    // the id is absent or the view has another type.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.price_ed = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'price_ed'", EditText.class);
    target.oldprice_ed = Utils.findRequiredViewAsType(source, R.id.old_price_txt, "field 'oldprice_ed'", EditText.class);
    target.sku_ed = Utils.findRequiredViewAsType(source, R.id.sku_txt, "field 'sku_ed'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete_item, "field 'delete'", ImageView.class);
    target.attri_img = Utils.findRequiredViewAsType(source, R.id.attri_img, "field 'attri_img'", ImageView.class);
    target.delete_url = Utils.findRequiredViewAsType(source, R.id.delete_url, "field 'delete_url'", ImageView.class);
    target.add_specs = Utils.findRequiredViewAsType(source, R.id.add_specs, "field 'add_specs'", LinearLayout.class);
    target.item_list = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'item_list'", RecyclerView.class);
    target.switchbutton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'switchbutton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSpecsAdapter.ViewHolder target = this.target;
    // A second call finds target null and fails, so unbind must not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.price_ed = null;
    target.oldprice_ed = null;
    target.sku_ed = null;
    target.delete = null;
    target.attri_img = null;
    target.delete_url = null;
    target.add_specs = null;
    target.item_list = null;
    target.switchbutton = null;
  }
}
