/*
 * On confirm, opens the payment-password dialog with an empty string and 0 as its middle arguments
 * and hands the typed password to OrderDetailFragment$11$1.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import com.obsalor.xdpx.utils.DialogUtils;

 class OrderDetailFragment$11 implements DialogUtils.OnSimpleAlertSure {
        final OrderDetailFragment fragment;
        OrderDetailFragment$11(OrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSure() {
            DialogUtils.showPayPwdDialog(this.fragment.getActivity(), "", 0, new OrderDetailFragment$11$1(this));
        }
    }
