/*
 * Chat input action that opens VinTakephotoActivity for the current conversation. It passes a
 * VinIntentData built from the session's account and type under the extra key "result".
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;
import android.os.Bundle;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;

/**
 * 车架号扫码
 */

public class VinAction extends BaseAction {

    public VinAction() {
        super(R.drawable.message_vin, R.string.vin_action);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), VinTakephotoActivity.class);
        Bundle bundle = new Bundle();
        VinIntentData vd = new VinIntentData("",4,"",getAccount(),getSessionType());
        bundle.putSerializable("result", vd);
        intent.putExtras(bundle);
        // The activity is started from the session activity with request code 124, which that
        // activity's onActivityResult must match to receive the outcome.
        getActivity().startActivityForResult(intent,124);
    }

}
