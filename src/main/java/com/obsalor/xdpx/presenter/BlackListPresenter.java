/*
 * Reads the NIM SDK blacklist and removes accounts from it, and reports each outcome to the
 * attached IBlackListView. getBlackList runs synchronously, so it both calls the view and returns
 * the list. removeList is asynchronous and answers only through the view callbacks.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.view.view_interface.IBlackListView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public class BlackListPresenter extends BaseActivityPresenter<IBlackListView> {

    public BlackListPresenter(Context context) {
        this.context = context;
    }

    /**
     * When the blacklist is null or empty, this calls onGetBlackListFailed and returns null rather
     * than an empty list, so callers must check for null.
     */
    public List<NimUserInfo> getBlackList() {
        List<String> ids = NIMClient.getService(FriendService.class).getBlackList();
        if (ids != null && ids.size() > 0) {
            List<NimUserInfo> dlist = NIMClient.getService(UserService.class).getUserInfoList(ids);
            getView().onGetBlackListSuccess(dlist);
            return dlist;
        } else {
            getView().onGetBlackListFailed();
            return null;
        }
    }

    /**
     * The account is final so the anonymous callback can pass it back to onRemoveListSuccess. The
     * SDK error code given to onFailed is dropped and replaced by a fixed message.
     */
    public void removeList(final String account){
        NIMClient.getService(FriendService.class).removeFromBlackList(account)
                .setCallback(new RequestCallback<Void>(){
                    @Override
                    public void onSuccess(Void param) {
                        getView().onRemoveListSuccess(account);
                    }

                    @Override
                    public void onFailed(int code) {
                        getView().onRemoveListFailed("移除黑名单失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        getView().onRemoveListFailed("移除黑名单失败："+exception.getMessage());
                    }
                });
    }
}
