/*
 * Binds a SelectCarOneAdapter.ViewHolder's row layout, name TextView and left marker view by id
 * under a source view, and nulls all three in unbind. After the first unbind, a second one throws.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SelectCarOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCarOneAdapter.ViewHolder target;

  @UiThread
  public SelectCarOneAdapter$ViewHolder_ViewBinding(SelectCarOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'tvname'", TextView.class);
    // findRequiredView does no type cast, since leftview is declared as a plain View; it still
    // throws if the id is missing.
    target.leftview = Utils.findRequiredView(source, R.id.item_leftview, "field 'leftview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarOneAdapter.ViewHolder target = this.target;
    // this.target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.tvname = null;
    target.leftview = null;
  }
}
