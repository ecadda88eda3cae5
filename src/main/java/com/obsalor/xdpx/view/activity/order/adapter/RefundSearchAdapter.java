/*
 * Fills the rows of a refund (after-sales) list. For each refund record it shows the other party's
 * name, the summed refund quantity, the amount, the creation time and a status label, then builds
 * one sub-row per refunded goods line inside the holder's goods container. The isSeller flag,
 * fixed at construction, decides whether the buyer's or the seller's name and avatar appear. The
 * order type chooses between a detailed goods layout for GENERAL_ORDER and a compact payment
 * layout for any other type. The holder keeps its eight action buttons in a list so showOperation
 * can switch them, and convert registers click ids for them on every bind.
 */
package com.obsalor.xdpx.view.activity.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumOrderRefundStatus;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.RefundDetailsBean;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds RefundDetailsBean records to rows of layout item_seller_order_list through its own
 * ViewHolder type.
 */
public class RefundSearchAdapter  extends BaseQuickAdapter<RefundDetailsBean, RefundSearchAdapter.ViewHolder>{

    private Activity mActivity;

    private boolean isSeller;//true 卖家 false 买家

    /**
     * Colour ints for the status label: red for REJECT, OK and CANCEL, black for PENDING,
     * WAIT_AGREES and WAIT_TAKE.
     */
    private int COLOR_RED = Color.parseColor("#FF0000");
    private int COLOR_BLACK = Color.parseColor("#000000");

    /**
     * The activity supplies the layout inflater for goods sub-rows. isSeller stays fixed for the
     * adapter's life and selects which party is shown.
     */
    public RefundSearchAdapter(Activity activity, boolean isSeller) {
        super(R.layout.item_seller_order_list);
        this.mActivity = activity;
        this.isSeller = isSeller;
    }

