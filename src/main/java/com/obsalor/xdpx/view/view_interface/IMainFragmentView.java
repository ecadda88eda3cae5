/*
 * Fragment view contract declaring the same nine methods as IMainActivity, but extending the
 * fragment base view. The unread count arrives as an int, NIM login success as LoginInfo, and
 * session, version and WxFollowBean results as beans, with failures reported through Strings or,
 * for LoginNimFailed, no argument.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.SessionInfo;
import com.obsalor.xdpx.requst.requstEntity.VersionBean;
import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.activity.mine.bean.WxFollowBean;
import com.netease.nimlib.sdk.auth.LoginInfo;

public interface IMainFragmentView extends IBaseFragmentView {

    void getUnreadSuccess(int allUnread);

    void loginNimSuccess(LoginInfo info);
    void LoginNimFailed();

    void getSessionInfoSuccess(SessionInfo result);
    void getSessionInfoFailed(String error);

    void onCheckVersionSuccess(VersionBean result);
    void onCheckVersionFailed(String error);

    void onGetWxfollow(String msg);
    void onGetWxfollowSuccess(WxFollowBean result);

}
