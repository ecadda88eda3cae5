/*
 * Adds an inventory button to the chat input panel that opens SendInventoryActivity for the
 * current conversation.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.SendInventoryActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;

public class InventoryAction extends BaseAction {

    public InventoryAction() {
        super(R.drawable.message_inventory, R.string.inventory_action);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), SendInventoryActivity.class);
        intent.putExtra("sessionId", getAccount());
        intent.putExtra("buyername", getNickname());
        intent.putExtra("from", 0);
        // Sends the session account and nickname with from = 0; the result for request code 124
        // goes to the host activity's onActivityResult, not to this action.
        getActivity().startActivityForResult(intent, 124);
    }
}
