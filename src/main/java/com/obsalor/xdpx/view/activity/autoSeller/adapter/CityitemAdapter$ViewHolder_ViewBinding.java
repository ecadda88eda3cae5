/*
 * Connects a CityitemAdapter.ViewHolder's item_tv1 and item fields to the matching views inside an
 * inflated row, and clears those fields when unbind is called.
 */
package com.obsalor.xdpx.view.activity.autoSeller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class CityitemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityitemAdapter.ViewHolder target;

  @UiThread
  public CityitemAdapter$ViewHolder_ViewBinding(CityitemAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view has the wrong
    // type, so any layout given to the adapter must contain both item_tv1 and item_lay0.
    target.item_tv1 = Utils.findRequiredViewAsType(source, R.id.item_tv1, "field 'item_tv1'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item_lay0, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityitemAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null; the
    // local copy still lets this call clear the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_tv1 = null;
    target.item = null;
  }
}
