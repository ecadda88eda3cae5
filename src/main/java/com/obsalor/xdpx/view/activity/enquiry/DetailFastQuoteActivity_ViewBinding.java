/*
 * Connects DetailFastQuoteActivity to the views of its layout, including a SmartRefreshLayout, an
 * editable note field and several image lists. Each id is looked up under a root view, cast where
 * a class is given and stored in an activity field. Five views, each also stored on the activity,
 * receive debounced click listeners that forward to the activity's onViewClicked. The one-argument
 * constructor searches the window's decor view, so the content must already be set. unbind nulls
 * every field it filled and then detaches the five listeners, and it may run only once per
 * binding.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailFastQuoteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to reject a repeated call.
   */
  private DetailFastQuoteActivity target;

  /**
   * References to the five clickable views, kept so unbind can clear their listeners independently
   * of the activity's own fields.
   */
  private View backPublicView;
  private View btnConfirmView;
  private View llAddPartView;
  private View detailIvMsgView;
  private View fragFastLayVoiceView;

  @UiThread
  public DetailFastQuoteActivity_ViewBinding(DetailFastQuoteActivity target) {
    // Searching from the decor view finds the ids placed there by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailFastQuoteActivity_ViewBinding(final DetailFastQuoteActivity target, View source) {
    this.target = target;

    // A missing id makes findRequiredView throw an IllegalStateException with the description
    // text, so construction fails as soon as the layout lacks any bound view.
    target.point = Utils.findRequiredView(source, R.id.point, "field 'point'");
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
    target.back_public = view;
    backPublicView = view;
    // The debounced listener drops further debounced clicks until a main-thread post re-enables
    // them; all five listeners pass the tapped view to onViewClicked, which must branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_tv_title = Utils.findRequiredViewAsType(source, R.id.detail_tv_title, "field 'detail_tv_title'", TextView.class);
    target.detail_tv_remark = Utils.findRequiredViewAsType(source, R.id.detail_tv_remark, "field 'detail_tv_remark'", TextView.class);
    target.detail_tv_shop_address = Utils.findRequiredViewAsType(source, R.id.detail_tv_shop_address, "field 'detail_tv_shop_address'", TextView.class);
    target.detail_tv_shop_name = Utils.findRequiredViewAsType(source, R.id.detail_tv_shop_name, "field 'detail_tv_shop_name'", TextView.class);
    target.buyhead = Utils.findRequiredViewAsType(source, R.id.buyhead, "field 'buyhead'", ImageView.class);
    target.detail_rv_auth = Utils.findRequiredViewAsType(source, R.id.detail_rv_auth, "field 'detail_rv_auth'", RecyclerView.class);
    target.detail_tv_time = Utils.findRequiredViewAsType(source, R.id.detail_tv_time, "field 'detail_tv_time'", TextView.class);
    target.detail_tv_num = Utils.findRequiredViewAsType(source, R.id.detail_tv_num, "field 'detail_tv_num'", TextView.class);
    target.detail_lay_head = Utils.findRequiredView(source, R.id.detail_lay_head, "field 'detail_lay_head'");
    target.detail_iv_logo = Utils.findRequiredViewAsType(source, R.id.detail_iv_logo, "field 'detail_iv_logo'", ImageView.class);
    target.detail_rv1 = Utils.findRequiredViewAsType(source, R.id.detail_rv1, "field 'detail_rv1'", RecyclerView.class);
    target.detail_rv3 = Utils.findRequiredViewAsType(source, R.id.detail_rv3, "field 'detail_rv3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    // castView throws when the view with id btn_confirm is not a Button; the listener is set on
    // the same object through its View reference.
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    // Despite its tv prefix, detail_tv_com0 is checked as a RelativeLayout, so the activity field
    // and the layout element must both be of that type.
    target.detail_tv_com0 = Utils.findRequiredViewAsType(source, R.id.detail_tv_com0, "field 'detail_tv_com0'", RelativeLayout.class);
    target.noauthbtn = Utils.findRequiredViewAsType(source, R.id.no_auth_btn, "field 'noauthbtn'", TextView.class);
    // Here the field name llAddPart differs from the id ll_addPart; the description follows the
    // field name.
    view = Utils.findRequiredView(source, R.id.ll_addPart, "field 'llAddPart' and method 'onViewClicked'");
    target.llAddPart = Utils.castView(view, R.id.ll_addPart, "field 'llAddPart'", LinearLayout.class);
    llAddPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_iv_msg, "field 'detail_iv_msg' and method 'onViewClicked'");
    target.detail_iv_msg = Utils.castView(view, R.id.detail_iv_msg, "field 'detail_iv_msg'", ImageView.class);
    detailIvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quote_tv_remark = Utils.findRequiredViewAsType(source, R.id.quote_tv_remark, "field 'quote_tv_remark'", TextView.class);
    target.qupte_image_rv1 = Utils.findRequiredViewAsType(source, R.id.qupte_image_rv1, "field 'qupte_image_rv1'", RecyclerView.class);
    target.tvOfferTime = Utils.findRequiredViewAsType(source, R.id.tvOfferTime, "field 'tvOfferTime'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'tvInvoice'", TextView.class);
    target.remake_layout = Utils.findRequiredViewAsType(source, R.id.remake_layout, "field 'remake_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.frag_fast_lay_voice, "field 'frag_fast_lay_voice' and method 'onViewClicked'");
    // The field is typed LinearLayout; if the view with this id is not a LinearLayout, the cast
    // throws.
    target.frag_fast_lay_voice = Utils.castView(view, R.id.frag_fast_lay_voice, "field 'frag_fast_lay_voice'", LinearLayout.class);
    fragFastLayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frag_fast_tv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_tv_play, "field 'frag_fast_tv_play'", TextView.class);
    target.tvBuyInfo = Utils.findRequiredViewAsType(source, R.id.tvBuyInfo, "field 'tvBuyInfo'", TextView.class);
    target.frag_fast_iv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_iv_play, "field 'frag_fast_iv_play'", ImageView.class);
    target.qutodeletelayout = Utils.findRequiredViewAsType(source, R.id.quto_delete_layout, "field 'qutodeletelayout'", LinearLayout.class);
    target.llOfferTime = Utils.findRequiredViewAsType(source, R.id.llOfferTime, "field 'llOfferTime'", LinearLayout.class);
    // The view with id mSmartRefresh must be a SmartRefreshLayout or a subclass of it, or the
    // typed lookup throws.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.ivGif, "field 'ivGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is nulled.
    DetailFastQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field set in the constructor releases the activity's references to its views.
    target.point = null;
    target.ivDone = null;
    target.title_public = null;
    target.back_public = null;
    target.detail_tv_title = null;
    target.detail_tv_remark = null;
    target.detail_tv_shop_address = null;
    target.detail_tv_shop_name = null;
    target.buyhead = null;
    target.detail_rv_auth = null;
    target.detail_tv_time = null;
    target.detail_tv_num = null;
    target.detail_lay_head = null;
    target.detail_iv_logo = null;
    target.detail_rv1 = null;
    target.detail_rv3 = null;
    target.btn_confirm = null;
    target.et_note = null;
    target.detail_tv_com0 = null;
    target.noauthbtn = null;
    target.llAddPart = null;
    target.detail_iv_msg = null;
    target.quote_tv_remark = null;
    target.qupte_image_rv1 = null;
    target.tvOfferTime = null;
    target.tvInvoice = null;
    target.remake_layout = null;
    target.frag_fast_lay_voice = null;
    target.frag_fast_tv_play = null;
    target.tvBuyInfo = null;
    target.frag_fast_iv_play = null;
    target.qutodeletelayout = null;
    target.llOfferTime = null;
    target.mSmartRefresh = null;
    target.ivGif = null;

    // Listeners are removed after the fields are cleared; each anonymous listener holds the
    // activity, so detaching it ends the views' reference to it. All five fields are non-null here
    // because the constructor either set each one or threw.
    backPublicView.setOnClickListener(null);
    backPublicView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llAddPartView.setOnClickListener(null);
    llAddPartView = null;
    detailIvMsgView.setOnClickListener(null);
    detailIvMsgView = null;
    fragFastLayVoiceView.setOnClickListener(null);
    fragFastLayVoiceView = null;
  }
}
