/*
 * Activity view contract built on the NIM SDK's NimUserInfo: fetching reports a user list or an
 * argument-free failure, and removal reports the account String or an error String.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface IBlackListView extends IBaseActivityView {
    void onGetBlackListSuccess(List<NimUserInfo> result);
    void onGetBlackListFailed();
    void onRemoveListSuccess(String account);
    void onRemoveListFailed(String error);
}
