/*
 * Binds ShopBannerManagerActivity's title, right-hand text and RecyclerView fields, routes taps on
 * iv_left, tv_right and add_more_photo to onViewClicked, and reverses this in unbind.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Butter Knife binding for ShopBannerManagerActivity: title, save action and the banner list;
 * back, save and "add more" go to onViewClicked.
 */
public class ShopBannerManagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, where null signals that unbinding already happened.
   */
  private ShopBannerManagerActivity target;

  /**
   * iv_left and add_more_photo have no activity field, so ivLeftView and addMorePhotoView are the
   * only references unbind has for clearing their listeners.
   */
  private View ivLeftView;

  private View tvRightView;

  private View addMorePhotoView;

  @UiThread
  public ShopBannerManagerActivity_ViewBinding(ShopBannerManagerActivity target) {
    // Uses the decor view as root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBannerManagerActivity_ViewBinding(final ShopBannerManagerActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is display-only; a missing id or a view that is not a TextView throws here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvRight field and its click binding, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The description names only the method because iv_left is never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_more_photo, "method 'onViewClicked'");
    addMorePhotoView = view;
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
    ShopBannerManagerActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;

    // Each listener captured the activity, so removing them stops clicks reaching it after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    addMorePhotoView.setOnClickListener(null);
    addMorePhotoView = null;
  }
}
