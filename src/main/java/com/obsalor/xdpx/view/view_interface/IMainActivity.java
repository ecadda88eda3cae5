/*
 * Activity view contract for an unread count, NIM login with LoginInfo, SessionInfo, a VersionBean
 * check and a WxFollowBean. It declares the same nine methods as IMainFragmentView but extends the
 * activity base view instead of the fragment one. onGetWxfollow takes a String, and LoginNimFailed
 * takes nothing.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.SessionInfo;
import com.obsalor.xdpx.requst.requstEntity.VersionBean;
import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.mine.bean.WxFollowBean;
import com.netease.nimlib.sdk.auth.LoginInfo;

public interface IMainActivity extends IBaseActivityView {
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
