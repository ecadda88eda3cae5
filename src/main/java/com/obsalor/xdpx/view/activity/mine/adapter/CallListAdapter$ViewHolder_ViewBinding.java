/*
 * Binds the title text and the nested-row container of a call-list group onto a
 * CallListAdapter.ViewHolder, and later clears them. The constructor looks up each view by id and
 * throws if a view is missing or has the wrong type.
 */
package com.obsalor.xdpx.view.activity.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class CallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CallListAdapter.ViewHolder target;

  @UiThread
  public CallListAdapter$ViewHolder_ViewBinding(CallListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_title = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'item_title'", TextView.class);
    target.itemlayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'itemlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_title = null;
    target.itemlayout = null;
  }
}
