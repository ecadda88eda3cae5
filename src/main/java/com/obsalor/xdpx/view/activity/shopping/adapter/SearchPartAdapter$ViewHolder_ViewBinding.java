/*
 * Binds a SearchPartAdapter.ViewHolder's RelativeLayout row and name TextView by id under a source
 * view, and nulls both in unbind. After the first unbind, a second one throws.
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

public class SearchPartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchPartAdapter.ViewHolder target;

  @UiThread
  public SearchPartAdapter$ViewHolder_ViewBinding(SearchPartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if item_view is missing or is not a RelativeLayout, which ties the holder to layouts
    // with that root type.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'tvname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPartAdapter.ViewHolder target = this.target;
    // this.target is nulled on the first call, so a repeat unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.tvname = null;
  }
}
