/*
 * Wires an AccuratePurchaseActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and attaches click listeners to eight clickable views, all
 * of which forward to the activity's single onViewClicked(View) handler. unbind reverses this by
 * clearing every field and removing those listeners, and it may run only once per instance. The
 * binding keeps its own references to the clickable views so it can still detach their listeners
 * after the activity's fields have been set to null. Construction and unbinding both touch views,
 * so both belong on the UI thread.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccuratePurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private AccuratePurchaseActivity target;

  /**
   * This field and the seven view fields after it hold each view that received a click listener.
   * They are kept here so unbind can remove the listeners without relying on the activity's
   * fields, which it clears first.
   */
  private View viewBackPublic;

  private View viewPoint;

  private View viewDetailLayPublic;

  private View viewDetailTvVinSee;

  private View viewPublicRightTv;

  private View viewFinshBtn;

  private View viewDetailLayFinish;

  private View viewFragFastLayVoice;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content rather than one subtree.
   */
  @UiThread
  public AccuratePurchaseActivity_ViewBinding(AccuratePurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id bound below. If a view is missing or has the wrong class, the
   * Butterknife Utils lookup throws, and the quoted description string is what appears in that
   * error message.
   */
  @UiThread
  public AccuratePurchaseActivity_ViewBinding(final AccuratePurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
    target.back_public = view;
    viewBackPublic = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches onViewClicked once. The handler receives the
    // clicked view and must tell the eight views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // point is stored as a plain View, so no cast is needed; back_public and detail_lay_public are
    // bound the same way.
    view = Utils.findRequiredView(source, R.id.point, "field 'point' and method 'onViewClicked'");
    target.point = view;
    viewPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.detail_tv_title = Utils.findRequiredViewAsType(source, R.id.detail_tv_title, "field 'detail_tv_title'", TextView.class);
    target.detail_tv_finish = Utils.findRequiredViewAsType(source, R.id.detail_tv_finish, "field 'detail_tv_finish'", TextView.class);
    target.detail_tv_remark = Utils.findRequiredViewAsType(source, R.id.detail_tv_remark, "field 'detail_tv_remark'", TextView.class);
    target.detail_tv_time = Utils.findRequiredViewAsType(source, R.id.detail_tv_time, "field 'detail_tv_time'", TextView.class);
    target.detail_tv_address = Utils.findRequiredViewAsType(source, R.id.detail_tv_address, "field 'detail_tv_address'", TextView.class);
    target.detail_iv_logo = Utils.findRequiredViewAsType(source, R.id.detail_iv_logo, "field 'detail_iv_logo'", ImageView.class);
    target.detail_iv_finish = Utils.findRequiredViewAsType(source, R.id.detail_iv_finish, "field 'detail_iv_finish'", ImageView.class);
    target.detail_rv1 = Utils.findRequiredViewAsType(source, R.id.detail_rv1, "field 'detail_rv1'", RecyclerView.class);
    target.detail_rv2 = Utils.findRequiredViewAsType(source, R.id.detail_rv2, "field 'detail_rv2'", RecyclerView.class);
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_lay_public, "field 'detail_lay_public' and method 'onViewClicked'");
    target.detail_lay_public = view;
    viewDetailLayPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_tv_vin = Utils.findRequiredViewAsType(source, R.id.detail_tv_vin, "field 'detail_tv_vin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_tv_vin_see, "field 'detail_tv_vin_see' and method 'onViewClicked'");
    // Fields that need a concrete type and also take a click listener use findRequiredView
    // followed by castView. The uncast view is kept for the listener bookkeeping.
    target.detail_tv_vin_see = Utils.castView(view, R.id.detail_tv_vin_see, "field 'detail_tv_vin_see'", TextView.class);
    viewDetailTvVinSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paypartnum = Utils.findRequiredViewAsType(source, R.id.paypart_num, "field 'paypartnum'", TextView.class);
    target.allprice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allprice'", TextView.class);
    target.buttomlayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomlayout'", RelativeLayout.class);
    target.vinlayout = Utils.findRequiredViewAsType(source, R.id.vinlayout, "field 'vinlayout'", LinearLayout.class);
    // The id public_right_tv is stored in the field deletebtn, and its listener view in
    // viewPublicRightTv. A change to either the id or the field name must be mirrored in unbind.
    view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'deletebtn' and method 'onViewClicked'");
    target.deletebtn = Utils.castView(view, R.id.public_right_tv, "field 'deletebtn'", TextView.class);
    viewPublicRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xuqiu_layout = Utils.findRequiredViewAsType(source, R.id.xuqiu_layout, "field 'xuqiu_layout'", LinearLayout.class);
    target.xuqiu_rv = Utils.findRequiredViewAsType(source, R.id.xuqiu_rv, "field 'xuqiu_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finsh_btn, "field 'finsh_btn' and method 'onViewClicked'");
    // finsh_btn is cast to the SuperButton widget class, so the layout must declare that class for
    // this id.
    target.finsh_btn = Utils.castView(view, R.id.finsh_btn, "field 'finsh_btn'", SuperButton.class);
    viewFinshBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modify_btn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'modify_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_lay_finish, "field 'detail_lay_finish' and method 'onViewClicked'");
    target.detail_lay_finish = Utils.castView(view, R.id.detail_lay_finish, "field 'detail_lay_finish'", LinearLayout.class);
    viewDetailLayFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tvQuality, "field 'tvQuality'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_fast_lay_voice, "field 'frag_fast_lay_voice' and method 'onViewClicked'");
    target.frag_fast_lay_voice = Utils.castView(view, R.id.frag_fast_lay_voice, "field 'frag_fast_lay_voice'", LinearLayout.class);
    viewFragFastLayVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frag_fast_tv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_tv_play, "field 'frag_fast_tv_play'", TextView.class);
    target.frag_fast_iv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_iv_play, "field 'frag_fast_iv_play'", ImageView.class);
    target.tvSellerInvoice = Utils.findRequiredViewAsType(source, R.id.tvSellerInvoice, "field 'tvSellerInvoice'", TextView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    target.tvVinTitle = Utils.findRequiredViewAsType(source, R.id.tvVinTitle, "field 'tvVinTitle'", TextView.class);
    // Only the SmartRefreshLayout reference is stored here; no listener is attached to it in this
    // binding.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.ivGif, "field 'ivGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccuratePurchaseActivity target = this.target;
    // A second call throws here instead of failing later with a NullPointerException on the
    // already cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer holds views from
    // the released layout. This list must match the constructor's assignments one for one.
    target.title_public = null;
    target.back_public = null;
    target.point = null;
    target.ivDone = null;
    target.detail_tv_title = null;
    target.detail_tv_finish = null;
    target.detail_tv_remark = null;
    target.detail_tv_time = null;
    target.detail_tv_address = null;
    target.detail_iv_logo = null;
    target.detail_iv_finish = null;
    target.detail_rv1 = null;
    target.detail_rv2 = null;
    target.public_rv = null;
    target.detail_lay_public = null;
    target.detail_tv_vin = null;
    target.detail_tv_vin_see = null;
    target.paypartnum = null;
    target.allprice = null;
    target.buttomlayout = null;
    target.vinlayout = null;
    target.deletebtn = null;
    target.xuqiu_layout = null;
    target.xuqiu_rv = null;
    target.finsh_btn = null;
    target.modify_btn = null;
    target.detail_lay_finish = null;
    target.tvTime = null;
    target.tvQuality = null;
    target.frag_fast_lay_voice = null;
    target.frag_fast_tv_play = null;
    target.frag_fast_iv_play = null;
    target.tvSellerInvoice = null;
    target.llOperation = null;
    target.tvVinTitle = null;
    target.mSmartRefresh = null;
    target.ivGif = null;

    // Listeners are detached through the saved references, since the activity's own fields were
    // cleared above. Each anonymous listener holds the activity, so leaving one attached would
    // keep the activity reachable from its view.
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewPoint.setOnClickListener(null);
    viewPoint = null;
    viewDetailLayPublic.setOnClickListener(null);
    viewDetailLayPublic = null;
    viewDetailTvVinSee.setOnClickListener(null);
    viewDetailTvVinSee = null;
    viewPublicRightTv.setOnClickListener(null);
    viewPublicRightTv = null;
    viewFinshBtn.setOnClickListener(null);
    viewFinshBtn = null;
    viewDetailLayFinish.setOnClickListener(null);
    viewDetailLayFinish = null;
    viewFragFastLayVoice.setOnClickListener(null);
    viewFragFastLayVoice = null;
  }
}
