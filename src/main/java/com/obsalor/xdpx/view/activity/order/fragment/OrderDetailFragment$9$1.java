/*
 * Shows the fragment's loading dialog, then asks the presenter to confirm receipt using the trade
 * number from orderDetailsBean and the password just entered.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import com.obsalor.xdpx.requst.requstparam.ConfirmReceipt;
import com.obsalor.xdpx.utils.DialogUtils;

class OrderDetailFragment$9$1 implements DialogUtils.OnPayPwdFinish {
        final OrderDetailFragment$9 parent;
        OrderDetailFragment$9$1(OrderDetailFragment$9 parent) {

            this.parent = parent;
        }

        @Override
        public void onPayPwdFinish(String pass) {
            // The loading dialog is shown before the request is sent; OrderDetailFragment$12$1
            // makes the same presenter call without it.
            parent.fragment.showLoadingDialog();
            parent.fragment.orderDetailPresenter.confirmReceived(new ConfirmReceipt(this.parent.fragment.orderDetailsBean.getTradeNo(),pass));
        }
    }
