package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * Wallet: the wallet info or an error message.
 */
public interface IWalletView extends IBaseActivityView {
    void onGetWalletInfoSuccess(WalletInfoBean walletInfoBean);
    void onGetWalletInfoFailed(String mesage);
}
