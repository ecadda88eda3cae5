/*
 * Implements ButterKnife's Unbinder for HomeHeaderView. The constructor looks up each annotated
 * view, stores ten of them in the holder's fields, and wires eleven clickable views to its
 * onViewClick; unbind reverses all of it. ButterKnife.bind in HomeHeaderView locates this class by
 * its name, so the ids and field names here must match the annotations there. After unbind, the
 * holder's view fields are null, which is why its stopLoop and startLoop check loopLayout first.
 */
package com.obsalor.xdpx.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.customView.VerticalAutoBanner;
import com.wikikii.bannerlib.banner.LoopLayout;
import com.wikikii.bannerlib.banner.view.BannerBgContainer;

public class HomeHeaderView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private HomeHeaderView target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;
  private View ll5View;
  private View ll6View;
  private View ll7View;
  private View ll8View;
  private View ll9View;
  private View ll10View;
  private View llMoreInquiryView;

  /**
   * Touches views, so it must run on the main thread. Every lookup is required: a layout missing
   * any of these ids fails here with an exception quoting the field or method description passed
   * in.
   */
  @UiThread
  public HomeHeaderView_ViewBinding(final HomeHeaderView target, View source) {
    this.target = target;

    View view;
    // Also casts the found view, so an id bound to a view of another class fails with a message
    // naming the field.
    target.bannerBgContainer = Utils.findRequiredViewAsType(source, R.id.banner_bg_container, "field 'bannerBgContainer'", BannerBgContainer.class);
    target.loopLayout = Utils.findRequiredViewAsType(source, R.id.loop_layout, "field 'loopLayout'", LoopLayout.class);
    target.verticalAutoBannerNews = Utils.findRequiredViewAsType(source, R.id.verticalBannerNews, "field 'verticalAutoBannerNews'", VerticalAutoBanner.class);
    target.verticalAutoBanner = Utils.findRequiredViewAsType(source, R.id.verticalBanner, "field 'verticalAutoBanner'", VerticalAutoBanner.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'imageView4'", ImageView.class);
    target.tvInquiryNum = Utils.findRequiredViewAsType(source, R.id.tv_inquiryNum, "field 'tvInquiryNum'", TextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    // The one local is reused for each clickable view; the per-id field keeps the reference past
    // the constructor.
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onViewClick'");
    ll1View = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive too quickly before it
    // calls doClick. All eleven targets get this on top of any guard inside onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'onViewClick'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'onViewClick'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "method 'onViewClick'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll5, "method 'onViewClick'");
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll6, "method 'onViewClick'");
    ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll7, "method 'onViewClick'");
    ll7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll8, "method 'onViewClick'");
    ll8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll9, "method 'onViewClick'");
    ll9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll10, "method 'onViewClick'");
    ll10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moreInquiry, "method 'onViewClick'");
    llMoreInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the holder's fields be cleared after this binding's own reference is
    // dropped.
    HomeHeaderView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerBgContainer = null;
    target.loopLayout = null;
    target.verticalAutoBannerNews = null;
    target.verticalAutoBanner = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.tvInquiryNum = null;
    target.flBanner = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // holder.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll6View.setOnClickListener(null);
    ll6View = null;
    ll7View.setOnClickListener(null);
    ll7View = null;
    ll8View.setOnClickListener(null);
    ll8View = null;
    ll9View.setOnClickListener(null);
    ll9View = null;
    ll10View.setOnClickListener(null);
    ll10View = null;
    llMoreInquiryView.setOnClickListener(null);
    llMoreInquiryView = null;
  }
}
