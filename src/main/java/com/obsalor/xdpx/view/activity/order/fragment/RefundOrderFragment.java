/*
 * Shows one after-sale refund request to either the buyer or the seller of the order, and offers
 * the actions allowed at the request's current stage. setUpView reads tradeNo and ordernum from
 * the hosting activity's intent and registers with EventBus. setUpData creates the
 * OrderDetailPresenter, attaches this fragment as its IOrderView and asks for the refund details,
 * whose answer reaches loadData(RefundDetailsBean) through onGetRefundDetailsSuccess. That method
 * stores the bean, works out the viewer's role, rebuilds the header and fills the footer and every
 * section. Clicks go through onViewClicked, which either opens another screen or calls the
 * presenter; password-gated actions pass through checkpass, where checkpasstype tells
 * onCheckpassSuccess which request follows. Picker results arrive in onActivityResult, and
 * refreshes go through the no-argument loadData.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.SimpleImageAdapter;
import com.obsalor.xdpx.bean.IsPayBean;
import com.obsalor.xdpx.bean.OrderStatenum;
import com.obsalor.xdpx.constant.EnumOrderRefundStatus;
import com.obsalor.xdpx.constant.EnumOrderRefundType;
import com.obsalor.xdpx.constant.EnumOrderStatus;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.presenter.OrderDetailPresenter;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstEntity.RefundDetailsBean;
import com.obsalor.xdpx.requst.requstparam.ConfirmReceipt;
import com.obsalor.xdpx.requst.requstparam.OrderPostParam;
import com.obsalor.xdpx.requst.requstparam.OrderRefundPostParam;
import com.obsalor.xdpx.requst.requstparam.OrderTradeNoParam;
import com.obsalor.xdpx.requst.requstparam.PaypassParam;
import com.obsalor.xdpx.requst.requstparam.RefundParam;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.autoSeller.PlayPhoneActivity;
import com.obsalor.xdpx.view.activity.enquiry.ImUtil;
import com.obsalor.xdpx.view.activity.enquiry.adapter.ImageAdapter;
import com.obsalor.xdpx.view.activity.message.GenerateOrderActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.message.dialog.ShowRefundLogisticsInfoPop;
import com.obsalor.xdpx.view.activity.my.address.AddressListActivity;
import com.obsalor.xdpx.view.activity.my.wallet.WalletPassSetActivity;
import com.obsalor.xdpx.view.activity.order.AftersaleActivity;
import com.obsalor.xdpx.view.activity.order.ApplyServiceActivity;
import com.obsalor.xdpx.view.activity.order.ApplyinvolveActivity;
import com.obsalor.xdpx.view.activity.order.FillRefundInfoActivity;
import com.obsalor.xdpx.view.activity.order.LogisticsActivity;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.obsalor.xdpx.view.activity.order.Refusalrefund;
import com.obsalor.xdpx.view.activity.order.SelectLogisActivity;
import com.obsalor.xdpx.view.activity.order.SubmitRefundApplyActivity;
import com.obsalor.xdpx.view.activity.order.adapter.RefundGoodsAdapter;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;
import com.obsalor.xdpx.view.activity.order.bean.PayType;
import com.obsalor.xdpx.view.activity.order.bean.RemindShipBean;
import com.obsalor.xdpx.view.customView.StepView2;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.IOrderView;
import com.obsalor.xdpx.widget.ShowGridImageUtil;
import com.obsalor.xdpx.widget.dialog.NormDialog;
import com.netease.nim.uikit.business.session.extension.RefundAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each IOrderView callback the presenter fires lands here. Many of them are empty, so for those
 * the presenter's result has no effect on this screen.
 */
public class RefundOrderFragment extends BaseFragment implements IOrderView {

    private static int LIMIT_PAY_TIME = 1;

    private static int LIMIT_CONFIRM_TIME = 15;

    private static int LIMIT_POST_TIME = 3;

    /**
     * Pull-to-refresh container. A pull calls the no-argument loadData, and the spinner stops only
     * when the order-details request answers, whether it succeeds or fails.
     */
    @BindView(R.id.auto_srl)
    SmartRefreshLayout autoSrl;

