package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.my.wallet.adapter.Wallerlistbean;

/**
 * Wallet income: one page of income records or an error message.
 */
public interface IWalletincomeView extends IBaseActivityView {
    void onGetpageSucess(Wallerlistbean incomePage);
    void onGetpageFailed(String s);
}
