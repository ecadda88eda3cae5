/*
 * Bottom sheet dialog, built on BottomBaseDialog, that shows an order's shipping details: the
 * logistics company, the receiver's name with mobile number, and the full address. onCreateView
 * inflates the layout and looks up the text views; setUiBeforShow then fills them from the
 * ShipAddressBean passed to the constructor, so the views exist before they are written.
 */
package com.obsalor.xdpx.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;

public class LogisticsDialog extends BottomBaseDialog<LogisticsDialog> {

    /**
     * May be null, in which case setUiBeforShow leaves every text view with its layout text.
     */
    private OrderDetailsBean.ShipAddressBean shipAddressBean;
    /**
     * Package-private view references, assigned in onCreateView.
     */
    SuperButton tv_close;
    TextView tv_logisticsCompany;
    /**
     * Looked up but never given text here, so it shows whatever the layout defines.
     */
    TextView tv_logisticsFreight;
    TextView tv_receiverName;
    TextView tv_receiverAddress;

    public LogisticsDialog(Context context, OrderDetailsBean.ShipAddressBean shipAddressBean) {
        super(context);
        this.shipAddressBean = shipAddressBean;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_order_logistics_info, null);
        tv_close = inflate.findViewById(R.id.tv_close);
        tv_logisticsCompany = inflate.findViewById(R.id.tv_logisticsCompany);
        tv_logisticsFreight = inflate.findViewById(R.id.tv_logisticsFreight);
        tv_receiverName = inflate.findViewById(R.id.tv_receiverName);
        tv_receiverAddress = inflate.findViewById(R.id.tv_receiverAddress);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        if (shipAddressBean != null){
            // Unlike the other fields this value is not passed through orEmpty;
            // TextView.setText(null) shows empty text.
            tv_logisticsCompany.setText(shipAddressBean.getLogistics());
            // Name and mobile are separated by four spaces. A null name or mobile is shown as
            // empty text.
            tv_receiverName.setText(orEmpty(shipAddressBean.getName()).concat("    ").concat(orEmpty(shipAddressBean.getMobile())));
            // Province, city, region and address are joined by single spaces, and any null part
            // is shown as empty text in the same way.
            tv_receiverAddress.setText(orEmpty(shipAddressBean.getProvince()).concat(" ").concat(orEmpty(shipAddressBean.getCity())).concat(" ").concat(orEmpty(shipAddressBean.getRegion())).concat(" ").concat(orEmpty(shipAddressBean.getAddress())));
        }
    }

    /**
     * Turns null into an empty string so concat does not throw. For a null province with city "X",
     * region "Y" and address "Z", the address line reads " X Y Z", with a leading space.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