    @BindView(R.id.ll_refundTitle)
    LinearLayout llRefundTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.ll_settlement)
    LinearLayout llSettlement;
    @BindView(R.id.ll_settlementData)
    LinearLayout llSettlementData;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tv_orderInfo)
    TextView tvOrderInfo;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.gif)
    ImageView gif;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.vin_layout)
    LinearLayout vinlayout;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.header)
    FrameLayout header;
    @BindView(R.id.rv_orderList)
    RecyclerView rvOrderList;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.shifu_totalPrice)
    TextView shifutotalPrice;
    @BindView(R.id.shifu_totalCount)
    TextView shifutotalCount;
    @BindView(R.id.tv_buyerNote)
    EditText tvBuyerNote;
    @BindView(R.id.tv_logisticsName)
    TextView tvLogisticsName;
    /**
     * These three header labels are not bound by ButterKnife. loadHeader assigns them from the
     * freshly inflated header, so they are null until the first refund details arrive.
     */
    private TextView tvOrderLastTime;
    private TextView tvOrderStatus;
    private TextView tvOrderProgress;
    @BindView(R.id.ll_activity)
    RelativeLayout llActivity;
    @BindView(R.id.ll_serviceRecord)
    RelativeLayout llServiceRecord;
    @BindView(R.id.ll_buyerNote)
    LinearLayout llBuyerNote;
    @BindView(R.id.ll_sellerNote)
    LinearLayout llSellerNote;
    @BindView(R.id.tv_sellerNote)
    TextView tvSellerNote;
    @BindView(R.id.rl_titleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_refund_note)
    TextView tvRefundNote;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_refund_count)
    TextView tvRefundCount;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;

    @BindView(R.id.rv_refundImageList)
    RecyclerView rvRefundImageList;

    @BindView(R.id.rv_refundList)
    RecyclerView rvRefundList;

    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;

    @BindView(R.id.tv_agreeRefund)
    TextView tv_agreeRefund;

    @BindView(R.id.tv_refuseRefund)
    TextView tv_refuseRefund;

    @BindView(R.id.ll_selectLogistics)
    LinearLayout llSelectLogistics;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_refund_price)
    LinearLayout llRefundPrice;
    @BindView(R.id.ll_refund_reason)
    LinearLayout llRefundReason;
    @BindView(R.id.ll_refund_note)
    LinearLayout llRefundNote;
    @BindView(R.id.ll_refund_pictures)
    LinearLayout llRefundPictures;
    @BindView(R.id.ll_refund_time)
    LinearLayout llRefundTime;
    @BindView(R.id.ll_refund_number)
    LinearLayout llRefundNumber;
    @BindView(R.id.ll_refund_type)
    LinearLayout llRefundType;
    @BindView(R.id.ll_refund_count)
    LinearLayout llRefundCount;


    /**
     * Like the labels above, these header views are looked up again by loadHeader each time the
     * header is rebuilt. A reference taken before a reload points at a view that has since been
     * removed.
     */
    private TextView tvOrderReceiverName;
    private TextView tvOrderReceiverPhone;
    private TextView tvOrderReceiverAddress;
    private TextView tvAddAddress;
    private TextView sellerAddAddress;
    private ImageView ivHeader;
    private RelativeLayout rlAddress;
    private LinearLayout llProgress;
    private LinearLayout llRefundSuccessPrice;
    private TextView tvRefundSuccessPrice;
    private TextView tvRefundAliPrice;
    private TextView refundtype;
    /**
     * Rebuilt by loadData on every load to show the images attached to the refund request.
     */
    private SimpleImageAdapter simpleImageAdapter;

    /**
     * The progress bar of the header. Its labels, colours and current step are set by loadData
     * after each loadHeader call.
     */
    private StepView2 stepView;
    private View headerView;
    /**
     * False until loadData compares the order's seller user id with the logged-in userId. Before
     * that, the role-dependent click branches behave as if the viewer were the buyer.
     */
    private boolean isSeller;//是否是卖家
    private TextView tvRefundLogisticsName;
    private LinearLayout llSelectRefundLogistics;
    private RecyclerView rvRefundRefusePics;
    private TextView tvRefundFailedReason;
    private LinearLayout llRefuseInfo;

    /**
     * Created in setUpData and detached in onDestroy. Every request and reload goes through it, so
     * it must exist before loadData or any click handler runs.
     */
    private OrderDetailPresenter orderDetailPresenter;
    /**
     * The latest refund details, or null until the first ones load. onViewClicked ignores all
     * clicks but back while this is null, because most branches read it.
     */
    private RefundDetailsBean refundDetailsBean;
    /**
     * Order details from a separate getOrderDetails request that loadData fires. The answer comes
     * back asynchronously, so this can be null or belong to the previous load when a button is
     * pressed.
     */
    private OrderDetailsBean detailsOrderBean;
    /**
     * The order number from the launching intent. It keys the refund-details request and the
     * cancel, delete and refund requests.
     */
    private String tradeNo;
    /**
     * Starts as the intent's ordernum extra. loadData then replaces it with the refund bean's
     * tradeNo, and the no-argument loadData uses it to refetch the order details.
     */
    private String ordernum;
    private String totalPrice;

    /**
     * The three enums are parsed by valueOf from strings in the refund bean. A status name the
     * enum does not define makes valueOf throw, so the bean's strings must match the enum
     * constants exactly.
     */
    private EnumOrderStatus orderStatus;
    private EnumOrderRefundStatus orderRefundStatus;
    private EnumOrderRefundType orderRefundType;

    /**
     * The refund request id used by the password-gated agree and confirm-and-refund calls in
     * onCheckpassSuccess.
     */
    private int refundId;

    /**
     * Forward-shipment logistics. They are taken from the refund's ship address in loadData, or
     * from the RESULT_FOR_LOGIS picker, and are then sent by the confirm-shipment button.
     */
    private String logistics;
    private String logisticsNo;
    private String logisticsMobile;
    /**
     * Return-shipment logistics from the LOGISTICS_REFUND picker. They are filled in and posted to
     * the server in the same onActivityResult call.
     */
    private String refundLogistics;
    private String refundLogisticsNo;
    private String refundLogisticsMobile;

    /**
     * Receiving address kept as separate strings. It is filled from the default address or the
     * address picker, and the pay/settle branch of tv_operation requires at least the name and
     * province.
     */
    private String receivedName;
    private String receivedProvince;
    private String receivedCity;
    private String receivedRegion;
    private String receivedAddress;
    private String receivedMobile;
    private AddressData addressData;
    private String orderInfo;
    /**
     * Tells onCheckpassSuccess which request follows a passed password check: 0 confirms receipt,
     * 1 agrees to the refund and 2 confirms receipt and refunds. Each path sets it just before
     * calling checkpass. It is not reset afterwards, so the value set by the last path stays.
     */
    private int checkpasstype = 0;
    private PayType mPayType = PayType.WECHAT;
    protected Bundle bundle;
    private boolean mClose = false;

    /**
     * Catches the "Action_WeixinPay" broadcast. It stores the result bundle, sets mClose and then
     * unregisters itself, so it handles at most one matching broadcast per registration.
     */
    private BroadcastReceiver mWeiXinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("Action_WeixinPay".equals(intent.getAction())) {
                mClose = true;
                bundle = intent.getBundleExtra("pay_wx_data");
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mWeiXinReceiver);
            }
        }
    };
    /**
     * Set to the wall-clock time once in setUpView.
     */
    private long currentTime;//当前时间
    /**
     * Becomes true when the buyer presses the re-apply button. onSubmitRefundSuccess then closes
     * the screen instead of reloading it.
     */
    private boolean isapplyRefund = false;

    /**
     * Single click entry point for every view listed in the annotation. Each case either opens
     * another screen with parameters, shows a confirmation dialog before a presenter call, or
     * starts the password flow.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_shop, R.id.ll_serviceRecord, R.id.ll_selectLogistics, R.id.tv_chat, R.id.tv_dial, R.id.tv_operation,
            R.id.tv_refund, R.id.tv_applyRefund, R.id.tv_remindPost, R.id.tv_refuseRefund, R.id.tv_applyCustom, R.id.tv_applyService, R.id.tv_extend, R.id.tv_recallApply, R.id.tv_confirmPost,
            R.id.tv_confirmReceived, R.id.tv_modifyApply, R.id.tv_confirmReturnGoods, R.id.tv_agreeRefund, R.id.tv_confirmReceivedAndRefund, R.id.tv_cancel, R.id.tv_delete, R.id.ll_order_num})
    public void onViewClicked(View view) {
        // Every click except the back arrow is ignored until the refund details have loaded once,
        // because nearly every branch below reads refundDetailsBean.
        if (refundDetailsBean == null && view.getId() != R.id.iv_left) return;
        switch (view.getId()) {
            case R.id.iv_left:
                //返回
                getActivity().finish();
                break;
            case R.id.ll_order_num:
                // 查看订单详情
                OrderDetailActivity.start(getContext(), refundDetailsBean.getTradeNo());
                break;
            case R.id.tv_chat:
                if (refundDetailsBean == null) return;
                //联系买家/卖家
                String partnames = "";
                // Builds a refund card message for the chat. It carries both parties' ids, the
                // refund and order identifiers, amounts and a summary of the goods being refunded.
                RefundAttachment refundmessage = new RefundAttachment();
                refundmessage.setBuyerId(String.valueOf(refundDetailsBean.getBuyerInfo().getUserId()));
                refundmessage.setRefundType(orderRefundType.name());
                refundmessage.setRefundId(String.valueOf(refundDetailsBean.getId()));
                refundmessage.setBuyerName(refundDetailsBean.getBuyerInfo().getName());
                refundmessage.setOrderId(String.valueOf(refundDetailsBean.getOrderId()));
                refundmessage.setOrderNum(refundDetailsBean.getTradeNo());
                refundmessage.setOrderPrice(String.valueOf(refundDetailsBean.getAmount()));
                // Joins the goods names with a separator and adds up price times refund quantity.
                // For example, goods A at 50 with quantity 2 and goods B at 30 with quantity 1
                // give a refund price of 130, and names "A、B" once the trailing separator is cut
                // off.
                if (!CollectionUtils.isNullOrEmpty(refundDetailsBean.getRefundGoodsList())) {
                    int totalcount = 0;
                    for (OrderDetailsBean.OrderRefundBean.RefundGoodsListBean goodsListBean : refundDetailsBean.getRefundGoodsList()) {
                        partnames = partnames + goodsListBean.getName() + "、";
                        totalcount = totalcount + (goodsListBean.getPrice() * goodsListBean.getRefundNum());
                    }
                    if (!TextUtils.isEmpty(partnames)) {
                        partnames = partnames.substring(0, partnames.length() - 1);
                    }
                    refundmessage.setRefundPrice(String.valueOf(totalcount));
                    refundmessage.setPartName(partnames);
                    // The card's count is the number of goods lines, not the sum of their
                    // quantities. In the example above it is 2, while loadData's refund count
                    // label would show 3.
                    refundmessage.setRefundCount("" + refundDetailsBean.getRefundGoodsList().size());
                }
                refundmessage.setRefundStatus(refundDetailsBean.getStatus());
                refundmessage.setSellerId(String.valueOf(refundDetailsBean.getSellerInfo().getUserId()));
                // The message goes to the other party: the buyer's chat account when a seller is
                // viewing, otherwise the seller's.
                MP2PMessageActivity.sendCustomMessage(getActivity(), String.valueOf(isSeller ? refundDetailsBean.getBuyerInfo().getAccid() : refundDetailsBean.getSellerInfo().getAccid()), refundmessage, new DefaultP2PSessionCustomization());
                break;
            case R.id.tv_applyRefund:
                //申请退款
                if (detailsOrderBean != null) {
                    // A settled order cannot start a new after-sale request. The dialog keeps only
                    // its right-hand acknowledge button and takes no action on any choice.
                    if (detailsOrderBean.isSettle()) {
                        creatdialog(getActivity());
                        reminderDialog.goneleft();
                        reminderDialog.setright("知道了", getResources().getColor(R.color.text33));
                        reminderDialog.setcontent("原订单已经结算不能再次申请，如有疑问可联系平台客服咨询！");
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
                        return;
                    }
                    getOperation().addParameter("data", detailsOrderBean);
                    getOperation().forward(ApplyServiceActivity.class);
                    // The label "再次申请" is set by initBuyerRefundFooter for rejected and cancelled
                    // requests. Reading it back tells a re-application apart from a first one, so
                    // that the later SubmitRefund event closes this screen.
                    TextView tvApplyRefund = getContentView().findViewById(R.id.tv_applyRefund);
                    if (tvApplyRefund.getText().toString().equals("再次申请")) {
                        //再次申请
                        isapplyRefund = true;
                    }
                }
                break;
            case R.id.tv_modifyApply:
                // Reopens the submission form in edit mode. isRefundGoods is true only for
                // return-and-refund requests, so the form knows whether goods are being sent back.
                getOperation().addParameter("data", detailsOrderBean);
                getOperation().addParameter("isRefundGoods",
                        orderRefundType == EnumOrderRefundType.RETURN_REFUND);
                getOperation().addParameter("isModify", true);
                getOperation().forward(SubmitRefundApplyActivity.class);
                break;
            case R.id.tv_recallApply:
                //撤销售后申请
                if (orderRefundStatus == EnumOrderRefundStatus.WAIT_TAKE) {
                    creatdialog(getActivity());
                    reminderDialog.setleft("再想想", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("继续撤销", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("如您已经发货，撤销申请后本平台概不负责！");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            orderDetailPresenter.cancelRefundApply(new RefundParam().setOrderRefundId(refundDetailsBean.getId()));
                        }

                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onCloseClick() {
                        }
                    });
                    break;
                } else {
                    orderDetailPresenter.cancelRefundApply(new RefundParam().setOrderRefundId(refundDetailsBean.getId()));
                }
                break;
            case R.id.tv_refuseRefund:
                //拒绝退款
                if (refundDetailsBean.getOrderMain().isHaveRejectInfo()) {
                    creatdialog(getActivity());
                    reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                    reminderDialog.goneConfirm();
                    reminderDialog.setcontent("1个销售单仅能拒绝一次售后，当前无法拒绝，请申请客服介入！");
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
                    break;
                }
                // Otherwise the reject screen gets the refund id, the order number and the refund
                // type's enum name, so it can tell a refund-only rejection from a return
                // rejection.
                getOperation().addParameter("orderRefundId", refundDetailsBean.getId());
                getOperation().addParameter("tradeNo", tradeNo);
                getOperation().addParameter("refundType", orderRefundType.name());
                getOperation().forward(Refusalrefund.class);
                break;
            case R.id.tv_agreeRefund:
                //确认售后
                if (orderRefundType == EnumOrderRefundType.REFUND) {
                    DialogUtils.showRedSureSimpleAlertDialog(getContext(),
                            "同意后，退款申请金额将退回给买家，是否确认？",
                            new DialogUtils.OnSimpleAlertSure() {
                                @Override
                                public void onSure() {
                                    DialogUtils.showPayPwdDialog(
                                            getActivity(), "", 0, new DialogUtils.OnPayPwdFinish() {
                                                @Override
                                                public void onPayPwdFinish(String payPassword) {
                                                    showLoadingDialog();
                                                    //同意退款没有退货
                                                    checkpasstype = 1;
                                                    orderDetailPresenter.checkpass(new PaypassParam(payPassword));
                                                }
                                            });


                                }
                            });
                } else {
                    // A return-and-refund request is agreed on a separate screen. It receives
                    // result 3 and the refund id, presumably to collect the return address before
                    // agreeing.
                    getOperation().addParameter("result", 3);
                    getOperation().addParameter("refundId", refundDetailsBean.getId());
                    getOperation().forward(FillRefundInfoActivity.class);

                }
                break;
            case R.id.tv_confirmReceivedAndRefund:

                // Seller confirms the returned goods and pays out. It follows the same confirm,
                // then password, then checkpass path, with checkpasstype 2.
                DialogUtils.showRedSureSimpleAlertDialog(getContext(),
                        "确认收货后，货款将转入买家账户，请确保商品没有问题！",
                        new DialogUtils.OnSimpleAlertSure() {
                            @Override
                            public void onSure() {
                                DialogUtils.showPayPwdDialog(
                                        getActivity(), "", 0, new DialogUtils.OnPayPwdFinish() {
                                            @Override
                                            public void onPayPwdFinish(String payPassword) {

                                                showLoadingDialog();
                                                //确定收货之后
                                                checkpasstype = 2;
                                                orderDetailPresenter.checkpass(new PaypassParam(payPassword));

                                            }
                                        });
                            }
                        });
                break;
            case R.id.tv_confirmReturnGoods:
                //确认退货
                getOperation().addParameter("from", 1);
                if (refundDetailsBean.getRefundShipAddress() != null) {
                    LogisticsBean.DetailBean detailBean = new LogisticsBean.DetailBean();
                    detailBean.setName(refundDetailsBean.getRefundShipAddress().getSellerLogistics());
                    getOperation().addParameter("LogisticsBean", detailBean);
                }
                // This picker, the buyer's logistics row and the header row all share LOGISTICS_REFUND.
                // Any of their results is therefore posted as the return shipment in
                // onActivityResult.
                getOperation().forwardForResult(LogisticsActivity.class, LOGISTICS_REFUND);
                break;

            case R.id.ll_serviceRecord:
                //售后记录
                getOperation().addParameter("tradeNo", refundDetailsBean.getTradeNo());
                getOperation().forward(AftersaleActivity.class);
                break;
            case R.id.tv_applyCustom:
                //申请客服介入
                getOperation().addParameter("ordernum", refundDetailsBean.getTradeNo());
                getOperation().forward(ApplyinvolveActivity.class);
                break;
            case R.id.tv_confirmReceived:

                //确认收货
                if (isSeller) {
                    DialogUtils.showRedSureSimpleAlertDialog(getContext(),
                            "确认收货后，货款将转入卖家账户，请确保商品没有问题！",
                            new DialogUtils.OnSimpleAlertSure() {
                                @Override
                                public void onSure() {
                                    DialogUtils.showPayPwdDialog(getActivity(),
                                            "", 0, new DialogUtils.OnPayPwdFinish() {
                                                @Override
                                                public void onPayPwdFinish(String payPassword) {

                                                    showLoadingDialog();
                                                    orderDetailPresenter.confirmReceived(new ConfirmReceipt(refundDetailsBean.getTradeNo(), payPassword));

                                                }
                                            });
                                }
                            });

                } else {
                    // A buyer whose order is still in after-sale is asked to remind the seller.
                    // The confirm button opens a chat with the seller, and the cancel button only
                    // shows a toast. Otherwise the buyer is sent to the order screen to confirm
                    // receipt there.
                    if (refundDetailsBean.getOrderMain().isAfterSale()) {//是否是售后中的订单
                        creatdialog(getActivity());
                        reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("去提醒", getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setcontent("当前订单的售后暂未完成，是否去提醒卖家解决售后！");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                MP2PMessageActivity.start(getContext(), refundDetailsBean.getSellerInfo().getAccid(),
                                        new DefaultP2PSessionCustomization(), null, false);
                            }

                            @Override
                            public void onCancelClick() {
                                toastShort("客服暂时还没有接通");
                            }

                            @Override
                            public void onCloseClick() {
                            }
                        });
                    } else {
                        OrderDetailActivity.start(getContext(), refundDetailsBean.getTradeNo());
                    }
                }
                break;

            case R.id.tv_applyService:
                // Does nothing until the order details have arrived, like the apply-refund branch,
                // but without the settled-order check.
                if (detailsOrderBean != null) {
                    getOperation().addParameter("data", detailsOrderBean);
                    getOperation().forward(ApplyServiceActivity.class);
                }
                break;
            case R.id.tv_cancel:
                // Cancels the whole order by its number after confirmation. On success
                // onCancelOrderSuccess broadcasts a list refresh and closes the screen.
                creatdialog(getActivity());
                reminderDialog.setleft("再想想", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("取消", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("订单取消将无法恢复，还要取消吗？");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        //取消订单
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
            case R.id.tv_delete:
                // Deletes the order by its number after confirmation. On success onDeleteSuccess
                // shows a toast and closes the screen.
                creatdialog(getActivity());
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("删除", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("您确定要将此订单删除吗！");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        //删除订单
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

            case R.id.tv_operation:
                // Any label other than pay or settle opens the order-generation screen for this
                // order. The pay and settle labels only pass after a receiving address and a
                // carrier have been chosen.
                if (!tvOperation.getText().toString().equals("付款") &&
                        !tvOperation.getText().toString().equals("去结算")) {
                    getOperation().addParameter("orderid", tradeNo);
                    getOperation().addParameter("from", 1);
                    getOperation().forward(GenerateOrderActivity.class);
                    break;
                }
                if (TextUtils.isEmpty(receivedName) || TextUtils.isEmpty(receivedProvince)) {
                    showMessage("请选择收货地址");
                    return;
                } else if (TextUtils.isEmpty(logistics)) {
                    showMessage("请选择物流");
                    return;
                }

                break;
            case R.id.tv_refund:
                //去退款
                creatdialog(getActivity());
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("退款", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("您确定要将此订单原路退回给买家吗！");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        orderDetailPresenter.refund(new OrderTradeNoParam(tradeNo));
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {
                    }
                });
                break;
            case R.id.ll_selectLogistics:
                // The row's meaning depends on role and stage. A buyer in WAIT_AGREES picks the
                // return carrier, whose result is posted at once. A seller with an order waiting
                // to ship picks the forward carrier. Otherwise it shows the return address and
                // carrier in a bottom popup. Rows that loadData disabled do not deliver clicks.
                if (!isSeller && orderRefundStatus == EnumOrderRefundStatus.WAIT_AGREES) {
                    getOperation().addParameter("from", 1);
                    getOperation().forwardForResult(SelectLogisActivity.class, LOGISTICS_REFUND);
                } else if (isSeller && orderStatus == EnumOrderStatus.WAIT_SHIP) {
                    getOperation().addParameter("from", 0);
                    getOperation().forwardForResult(LogisticsActivity.class, RESULT_FOR_LOGIS);
                } else if (orderRefundType == EnumOrderRefundType.RETURN_REFUND) {
                    // Copies only the carrier, contact and address fields into a fresh object for
                    // the popup. Any other field of the bean's ship address is left at its default
                    // in the copy.
                    OrderDetailsBean.OrderRefundBean.RefundShipAddress refundShipAddress = new OrderDetailsBean.OrderRefundBean.RefundShipAddress();
                    refundShipAddress.setLogistics(refundDetailsBean.getRefundShipAddress().getLogistics());
                    refundShipAddress.setName(refundDetailsBean.getRefundShipAddress().getName());
                    refundShipAddress.setMobile(refundDetailsBean.getRefundShipAddress().getMobile());
                    refundShipAddress.setProvince(refundDetailsBean.getRefundShipAddress().getProvince());
                    refundShipAddress.setCity(refundDetailsBean.getRefundShipAddress().getCity());
                    refundShipAddress.setRegion(refundDetailsBean.getRefundShipAddress().getRegion());
                    refundShipAddress.setAddress(refundDetailsBean.getRefundShipAddress().getAddress());
                    new ShowRefundLogisticsInfoPop(getContext(),
                            refundShipAddress).showAtLocation(llActivity, Gravity.BOTTOM, 0, 0);
                } else {
                    new ShowRefundLogisticsInfoPop(getContext(),
                            refundDetailsBean.getRefundShipAddress()).showAtLocation(llActivity, Gravity.BOTTOM, 0, 0);

                }
                break;
            case R.id.tv_confirmPost:
                //确认发货
                orderDetailPresenter.postGoods(new OrderPostParam(logistics, logisticsMobile, logisticsNo, refundDetailsBean.getTradeNo()));
                break;
            case R.id.tv_dial:
                //联系买家/卖家
                Intent intent = new Intent(getActivity(), PlayPhoneActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("phone1", "");
                if (isSeller) {
                    intent.putExtra("phone2", refundDetailsBean.getBuyerInfo().getMobile());
                } else {
                    intent.putExtra("phone2", refundDetailsBean.getSellerInfo().getMobile());
                }
                startActivity(intent);
                break;
            case R.id.tv_remindPost:
                //提醒卖家发货
                ImUtil.sendMsg(getContext(), refundDetailsBean.getSellerInfo().getAccid(), "已成功付款，请尽快发货！");
                ImUtil.imStartSingleTalk(getContext(), refundDetailsBean.getSellerInfo().getAccid());
                break;
        }

    }

    /**
     * 加载订单商品数据
     *
     * @param data
     */
    private void loadData(RefundDetailsBean data) {
        // Besides storing the bean, this fires the order-details request. Its answer sets
        // detailsOrderBean later, so buttons that need it may be pressed before it arrives.
        refundDetailsBean = data;
        ordernum = refundDetailsBean.getTradeNo();
        if (!TextUtils.isEmpty(ordernum)) {
            orderDetailPresenter.getOrderDetails(ordernum);
        }
        // The viewer is the seller when the order's seller user id equals the logged-in userId,
        // and the buyer otherwise. This one comparison drives every role-dependent text, header
        // layout and button below.
        isSeller = data.getOrderMain().getSellerUserId() == userId;

        if (!isSeller) {
            tvChat.setText("联系卖家");
        }
        // The statuses must be parsed before loadHeader. loadHeader reads orderRefundStatus to
        // decide whether the seller's address row is clickable.
        orderStatus = EnumOrderStatus.valueOf(data.getOrderMain().getStatus());
        if (refundDetailsBean != null) {
            orderRefundStatus = EnumOrderRefundStatus.valueOf(data.getStatus());
            orderRefundType = EnumOrderRefundType.valueOf(data.getGoodsStatus());
            refundId = data.getId();
        }
        // The forward logistics are overwritten only when a ship address exists. Otherwise the
        // values from an earlier load or the picker are kept.
        if (data.getRefundShipAddress() != null) {
            logistics = data.getRefundShipAddress().getLogistics();
            logisticsNo = data.getRefundShipAddress().getLogisticsNo();
            logisticsMobile = data.getRefundShipAddress().getLogisticsMobile();
        }
        // Rebuilds the header views for the current role. Every header field used further down is
        // only valid after this call.
        loadHeader();

        // The cancel-order button shows only while the order still waits for payment. initFooter
        // then chooses the action buttons for the role and refund stage.
        if (orderStatus != null) {
            if (orderStatus == EnumOrderStatus.WAIT_PAY) {
                tvCancel.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.GONE);
            }
            initFooter();
        }
        // Fills the status title and the deadline line for each refund stage. In the pending and
        // waiting-for-goods stages the deadline text embeds the server's predicted interval,
        // formatted by TimeUtil.getTimeFormatText2.
        if (tvOrderInfo != null && tvOrderLastTime != null) {
            switch (orderRefundStatus) {
                case PENDING:
                    if (isSeller) {
                        tvOrderStatus.setText(orderRefundType == EnumOrderRefundType.RETURN_REFUND ?
                                "退货退款申请" : "退款申请");
                    } else {
                        tvOrderStatus.setText("等待卖家处理");
                    }
                    tvOrderLastTime.setText(isSeller ?
                            "如卖家" + TimeUtil.getTimeFormatText2(data.getRefundPredictAgreeInterval())
                                    + "未处理判定为平台处理订单" :
                            "卖家" + TimeUtil.getTimeFormatText2(data.getRefundPredictAgreeInterval())
                                    + "未受理判定为平台处理订单");
                    break;
                case WAIT_AGREES:
                    tvOrderStatus.setText(isSeller ?
                            "等待买家发货" :
                            "卖家已同意退货退款");
                    tvOrderLastTime.setText(isSeller ?
                            "等待收货确认并退款" :
                            "请确认退货物流信息");

                    break;
                case WAIT_TAKE:
                    tvOrderStatus.setText(isSeller ?
                            "您已确定退货退款/退款申请" :
                            "您已发送退货物流，等待商家处理。");
                    tvOrderLastTime.setText(isSeller ?
                            "等待收货确认并退款" :
                            "卖家" + TimeUtil.getTimeFormatText2(data.getRefundPredictTakeInterval())
                                    + "未处理判定为平台处理订单");
                    break;
                case REJECT:
                    if (orderRefundType == EnumOrderRefundType.REFUND) {
                        tvOrderStatus.setText(isSeller ?
                                "您已拒绝退款" :
                                "退款审核失败");
                        tvOrderLastTime.setText(isSeller ?
                                "" :
                                "卖家拒绝退款");
                    } else {
                        tvOrderStatus.setText(isSeller ?
                                "您已拒绝退货退款" :
                                "退款审核失败");
                        tvOrderLastTime.setText(isSeller ?
                                "" :
                                "卖家拒绝退货退款");
                    }
                    break;
                case OK:
                    if (orderRefundType == EnumOrderRefundType.REFUND) {
                        tvOrderStatus.setText(isSeller ?
                                "退款成功" :
                                "退款成功");
                    } else {
                        tvOrderStatus.setText(isSeller ?
                                "退货退款成功" :
                                "退货退款成功");
                    }
                    tvOrderLastTime.setText(isSeller ?
                            orderRefundType == EnumOrderRefundType.RETURN_REFUND ?
                                    "您已确认收货并退款" :
                                    "已退款" :
                            "");
                    break;
                case CANCEL:
                    tvOrderStatus.setText(isSeller ?
                            "买家已取消退款申请" :
                            "您已取消退款申请");
                    tvOrderLastTime.setText(isSeller ?
                            "买家已取消退款申请" :
                            "您已取消退款申请");
                    break;
            }
        }

        // 步骤条
        if (isSeller) {
            stepView.setReachedCenterColor(Color.parseColor("#FD7D00"))
                    .setUnreachedCircleColor(Color.parseColor("#545454"))
                    .setUnreachedCenterColor(Color.parseColor("#777777"))
                    .setUnreachedStepTextColor(Color.parseColor("#B6B6B6"));

            // WAIT_TAKE has no case here, so for a refund-only request in that stage the step bar
            // keeps its default step.
            if (orderRefundType == EnumOrderRefundType.REFUND) {
                stepView.setStrings(new ArrayList<String>() {{
                    add("申请退款");
                    add("同意退款");
                    add("退款成功");
                }}).setLineWidth(85);

                switch (orderRefundStatus) {
                    case PENDING:
                        stepView.setCurrentStatus(0);
                        break;
                    case WAIT_AGREES:
                        stepView.setCurrentStatus(1);
                        break;
                    case REJECT:
                        llProgress.setVisibility(View.GONE);
                        break;
                    case OK:
                        llProgress.setVisibility(View.GONE);
                        break;
                    case CANCEL:
                        llProgress.setVisibility(View.GONE);
                        break;
                }
            } else {
                stepView.setStrings(new ArrayList<String>() {{
                    add("申请售后");
                    add("同意退货");
                    add("卖家收货退款");
                    add("退款成功");
                }});

                switch (orderRefundStatus) {
                    case PENDING:
                        stepView.setCurrentStatus(0);
                        break;
                    case WAIT_AGREES:
                        stepView.setCurrentStatus(1);
                        break;
                    case WAIT_TAKE:
                        stepView.setCurrentStatus(2);
                        break;
                    case REJECT:
                        stepView.setVisibility(View.GONE);
                        llProgress.setVisibility(View.GONE);
                        break;
                    case OK:
                        stepView.setCurrentStatus(3);
                        break;
                    case CANCEL:
                        stepView.setVisibility(View.GONE);
                        llProgress.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            // The buyer's branch also writes a guidance sentence under the step bar. Unlike the
            // seller's branch, a buyer's finished return hides the progress area instead of
            // showing the last step.
            if (orderRefundType == EnumOrderRefundType.REFUND) {

                stepView.setStrings(new ArrayList<String>() {{
                    add("申请退款");
                    add("同意退款");
                    add("退款成功");
                }}).setLineWidth(85);

                switch (orderRefundStatus) {
                    case PENDING:
                        stepView.setCurrentStatus(0);
                        tvOrderProgress.setText("您已成功发起退款申请，请耐心等待商家处理。");
                        break;
                    case WAIT_AGREES:
                        stepView.setCurrentStatus(1);
                        tvOrderProgress.setText("商家已同意您的退款申请。");
                        break;
                    case REJECT:
                        llProgress.setVisibility(View.GONE);
                        break;
                    case OK:
                        llProgress.setVisibility(View.GONE);
                        break;
                    case CANCEL:
                        llProgress.setVisibility(View.GONE);
                        break;
                }
            } else {
                stepView.setStrings(new ArrayList<String>() {{
                    add("申请售后");
                    add("同意退货");
                    add("卖家收货退款");
                    add("退款成功");
                }});

                switch (orderRefundStatus) {
                    case PENDING:
                        stepView.setCurrentStatus(0);
                        tvOrderProgress.setText("您已成功发起退款申请，请耐心等待商家处理。商家同意后可以按照地址寄回，并记录退货运单号。");
                        break;
                    case WAIT_AGREES:
                        stepView.setCurrentStatus(1);
                        tvOrderProgress.setText("商家已同意退货退款，请尽早发送退货物流。");
                        break;
                    case WAIT_TAKE:
                        stepView.setCurrentStatus(2);
                        tvOrderProgress.setText("您已成功发送退货物流，请耐心等待商家处理。");
                        break;
                    case REJECT:
                        stepView.setVisibility(View.GONE);
                        llProgress.setVisibility(View.GONE);
                        break;
                    case OK:
                        llProgress.setVisibility(View.GONE);
                        break;
                    case CANCEL:
                        stepView.setVisibility(View.GONE);
                        llProgress.setVisibility(View.GONE);
                        break;
                }
            }
        }

        // The address block is hidden for refund-only requests. For returns it stays only in
        // WAIT_AGREES and WAIT_TAKE, the two stages where a return address matters. Nothing here
        // sets it back to visible; that works because loadHeader inflates a fresh header on every
        // load.
        OrderDetailsBean.OrderRefundBean.RefundShipAddress refundShipAddress = data.getRefundShipAddress();

        if (isSeller) {
            if (orderRefundType == EnumOrderRefundType.REFUND) {
                rlAddress.setVisibility(View.GONE);
            } else {
                if (orderRefundStatus == EnumOrderRefundStatus.REJECT ||
                        orderRefundStatus == EnumOrderRefundStatus.OK ||
                        orderRefundStatus == EnumOrderRefundStatus.CANCEL ||
                        orderRefundStatus == EnumOrderRefundStatus.PENDING) {
                    rlAddress.setVisibility(View.GONE);
                }
            }

        } else {
            if (orderRefundType == EnumOrderRefundType.REFUND) {
                rlAddress.setVisibility(View.GONE);
            } else {
                if (orderRefundStatus == EnumOrderRefundStatus.PENDING||
                        orderRefundStatus == EnumOrderRefundStatus.REJECT ||
                        orderRefundStatus == EnumOrderRefundStatus.OK ||
                        orderRefundStatus == EnumOrderRefundStatus.CANCEL) {
                    rlAddress.setVisibility(View.GONE);
                }
            }
        }


        // 地址
        if (refundShipAddress != null) {
            if (orderRefundStatus == EnumOrderRefundStatus.WAIT_AGREES ||
                    orderRefundStatus == EnumOrderRefundStatus.WAIT_TAKE) {
                tvOrderReceiverName.setText(refundShipAddress.getName());
                tvOrderReceiverPhone.setText(refundShipAddress.getMobile());
                tvOrderReceiverAddress.setText(refundShipAddress.getProvince() + refundShipAddress.getCity() +
                        refundShipAddress.getRegion() + refundShipAddress.getAddress());
                if (sellerAddAddress != null) {
                    sellerAddAddress.setVisibility(View.GONE);
                }
            }
        } else {
            orderDetailPresenter.getDefaultAddress();
        }

        // The logistics row shows the seller's carrier while waiting for the buyer to ship
        // (WAIT_AGREES), and the buyer's return carrier afterwards. Every seller state and every
        // later buyer state disables the row and hides the arrow. Only a buyer in WAIT_AGREES
        // keeps it enabled to choose the return carrier.
        if (llSelectLogistics != null && refundShipAddress != null) {
            if (isSeller) {
                if (orderRefundStatus == EnumOrderRefundStatus.WAIT_AGREES) {
                    llSelectLogistics.setVisibility(View.VISIBLE);
                    tvLogisticsName.setText(refundShipAddress.getSellerLogistics());
                    llSelectLogistics.setEnabled(false);
                    ivArrow.setVisibility(View.INVISIBLE);
                } else if (orderRefundStatus == EnumOrderRefundStatus.WAIT_TAKE) {
                    llSelectLogistics.setVisibility(View.VISIBLE);
                    tvLogisticsName.setText(refundShipAddress.getLogistics());
                    llSelectLogistics.setEnabled(false);
                    ivArrow.setVisibility(View.INVISIBLE);
                } else if (orderRefundStatus == EnumOrderRefundStatus.OK) {
                    llSelectLogistics.setVisibility(View.VISIBLE);
                    tvLogisticsName.setText(refundShipAddress.getLogistics());
                    llSelectLogistics.setEnabled(false);
                    ivArrow.setVisibility(View.INVISIBLE);
                }
            } else {
                if (orderRefundStatus == EnumOrderRefundStatus.WAIT_AGREES) {
                    llSelectLogistics.setVisibility(View.VISIBLE);
                    tvLogisticsName.setText(refundShipAddress.getSellerLogistics());
                } else if (orderRefundStatus == EnumOrderRefundStatus.WAIT_TAKE) {
                    llSelectLogistics.setVisibility(View.VISIBLE);
                    tvLogisticsName.setText(refundShipAddress.getLogistics());
                    llSelectLogistics.setEnabled(false);
                    ivArrow.setVisibility(View.INVISIBLE);
                } else if (orderRefundStatus == EnumOrderRefundStatus.OK) {
                    llSelectLogistics.setVisibility(View.VISIBLE);
                    tvLogisticsName.setText(refundShipAddress.getLogistics());
                    llSelectLogistics.setEnabled(false);
                    ivArrow.setVisibility(View.INVISIBLE);
                }
            }
        }

        // A buyer whose refund succeeded sees the amount in two places and the channel it went
        // back to. ALIPAY and WECHAT get their own labels, and any other non-empty pay type is
        // labelled as balance.
        if (!isSeller) {
            switch (orderRefundStatus) {
                case OK:
                    llRefundSuccessPrice.setVisibility(View.VISIBLE);
                    tvRefundSuccessPrice.setText(PublicUtils.getDisplayPrice(data.getAmount()));
                    tvRefundAliPrice.setText(PublicUtils.getDisplayPrice(data.getAmount()));
                    if (!TextUtils.isEmpty(data.getOrderMain().getPayType())) {
                        String text = "";
                        if (data.getOrderMain().getPayType().equals("ALIPAY")) {
                            text = "支付宝";
                        } else if (data.getOrderMain().getPayType().equals("WECHAT")) {
                            text = "微信";
                        } else {
                            text = "余额";
                        }
                        refundtype.setText("退回" + text);
                    }
                    break;
            }

            // A rejected request shows the seller's reason. When rejection images exist they
            // appear in a horizontal list, and tapping one opens the viewer at that position. The
            // seller's branch below does the same.
            switch (orderRefundStatus) {
                case REJECT:
                    if (data.getRefundRejectInfo() != null) {
                        llRefuseInfo.setVisibility(View.VISIBLE);
                        tvRefundFailedReason.setText("拒绝原因：" + data.getRefundRejectInfo().getReason());
                        if (!CollectionUtils.isNullOrEmpty(data.getRefundRejectInfo().getImageList())) {
                            rvRefundRefusePics.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            ImageAdapter imageAdapter = new ImageAdapter(data.getRefundRejectInfo().getImageList());
                            rvRefundRefusePics.setAdapter(imageAdapter);
                            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    new ShowGridImageUtil(getActivity(), data.getRefundRejectInfo().getImageList(),
                                            position).show(view);
                                }
                            });
                        }
                    }
                    break;
            }

            // The buyer's header picture is kept only for the finished states, success and
            // rejection.
            if (ivHeader != null) {
                if (orderRefundStatus != EnumOrderRefundStatus.OK && orderRefundStatus != EnumOrderRefundStatus.REJECT) {
                    ivHeader.setVisibility(View.GONE);
                }
            }
        } else {
            switch (orderRefundStatus) {
                case REJECT:
                    if (data.getRefundRejectInfo() != null) {
                        llRefuseInfo.setVisibility(View.VISIBLE);
                        tvRefundFailedReason.setText("拒绝原因：" + data.getRefundRejectInfo().getReason());
                        if (!CollectionUtils.isNullOrEmpty(data.getRefundRejectInfo().getImageList())) {
                            rvRefundRefusePics.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            ImageAdapter imageAdapter = new ImageAdapter(data.getRefundRejectInfo().getImageList());
                            rvRefundRefusePics.setAdapter(imageAdapter);
                            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    new ShowGridImageUtil(getActivity(), data.getRefundRejectInfo().getImageList(),
                                            position).show(view);
                                }
                            });
                        }
                    }
                    break;
            }
        }

        if (data != null) {
            // Vertical scrolling of the goods list is turned off, so the list shows all its rows
            // and the surrounding layout scrolls the whole page.
            rvRefundList.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            rvRefundList.setAdapter(new RefundGoodsAdapter(data, data.getRefundGoodsList(), isSeller));
            tvOrderNum.setText(data.getTradeNo());
            tvRefundType.setText(orderRefundType == EnumOrderRefundType.REFUND ? "仅退款" : "退货退款");
            tvRefundReason.setText(data.getReason());
            tvRefundNote.setText(data.getExplain());
            tvRefundPrice.setText(PublicUtils.getDisplayPrice(data.getAmount()));
            // The refund count is the total quantity being refunded, not the number of lines.
            // Quantities 2 and 1 show as 3.
            int totalcount = 0;
            for (OrderDetailsBean.OrderRefundBean.RefundGoodsListBean goodsListBean : data.getRefundGoodsList()) {
                totalcount = totalcount + goodsListBean.getRefundNum();
            }
            tvRefundCount.setText(String.valueOf(totalcount));
            // Evidence images in a three-column grid. Tapping one opens the full-screen viewer
            // starting at that image.
            rvRefundImageList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvRefundImageList.setAdapter(simpleImageAdapter = new SimpleImageAdapter(data.getImageList()));
            simpleImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    new ShowGridImageUtil(getActivity(), data.getImageList(), position).show(view);
                }
            });

            tvRefundTime.setText(TimeUtil.stampToDate(data.getCreateTime()));
            tvRefundNumber.setText(data.getTradeNo());
        }

        // The order totals cover the whole order, not just the refunded goods. The amount is
        // turned to a string before BigDecimalUtils formats it, and the count adds up each goods
        // line's num.
        totalPrice = String.valueOf(data.getOrderMain().getTotalAmount());

        tvTotalPrice.setText(BigDecimalUtils.formatPoints(totalPrice, true));
        int totalcount = 0;
        for (OrderDetailsBean.GoodsListBean goodsListBean : data.getOrderMain().getGoodsList()) {
            totalcount = totalcount + goodsListBean.getNum();
        }
        tvTotalCount.setText(String.valueOf(totalcount));

    }

    @Override
    public void preRequest() {
        showLoadingDialog();
    }

    /**
     * A generic success from the presenter closes the loading dialog and reloads everything
     * through the no-argument loadData.
     */
    @Override
    public void onSuccess() {
        dismissLoadingDialog();
        loadData();
    }

    @Override
    public void onFailed(String message) {
        showMessage(message);
        hideProgress();
        dismissLoadingDialog();
    }

    /**
     * Stops the pull-to-refresh spinner, since this request finishes every reload. The failure
     * callback below also stops it so the spinner does not stay on.
     */
    @Override
    public void onGetOrderDetailsSuccess(OrderDetailsBean data) {
        autoSrl.finishRefresh(true);
        detailsOrderBean = data;
    }

    @Override
    public void onGetOrderDetailsFailed(String message) {
        autoSrl.finishRefresh(true);
    }

    @Override
    public void onCancelOrderSuccess() {
        // Tells order lists elsewhere to refresh before closing, because the cancelled order's
        // state has changed.
        EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
        getActivity().finish();
    }

    @Override
    public void onCancelOrderFailed(String message) {

    }

    @Override
    public void onGetPayInfoSuccess(PayInfoBean result) {
    }

    /**
     * Offered when pay info cannot be fetched. The left button opens the wallet password setup
     * screen. The right button asks for the password and runs the check with checkpasstype 1, the
     * agree-to-refund path.
     */
    @Override
    public void onGetPayInfoFailed(String message) {
        dismissLoadingDialog();

        new NormDialog(getActivity(), new NormDialog.CallBack() {
            @Override
            public void onLeftClick() {
                myStartIntent(getActivity(), WalletPassSetActivity.class);
            }

            @Override
            public void onRightClick() {
                DialogUtils.showPayPwdDialog(getActivity(), "", 0, new DialogUtils.OnPayPwdFinish() {
                    @Override
                    public void onPayPwdFinish(String payPassword) {
                        showLoadingDialog();

                        checkpasstype = 1;
                        orderDetailPresenter.checkpass(new PaypassParam(payPassword));

                    }
                });
            }
        }).show();
    }

    @Override
    public void onConfirmReceivedSuccess() {
    }

    @Override
    public void onConfirmReceivedFailed(String message) {

    }

    @Override
    public void onPostGoodsSuccess() {
        toastShort("已完成发货");
    }

    @Override
    public void onPostGoodsFailed(String message) {

    }

    @Override
    public void onRemindshipSuccess(RemindShipBean result) {
    }

    @Override
    public void onRemindtakeSuccess(RemindShipBean result) {

    }

    @Override
    public void onUpdateLogisSuccess() {
    }

    @Override
    public void getcustomserviceSuccess(MessageServiceBean result) {
    }

    @Override
    public void onAgreeCompletedOrderRefundSuccess() {
        toastShort("订单已退款");
    }

    @Override
    public void onAgreeCompletedOrderRefundFailed(String message) {

    }

    @Override
    public void onAgreeUnCompletedOrderRefundSuccess() {
        toastShort("订单已退款");
    }

    @Override
    public void onAgreeUnCompletedOrderRefundFailed(String message) {

    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundSuccess() {
        toastShort("订单已确认收货退款");
    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundFailed(String message) {

    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundSuccess() {
        toastShort("订单已确认收货退款");
    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundFailed(String message) {

    }

    @Override
    public void onCancelRefundApplySuccess() {
        toastShort("退款申请已撤销");
    }

    @Override
    public void onCancelRefundApplyFailed(String message) {
    }

    /**
     * Ignores an empty answer or an address without a name. Otherwise the fields are stored for
     * both roles but displayed only to a seller. tvAddAddress and sellerAddAddress are the same
     * view, since loadHeader finds both by one id.
     */
    @Override
    public void onGetDefaultAddressSuccess(AddressData data) {
        if (data == null || data.getName() == null) {
            return;
        }
        addressData = data;
        receivedName = data.getName();
        receivedProvince = data.getProvinceName();
        receivedCity = data.getCityName();
        receivedRegion = data.getRegionName();
        receivedAddress = data.getAddress();
        receivedMobile = data.getMobile();
        if (isSeller) {
            if (receivedName != null && !receivedName.equals("")) {
                tvOrderReceiverName.setText(receivedName);
                tvOrderReceiverPhone.setText(receivedMobile);
                tvOrderReceiverAddress.setText(receivedProvince + receivedCity + receivedRegion + " " + receivedAddress);
                // For an order still waiting for payment both hide calls reach the same view, so
                // the second one changes nothing.
                if (orderStatus == EnumOrderStatus.WAIT_PAY) {
                    tvAddAddress.setVisibility(View.GONE);
                }
                sellerAddAddress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetDefaultAddressFailed(String message) {

    }

    @Override
    public void ondelaySuccess() {

    }

    @Override
    public void ondelayFailed(String message) {
    }

    @Override
    public void onDeleteSuccess() {
        toastShort("删除订单成功");
        getActivity().finish();
    }

    @Override
    public void onDeleteFailed(String message) {

    }

    @Override
    public void onRefundSuccess() {
    }

    @Override
    public void onRefundFailed(String message) {

    }

    @Override
    public void finishRefresh() {
    }

    /**
     * The main path into the screen: every refund-details answer, first load or refresh, closes
     * the loading dialog and rebuilds the page.
     */
    @Override
    public void onGetRefundDetailsSuccess(RefundDetailsBean data) {
        dismissLoadingDialog();
        loadData(data);
    }

    @Override
    public void onPostOrderRefundAndGoodsSuccess() {
    }

    @Override
    public void onPostOrderRefundAndGoodsFailed(String message) {
    }

    @Override
    public void onAgreeRefundAndGoodsSuccess() {

    }

    @Override
    public void onAgreeRefundAndGoodsFailed(String message) {

    }

    /**
     * Runs after the server accepts the payment password. Type 0 asks again and then confirms
     * receipt, passing the returned string where the password goes. Types 1 and 2 pick the
     * completed-order or uncompleted-order variant by whether the order is FINISH. For example,
     * type 2 on a finished order calls confirmCompletedOrderReceivedRefund with refundId.
     */
    @Override
    public void onCheckpassSuccess(String s) {
        dismissLoadingDialog();
        if (checkpasstype == 0) {
            //确定收货
            DialogUtils.showRedSureSimpleAlertDialog(getContext(),
                    "确认收货后，此订单将完成交易，是否确认？",
                    new DialogUtils.OnSimpleAlertSure() {
                        @Override
                        public void onSure() {
                            orderDetailPresenter.confirmReceived(new ConfirmReceipt(refundDetailsBean.getTradeNo(), s));
                        }
                    });
        } else if (checkpasstype == 1) {
            //同意退款
            if (orderStatus != EnumOrderStatus.FINISH) {
                orderDetailPresenter.agreeUnCompletedOrderRefund(new RefundParam().setOrderRefundId(refundId));
            } else {
                orderDetailPresenter.agreeCompletedOrderRefund(new RefundParam().setOrderRefundId(refundId));
            }
        } else if (checkpasstype == 2) {
            //确认收货并退款
            if (orderStatus != EnumOrderStatus.FINISH) {
                orderDetailPresenter.confirmUnCompletedOrderReceivedRefund(new RefundParam().setOrderRefundId(refundId));
            } else {
                orderDetailPresenter.confirmCompletedOrderReceivedRefund(new RefundParam().setOrderRefundId(refundId));
            }
        }

    }

    /**
     * Password rejected: close the loading dialog and show the server's message. checkpasstype
     * keeps its value, so the next accepted check follows the same path.
     */
    @Override
    public void onCheckpass(String message) {
        dismissLoadingDialog();
        toastShort(message);
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.refund_order_details;
    }

    /**
     * Reads the launch extras before anything else, because setUpData and the refresh listener
     * depend on tradeNo.
     */
    @Override
    protected void setUpView() {

        tradeNo = getActivity().getIntent().getStringExtra("tradeNo");
        ordernum = getActivity().getIntent().getStringExtra("ordernum");
        currentTime = System.currentTimeMillis();

        // With no tradeNo only a message is shown. setUpData then makes no request, and since
        // clicks other than back wait for details, the screen stays inert apart from leaving it.
        if (TextUtils.isEmpty(tradeNo)) {
            showMessage("无效订单号");
        }

        // Registering only when not yet registered avoids EventBus's error on a second
        // registration if this setup runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        GlideUtils.load(getActivity(), gif, R.drawable.loadinggif);

        autoSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();

            }
        });
    }

    /**
     * Creates the presenter and attaches this fragment as its view. Any presenter call must happen
     * after this, and the first refund-details request is made only when tradeNo is non-empty.
     */
    @Override
    protected void setUpData() {
        orderDetailPresenter = new OrderDetailPresenter(getContext());
        orderDetailPresenter.attachView(this);
        if (!TextUtils.isEmpty(tradeNo)) {
            showLoadingDialog();
            orderDetailPresenter.getRefundOrderDetails(tradeNo);
        }
    }

    @Override
    public void showPwdError(String msg) {

    }

    /**
     * Refreshes both the refund and the order details. It also posts RefreshOrderList and
     * OrderStatenum(true) on EventBus so other screens refresh their lists. The refund answer
     * comes back through onGetRefundDetailsSuccess into loadData(RefundDetailsBean).
     */
    public void loadData() {
        orderDetailPresenter.getRefundOrderDetails(tradeNo);
        if (!TextUtils.isEmpty(ordernum)) {
            orderDetailPresenter.getOrderDetails(ordernum);
        }
        EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
        EventBus.getDefault().post(new OrderStatenum(true));

    }

    /**
     * Clears the header container and inflates the buyer or seller layout into it. Because
     * View.inflate with a root attaches to that root and returns it, headerView is the container
     * itself, and every lookup below searches the new content.
     */
    private void loadHeader() {
        header.removeAllViews();
        if (isSeller) {
            headerView = View.inflate(getContext(), R.layout.header_oder_details_seller, header);
        } else {
            headerView = View.inflate(getContext(), R.layout.header_oder_details_buyer_refund, header);
            invalidateTitleBar();
        }
        stepView = headerView.findViewById(R.id.stepView);
        tvOrderStatus = headerView.findViewById(R.id.tv_orderStatus);
        tvOrderLastTime = headerView.findViewById(R.id.tv_orderLastTime);
        tvOrderReceiverName = headerView.findViewById(R.id.tv_receiverName);
        tvOrderReceiverPhone = headerView.findViewById(R.id.tv_receiverPhone);
        tvOrderReceiverAddress = headerView.findViewById(R.id.tv_receiverAddress);
        tvAddAddress = headerView.findViewById(R.id.tv_addAddress);
        // Found by the same id as tvAddAddress, so both fields refer to one view.
        sellerAddAddress = headerView.findViewById(R.id.tv_addAddress);//卖家修改地址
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
        refundtype = headerView.findViewById(R.id.refund_type);
        // Only a seller looking at a pending request can change the return address. Tapping the
        // address opens the address list with the refund id for a result.
        if (rlAddress != null && isSeller && orderRefundStatus == EnumOrderRefundStatus.PENDING) {
            rlAddress.setOnClickListener(view -> {
                getOperation().addParameter("orderRefundId", refundDetailsBean.getId());
                getOperation().forwardForResult(AddressListActivity.class, AddressListActivity.SELECT_ADD_PRS);
            });

        }
        // The buyer's header carrier row opens the logistics screen in mode 0. Its result is
        // posted as the return shipment in onActivityResult, under the same request code as the
        // footer button.
        if (!isSeller) {
            //买家填写退货物流
            if (llSelectRefundLogistics != null) {
                llSelectRefundLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getOperation().addParameter("from", 0);
                        getOperation().forwardForResult(LogisticsActivity.class, LOGISTICS_REFUND);
                    }
                });
            }
        }
    }

    /**
     * Buyer headers sit on a red gradient, so the title bar switches to a matching background with
     * a white title and white icons.
     */
    private void invalidateTitleBar() {
        rlTitleBar.setBackground(getResources().getDrawable(R.drawable.shape_gradual_to_red2));
        tvTitle.setTextColor(Color.WHITE);
        ivLeft.setImageResource(R.drawable.back);
        ivRight.setImageResource(R.drawable.icon_order_record_white);
    }

    /**
     * The settlement bar is hidden for every refund stage. Any settlement controls on this layout
     * stay out of view on this screen.
     */
    private void initFooter() {
        if (isSeller) {
            initSellerRefundFooter();
        } else {
            initBuyerRefundFooter();
        }
        llSettlement.setVisibility(View.GONE);
    }

    /**
     * 卖家退款页面底部按钮
     */
    public void initSellerRefundFooter() {
        // Seller footer. Pending requests get reject and agree buttons labelled for refund-only or
        // return, plus customer service when a rejection was already used. Only WAIT_TAKE offers
        // reject and confirm-received-and-refund; every other stage has no buttons.
        switch (orderRefundStatus) {
            case PENDING:
                if (orderRefundType == EnumOrderRefundType.REFUND) {
                    tv_refuseRefund.setText("拒绝退款");
                    tv_agreeRefund.setText("同意退款");
                } else if (orderRefundType == EnumOrderRefundType.RETURN_REFUND) {
                    tv_refuseRefund.setText("拒绝退货");
                    tv_agreeRefund.setText("同意退货");
                }
                if (refundDetailsBean.getOrderMain().isHaveRejectInfo()) {
                    showOperation(R.id.tv_refuseRefund, R.id.tv_applyCustom, R.id.tv_agreeRefund);
                } else {
                    showOperation(R.id.tv_refuseRefund, R.id.tv_agreeRefund);
                }
                break;
            case WAIT_AGREES:
                //等待买家发货
                showOperation();
                break;
            case WAIT_TAKE:
                showOperation(R.id.tv_refuseRefund, R.id.tv_confirmReceivedAndRefund);
                break;
            case OK:
                showOperation();
                break;
            case REJECT:
                showOperation();
                break;
            case CANCEL:
                showOperation();
                break;
            default:
                showOperation();
                break;
        }
    }

    /**
     * 买家退款页面底部按钮
     */
    public void initBuyerRefundFooter() {
        // Buyer footer. While pending the buyer can withdraw, edit or ask customer service. In
        // WAIT_AGREES a return adds the ship-back button, while a refund-only request offers
        // editing. Rejected and cancelled requests offer re-application.
        switch (orderRefundStatus) {
            case PENDING:
                showOperation(R.id.tv_recallApply, R.id.tv_modifyApply, R.id.tv_applyCustom);
                break;
            case WAIT_AGREES:
                if (orderRefundType == EnumOrderRefundType.RETURN_REFUND) {
                    showOperation(R.id.tv_recallApply, R.id.tv_confirmReturnGoods);
                } else {
                    showOperation(R.id.tv_recallApply, R.id.tv_modifyApply);
                }
                break;
            case WAIT_TAKE:
                showOperation();
                break;
            case OK:
                showOperation();
                break;
            case REJECT:
                // The relabelled button is the signal onViewClicked reads to mark a
                // re-application.
                TextView tv_btn = getContentView().findViewById(R.id.tv_applyRefund);
                tv_btn.setText("再次申请");
                showOperation(R.id.tv_applyRefund, R.id.tv_applyCustom, R.id.tv_confirmReceived);
                break;
            case CANCEL:
                TextView canceltv = getContentView().findViewById(R.id.tv_applyRefund);
                canceltv.setText("再次申请");
                showOperation(R.id.tv_applyRefund);
                break;
            default:
                showOperation();
                break;
        }
    }

    /**
     * 设置按钮
     *
     * @param idArr
     */
    private void showOperation(int... idArr) {
        if (idArr.length == 0) {
            //没有操作按钮
            llOperation.setVisibility(View.GONE);
        } else {
            //隐藏子布局（按钮）
            for (int i = 0; i < llOperation.getChildCount(); i++) {
                llOperation.getChildAt(i).setVisibility(View.GONE);
            }
            llOperation.setVisibility(View.VISIBLE);
            llSettlement.setVisibility(View.GONE);
        }
        for (int i = 0; i < idArr.length; i++) {
            for (int j = 0; j < llOperation.getChildCount(); j++) {
                if (llOperation.getChildAt(j).getId() == idArr[i]) {
                    llOperation.getChildAt(j).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 退款成功请求数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitRefundSuccess(MessageEventBus event) {
        if (event.getMessage().equals("SubmitRefund")) {
            if (isapplyRefund) {
                //再次申请
                getActivity().finish();
            } else {
                loadData();
            }
        }
    }

    /**
     * Reloads when a payment-result event reports the order as paid, and ignores it otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpayReuslt(IsPayBean isPayBean) {
        if (isPayBean.isIspay()) {
            loadData();
        }
    }

    /**
     * Detaches the presenter so late answers no longer reach this fragment, and unregisters from
     * EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orderDetailPresenter != null) {
            orderDetailPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Request codes for onActivityResult. RESULT_TIME results are accepted but do nothing.
     */
    private final static int RESULT_SELECT_ADDRESS = 1000;
    private final static int RESULT_FOR_LOGIS = 1001;
    private final static int RESULT_TIME = 1002;
    private final static int LOGISTICS_REFUND = 1003;

    /**
     * Only RESULT_OK answers are handled, and each branch reads the "result" extra from the
     * returned intent. The return-logistics branch also posts the return shipment, keyed by the
     * current refund id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A picked address replaces the stored fields and the header labels, and the
            // add-address prompt is hidden.
            if (requestCode == RESULT_SELECT_ADDRESS) {
                AddressData address = (AddressData) data.getSerializableExtra("result");
                if (address != null) {
                    addressData = address;
                    receivedProvince = address.getProvinceName();
                    receivedCity = address.getCityName();
                    receivedRegion = address.getRegionName();
                    receivedAddress = address.getAddress();
                    receivedName = address.getName();
                    receivedMobile = address.getMobile();
                    tvOrderReceiverName.setText(receivedName);
                    tvOrderReceiverPhone.setText(receivedMobile);
                    tvOrderReceiverAddress.setText(receivedProvince + receivedCity + receivedRegion + " " + receivedAddress);
                    if (tvAddAddress != null) {
                        tvAddAddress.setVisibility(View.GONE);
                    }
                    if (sellerAddAddress != null) {
                        sellerAddAddress.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == RESULT_FOR_LOGIS) {
                // The forward carrier is only stored and shown here; it is sent later by the
                // confirm-shipment button.
                LogisticsBean.DetailBean detail = (LogisticsBean.DetailBean) data.getSerializableExtra("result");
                if (detail != null) {
                    tvLogisticsName.setText(detail.getName());
                    logistics = detail.getName();
                    logisticsNo = detail.getNum();
                    logisticsMobile = detail.getMobile();
                }
            } else if (requestCode == RESULT_TIME) {

            } else if (requestCode == LOGISTICS_REFUND) {
                // The return carrier is shown and posted to the server straight away.
                LogisticsBean.DetailBean detail = (LogisticsBean.DetailBean) data.getSerializableExtra("result");
                if (detail != null) {
                    tvRefundLogisticsName.setText(detail.getName());
                    refundLogistics = detail.getName();
                    refundLogisticsNo = detail.getNum();
                    refundLogisticsMobile = detail.getMobile();
                    orderDetailPresenter.postOrderRefundAndGoods(new OrderRefundPostParam(refundDetailsBean.getId(), refundLogistics, refundLogisticsNo, refundLogisticsMobile));
                }
            }
        }
    }
}
