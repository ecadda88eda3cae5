// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.standin.ImStore;

/**
 * The logged-in account's friends, with the remark names (aliases) it gave them.
 */
public class ContactProvider {

    /** The remark name of a friend, or null if none is set. */
    public String getAlias(String account) {
        return ImStore.alias(account);
    }
}
