package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.WithdrawRecordBean;
import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * Withdraw records: one page or an error message.
 */
public interface IWithdrawRecordView extends IBaseActivityView {
    void onSuccess(WithdrawRecordBean data);
    void onFailed(String msg);
}
