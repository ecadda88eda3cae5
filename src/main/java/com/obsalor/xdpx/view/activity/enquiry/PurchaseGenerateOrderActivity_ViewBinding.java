/*
 * Connects PurchaseGenerateOrderActivity's layout to it. The constructor looks up eleven views
 * under a root view, stores them in the activity's fields, and attaches onViewClicked to four
 * clickable views. Two of those, the logistics and address layouts, are also stored as fields,
 * while the back and finish views are kept only in this class. unbind clears the fields and
 * listeners and may run only once.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class PurchaseGenerateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private PurchaseGenerateOrderActivity target;

  /**
   * Kept so unbind can remove the click listeners; the back and finish views have no field on the
   * activity.
   */
  private View logisticsLayoutView;

  private View addresLayoutView;

  private View backPublicView;

  private View finshBtnView;

  @UiThread
  public PurchaseGenerateOrderActivity_ViewBinding(PurchaseGenerateOrderActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseGenerateOrderActivity_ViewBinding(final PurchaseGenerateOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing and names the field in the error message.
    target.itemlayout = Utils.findRequiredViewAsType(source, R.id.purchaseorder_itemlayout, "field 'itemlayout'", LinearLayout.class);
    target.orderprice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'orderprice'", TextView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_addAddress, "field 'tvAddAddress'", TextView.class);
    target.tvnickName = Utils.findRequiredViewAsType(source, R.id.tvnickName, "field 'tvnickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.orderlayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderlayout'", RelativeLayout.class);
    target.logistics_txt = Utils.findRequiredViewAsType(source, R.id.logistics_txt, "field 'logistics_txt'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.logistics_layout, "field 'logistics_layout' and method 'onViewClicked'");
    // Stored as a plain View, so no cast is needed.
    target.logistics_layout = view;
    logisticsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addres_layout, "field 'addres_layout' and method 'onViewClicked'");
    target.addres_layout = view;
    addresLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click target: the message names just the method, and nothing is set on the activity.
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    backPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_btn, "method 'onViewClicked'");
    finshBtnView = view;
    // All four listeners pass the clicked view to the same onViewClicked method.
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
    PurchaseGenerateOrderActivity target = this.target;
    // A second unbind throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemlayout = null;
    target.orderprice = null;
    target.tvAddAddress = null;
    target.tvnickName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.orderlayout = null;
    target.logistics_txt = null;
    target.mScrollView = null;
    target.logistics_layout = null;
    target.addres_layout = null;

    // Detaching the listeners stops later clicks from reaching the activity after unbinding.
    logisticsLayoutView.setOnClickListener(null);
    logisticsLayoutView = null;
    addresLayoutView.setOnClickListener(null);
    addresLayoutView = null;
    backPublicView.setOnClickListener(null);
    backPublicView = null;
    finshBtnView.setOnClickListener(null);
    finshBtnView = null;
  }
}
