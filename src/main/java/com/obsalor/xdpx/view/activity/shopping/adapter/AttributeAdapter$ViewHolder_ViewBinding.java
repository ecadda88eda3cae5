/*
 * Fills the two view fields of an AttributeAdapter row holder from its row layout and empties them
 * on unbind, so the holder keeps no views afterwards.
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

public class AttributeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttributeAdapter.ViewHolder target;

  @UiThread
  public AttributeAdapter$ViewHolder_ViewBinding(AttributeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type; the quoted field
    // name goes into that error message.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'tvname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttributeAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so a binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.tvname = null;
  }
}
