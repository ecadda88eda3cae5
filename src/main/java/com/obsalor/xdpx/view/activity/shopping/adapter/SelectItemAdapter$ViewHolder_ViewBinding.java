/*
 * Binds the three row views of a SelectItemAdapter.ViewHolder from an inflated row and clears them
 * again. The constructor fills the holder's fields, and unbind may run only once after it.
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

public class SelectItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectItemAdapter.ViewHolder target;

  @UiThread
  public SelectItemAdapter$ViewHolder_ViewBinding(SelectItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which throws if the id is absent under
    // source or the view has another type; the quoted text names the field in that error.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name_item, "field 'tvname'", TextView.class);
    target.delectitem = Utils.findRequiredViewAsType(source, R.id.delect_item, "field 'delectitem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemAdapter.ViewHolder target = this.target;
    // Because target is set to null below, a second unbind call lands here and throws, so the
    // owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.tvname = null;
    target.delectitem = null;
  }
}
