package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * Withdraw: the Alipay account binding, the pay password check, the sale check and the withdraw application.
 */
public interface IWithdrawView extends IBaseActivityView {
    void onBindZhiFuBaoSuccess();
    void onBindZhiFuBaoFailed(String msg);
    void onCheckpassSuccess();
    void onCheckpass(String msg);
    void oncheckSale(boolean isResult);
    void onSubmitWithdrawApplySuccess();
    void onSubmitWithdrawApplyFailed(String msg);
}
