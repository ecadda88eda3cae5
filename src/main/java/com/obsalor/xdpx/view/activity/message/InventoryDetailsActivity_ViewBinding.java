/*
 * Binds the views of the inventory details activity's layout to that activity's fields and routes
 * clicks on two of them to its onViewClicked method. The constructor fills every field once;
 * unbind later clears them and detaches both listeners. The binding must be unbound exactly once,
 * because a second call throws. Lookups fail at once if a required id is absent from the layout.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class InventoryDetailsActivity_ViewBinding implements Unbinder {
  private InventoryDetailsActivity target;

  private View viewBackPublic;

  private View viewFinshBtn;

  @UiThread
  public InventoryDetailsActivity_ViewBinding(InventoryDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryDetailsActivity_ViewBinding(final InventoryDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    // back_public is both a bound field and a click target, so the same view is stored on the
    // target and in viewBackPublic.
    view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
    target.back_public = view;
    viewBackPublic = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // point is bound as a plain View, so no type check is made against the layout.
    target.point = Utils.findRequiredView(source, R.id.point, "field 'point'");
    target.detail_tv_title = Utils.findRequiredViewAsType(source, R.id.detail_tv_title, "field 'detail_tv_title'", TextView.class);
    target.detail_tv_time = Utils.findRequiredViewAsType(source, R.id.detail_tv_time, "field 'detail_tv_time'", TextView.class);
    target.detail_tv_address = Utils.findRequiredViewAsType(source, R.id.detail_tv_address, "field 'detail_tv_address'", TextView.class);
    target.detail_iv_logo = Utils.findRequiredViewAsType(source, R.id.detail_iv_logo, "field 'detail_iv_logo'", ImageView.class);
    target.detail_rv1 = Utils.findRequiredViewAsType(source, R.id.detail_rv1, "field 'detail_rv1'", RecyclerView.class);
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    target.paypartnum = Utils.findRequiredViewAsType(source, R.id.paypart_num, "field 'paypartnum'", TextView.class);
    target.allprice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allprice'", TextView.class);
    target.buttomlayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomlayout'", RelativeLayout.class);
    // finsh_btn has no field on the target; viewFinshBtn is the only reference kept, solely so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.finsh_btn, "method 'onViewClicked'");
    viewFinshBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryDetailsActivity target = this.target;
    // Clearing target right after this check is what makes a second unbind fail here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_public = null;
    target.back_public = null;
    target.point = null;
    target.detail_tv_title = null;
    target.detail_tv_time = null;
    target.detail_tv_address = null;
    target.detail_iv_logo = null;
    target.detail_rv1 = null;
    target.public_rv = null;
    target.paypartnum = null;
    target.allprice = null;
    target.buttomlayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewFinshBtn.setOnClickListener(null);
    viewFinshBtn = null;
  }
}
