/*
 * Binds the container, name label, logo image and left indicator of a SelectTopAdapter.ViewHolder
 * from an inflated row, and nulls them on unbind.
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

public class SelectTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectTopAdapter.ViewHolder target;

  @UiThread
  public SelectTopAdapter$ViewHolder_ViewBinding(SelectTopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'tvname'", TextView.class);
    // item_iv1 must be an ImageView and item_view a RelativeLayout; findRequiredViewAsType throws
    // with the quoted field name if an id is missing or the type differs.
    target.item_iv1 = Utils.findRequiredViewAsType(source, R.id.item_iv1, "field 'item_iv1'", ImageView.class);
    // leftview is a plain View, so findRequiredView only checks that the id exists and does no
    // type check.
    target.leftview = Utils.findRequiredView(source, R.id.item_leftview, "field 'leftview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.itemView = null;
    target.tvname = null;
    target.item_iv1 = null;
    target.leftview = null;
  }
}
