/*
 * Runs a team chat. start() puts the team id, the customization and an optional anchor message
 * into an intent. onCreate registers with EventBus and the team and member observers, then looks
 * up the team to set the title. Observer callbacks later refresh that title, or close the screen
 * when this team is removed; onDestroy undoes both registrations. The fragment built in fragment()
 * is kept, so leaving by the back button or back key can store the unsent draft for the session
 * list, or clear it. A forward event arriving through EventBus opens the contact picker with the
 * chosen messages.
 */
package com.obsalor.xdpx.view.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.bean.ToSelectContacts;
import com.obsalor.xdpx.view.activity.message.fragment.MessageFragment;
import com.obsalor.xdpx.view.activity.message.fragment.SessionFragment;
import com.obsalor.xdpx.view.activity.message.bean.RevertRecent;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 群聊：标题为群名和人数，右上角进入群资料（TeamInfoActivity）。群被解散或自己退群后关闭。
 */
public class MTeamMessageActivity extends BaseMessageActivity {

    /**
     * Set only when fragment() builds the message fragment; until then saveToSessionFragmentMsgMap
     * returns without doing anything.
     */
    private MessageFragment fragment;
    /**
     * Latest team snapshot passed to updateTeamInfo, whether it came from the cache, a fetch or an
     * observer.
     */
    private Team team;
    /**
     * Bound in initToolBar; updateTeamInfo skips the title while this is still null.
     */
    private TextView tvTitle;

    /**
     * 跳转
     *
     * @param tid           群id
     * @param customization 定制化消息
     * @param backToClass   返回时回到的页面（调用处都为空，直接返回）
     * @param anchor        指定跳转到该消息
     */
    public static void start(Context context, String tid, SessionCustomization customization,
                             Class<? extends Activity> backToClass, IMMessage anchor) {
        Intent intent = new Intent();
        // The team id goes under the key "account". fragment() hands every intent extra to the
        // message fragment as its arguments, so the fragment receives it too.
        intent.putExtra("account", tid);
        intent.putExtra("customization", customization);
        // The anchor extra is only added when a message to jump to is given, so it is absent
        // rather than null otherwise.
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, MTeamMessageActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running instance and closes the activities
        // above it. That instance then receives onNewIntent instead of a second copy being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.mteammessageactivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations happen before requestTeamInfo, which may call finish() when the team
        // cannot be fetched; onDestroy removes both.
        EventBus.getDefault().register(this);
        registerTeamObservers(true);
        requestTeamInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same observer objects that onCreate registered, so team callbacks stop
        // reaching a destroyed activity.
        registerTeamObservers(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initToolBar() {
        tvTitle = findViewById(R.id.title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draft is read from the fragment before onBackPressed runs, while the input
                // field still exists.
                saveToSessionFragmentMsgMap();
                onBackPressed();
            }
        });
        findViewById(R.id.rl_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MTeamMessageActivity.this, TeamInfoActivity.class);
                // The team info screen takes the team id under "teamid", not the "account" key
                // used to open this screen.
                intent.putExtra("teamid", sessionId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes the title from sessionId; this method does not call setIntent, so getIntent()
        // still returns the first intent.
        requestTeamInfo();
    }

    @Override
    protected MessageFragment fragment() {
        // Reuses all intent extras (team id, customization, anchor) as fragment arguments and adds
        // SessionTypeEnum.Team as "type", so the fragment treats the id as a team.
        Bundle extras = getIntent().getExtras();
        extras.putSerializable("type", SessionTypeEnum.Team);
        fragment = new MessageFragment();
        fragment.setArguments(extras);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    private void requestTeamInfo() {
        // Checks the local cache first; only on a miss does it fetch from the server, which
        // answers later in the callback.
        Team t = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (t != null) {
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, new com.netease.nim.uikit.api.model.SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    // A failed fetch or a null team shows a "team not exist" toast and closes the
                    // chat.
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        Toast.makeText(MTeamMessageActivity.this, R.string.team_not_exist, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            });
        }
    }

    private void updateTeamInfo(Team t) {
        team = t;
        if (tvTitle != null) {
            // The title is the name followed by the member count in parentheses; for example, a
            // team named Sales with 12 members shows "Sales(12)".
            tvTitle.setText(team.getName() + "(" + team.getMemberCount() + ")");
        }
    }

    private void registerTeamObservers(boolean register) {
        // The flag adds or removes both observers together, so they stay registered as a pair.
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
    }

    /**
     * Field initializers run before onCreate, so this observer already exists when
     * registerTeamObservers(true) is called.
     */
    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            // Only the entry whose id equals sessionId updates the title; other teams in the same
            // batch are ignored.
            for (Team t : teams) {
                if (t.getId().equals(sessionId)) {
                    updateTeamInfo(t);
                }
            }
        }

        @Override
        public void onRemoveTeam(Team t) {
            //群被解散或自己退出了群
            if (t.getId().equals(sessionId)) {
                finish();
            }
        }
    };

    /**
     * Any member change, for any team, calls requestTeamInfo. That reloads this team's info and
     * can close the screen if the team is no longer found.
     */
    TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            requestTeamInfo();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
            requestTeamInfo();
        }
    };

    /**
     * 消息多选后的转发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectContacts(ToSelectContacts contact) {
        // Delivered on the main thread because of ThreadMode.MAIN. The source session id goes
        // under "original" and the selected messages under "messages". Both sit in a bundle stored
        // as the "message" extra, with "from" set to 1.
        Intent intent = new Intent(this, SelectSendCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("original", sessionId);
        bundle.putSerializable("messages", contact);
        intent.putExtra("message", bundle);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key saves the draft; the event is then passed on unchanged, so the normal
        // back handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveToSessionFragmentMsgMap();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 未发送的草稿留给会话列表显示
     */
    private void saveToSessionFragmentMsgMap() {
        if (fragment == null) {
            return;
        }
        String draft = fragment.getMessageEditTextContent();
        // A non-empty draft is stored under this session id. A null or empty one removes the entry
        // and posts RevertRecent(sessionId, true).
        if (draft != null && !draft.isEmpty()) {
            SessionFragment.msgMap.put(sessionId, draft);
        } else {
            SessionFragment.msgMap.remove(sessionId);
            EventBus.getDefault().post(new RevertRecent(sessionId, true));
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initData() {
    }
}
