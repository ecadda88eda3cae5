package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.WalletRecordBean;
import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * Wallet bills: one page of records or an error message.
 */
public interface IWalletDetailView extends IBaseActivityView {
    void onGetRecordSuccess(WalletRecordBean walletRecordBean);
    void onGetRecordFailed(String mesage);
}
