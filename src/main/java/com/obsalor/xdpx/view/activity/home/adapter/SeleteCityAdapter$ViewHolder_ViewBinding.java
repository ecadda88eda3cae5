/*
 * Binds a SeleteCityAdapter.ViewHolder's title TextView and GridView from its inflated row view,
 * and unbind hands both fields back as null.
 */
package com.obsalor.xdpx.view.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SeleteCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeleteCityAdapter.ViewHolder target;

  @UiThread
  public SeleteCityAdapter$ViewHolder_ViewBinding(SeleteCityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the row layout
    // or the view has another type. The quoted field name appears in that message.
    target.item_title = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'item_title'", TextView.class);
    target.gridview_list = Utils.findRequiredViewAsType(source, R.id.item_gridview, "field 'gridview_list'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeleteCityAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_title = null;
    target.gridview_list = null;
  }
}
