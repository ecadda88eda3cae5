/*
 * Looks up the three row views of a SpecsAdapter.ViewHolder by id and stores them in its fields,
 * then nulls them on unbind. Because the target is cleared before the fields are nulled, a second
 * unbind throws.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SpecsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecsAdapter.ViewHolder target;

  @UiThread
  public SpecsAdapter$ViewHolder_ViewBinding(SpecsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another type.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.item_box = Utils.findRequiredViewAsType(source, R.id.item_box, "field 'item_box'", CheckBox.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'tvname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.item_box = null;
    target.tvname = null;
  }
}
