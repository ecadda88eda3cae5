/*
 * Chat-panel payment action that checks the stored "isBindPayPwd" flag. If a transaction password
 * is set, it opens PaymentActivity with the session account and nickname. Otherwise it shows a
 * dialog whose confirm button opens WalletPassSetActivity to set a new password.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.PaymentActivity;
import com.obsalor.xdpx.view.activity.my.wallet.WalletPassSetActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;

public class PaymentAction extends BaseAction {


    public PaymentAction() {
        super(R.drawable.message_payment, R.string.payment_action);
    }

    @Override
    public void onClick() {
        //如果已经绑定了密码
        boolean isBingPayPwd = (boolean) SPUtils.get("isBindPayPwd", false);
        // The flag defaults to false, so users with nothing stored always get the set-password
        // prompt.
        if (isBingPayPwd) {
            Intent intent = new Intent(getActivity(), PaymentActivity.class);
            intent.putExtra("sessionId", getAccount());
            intent.putExtra("buyername", getNickname());
            getActivity().startActivity(intent);
        } else {
            DialogUtils.showRedSureSimpleAlertDialog(getActivity(), "为了保障您的账户资金安全，请先设置交易密码", "去设置", new DialogUtils.OnSimpleAlertSure() {
                @Override
                public void onSure() {
                    Intent inviteIntent = new Intent(getActivity(), WalletPassSetActivity.class);
                    // A modify of false opens the setting screen in create mode, not in change
                    // mode.
                    inviteIntent.putExtra("modify", false);
                    getActivity().startActivity(inviteIntent);
                }
            });
        }
    }
}
