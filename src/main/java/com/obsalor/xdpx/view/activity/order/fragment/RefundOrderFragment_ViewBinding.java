/*
 * Connects a RefundOrderFragment to its inflated layout and later disconnects it. The constructor
 * looks up each id under source, stores the typed views in the fragment's fields, and gives every
 * clickable view a debounced listener that passes the tapped view to target.onViewClicked. It also
 * keeps its own reference to each clickable view, since 15 of them, from tv_dial through
 * ll_order_num, have no fragment field. unbind() undoes both parts in turn: it nulls the
 * fragment's fields, then removes each listener and drops the kept views. One instance serves one
 * inflated view, and a second unbind() throws.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds RefundOrderFragment's views. Its @OnClick list names ids by number; these are the R.id
 * names res/values/public.xml pins to those numbers. All 25 clickable views call onViewClicked,
 * which tells them apart by id.
 */
public class RefundOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The anonymous listeners also capture it, through the constructor's
   * final parameter. unbind() nulls this field before anything else, so a later call finds null
   * and throws.
   */
  private RefundOrderFragment target;

  /**
   * Each view_ field keeps a clickable view so that unbind() can remove the listener set on it.
   * These are kept even where the fragment has its own field for the view, and they are the only
   * reference here for the views it does not have.
   */
  private View view_iv_left;

  private View view_iv_right;

  /**
   * The same view is also cast into target.tvShop, and both references point at it until unbind()
   * clears them.
   */
  private View view_tv_shop;

  private View view_ll_serviceRecord;

  private View view_ll_selectLogistics;

  private View view_tv_chat;

  /**
   * Bound only for its click. The fragment has no field for this view, so this is the one
   * reference unbind() can reach it through.
   */
  private View view_tv_dial;

  private View view_tv_operation;

  private View view_tv_refund;

  private View view_tv_applyRefund;

  private View view_tv_remindPost;

  private View view_tv_refuseRefund;

  private View view_tv_applyCustom;

  private View view_tv_applyService;

  private View view_tv_extend;

  private View view_tv_recallApply;

  private View view_tv_confirmPost;

  private View view_tv_confirmReceived;

  private View view_tv_modifyApply;

  private View view_tv_confirmReturnGoods;

  private View view_tv_agreeRefund;

  private View view_tv_confirmReceivedAndRefund;

  private View view_tv_cancel;

  private View view_tv_delete;

  private View view_ll_order_num;

  /**
   * Must run on the main thread, as marked. Fields and listeners are assigned in statement order.
   * If any lookup throws, the fields and listeners set before it stay in place and the later ones
   * are never set.
   */
  @UiThread
  public RefundOrderFragment_ViewBinding(final RefundOrderFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view. The view is found untyped first, so the same
    // object can be both cast into a fragment field and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field text, when auto_srl
    // is not under source or is not a SmartRefreshLayout. The same holds for every plain binding
    // below.
    target.autoSrl = Utils.findRequiredViewAsType(source, R.id.auto_srl, "field 'autoSrl'", SmartRefreshLayout.class);
    target.llRefundTitle = Utils.findRequiredViewAsType(source, R.id.ll_refundTitle, "field 'llRefundTitle'", LinearLayout.class);
    // The description names both the field and the method, so an IllegalStateException for a
    // missing tv_cancel says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // castView checks the type separately from the lookup and fails with IllegalStateException if
    // tv_cancel is not a TextView.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept so that unbind() can remove the listener even after target.tvCancel has been nulled.
    view_tv_cancel = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable it posts after the previous click. A fast double tap therefore reaches
    // onViewClicked once. The flag is shared by all such listeners, so taps on two different
    // buttons inside that window also give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For a tap on tv_cancel, p0 is that same TextView, the object also held in
        // target.tvCancel and view_tv_cancel.
        target.onViewClicked(p0);
      }
    });
    // tv_operation takes the same three steps as tv_cancel: an untyped lookup, a cast into the
    // fragment field, then a listener.
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onViewClicked'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    view_tv_operation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through gif the views are only stored. No listener is set on them, so taps on them
    // reach nothing bound here.
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.llSettlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement, "field 'llSettlement'", LinearLayout.class);
    target.llSettlementData = Utils.findRequiredViewAsType(source, R.id.ll_settlementData, "field 'llSettlementData'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_orderInfo, "field 'tvOrderInfo'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view_tv_shop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name vinlayout and the id vin_layout differ, and the binding goes by
    // R.id.vin_layout.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.vinlayout = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'vinlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view_tv_chat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // header and rvOrderList are bound as FrameLayout and RecyclerView, and each cast fails if the
    // layout uses another class at that id.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    // tvTotalPrice, tvTotalCount, shifutotalPrice and shifutotalCount are four separate TextViews
    // with four ids.
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.shifutotalPrice = Utils.findRequiredViewAsType(source, R.id.shifu_totalPrice, "field 'shifutotalPrice'", TextView.class);
    target.shifutotalCount = Utils.findRequiredViewAsType(source, R.id.shifu_totalCount, "field 'shifutotalCount'", TextView.class);
    // tvBuyerNote is cast to EditText, so the view at tv_buyerNote must be an EditText or a
    // subclass. A plain TextView there would fail the cast.
    target.tvBuyerNote = Utils.findRequiredViewAsType(source, R.id.tv_buyerNote, "field 'tvBuyerNote'", EditText.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logisticsName, "field 'tvLogisticsName'", TextView.class);
    // llActivity is cast to RelativeLayout, not LinearLayout. The class given here, not the name,
    // decides what the layout must hold.
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", RelativeLayout.class);
    // ll_serviceRecord is clickable and, like llActivity, is cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_serviceRecord, "field 'llServiceRecord' and method 'onViewClicked'");
    target.llServiceRecord = Utils.castView(view, R.id.ll_serviceRecord, "field 'llServiceRecord'", RelativeLayout.class);
    view_ll_serviceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBuyerNote, llSellerNote and tvSellerNote are display-only. The buyer note's text view was
    // bound above as an EditText.
    target.llBuyerNote = Utils.findRequiredViewAsType(source, R.id.ll_buyerNote, "field 'llBuyerNote'", LinearLayout.class);
    target.llSellerNote = Utils.findRequiredViewAsType(source, R.id.ll_sellerNote, "field 'llSellerNote'", LinearLayout.class);
    target.tvSellerNote = Utils.findRequiredViewAsType(source, R.id.tv_sellerNote, "field 'tvSellerNote'", TextView.class);
    // Among the title bar views, ivLeft and ivRight below are clickable, while rlTitleBar, tvTitle
    // and ivLogo are not.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view_iv_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_right mirrors iv_left: it is cast to ImageView, kept in view_iv_right, and given the same
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view_iv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nine refund display fields follow, none of them clickable. rvRefundImageList and
    // rvRefundList are separate RecyclerViews with their own ids.
    target.tvRefundNote = Utils.findRequiredViewAsType(source, R.id.tv_refund_note, "field 'tvRefundNote'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.rvRefundImageList = Utils.findRequiredViewAsType(source, R.id.rv_refundImageList, "field 'rvRefundImageList'", RecyclerView.class);
    target.rvRefundList = Utils.findRequiredViewAsType(source, R.id.rv_refundList, "field 'rvRefundList'", RecyclerView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    // tv_agreeRefund and tv_refuseRefund keep the id's spelling as their field names. Both are
    // TextViews with listeners.
    view = Utils.findRequiredView(source, R.id.tv_agreeRefund, "field 'tv_agreeRefund' and method 'onViewClicked'");
    target.tv_agreeRefund = Utils.castView(view, R.id.tv_agreeRefund, "field 'tv_agreeRefund'", TextView.class);
    view_tv_agreeRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuseRefund, "field 'tv_refuseRefund' and method 'onViewClicked'");
    target.tv_refuseRefund = Utils.castView(view, R.id.tv_refuseRefund, "field 'tv_refuseRefund'", TextView.class);
    view_tv_refuseRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSelectLogistics is the only clickable view cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_selectLogistics, "field 'llSelectLogistics' and method 'onViewClicked'");
    target.llSelectLogistics = Utils.castView(view, R.id.ll_selectLogistics, "field 'llSelectLogistics'", LinearLayout.class);
    view_ll_selectLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nine ll_refund containers, stored without listeners and differing only in id.
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.llRefundPrice = Utils.findRequiredViewAsType(source, R.id.ll_refund_price, "field 'llRefundPrice'", LinearLayout.class);
    target.llRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason, "field 'llRefundReason'", LinearLayout.class);
    target.llRefundNote = Utils.findRequiredViewAsType(source, R.id.ll_refund_note, "field 'llRefundNote'", LinearLayout.class);
    target.llRefundPictures = Utils.findRequiredViewAsType(source, R.id.ll_refund_pictures, "field 'llRefundPictures'", LinearLayout.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
    target.llRefundNumber = Utils.findRequiredViewAsType(source, R.id.ll_refund_number, "field 'llRefundNumber'", LinearLayout.class);
    target.llRefundType = Utils.findRequiredViewAsType(source, R.id.ll_refund_type, "field 'llRefundType'", LinearLayout.class);
    target.llRefundCount = Utils.findRequiredViewAsType(source, R.id.ll_refund_count, "field 'llRefundCount'", LinearLayout.class);
    // From tv_dial on, each lookup has a method-only description and no cast. The view may be any
    // View class, and it is reachable only through its view_ field.
    view = Utils.findRequiredView(source, R.id.tv_dial, "method 'onViewClicked'");
    view_tv_dial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_refund is distinct from tv_applyRefund and tv_refuseRefund. Each has its own id and
    // listener, and onViewClicked sees the differing ids.
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewClicked'");
    view_tv_refund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyRefund, "method 'onViewClicked'");
    view_tv_applyRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remindPost, "method 'onViewClicked'");
    view_tv_remindPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyCustom, "method 'onViewClicked'");
    view_tv_applyCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyService, "method 'onViewClicked'");
    view_tv_applyService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extend, "method 'onViewClicked'");
    view_tv_extend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recallApply, "method 'onViewClicked'");
    view_tv_recallApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmPost, "method 'onViewClicked'");
    view_tv_confirmPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmReceived, "method 'onViewClicked'");
    view_tv_confirmReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modifyApply, "method 'onViewClicked'");
    view_tv_modifyApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmReturnGoods, "method 'onViewClicked'");
    view_tv_confirmReturnGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_confirmReceivedAndRefund has its own id, separate from tv_confirmReceived above.
    view = Utils.findRequiredView(source, R.id.tv_confirmReceivedAndRefund, "method 'onViewClicked'");
    view_tv_confirmReceivedAndRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view_tv_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the 25 listeners. A tap here reaches onViewClicked with getId() equal to
    // R.id.ll_order_num.
    view = Utils.findRequiredView(source, R.id.ll_order_num, "method 'onViewClicked'");
    view_ll_order_num = view;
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
    RefundOrderFragment target = this.target;
    // Guards against a second call: the first call nulled target, so unbind() cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, so the guard above trips on any later call.
    this.target = null;

    // Nulls all 55 fragment fields the constructor set, so none of those fields still points into
    // the old view tree.
    target.autoSrl = null;
    target.llRefundTitle = null;
    target.tvCancel = null;
    target.tvOperation = null;
    target.llOperation = null;
    target.llSettlement = null;
    target.llSettlementData = null;
    target.ivArrow = null;
    target.tvOrderInfo = null;
    target.tvOrderNum = null;
    target.gif = null;
    target.tvShop = null;
    target.tvBrand = null;
    target.tvVin = null;
    target.vinlayout = null;
    target.tvChat = null;
    target.header = null;
    target.rvOrderList = null;
    target.tvTotalPrice = null;
    target.tvTotalCount = null;
    target.shifutotalPrice = null;
    target.shifutotalCount = null;
    target.tvBuyerNote = null;
    target.tvLogisticsName = null;
    target.llActivity = null;
    target.llServiceRecord = null;
    target.llBuyerNote = null;
    target.llSellerNote = null;
    target.tvSellerNote = null;
    target.rlTitleBar = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvRefundNote = null;
    target.tvRefundPrice = null;
    target.tvRefundCount = null;
    target.tvRefundTime = null;
    target.tvRefundNumber = null;
    target.tvRefundReason = null;
    target.rvRefundImageList = null;
    target.rvRefundList = null;
    target.tvRefundType = null;
    target.tv_agreeRefund = null;
    target.tv_refuseRefund = null;
    target.llSelectLogistics = null;
    target.llRefund = null;
    target.llRefundPrice = null;
    target.llRefundReason = null;
    target.llRefundNote = null;
    target.llRefundPictures = null;
    target.llRefundTime = null;
    target.llRefundNumber = null;
    target.llRefundType = null;
    target.llRefundCount = null;

    // Removing each listener drops the anonymous object that holds target, so the views no longer
    // keep the fragment reachable. This relies on every view_ field being non-null, which holds
    // because the constructor assigned all 25.
    view_iv_left.setOnClickListener(null);
    view_iv_left = null;
    view_iv_right.setOnClickListener(null);
    view_iv_right = null;
    view_tv_shop.setOnClickListener(null);
    view_tv_shop = null;
    view_ll_serviceRecord.setOnClickListener(null);
    view_ll_serviceRecord = null;
    view_ll_selectLogistics.setOnClickListener(null);
    view_ll_selectLogistics = null;
    view_tv_chat.setOnClickListener(null);
    view_tv_chat = null;
    // view_tv_dial and the other method-only views have their listeners cleared here as well,
    // though the fragment never had fields for them.
    view_tv_dial.setOnClickListener(null);
    view_tv_dial = null;
    view_tv_operation.setOnClickListener(null);
    view_tv_operation = null;
    view_tv_refund.setOnClickListener(null);
    view_tv_refund = null;
    view_tv_applyRefund.setOnClickListener(null);
    view_tv_applyRefund = null;
    view_tv_remindPost.setOnClickListener(null);
    view_tv_remindPost = null;
    view_tv_refuseRefund.setOnClickListener(null);
    view_tv_refuseRefund = null;
    view_tv_applyCustom.setOnClickListener(null);
    view_tv_applyCustom = null;
    view_tv_applyService.setOnClickListener(null);
    view_tv_applyService = null;
    view_tv_extend.setOnClickListener(null);
    view_tv_extend = null;
    view_tv_recallApply.setOnClickListener(null);
    view_tv_recallApply = null;
    view_tv_confirmPost.setOnClickListener(null);
    view_tv_confirmPost = null;
    view_tv_confirmReceived.setOnClickListener(null);
    view_tv_confirmReceived = null;
    view_tv_modifyApply.setOnClickListener(null);
    view_tv_modifyApply = null;
    view_tv_confirmReturnGoods.setOnClickListener(null);
    view_tv_confirmReturnGoods = null;
    view_tv_agreeRefund.setOnClickListener(null);
    view_tv_agreeRefund = null;
    view_tv_confirmReceivedAndRefund.setOnClickListener(null);
    view_tv_confirmReceivedAndRefund = null;
    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
    view_tv_delete.setOnClickListener(null);
    view_tv_delete = null;
    // The last listener is removed. After this the object holds no views and no fragment.
    view_ll_order_num.setOnClickListener(null);
    view_ll_order_num = null;
  }
}
