/*
 * Chat-panel action that opens OrderListActivity. It passes "from" as 1 and the user id that
 * ImAccidUtil derives from the session account, made into a string.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.view.activity.order.OrderListActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;

public class MyOrderAction extends BaseAction {


    public MyOrderAction() {
        super(R.drawable.message_my_order, R.string.my_order_action);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("from", 1);
        // Concatenating with "" turns the returned id into a String extra.
        intent.putExtra("userid", "" + ImAccidUtil.getUserId(getAccount()));
        getActivity().startActivity(intent);
    }
}
