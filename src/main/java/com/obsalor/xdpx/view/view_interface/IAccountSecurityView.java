/*
 * Activity view contract grouping success and failure callbacks for six operations: codes, image
 * codes, account info, wallet info, WeChat binding and unbinding. Every failure carries a String
 * message; account and wallet successes receive their beans, while bind and unbind successes take
 * no argument.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.AccountInfoBean;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IAccountSecurityView extends IBaseActivityView {
    void getcodeSuccess(String msg);
    void getcodeFaile(String msg);

    /**
     * The image-code result arrives as a plain String, unlike the beans used below.
     */
    void getimgcodeSuccess(String result);
    void getimgcodeFaile(String error);

    void onGetAccountInfoSuccess(AccountInfoBean result);
    void onGetAccountInfoFailed(String error);
    void onGetWalletInfoSuccess(WalletInfoBean result);
    void onGetWalletInfoFailed(String error);

    void onBindWeChatSuccess();
    void onBindWeChatFailed(String error);
    void onUnbindWeChatSuccess();
    void onUnbindWeChatFailed(String error);
}
