/*
 * Shows one order's detail page to its buyer or seller and runs the actions on it. setUpData
 * attaches an OrderDetailPresenter and requests the order for the tradeNo read in onCreate;
 * onGetOrderDetailsSuccess passes the result to loadData(OrderDetailsBean), which sets isSeller,
 * re-inflates the header, picks footer buttons and fills each section. Taps reach onViewClicked,
 * which opens dialogs or screens and calls the presenter, while picked addresses and logistics
 * come back through onActivityResult under request codes 1000 to 1004. Password-guarded actions
 * store a code in checkpasstype before checkpass so onCheckpassSuccess knows which request
 * follows. EventBus events trigger reloads and tell order lists to refresh.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.OrderGoodsAdapter;
import com.obsalor.xdpx.bean.IsPayBean;
import com.obsalor.xdpx.bean.OrderStatenum;
import com.obsalor.xdpx.bean.UpdateMsgBean;
import com.obsalor.xdpx.constant.EnumOrderRefundStatus;
import com.obsalor.xdpx.constant.EnumOrderRefundType;
import com.obsalor.xdpx.constant.EnumOrderStatus;
import com.obsalor.xdpx.constant.EnumOrderType;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.presenter.OrderDetailPresenter;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstEntity.RefundDetailsBean;
import com.obsalor.xdpx.requst.requstparam.AgreeRefundAndGoodsParam;
import com.obsalor.xdpx.requst.requstparam.ConfirmReceipt;
import com.obsalor.xdpx.requst.requstparam.OrderPayParam;
import com.obsalor.xdpx.requst.requstparam.OrderPostParam;
import com.obsalor.xdpx.requst.requstparam.OrderRefundPostParam;
import com.obsalor.xdpx.requst.requstparam.OrderTradeNoParam;
import com.obsalor.xdpx.requst.requstparam.PaypassParam;
import com.obsalor.xdpx.requst.requstparam.RefundParam;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.InvoiceUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.SystemUtil;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.utils.pay.AliPayReq;
import com.obsalor.xdpx.utils.pay.PayAPI;
import com.obsalor.xdpx.utils.pay.WeChatPayReq;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.autoSeller.PlayPhoneActivity;
import com.obsalor.xdpx.view.activity.enquiry.ImUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.FreightType;
import com.obsalor.xdpx.view.activity.message.GenerateOrderActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.my.wallet.GetCodeForSetPayPwdActivity;
import com.obsalor.xdpx.view.activity.my.wallet.WalletPassSetActivity;
import com.obsalor.xdpx.view.activity.order.AftersaleActivity;
import com.obsalor.xdpx.view.activity.order.ApplyServiceActivity;
import com.obsalor.xdpx.view.activity.order.LogisticsActivity;
import com.obsalor.xdpx.view.activity.order.PayResultActivity;
import com.obsalor.xdpx.view.activity.order.RefundOrderActivity;
import com.obsalor.xdpx.view.activity.order.Refusalrefund;
import com.obsalor.xdpx.view.activity.order.SelectLogisActivity;
import com.obsalor.xdpx.view.activity.order.SubmitRefundApplyActivity;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;
import com.obsalor.xdpx.view.activity.order.bean.PayType;
import com.obsalor.xdpx.view.activity.order.bean.RemindShipBean;
import com.obsalor.xdpx.view.customView.StepView2;
import com.obsalor.xdpx.view.dialog.PayTypeDialog;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.IOrderView;
import com.obsalor.xdpx.widget.dialog.LogisticsDialog;
import com.obsalor.xdpx.widget.dialog.NormDialog;
import com.netease.nim.uikit.business.session.extension.PaymentAttachment;
import com.netease.nim.uikit.business.session.extension.RealOrderAttachment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment implementing the IOrderView callbacks of OrderDetailPresenter. Most state lives in
 * fields that loadData(OrderDetailsBean) fills and click handlers read later, so those handlers
 * depend on a details response having arrived first.
 */
