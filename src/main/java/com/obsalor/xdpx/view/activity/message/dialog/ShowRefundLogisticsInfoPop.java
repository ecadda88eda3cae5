/*
 * Popup that shows a refund shipment's carrier, recipient name and phone, and full address from a
 * RefundShipAddress, with a close button that dismisses it. BasePopWindow is given the layout,
 * full width and content height. The constructor stores the bean, then fills the views from it.
 */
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
    private OrderDetailsBean.OrderRefundBean.RefundShipAddress shipAddressBean;

    public ShowRefundLogisticsInfoPop(Context context, OrderDetailsBean.OrderRefundBean.RefundShipAddress shipAddressBean) {
        super(context, R.layout.dialog_order_logistics_info, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.shipAddressBean = shipAddressBean;
        // initView reads shipAddressBean, so it must run after the assignment above.
        this.initView();
    }

    /**
     * Name and mobile are joined by four spaces, and the four address parts by single spaces. A
     * null city with province "P", region "R" and address "A" therefore shows as "P  R A", with a
     * double space.
     */
    @Override
    protected void initView() {
        // With a null bean nothing is filled in and the close button gets no listener. A null
        // name, mobile, province, city, region or address is shown as empty text.
        if (shipAddressBean == null) {
            return;
        }
        // 物流公司名称
        ((TextView)contentView.findViewById(R.id.tv_logisticsCompany)).setText(shipAddressBean.getLogistics());
        // 运费
        ((TextView)contentView.findViewById(R.id.tv_logisticsFreight)).setText("TODO");
        // 收件人信息
        ((TextView)contentView.findViewById(R.id.tv_receiverName)).setText(orEmpty(shipAddressBean.getName()).concat("    ").concat(orEmpty(shipAddressBean.getMobile())));
        // 收件人地址
        ((TextView)contentView.findViewById(R.id.tv_receiverAddress))
                .setText(orEmpty(shipAddressBean.getProvince())
                        .concat(" ").concat(orEmpty(shipAddressBean.getCity()))
                        .concat(" ").concat(orEmpty(shipAddressBean.getRegion()))
                        .concat(" ").concat(orEmpty(shipAddressBean.getAddress())));

        contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Maps null to "" so that concat never receives a null argument, which it would reject.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void initEvent() {

    }
}
