/*
 * Binds each wallet income order to a list row: the buyer's avatar and address when buyer info
 * exists, the buyer name, the total converted from fen to yuan, the order time, an optional
 * refunded amount and a coloured status label. Clicks on the row layout are reported as child
 * clicks through the base adapter. Payload-only refreshes are ignored, so only full binds change a
 * row.
 */
package com.obsalor.xdpx.view.activity.my.wallet.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.TimeUtil;

import java.util.List;

public class WalletincomeAdapter extends BaseQuickAdapter<WalletincomeBean,BaseViewHolder> {

    public WalletincomeAdapter(int layoutResId, @Nullable List<WalletincomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletincomeBean item) {
        if (item!=null){
            if (item.getOrderBuyerInfo()!=null){
                // The avatar and address are set only when buyer info is present; the avatar is
                // loaded as a circle through GlideUtils.
                GlideUtils.loadCircle(mContext,(ImageView) helper.getView(R.id.head_img),item.getOrderBuyerInfo().getLogo());
                helper.setText(R.id.user_addres, item.getOrderBuyerInfo().getAddress());
            }
            helper.setText(R.id.user_name, item.getBuyerUserName());
            // The total is in fen, multiplied by 0.01 and printed with two decimals, so 12345
            // becomes "￥123.45".
            helper.setText(R.id.order_price,"￥"+  String.format("%.2f",item.getTotalAmount()*0.01));
            helper.setText(R.id.order_time,"下单时间："+TimeUtil.stampToDate(item.getPlaceTime()));
            //退款金额，货币单位为：分
            if (item.getRefundTotalAmount()!=0){
                // In this adapter, setGone(id, true) makes the view visible and false hides it, so
                // the refund line shows only for a non-zero refund.
                helper.setGone(R.id.order_refund,true);
                //货币单位为分,转元
                helper.setText(R.id.order_refund,"已退款：￥"+String.format("%.2f",item.getRefundTotalAmount()*0.01));
            }else {
                helper.setGone(R.id.order_refund,false);
            }

            // The secondary time view gets the same colour on every bind, whatever the status.
            helper.setTextColor(R.id.order_time1, mContext.getResources().getColor(R.color.delete_btn));
            // Four status codes map to labels: WAIT_SHIP and WAIT_TAKE use the neutral text
            // colour, POST_SALES uses the delete colour and FINISH uses the theme colour.
            if (item.getStatus().equals("WAIT_SHIP")){
                helper.setText(R.id.order_state,"待发货");
                helper.setTextColor(R.id.order_state, mContext.getResources().getColor(R.color.text33));
            }else if (item.getStatus().equals("WAIT_TAKE")){
                helper.setText(R.id.order_state,"待收货");
                helper.setTextColor(R.id.order_state, mContext.getResources().getColor(R.color.text33));
            }else if (item.getStatus().equals("POST_SALES")){
                helper.setText(R.id.order_state,"售后中");
                helper.setTextColor(R.id.order_state, mContext.getResources().getColor(R.color.delete_btn));
            }else if (item.getStatus().equals("FINISH")){
                helper.setText(R.id.order_state,"交易完成");
                helper.setTextColor(R.id.order_state, mContext.getResources().getColor(R.color.bt_theme));
            }
        }
        //监听
        helper.addOnClickListener(R.id.item_layout);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Without payloads the full bind runs, which calls convert; with payloads nothing is
        // rebound, so a partial notification leaves the row as it was.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // 局部刷新的载荷不做处理
            final boolean isIndexPayload = payloads.get(0) instanceof Integer;
        }
    }
}
