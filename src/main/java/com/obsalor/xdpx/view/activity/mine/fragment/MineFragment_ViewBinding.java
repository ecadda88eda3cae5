/*
 * Connects MineFragment's layout to its fields and its single click handler through ButterKnife's
 * lookup helpers. The constructor first assigns display-only text and image fields. Then, for each
 * tappable entry, it finds the view, casts it into a fragment field where there is one, stores it
 * in a matching private field and attaches a debouncing listener. unbind() reverses both parts: it
 * nulls the fragment's fields, removes every listener and refuses to run twice. The private View
 * fields exist only so that unbind() can reach the views it wired.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Binds MineFragment's views. Every tapped entry of the page routes to onClick(View), which tells
 * them apart by view id. Every lookup is required.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(). A null value means the bindings are
   * already gone.
   */
  private MineFragment target;
  /**
   * One private field per tappable view, 29 in all. Each holds the exact view that received a
   * listener, so unbind() can detach it after the fragment's own fields are nulled.
   */
  private View flToPayView;
  private View flAllOrderView;
  private View walletMineView;
  private View callnumLayoutView;
  private View purchaseMineView;
  private View setttingMineView;
  private View balanceLayoutView;
  private View flEvaluationView;
  private View collectionMineView;
  private View callrecodMineView;
  private View companyMineView;
  private View qrcodeMineView;
  private View adressMineView;
  private View shareMineView;
  private View goodsLayoutView;
  private View flToReceiveView;
  private View shopMineView;
  private View fragmentGrzxRlView;
  private View settledinMineView;
  private View tvInauditView;
  private View myrepairMineView;
  private View kefuMineView;
  private View noiceMineView;
  private View mCardVipView;
  private View tvShopingAddView;
  private View tvShopingDownView;
  private View attestationMineView;
  private View flServiceView;
  private View paymentMineView;

  /**
   * This is the only constructor, so the caller must pass the fragment's inflated root as source.
   * Lookups run in order, and if any id is missing the constructor throws with the fields and
   * listeners before it already assigned.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. The listeners capture target rather than this
    // variable, so reassigning it does not affect listeners already attached.
    View view;
    // Display-only lookups come first. They get no listener, and unbind() only nulls them.
    target.company_title = Utils.findRequiredViewAsType(source, R.id.company_title, "field 'company_title'", TextView.class);
    target.callNum = Utils.findRequiredViewAsType(source, R.id.call_num, "field 'callNum'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    // The field name and the id differ here: systemnum is bound to tv_message_tip.
    target.systemnum = Utils.findRequiredViewAsType(source, R.id.tv_message_tip, "field 'systemnum'", TextView.class);
    target.mineaccount = Utils.findRequiredViewAsType(source, R.id.mine_account, "field 'mineaccount'", TextView.class);
    target.myrepair_title = Utils.findRequiredViewAsType(source, R.id.myrepair_title, "field 'myrepair_title'", TextView.class);
    target.myHeadView = Utils.findRequiredViewAsType(source, R.id.my_head_view, "field 'myHeadView'", ImageView.class);
    target.fragmentName = Utils.findRequiredViewAsType(source, R.id.fragment_name, "field 'fragmentName'", TextView.class);
    // For a view that is both a field and a click source, the view is found once and then cast.
    // The description names both uses, so a missing id reports the field and the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.company_mine, "field 'myCompany' and method 'onClick'");
    // castView throws if the view is not a LinearLayout, so changing that view's type in the
    // layout means changing the field's type as well.
    target.myCompany = Utils.castView(view, R.id.company_mine, "field 'myCompany'", LinearLayout.class);
    companyMineView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a post to the main thread. A second tap on any entry before that post runs is therefore
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on unchanged; this is the only thing the fragment gets to tell
        // the entries apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_mine, "field 'myLlMyshop' and method 'onClick'");
    target.myLlMyshop = Utils.castView(view, R.id.shop_mine, "field 'myLlMyshop'", LinearLayout.class);
    shopMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settledname = Utils.findRequiredViewAsType(source, R.id.settled_name, "field 'settledname'", TextView.class);
    // The iv_tag view is cast to LinearLayout, so the layout must declare it as one, or as a
    // subclass, or this lookup throws.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", LinearLayout.class);
    target.ivVIP = Utils.findRequiredViewAsType(source, R.id.iv_VIP, "field 'ivVIP'", ImageView.class);
    // myrepair_mine is both the myrepairlayout field and a click source, separate from the
    // myrepair_title text bound above.
    view = Utils.findRequiredView(source, R.id.myrepair_mine, "field 'myrepairlayout' and method 'onClick'");
    target.myrepairlayout = Utils.castView(view, R.id.myrepair_mine, "field 'myrepairlayout'", LinearLayout.class);
    myrepairMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attestation_mine, "field 'shopSetting' and method 'onClick'");
    target.shopSetting = Utils.castView(view, R.id.attestation_mine, "field 'shopSetting'", LinearLayout.class);
    attestationMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settledin_mine, "field 'wyrzss' and method 'onClick'");
    target.wyrzss = Utils.castView(view, R.id.settledin_mine, "field 'wyrzss'", LinearLayout.class);
    settledinMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tvVipTime, "field 'tvVipTime'", TextView.class);
    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_subname, "field 'tvSubName'", TextView.class);
    // Order count views are display-only. The tappable order entries are the separate ids flToPay,
    // flToReceive, flEvaluation, flService and flAllOrder, wired further down.
    target.tvOrderToPayNum = Utils.findRequiredViewAsType(source, R.id.tv_order_to_pay_num, "field 'tvOrderToPayNum'", TextView.class);
    target.tvOrderToReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_order_to_receive_num, "field 'tvOrderToReceiveNum'", TextView.class);
    target.tvOrderToEvaluationNum = Utils.findRequiredViewAsType(source, R.id.tv_order_to_evaluation_num, "field 'tvOrderToEvaluationNum'", TextView.class);
    target.tvOrderToReceive = Utils.findRequiredViewAsType(source, R.id.tv_order_to_receive, "field 'tvOrderToReceive'", TextView.class);
    target.tvOrderServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_order_service_num, "field 'tvOrderServiceNum'", TextView.class);
    target.tvOrderAllNum = Utils.findRequiredViewAsType(source, R.id.tv_order_all_num, "field 'tvOrderAllNum'", TextView.class);
    target.mine_balance = Utils.findRequiredViewAsType(source, R.id.mine_balance, "field 'mine_balance'", TextView.class);
    // Taken as a plain View with no cast, so any widget type under tv_insurance is accepted. It
    // gets no listener.
    target.mTvInsurance = Utils.findRequiredView(source, R.id.tv_insurance, "field 'mTvInsurance'");
    view = Utils.findRequiredView(source, R.id.mCardVip, "field 'mCardVip' and method 'onClick'");
    // The cast to View always succeeds, so mCardVip can be any widget. It is the last of the six
    // views bound both as a field and as a click source.
    target.mCardVip = Utils.castView(view, R.id.mCardVip, "field 'mCardVip'", View.class);
    mCardVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click sources only, with no fragment field, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.flToPay, "method 'onClick'");
    flToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAllOrder, "method 'onClick'");
    flAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_mine, "method 'onClick'");
    walletMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callnum_layout, "method 'onClick'");
    callnumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_mine, "method 'onClick'");
    purchaseMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settting_mine, "method 'onClick'");
    setttingMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_layout, "method 'onClick'");
    balanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flEvaluation, "method 'onClick'");
    flEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_mine, "method 'onClick'");
    collectionMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callrecod_mine, "method 'onClick'");
    callrecodMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode_mine, "method 'onClick'");
    qrcodeMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adress_mine, "method 'onClick'");
    adressMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_mine, "method 'onClick'");
    shareMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_layout, "method 'onClick'");
    goodsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flToReceive, "method 'onClick'");
    flToReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_grzx_rl, "method 'onClick'");
    fragmentGrzxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inaudit, "method 'onClick'");
    tvInauditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_mine, "method 'onClick'");
    kefuMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noice_mine, "method 'onClick'");
    noiceMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoping_add, "method 'onClick'");
    tvShopingAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoping_down, "method 'onClick'");
    tvShopingDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flService, "method 'onClick'");
    flServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // payment_mine is the last lookup. unbind() clears the 29 views in a different order, but each
    // view is handled on its own, so the order does not change the result.
    view = Utils.findRequiredView(source, R.id.payment_mine, "method 'onClick'");
    paymentMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and cleared before anything else, so the guard below trips on any later
    // call even if a step further down fails.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 27 fragment fields the constructor set, including the six that also have
    // listeners, so the fragment stops holding the old view tree.
    target.company_title = null;
    target.callNum = null;
    target.goods_num = null;
    target.systemnum = null;
    target.mineaccount = null;
    target.myrepair_title = null;
    target.myHeadView = null;
    target.fragmentName = null;
    target.myCompany = null;
    target.myLlMyshop = null;
    target.settledname = null;
    target.ivTag = null;
    target.ivVIP = null;
    target.myrepairlayout = null;
    target.shopSetting = null;
    target.wyrzss = null;
    target.tvVipTime = null;
    target.tvSubName = null;
    target.tvOrderToPayNum = null;
    target.tvOrderToReceiveNum = null;
    target.tvOrderToEvaluationNum = null;
    target.tvOrderToReceive = null;
    target.tvOrderServiceNum = null;
    target.tvOrderAllNum = null;
    target.mine_balance = null;
    target.mTvInsurance = null;
    target.mCardVip = null;

    // Detaches all 29 listeners through the private references and then drops those references.
    // Each anonymous listener holds target, so a view left with its listener would keep the
    // fragment reachable.
    flToPayView.setOnClickListener(null);
    flToPayView = null;
    flAllOrderView.setOnClickListener(null);
    flAllOrderView = null;
    walletMineView.setOnClickListener(null);
    walletMineView = null;
    callnumLayoutView.setOnClickListener(null);
    callnumLayoutView = null;
    purchaseMineView.setOnClickListener(null);
    purchaseMineView = null;
    setttingMineView.setOnClickListener(null);
    setttingMineView = null;
    balanceLayoutView.setOnClickListener(null);
    balanceLayoutView = null;
    flEvaluationView.setOnClickListener(null);
    flEvaluationView = null;
    collectionMineView.setOnClickListener(null);
    collectionMineView = null;
    callrecodMineView.setOnClickListener(null);
    callrecodMineView = null;
    companyMineView.setOnClickListener(null);
    companyMineView = null;
    qrcodeMineView.setOnClickListener(null);
    qrcodeMineView = null;
    adressMineView.setOnClickListener(null);
    adressMineView = null;
    shareMineView.setOnClickListener(null);
    shareMineView = null;
    goodsLayoutView.setOnClickListener(null);
    goodsLayoutView = null;
    flToReceiveView.setOnClickListener(null);
    flToReceiveView = null;
    shopMineView.setOnClickListener(null);
    shopMineView = null;
    fragmentGrzxRlView.setOnClickListener(null);
    fragmentGrzxRlView = null;
    settledinMineView.setOnClickListener(null);
    settledinMineView = null;
    tvInauditView.setOnClickListener(null);
    tvInauditView = null;
    myrepairMineView.setOnClickListener(null);
    myrepairMineView = null;
    kefuMineView.setOnClickListener(null);
    kefuMineView = null;
    noiceMineView.setOnClickListener(null);
    noiceMineView = null;
    mCardVipView.setOnClickListener(null);
    mCardVipView = null;
    tvShopingAddView.setOnClickListener(null);
    tvShopingAddView = null;
    tvShopingDownView.setOnClickListener(null);
    tvShopingDownView = null;
    attestationMineView.setOnClickListener(null);
    attestationMineView = null;
    flServiceView.setOnClickListener(null);
    flServiceView = null;
    paymentMineView.setOnClickListener(null);
    paymentMineView = null;
  }
}
