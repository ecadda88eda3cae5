// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.standin.Answer;
import com.netease.nimlib.standin.ImStore;

import java.util.List;

/**
 * Users' profiles. getUserInfo / getUserInfoList answer from what is known here (null / left
 * out if unknown); fetchUserInfo asks the service, which knows every account.
 */
public class UserService {

    public NimUserInfo getUserInfo(String account) {
        return ImStore.getUser(account);
    }

    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        return ImStore.getUsers(accounts);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return Answer.ok(ImStore.fetchUsers(accounts));
    }
}
