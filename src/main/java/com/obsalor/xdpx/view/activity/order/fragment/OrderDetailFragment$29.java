/*
 * Click handler that opens AddressActivity for a result, first adding the parameter result with
 * value 2 to the fragment's operation.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import android.view.View;

import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.address.AddressActivity;

 class OrderDetailFragment$29 implements View.OnClickListener {

        final OrderDetailFragment fragment;

        OrderDetailFragment$29(OrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            this.fragment.getOperation().addParameter("result",2);
            // Request code 1000 differs from the 1001 and 1003 used by the other launches here, so
            // each returning screen can be told apart.
            this.fragment.getOperation().forwardForResult(AddressActivity.class,1000);
        }
    }
