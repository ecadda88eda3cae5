/*
 * Wires a PartChildrenAdapter.ViewHolder's three view fields to views looked up by id under a
 * source view, and clears them again in unbind. The constructor fills the fields, and unbind nulls
 * the stored target first, so a second unbind throws.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class PartChildrenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartChildrenAdapter.ViewHolder target;

  @UiThread
  public PartChildrenAdapter$ViewHolder_ViewBinding(PartChildrenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source or it is not of
    // the given class; the quoted field name is used in that error message.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'ivHead'", ImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'tvname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartChildrenAdapter.ViewHolder target = this.target;
    // Guards against double unbinding: the first call nulls this.target, so any later call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivHead = null;
    target.tvname = null;
  }
}
