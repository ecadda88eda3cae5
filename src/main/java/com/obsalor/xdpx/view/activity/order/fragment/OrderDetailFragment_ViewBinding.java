/*
 * Binds the order-detail fragment's layout to its fields and to its click handling. The
 * constructor looks up each view by resource id inside the given root view and stores it on the
 * fragment. Every clickable view's clicks go through a debouncing listener into the fragment's one
 * onViewClicked(View) method. The clickable views are also kept in this object's own fields so
 * that unbind() can later detach those listeners. unbind() is meant to run once, after the
 * constructor: it nulls the fragment's view fields, clears each listener it attached and drops its
 * own references, and a second call throws.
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

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is non-null from construction until unbind(), and its null
   * value is what marks this binding as already cleared.
   */
  private OrderDetailFragment target;

  /**
   * Each of the *View fields holds a clickable view found in the constructor, kept so that
   * unbind() can remove the listener set on it. All 26 are non-null between the constructor and
   * unbind().
   */
  private View ivLeftView;

  private View ivRightView;

  private View tvShopView;

  private View llServiceRecordView;

  private View llSelectLogisticsView;

  private View tvCancelView;

  private View tvChatView;

  private View tvOperationView;

  /**
   * From here on the fields hold views that are bound for clicks only. The fragment has no field
   * for them, so these references are the only ones unbind() can use to detach their listeners.
   */
  private View tvDialView;

  private View tvRefundView;

  private View tvApplyRefundView;

  private View tvRemindPostView;

  private View tvRefuseRefundView;

  private View tvApplyCustomView;

  private View tvApplyServiceView;

  private View tvEvaluateView;

  private View tvRecallApplyView;

  private View tvConfirmPostView;

  private View tvConfirmReceivedView;

  private View tvModifyApplyView;

  private View tvConfirmReturnGoodsView;

  private View tvAgreeRefundView;

  private View tvConfirmReceivedAndRefundView;

  private View tvDeleteView;

  private View tvExtendView;

  private View tvRemindTakeView;

  /**
   * Annotated for the main thread, and source must be a view whose hierarchy holds every id used
   * below. Every lookup is required, so a missing id, or a view of a class other than the one
   * named, throws IllegalStateException with the quoted field or method description in its
   * message. If that happens the fragment is left with only the fields bound before the failing
   * line.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts it in one step. It is used for
    // views that only need a fragment field and no click handler.
    target.autoSrl = Utils.findRequiredViewAsType(source, R.id.auto_srl, "field 'autoSrl'", SmartRefreshLayout.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", RelativeLayout.class);
    // Reused scratch variable for the views that need both a field and a listener, so each one is
    // found once and then cast, stored and wired up.
    View view;
    // The description names both the field and onViewClicked, so an error for a missing id reports
    // both uses. The cast is done on the next line because the plain View is also needed for the
    // listener and for the ivLeftView field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // let through, so a quick double tap reaches onViewClicked once. The listener captures the
    // final constructor parameter target, not the field, so clearing this.target in unbind() does
    // not reach it. That is why the listener itself has to be removed there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes on the clicked view itself, so the fragment can only tell the
        // buttons apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    // Same pattern as ivLeft: find, cast to ImageView, keep the plain view for unbind(), then
    // attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings resume here. Their order only matters for which id is reported first if
    // several are missing.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    // The field name and the id differ here, vin_subtx into tvvinsub. Renaming either one means
    // changing this line and the matching line in unbind().
    target.tvvinsub = Utils.findRequiredViewAsType(source, R.id.vin_subtx, "field 'tvvinsub'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
    target.llRefundTitle = Utils.findRequiredViewAsType(source, R.id.ll_refundTitle, "field 'llRefundTitle'", LinearLayout.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.llRefundType = Utils.findRequiredViewAsType(source, R.id.ll_refund_type, "field 'llRefundType'", LinearLayout.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.llRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason, "field 'llRefundReason'", LinearLayout.class);
    target.tvRefundNote = Utils.findRequiredViewAsType(source, R.id.tv_refund_note, "field 'tvRefundNote'", TextView.class);
    target.llRefundNote = Utils.findRequiredViewAsType(source, R.id.ll_refund_note, "field 'llRefundNote'", LinearLayout.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.llRefundPrice = Utils.findRequiredViewAsType(source, R.id.ll_refund_price, "field 'llRefundPrice'", LinearLayout.class);
    target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
    target.llRefundCount = Utils.findRequiredViewAsType(source, R.id.ll_refund_count, "field 'llRefundCount'", LinearLayout.class);
    target.rvRefundList = Utils.findRequiredViewAsType(source, R.id.rv_refundList, "field 'rvRefundList'", RecyclerView.class);
    target.rvRefundImageList = Utils.findRequiredViewAsType(source, R.id.rv_refundImageList, "field 'rvRefundImageList'", RecyclerView.class);
    target.llRefundPictures = Utils.findRequiredViewAsType(source, R.id.ll_refund_pictures, "field 'llRefundPictures'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
    target.llRefundNumber = Utils.findRequiredViewAsType(source, R.id.ll_refund_number, "field 'llRefundNumber'", LinearLayout.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_serviceRecord, "field 'llServiceRecord' and method 'onViewClicked'");
    // Cast to RelativeLayout, so declaring ll_serviceRecord as any other container class in the
    // layout makes castView throw.
    target.llServiceRecord = Utils.castView(view, R.id.ll_serviceRecord, "field 'llServiceRecord'", RelativeLayout.class);
    llServiceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logisticsName, "field 'tvLogisticsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectLogistics, "field 'llSelectLogistics' and method 'onViewClicked'");
    target.llSelectLogistics = Utils.castView(view, R.id.ll_selectLogistics, "field 'llSelectLogistics'", RelativeLayout.class);
    llSelectLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSellerNote = Utils.findRequiredViewAsType(source, R.id.tv_sellerNote, "field 'tvSellerNote'", TextView.class);
    target.llSellerNote = Utils.findRequiredViewAsType(source, R.id.ll_sellerNote, "field 'llSellerNote'", RelativeLayout.class);
    // Bound as an EditText, not a TextView. The layout must declare tv_buyerNote as an EditText or
    // a subclass of it for the cast to succeed.
    target.tvBuyerNote = Utils.findRequiredViewAsType(source, R.id.tv_buyerNote, "field 'tvBuyerNote'", EditText.class);
    target.llBuyerNote = Utils.findRequiredViewAsType(source, R.id.ll_buyerNote, "field 'llBuyerNote'", RelativeLayout.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_orderInfo, "field 'tvOrderInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    // tv_operation is both a fragment field and a click target, so the fragment can change its
    // text or visibility and also receives its clicks.
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onViewClicked'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    tvOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSettlementData = Utils.findRequiredViewAsType(source, R.id.ll_settlementData, "field 'llSettlementData'", LinearLayout.class);
    target.llSettlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement, "field 'llSettlement'", LinearLayout.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    // These two names are used as they stand. Each id must exist in the layout, or this line
    // throws.
    target.shifutotalCount = Utils.findRequiredViewAsType(source, R.id.shifu_totalCount, "field 'shifutotalCount'", TextView.class);
    target.shifutotalPrice = Utils.findRequiredViewAsType(source, R.id.shifu_totalPrice, "field 'shifutotalPrice'", TextView.class);
    target.vinlayout = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'vinlayout'", LinearLayout.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'tvInvoice'", TextView.class);
    target.tvLogisticsTitle = Utils.findRequiredViewAsType(source, R.id.tvLogisticsTitle, "field 'tvLogisticsTitle'", TextView.class);
    target.tvOldlogisticsTitle = Utils.findRequiredViewAsType(source, R.id.tvOldlogisticsTitle, "field 'tvOldlogisticsTitle'", TextView.class);
    // The id and the field both keep this mixed underscore spelling, and each must match the
    // layout and the fragment exactly.
    target.tv_OldlogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_OldlogisticsName, "field 'tv_OldlogisticsName'", TextView.class);
    target.ivLogisticsArrow = Utils.findRequiredViewAsType(source, R.id.ivLogisticsArrow, "field 'ivLogisticsArrow'", ImageView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    // From here on only a click listener is bound. The description names just the method, and the
    // view is not assigned to any fragment field, so the fragment meets these views only through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_dial, "method 'onViewClicked'");
    tvDialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewClicked'");
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyRefund, "method 'onViewClicked'");
    tvApplyRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remindPost, "method 'onViewClicked'");
    tvRemindPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuseRefund, "method 'onViewClicked'");
    tvRefuseRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyCustom, "method 'onViewClicked'");
    tvApplyCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyService, "method 'onViewClicked'");
    tvApplyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onViewClicked'");
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recallApply, "method 'onViewClicked'");
    tvRecallApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmPost, "method 'onViewClicked'");
    tvConfirmPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmReceived, "method 'onViewClicked'");
    tvConfirmReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modifyApply, "method 'onViewClicked'");
    tvModifyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmReturnGoods, "method 'onViewClicked'");
    tvConfirmReturnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreeRefund, "method 'onViewClicked'");
    tvAgreeRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmReceivedAndRefund, "method 'onViewClicked'");
    tvConfirmReceivedAndRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extend, "method 'onViewClicked'");
    tvExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remindTake, "method 'onViewClicked'");
    tvRemindTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFragment target = this.target;
    // Guards against a second call. The exception is the only signal that these bindings were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before every other step, so even if a later line throws, the binding still counts as
    // released and a retry fails at the guard rather than repeating the work.
    this.target = null;

    // Each field set in the constructor is nulled here. A field added there but not here would
    // keep its view reachable from the fragment after unbind().
    target.autoSrl = null;
    target.gif = null;
    target.llActivity = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.rlTitleBar = null;
    target.tvTitle = null;
    target.header = null;
    target.tvShop = null;
    target.ivLogo = null;
    target.tvBrand = null;
    target.tvVin = null;
    target.tvvinsub = null;
    target.rvOrderList = null;
    target.llRefundTitle = null;
    target.tvRefundType = null;
    target.llRefundType = null;
    target.tvRefundReason = null;
    target.llRefundReason = null;
    target.tvRefundNote = null;
    target.llRefundNote = null;
    target.tvRefundPrice = null;
    target.llRefundPrice = null;
    target.tvRefundCount = null;
    target.llRefundCount = null;
    target.rvRefundList = null;
    target.rvRefundImageList = null;
    target.llRefundPictures = null;
    target.tvRefundTime = null;
    target.llRefundTime = null;
    target.tvRefundNumber = null;
    target.llRefundNumber = null;
    target.llRefund = null;
    target.llServiceRecord = null;
    target.tvLogisticsName = null;
    target.llSelectLogistics = null;
    target.tvSellerNote = null;
    target.llSellerNote = null;
    target.tvBuyerNote = null;
    target.llBuyerNote = null;
    target.tvOrderInfo = null;
    target.tvCancel = null;
    target.tvChat = null;
    target.tvTotalCount = null;
    target.tvTotalPrice = null;
    target.tvOperation = null;
    target.llSettlementData = null;
    target.llSettlement = null;
    target.llOperation = null;
    target.shifutotalCount = null;
    target.shifutotalPrice = null;
    target.vinlayout = null;
    target.tvInvoice = null;
    target.tvLogisticsTitle = null;
    target.tvOldlogisticsTitle = null;
    target.tv_OldlogisticsName = null;
    target.ivLogisticsArrow = null;
    target.tvFreight = null;

    // Passing null drops the anonymous listener, which holds the fragment through its captured
    // target, so the view stops referencing the fragment. The view field is then nulled as well.
    // All 26 click views get this same pair of steps, and a view is only reachable here if the
    // constructor finished, since otherwise these fields may still be null.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    llServiceRecordView.setOnClickListener(null);
    llServiceRecordView = null;
    llSelectLogisticsView.setOnClickListener(null);
    llSelectLogisticsView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvOperationView.setOnClickListener(null);
    tvOperationView = null;
    // From tvDial on, these fields are the only references the binding has to the views, because
    // the fragment stores none of them.
    tvDialView.setOnClickListener(null);
    tvDialView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    tvApplyRefundView.setOnClickListener(null);
    tvApplyRefundView = null;
    tvRemindPostView.setOnClickListener(null);
    tvRemindPostView = null;
    tvRefuseRefundView.setOnClickListener(null);
    tvRefuseRefundView = null;
    tvApplyCustomView.setOnClickListener(null);
    tvApplyCustomView = null;
    tvApplyServiceView.setOnClickListener(null);
    tvApplyServiceView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvRecallApplyView.setOnClickListener(null);
    tvRecallApplyView = null;
    tvConfirmPostView.setOnClickListener(null);
    tvConfirmPostView = null;
    tvConfirmReceivedView.setOnClickListener(null);
    tvConfirmReceivedView = null;
    tvModifyApplyView.setOnClickListener(null);
    tvModifyApplyView = null;
    tvConfirmReturnGoodsView.setOnClickListener(null);
    tvConfirmReturnGoodsView = null;
    tvAgreeRefundView.setOnClickListener(null);
    tvAgreeRefundView = null;
    tvConfirmReceivedAndRefundView.setOnClickListener(null);
    tvConfirmReceivedAndRefundView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvExtendView.setOnClickListener(null);
    tvExtendView = null;
    tvRemindTakeView.setOnClickListener(null);
    tvRemindTakeView = null;
  }
}
