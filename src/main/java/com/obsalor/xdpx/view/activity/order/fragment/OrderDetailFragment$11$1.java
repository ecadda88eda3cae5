/*
 * Receives the typed payment password, shows the fragment's loading dialog, sets checkpasstype to
 * 1 and asks the presenter to check the password wrapped in a PaypassParam.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import com.obsalor.xdpx.requst.requstparam.PaypassParam;
import com.obsalor.xdpx.utils.DialogUtils;

class OrderDetailFragment$11$1 implements DialogUtils.OnPayPwdFinish {
        final OrderDetailFragment$11 parent;
        OrderDetailFragment$11$1(OrderDetailFragment$11 parent) {

            this.parent = parent;
        }

        @Override
        public void onPayPwdFinish(String pass) {
            parent.fragment.showLoadingDialog();
            // Set before the checkpass call, so any code reading this shared fragment field during
            // or after that call sees 1.
            parent.fragment.checkpasstype = 1;
            parent.fragment.orderDetailPresenter.checkpass(new PaypassParam(pass));
        }
    }
