/*
 * Binds the name label, nested attribute list and add-more layout of a
 * SelectSpecsAdapter.ViewHolder from an inflated row, and nulls them again on unbind.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SelectSpecsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSpecsAdapter.ViewHolder target;

  @UiThread
  public SelectSpecsAdapter$ViewHolder_ViewBinding(SelectSpecsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'tvname'", TextView.class);
    // item_list must be a RecyclerView and add_more_layout a LinearLayout; findRequiredViewAsType
    // throws with the quoted field name if either id is missing or its view has another type.
    target.item_list = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'item_list'", RecyclerView.class);
    target.addmore = Utils.findRequiredViewAsType(source, R.id.add_more_layout, "field 'addmore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSpecsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means any later unbind call fails the check above.
    this.target = null;

    target.itemView = null;
    target.tvname = null;
    target.item_list = null;
    target.addmore = null;
  }
}
