/*
 * Wires the layout of RepairSettledTwoFragment to the fragment. It finds each required view by id,
 * stores the five ImageViews in the fragment's fields, and attaches a debouncing click listener to
 * seven views that forwards every click to onViewClicked. The constructor must run once the
 * fragment's view exists, and unbind undoes both steps. The private View fields keep each clicked
 * view so that its listener can be removed later.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class RepairSettledTwoFragment_ViewBinding implements Unbinder {
  private RepairSettledTwoFragment target;

  /**
   * Keep every view that received a listener, including submit and the agreement link, which have
   * no field in the fragment.
   */
  private View addressRzShopHeadView;
  private View addressRzShopImg1View;
  private View addressRzShopImg2View;
  private View shopRzHoldIdCardView;
  private View checkBoxView;
  private View submitView;
  private View serversInfoView;
  /**
   * findRequiredView fails with its description string when an id is missing from source, so every
   * id bound here must exist in the layout.
   */
  @UiThread
  public RepairSettledTwoFragment_ViewBinding(final RepairSettledTwoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.address_rz_shop_head, "field 'addressRzShopHead' and method 'onViewClicked'");
    target.addressRzShopHead = Utils.castView(view, R.id.address_rz_shop_head, "field 'addressRzShopHead'", ImageView.class);
    addressRzShopHeadView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rz_shop_img1, "field 'addressRzShopImg1' and method 'onViewClicked'");
    target.addressRzShopImg1 = Utils.castView(view, R.id.address_rz_shop_img1, "field 'addressRzShopImg1'", ImageView.class);
    addressRzShopImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rz_shop_img2, "field 'addressRzShopImg2' and method 'onViewClicked'");
    target.addressRzShopImg2 = Utils.castView(view, R.id.address_rz_shop_img2, "field 'addressRzShopImg2'", ImageView.class);
    addressRzShopImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_rz_hold_id_card, "field 'shopRzHoldIdCard' and method 'onViewClicked'");
    target.shopRzHoldIdCard = Utils.castView(view, R.id.shop_rz_hold_id_card, "field 'shopRzHoldIdCard'", ImageView.class);
    shopRzHoldIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthcount_box1, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.monthcount_box1, "field 'checkBox'", ImageView.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit and the agreement link are only clickable; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.shop_rz_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.servers_info, "method 'onViewClicked'");
    serversInfoView = view;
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
    RepairSettledTwoFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views once its view is gone, and removing
    // the listeners stops the views from reaching back to the fragment.
    target.addressRzShopHead = null;
    target.addressRzShopImg1 = null;
    target.addressRzShopImg2 = null;
    target.shopRzHoldIdCard = null;
    target.checkBox = null;

    addressRzShopHeadView.setOnClickListener(null);
    addressRzShopHeadView = null;
    addressRzShopImg1View.setOnClickListener(null);
    addressRzShopImg1View = null;
    addressRzShopImg2View.setOnClickListener(null);
    addressRzShopImg2View = null;
    shopRzHoldIdCardView.setOnClickListener(null);
    shopRzHoldIdCardView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    serversInfoView.setOnClickListener(null);
    serversInfoView = null;
  }
}
