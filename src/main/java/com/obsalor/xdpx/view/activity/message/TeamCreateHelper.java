/*
 * Builds a group name from the stored own name plus the selected members' names, asks the team
 * service to create the group with those accounts, and reacts in an asynchronous callback. On
 * success it posts a sticky event, so subscribers that register later still receive it, and then
 * opens the new group's chat. Both failure paths only show a toast.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Context;
import android.widget.Toast;

import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.bean.CreatTeamBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 创建群聊：群名由自己和选中成员的名字组成，建好后进入群聊天，并通知选择联系人界面关闭
 */
public class TeamCreateHelper {
    /**
     * 群名最多这么多个字
     */
    private static final int MAX_NAME_LENGTH = 30;

    /**
     * names 是选中成员的名字，每个后面跟一个“、”
     */
    public static void createAdvancedTeam(final Context context, ArrayList<String> memberAccounts, String names) {
        // Example: a stored name "A" with names "B、C、" gives "A、B、C、", which is trimmed to
        // "A、B、C". Empty names give "A、", which is trimmed to "A".
        String teamName = SPUtils.get("imName", "") + "、" + names;
        if (teamName.endsWith("、")) {
            teamName = teamName.substring(0, teamName.length() - 1);
        }
        // Length counts UTF-16 chars, so a longer name keeps only its first 30.
        if (teamName.length() > MAX_NAME_LENGTH) {
            teamName = teamName.substring(0, MAX_NAME_LENGTH);
        }
        NIMClient.getService(TeamService.class).createTeam(teamName, memberAccounts).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                Toast.makeText(context, "创建群聊成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().postSticky(new CreatTeamBean(true));
                MTeamMessageActivity.start(context, team.getId(), new DefaultTeamSessionCustomization(), null, null);
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(context, "创建群聊失败，错误码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(context, "创建群聊失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
