/*
 * Reminder-dialog listener: confirm opens SelectLogisActivity for a result, cancel shows a
 * LogisticsDialog built from the order's ship address, and close does nothing.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.order.SelectLogisActivity;
import com.obsalor.xdpx.widget.dialog.LogisticsDialog;

class OrderDetailFragment$1 implements ReminderDialog.OnClickListener {
    final OrderDetailFragment fragment;

    OrderDetailFragment$1(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmClick() {
        // Request code 1001 differs from the 1000 and 1003 used by the address and logistics
        // launches here.
        fragment.getOperation().forwardForResult(SelectLogisActivity.class, 1001);
    }

    @Override
    public void onCancelClick() {
        // orderDetailsBean is read at click time, so the dialog shows the ship address the
        // fragment holds when cancel is pressed.
        LogisticsDialog logisticsDialog = new LogisticsDialog(fragment.getActivity(),
                fragment.orderDetailsBean.getShipAddress());
        logisticsDialog.show();
    }

    @Override
    public void onCloseClick() {

    }
}
