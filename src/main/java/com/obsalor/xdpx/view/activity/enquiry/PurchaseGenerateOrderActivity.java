/*
 * Turns one or more accepted seller quotes into orders, collects the buyer's address and logistics
 * choice, then pays by Alipay, WeChat or wallet balance. initData renders one card per quote and
 * fills the shared request object `param` with one seller entry per quote, in the same order. The
 * submit button checks address and logistics, then opens the pay-type dialog. The first payment
 * attempt creates the orders through the presenter; onCreatOrderSuccess records their trade
 * numbers and requests pay info, and later attempts reuse those trade numbers. A successful
 * payment notifies each seller over NIM IM, then forwards to PayResultActivity.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.ClassifyEnum;
import com.obsalor.xdpx.constant.EnumOrderStatus;
import com.obsalor.xdpx.presenter.PurchaseOrderPresenter;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstparam.MultiGoods;
import com.obsalor.xdpx.requst.requstparam.MultiNewOrderParam;
import com.obsalor.xdpx.requst.requstparam.MultiOrderParam;
import com.obsalor.xdpx.requst.requstparam.MultiSellerGoods;
import com.obsalor.xdpx.requst.requstparam.OrderListPayParam;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.InvoiceUtils;
import com.obsalor.xdpx.utils.OrderUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.SystemUtil;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.utils.YoYoUtils;
import com.obsalor.xdpx.utils.pay.AliPayReq;
import com.obsalor.xdpx.utils.pay.PayAPI;
import com.obsalor.xdpx.utils.pay.WeChatPayReq;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.enquiry.bean.FreightType;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteOrderBean;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.my.wallet.GetCodeForSetPayPwdActivity;
import com.obsalor.xdpx.view.activity.my.wallet.WalletPassSetActivity;
import com.obsalor.xdpx.view.activity.order.PayResultActivity;
import com.obsalor.xdpx.view.activity.order.SelectLogisActivity;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;
import com.obsalor.xdpx.view.activity.order.bean.PayType;
import com.obsalor.xdpx.view.dialog.PayTypeDialog;
import com.obsalor.xdpx.view.view_interface.IPurchaseOrderView;
import com.obsalor.xdpx.widget.dialog.NormDialog;
import com.netease.nim.uikit.business.session.extension.RealOrderAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PurchaseGenerateOrderActivity extends BaseUIActivity implements IPurchaseOrderView {
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.addres_layout)
    View addres_layout;
    @BindView(R.id.logistics_layout)
    View logistics_layout;
    /**
     * Request body for order creation. Its sellerGoodsList is appended in initData in quote order,
     * so entry i belongs to quoteOrderBeans.get(i); addressId and logistics are filled in later
     * from the submit path and the logistics picker.
     */
    private MultiNewOrderParam param = new MultiNewOrderParam();
    /**
     * Replaced in initView by the "result" intent extra. It stays null if the extra is absent, and
     * initData then skips all card rendering and the price total.
     */
    private List<QuoteOrderBean> quoteOrderBeans = new ArrayList<>();
    private String vin = "";
    private String logourl = "";
    private String brandname = "";
    private String tradeNo = "";
    private PayType mPayType = PayType.WECHAT;
    /**
     * Trade numbers of the orders already created for this screen. A non-empty list tells the
     * pay-type handler that the orders exist, so a later attempt asks only for pay info and does
     * not create the orders again.
     */
    private List<String> OrderTradeNo = new ArrayList<>();
    @BindView(R.id.purchaseorder_itemlayout)
    LinearLayout itemlayout;

    @BindView(R.id.all_price)
    TextView orderprice;
    /**
     * Total of num × price over every part of every quote, in the same unit as the part prices. It
     * is computed by computepart and passed to the pay dialog and the password dialog.
     */
    private long orderpricetxt;
    private PurchaseOrderPresenter presenter;
    private AddressData addressData;
    @BindView(R.id.order_layout)
    RelativeLayout orderlayout;

    private String receivedProvince;
    private String receivedCity;
    private String receivedRegion;
    private String receivedAddress;
    private String receivedName;
    private String receivedMobile;
    int enquiryId;
    private int receivedAddressId;
    private String logistics;
    private String logisticsNo;
    private String logisticsMobile;
    /**
     * Orders returned by creation. They are read by sendmessage, which must run only after
     * onCreatOrderSuccess has set this list.
     */
    private List<OrderDetailsBean> orderDetailsBeans;
    /**
     * Created on the first showpay call and reused afterwards, so it keeps the total and pay type
     * it was built with.
     */
    PayTypeDialog payTypeDialog;
    @BindView(R.id.logistics_txt)
    TextView logistics_txt;

    @Override
    protected int getContentViewId() {
        return R.layout.purchaseorderactivity;
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // The presenter is attached here and detached in onDestroy, so its callbacks reach this
        // view only while the activity lives.
        presenter = new PurchaseOrderPresenter(this);
        presenter.attachView(this);
        quoteOrderBeans = (List<QuoteOrderBean>) getIntent().getSerializableExtra("result");
        vin = getIntent().getStringExtra("vin");
        logourl = getIntent().getStringExtra("logo");
        brandname = getIntent().getStringExtra("brandname");

        // The ID is passed to enquiry_finish after a successful payment; it defaults to 0 when the
        // extra is absent.
        enquiryId = getIntent().getIntExtra("enquiryId", 0);
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void initData() {
        if (quoteOrderBeans != null) {
            // Clears any existing cards first, so running initData again does not duplicate them.
            itemlayout.removeAllViews();
            for (int i = 0; i < quoteOrderBeans.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.purchaseorder_item, null);
                TextView shop_name = view.findViewById(R.id.shop_name);
                ImageView brandlogo = view.findViewById(R.id.brand_logo);
                TextView brandnam = view.findViewById(R.id.brand_name);
                TextView vinTxt = view.findViewById(R.id.vin_txt);
                TextView num = view.findViewById(R.id.num);
                TextView allprice = view.findViewById(R.id.allprice);
                TextView sellerreamk = view.findViewById(R.id.sellerreamk);
                RelativeLayout relSellerMark = view.findViewById(R.id.relSellerMark);
                EditText reamkText = view.findViewById(R.id.reamk_edit);//买家备注

                //发票类型
                RelativeLayout invoiceType_layout=view.findViewById(R.id.invoiceType_layout);
                TextView item_invoiceType=view.findViewById(R.id.item_invoiceType);

                RelativeLayout freight_layout = view.findViewById(R.id.freight_layout);//物流费价格layout
                TextView freightPrice = view.findViewById(R.id.freightPrice);//物流费价格
                TextView freightTxt = view.findViewById(R.id.freighttxt);//(不含运费）（含运费）

                LinearLayout partitem_layout = view.findViewById(R.id.partitem_layout);
                QuoteOrderBean quoteOrderBean = quoteOrderBeans.get(i);

                item_invoiceType.setText(InvoiceUtils.format(quoteOrderBean.getInvoiceType()));


                // NO_FREIGHT hides the freight row and labels the total as excluding freight.
                // FREIGHT shows the row with its formatted price. An empty type hides the row. Any
                // other non-empty value leaves the inflated layout's defaults unchanged.
                if (!TextUtils.isEmpty(quoteOrderBean.getFreightType())) {
                    if (TextUtils.equals(FreightType.NO_FREIGHT.name(), quoteOrderBean.getFreightType())) {
                        freight_layout.setVisibility(View.GONE);
                        freightTxt.setText("(不含运费)");
                    } else if (TextUtils.equals(FreightType.FREIGHT.name(), quoteOrderBean.getFreightType())) {
                        freight_layout.setVisibility(View.VISIBLE);
                        freightTxt.setText("(含运费)");
                        freightPrice.setText(BigDecimalUtils.formatPoints(quoteOrderBean.getFreightPrice(), true));
                    }
                } else {
                    freight_layout.setVisibility(View.GONE);
                }

                shop_name.setText(quoteOrderBean.getName());
                if (!TextUtils.isEmpty(quoteOrderBean.getRemark())) {
                    relSellerMark.setVisibility(View.VISIBLE);
                    sellerreamk.setText(quoteOrderBean.getRemark());//报价单卖家备注
                } else {
                    relSellerMark.setVisibility(View.GONE);
                }

                // The text is set before the TextWatcher below is attached, so this initial value
                // does not fire afterTextChanged. At this point the seller entry for this index is
                // not yet in param.sellerGoodsList.
                reamkText.setText(quoteOrderBean.getBuyerRemark());//报价单买家备注
                brandnam.setText(quoteOrderBean.getVehicleBrand() + quoteOrderBean.getVehicleSerie());
                // The VIN row is filled only when a VIN was passed; the same VIN and the same
                // brand logo appear on every seller card.
                if (!vin.equals("")) {
                    vinTxt.setText("   车架号：" + vin);
                }

                GlideUtils.loadRound(this, brandlogo, logourl);

                // The loop index is copied to a final local so the watcher can find its own seller
                // entry in param.sellerGoodsList later.
                final int index = i;
                reamkText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The trimmed remark is written straight into the request. Whitespace-only
                        // input is stored as an empty string, so the request always holds the
                        // latest edit.
                        if (s.toString().trim().length() > 0) {
                            param.sellerGoodsList.get(index).buyerRemark = s.toString().trim();
                        } else {
                            param.sellerGoodsList.get(index).buyerRemark = "";
                        }
                    }
                });

                partitem_layout.removeAllViews();//清除部件信息

                // Per-card sums for the quantity and amount shown at the card's foot. For example,
                // parts (num 2, price 1500) and (num 1, price 800) give singNum 3 and singPrice
                // 3800.
                int singNum = 0;
                long singPrice = 0;
                // Seeded with the quote's original buyer remark, so if the user never edits the
                // field, the quote's remark is what gets sent.
                MultiSellerGoods multiSellerGoods = new MultiSellerGoods();
                multiSellerGoods.buyerRemark = quoteOrderBean.getBuyerRemark();//买家备注
                multiSellerGoods.quoteId = quoteOrderBean.getId();//报价id
                for (int j = 0; j < quoteOrderBean.getPartItemList().size(); j++) {
                    singPrice += quoteOrderBean.getPartItemList().get(j).getNum() * quoteOrderBean.getPartItemList().get(j).getPrice();

                    singNum = singNum + quoteOrderBean.getPartItemList().get(j).getNum() * 1;

                    View partView = getLayoutInflater().inflate(R.layout.item_purchaseorder_part, null);
                    TextView goodsNameTxt = partView.findViewById(R.id.tv_goodsName);
                    TextView goodsType = partView.findViewById(R.id.tv_goodsType);
                    TextView remarkTxt = partView.findViewById(R.id.tvRemark);
                    TextView singlePrice = partView.findViewById(R.id.tv_singlePrice);
                    TextView goodsCount = partView.findViewById(R.id.tv_goodsCount);
                    QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean = quoteOrderBean.getPartItemList().get(j);
                    goodsNameTxt.setText(partItemListBean.getName());
                    // Builds the part's type line: classify name, an optional suffix, then stock
                    // status and warranty, each joined by two spaces.
                    SpannableStringBuilder builder = new SpannableStringBuilder(partItemListBean.getClassifyName());
                    if (TextUtils.equals(ClassifyEnum.CLASSIFY_1.name(), partItemListBean.getClassify())) {
                        builder.append("(含标 编码 包装)");
                        // Only characters from offset 3 to the end are coloured orange; anything
                        // before offset 3 keeps the default text colour.
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB7D23")), 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (TextUtils.equals("品牌件", partItemListBean.getClassifyName())) {
                        builder.append("(" + partItemListBean.getBrandName() + ")");
                    }
                    // The type "RESERVE" shows the reservation lead-time name; any other type is
                    // labelled as in stock.
                    if (TextUtils.equals("RESERVE", partItemListBean.getType())) {
                        builder.append("  预定" + partItemListBean.getReserveHourName());
                    } else {
                        builder.append("  现货");
                    }
                    builder.append("  质保期" + partItemListBean.getWarrantyHourName());
                    goodsType.setText(builder);
                    // An empty part remark hides the remark row rather than showing an empty "备注:"
                    // label.
                    if(!TextUtils.isEmpty(partItemListBean.getRemark())){
                        remarkTxt.setText("备注:" + partItemListBean.getRemark());
                    }else{
                        remarkTxt.setVisibility(View.GONE);
                    }
                    // Prices are held in hundredths: a stored price of 12345 is divided by 100.0
                    // to 2 decimals and shown as 123.45.
                    double price = BigDecimalUtils.div(partItemListBean.getPrice(), 100.0, 2);
                    singlePrice.setText("￥" + BigDecimalUtils.formatToNumber(new BigDecimal(price)));
                    goodsCount.setText("x" + partItemListBean.getNum());
                    partitem_layout.addView(partView);

                    // Each displayed part also becomes a (quantity, item ID) entry in this
                    // seller's goods list, so the request mirrors what the card shows.
                    MultiGoods multiGoods = new MultiGoods(partItemListBean.getNum(), partItemListBean.getId());
                    multiSellerGoods.goodsList.add(multiGoods);
                }

                // Appended only after all of this quote's parts are added; the position matches
                // the card index used by the remark watcher.
                param.sellerGoodsList.add(multiSellerGoods);

                num.setText(singNum + "");
                allprice.setText(PublicUtils.getDisplayPrice(singPrice));

                itemlayout.addView(view);
            }

            // Called once after every card is built, so the order total covers all quotes.
            computepart();
        }
        // Runs even when no quotes were passed. onGetDefaultAddressSuccess may prefill the address
        // fields later.
        presenter.getDefaultAddress();
    }

    /**
     * Recomputes the order total from scratch over all quotes and parts. For example, quote A (2 ×
     * 1500) plus quote B (1 × 800) gives 3800, shown through PublicUtils.getDisplayPrice.
     */
    public void computepart() {
        orderpricetxt = 0;
        for (int i = 0; i < quoteOrderBeans.size(); i++) {
            for (int j = 0; j < quoteOrderBeans.get(i).getPartItemList().size(); j++) {
                orderpricetxt += quoteOrderBeans.get(i).getPartItemList().get(j).getNum() * quoteOrderBeans.get(i).getPartItemList().get(j).getPrice();
            }
        }
        orderprice.setText(PublicUtils.getDisplayPrice(orderpricetxt));
    }

    /**
     * Run after payment succeeds. It closes the enquiry, then sends each seller an order card and
     * a "paid, please ship" text over NIM P2P. It returns true only when exactly one order exists,
     * because only then does it open a chat with that seller.
     */
    public boolean sendmessage() {
        presenter.enquiry_finish(enquiryId);
        // Iterates over the orders from onCreatOrderSuccess, so each seller of a multi-seller
        // purchase gets its own pair of messages.
        for (OrderDetailsBean orderDetailsBean : orderDetailsBeans) {
            IMMessage message = createOrderCardMessage(orderDetailsBean);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            IMMessage payMsg = MessageBuilder.createTextMessage(ImAccidUtil.buildAccid(orderDetailsBean.getSellerUserId()), SessionTypeEnum.P2P, "已成功付款，请尽快发货！");
            NIMClient.getService(MsgService.class).sendMessage(payMsg, false);
        }

        // With several orders no single chat partner exists, so it returns false and callers open
        // the order list instead.
        if (!CollectionUtils.isNullOrEmpty(orderDetailsBeans) && orderDetailsBeans.size() == 1){
            MP2PMessageActivity.start(this,              // 上下文
                    ImAccidUtil.buildAccid((orderDetailsBeans.get(0).getSellerUserId())),           // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                    new DefaultP2PSessionCustomization(), // 聊天定制项，使用默认
                    null, false);
            return true;
        }
        return false;


    }


    @OnClick({R.id.back_public, R.id.finsh_btn, R.id.addres_layout,R.id.logistics_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.addres_layout:
                // Request 1000 returns the picked address to onActivityResult; the "result"
                // parameter is set to 2 for AddressActivity.
                getOperation().addParameter("result", 2);
                getOperation().forwardForResult(AddressActivity.class, 1000);
                break;
            case R.id.logistics_layout:
                // Request 1001 returns the chosen carrier to onActivityResult; the "from"
                // parameter is set to 1 for SelectLogisActivity.
                getOperation().addParameter("from", 1);
                getOperation().forwardForResult(SelectLogisActivity.class, 1001);
                break;
            case R.id.finsh_btn:

                // An address counts as chosen once both the receiver name and the province are
                // set, from either the default address or the picker.
                if (TextUtils.isEmpty(receivedName) || TextUtils.isEmpty(receivedProvince)) {
                    toastShort("请选择收货地址");
                    mScrollView.fullScroll(ScrollView.FOCUS_UP);
                    // The shake is posted 100 ms later rather than run at once, after the scroll
                    // request above.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YoYoUtils.shake(addres_layout);
                        }
                    }, 100);
                    return;
                }

                // A carrier must be chosen before payment; the screen scrolls down to the
                // logistics row and shakes it the same way.
                if (TextUtils.isEmpty(logistics)) {
                    toastShort("请选择物流");
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YoYoUtils.shake(logistics_layout);
                        }
                    }, 100);
                    return;
                }

                MultiOrderParam.Address address = new MultiOrderParam.Address(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion);
                // Only the address ID goes into the creation request; the full receiver fields are
                // sent again with each pay-info request.
                param.addressId = receivedAddressId;
                showpay();
                break;

        }
    }

    /**
     * Sets the window background to black while the pay dialog shows and back to white when it is
     * dismissed. It then routes the chosen pay type either to order creation or, if orders already
     * exist, straight to a pay-info request.
     */
    public void showpay() {
        final View mDecorView = getWindow().getDecorView();
        mDecorView.setBackgroundColor(Color.BLACK);
        View mParentView = mDecorView.findViewById(android.R.id.content);
        if (payTypeDialog == null) {
            //支付方式选择弹窗
            payTypeDialog = new PayTypeDialog(this, orderpricetxt, mParentView, mPayType);
        }
        payTypeDialog.show();
        // The listener is set on every call because the dialog is reused.
        payTypeDialog.setOnSelect(new PayTypeDialog.OnSelect() {
            @Override
            public void onSelect(PayType payType) {
                mPayType = payType;
                switch (mPayType) {
                    case ALIPAY:
                        // With orders already created, for example after a cancelled or failed
                        // attempt, it asks only for pay info for the stored trade numbers.
                        // Otherwise it creates the orders first, and onCreatOrderSuccess continues
                        // with the chosen type.
                        if (!CollectionUtils.isNullOrEmpty(OrderTradeNo)) {
                            showProgress("正在支付，请稍后...");
                            presenter.getPayInfo(getWContext().get(), new OrderListPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, OrderTradeNo, mPayType, null));
                        } else {
                            showProgress("正在获取支付信息，请稍后...");
                            presenter.createMultiOrder(param);
                        }
                        break;
                    case WECHAT:
                        if (!CollectionUtils.isNullOrEmpty(OrderTradeNo)) {
                            showProgress("正在支付，请稍后...");
                            presenter.getPayInfo(getWContext().get(), new OrderListPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, OrderTradeNo, mPayType, null));
                        } else {
                            showProgress("正在获取支付信息，请稍后...");
                            presenter.createMultiOrder(param);
                        }
                        break;
                    // A balance payment with existing orders asks for the pay password before
                    // requesting pay info. Without orders, the password is requested after
                    // creation in onCreatOrderSuccess.
                    case BALANCE:
                        if (!CollectionUtils.isNullOrEmpty(OrderTradeNo)) {
                            DialogUtils.showPayPwdDialog(getWContext().get(), "", orderpricetxt, new DialogUtils.OnPayPwdFinish() {
                                @Override
                                public void onPayPwdFinish(String password) {
                                    showProgress("正在支付，请稍后...");
                                    presenter.getPayInfo(getWContext().get(), new OrderListPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, OrderTradeNo, mPayType, password));
                                }
                            });
                        } else {
                            showProgress("正在获取支付信息，请稍后...");
                            presenter.createMultiOrder(param);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        payTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDecorView.setBackgroundColor(Color.WHITE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers, or results without data, leave the current address and logistics
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                // A picked address replaces every receiver field and the address ID, and hides the
                // "add address" prompt.
                AddressData addressData = (AddressData) data.getSerializableExtra("result");
                if (addressData != null) {
                    receivedProvince = addressData.getProvinceName();
                    receivedCity = addressData.getCityName();


                    receivedAddressId = addressData.getId();


                    receivedRegion = addressData.getRegionName();
                    receivedAddress = addressData.getAddress();
                    receivedName = addressData.getName();
                    receivedMobile = addressData.getMobile();

                    tvnickName.setText("收货人：" + receivedName);
                    tvPhone.setText(receivedMobile);
                    tvAddress.setText("收货地址：" + receivedProvince + receivedCity + receivedRegion + " " + receivedAddress);
                    tvAddAddress.setVisibility(View.GONE);
                }
            } else if (requestCode == 1001) {
                // The carrier's name is both shown and copied into param.logistics; its number and
                // mobile are kept in fields.
                LogisticsBean.DetailBean detailBean = (LogisticsBean.DetailBean) data.getSerializableExtra("result");
                if (detailBean != null) {
                    logistics_txt.setText(detailBean.getName());
                    logistics = detailBean.getName();
                    logisticsNo = detailBean.getNum();
                    logisticsMobile = detailBean.getMobile();

                    param.logistics=logistics;
                }
            }
        }
    }

    @BindView(R.id.tvnickName)
    TextView tvnickName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_addAddress)
    TextView tvAddAddress;

    /**
     * Prefills the receiver from the server's default address. A null result, or one with an empty
     * name, is ignored, so the "add address" prompt stays visible and the submit check still
     * fails.
     */
    @Override
    public void onGetDefaultAddressSuccess(AddressData addressData) {
        if (addressData == null) {
            return;
        }
        if (addressData.getName() != null && !addressData.getName().equals("")) {
            this.addressData = addressData;
            receivedName = addressData.getName();
            receivedProvince = addressData.getProvinceName();
            receivedCity = addressData.getCityName();

            receivedRegion = addressData.getRegionName();
            receivedAddress = addressData.getAddress();
            receivedAddressId = addressData.getId();
            receivedMobile = addressData.getMobile();
            tvnickName.setText("收货人：" + receivedName);
            tvPhone.setText(receivedMobile);
            tvAddress.setText("收货地址：" + receivedProvince + receivedCity + receivedRegion + " " + receivedAddress);
            tvAddAddress.setVisibility(View.GONE);

        }
    }

    @Override
    public void onGetDefaultAddressFailed(String msg) {

    }

    /**
     * Acts on pay info according to the pay type chosen in the dialog. Alipay and WeChat hand the
     * signed data to the payment SDK and wait for its callback. For balance, success of this
     * request is itself the successful payment, so it goes straight to the result screen.
     */
    @Override
    public void onGetPayInfoSuccess(PayInfoBean bean) {
        hideProgress();
        if (PayType.ALIPAY.equals(mPayType)) {
            // Alipay needs only the signed order string from bean.getParam().
            PayAPI.getInstance().sendPayRequest(new AliPayReq.Builder()
                    .with(this)
                    .setSignedAliPayOrderInfo(bean.getParam())
                    .create()
                    .setOnAliPayListener(new AliPayReq.OnAliPayListener() {
                        @Override
                        public void onPaySuccess(String result) {
                            // Chat was opened for a single order, so SKIP_TARGET becomes 1.
                            // Otherwise the order list is opened with 2, and SKIP_TARGET becomes
                            // 2.
                            boolean isjump=sendmessage();
                            if(!isjump){
                                OrderUtils.openOrderActivity(PurchaseGenerateOrderActivity.this,2);
                            }
                            ToastUtil.showShort(R.string.pay_succeed);
                            // On devices whose brand is "OPPO", forwarding to the result screen
                            // and finishing are delayed 500 ms; on other devices they run at once.
                            if (TextUtils.equals("OPPO", SystemUtil.getDeviceBrand())){
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getOperation().addParameter("issuccess", 1);
                                        getOperation().addParameter("paytype", mPayType.name());
                                        getOperation().addParameter(PayResultActivity.SKIP_TARGET, isjump?1:2);
                                        getOperation().forward(PayResultActivity.class);
                                        finish();
                                    }
                                }, 500);
                            }else{
                                getOperation().addParameter("issuccess", 1);
                                getOperation().addParameter("paytype", mPayType.name());
                                getOperation().addParameter(PayResultActivity.SKIP_TARGET, isjump?1:2);
                                getOperation().forward(PayResultActivity.class);
                                finish();
                            }
                        }

                        // Cancel and failure both open the order list with 1 and forward with
                        // issuccess -1 and SKIP_TARGET 0. The orders already exist, so no second
                        // creation is attempted from here.
                        @Override
                        public void onPayCancel(String result) {
                            OrderUtils.openOrderActivity(PurchaseGenerateOrderActivity.this,1);
                            ToastUtil.showShort(R.string.pay_cancel);
                            getOperation().addParameter("issuccess", -1);
                            getOperation().addParameter("paytype",   mPayType.name());
                            getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                            getOperation().forward(PayResultActivity.class);
                            finish();
                        }

                        @Override
                        public void onPayFailure(String result) {
                            OrderUtils.openOrderActivity(PurchaseGenerateOrderActivity.this,1);
                            ToastUtil.showShort(R.string.pay_failure);
                            getOperation().addParameter("issuccess", -1);
                            getOperation().addParameter("paytype", mPayType.name());
                            getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                            getOperation().forward(PayResultActivity.class);
                            finish();
                        }
                    }));
        } else if (PayType.WECHAT.equals(mPayType)) {
            showMessage("等待微信响应");
            // WeChat needs the app ID, partner ID, prepay ID, nonce, timestamp and signature
            // returned by the server.
            PayAPI.getInstance().sendPayRequest(new WeChatPayReq.Builder()
                    .with(PurchaseGenerateOrderActivity.this)
                    .setAppId(bean.getAppid())
                    .setPartnerId(bean.getPartnerid())
                    .setPrepayId(bean.getPrepayid())
                    .setNonceStr(bean.getNoncestr())
                    .setTimeStamp(bean.getTimestamp())
                    .setSign(bean.getSign())
                    .create()
                    .setOnWeChatPayListener(new WeChatPayReq.OnWeChatPayListener() {
                        @Override
                        public void onPaySuccess(int code) {
                            boolean isjump=sendmessage();
                            if(!isjump){
                                OrderUtils.openOrderActivity(PurchaseGenerateOrderActivity.this,2);
                            }
                            ToastUtil.showShort(R.string.pay_succeed);
                            if (TextUtils.equals("OPPO", SystemUtil.getDeviceBrand())){
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getOperation().addParameter("issuccess", 1);
                                        getOperation().addParameter("paytype", mPayType.name());
                                        getOperation().addParameter(PayResultActivity.SKIP_TARGET, isjump?1:2);
                                        getOperation().forward(PayResultActivity.class);
                                        finish();
                                    }
                                }, 500);
                            }else{
                                getOperation().addParameter("issuccess", 1);
                                getOperation().addParameter("paytype", mPayType.name());
                                getOperation().addParameter(PayResultActivity.SKIP_TARGET, isjump?1:2);
                                getOperation().forward(PayResultActivity.class);
                                finish();
                            }
                        }

                        @Override
                        public void onPayCancel(int code) {
                            OrderUtils.openOrderActivity(PurchaseGenerateOrderActivity.this,1);
                            ToastUtil.showShort(R.string.pay_cancel);
                            getOperation().addParameter("issuccess", -1);
                            getOperation().addParameter("paytype", mPayType.name());
                            getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                            getOperation().forward(PayResultActivity.class);
                            finish();
                        }

                        @Override
                        public void onPayFailure(int code) {
                            OrderUtils.openOrderActivity(PurchaseGenerateOrderActivity.this,1);
                            ToastUtil.showShort(R.string.pay_failure);
                            getOperation().addParameter("issuccess", -1);
                            getOperation().addParameter("paytype",   mPayType.name());
                            getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                            getOperation().forward(PayResultActivity.class);
                            finish();
                        }
                    }));
        } else if (PayType.BALANCE.equals(mPayType)) {
            // Success of the pay-info request is treated as a completed balance payment; the
            // seller messages and result screen follow the same rules as the other success paths.
            boolean isJump=sendmessage();
            if(!isJump){
                OrderUtils.openOrderActivity(PurchaseGenerateOrderActivity.this,2);
            }
            ToastUtil.showShort(R.string.pay_succeed);
            getOperation().addParameter("issuccess", 1);
            getOperation().addParameter("paytype",   mPayType.name());
            getOperation().addParameter(PayResultActivity.SKIP_TARGET, isJump?1:2);
            getOperation().forward(PayResultActivity.class);
            finish();
        }
    }

    @Override
    public void onGetPayInfoFailed(String msg) {
        hideProgress();
        toastShort(msg);
    }

    /**
     * Stores the created orders and rebuilds the trade-number list, then continues with the pay
     * type chosen earlier. OrderTradeNo is cleared first so repeated calls do not pile up stale
     * trade numbers.
     */
    @Override
    public void onCreatOrderSuccess(List<OrderDetailsBean> orderDetailsBeans) {
        hideProgress();
        PurchaseGenerateOrderActivity.this.orderDetailsBeans = orderDetailsBeans;
        OrderTradeNo.clear();
        for (OrderDetailsBean orderDetailsBean : orderDetailsBeans) {
            OrderTradeNo.add(orderDetailsBean.getTradeNo());
        }
        switch (mPayType) {
            case ALIPAY:
                showProgress("正在支付，请稍后...");
                presenter.getPayInfo(getWContext().get(), new OrderListPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, OrderTradeNo, mPayType, null));
                break;
            case WECHAT:
                showProgress("正在支付，请稍后...");
                presenter.getPayInfo(getWContext().get(), new OrderListPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, OrderTradeNo, mPayType, null));
                break;
            case BALANCE:
                // The flag is read from SharedPreferences and defaults to false. Without a pay
                // password, the user is sent to set one up instead of being asked for it.
                boolean bindPayPwd = (boolean) SPUtils.get("isBindPayPwd", false);
                if (bindPayPwd) {
                    DialogUtils.showPayPwdDialog(getWContext().get(), "", orderpricetxt, new DialogUtils.OnPayPwdFinish() {
                        @Override
                        public void onPayPwdFinish(String password) {
                            showProgress("正在支付，请稍后...");
                            presenter.getPayInfo(getWContext().get(), new OrderListPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, OrderTradeNo, mPayType, password));
                        }
                    });
                } else {
                    DialogUtils.showRedSureSimpleAlertDialog(getWContext().get(), "需要先设置支付密码才能绑定提现账户，请先设置", "去设置", new DialogUtils.OnSimpleAlertSure() {
                        @Override
                        public void onSure() {
                            getOperation().forward(GetCodeForSetPayPwdActivity.class);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only code "501" is handled; for any other code the progress indicator is hidden and nothing
     * else happens.
     */
    @Override
    public void onCreatOrderFailed(String msg, String code) {
        hideProgress();
        if (TextUtils.equals("501", code)) {
            // The message text itself is matched exactly to detect a wrong pay password. The left
            // button goes to WalletPassSetActivity, and the right one asks for the password again
            // and retries pay info with the stored trade numbers.
            if (TextUtils.equals("支付密码错误，请重新输入", msg)) {
                NormDialog normDialog = new NormDialog(PurchaseGenerateOrderActivity.this, new NormDialog.CallBack() {
                    @Override
                    public void onLeftClick() {
                        myStartIntent(PurchaseGenerateOrderActivity.this, WalletPassSetActivity.class);
                    }

                    @Override
                    public void onRightClick() {
                        DialogUtils.showPayPwdDialog(getWContext().get(), "", orderpricetxt, new DialogUtils.OnPayPwdFinish() {
                            @Override
                            public void onPayPwdFinish(String password) {
                                showProgress("正在支付，请稍后...");
                                presenter.getPayInfo(getWContext().get(), new OrderListPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, OrderTradeNo, mPayType, password));
                            }
                        });
                    }
                });
                normDialog.show();
            } else {
                toastShort(msg);
                boolean bindPayPwd = (boolean) SPUtils.get("isBindPayPwd", false);
                if (bindPayPwd) {
                    DialogUtils.showPayPwdDialog(getWContext().get(), "", orderpricetxt, new DialogUtils.OnPayPwdFinish() {
                        @Override
                        public void onPayPwdFinish(String password) {
                            showProgress("正在支付，请稍后...");
                            presenter.getPayInfo(getWContext().get(), new OrderListPayParam(receivedAddress, receivedCity, logistics, receivedMobile, receivedName, receivedProvince, receivedRegion, OrderTradeNo, mPayType, password));
                        }
                    });
                } else {
                    DialogUtils.showRedSureSimpleAlertDialog(getWContext().get(), "需要先设置支付密码才能绑定提现账户，请先设置", "去设置", new DialogUtils.OnSimpleAlertSure() {
                        @Override
                        public void onSure() {
                            getOperation().forward(GetCodeForSetPayPwdActivity.class);
                        }
                    });
                }
            }
        }
    }

    /**
     * 构建订单卡片消息
     *
     * @param orderDetailsBean
     */
    public IMMessage createOrderCardMessage(OrderDetailsBean orderDetailsBean) {
        // Builds the NIM order card for one order's seller. It carries buyer and seller IDs,
        // total, trade number and order ID, status WAIT_SHIP, the part names joined by "、", and
        // the summed quantity.
        StringBuilder partName = new StringBuilder();
        int goodCount = 0;
        if (!CollectionUtils.isNullOrEmpty(orderDetailsBean.getGoodsList())) {
            for (OrderDetailsBean.GoodsListBean goodsBean : orderDetailsBean.getGoodsList()) {
                partName.append(goodsBean.getName()).append("、");
                goodCount += goodsBean.getNum();
            }
            // Removes the trailing separator: parts "A" and "B" become "A、B、", then "A、B". This
            // runs only when the list is non-empty, so the builder always has a last character to
            // remove.
            partName.deleteCharAt(partName.length() - 1);
        }
        RealOrderAttachment orderAttachment = new RealOrderAttachment();
        orderAttachment.setBuyerId(orderDetailsBean.getBuyerUserId() + "");
        orderAttachment.setSellerId(orderDetailsBean.getSellerUserId() + "");
        orderAttachment.setOrderPrice(orderDetailsBean.getTotalAmount() + "");
        orderAttachment.setOrderStatus(EnumOrderStatus.WAIT_SHIP.name());
        orderAttachment.setPartName(partName.toString());
        // A zero count, for example from an empty goods list, is sent as an empty string instead
        // of "0". Quantities 2 and 3 give "5".
        orderAttachment.setGoodsCount(goodCount > 0 ? String.valueOf(goodCount) : "");// 订单消息数量
        orderAttachment.setOrderId(String.valueOf(orderDetailsBean.getId()));
        orderAttachment.setOrderNum(orderDetailsBean.getTradeNo());

        // Addressed to the seller's IM account through ImAccidUtil.buildAccid as a P2P custom
        // message with "[订单消息]" as its text.
        IMMessage imMessage = MessageBuilder.createCustomMessage(ImAccidUtil.buildAccid(orderDetailsBean.getSellerUserId()), SessionTypeEnum.P2P, "[订单消息]", orderAttachment);
        return imMessage;
    }
}
