/*
 * Sure-button handler for a simple alert: it sets the modify parameter to false on the fragment's
 * operation, then forwards to WalletPassSetActivity, as OrderDetailFragment$10 does.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.view.activity.my.wallet.WalletPassSetActivity;

 class OrderDetailFragment$7 implements DialogUtils.OnSimpleAlertSure {
        final OrderDetailFragment fragment;
        OrderDetailFragment$7(OrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSure() {
            this.fragment.getOperation().addParameter("modify",false);
            this.fragment.getOperation().forward(WalletPassSetActivity.class);
        }
    }
