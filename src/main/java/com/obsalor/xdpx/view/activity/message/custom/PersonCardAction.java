/*
 * Chat-panel action that opens SelectSendCardActivity, passing the current session's account and
 * session type so the chosen card can be sent to that session.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.SelectSendCardActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;

public class PersonCardAction extends BaseAction {

    public PersonCardAction() {
        super(R.drawable.message_person_card, R.string.person_action);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), SelectSendCardActivity.class);
        intent.putExtra("sessionId", getAccount());
        intent.putExtra("sessionType", getSessionType());
        getActivity().startActivity(intent);
    }
}