    /**
     * Called for each row being shown. Holders are reused across records, so most widgets are set
     * again here from the current item rather than relying on earlier state.
     */
    @Override
    protected void convert(ViewHolder helper,RefundDetailsBean item) {
        //设置对方名称
        if (isSeller) {
            helper.tvName.setText(item.getBuyerInfo().getName());
        } else {
            helper.tvName.setText(item.getSellerInfo().getName());
        }
        /**
         * 隐藏全部用户操作按钮
         */
        helper.showOperation();
        // Totals the quantity across refunded goods lines; for example, lines with refund nums 2
        // and 3 give 5. A null list leaves the total at 0.
        List<OrderDetailsBean.OrderRefundBean.RefundGoodsListBean> refundGoodsList = item.getRefundGoodsList();
        int numSum = 0;
        if(refundGoodsList !=null) {
            for(OrderDetailsBean.OrderRefundBean.RefundGoodsListBean refundGoods : refundGoodsList) {
                numSum += refundGoods.getRefundNum();
            }
        }
        helper.tvNum.setText(numSum+"");
        helper.tvMainPrice.setText((BigDecimalUtils.formatPoints(item.getAmount(), true)));
        helper.ordertime.setText(TimeUtil.stampToDate(item.getCreateTime()));

        // valueOf requires the status string to match an enum constant name exactly. An unknown
        // name throws IllegalArgumentException and null throws NullPointerException, and either
        // ends the whole bind.
        EnumOrderRefundStatus status = EnumOrderRefundStatus.valueOf(item.getStatus());
        switch (status){
            case PENDING:
                helper.tvState.setText("售后中");
                helper.tvState.setTextColor(COLOR_BLACK);
                break;
            case WAIT_AGREES:
                helper.tvState.setText("待发货（售后中）");
                helper.tvState.setTextColor(COLOR_BLACK);
                break;
            case WAIT_TAKE:
                helper.tvState.setText("待收货（售后中）");
                helper.tvState.setTextColor(COLOR_BLACK);
                break;
            case REJECT:
                helper.tvState.setText("拒绝（售后完成）");
                helper.tvState.setTextColor(COLOR_RED);
                break;
            case OK:
                helper.tvState.setText("售后完成");
                helper.tvState.setTextColor(COLOR_RED);
                break;
            case CANCEL:
                helper.tvState.setText("售后完成");
                helper.tvState.setTextColor(COLOR_RED);
                break;
        }

        //清除子部件
        helper.goodlist.removeAllViews();
        // The goods container is emptied just above because the holder may still carry sub-rows
        // from a previous record. The loop then appends one inflated item_order_goods_list view
        // per refund goods line; a null list adds none.
        for(int i=0;refundGoodsList!=null&&i<refundGoodsList.size();i++){
            OrderDetailsBean.OrderRefundBean.RefundGoodsListBean bean=item.getRefundGoodsList().get(i);
            // Inflated without a parent so the view can be attached with addView at the end of
            // this iteration.
            View layouttemp = mActivity.getLayoutInflater()
                    .inflate(R.layout.item_order_goods_list, null);//绑定布局
            LinearLayout generalLayout = layouttemp.findViewById(R.id.general_layout);
            LinearLayout directPayLayout = layouttemp.findViewById(R.id.direct_pay_layout);
            ImageView partlogo = layouttemp.findViewById(R.id.part_logo);
            TextView title = layouttemp.findViewById(R.id.tv_title);
            TextView subtitle = layouttemp.findViewById(R.id.tv_subTitle);
            TextView price = layouttemp.findViewById(R.id.tv_price);
            TextView num = layouttemp.findViewById(R.id.tv_num);
            TextView remark = layouttemp.findViewById(R.id.tv_remark);
            //快捷支付
            ImageView paylogo = layouttemp.findViewById(R.id.pay_logo);
            TextView subtotal_price = layouttemp.findViewById(R.id.price);
            ImageView paytypeimg = layouttemp.findViewById(R.id.paytype_img);
            TextView paytypetxt = layouttemp.findViewById(R.id.paytype_txt);
            TextView time = layouttemp.findViewById(R.id.time);
            // 设置要在控件中显示的数据
            if(item!=null&&item.getOrderMain().getType()!=null&&item.getOrderMain().getType().equals("GENERAL_ORDER")){
                helper.buttomlayout.setVisibility(View.VISIBLE);
                helper.ordertime.setVisibility(View.VISIBLE);
                generalLayout.setVisibility(View.VISIBLE);
                directPayLayout.setVisibility(View.GONE);
                GlideUtils.load(mContext,partlogo,item.getOrderMain().getLogo());
                // Numbers goods lines from 1; for example, index 0 with name Brake pad yields
                // "1.Brake pad".
                title.setText((i+1)+".".concat(bean.getName()));

                price.setText(PublicUtils.getDisplayPrice(bean.getPrice()));
                num.setText("x"+bean.getRefundNum());

                if(bean.getClassify()!=null&&!bean.getClassify().equals("")){
                    // Type CASH gets the in-stock label and any other type the pre-order label. An
                    // empty or null classification is replaced by the fixed 原厂件 label.
                    subtitle.setText(bean.getClassify()+" "+(bean.getType().equals("CASH")?"现货":"预定"));
                }else{
                    subtitle.setText("原厂件 "+(bean.getType().equals("CASH")?"现货":"预定"));
                }

            }else{
                // Which footer view is hidden depends on the operation bar: if the bar is gone the
                // whole bottom layout is hidden, otherwise only the order time.
                if(helper.llOperation.getVisibility() == View.GONE){
                    helper.buttomlayout.setVisibility(View.GONE);
                }else{
                    helper.ordertime.setVisibility(View.GONE);
                }
                generalLayout.setVisibility(View.GONE);
                directPayLayout.setVisibility(View.VISIBLE);
                // The avatar follows isSeller the same way the name does: a seller sees the buyer
                // and a buyer sees the seller.
                if(isSeller){
                    GlideUtils.load(mContext,paylogo,item.getBuyerInfo().getLogo());//头像
                }else{
                    GlideUtils.load(mContext,paylogo,item.getSellerInfo().getLogo());//头像
                }

                // Price is treated as a count of hundredths and shown with two decimals; for
                // example, 12345 becomes ￥123.45.
                subtotal_price.setText("￥"+String.format("%.2f", (double)bean.getPrice()*0.01));
                // WAIT_PAY and OVERDUE show no payment icon and use the refund's creation time.
                // Other statuses show the order's payment time and payment method.
                if(item.getStatus().equals("WAIT_PAY")){
                    paytypeimg.setVisibility(View.GONE);
                    paytypetxt.setText("待支付");
                    time.setText(TimeUtil.stampToDate(item.getCreateTime()));
                }else if(item.getStatus().equals("OVERDUE")) {
                    paytypeimg.setVisibility(View.GONE);
                    paytypetxt.setText("交易已关闭");
                    time.setText(TimeUtil.stampToDate(item.getCreateTime()));
                }else{
                    paytypeimg.setVisibility(View.VISIBLE);
                    time.setText(TimeUtil.stampToDate(item.getOrderMain().getPayTime()));
                    // ALIPAY and WECHAT each get their own icon and label, and any other value is
                    // shown as balance payment.
                    if(item.getOrderMain().getPayType().equals("ALIPAY")){
                        GlideUtils.load(mContext,paytypeimg,R.drawable.paytype_ali);
                        paytypetxt.setText("支付宝支付");
                    }else if(item.getOrderMain().getPayType().equals("WECHAT")){
                        GlideUtils.load(mContext,paytypeimg,R.drawable.paytype_wx);
                        paytypetxt.setText("微信支付");
                    }else{
                        GlideUtils.load(mContext,paytypeimg,R.drawable.paytype_money);
                        paytypetxt.setText("余额支付");
                    }
                }
            }
            helper.goodlist.addView(layouttemp);//添加到父容器
        }
        // Registers the eight button ids with the quick adapter so taps reach its item-child click
        // listener. It runs on every bind, after the row content is filled.
        helper.addOnClickListener(R.id.tv_cancel).addOnClickListener(R.id.tv_modify).addOnClickListener(R.id.tv_checkLogistics).addOnClickListener(R.id.tv_checkRefund).addOnClickListener(R.id.tv_postGoods).addOnClickListener(R.id.tv_confirmReceived).addOnClickListener(R.id.tv_pay).addOnClickListener(R.id.tv_refund);
    }
    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in its constructor.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_mainPrice)
        TextView tvMainPrice;
        @BindView(R.id.tv_fares)
        TextView tvFares;
        @BindView(R.id.ll_operation)
        LinearLayout llOperation;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_checkLogistics)
        TextView tvCheckLogistics;
        @BindView(R.id.tv_checkRefund)
        TextView tvCheckRefund;
        @BindView(R.id.tv_postGoods)
        TextView tvPostGoods;
        @BindView(R.id.tv_modify)
        TextView tvModify;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.tv_confirmReceived)
        TextView tvConfirmReceived;
        @BindView(R.id.orderpart_list)
        LinearLayout goodlist;
        @BindView(R.id.order_time)
        TextView ordertime;
        @BindView(R.id.buttom_layout)
        LinearLayout buttomlayout;

        /**
         * The eight action buttons that showOperation switches, filled once per holder.
         */
        private List<View> operationViews;

        /**
         * 显示指定id的操作按钮，无参数时隐藏整个操作栏
         * @param operationIds
         */
        public void showOperation(int... operationIds){
            // With no ids the whole action bar is hidden, and the individual buttons keep whatever
            // visibility they had before.
            if(operationIds.length==0){
                llOperation.setVisibility(View.GONE);
                return;
            }
            llOperation.setVisibility(View.VISIBLE);
            // Each listed button ends visible if its id is among operationIds and gone otherwise.
            // A button matching a later id is first set GONE on each earlier id and then VISIBLE
            // at its match; for example, ids (tv_cancel, tv_pay) set tvPay GONE, then VISIBLE.
            for(View view :operationViews){
                for(int id :operationIds){
                    if(view.getId() == id){
                        view.setVisibility(View.VISIBLE);
                        break;
                    }
                    view.setVisibility(View.GONE);
                }
            }
        }
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Built after ButterKnife.bind so the button fields are already set. Building it
            // earlier would fill the list with nulls, and showOperation would then fail on
            // view.getId().
            operationViews = new ArrayList<View>() {
                {
                    add(tvCancel);
                    add(tvCheckLogistics);
                    add(tvCheckRefund);
                    add(tvConfirmReceived);
                    add(tvPostGoods);
                    add(tvModify);
                    add(tvPay);
                    add(tvRefund);
                }
            };
        }
    }
}
