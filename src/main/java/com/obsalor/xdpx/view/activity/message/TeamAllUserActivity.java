/*
 * Lists the members of the team named by the EXTRA_ID extra in a five-column grid. initView binds
 * TMemberAdapter to memberBeans. initData fetches the members through the UI kit provider, turns
 * each into a TeamMemberBean with its avatar from the local user cache, and refreshes the grid. A
 * tap normally opens the member's profile. With the "ait" extra set, it instead posts a
 * MessageAiTeBean with the member's account and name, then closes.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.adapter.TMemberAdapter;
import com.obsalor.xdpx.view.activity.message.bean.MessageAiTeBean;
import com.obsalor.xdpx.view.activity.message.bean.TeamMemberBean;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部群成员（EXTRA_ID 为群id）：点成员看个人资料；从群聊输入框的 @ 打开时（ait）点成员即 @ 他。
 */
public class TeamAllUserActivity extends BaseUIActivity {

    private String teamId;
    /**
     * Read from the "ait" extra, false when absent; it changes both the click action and whether
     * the current user is listed.
     */
    private boolean ait;
    private TextView title;
    private TMemberAdapter adapter;
    /**
     * Backing list for the adapter, cleared and refilled on each fetch; click positions index
     * straight into it.
     */
    private List<TeamMemberBean> memberBeans = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.teamalluseractivity;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        teamId = getIntent().getStringExtra("EXTRA_ID");
        ait = getIntent().getBooleanExtra("ait", false);
        title = findViewById(R.id.title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView listView = findViewById(R.id.team_list_view);
        // Five members per row.
        listView.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new TMemberAdapter(this, R.layout.teammember_item, memberBeans);
        adapter.setOnItemClickListener(new TMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, TMemberAdapter.ViewName viewName, int position) {
                TeamMemberBean bean = memberBeans.get(position);
                if (ait) {
                    // Uses the team nickname when one is set, otherwise the user's display name.
                    String name = TextUtils.isEmpty(bean.getTeamnick()) ? UserInfoHelper.getUserDisplayName(bean.getAccount()) : bean.getTeamnick();
                    EventBus.getDefault().post(new MessageAiTeBean(true, bean.getAccount(), name));
                    finish();
                } else {
                    Intent intent = new Intent(TeamAllUserActivity.this, IMUserInfoActivity.class);
                    intent.putExtra("account", bean.getAccount());
                    startActivity(intent);
                }
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                // On failure or a null list the grid is left as it was.
                if (!success || result == null) {
                    return;
                }
                memberBeans.clear();
                for (TeamMember member : result) {
                    //@ 时不列出自己
                    if (ait && member.getAccount().equals(NimUIKit.getAccount())) {
                        continue;
                    }
                    // A member not in the local user cache gets a null avatar.
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(member.getAccount());
                    TeamMemberBean bean = new TeamMemberBean();
                    bean.setAccount(member.getAccount());
                    bean.setJoinTime(member.getJoinTime());
                    bean.setTeamnick(member.getTeamNick());
                    bean.setAvator(userInfo == null ? null : userInfo.getAvatar());
                    memberBeans.add(bean);
                }
                // The count is result.size(), which in ait mode still includes the current user
                // left out of the grid. For example, 8 members give a title count of 8 and 7
                // cells.
                title.setText("群成员（" + result.size() + "）");
                adapter.notifyDataSetChanged();
            }
        });
    }
}
