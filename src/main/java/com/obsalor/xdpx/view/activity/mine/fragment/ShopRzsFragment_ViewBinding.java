/*
 * Connects the fragment's layout to its fields: each view is looked up by id, cast to its declared
 * type and assigned into the fragment. Eight of these views also get a click listener that
 * forwards to onViewClicked, while tv_holdcard and tv_yyzz are only assigned. unbind reverses this
 * by clearing the fragment's view fields and detaching every listener, and it may be called only
 * once.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ShopRzsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ShopRzsFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the fragment's own fields
   * are cleared.
   */
  private View shopRzFaceView;
  private View shopRzBackFaceView;
  private View shopRzHoldIdCardView;
  private View shopRzBusinessLicenseView;
  private View shopRzSubmitView;
  private View addressRzShopHeadView;
  private View addressRzShopImg1View;
  private View addressRzShopImg2View;

  @UiThread
  public ShopRzsFragment_ViewBinding(final ShopRzsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_rz_face, "field 'shopRzFace' and method 'onViewClicked'");
    target.shopRzFace = Utils.castView(view, R.id.shop_rz_face, "field 'shopRzFace'", ImageView.class);
    shopRzFaceView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_rz_back_face, "field 'shopRzBackFace' and method 'onViewClicked'");
    target.shopRzBackFace = Utils.castView(view, R.id.shop_rz_back_face, "field 'shopRzBackFace'", ImageView.class);
    shopRzBackFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_rz_hold_id_card, "field 'shopRzHoldIdCard' and method 'onViewClicked'");
    target.shopRzHoldIdCard = Utils.castView(view, R.id.shop_rz_hold_id_card, "field 'shopRzHoldIdCard'", ImageView.class);
    shopRzHoldIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_rz_business_license, "field 'shopRzBusinessLicense' and method 'onViewClicked'");
    target.shopRzBusinessLicense = Utils.castView(view, R.id.shop_rz_business_license, "field 'shopRzBusinessLicense'", ImageView.class);
    shopRzBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_rz_submit, "field 'shopRzSubmit' and method 'onViewClicked'");
    target.shopRzSubmit = Utils.castView(view, R.id.shop_rz_submit, "field 'shopRzSubmit'", TextView.class);
    shopRzSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These text labels are bound by type only, with no listener; setUpData hides one of them
    // depending on sf.
    target.tv_holdcard = Utils.findRequiredViewAsType(source, R.id.tv_hold_id_card, "field 'tv_holdcard'", TextView.class);
    target.tv_yyzz = Utils.findRequiredViewAsType(source, R.id.tv_yyzz, "field 'tv_yyzz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_rz_shop_head, "field 'addressRzShopHead' and method 'onViewClicked'");
    target.addressRzShopHead = Utils.castView(view, R.id.address_rz_shop_head, "field 'addressRzShopHead'", ImageView.class);
    addressRzShopHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rz_shop_img1, "field 'addressRzShopImg1' and method 'onViewClicked'");
    target.addressRzShopImg1 = Utils.castView(view, R.id.address_rz_shop_img1, "field 'addressRzShopImg1'", ImageView.class);
    addressRzShopImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rz_shop_img2, "field 'addressRzShopImg2' and method 'onViewClicked'");
    target.addressRzShopImg2 = Utils.castView(view, R.id.address_rz_shop_img2, "field 'addressRzShopImg2'", ImageView.class);
    addressRzShopImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRzsFragment target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the fragment no longer references the old view hierarchy.
    target.shopRzFace = null;
    target.shopRzBackFace = null;
    target.shopRzHoldIdCard = null;
    target.shopRzBusinessLicense = null;
    target.shopRzSubmit = null;
    target.tv_holdcard = null;
    target.tv_yyzz = null;
    target.addressRzShopHead = null;
    target.addressRzShopImg1 = null;
    target.addressRzShopImg2 = null;

    // Removes each listener so the views stop referencing the fragment through onViewClicked.
    shopRzFaceView.setOnClickListener(null);
    shopRzFaceView = null;
    shopRzBackFaceView.setOnClickListener(null);
    shopRzBackFaceView = null;
    shopRzHoldIdCardView.setOnClickListener(null);
    shopRzHoldIdCardView = null;
    shopRzBusinessLicenseView.setOnClickListener(null);
    shopRzBusinessLicenseView = null;
    shopRzSubmitView.setOnClickListener(null);
    shopRzSubmitView = null;
    addressRzShopHeadView.setOnClickListener(null);
    addressRzShopHeadView = null;
    addressRzShopImg1View.setOnClickListener(null);
    addressRzShopImg1View = null;
    addressRzShopImg2View.setOnClickListener(null);
    addressRzShopImg2View = null;
  }
}
