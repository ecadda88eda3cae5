/*
 * Renders each order of a search result as one list row, showing the other party's name, the
 * summed goods count, the formatted total and the creation time. For every goods entry it inflates
 * a sub-row into goodlist and fills either the general-order layout or the direct-payment layout,
 * depending on the order's type. It also toggles the row's bottom bar and time line. The
 * ButterKnife-bound ViewHolder owns the action buttons: showOperation chooses which of them show,
 * and convert registers them as child click targets for the adapter's listener.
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
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchAdapter extends BaseQuickAdapter<OrderDetailsBean, OrderSearchAdapter.ViewHolder> {


    private int COLOR_RED = Color.parseColor("#FF0000");
    private int COLOR_GREEN = Color.parseColor("#17C417");
    private int COLOR_BLUE = Color.parseColor("#4C6AFF");
    private int COLOR_GRAY = Color.parseColor("#cccccc");
    private int COLOR_BLACK = Color.parseColor("#000000");
    /**
     * Used only to get a layout inflater for the per-goods sub-rows.
     */
    private Activity mActivity;

    /**
     * Chooses whose name and avatar a row shows: true shows the buyer, false shows the seller.
     */
    private boolean isSeller;

    public OrderSearchAdapter(Activity activity, boolean isSeller) {
        // Each order row inflates this layout, which must hold every id the ViewHolder binds.
        super(R.layout.item_seller_order_list);
        mActivity = activity;
        this.isSeller = isSeller;
    }

    /**
     * Called for each order bound to a row. Because holders are reused, the goods sub-rows are
     * rebuilt from scratch on every call.
     */
    @Override
    protected void convert(ViewHolder helper, OrderDetailsBean item) {
        //买家 - 商家用户名 ， 商家 - 买家用户名
        if (isSeller) {
            helper.tvName.setText(item.getOrderBuyerInfo().getName());
        } else {
            helper.tvName.setText(item.getOrderSellerInfo().getName());
        }

        List<OrderDetailsBean.GoodsListBean> goodsListBeans = item.getGoodsList();//商品总数
        // Sums the quantities of all goods. For example, goods with num 2 and 3 give 5, and a null
        // list gives 0.
        int items = 0;
        if (goodsListBeans != null) {
            for (OrderDetailsBean.GoodsListBean goodsListBean : goodsListBeans) {
                items = items + goodsListBean.getNum();
            }
        }
        // Concatenating with an empty string passes text. setText with a bare int would be read as
        // a string resource id.
        helper.tvNum.setText("" + items);

        //主订单实付款项
        helper.tvMainPrice.setText(BigDecimalUtils.formatPoints(item.getTotalAmount(), true));

        helper.ordertime.setText(TimeUtil.stampToDate(item.getCreateTime()));
        //------------------ 操作transform-------------------
        helper.showOperation();
        // Clears the sub-rows left by the order this holder showed before; otherwise goods would
        // pile up across reuses.
        helper.goodlist.removeAllViews();
        //初始化子订单
        for (int i = 0; goodsListBeans != null && i < goodsListBeans.size(); i++) {
            // Same element as goodsListBeans.get(i).
            OrderDetailsBean.GoodsListBean goodsListBean = item.getGoodsList().get(i);
            //商品子订单
            View convertView = mActivity.getLayoutInflater().inflate(R.layout.item_order_goods_list, null);

            LinearLayout GeneralOrderLayout = convertView.findViewById(R.id.general_layout);//普通订单
            LinearLayout DirectpaymentLayout = convertView.findViewById(R.id.direct_pay_layout);//直付订单
            //普通订单控件
            ImageView partlogo = convertView.findViewById(R.id.part_logo);
            TextView title = convertView.findViewById(R.id.tv_title);
            TextView subTilte = convertView.findViewById(R.id.tv_subTitle);
            TextView price = convertView.findViewById(R.id.tv_price);
            TextView num = convertView.findViewById(R.id.tv_num);
            TextView remark = convertView.findViewById(R.id.tv_remark);
            //直付订单控件
            ImageView paylogo = convertView.findViewById(R.id.pay_logo);
            TextView paytitle = convertView.findViewById(R.id.price);
            ImageView paytypeImg = convertView.findViewById(R.id.paytype_img);
            TextView paytypeTxt = convertView.findViewById(R.id.paytype_txt);
            TextView paytime = convertView.findViewById(R.id.time);

            // The test depends only on the order, so every sub-row of one order takes the same
            // branch. A null or any other type is handled as a direct-payment order.
            if (item != null && item.getType() != null && item.getType().equals("GENERAL_ORDER")) {
                // Set visible explicitly because a reused holder may have had these hidden by the
                // direct-payment branch.
                helper.buttomlayout.setVisibility(View.VISIBLE);
                helper.ordertime.setVisibility(View.VISIBLE);
                GeneralOrderLayout.setVisibility(View.VISIBLE);
                DirectpaymentLayout.setVisibility(View.GONE);
                GlideUtils.load(mContext, partlogo, item.getLogo());
                // Numbers entries from 1. For example, index 0 with name Bolt shows 1.Bolt.
                title.setText((i + 1) + ".".concat(goodsListBean.getName()));
                price.setText(PublicUtils.getDisplayPrice(goodsListBean.getPrice()));
                num.setText("x" + goodsListBean.getNum());

                if (null != goodsListBean.getClassify() && !goodsListBean.getClassify().equals("")) {

                    // The subtitle is the classify text (or 原厂件 when it is null or empty),
                    // followed by 现货 for CASH goods and 预定 for any other type.
                    subTilte.setText(goodsListBean.getClassify() + " " + (goodsListBean.getType().equals("CASH") ? "现货" : "预定"));
                } else {
                    subTilte.setText("原厂件 " + (goodsListBean.getType().equals("CASH") ? "现货" : "预定"));
                }
                if (null != goodsListBean.getRemark() && !goodsListBean.getRemark().equals("")) {
                    remark.setVisibility(View.VISIBLE);
                    remark.setText(goodsListBean.getRemark());
                } else {
                    remark.setVisibility(View.GONE);
                }
            } else {
                // When the operation bar is gone, the whole bottom bar is hidden. Otherwise only
                // the time line is hidden, so the buttons stay.
                if (helper.llOperation.getVisibility() == View.GONE) {
                    helper.buttomlayout.setVisibility(View.GONE);
                } else {
                    helper.ordertime.setVisibility(View.GONE);
                }
                GeneralOrderLayout.setVisibility(View.GONE);
                DirectpaymentLayout.setVisibility(View.VISIBLE);//直赋
                //直付状态赋值
                if (isSeller) {
                    GlideUtils.load(mContext, paylogo, item.getOrderBuyerInfo().getLogo());//头像
                } else {
                    GlideUtils.load(mContext, paylogo, item.getOrderSellerInfo().getLogo());//头像
                }
                // Price is held in hundredths, so 12345 becomes ￥123.45. The decimal mark follows
                // the default locale.
                paytitle.setText("￥" + String.format("%.2f", (double) goodsListBean.getPrice() * 0.01));//价钱


                // Unpaid and overdue orders show no pay icon and the creation time. Any other
                // status shows the pay time and a pay method, and any pay type other than ALIPAY
                // or WECHAT is shown as balance payment.
                if (item.getStatus().equals("WAIT_PAY")) { //待支付
                    paytypeImg.setVisibility(View.GONE);
                    paytypeTxt.setText("待支付");
                    paytime.setText(TimeUtil.stampToDate(item.getCreateTime()));
                } else if (item.getStatus().equals("OVERDUE")) { //逾期 - 交易关闭
                    paytypeImg.setVisibility(View.GONE);
                    paytypeTxt.setText("交易已关闭");
                    paytime.setText(TimeUtil.stampToDate(item.getCreateTime()));
                } else {
                    paytypeImg.setVisibility(View.VISIBLE);
                    paytime.setText(TimeUtil.stampToDate(item.getPayTime()));//支付时间
                    if (item.getPayType().equals("ALIPAY")) {
                        GlideUtils.load(mContext, paytypeImg, R.drawable.paytype_ali);
                        paytypeTxt.setText("支付宝支付");
                    } else if (item.getPayType().equals("WECHAT")) {
                        GlideUtils.load(mContext, paytypeImg, R.drawable.paytype_wx);
                        paytypeTxt.setText("微信支付");
                    } else {
                        GlideUtils.load(mContext, paytypeImg, R.drawable.paytype_money);
                        paytypeTxt.setText("余额支付");
                    }
                }
            }

            helper.goodlist.addView(convertView);
        }

        // Registers the action buttons as child click targets so the adapter's item-child click
        // listener receives their taps.
        helper.addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_checkLogistics)//查看物流
                .addOnClickListener(R.id.tv_checkRefund)//查看退款
                .addOnClickListener(R.id.tv_postGoods)
                .addOnClickListener(R.id.tv_confirmReceived)
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_refund);
    }

    /**
     * Holder for one order row. Its annotated fields are filled by ButterKnife.bind in the
     * constructor.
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
         * The eight action buttons that showOperation toggles as a group. llOperation itself is
         * handled separately.
         */
        private List<View> operationViews;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Built after bind so the list holds the bound views rather than nulls. The
            // double-brace form is an anonymous ArrayList subclass.
            operationViews = new ArrayList<View>() {{
                add(tvCancel);
                add(tvCheckLogistics);
                add(tvCheckRefund);
                add(tvConfirmReceived);
                add(tvPostGoods);
                add(tvModify);
                add(tvPay);
                add(tvRefund);
            }};
        }

        /**
         * Shows llOperation and each button whose id is in resViews, and hides the rest. With no
         * ids, it hides llOperation and leaves the buttons as they were.
         */
        public void showOperation(int... resViews) {
            if (resViews.length == 0) {
                llOperation.setVisibility(View.GONE);
                return;
            } else {
                llOperation.setVisibility(View.VISIBLE);
            }
            for (View view : operationViews) {
                // Each non-matching id sets the button GONE until a match sets it VISIBLE and
                // stops, so it ends visible exactly when its id is listed. For example, with
                // (tv_pay, tv_cancel), tvCancel goes GONE and then VISIBLE.
                for (int i : resViews) {
                    if (view.getId() == i) {
                        view.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


}
