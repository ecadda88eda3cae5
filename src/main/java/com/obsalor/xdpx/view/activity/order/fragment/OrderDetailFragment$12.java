/*
 * On confirm, shows the payment-password dialog and routes the typed password to
 * OrderDetailFragment$12$1, which sends the confirm-receipt request.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import com.obsalor.xdpx.utils.DialogUtils;

 class OrderDetailFragment$12 implements DialogUtils.OnSimpleAlertSure {
        final OrderDetailFragment fragment;
        OrderDetailFragment$12(OrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSure() {
            DialogUtils.showPayPwdDialog(this.fragment.getActivity(), "", 0, new OrderDetailFragment$12$1(this));
        }
    }
