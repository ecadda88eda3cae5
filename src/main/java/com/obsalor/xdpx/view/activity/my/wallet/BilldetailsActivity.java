/*
 * Shows the details of a single wallet bill. initView reads the bill id from the launching intent
 * and creates and attaches a presenter. initData then shows a loading dialog and asks that
 * presenter for the bill, so it relies on initView having run first. The presenter answers through
 * getdetailSuccess, which stores the bill and fills the screen according to its status and
 * classification, or through getdetailFails; both callbacks close the dialog. Click handlers read
 * the stored bill to open the related order or another bill.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumBillClassify;
import com.obsalor.xdpx.constant.EnumBillState;
import com.obsalor.xdpx.presenter.BilldetailsPresenter;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.my.bean.BilldetailsBean;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.obsalor.xdpx.view.view_interface.IBilldetailsView;

public class BilldetailsActivity extends BaseActivity implements IBilldetailsView {

    @BindView(R.id.user_head)
    ImageView userhead;
    @BindView(R.id.user_name)
    TextView username;
    @BindView(R.id.bill_price)
    TextView billprice;
    @BindView(R.id.ordertype_top)
    LinearLayout toplayout;
    @BindView(R.id.order_price)
    TextView orderprice;
    @BindView(R.id.service_charge)
    TextView servicecharge;
    @BindView(R.id.state_txt)
    TextView statetxt;
    @BindView(R.id.pay_title)
    TextView paytitle;
    @BindView(R.id.pay_type)
    TextView paytype;
    @BindView(R.id.pay_layout)
    RelativeLayout paylayout;
    @BindView(R.id.explain_title)
    TextView explaintitle;
    @BindView(R.id.bill_explain)
    TextView billexplain;
    @BindView(R.id.bill_classfly)
    TextView billclassfly;
    @BindView(R.id.to_order)
    RelativeLayout toOrder;
    @BindView(R.id.creat_time)
    TextView creattime;
    @BindView(R.id.flow_code)
    TextView flowcode;

    /**
     * Created and attached in initView; initData calls through it.
     */
    private BilldetailsPresenter presenter;
    /**
     * Taken from the "id" intent extra and sent unchanged to getBillInfo; it is 0 when the extra
     * is absent.
     */
    private int id;
    /**
     * Stays null until a successful load, and both navigation clicks are ignored while it is null.
     */
    private BilldetailsBean billdetailsBean;
    /**
     * Holds the display label for the payment method; it is only overwritten for the three
     * recognised pay types, so any other value leaves the earlier label in place.
     */
    private String paytypetxt ="";
    @Override
    protected int getContentViewId() {
        return R.layout.billdetailsactivity;
    }

    @Override
    public void initTitle() {

    }


    @Override
    public void initData() {
        // Every request ends in one of the two callbacks below, and both of them dismiss this
        // dialog.
        showLoadingDialog();
        presenter.getBillInfo((Context) getWContext().get(),id);

    }

    @Override
    public void initView() {
        // A missing extra yields 0, which is then requested from the presenter as is.
        id = getIntent().getIntExtra("id",0);
        presenter = new BilldetailsPresenter();
        presenter.attachView(this);

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String str) {

    }


    /**
     * A single handler serves the back button, the order link and the linked-bill link, switching
     * on the clicked view's id.
     */
    @OnClick({R.id.rl_back, R.id.to_order,R.id.to_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.to_order:
                if(billdetailsBean != null){
                    // The bill's out bill number is used as the key for the order detail screen.
                    OrderDetailActivity.start((Context) getWContext().get(),billdetailsBean.getOutBillNo());
                }
                break;
            case R.id.to_bill:
                // A service amount record id of 0 means there is no linked bill. Otherwise the id
                // goes into the "id" parameter that initView reads, and a new instance of this
                // activity opens for that record.
                if(billdetailsBean != null && billdetailsBean.getServiceAmountRecordId()!=0){
                    getOperation().addParameter("id",billdetailsBean.getServiceAmountRecordId());
                    getOperation().forward(BilldetailsActivity.class);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void getdetailSuccess(BilldetailsBean walletInfo) {
        dismissLoadingDialog();
        // Stored before the views are filled so the click handlers can use it as soon as they
        // fire.
        billdetailsBean = walletInfo;
        username.setText(walletInfo.getPayerName());
        creattime.setText(TimeUtil.stampToDate(walletInfo.getCreateTime()));
        flowcode.setText(walletInfo.getOutBillNo());
        billexplain.setText(walletInfo.getGoodsDescribe());

        // Maps ALIPAY, WECHAT and BALANCE to their Chinese labels. The comparisons are exact and
        // case-sensitive, so for example "alipay" matches nothing.
        if(walletInfo.getPayType() != null){
            if(walletInfo.getPayType().equals("ALIPAY")){
                paytypetxt = "支付宝";
            }else if(walletInfo.getPayType().equals("WECHAT")){
                paytypetxt = "微信";

            }else if(walletInfo.getPayType().equals("BALANCE")){
                paytypetxt = "余额";
            }
        }

        // The avatar loads only when a logo URL is present; otherwise the ImageView keeps whatever
        // the layout set.
        if(walletInfo.getPayerLogo() != null){
            GlideUtils.loadCircle((Context) getWContext().get(),userhead, walletInfo.getPayerLogo());
        }
        // Statuses other than these four leave state_txt with its layout text.
        if(walletInfo.getBillStatus().equals(EnumBillState.REFUNDED.name())){
            statetxt.setText("已退款");
        }else if(walletInfo.getBillStatus().equals(EnumBillState.WITHDRAWAL_FAILED_RETURNED.name())){
            statetxt.setText("提现失败已退回");
        }else if(walletInfo.getBillStatus().equals(EnumBillState.WITHDRAWAL_SUCCESS.name())){
            statetxt.setText("提现成功");
        }else if(walletInfo.getBillStatus().equals(EnumBillState.PAYMENT_SUCCESS.name())){
            statetxt.setText("支付成功");
        }
        // Each classification sets its own visibility and sign. For example, GOODS_PAYMENT with
        // total amount 50 hides the order summary and the order link and shows "-" plus
        // formatPrice(50). BALANCE_RECHARGE and DEFAULT only change the category text, so every
        // other view keeps its layout defaults.
        if(walletInfo.getBillClassify().equals(EnumBillClassify.GOODS_PAYMENT.name())){
            billclassfly.setText("商品支付");
            toplayout.setVisibility(View.GONE);
            toOrder.setVisibility(View.GONE);
            paytype.setText(paytypetxt);
            billprice.setText("-"+ PublicUtils.formatPrice(walletInfo.getTotalAmount()));

        }else if(walletInfo.getBillClassify().equals(EnumBillClassify.TRADE_CREDIT.name())){
            billclassfly.setText("交易收款");
            // Only trade credit shows the summary block. The header shows the amount actually
            // credited with "+", and the summary shows the order total with "+" and the service
            // fee with "-", each taken directly from the bean rather than computed here.
            toplayout.setVisibility(View.VISIBLE);
            toOrder.setVisibility(View.GONE);
            paytype.setText(paytypetxt);
            billprice.setText("+"+PublicUtils.formatPrice(walletInfo.getActualToAccountAmount()));
            orderprice.setText("+"+PublicUtils.formatPrice(walletInfo.getTotalAmount()));
            servicecharge.setText("-"+PublicUtils.formatPrice(walletInfo.getServiceAmount()));
        }else if(walletInfo.getBillClassify().equals(EnumBillClassify.TRADING_REFUND.name())){
            billclassfly.setText("交易退款");
            toplayout.setVisibility(View.GONE);
            toOrder.setVisibility(View.GONE);
            // Both refund classifications relabel the payment row's title as the refund method.
            paytitle.setText("退款方式");
            paytype.setText(paytypetxt);
            billprice.setText("+"+PublicUtils.formatPrice(walletInfo.getTotalAmount()));
        }else if(walletInfo.getBillClassify().equals(EnumBillClassify.TRANSFER_PAYMENT.name())){
            billclassfly.setText("转账付款");
            toplayout.setVisibility(View.GONE);
            toOrder.setVisibility(View.GONE);
            paytype.setText(paytypetxt);
            billprice.setText("-"+ PublicUtils.formatPrice(walletInfo.getTotalAmount()));
        }else if(walletInfo.getBillClassify().equals(EnumBillClassify.TRANSFER_REFUND.name())){
            billclassfly.setText("转账退款");
            toplayout.setVisibility(View.GONE);
            toOrder.setVisibility(View.GONE);
            paytitle.setText("退款方式");
            paytype.setText(paytypetxt);
            billprice.setText("+"+PublicUtils.formatPrice(walletInfo.getTotalAmount()));
        }else if(walletInfo.getBillClassify().equals(EnumBillClassify.BALANCE_RECHARGE.name())){
            billclassfly.setText("余额充值");
        }else if(walletInfo.getBillClassify().equals(EnumBillClassify.BALANCE_WITHDRAWAL.name())){
            // For a withdrawal the payer row is replaced with a fixed Alipay name and icon and the
            // payment row is hidden. The amount carries no sign, and the explanation reads the
            // draw account, two spaces, then the real name.
            billclassfly.setText("余额提现");
            toplayout.setVisibility(View.GONE);
            toOrder.setVisibility(View.GONE);
            paylayout.setVisibility(View.GONE);
            username.setText("支付宝");
            explaintitle.setText("提现账户");
            GlideUtils.loadCircle((Context) getWContext().get(),userhead,R.drawable.paytype_ali);
            billprice.setText(PublicUtils.formatPrice(walletInfo.getTotalAmount()));
            billexplain.setText(walletInfo.getDrawAccount()+"  "+walletInfo.getDrawRealName());

        }else if(walletInfo.getBillClassify().equals(EnumBillClassify.COLLECTION_SERVICE_FEE.name())){
            billclassfly.setText("收款服务费");
            toplayout.setVisibility(View.GONE);
            // This is the only branch that shows the order link. The avatar is hidden, the status
            // is forced to "trade complete", and the amount is the actual-to-account amount shown
            // with "-".
            toOrder.setVisibility(View.VISIBLE);
            paylayout.setVisibility(View.GONE);
            userhead.setVisibility(View.GONE);
            statetxt.setText("交易完成");
            explaintitle.setText("账单说明");
            billexplain.setText("交易收款服务费");
            billclassfly.setText("收款服务费");
            billprice.setText("-"+PublicUtils.formatPrice(walletInfo.getActualToAccountAmount()));


        }else if(walletInfo.getBillClassify().equals(EnumBillClassify.DEFAULT.name())){
            billclassfly.setText("在线交易");
        }
    }

    @Override
    public void getdetailFails(String msg) {
        // On failure the message from the presenter is shown as a short toast and no views are
        // filled, so billdetailsBean stays null and the navigation clicks do nothing.
        dismissLoadingDialog();
        toastShort(msg);
    }
}