public class OrderDetailFragment extends BaseFragment implements IOrderView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_titleBar)
    RelativeLayout rlTitleBar;
    /**
     * These header views are not bound by ButterKnife: loadHeader inflates a seller or buyer
     * header into the header container and looks each one up again, so the references change on
     * every details load and can be null when the inflated layout lacks the id.
     */
    private View headerView;
    private StepView2 stepView;
    private TextView tvOrderStatus;
    private TextView tvOrderLastTime;
    private TextView tvOrderReceiverName;
    private TextView tvOrderReceiverPhone;
    private TextView tvOrderReceiverAddress;
    private TextView tvAddAddress;

    /**
     * Refund progress, return logistics, refund amount and rejection views, also taken from the
     * inflated header; loadData shows or hides them according to orderRefundStatus.
     */
    private TextView tvOrderProgress;
    private LinearLayout llProgress;
    private TextView tvRefundLogisticsName;
    private LinearLayout llSelectRefundLogistics;
    private TextView tvRefundSuccessPrice;
    private TextView tvRefundAliPrice;
    private LinearLayout llRefundSuccessPrice;
    private TextView tvRefundFailedReason;
    private RecyclerView rvRefundRefusePics;
    private LinearLayout llRefuseInfo;
    private ImageView ivHeader;
    private ImageView ivArrow;
    private RelativeLayout rlAddress;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_brand)
    TextView tvBrand;

    /**
     * Goods lines of the order; loadData gives it an OrderGoodsAdapter and a layout manager that
     * turns off the list's own vertical scrolling.
     */
    @BindView(R.id.rv_orderList)
    RecyclerView rvOrderList;
    @BindView(R.id.tvInvoice)
    TextView tvInvoice;

    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.shifu_totalPrice)
    TextView shifutotalPrice;

    @BindView(R.id.shifu_totalCount)
    TextView shifutotalCount;
    @BindView(R.id.tv_orderInfo)
    TextView tvOrderInfo;

    /**
     * Shows a logistics name; loadData fills it with the buyer's or the seller's choice depending
     * on role and status, and results under request codes 1001 and 1004 overwrite it.
     */
    @BindView(R.id.tv_logisticsName)
    TextView tvLogisticsName;
    @BindView(R.id.tvLogisticsTitle)
    TextView tvLogisticsTitle;
    /**
     * Second logistics row, showing the buyer's original choice once the seller's delivery
     * logistics head the section.
     */
    @BindView(R.id.tvOldlogisticsTitle)
    TextView tvOldlogisticsTitle;
    @BindView(R.id.tv_OldlogisticsName)
    TextView tv_OldlogisticsName;
    @BindView(R.id.ivLogisticsArrow)
    ImageView ivLogisticsArrow;


    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_refund_note)
    TextView tvRefundNote;

    @BindView(R.id.ll_refund_note)
    LinearLayout llRefundNote;
    @BindView(R.id.ll_serviceRecord)
    RelativeLayout llServiceRecord;
    @BindView(R.id.tv_sellerNote)
    TextView tvSellerNote;
    /**
     * Holds the footer action buttons; showOperation hides every child and then shows the ones
     * whose ids it is given.
     */
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    /**
     * Its text doubles as state: onViewClicked compares it with "付款" (set by initFooter for an
     * unpaid buyer order) or "去结算" to decide whether a tap starts payment.
     */
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.ll_activity)
    RelativeLayout llActivity;
    @BindView(R.id.ll_refundTitle)
    LinearLayout llRefundTitle;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;

    @BindView(R.id.ll_selectLogistics)
    RelativeLayout llSelectLogistics;
    @BindView(R.id.ll_refund_price)
    LinearLayout llRefundPrice;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.rv_refundList)
    RecyclerView rvRefundList;
    @BindView(R.id.ll_refund_reason)
    LinearLayout llRefundReason;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.ll_refund_count)
    LinearLayout llRefundCount;
    @BindView(R.id.tv_refund_count)
    TextView tvRefundCount;
    @BindView(R.id.ll_refund_time)
    LinearLayout llRefundTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.ll_refund_number)
    LinearLayout llRefundNumber;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.ll_refund_type)
    LinearLayout llRefundType;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.rv_refundImageList)
    RecyclerView rvRefundImageList;
    @BindView(R.id.ll_refund_pictures)
    LinearLayout llRefundPictures;
    /**
     * An EditText used for display: loadData disables it after putting the buyer's remark in.
     */
    @BindView(R.id.tv_buyerNote)
    EditText tvBuyerNote;
    @BindView(R.id.ll_buyerNote)
    RelativeLayout llBuyerNote;
    @BindView(R.id.ll_sellerNote)
    RelativeLayout llSellerNote;

    /**
     * Loading animation, loaded in setUpView.
     */
    @BindView(R.id.gif)
    ImageView gif;
    /**
     * Settlement area shown for unpaid orders and for the seller's finished or awaiting-receipt
     * orders; showOperation with ids hides it, so a caller wanting both sets it visible
     * afterwards.
     */
    @BindView(R.id.ll_settlement)
    LinearLayout llSettlement;
    @BindView(R.id.ll_settlementData)
    LinearLayout llSettlementData;
    /**
     * Shown for orders whose type is "GENERAL_ORDER"; the VIN lines inside it appear when the
     * order carries a non-empty VIN.
     */
    @BindView(R.id.vin_layout)
    LinearLayout vinlayout;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.vin_subtx)
    TextView tvvinsub;

    protected Bundle bundle;
    /**
     * Parsed from the order's status string in loadData; the footer, header and click branches
     * switch on it.
     */
    private EnumOrderStatus orderStatus;
    /**
     * Assigned only when the order carries a refund record; the refund switches in loadData run
     * behind an orderRefundBean != null check, so they read a value assigned in the same load.
     */
    private EnumOrderRefundStatus orderRefundStatus;
    private EnumOrderRefundType orderRefundType;
    /**
     * Created in setUpData and detached in onDestroy; every network action on this page goes
     * through it.
     */
    OrderDetailPresenter orderDetailPresenter;
    /**
     * Built on the first showpay call and reused by later calls.
     */
    PayTypeDialog payTypeDialog;
    //订单信息
    String tradeNo;
    /**
     * Id of the current refund record, sent with agree and confirm-refund requests after a
     * password check and with the return address chosen under request code 1002.
     */
    private int refundId;
    private OrderDetailsBean.OrderRefundBean orderRefundBean;
    /**
     * Latest details response; click handlers and the IM message builders read it, so they rely on
     * a completed load.
     */
    OrderDetailsBean orderDetailsBean;
    /**
     * Default address from onGetDefaultAddressSuccess; the address row passes it to
     * AddressActivity, and while it is null the "newAdd" flag is added.
     */
    private AddressData addressData;
    /**
     * Receiver fields sent with every pay request. They come from the order's ship address, the
     * default address, or the address picked under request code 1000, whichever was applied last.
     */
    private String receivedName;
    private String receivedProvince;
    private String receivedCity;
    private String receivedRegion;
    private String receivedAddress;
    private String receivedMobile;
    /**
     * Forward logistics choice; payment needs a non-empty logistics unless the order type is
     * DIRECT_PAY_ORDER, and results under request codes 1001 and 1004 replace all three values.
     */
    private String logistics, logisticsNo, logisticsMobile;
    /**
     * Logistics names the two sides chose, placed into the logistics rows by role and status.
     */
    String sellerLogisticsName, buyerLogisticsName;
    /**
     * Return logistics the buyer picks under request code 1003; tv_confirmReturnGoods refuses to
     * submit while refundLogistics is empty.
     */
    private String refundLogistics, refundLogisticsNo, refundLogisticsMobile;
    /**
     * True when the order's seller id equals the signed-in userId; decides the header layout,
     * footer buttons, shown counterpart name and IM recipients.
     */
    private boolean isSeller;
    /**
     * Signed order string taken from the pay-info response for Alipay.
     */
    private String orderInfo;
    /**
     * Clock snapshot; loadData takes it again before computing the remaining-time labels.
     */
    private long currentTime;
    /**
     * Total amount as a string, kept for the order card sent from tv_chat.
     */
    private String TotalPrice;
    private static int LIMIT_PAY_TIME = 1;

    private static int LIMIT_POST_TIME = 3;

    private static int LIMIT_CONFIRM_TIME = 3;

    @BindView(R.id.header)
    FrameLayout header;
    /**
     * Pull-to-refresh; its listener calls loadData(), and both details callbacks call
     * finishRefresh.
     */
    @BindView(R.id.auto_srl)
    SmartRefreshLayout autoSrl;

    /**
     * Selects what onCheckpassSuccess does after a password check: 0 confirms receipt, 1 agrees to
     * a refund, 2 confirms returned goods and refunds, 3 refunds the whole order. Each caller sets
     * it just before checkpass, and the value in effect when the answer arrives decides the
     * action.
     */
    int checkpasstype = 0;

    /**
     * Left empty; the refresh layout is finished in onGetOrderDetailsSuccess and
     * onGetOrderDetailsFailed instead.
     */
    @Override
    public void finishRefresh() {
    }

    /**
     * Starts the loading animation and wires pull-to-refresh to loadData(), which reloads without
     * showing the loading dialog.
     */
    protected void setUpView() {
        GlideUtils.load(getActivity(),gif,R.drawable.loadinggif);
        autoSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }


    /**
     * Layout for this fragment, holding the ButterKnife-bound views declared above.
     */
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_order_details;
    }

    /**
     * Attaches the presenter before any request so its callbacks have a view; with an empty
     * tradeNo no request is made.
     */
    @Override
    protected void setUpData() {
        orderDetailPresenter = new OrderDetailPresenter(getContext());
        orderDetailPresenter.attachView(this);
        if (!TextUtils.isEmpty(tradeNo)) {
            showLoadingDialog();
            // The loading dialog shown here is dismissed in onGetOrderDetailsSuccess or
            // onGetOrderDetailsFailed.
            orderDetailPresenter.getOrderDetails(tradeNo);
        }
    }

    /**
     * Reload used after pull-to-refresh and after actions that change the order. Besides
     * re-requesting details it posts "RefreshOrderList" and an OrderStatenum(true) so subscribers
     * elsewhere can update; with an empty tradeNo nothing happens.
     */
    public void loadData() {
        if (!TextUtils.isEmpty(tradeNo)) {
            orderDetailPresenter.getOrderDetails(tradeNo);
            EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
            EventBus.getDefault().post(new OrderStatenum(true));
        }
    }

    /**
     * Renders a details response. Order matters: isSeller, orderStatus and the refund state must
     * be set before loadHeader and initFooter read them, and loadHeader must re-inflate the header
     * before stepView, tvOrderStatus and the receiver views are touched. Rows this method only
     * ever makes visible keep that visibility on a later call.
     */
    private void loadData(OrderDetailsBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        // The remaining-time labels below subtract this from the predicted cancel and receipt
        // times.
        currentTime = System.currentTimeMillis();
        if (orderDetailsBean.isDelayTake()){
            LIMIT_CONFIRM_TIME = 8;
        }
        orderRefundBean = orderDetailsBean.getOrderRefund();
        // Counts units still open for a refund: for each line, ordered minus refunded minus
        // pending. Example: lines (num 3, refund 1, pending 1) and (num 2, refund 2, pending 0)
        // give 1 + 0 = 1. A result of 0 blocks tv_applyRefund and tv_applyService with a notice.
        isrefundnum = 0;
        for (OrderDetailsBean.GoodsListBean goodsListBean : orderDetailsBean.getGoodsList()) {
            isrefundnum += (goodsListBean.getNum() - goodsListBean.getRefundNum()-goodsListBean.getWaitRefundNum());
        }

        // userId comes from the base class; a match makes this user the seller, and anything else
        // is treated as the buyer.
        isSeller = orderDetailsBean.getSellerUserId() == userId;
        if(!isSeller){
            // tvChat's text is changed for the buyer only; the seller keeps the layout's text.
            tvChat.setText("联系卖家");
        }
        // Enum.valueOf throws IllegalArgumentException for a string with no matching constant and
        // NullPointerException for null, so the server's status must name an EnumOrderStatus
        // constant.
        orderStatus = EnumOrderStatus.valueOf(orderDetailsBean.getStatus());
        // Refund status and goods status go through valueOf the same way, so both must match their
        // enums whenever a refund record exists.
        if (orderRefundBean != null) {
            orderRefundStatus = EnumOrderRefundStatus.valueOf(orderRefundBean.getStatus());
            orderRefundType = EnumOrderRefundType.valueOf(orderRefundBean.getGoodsStatus());
            refundId = orderRefundBean.getId();
        }
        // Forward logistics come from the ship address; without one these fields keep values from
        // an earlier load.
        if (orderDetailsBean.getShipAddress() != null) {
            logistics = orderDetailsBean.getShipAddress().getLogistics();
            logisticsNo = orderDetailsBean.getShipAddress().getLogisticsNo();
            logisticsMobile = orderDetailsBean.getShipAddress().getLogisticsMobile();
            buyerLogisticsName = orderDetailsBean.getShipAddress().getBuyerLogisticsName();
            sellerLogisticsName = orderDetailsBean.getShipAddress().getSellerLogisticsName();
        }
        // Must run before the status switches below, which write to the freshly inflated header
        // views.
        loadHeader();
        // tv_cancel is shown for an unpaid order and hidden otherwise; initFooter then chooses the
        // footer buttons for the status.
        if (orderStatus != null) {
            if (orderStatus == EnumOrderStatus.WAIT_PAY){
                tvCancel.setVisibility(View.VISIBLE);
            }else {
                tvCancel.setVisibility(View.GONE);
            }
            initFooter();
        }
        if (isSeller) {
            tvShop.setText(orderDetailsBean.getBuyerUserName());
        } else {
            tvShop.setText(orderDetailsBean.getSellerUserName());
        }
        // The VIN row appears for "GENERAL_ORDER" orders; every other type hides it.
        if(orderDetailsBean!=null&&orderDetailsBean.getType()!=null&&orderDetailsBean.getType().equals("GENERAL_ORDER")){
            vinlayout.setVisibility(View.VISIBLE);
        }else {
            vinlayout.setVisibility(View.GONE);
        }

        GlideUtils.load(getContext(), ivLogo, orderDetailsBean.getLogo());
        tvBrand.setText(orderDetailsBean.getBrandName());
        // The VIN is underlined through HTML; a null or empty VIN leaves both VIN views as the
        // layout set them.
        if(orderDetailsBean.getVin()!=null&&!orderDetailsBean.getVin().equals("")){
            tvvinsub.setVisibility(View.VISIBLE);
            tvVin.setVisibility(View.VISIBLE);
            tvVin.setText(Html.fromHtml("<u>"+orderDetailsBean.getVin()+"</u>"));
        }
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter receives the whole order and the role as well as the goods list.
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(orderDetailsBean, isSeller, orderDetailsBean.getGoodsList());
        rvOrderList.setAdapter(orderGoodsAdapter);
        orderGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailsBean.GoodsListBean bean = orderDetailsBean.getGoodsList().get(position);
                // Lines without refunded or pending units do nothing on tap.
                if (bean.getRefundNum() == 0 && bean.getWaitRefundNum() == 0) {
                    return;
                }
                if (orderDetailsBean != null && !CollectionUtils.isNullOrEmpty(orderDetailsBean.getGoodsList()) && !CollectionUtils.isNullOrEmpty(orderDetailsBean.getOrderRefundList())) {
                    // With exactly one refund record its detail opens directly; with several, the
                    // after-sale list for the trade number opens instead.
                    if (orderDetailsBean.getOrderRefundList().size() == 1) {
                        OrderDetailsBean.OrderRefundListBean refundListBean = orderDetailsBean.getOrderRefundList().get(0);
                        RefundOrderActivity.start(getActivity(), refundListBean.getId() + "",orderDetailsBean.getTradeNo());
                    } else {
                        Intent intent = new Intent(getActivity(), AftersaleActivity.class);
                        intent.putExtra("tradeNo", orderDetailsBean.getTradeNo());
                        startActivity(intent);
                    }
                }
            }
        });

        // InvoiceUtils.format turns the invoice type into display text.
        tvInvoice.setText(InvoiceUtils.format(orderDetailsBean.getInvoiceType()));

        // Remarks and logistics rows are skipped for POST_SALES orders, and statuses missing from
        // a role's switch leave the logistics rows as they were.
        if (orderStatus != EnumOrderStatus.POST_SALES) {
            if (orderDetailsBean.getOrderSellerInfo() != null && !TextUtils.isEmpty(orderDetailsBean.getOrderSellerInfo().getRemark())) {
                llSellerNote.setVisibility(View.VISIBLE);
                tvSellerNote.setText(orderDetailsBean.getOrderSellerInfo().getRemark());
            }
            if (orderDetailsBean.getOrderBuyerInfo() != null && !TextUtils.isEmpty(orderDetailsBean.getOrderBuyerInfo().getRemark())) {
                llBuyerNote.setVisibility(View.VISIBLE);
                tvBuyerNote.setText(orderDetailsBean.getOrderBuyerInfo().getRemark());
                tvBuyerNote.setEnabled(false);
            }
            // Before shipping, the seller sees the buyer's chosen logistics titled "原物流"; for
            // WAIT_TAKE and FINISH the seller's delivery logistics head the section and the
            // buyer's choice moves to the second row. Each branch keeps chooseAbel false and hides
            // the arrow.
            if (isSeller) {
                switch (orderStatus) {
                case WAIT_PAY:
                case WAIT_SHIP:
                    tvLogisticsTitle.setText("原物流");
                    tvLogisticsName.setText(buyerLogisticsName);
                    tvOldlogisticsTitle.setVisibility(View.GONE);
                    tv_OldlogisticsName.setVisibility(View.GONE);
                    ivLogisticsArrow.setVisibility(View.GONE);
                    chooseAbel = false;
                    break;
                case WAIT_TAKE:
                case FINISH:
                case POST_SALES:
                    tvLogisticsTitle.setText("配送物流");
                    tvLogisticsName.setText(sellerLogisticsName);
                    tvOldlogisticsTitle.setVisibility(View.VISIBLE);
                    tv_OldlogisticsName.setVisibility(View.VISIBLE);
                    tv_OldlogisticsName.setText(buyerLogisticsName);
                    ivLogisticsArrow.setVisibility(View.GONE);
                    chooseAbel = false;
                    break;
                }
            } else {
                // The buyer gets the same two layouts; OVERDUE is grouped with WAIT_SHIP and shows
                // the original logistics.
                switch (orderStatus) {
                case WAIT_PAY:
                    tvLogisticsTitle.setText("原物流");
                    tvLogisticsName.setText(buyerLogisticsName);
                    tvOldlogisticsTitle.setVisibility(View.GONE);
                    tv_OldlogisticsName.setVisibility(View.GONE);
                    ivLogisticsArrow.setVisibility(View.GONE);
                    chooseAbel = false;
                    break;
                case WAIT_SHIP:
                case OVERDUE:
                    tvLogisticsTitle.setText("原物流");
                    tvLogisticsName.setText(buyerLogisticsName);
                    tvOldlogisticsTitle.setVisibility(View.GONE);
                    tv_OldlogisticsName.setVisibility(View.GONE);
                    chooseAbel = false;
                    ivLogisticsArrow.setVisibility(View.GONE);
                    break;
                case WAIT_TAKE:
                case FINISH:
                    tvLogisticsTitle.setText("配送物流");
                    tvLogisticsName.setText(sellerLogisticsName);
                    tvOldlogisticsTitle.setVisibility(View.VISIBLE);
                    tv_OldlogisticsName.setVisibility(View.VISIBLE);
                    tv_OldlogisticsName.setText(buyerLogisticsName);
                    ivLogisticsArrow.setVisibility(View.GONE);
                    chooseAbel = false;
                    break;
                }
            }




        }




        // Amount paid, formatted by BigDecimalUtils.formatPoints.
        shifutotalPrice.setText(BigDecimalUtils.formatPoints(orderDetailsBean.getTotalAmount(), true));
        // Only the two FreightType names set the freight note; any other value leaves the earlier
        // text.
        if (TextUtils.equals(FreightType.NO_FREIGHT.name(), orderDetailsBean.getFreightType())) {
            tvFreight.setText("(不含运费)");
        } else if (TextUtils.equals(FreightType.FREIGHT.name(), orderDetailsBean.getFreightType())) {
            tvFreight.setText("(含运费)");
        }
        // Counts units, not lines: lines of 2 and 3 units show 5.
        int totalCount = 0;
        for (OrderDetailsBean.GoodsListBean goodsListBean : orderDetailsBean.getGoodsList()) {
            totalCount += goodsListBean.getNum();
        }
        shifutotalCount.setText(String.valueOf( totalCount));
        // Builds the order-info block: the trade number with a tappable "复制" link, then one line
        // per recorded timestamp and the pay method.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("订单编号：    " + orderDetailsBean.getTradeNo() + "  ");
        SpannableString spannableString = new SpannableString("复制");

        // The span covers indexes 0 to 2, both characters of "复制"; tapping copies the trade number
        // and shows a toast, and updateDrawState tints the text #FD7D00.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showMessage("已复制");
                PublicUtils.copyToClipboard(getContext(), orderDetailsBean.getTradeNo());
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7D00"));
            }
        }, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString);

        spannableStringBuilder.append("\n创建时间：    " + TimeUtil.stampToDate(orderDetailsBean.getCreateTime()));
        // A timestamp of 0 means the event has not happened, so its line is left out.
        if (orderDetailsBean.getPayTime() != 0L) {
            spannableStringBuilder.append( "\n付款时间：    " + TimeUtil.stampToDate(orderDetailsBean.getPayTime()));
        }
        if (orderDetailsBean.getShipTime() != 0L) {
            spannableStringBuilder.append( "\n发货时间：    " + TimeUtil.stampToDate(orderDetailsBean.getShipTime()));
        }
        if (orderDetailsBean.getFinishTime() != 0L) {
            spannableStringBuilder.append( "\n成交时间：    " + TimeUtil.stampToDate(orderDetailsBean.getFinishTime()));
        }
        // ALIPAY and WECHAT map to their names; any other non-empty pay type is shown as balance
        // ("余额").
        if (!TextUtils.isEmpty(orderDetailsBean.getPayType())) {
            spannableStringBuilder.append( "\n付款方式：    " + (orderDetailsBean.getPayType().equals("ALIPAY") ? "支付宝" : orderDetailsBean.getPayType().equals("WECHAT") ? "微信" : "余额"));
        }

        tvOrderInfo.setText(spannableStringBuilder);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvOrderInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // The status switch runs only when tvOrderLastTime was found in the inflated header.
        if (tvOrderInfo != null && tvOrderLastTime != null) {
            switch (orderStatus) {
                case WAIT_PAY:
                    tvOrderStatus.setText("等待买家付款");
                    // Remaining milliseconds until automatic close: a predicted cancel time
                    // 1,800,000 ms ahead gives 1,800,000, which TimeUtil.getTimeFormatText
                    // formats. The value is not clamped, so a passed deadline gives a negative
                    // number.
                    long timeToClose = orderDetailsBean.getPredictCancelTime() - currentTime;
                    tvOrderLastTime.setText("剩" + TimeUtil.getTimeFormatText(timeToClose) + "自动关闭");
                    break;
                case WAIT_SHIP:
                    tvOrderStatus.setText("等待卖家发货");
                    tvOrderLastTime.setVisibility(View.GONE);
                    break;
                case FINISH:
                    tvOrderStatus.setText("交易成功");
                    tvOrderLastTime.setVisibility(View.GONE);
                    break;
                case WAIT_TAKE:
                    tvOrderStatus.setText("等待买家收货");
                    // While an after-sale case is open, the receipt countdown is replaced by a
                    // refund-in-progress note.
                    long timeToAutoConfirm = orderDetailsBean.getPredictTakeTime() - currentTime;
                    if (orderDetailsBean.isAfterSale()){
                        tvOrderLastTime.setText("退款处理中");
                    }else {
                        tvOrderLastTime.setText("剩" + TimeUtil.getTimeFormatText(timeToAutoConfirm) + "自动确认收货");
                    }
                    break;
                case OVERDUE:
                    tvOrderStatus.setText("交易关闭");
                    tvOrderLastTime.setText("订单已取消");
                    break;
            }
        }
        // Step indicator for sellers: FINISH is step 3, WAIT_TAKE 2, WAIT_SHIP 1, WAIT_PAY keeps
        // the default and OVERDUE hides it. setType records whether the address row may show and
        // stays 0 for WAIT_PAY and any status not listed.
        if (isSeller) {
            stepView.setReachedCenterColor(Color.parseColor("#FD7D00"))
                    .setUnreachedCircleColor(Color.parseColor("#545454"))
                    .setUnreachedCenterColor(Color.parseColor("#777777"))
                    .setUnreachedStepTextColor(Color.parseColor("#B6B6B6"));
            int setType = 0;
            switch (orderStatus) {
                case FINISH:
                    stepView.setCurrentStatus(3);
                    setType = 1;
                    break;
                case WAIT_TAKE:
                    stepView.setCurrentStatus(2);
                    setType = 1;
                    break;
                case WAIT_PAY:

                    setType = 0;
                    break;
                case OVERDUE:

                    setType = 1;
                    stepView.setVisibility(View.GONE);
                    break;
                case WAIT_SHIP:
                    stepView.setCurrentStatus(1);
                    setType = 1;
                    break;
            }
            // A seller sees the address row on a GENERAL_ORDER whose status set setType to 1; a
            // buyer sees it on any GENERAL_ORDER.
            if(orderDetailsBean!=null&&orderDetailsBean.getType()!=null&&orderDetailsBean.getType().equals("GENERAL_ORDER")){
                if (setType !=0){
                    rlAddress.setVisibility(View.VISIBLE);
                }else {
                    rlAddress.setVisibility(View.GONE);
                }
            }else {
                rlAddress.setVisibility(View.GONE);
            }

        } else {
            if(orderDetailsBean!=null&&orderDetailsBean.getType()!=null&&orderDetailsBean.getType().equals("GENERAL_ORDER")){
                    rlAddress.setVisibility(View.VISIBLE);
            }else {
                rlAddress.setVisibility(View.GONE);
            }
        }
        // With a ship address the add-address prompt is hidden, and the receiver fields fill when
        // the address has a name. Without one the default address is requested and applied in
        // onGetDefaultAddressSuccess.
        if (orderDetailsBean.getShipAddress() != null) {
            if (tvAddAddress != null) {
                tvAddAddress.setVisibility(View.GONE);
            }
            if (orderDetailsBean.getShipAddress().getName() != null) {
                tvOrderReceiverName.setText(orderDetailsBean.getShipAddress().getName());
                receivedName = orderDetailsBean.getShipAddress().getName();
                receivedProvince = orderDetailsBean.getShipAddress().getProvince();
                receivedCity = orderDetailsBean.getShipAddress().getCity();
                receivedRegion = orderDetailsBean.getShipAddress().getRegion();
                receivedAddress = orderDetailsBean.getShipAddress().getAddress();
                receivedMobile = orderDetailsBean.getShipAddress().getMobile();
                tvOrderReceiverPhone.setText(orderDetailsBean.getShipAddress().getMobile());
                // String.concat throws NullPointerException on a null argument, so province, city,
                // region and address must all be present; "P", "C", "R" and "Street 1" give "P C R
                // Street 1".
                tvOrderReceiverAddress.setText(orderDetailsBean.getShipAddress().getProvince()
                        .concat(" ").concat(orderDetailsBean.getShipAddress().getCity()).concat(" ").concat(orderDetailsBean.getShipAddress().getRegion()).concat(" ")
                        .concat(orderDetailsBean.getShipAddress().getAddress()));
            }
        } else {
            orderDetailPresenter.getDefaultAddress();
        }
        // A buyer in an after-sale case at WAIT_AGREES sees the return-logistics row, with any
        // logistics already recorded on the refund.
        if (orderDetailsBean.isAfterSale() && orderRefundBean != null && llSelectRefundLogistics != null) {

            switch (orderRefundStatus) {
            case WAIT_AGREES:
                if (!isSeller) {
                    llSelectRefundLogistics.setVisibility(View.VISIBLE);
                    if (orderRefundBean.getRefundShipAddress() != null) {
                        tvRefundLogisticsName.setText(orderRefundBean.getRefundShipAddress().getLogistics());
                    }
                }
                break;
            }
        }
        // A finished order whose refund succeeded hides the progress row and shows the refunded
        // amount in both price views.
        if (orderStatus == EnumOrderStatus.FINISH && orderRefundBean != null && llRefundSuccessPrice != null) {
            switch (orderRefundStatus) {
            case OK:
                llProgress.setVisibility(View.GONE);
                llRefundSuccessPrice.setVisibility(View.VISIBLE);
                tvRefundSuccessPrice.setText(PublicUtils.getDisplayPrice(orderRefundBean.getAmount()));
                tvRefundAliPrice.setText(PublicUtils.getDisplayPrice(orderRefundBean.getAmount()));
                break;
            }
        }

        // A finished order whose refund was rejected shows the rejection reason when one is
        // recorded.
        if (orderStatus == EnumOrderStatus.FINISH && orderRefundBean != null && tvRefundFailedReason != null) {
            switch (orderRefundStatus) {
            case REJECT:
                llProgress.setVisibility(View.GONE);
                llRefuseInfo.setVisibility(View.VISIBLE);
                if (orderRefundBean.getRefundRejectInfo() != null) {
                    tvRefundFailedReason.setText("原因：" + orderRefundBean.getRefundRejectInfo().getReason());
                }
                break;
            }
        }
        // While an after-sale case is neither approved nor rejected, the header image is hidden.
        if (orderDetailsBean.isAfterSale() && orderRefundBean != null && ivHeader != null) {
            if (orderRefundStatus != EnumOrderRefundStatus.OK && orderRefundStatus != EnumOrderRefundStatus.REJECT) {
                ivHeader.setVisibility(View.GONE);
            }
        }
        // The after-sale record row is shown for refunded or after-sale orders; nothing in this
        // method hides it again.
        if(orderDetailsBean.isAfterSale()||orderDetailsBean.isRefund()){
            llServiceRecord.setVisibility(View.VISIBLE);
        }
        // Kept as a string for the chat order card; tvTotalPrice shows the same total formatted.
        TotalPrice = String.valueOf(orderDetailsBean.getTotalAmount());
        tvTotalPrice.setText(BigDecimalUtils.formatPoints(TotalPrice, true));
        int num = 0;
        for (OrderDetailsBean.GoodsListBean goodsListBean : orderDetailsBean.getGoodsList()) {
            num += goodsListBean.getNum();
        }
        tvTotalCount.setText(String.valueOf(num));
    }

    /**
     * Restyles the title bar with a gradient background, white title and white icons; loadHeader
     * calls it for buyers only.
     */
    private void invalidateTitleBar() {
        rlTitleBar.setBackground(getResources().getDrawable(R.drawable.shape_gradual_to_red2));
        tvTitle.setTextColor(Color.WHITE);
        ivLeft.setImageResource(R.drawable.back);
        ivRight.setImageResource(R.drawable.icon_order_record_white);
    }

    /**
     * Chooses footer buttons by status and role. showOperation with no ids hides the button row;
     * with ids it hides llSettlement, which is why the WAIT_TAKE seller branch sets llSettlement
     * visible afterwards. Statuses not listed leave the footer as it was.
     */
    private void initFooter() {
        switch (orderStatus) {
        case FINISH:
            if (isSeller) {
                showOperation();
                llSettlement.setVisibility(View.VISIBLE);
                llSettlementData.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
                tvOperation.setVisibility(View.GONE);
            } else {

                showOperation();
            }
            break;
        // Unpaid: the buyer gets tv_operation labelled "付款" for payment, the seller has it hidden,
        // and both see the settlement area.
        case WAIT_PAY:
            if (isSeller) {
                tvOperation.setVisibility(View.GONE);
            } else {
                tvOperation.setText("付款");
            }
            showOperation();
            llSettlement.setVisibility(View.VISIBLE);
            break;
        case WAIT_SHIP:
            // Awaiting shipment: the seller can refund or ship, while the buyer can request a
            // refund or remind the seller to ship.
            if (isSeller) {
                showOperation(R.id.tv_refund, R.id.tv_confirmPost);
                break;
            }
            showOperation(R.id.tv_applyRefund, R.id.tv_remindPost);
            break;
        case OVERDUE:
                showOperation(R.id.tv_delete);
            break;
        case WAIT_TAKE:
            // Awaiting receipt: the seller can refund or remind the buyer, while the buyer can
            // request a refund and confirm receipt.
            if (isSeller) {
                    showOperation(R.id.tv_refund, R.id.tv_remindTake);
                llSettlement.setVisibility(View.VISIBLE);
                llSettlementData.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
                tvOperation.setVisibility(View.GONE);

            } else {
                // An order whose receipt was already extended loses the extend button; the
                // extension dialog states one extension per order.
                if(orderDetailsBean.isDelayTake()){
                    showOperation(R.id.tv_applyRefund,R.id.tv_confirmReceived);
                }else {
                    showOperation(R.id.tv_extend, R.id.tv_applyRefund,R.id.tv_confirmReceived);
                }
            }
            break;
        }

    }

    /**
     * Units still open for refund, computed in loadData; zero blocks refund and after-sale
     * requests.
     */
    private int isrefundnum=0;

    /**
     * Gate for the ll_selectLogistics tap; loadData sets it false in each status it handles.
     */
    boolean chooseAbel = false;

    /**
     * Footer for the seller while a refund is open: rejected cases offer after-sale, pending ones
     * offer refuse or agree, WAIT_AGREES and WAIT_TAKE offer confirm-receipt-and-refund, and other
     * statuses hide the row.
     */
    public void initSellerRefundFooter() {
        switch (orderRefundStatus) {
        case REJECT:
            showOperation(R.id.tv_applyService);
            break;
        case PENDING:
            showOperation(R.id.tv_refuseRefund, R.id.tv_agreeRefund);
            break;
        case WAIT_AGREES:
        case WAIT_TAKE:
            showOperation(R.id.tv_confirmReceivedAndRefund);
            break;
        default:
            showOperation();
            break;
        }
    }

    /**
     * Footer for the buyer while a refund is open. After REJECT, OK or CANCEL the refund button is
     * relabelled "再次申请" (apply again); pending and WAIT_TAKE cases can be withdrawn; WAIT_AGREES
     * offers return shipping for RETURN_REFUND and editing otherwise.
     */
    public void initBuyerRefundFooter() {
        switch (orderRefundStatus) {
        case REJECT:
            ((TextView) getContentView().findViewById(R.id.tv_applyRefund)).setText("再次申请");
            showOperation(R.id.tv_applyRefund);
            break;
        case OK:
            ((TextView) getContentView().findViewById(R.id.tv_applyRefund)).setText("再次申请");
            showOperation(R.id.tv_applyRefund);
            break;
        case PENDING:
            showOperation(R.id.tv_recallApply);
            break;
        case WAIT_TAKE:
            showOperation(R.id.tv_recallApply);
            break;
        case WAIT_AGREES:
            if (orderRefundType == EnumOrderRefundType.RETURN_REFUND) {
                showOperation(R.id.tv_recallApply, R.id.tv_confirmReturnGoods);
            } else {
                showOperation(R.id.tv_recallApply, R.id.tv_modifyApply);
            }
            break;
        case CANCEL:
            ((TextView) getContentView().findViewById(R.id.tv_applyRefund)).setText("再次申请");
            showOperation(R.id.tv_applyRefund);
            break;
        default:
            showOperation();
            break;
        }
    }

    /**
     * Handles every footer and row tap, dispatching on the view id. Most branches read
     * orderDetailsBean, so they rely on a details load having completed.
     */
    @OnClick({R.id.iv_left, R.id.tv_operation, R.id.ll_serviceRecord,R.id.tv_cancel, R.id.tv_recallApply, R.id.tv_remindPost, R.id.tv_refund, R.id.tv_extend, R.id.tv_confirmPost, R.id.tv_chat, R.id.tv_dial, R.id.tv_delete,
        R.id.tv_confirmReceived, R.id.ll_selectLogistics, R.id.tv_refuseRefund, R.id.tv_agreeRefund, R.id.tv_applyRefund, R.id.tv_applyService, R.id.tv_confirmReceivedAndRefund, R.id.tv_remindTake,R.id.tv_confirmReturnGoods, R.id.tv_modifyApply})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.ll_selectLogistics:
            // Returns at once while chooseAbel is false.
            if(!chooseAbel){
                return;
            }
            // Choosing logistics is open to a seller awaiting shipment or receipt and to anyone on
            // an unpaid order; other cases only display logistics in LogisticsDialog.
            if ((isSeller && orderStatus == EnumOrderStatus.WAIT_SHIP) || (isSeller && orderStatus == EnumOrderStatus.WAIT_TAKE) || orderStatus == EnumOrderStatus.WAIT_PAY) {
                // The "from" parameter is 1 for an unpaid order and 0 otherwise.
                if(orderStatus == EnumOrderStatus.WAIT_PAY){
                    getOperation().addParameter("from", 1);
                }else {
                    getOperation().addParameter("from", 0);
                }
                // A seller whose order has shipped picks between viewing and changing logistics;
                // "modify" is passed along, and a changed choice returns under request code 1001,
                // where onActivityResult sends updateLogistics.
                if (isSeller && orderStatus == EnumOrderStatus.WAIT_TAKE){
                    getOperation().addParameter("modify", true);
                    creatdialog(getActivity());
                    reminderDialog.setleft("查看",getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("修改",getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("订单已经发货，您可以继续修改物流或者查看物流信息");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            getOperation().forwardForResult(SelectLogisActivity.class, 1001);
                        }

                        @Override
                        public void onCancelClick() {
                            new LogisticsDialog(getActivity(), orderDetailsBean.getShipAddress()).show();
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                }else {
                    getOperation().forwardForResult(SelectLogisActivity.class, 1001);
                }
            } else {

                // For a return-and-refund case that has a return address, the dialog shows that
                // address copied into a ShipAddressBean; otherwise it shows the order's ship
                // address.
                if (orderDetailsBean.isAfterSale() && orderRefundType == EnumOrderRefundType.RETURN_REFUND && orderRefundBean.getRefundShipAddress() != null) {
                    //售后发货详情页面
                    OrderDetailsBean.ShipAddressBean shipAddressBean = new OrderDetailsBean.ShipAddressBean();
                    shipAddressBean.setLogistics(orderRefundBean.getRefundShipAddress().getLogistics());
                    shipAddressBean.setName(orderRefundBean.getRefundShipAddress().getName());
                    shipAddressBean.setMobile(orderRefundBean.getRefundShipAddress().getMobile());
                    shipAddressBean.setProvince(orderRefundBean.getRefundShipAddress().getProvince());
                    shipAddressBean.setCity(orderRefundBean.getRefundShipAddress().getCity());
                    shipAddressBean.setRegion(orderRefundBean.getRefundShipAddress().getRegion());
                    shipAddressBean.setAddress(orderRefundBean.getRefundShipAddress().getAddress());
                    new LogisticsDialog(getActivity(), shipAddressBean).show();
                } else {
                    new LogisticsDialog(getActivity(), orderDetailsBean.getShipAddress()).show();
                }
            }
            break;
        case R.id.iv_left:
            getActivity().finish();
            break;
        case R.id.ll_serviceRecord:
            // Opens the after-sale list for this trade number.
            getOperation().addParameter("tradeNo", tradeNo);
            getOperation().forward(AftersaleActivity.class);
            break;
        case R.id.tv_operation:
            // Payment starts only when the button shows a payment label; otherwise the tap opens
            // GenerateOrderActivity with the order id and from = 1.
            if (tvOperation.getText().toString().equals("付款") || tvOperation.getText().toString().equals("去结算")) {
                // GENERAL_ORDER orders need a receiver name and province, from any of the address
                // sources, before payment.
                if(orderDetailsBean.getType()!=null&&orderDetailsBean.getType().equals("GENERAL_ORDER")){
                    if (TextUtils.isEmpty(receivedName) || TextUtils.isEmpty(receivedProvince)) {
                        showMessage("请选择收货地址");
                        return;
                    }
                }
                // Every order type except DIRECT_PAY_ORDER also needs a chosen logistics.
                if(!TextUtils.equals(EnumOrderType.DIRECT_PAY_ORDER.name(),orderDetailsBean.getType())){
                    if (TextUtils.isEmpty(logistics)) {
                        showMessage("请选择物流");
                        return;
                    }
                }
                // showpay opens the pay-type dialog; the chosen method's request goes out from its
                // listener.
                showpay();

                return;
            } else {
                getOperation().addParameter("orderid", tradeNo);
                getOperation().addParameter("from", 1);
                getOperation().forward(GenerateOrderActivity.class);
            }
            break;
        case R.id.tv_cancel:
            // Cancelling asks for confirmation; the confirm button sends cancelOrder, and
            // onCancelOrderSuccess closes the page.
            creatdialog(getActivity());
            reminderDialog.setleft("再想想",getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
            reminderDialog.setright("确定",getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            reminderDialog.setcontent("订单取消将无法恢复，还要取消吗？");
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    orderDetailPresenter.cancelOrder(new OrderTradeNoParam(tradeNo));
                }

                @Override
                public void onCancelClick() {

                }

                @Override
                public void onCloseClick() {

                }
            });
            break;

        case R.id.tv_confirmPost:
            // Shipping requires a payment password, read from the stored "isBindPayPwd" flag;
            // without it the user is sent to set one.
            if ((boolean) SPUtils.get("isBindPayPwd", false)) {
                // Prefills LogisticsActivity with the buyer's chosen logistics name and the
                // logistics mobile when a ship address exists.
                if (orderDetailsBean != null && orderDetailsBean.getShipAddress() != null) {
                    LogisticsBean.DetailBean detailBean = new LogisticsBean.DetailBean();
                    detailBean.setName(orderDetailsBean.getShipAddress().getBuyerLogisticsName());
                    detailBean.setMobile(orderDetailsBean.getShipAddress().getLogisticsMobile());
                    getOperation().addParameter("LogisticsBean", detailBean);
                }
                // The chosen logistics returns under request code 1004, where onActivityResult
                // sends postGoods for a seller in WAIT_SHIP.
                getOperation().forwardForResult(LogisticsActivity.class, 1004);
            } else {
                DialogUtils.showRedSureSimpleAlertDialog(getActivity(), "为了保障您的账户资金安全，请先设置交易密码", "去设置", new DialogUtils.OnSimpleAlertSure() {
                    @Override
                    public void onSure() {
                        myStartIntent(getActivity(),GetCodeForSetPayPwdActivity.class);

                    }
                });
            }
            break;
        case R.id.tv_extend:
            // Confirms the five-day receipt extension; ondelaySuccess reloads the page and
            // ondelayFailed shows the error.
            creatdialog(getActivity());
            reminderDialog.gonetitle();
            reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
            reminderDialog.setright("确定",getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            reminderDialog.setcontent("是否确认延长5天收货时间？\n每一笔订单只能申请一次！");
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    orderDetailPresenter.delayorder(new OrderTradeNoParam(tradeNo));
                }

                @Override
                public void onCancelClick() {

                }

                @Override
                public void onCloseClick() {

                }
            });
            break;
        case R.id.tv_remindTake:
            // Sends the receipt reminder for the order's numeric id; the answer arrives in
            // onRemindtakeSuccess.
            dismissLoadingDialog();
            orderDetailPresenter.remindtake(orderDetailsBean.getId());
            break;
        case R.id.tv_confirmReceived:
            // While an after-sale case is open, receipt is not confirmed here; the right-hand
            // button opens the after-sale list instead.
            if ( orderDetailsBean.isAfterSale() ) {
                creatdialog(getActivity());
                reminderDialog.setleft("联系客服",getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("去提醒",getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("当前订单的售后暂未完成，是否去提醒卖家解决售后！");

                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        getOperation().addParameter("tradeNo",tradeNo);
                        getOperation().forward(AftersaleActivity.class);
                    }

                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                return;
            }
            // Confirming receipt needs a stored password flag and two prompts, a warning then the
            // password; checkpass then runs with checkpasstype 0, and onCheckpassSuccess sends
            // confirmReceived.
            if ((Boolean) SPUtils.get("isBindPayPwd", false)) {
                DialogUtils.showRedSureSimpleAlertDialog(getContext(), "确认收货后，货款将转入卖家账户，请确保商品没有问题！", new DialogUtils.OnSimpleAlertSure() {
                    @Override
                    public void onSure() {
                        DialogUtils.showPayPwdDialog(getActivity(), "", 0L, new DialogUtils.OnPayPwdFinish() {
                            @Override
                            public void onPayPwdFinish(String payPwd) {
                                showLoadingDialog();
                                checkpasstype = 0;
                                orderDetailPresenter.checkpass(new PaypassParam(payPwd));
                            }
                        });
                    }
                });
            } else {
                DialogUtils.showRedSureSimpleAlertDialog(getActivity(), "为了保障您的账户资金安全，请先设置交易密码", "去设置", new DialogUtils.OnSimpleAlertSure() {
                    @Override
                    public void onSure() {
                        myStartIntent(getActivity(),GetCodeForSetPayPwdActivity.class);

                    }
                });
            }
            break;
        case R.id.tv_confirmReceivedAndRefund:
            // Seller confirms returned goods and refund: a password check with checkpasstype 2,
            // after which onCheckpassSuccess picks the finished or unfinished order variant.
            DialogUtils.showRedSureSimpleAlertDialog(getContext(), "确认收货后，货款将转入买家账户，请确保商品没有问题！", new DialogUtils.OnSimpleAlertSure() {
                @Override
                public void onSure() {
                    DialogUtils.showPayPwdDialog(getActivity(), "", 0L, new DialogUtils.OnPayPwdFinish() {
                        @Override
                        public void onPayPwdFinish(String payPwd) {
                            showLoadingDialog();
                            checkpasstype = 2;
                            orderDetailPresenter.checkpass(new PaypassParam(payPwd));
                        }
                    });
                }
            });
            break;
        case R.id.tv_delete:
            // Deleting asks for confirmation; onDeleteSuccess posts "RefreshOrderList" and closes
            // the page.
            creatdialog(getActivity());
            reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
            reminderDialog.setright("删除",getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            reminderDialog.setcontent("您确定要将此订单删除吗！");
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    orderDetailPresenter.deleteOrder(new OrderTradeNoParam(tradeNo));
                }

                @Override
                public void onCancelClick() {
                }

                @Override
                public void onCloseClick() {

                }
            });
            break;
        // Dialling uses the other party's mobile and IM user id, the buyer's for a seller and the
        // seller's for a buyer; PlayPhoneActivity gets an empty second phone.
        case R.id.tv_dial:
            String num1 = "";
            String id;
            if (isSeller) {
                num1 = orderDetailsBean.getOrderBuyerInfo().getMobile();
                id = String.valueOf(orderDetailsBean.getOrderBuyerInfo().getUserId());
            } else {
                id = String.valueOf(orderDetailsBean.getOrderSellerInfo().getUserId());
                num1 = orderDetailsBean.getOrderSellerInfo().getMobile();
            }
            Intent intent=new Intent(getActivity(),PlayPhoneActivity.class);
            intent.putExtra("userid", ""+ ImAccidUtil.getUserId(id));
            intent.putExtra("phone1",num1);
            intent.putExtra("phone2","");
            startActivity(intent);
            break;
        case R.id.tv_chat:
            if(orderDetailsBean==null){
                return;
            }
            // Joins goods names with "、" and counts units: lines "A" x2 and "B" x1 give "A、B" and
            // 3. The trailing separator is cut only when the list is non-empty.
            String partName = "";
            int count = 0;
            if (!CollectionUtils.isNullOrEmpty(orderDetailsBean.getGoodsList())) {
                for (int i = 0; i < orderDetailsBean.getGoodsList().size(); i++) {
                    partName += orderDetailsBean.getGoodsList().get(i).getName() + "、";
                    count += orderDetailsBean.getGoodsList().get(i).getNum();
                }
                partName = partName.substring(0, partName.length() - 1);
            }
            // The chat partner is the other party's IM account id.
            String counterPart;
            if (isSeller) {
                counterPart = orderDetailsBean.getOrderBuyerInfo().getAccid();
            } else {
                counterPart = orderDetailsBean.getOrderSellerInfo().getAccid();
            }
            // The order card carries order id, trade number, status name, unit count and the total
            // kept in TotalPrice; MP2PMessageActivity.sendCustomMessage sends it to the partner.
            RealOrderAttachment attachment = new RealOrderAttachment();
            attachment.setBuyerName(orderDetailsBean.getBuyerUserName());
            attachment.setBuyerId(String.valueOf(orderDetailsBean.getBuyerUserId()));
            attachment.setOrderId(String.valueOf(orderDetailsBean.getId()));
            attachment.setGoodsCount(String.valueOf(count));
            attachment.setOrderStatus(orderStatus.name());
            attachment.setOrderNum(orderDetailsBean.getTradeNo());
            attachment.setSellerId(String.valueOf(orderDetailsBean.getSellerUserId()));
            attachment.setOrderPrice(TotalPrice);
            attachment.setPartName(partName);

            MP2PMessageActivity.sendCustomMessage(getActivity(), counterPart, attachment, new DefaultP2PSessionCustomization());
            break;
        case R.id.tv_refund:
            // Seller refund of the whole order; see goToRefund.
            goToRefund();
            break;
        case R.id.tv_remindPost:
            // Ship reminder for the order's numeric id; onRemindshipSuccess dismisses the loading
            // dialog and sends the IM messages.
            showLoadingDialog();
            orderDetailPresenter.remindship(orderDetailsBean.getId());
            break;
        case R.id.tv_recallApply:
            orderDetailPresenter.cancelRefundApply(new RefundParam()
                .setOrderRefundId(orderRefundBean.getId())
                .setPayPassword("123456")
            );
            break;
        case R.id.tv_agreeRefund:

            // A refund-only request is agreed after a password check with checkpasstype 1. A
            // goods-return request instead asks the seller for a return address (result 3), which
            // comes back under request code 1002 and is sent with agreeRefundAndGoods.
            if (orderRefundType == EnumOrderRefundType.REFUND) {
                DialogUtils.showRedSureSimpleAlertDialog(getContext(), "同意后，退款申请金额将退回给买家，是否确认？", new DialogUtils.OnSimpleAlertSure() {
                    @Override
                    public void onSure() {
                        DialogUtils.showPayPwdDialog(getActivity(), "", 0L, new DialogUtils.OnPayPwdFinish() {
                            @Override
                            public void onPayPwdFinish(String payPwd) {
                                showLoadingDialog();
                                checkpasstype = 1;
                                orderDetailPresenter.checkpass(new PaypassParam(payPwd));
                            }
                        });
                    }
                });
                return;
            } else {
                getOperation().addParameter("result", 3);
                getOperation().forwardForResult(AddressActivity.class, 1002);
            }

            break;
        case R.id.tv_refuseRefund:
            // Refusal happens in Refusalrefund, which gets the refund id and trade number.
            getOperation().addParameter("orderRefundId", orderRefundBean.getId());
            getOperation().addParameter("tradeNo", tradeNo);
            getOperation().forward(Refusalrefund.class);
            break;
        case R.id.tv_applyRefund:
            // Settled orders cannot start a refund; the dialog only informs.
            if(orderDetailsBean.isSettle()){
                creatdialog(getActivity());
                reminderDialog.goneleft();
                reminderDialog.setright("知道了",getResources().getColor(R.color.text33));
                reminderDialog.setcontent("此订单已经结算不能发起退款，如有疑问可联系平台客服咨询！");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {

                    }

                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
            }else {
                // With no units left to refund the user is told so; otherwise WAIT_SHIP orders go
                // straight to a refund form without goods return, and later statuses open
                // ApplyServiceActivity.
                if (isrefundnum == 0) {
                    creatdialog(getActivity());
                    reminderDialog.goneleft();
                    reminderDialog.setright("知道了",getResources().getColor(R.color.text33));
                    reminderDialog.setcontent("您暂时没有可退货的商品！");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {

                        }
                        @Override
                        public void onCancelClick() {
                        }
                        @Override
                        public void onCloseClick() {

                        }
                    });
                } else if (orderStatus == EnumOrderStatus.WAIT_SHIP) {
                    getOperation().addParameter("data", orderDetailsBean);
                    getOperation().addParameter("isRefundGoods", false);
                    getOperation().forward(SubmitRefundApplyActivity.class);
                } else {
                    getOperation().addParameter("data", orderDetailsBean);
                    getOperation().forward(ApplyServiceActivity.class);
                }
            }
            break;
        case R.id.tv_modifyApply:
            // Edits the open request in SubmitRefundApplyActivity, flagging goods return when the
            // refund type is RETURN_REFUND.
            getOperation().addParameter("data", orderDetailsBean);
            getOperation().addParameter("isRefundGoods", orderRefundType == EnumOrderRefundType.RETURN_REFUND);
            getOperation().addParameter("isModify", true);
            getOperation().forward(SubmitRefundApplyActivity.class);
            break;
        case R.id.tv_applyService:
            // Same settled and remaining-unit checks as tv_applyRefund, but every allowed case
            // opens ApplyServiceActivity.
            if(orderDetailsBean.isSettle()){
                creatdialog(getActivity());
                reminderDialog.goneleft();
                reminderDialog.setright("知道了",getResources().getColor(R.color.text33));
                reminderDialog.setcontent("此订单已经结算不能发起售后，如有疑问可联系平台客服咨询！");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {

                    }

                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
            }else {
                if (isrefundnum == 0) {

                    creatdialog(getActivity());
                    reminderDialog.goneleft();
                    reminderDialog.setright("知道了",getResources().getColor(R.color.text33));
                    reminderDialog.setcontent("您暂时没有可申请售后的商品！");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {

                        }

                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                } else {
                    getOperation().addParameter("data", orderDetailsBean);
                    getOperation().forward(ApplyServiceActivity.class);
                }
            }
            break;
        case R.id.tv_confirmReturnGoods:
            // Return shipping requires the logistics chosen under request code 1003; the refund id
            // and all three logistics values are sent together.
            if (TextUtils.isEmpty(refundLogistics)) {
                showMessage("请填写退货物流信息");
                return;
            }
            orderDetailPresenter.postOrderRefundAndGoods(new OrderRefundPostParam(orderRefundBean.getId(),refundLogistics,refundLogisticsNo,refundLogisticsMobile));
            break;

        }
    }

    /**
     * Seller's full refund. An order in after-sale is blocked with a link to the after-sale list;
     * otherwise confirmation and a password lead to checkpass with checkpasstype 3, and
     * onCheckpassSuccess sends refund for this trade number.
     */
    private void goToRefund() {
        if (orderDetailsBean.isAfterSale()) {
            creatdialog(getActivity());
            reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
            reminderDialog.setright("查看售后",getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            reminderDialog.setcontent("订单正在售后中，请售后处理完毕后再操作！");
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    getOperation().addParameter("tradeNo",tradeNo);
                    getOperation().forward(AftersaleActivity.class);
                }

                @Override
                public void onCancelClick() {
                }

                @Override
                public void onCloseClick() {

                }
            });
        } else {
            creatdialog(getActivity());
            reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
            reminderDialog.setright("退款",getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            reminderDialog.setcontent("确认后此订单金额将全部退还给买家，您确定退款吗？");
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    DialogUtils.showPayPwdDialog(getActivity(), "", 0L, new DialogUtils.OnPayPwdFinish() {
                        @Override
                        public void onPayPwdFinish(String payPwd) {
                            showLoadingDialog();
                            checkpasstype = 3;
                            orderDetailPresenter.checkpass(new PaypassParam(payPwd));
                        }
                    });
                }

                @Override
                public void onCancelClick() {
                }

                @Override
                public void onCloseClick() {

                }
            });
        }
    }

    /**
     * Stops the loading dialog and the pull-to-refresh animation, then renders the response.
     */
    @Override
    public void onGetOrderDetailsSuccess(OrderDetailsBean orderDetailsBean) {
        dismissLoadingDialog();
        autoSrl.finishRefresh(true);

        loadData(orderDetailsBean);
    }

    /**
     * 付款成功后向卖家发送订单消息并提醒发货
     */
    private void sendMessage() {
        // Runs after a successful payment by any method. Sends the seller an order card marked
        // WAIT_SHIP, then a text asking to ship, then opens the chat with the seller.
        if (orderDetailsBean != null) {
            String partName = "";
            // Goods "A" and "B" give "A、B、", trimmed to "A、B"; an empty list leaves "" and skips
            // the trim.
            for (int i = 0; i < orderDetailsBean.getGoodsList().size(); i++) {
                partName += orderDetailsBean.getGoodsList().get(i).getName() + "、";
            }
            if (!TextUtils.isEmpty(partName)) {
                partName = partName.substring(0, partName.length() - 1);
            }
            // The goods count on this card is the number of lines, not units.
            IMMessage message = createOrderCardMessage("" + orderDetailsBean.getBuyerUserId()
                , orderDetailsBean.getBuyerUserName()
                , "" + orderDetailsBean.getSellerUserId()
                , orderDetailsBean.getTotalAmount() + ""
                , String.valueOf(orderDetailsBean.getGoodsList().size())
                , partName, orderDetailsBean.getTradeNo()
                , String.valueOf(orderDetailsBean.getId())
                , EnumOrderStatus.WAIT_SHIP.name(), orderDetailsBean.getOrderSellerInfo().getAccid());

            // The false argument to the NIM MsgService sendMessage sends the card as a new message
            // rather than a resend.
            NIMClient.getService(MsgService.class).sendMessage(message, false);

            ImUtil.sendMsg(getContext(), orderDetailsBean.getOrderSellerInfo().getAccid(), "已成功付款，请尽快发货！");

            ImUtil.imStartSingleTalk(getContext(), orderDetailsBean.getOrderSellerInfo().getAccid());
        }
    }

    /**
     * Ends both loading indicators and shows the server message.
     */
    @Override
    public void onGetOrderDetailsFailed(String msg) {
        dismissLoadingDialog();
        autoSrl.finishRefresh(true);
        toastShort(msg);
    }

    @Override
    public void onRefundFailed(String msg) {

    }

    /**
     * After a cancel, order lists are told to refresh and the page closes.
     */
    @Override
    public void onCancelOrderSuccess() {
        toastShort("订单已取消");
        EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));

        getActivity().finish();
    }

    @Override
    public void onCancelOrderFailed(String msg) {

    }

    /**
     * canRemind decides: when allowed, the seller gets an order card, a text and an opened chat;
     * otherwise lastTime, formatted by TimeUtil.getMinutestr, tells how long until the next
     * reminder.
     */
    @Override
    public void onRemindshipSuccess(RemindShipBean remindShipBean) {
        dismissLoadingDialog();
        if (remindShipBean.isCanRemind()) {
            String partName = "";
            for (int i = 0; i < orderDetailsBean.getGoodsList().size(); i++) {
                partName += orderDetailsBean.getGoodsList().get(i).getName() + "、";
            }
            if (!TextUtils.isEmpty(partName)) {
                partName = partName.substring(0, partName.length() - 1);
            }
            IMMessage message;
            // GENERAL_ORDER cards carry WAIT_SHIP as status; other types carry the order's own
            // status string.
            if(orderDetailsBean.getType()!=null&&orderDetailsBean.getType().equals("GENERAL_ORDER")){
                 message = createOrderCardMessage("" + orderDetailsBean.getBuyerUserId()
                    , orderDetailsBean.getBuyerUserName(), "" + orderDetailsBean.getSellerUserId(), orderDetailsBean.getTotalAmount() + ""
                    , String.valueOf(orderDetailsBean.getGoodsList().size()), partName, orderDetailsBean.getTradeNo()
                    , String.valueOf(orderDetailsBean.getId()), EnumOrderStatus.WAIT_SHIP.name(), orderDetailsBean.getOrderSellerInfo().getAccid());
            }else {
                 message = createOrderCardMessage("" + orderDetailsBean.getBuyerUserId()
                    , orderDetailsBean.getBuyerUserName(), "" + orderDetailsBean.getSellerUserId(), orderDetailsBean.getTotalAmount() + ""
                    , String.valueOf(orderDetailsBean.getGoodsList().size()), partName, orderDetailsBean.getTradeNo()
                    , String.valueOf(orderDetailsBean.getId()), orderDetailsBean.getStatus(), orderDetailsBean.getOrderSellerInfo().getAccid());
            }

            NIMClient.getService(MsgService.class).sendMessage(message, false);

            ImUtil.sendMsg(getContext(), orderDetailsBean.getOrderSellerInfo().getAccid(), "已成功付款，请尽快发货！");

            ImUtil.imStartSingleTalk(getContext(), orderDetailsBean.getOrderSellerInfo().getAccid());
        } else {
            toastShort(TimeUtil.getMinutestr(remindShipBean.getLastTime()) + "后才可再次提醒");
        }
    }

    /**
     * Seller's receipt reminder: same pattern as the ship reminder, but the card and text go to
     * the buyer's IM account.
     */
    @Override
    public void onRemindtakeSuccess(RemindShipBean remindTakeBean) {
        dismissLoadingDialog();
        if (remindTakeBean.isCanRemind()) {
            String partName = "";
            for (int i = 0; i < orderDetailsBean.getGoodsList().size(); i++) {
                partName += orderDetailsBean.getGoodsList().get(i).getName() + "、";
            }
            if (!TextUtils.isEmpty(partName)) {
                partName = partName.substring(0, partName.length() - 1);
            }
            IMMessage message = createOrderCardMessage("" + orderDetailsBean.getBuyerUserId(), orderDetailsBean.getBuyerUserName(), "" + orderDetailsBean.getSellerUserId(), orderDetailsBean.getTotalAmount() + ""
                , String.valueOf(orderDetailsBean.getGoodsList().size()), partName, orderDetailsBean.getTradeNo()
                , String.valueOf(orderDetailsBean.getId()), orderDetailsBean.getStatus(), orderDetailsBean.getOrderBuyerInfo().getAccid());

            NIMClient.getService(MsgService.class).sendMessage(message, false);

            ImUtil.sendMsg(getContext(), orderDetailsBean.getOrderBuyerInfo().getAccid(), "商品验收无误后，请确认收货");

            ImUtil.imStartSingleTalk(getContext(), orderDetailsBean.getOrderBuyerInfo().getAccid());
        } else {
            toastShort(TimeUtil.getMinutestr(remindTakeBean.getLastTime()) + "后才可再次提醒");
        }
    }

    @Override
    public void onConfirmReceivedSuccess() {
        toastShort("确认收货成功");
    }

    @Override
    public void onConfirmReceivedFailed(String msg) {

    }

    /**
     * After shipping, the buyer is told by IM. GENERAL_ORDER orders get a RealOrderAttachment card
     * marked WAIT_TAKE; other types get a PaymentAttachment card marked shipped. Both are followed
     * by a text and an opened chat with the buyer.
     */
    @Override
    public void onPostGoodsSuccess() {
        toastShort("订单已发货");
        String partName = "";
        // price adds each line's getPrice once, so lines priced 50 and 30 give 80 whatever their
        // quantities; it is sent on the GENERAL_ORDER card only.
        int price = 0;
        for (int i = 0; i < orderDetailsBean.getGoodsList().size(); i++) {
            partName += orderDetailsBean.getGoodsList().get(i).getName() + "、";
            price += orderDetailsBean.getGoodsList().get(i).getPrice();
        }
        if (!TextUtils.isEmpty(partName)) {
            partName = partName.substring(0, partName.length() - 1);
        }

        if(orderDetailsBean.getType()!=null&&orderDetailsBean.getType().equals("GENERAL_ORDER")){
            IMMessage message = createOrdershipCardMessage(orderDetailsBean, EnumOrderStatus.WAIT_TAKE.name(), price, partName);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }else {
            // The payment-card variant carries the pay timestamp as order time and the total
            // amount as price.
            IMMessage message2 = createPaymentshipCardMessage(orderDetailsBean.getBuyerUserId()+"", orderDetailsBean.getBuyerUserName(), orderDetailsBean.getTradeNo(), orderDetailsBean.getTotalAmount() + "", orderDetailsBean.getPayTime() + ""
                , orderDetailsBean.getSellerUserId() + "", orderDetailsBean.getSellerUserName(), orderDetailsBean.getOrderBuyerInfo().getAccid());
            NIMClient.getService(MsgService.class).sendMessage(message2, false);
        }
        ImUtil.sendMsg(getContext(), orderDetailsBean.getOrderBuyerInfo().getAccid(), "你的配件已发货，请注意查收");

        ImUtil.imStartSingleTalk(getContext(), orderDetailsBean.getOrderBuyerInfo().getAccid());
    }

    @Override
    public void onPostGoodsFailed(String msg) {

    }

    /**
     * Completes payment with the chosen mPayType. Alipay and WeChat Pay hand the server's
     * parameters to PayAPI and finish in their listeners; balance payment needs no client step, so
     * success is handled at once. Success sends the seller messages, opens PayResultActivity with
     * issuccess 1, refreshes lists and closes this page; cancel or failure opens PayResultActivity
     * with issuccess -1 and keeps the page.
     */
    @Override
    public void onGetPayInfoSuccess(PayInfoBean payInfoBean) {
        hideProgress();
        dismissLoadingDialog();
        if (PayType.ALIPAY.equals(mPayType)) {
            // For Alipay the server returns an already signed order string in param.
            orderInfo = payInfoBean.getParam();
            AliPayReq payReq = new AliPayReq.Builder()
                .with(getActivity())
                .setSignedAliPayOrderInfo(orderInfo)
                .create();
            payReq.setOnAliPayListener(new AliPayReq.OnAliPayListener() {
                @Override
                public void onPaySuccess(String resultInfo) {
                    sendMessage();
                    Toast.makeText(getContext(), R.string.pay_succeed, Toast.LENGTH_SHORT).show();
                    // On one device brand, matched through SystemUtil.getDeviceBrand, navigation
                    // is delayed by 500 ms through a Handler on the current thread's looper; other
                    // brands move on at once.
                    if(TextUtils.equals("OPPO",SystemUtil.getDeviceBrand())){
                        Handler h = new Handler();
                        h.postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                getOperation().addParameter("issuccess",1);
                                getOperation().addParameter("paytype",mPayType.name());
                                getOperation().addParameter(PayResultActivity.SKIP_TARGET, 1);
                                getOperation().forward(PayResultActivity.class);
                                EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
                                getActivity().finish();
                            }
                        }, 500);
                    }else {
                        getOperation().addParameter("issuccess",1);
                        getOperation().addParameter("paytype",mPayType.name());
                        getOperation().addParameter(PayResultActivity.SKIP_TARGET, 1);
                        getOperation().forward(PayResultActivity.class);

                        EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
                        getActivity().finish();
                    }
                }

                @Override
                public void onPayCancel(String resultInfo) {
                    // Cancel and failure pass SKIP_TARGET 0, success passes 1.
                    Toast.makeText(getContext(), R.string.pay_cancel, Toast.LENGTH_SHORT).show();
                    getOperation().addParameter("issuccess",-1);
                    getOperation().addParameter("paytype",mPayType.name());
                    getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                    getOperation().forward(PayResultActivity.class);
                }

                @Override
                public void onPayFailure(String resultInfo) {
                    Toast.makeText(getContext(), R.string.pay_failure, Toast.LENGTH_SHORT).show();
                    getOperation().addParameter("issuccess",-1);
                    getOperation().addParameter("paytype",mPayType.name());
                    getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                    getOperation().forward(PayResultActivity.class);
                }
            });
            PayAPI.getInstance().sendPayRequest(payReq);
        } else if (PayType.WECHAT.equals(mPayType)) {
            // The WeChat request is built from the server's appid, partner id, prepay id, nonce,
            // timestamp and signature.
            WeChatPayReq payReq = new WeChatPayReq.Builder()
                .with(getActivity())
                .setAppId(payInfoBean.getAppid())
                .setPartnerId(payInfoBean.getPartnerid())
                .setPrepayId(payInfoBean.getPrepayid())
                .setNonceStr(payInfoBean.getNoncestr())
                .setTimeStamp(payInfoBean.getTimestamp())
                .setSign(payInfoBean.getSign())
                .create();
            payReq.setOnWeChatPayListener(new WeChatPayReq.OnWeChatPayListener() {
                @Override
                public void onPaySuccess(int errCode) {
                    sendMessage();
                    Toast.makeText(getContext(), R.string.pay_succeed, Toast.LENGTH_SHORT).show();
                    if(TextUtils.equals("OPPO",SystemUtil.getDeviceBrand())){
                        Handler h = new Handler();
                        h.postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                getOperation().addParameter("issuccess",1);
                                getOperation().addParameter("paytype",mPayType.name());
                                getOperation().addParameter(PayResultActivity.SKIP_TARGET, 1);
                                getOperation().forward(PayResultActivity.class);
                                EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
                                getActivity().finish();
                            }
                        }, 500);
                    }else {
                            getOperation().addParameter("issuccess",1);
                            getOperation().addParameter("paytype",mPayType.name());
                            getOperation().addParameter(PayResultActivity.SKIP_TARGET, 1);
                            getOperation().forward(PayResultActivity.class);
                            EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
                            getActivity().finish();
                    }
                }

                @Override
                public void onPayCancel(int errCode) {
                    Toast.makeText(getContext(), R.string.pay_cancel, Toast.LENGTH_SHORT).show();
                    getOperation().addParameter("issuccess",-1);
                    getOperation().addParameter("paytype",mPayType.name());
                    getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                    getOperation().forward(PayResultActivity.class);
                }

                @Override
                public void onPayFailure(int errCode) {
                    Toast.makeText(getContext(), R.string.pay_failure, Toast.LENGTH_SHORT).show();
                    getOperation().addParameter("issuccess",-1);
                    getOperation().addParameter("paytype",mPayType.name());
                    getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                    getOperation().forward(PayResultActivity.class);
                }
            });

            PayAPI.getInstance().sendPayRequest(payReq);
        } else if (PayType.BALANCE.equals(mPayType)) {
            // Balance payment is complete once the pay-info call succeeds, so the success steps
            // run here directly.
            sendMessage();
            Toast.makeText(getContext(), R.string.pay_succeed, Toast.LENGTH_SHORT).show();
            getOperation().addParameter("issuccess",1);
            getOperation().addParameter("paytype",mPayType.name());
            getOperation().addParameter(PayResultActivity.SKIP_TARGET, 1);
            getOperation().forward(PayResultActivity.class);
            EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
            getActivity().finish();
        }
    }

    /**
     * The message is matched against "1" and "2". With "1" during balance payment, a dialog offers
     * password setup (left) or another password entry that retries getPayInfo (right). With "2",
     * the right button asks for a password and runs checkpass with checkpasstype 3, which leads to
     * refund. Other messages only end the indicators.
     */
    @Override
    public void onGetPayInfoFailed(String msg) {
        dismissLoadingDialog();
        hideProgress();
        if (TextUtils.equals("1", msg)) {
            if (PayType.BALANCE.equals(mPayType)) {
                NormDialog setPwdDialog = new NormDialog(getActivity(), new NormDialog.CallBack() {
                    @Override
                    public void onLeftClick() {
                        myStartIntent(getActivity(), WalletPassSetActivity.class);
                    }

                    @Override
                    public void onRightClick() {
                        DialogUtils.showPayPwdDialog(getActivity(), orderDetailsBean.getSellerUserName(), orderDetailsBean.getTotalAmount(), new DialogUtils.OnPayPwdFinish() {
                            @Override
                            public void onPayPwdFinish(String payPwd) {
                                orderDetailPresenter.getPayInfo(new OrderPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, orderDetailsBean.getTradeNo(), mPayType, payPwd));
                            }
                        });
                    }
                });
                setPwdDialog.show();
            }
        }else if(TextUtils.equals("2", msg)){
            NormDialog setPwdDialog = new NormDialog(getActivity(), new NormDialog.CallBack() {
                @Override
                public void onLeftClick() {
                    myStartIntent(getActivity(), WalletPassSetActivity.class);
                }

                @Override
                public void onRightClick() {
                    DialogUtils.showPayPwdDialog(getActivity(), "", 0L, new DialogUtils.OnPayPwdFinish() {
                        @Override
                        public void onPayPwdFinish(String payPwd) {
                            showLoadingDialog();
                            checkpasstype = 3;
                            orderDetailPresenter.checkpass(new PaypassParam(payPwd));
                        }
                    });
                }
            });
            setPwdDialog.show();
        }

    }

    /**
     * Logistics change from request code 1001 succeeded; the reload shows it.
     */
    @Override
    public void onUpdateLogisSuccess() {
        loadData();
        toastShort("物流信息已修改");
    }

    @Override
    public void onAgreeRefundAndGoodsSuccess() {
    }

    @Override
    public void onAgreeRefundAndGoodsFailed(String msg) {

    }

    @Override
    public void onPostOrderRefundAndGoodsSuccess() {
    }

    @Override
    public void onPostOrderRefundAndGoodsFailed(String msg) {

    }

    @Override
    public void onAgreeUnCompletedOrderRefundSuccess() {
        toastShort("订单已退款");
    }

    @Override
    public void onAgreeUnCompletedOrderRefundFailed(String error) {

    }

    @Override
    public void onAgreeCompletedOrderRefundSuccess() {
        toastShort("订单已退款");
    }

    @Override
    public void onAgreeCompletedOrderRefundFailed(String error) {

    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundSuccess() {
        toastShort("订单已确认收货退款");
    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundFailed(String error) {

    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundSuccess() {
        toastShort("订单已确认收货退款");
    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundFailed(String error) {

    }

    @Override
    public void onGetRefundDetailsSuccess(RefundDetailsBean refundDetailsBean) {

    }

    @Override
    public void onCancelRefundApplySuccess() {
        toastShort("退款申请已撤销");
    }

    @Override
    public void onCancelRefundApplyFailed(String msg) {

    }

    /**
     * A null result is ignored. Otherwise the default address becomes the receiver for payment and
     * the preset for the address row; the views change for the buyer only, and the add prompt
     * hides only on unpaid orders.
     */
    @Override
    public void onGetDefaultAddressSuccess(AddressData addressData) {
        if (addressData == null) {
            return;
        }
        this.addressData=addressData;
        receivedName = addressData.getName();
        receivedProvince = addressData.getProvinceName();
        receivedCity = addressData.getCityName();
        receivedRegion = addressData.getRegionName();
        receivedAddress = addressData.getAddress();
        receivedMobile = addressData.getMobile();
        if (!isSeller) {
            tvOrderReceiverName.setText(receivedName);
            tvOrderReceiverPhone.setText(receivedMobile);
            tvOrderReceiverAddress.setText(receivedProvince + receivedCity + receivedRegion
                + " " + receivedAddress);
            if (orderStatus == EnumOrderStatus.WAIT_PAY) {
                tvAddAddress.setVisibility(View.GONE);
            }
        }
        Log.e("444444444444444","sdnfjknksjdbhjfskjbdf============>>>>>>>>>>>>>>>>>>"+receivedName+"----"+receivedProvince );
    }

    @Override
    public void onGetDefaultAddressFailed(String msg) {
    }

    /**
     * The reload shows the extended receipt deadline.
     */
    @Override
    public void ondelaySuccess() {
        loadData();
        toastShort("延长收货成功");
    }

    @Override
    public void ondelayFailed(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }

    /**
     * Same exit as a cancel: refresh order lists, then close the page.
     */
    @Override
    public void onDeleteSuccess() {
        toastShort("删除订单成功");
        EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
        getActivity().finish();
    }

    @Override
    public void onDeleteFailed(String msg) {

    }

    /**
     * Tells the seller the refund went back by the original route. Confirming sends the buyer a
     * refund card, posts it as UpdateMsgBean, posts "SubmitRefund" (which this fragment also
     * subscribes to) and closes the page.
     */
    @Override
    public void onRefundSuccess() {
        creatdialog(getContext());
        reminderDialog.goneleft();
        reminderDialog.setright("知道了",getResources().getColor(R.color.text33));
        reminderDialog.setcontent("订单已经原路退回给了买家！");
        showdialog();
        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                IMMessage message = createRefundCardMessage(orderDetailsBean.getOrderBuyerInfo().getAccid());
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                EventBus.getDefault().post(new UpdateMsgBean(message));
                EventBus.getDefault().post(new MessageEventBus("SubmitRefund"));
                getActivity().finish();
            }

            @Override
            public void onCancelClick() {
            }

            @Override
            public void onCloseClick() {

            }
        });
    }

    /**
     * accid is the recipient's IM id. The card has no order id, carries the current time, and is
     * marked "refund". sellerName is looked up from accid.
     */
    public IMMessage createRefundCardMessage(String accid) {
        // Seller name comes from orderDetailsBean like the other fields; accid only sets the
        // recipient.
        String buyerName = orderDetailsBean.getBuyerUserName();
        PaymentAttachment attachment = new PaymentAttachment();
        attachment.setBuyerId(orderDetailsBean.getBuyerUserId() + "");
        attachment.setBuyerName(buyerName);
        attachment.setOrderId("");
        attachment.setOrderNum(orderDetailsBean.getTradeNo());
        attachment.setOrderPrice(orderDetailsBean.getTotalAmount() + "");
        attachment.setOrderTime(TimeUtil.stampToDate() + "");
        attachment.setSellerId(orderDetailsBean.getSellerUserId() + "");
        attachment.setSellerName(orderDetailsBean.getSellerUserName());
        attachment.setOrderFrom("refund");
        return MessageBuilder.createCustomMessage(accid,
            SessionTypeEnum.P2P, "[订单消息]", attachment);
    }

    /**
     * Reloads when a "SubmitRefund" event arrives, delivered on the main thread, including the one
     * onRefundSuccess posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitRefundSuccess(MessageEventBus messageEventBus) {
        if (messageEventBus.getMessage().equals("SubmitRefund")) {
            loadData();
        }
    }

    /**
     * Reloads when a payment result with ispay true is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpayReuslt(IsPayBean isPayBean) {
        if(isPayBean.isIspay()){
            loadData();
        }
    }

    /**
     * Pay method in use, WECHAT until the user picks one; the pay callbacks read it to decide how
     * to finish.
     */
    private PayType mPayType = PayType.WECHAT;

    /**
     * Shows the pay-type dialog and starts the chosen payment. The window background is black
     * while it is open and turns white on dismiss. The dialog is created once with the amount and
     * pay type of the first call, while the select and dismiss listeners are set again on each
     * call.
     */
    public void showpay() {
        View v = getActivity().getWindow().getDecorView();
        v.setBackgroundColor(Color.BLACK);
        View contentView = v.findViewById(android.R.id.content);
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeDialog(getActivity(), orderDetailsBean.getTotalAmount(), contentView, mPayType);
        }
        payTypeDialog.show();
        payTypeDialog.setOnSelect(new PayTypeDialog.OnSelect() {
            @Override
            public void onSelect(PayType payType) {
                mPayType = payType;
                switch (mPayType) {
                case BALANCE:
                    // Balance needs the stored payment-password flag; the password prompt shows
                    // the seller and amount, then getPayInfo goes out with the password. Without
                    // the flag the user is sent to set one.
                    boolean isBindPayPwd = (boolean) SPUtils.get("isBindPayPwd", false);

                    if (isBindPayPwd) {
                        DialogUtils.showPayPwdDialog(getActivity(), orderDetailsBean.getSellerUserName(), orderDetailsBean.getTotalAmount(), new DialogUtils.OnPayPwdFinish() {
                            @Override
                            public void onPayPwdFinish(String payPwd) {
                                orderDetailPresenter.getPayInfo(new OrderPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, orderDetailsBean.getTradeNo(), mPayType, payPwd));
                            }
                        });
                    } else {
                        DialogUtils.showRedSureSimpleAlertDialog(getActivity(), "需要先设置支付密码才能绑定提现账户，请先设置", "去设置", new DialogUtils.OnSimpleAlertSure() {
                            @Override
                            public void onSure() {
                                getOperation().forward(GetCodeForSetPayPwdActivity.class);
                            }
                        });
                    }

                    break;
                case ALIPAY:
                    showProgress("正在支付，请稍后...");
                    // Alipay and WeChat send getPayInfo with a null password and show a progress
                    // message that onGetPayInfoSuccess or onGetPayInfoFailed hides.
                    orderDetailPresenter.getPayInfo(new OrderPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, orderDetailsBean.getTradeNo(), mPayType, null));


                    break;
                case WECHAT:
                    showProgress("正在支付，请稍后...");
                    orderDetailPresenter.getPayInfo(new OrderPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, orderDetailsBean.getTradeNo(), mPayType, null));

                    break;
                }
            }
        });
        payTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                v.setBackgroundColor(Color.WHITE);
            }
        });
    }

    /**
     * Detaches the presenter and unregisters from EventBus, undoing setUpData and onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(orderDetailPresenter!=null){
            orderDetailPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Generic request hooks: preRequest shows the loading dialog, onSuccess hides the indicators
     * and reloads, onFailed shows the message and hides them.
     */
    @Override
    public void preRequest() {
        showLoadingDialog();
    }

    @Override
    public void onSuccess() {
        dismissLoadingDialog();
        hideProgress();
        loadData();
    }

    @Override
    public void onFailed(String msg) {
        toastShort(msg);
        hideProgress();
        dismissLoadingDialog();
    }

    /**
     * Offers password setup (left) or a new attempt (right); a new attempt sends confirmReceived
     * with the given order number and the typed password directly, without checkpass.
     */
    @Override
    public void showPwdError(String orderNo) {

        NormDialog setPwdDialog = new NormDialog(getActivity(), new NormDialog.CallBack() {
            @Override
            public void onLeftClick() {
                myStartIntent(getActivity(), WalletPassSetActivity.class);
            }

            @Override
            public void onRightClick() {
                DialogUtils.showPayPwdDialog(getActivity(), "", 0L, new DialogUtils.OnPayPwdFinish() {
                    @Override
                    public void onPayPwdFinish(String payPwd) {
                                        showLoadingDialog();
                                        orderDetailPresenter.confirmReceived(new ConfirmReceipt(orderNo, payPwd));
                    }
                });
            }
        });
        setPwdDialog.show();
    }

    /**
     * Acts only on RESULT_OK. Request codes: 1000 receiver address, 1001 logistics selection, 1002
     * seller's return address for agreeing to a goods return, 1003 buyer's return logistics, 1004
     * seller's shipping logistics. Each reads a Serializable "result" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The picked address replaces the receiver fields used by payment and hides the add
            // prompt.
            if (requestCode == 1000) {
                AddressData addressData = (AddressData) data.getSerializableExtra("result");
                if (addressData != null) {
                    receivedProvince = addressData.getProvinceName();
                    receivedCity = addressData.getCityName();
                    receivedRegion = addressData.getRegionName();
                    receivedAddress = addressData.getAddress();
                    receivedName = addressData.getName();
                    receivedMobile = addressData.getMobile();
                    tvOrderReceiverName.setText(receivedName);
                    tvOrderReceiverPhone.setText(receivedMobile);
                    tvOrderReceiverAddress.setText(receivedProvince + receivedCity + receivedRegion
                        + " " + receivedAddress);
                    tvAddAddress.setVisibility(View.GONE);
                }
            } else if (requestCode == 1001) {
                LogisticsBean.DetailBean detailBean = (LogisticsBean.DetailBean) data.getSerializableExtra("result");
                if (detailBean != null) {
                    tvLogisticsName.setText(detailBean.getName());
                    logistics = detailBean.getName();
                    logisticsNo = detailBean.getNum();
                    logisticsMobile = detailBean.getMobile();
                }
                // For a seller in WAIT_TAKE the new choice goes to the server at once; in other
                // cases it is only stored for later requests such as payment.
                if (isSeller && orderStatus == EnumOrderStatus.WAIT_TAKE) {
                    orderDetailPresenter.updateLogistics(new OrderPostParam(logistics, logisticsMobile, logisticsNo, orderDetailsBean.getTradeNo()));
                }
            } else if (requestCode == 1002) {
                // Agreeing to a goods return sends the refund id together with the chosen address.
                AddressData addressData = (AddressData) data.getSerializableExtra("result");
                if (addressData != null) {
                    orderDetailPresenter.agreeRefundAndGoods(new AgreeRefundAndGoodsParam()
                        .setOrderRefundId(refundId)
                        .setName(addressData.getName())
                        .setMobile(addressData.getMobile())
                        .setProvince(addressData.getProvinceName())
                        .setCity(addressData.getCityName())
                        .setRegion(addressData.getRegionName())
                        .setAddress(addressData.getAddress()));
                }
            } else if (requestCode == 1003) {
                // Stored for tv_confirmReturnGoods.
                LogisticsBean.DetailBean detailBean = (LogisticsBean.DetailBean) data.getSerializableExtra("result");
                if (detailBean != null) {
                    tvRefundLogisticsName.setText(detailBean.getName());
                    refundLogistics = detailBean.getName();
                    refundLogisticsNo = detailBean.getNum();
                    refundLogisticsMobile = detailBean.getMobile();
                }
            } else if (requestCode == 1004) {
                // Without a result the user is asked to pick again and nothing is shipped.
                LogisticsBean.DetailBean detailBean = (LogisticsBean.DetailBean) data.getSerializableExtra("result");
                if (detailBean != null) {
                    tvLogisticsName.setText(detailBean.getName());
                    logistics = detailBean.getName();
                    logisticsNo = detailBean.getNum();
                    logisticsMobile = detailBean.getMobile();
                }else {
                    toastShort("物流选取失败，请重新选取");
                    return;
                }
                // Shipping is sent for a seller in WAIT_SHIP only.
                if (isSeller && orderStatus == EnumOrderStatus.WAIT_SHIP) {
                    orderDetailPresenter.postGoods(new OrderPostParam(logistics, logisticsMobile, logisticsNo, orderDetailsBean.getTradeNo()));
                }
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        toastShort(msg);
    }

    /**
     * tradeNo is read from the host activity's "tradeNo" extra before super.onCreate runs; an
     * empty value shows a toast and the detail requests are skipped.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        tradeNo = getActivity().getIntent().getStringExtra("tradeNo");
        currentTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(tradeNo)) {
            showMessage("无效订单号");
        }
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }


    /**
     * Rebuilds the header for the current role: clears the container, inflates the seller or buyer
     * layout into it, and looks up each header view again. findViewById returns null for ids the
     * layout lacks, hence the null checks in loadData.
     */
    private void loadHeader() {

        header.removeAllViews();

        if (isSeller) {
            headerView = View.inflate(getContext(), R.layout.header_oder_details_seller, header);
        } else {
            headerView = View.inflate(getContext(), R.layout.header_oder_details_buyer, header);
            invalidateTitleBar();
        }
        stepView = headerView.findViewById(R.id.stepView);

        tvOrderStatus = headerView.findViewById(R.id.tv_orderStatus);
        tvOrderLastTime = headerView.findViewById(R.id.tv_orderLastTime);
        tvOrderReceiverName = headerView.findViewById(R.id.tv_receiverName);
        tvOrderReceiverPhone = headerView.findViewById(R.id.tv_receiverPhone);
        tvOrderReceiverAddress = headerView.findViewById(R.id.tv_receiverAddress);
        tvAddAddress = headerView.findViewById(R.id.tv_addAddress);
        rlAddress = headerView.findViewById(R.id.rl_address);

        tvOrderProgress = headerView.findViewById(R.id.tv_orderProgress);
        llProgress = headerView.findViewById(R.id.ll_progress);

        tvRefundLogisticsName = headerView.findViewById(R.id.tv_logisticsName);
        llSelectRefundLogistics = headerView.findViewById(R.id.ll_selectLogistics);
        tvRefundSuccessPrice = headerView.findViewById(R.id.tv_refundPrice);
        tvRefundAliPrice = headerView.findViewById(R.id.tv_refundAliPrice);
        llRefundSuccessPrice = headerView.findViewById(R.id.ll_refundPrice);
        tvRefundFailedReason = headerView.findViewById(R.id.tv_refundFailedReason);
        rvRefundRefusePics = headerView.findViewById(R.id.rv_refundRefusePics);
        llRefuseInfo = headerView.findViewById(R.id.ll_refuseInfo);
        ivHeader = headerView.findViewById(R.id.iv_header);
        ivArrow = headerView.findViewById(R.id.ivArrow);

        // A buyer with an unpaid order can change the address: the arrow appears and a tap opens
        // AddressActivity for request code 1000 with result = 2, the loaded default address and
        // the trade number. ivArrow must exist in both header layouts.
        if (rlAddress != null && !isSeller && orderStatus == EnumOrderStatus.WAIT_PAY) {
            ivArrow.setVisibility(View.VISIBLE);
            rlAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (orderStatus != EnumOrderStatus.FINISH && orderStatus != EnumOrderStatus.OVERDUE && orderStatus != EnumOrderStatus.WAIT_SHIP) {
                        // newAdd is added only while no default address has been loaded.
                        if(addressData==null){
                            //没有地址
                            getOperation().addParameter("newAdd", true);
                        }
                        getOperation().addParameter("result", 2);
                        getOperation().addParameter("addressData", addressData);
                        getOperation().addParameter("orderid",tradeNo);
                        getOperation().forwardForResult(AddressActivity.class, 1000);
                    }
                }
            });
        } else {
            ivArrow.setVisibility(View.GONE);
        }
        // The return-logistics row opens SelectLogisActivity under request code 1003.
        if (llSelectRefundLogistics != null) {
            llSelectRefundLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getOperation().forwardForResult(SelectLogisActivity.class, 1003);
                }
            });
        }

    }


    /**
     * Shows exactly the given buttons in llOperation. No ids hides the whole row and leaves
     * llSettlement alone; any ids hide every child, show the row, hide llSettlement, then show
     * each child whose id matches. Example: showOperation(R.id.tv_delete) leaves only the delete
     * button; ids not in the row are ignored.
     */
    private void showOperation(int... ids) {
        if (ids.length == 0) {
            llOperation.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < llOperation.getChildCount(); i++) {
                llOperation.getChildAt(i).setVisibility(View.GONE);
            }
            llOperation.setVisibility(View.VISIBLE);
            llSettlement.setVisibility(View.GONE);
        }
        for (int id : ids) {
            for (int i = 0; i < llOperation.getChildCount(); i++) {
                if (llOperation.getChildAt(i).getId() == id) {
                    llOperation.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Builds an order card for the accid. "[订单消息]" is the message's text content.
     */
    public IMMessage createOrderCardMessage(String buyerId, String buyerName, String sellerId
        , String orderPrice, String goodsCount, String partName, String orderNum
        , String orderId, String orderStatus, String accid) {

        // Fills a RealOrderAttachment from the given strings; accid is the recipient.
        RealOrderAttachment attachment = new RealOrderAttachment();
        attachment.setGoodsCount(goodsCount);
        attachment.setBuyerId(buyerId);
        attachment.setBuyerName(buyerName);
        attachment.setSellerId(sellerId);
        attachment.setOrderPrice(orderPrice);
        attachment.setPartName(partName);
        attachment.setOrderNum(orderNum);
        attachment.setOrderId(orderId);
        attachment.setOrderStatus(orderStatus);

        return MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, "[订单消息]", attachment);
    }

    /**
     * Shipment card for the buyer's IM account: order fields come from the bean, but the price is
     * the caller's value and the goods count is the number of lines.
     */
    public IMMessage createOrdershipCardMessage(OrderDetailsBean orderDetailsBean, String orderStatus, int price, String partNames) {

        RealOrderAttachment attachment = new RealOrderAttachment();
        attachment.setOrderId(orderDetailsBean.getId() + "");
        attachment.setBuyerId(orderDetailsBean.getBuyerUserId() + "");
        attachment.setBuyerName(orderDetailsBean.getBuyerUserName());
        attachment.setSellerId(orderDetailsBean.getSellerUserId() + "");
        attachment.setOrderPrice(price + "");
        attachment.setPartName(partNames);
        attachment.setOrderNum(orderDetailsBean.getTradeNo());
        attachment.setOrderStatus(orderStatus);
        attachment.setGoodsCount("" + orderDetailsBean.getGoodsList().size());

        return MessageBuilder.createCustomMessage(orderDetailsBean.getOrderBuyerInfo().getAccid(), SessionTypeEnum.P2P, "[订单消息]", attachment);
    }

    /**
     * @param buyerId     买家id
     * @param buyerName   买家名称
     * @param orderNum    订单编号
     * @param orderPrice  订单价格
     * @param orderTime   时间（时间戳）
     * @param sellerId    卖家id
     * @param sellerName  卖家名称
     * @param accid       买家云信id
     */
    public IMMessage createPaymentshipCardMessage(String buyerId, String buyerName, String orderNum
        , String orderPrice, String orderTime, String sellerId, String sellerName, String accid) {

        // Payment card with an empty order id, the take field "已发货" (shipped) and source "order";
        // createRefundCardMessage uses the same attachment type with source "refund".
        PaymentAttachment attachment = new PaymentAttachment();
        attachment.setBuyerId(buyerId);
        attachment.setBuyerName(buyerName);
        attachment.setOrderId("");
        attachment.setOrderNum(orderNum);
        attachment.setOrderPrice(orderPrice);
        attachment.setOrderTime(orderTime);
        attachment.setSellerId(sellerId);
        attachment.setSellerName(sellerName);
        attachment.setTake("已发货");
        attachment.setOrderFrom("order");

        return MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, "[订单消息]", attachment);
    }

    @Override
    public void getcustomserviceSuccess(MessageServiceBean customserviceBean) {
    }

    /**
     * Continues a password-checked action by checkpasstype. 0 confirms receipt with the response
     * body; 1 agrees to the refund and 2 confirms returned goods, each picking the unfinished or
     * finished variant by whether orderStatus is FINISH; 3 refunds the whole trade with the body.
     * Example: checkpasstype 2 on a WAIT_TAKE order sends confirmUnCompletedOrderReceivedRefund
     * with refundId.
     */
    @Override
    public void onCheckpassSuccess(String body) {
        dismissLoadingDialog();
        if (checkpasstype == 0) {
            orderDetailPresenter.confirmReceived(new ConfirmReceipt(tradeNo, body));
        } else if (checkpasstype == 1) {
            if (orderStatus != EnumOrderStatus.FINISH) {
                orderDetailPresenter.agreeUnCompletedOrderRefund(new RefundParam().setOrderRefundId(refundId));
            } else {
                orderDetailPresenter.agreeCompletedOrderRefund(new RefundParam().setOrderRefundId(refundId));
            }
        } else if (checkpasstype == 2) {

            if (orderStatus != EnumOrderStatus.FINISH) {
                orderDetailPresenter.confirmUnCompletedOrderReceivedRefund(new RefundParam().setOrderRefundId(refundId));
            } else {
                orderDetailPresenter.confirmCompletedOrderReceivedRefund(new RefundParam().setOrderRefundId(refundId));
            }
        } else if (checkpasstype == 3) {
            orderDetailPresenter.refund(new OrderTradeNoParam(tradeNo,body));
        }
    }

    /**
     * Ends the loading dialog and shows the message from the password check.
     */
    @Override
    public void onCheckpass(String msg) {
        dismissLoadingDialog();
        toastShort(msg);

    }
}
