/*
 * Fragment callbacks for logging in to the NetEase IM SDK and loading customer-service data. Both
 * report success or an error message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.netease.nimlib.sdk.auth.LoginInfo;

public interface IRecentFragment extends IBaseFragmentView {
    /**
     * Success receives the SDK's LoginInfo for the account that logged in.
     */
    void loginNimSuccess(LoginInfo info);
    void loginNimFailed(String errMessage);

    void getcustomserviceFail(String errMessage);
    void getcustomserviceSuccess(MessageServiceBean data);
}
