/*
 * Wires the four views of an after-sale list row into the AftersaleAdapter.ViewHolder fields, and
 * unbind() later sets those fields to null so the holder stops referencing the row.
 */
package com.obsalor.xdpx.view.activity.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class AftersaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AftersaleAdapter.ViewHolder target;

  @UiThread
  public AftersaleAdapter$ViewHolder_ViewBinding(AftersaleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row by id and casts the view to the given class. If the id is
    // absent it throws an exception whose message names the quoted field.
    target.item = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state_txt, "field 'state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.partlistlayout = Utils.findRequiredViewAsType(source, R.id.partlist_layout, "field 'partlistlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AftersaleAdapter.ViewHolder target = this.target;
    // Unbinding works once: a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.state = null;
    target.time = null;
    target.partlistlayout = null;
  }
}
