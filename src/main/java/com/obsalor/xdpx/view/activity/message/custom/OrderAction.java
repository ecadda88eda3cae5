/*
 * Chat-panel quote action that opens GenerateOrderActivity for the current session. It passes the
 * session account, nickname and "from" 0, and waits for a result.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.GenerateOrderActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;

/**
 * 报价
 */
public class OrderAction extends BaseAction {

    public OrderAction() {
        super(R.drawable.message_order, R.string.order_action);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), GenerateOrderActivity.class);
        intent.putExtra("sessionId", getAccount());
        intent.putExtra("buyername", getNickname());
        intent.putExtra("from", 0);
        // The result comes back to the hosting activity's onActivityResult under request code 124,
        // so that code must match there.
        getActivity().startActivityForResult(intent, 124);
    }
}
