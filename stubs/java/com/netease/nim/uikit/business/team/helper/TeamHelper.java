// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.business.team.helper;

import android.content.Context;
import android.widget.Toast;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;

import java.util.List;

/**
 * Team messages to the user.
 */
public class TeamHelper {

    /** Tells the user these accounts could not join: they are in too many teams. */
    public static void onMemberTeamNumOverrun(List<String> failedAccounts, Context context) {
        if (failedAccounts == null || failedAccounts.isEmpty()) {
            return;
        }
        StringBuilder names = new StringBuilder();
        for (String account : failedAccounts) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(UserInfoHelper.getUserDisplayName(account));
        }
        Toast.makeText(context, names + " 的群数量已达上限，邀请失败", Toast.LENGTH_LONG).show();
    }
}
