/*
 * Looks up the four row views of a SpecsItemAdapter.ViewHolder by id and stores them in its
 * fields, then nulls them on unbind. The root is looked up as a RelativeLayout, and a second
 * unbind throws because the target is cleared first.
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

public class SpecsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecsItemAdapter.ViewHolder target;

  @UiThread
  public SpecsItemAdapter$ViewHolder_ViewBinding(SpecsItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw an exception naming the field.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'tvname'", TextView.class);
    target.delectitem = Utils.findRequiredViewAsType(source, R.id.delect_item, "field 'delectitem'", ImageView.class);
    target.value_item = Utils.findRequiredViewAsType(source, R.id.value_item, "field 'value_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecsItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.tvname = null;
    target.delectitem = null;
    target.value_item = null;
  }
}
