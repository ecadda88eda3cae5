/*
 * Reminder-dialog listener with empty confirm, cancel and close callbacks; holding the fragment
 * reference leads to no action on any button press.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;

class OrderDetailFragment$5 implements ReminderDialog.OnClickListener {
        final OrderDetailFragment fragment;
        OrderDetailFragment$5(OrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onConfirmClick() {

        }

        @Override
        public void onCancelClick() {

        }

        @Override
        public void onCloseClick() {

        }
    }
