/*
 * Fragment callbacks for a recent-sessions list: IM login, unread count, whether the account has
 * created a team, marking all as read, and customer service.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.netease.nimlib.sdk.auth.LoginInfo;

public interface IRecentsFragment extends IBaseFragmentView {
    void loginNimSuccess(LoginInfo info);
    void loginNimFailed(String errMessage);

    /**
     * Has no arguments and no failure counterpart.
     */
    void getUnreadSuccess();

    void getiscreatTeamSuccess(boolean isCreate);
    void getiscreatTeamFailed(String errMessage);

    void readAllmsgSuccess();
    /**
     * Failure here takes no message, unlike the other failure methods.
     */
    void readAllmsgFail();

    void getcustomserviceFail(String errMessage);
    void getcustomserviceSuccess(MessageServiceBean data);

}
