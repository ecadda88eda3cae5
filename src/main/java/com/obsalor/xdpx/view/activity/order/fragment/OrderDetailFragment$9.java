/*
 * On confirm, shows the payment-password dialog with an empty string and 0 and passes the typed
 * password to OrderDetailFragment$9$1 to confirm receipt.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import com.obsalor.xdpx.utils.DialogUtils;

class OrderDetailFragment$9 implements DialogUtils.OnSimpleAlertSure {
    final OrderDetailFragment fragment;
    OrderDetailFragment$9(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSure() {
        DialogUtils.showPayPwdDialog(this.fragment.getActivity(), "", 0, new OrderDetailFragment$9$1(this));
    }
}
