/*
 * Chat input action built from its own icon and label resources; a click only shows a short toast
 * over the session's activity.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.widget.Toast;

import com.obsalor.xdpx.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;

/**
 * 抖一抖
 */

public class TrembleAction extends BaseAction {

    public TrembleAction() {
        super(R.drawable.message_tremble, R.string.tremble_action);
    }

    @Override
    public void onClick() {
        Toast.makeText(getActivity(),"开发中...",Toast.LENGTH_SHORT).show();
    }

}
