/*
 * Click handler that opens LogisticsActivity for a result, first adding the parameter from with
 * value 0 to the fragment's operation.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import android.view.View;

import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.order.LogisticsActivity;

 class OrderDetailFragment$30 implements View.OnClickListener {
        final OrderDetailFragment fragment;

        OrderDetailFragment$30(OrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            this.fragment.getOperation().addParameter("from",0);
            // Request code 1003 differs from the 1000 and 1001 used by the address and
            // logistics-selection launches here.
            this.fragment.getOperation().forwardForResult(LogisticsActivity.class,1003);
        }
    }
