/*
 * Takes the entered password and asks the presenter to confirm receipt, building ConfirmReceipt
 * from the trade number in orderDetailsBean and that password.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import com.obsalor.xdpx.requst.requstparam.ConfirmReceipt;
import com.obsalor.xdpx.utils.DialogUtils;

class OrderDetailFragment$12$1 implements DialogUtils.OnPayPwdFinish {
        final OrderDetailFragment$12 parent;
        OrderDetailFragment$12$1(OrderDetailFragment$12 parent) {

            this.parent = parent;
        }

        @Override
        public void onPayPwdFinish(String pass) {
            // Unlike OrderDetailFragment$9$1, no loading dialog is shown before this call.
            parent.fragment.orderDetailPresenter.confirmReceived(new ConfirmReceipt(this.parent.fragment.orderDetailsBean.getTradeNo(),pass));
        }
    }
