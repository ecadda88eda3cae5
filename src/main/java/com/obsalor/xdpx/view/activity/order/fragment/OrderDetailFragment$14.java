/*
 * Reminder-dialog listener whose confirm button asks the presenter, through delayorder, to act on
 * the order with the fragment's tradeNo; cancel and close do nothing.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import com.obsalor.xdpx.requst.requstparam.OrderTradeNoParam;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;

 class OrderDetailFragment$14 implements ReminderDialog.OnClickListener {
        final OrderDetailFragment fragment;
        OrderDetailFragment$14(OrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onConfirmClick() {
            // tradeNo is read at press time, so the fragment must already hold the trade number of
            // the shown order.
            this.fragment.orderDetailPresenter.delayorder(new OrderTradeNoParam(this.fragment.tradeNo));
        }

        @Override
        public void onCancelClick() {

        }

        @Override
        public void onCloseClick() {

        }
    }
