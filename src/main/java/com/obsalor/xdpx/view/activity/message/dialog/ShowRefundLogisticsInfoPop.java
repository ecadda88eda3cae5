package com.obsalor.xdpx.view.activity.message.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.view.dialog.BasePopWindow;

/**
 * 物流Pop
 */

public class ShowRefundLogisticsInfoPop extends BasePopWindow {
    /**
     * Shows the refund shipping address. It is filled once, when the popup is built.
     */
    private OrderDetailsBean.OrderRefundBean.RefundShipAddress shipAddressBean;

    public ShowRefundLogisticsInfoPop(Context context, OrderDetailsBean.OrderRefundBean.RefundShipAddress shipAddressBean) {
        super(context, R.layout.dialog_order_logistics_info, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.shipAddressBean = shipAddressBean;
        // The field is assigned before initView runs, because initView reads it.
        this.initView();
    }

    @Override
    protected void initView() {
        // With a null bean nothing is filled in and the close button gets no listener. Name,
        // mobile, province, city, region and address must be non-null, because String.concat
        // throws on null.
        if (shipAddressBean == null) {
            return;
        }
        // 物流公司名称
        ((TextView)contentView.findViewById(R.id.tv_logisticsCompany)).setText(shipAddressBean.getLogistics());
        // 运费
        ((TextView)contentView.findViewById(R.id.tv_logisticsFreight)).setText("TODO");
        // 收件人信息
        ((TextView)contentView.findViewById(R.id.tv_receiverName)).setText(shipAddressBean.getName().concat("    ").concat(shipAddressBean.getMobile()));
        // 收件人地址
        ((TextView)contentView.findViewById(R.id.tv_receiverAddress))
                .setText(shipAddressBean.getProvince()
                        .concat(" ").concat(shipAddressBean.getCity())
                        .concat(" ").concat(shipAddressBean.getRegion())
                        .concat(" ").concat(shipAddressBean.getAddress()));

        contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * All listeners are attached in initView.
     */
    @Override
    protected void initEvent() {

    }
}
