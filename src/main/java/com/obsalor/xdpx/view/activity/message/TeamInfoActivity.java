/*
 * Shows and manages the settings screen for one chat team: its name, announcement, creator, member
 * grid, mute and pin switches, your own team nickname, and actions to invite, remove, leave,
 * dismiss or clear history. initView reads the team id from the intent and wires the two switches,
 * and initData then builds the adapters, loads the team and its members, registers change
 * observers and looks up the team's recent contact. Member data flows from the team provider into
 * members and memberAccounts, which are kept in the same order, and then into teamMemberBeanList.
 * The grid adapter holds teamMemberBeanList by reference and redraws on notifyDataSetChanged.
 * Edits are made in other activities started for a result and applied in onActivityResult through
 * TeamService calls, while observers registered in initData and unregistered in onDestroy keep the
 * screen in step with changes.
 */
package com.obsalor.xdpx.view.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.MySwitchButton;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.adapter.AddbtnAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.TMemberAdapter;
import com.obsalor.xdpx.view.activity.message.bean.ClearAllMessageBean;
import com.obsalor.xdpx.view.activity.message.bean.DisMissTeamBean;
import com.obsalor.xdpx.view.activity.message.bean.SendNoiceBean;
import com.obsalor.xdpx.view.activity.message.bean.StickRecentBen;
import com.obsalor.xdpx.view.activity.message.bean.TeamMemberBean;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeamInfoActivity extends BaseUIActivity {

  /**
   * Request codes matched in onActivityResult; besides these constants the screen also starts
   * results with the literal codes 10 (remove members), 20 (own nickname), 30 (team name) and 31
   * (announcement), so a new code must not collide with any of them.
   */
  private static final int REQUEST_CODE_TRANSFER = 101;
  private static final int REQUEST_CODE_MEMBER_LIST = 102;
  private static final int REQUEST_CODE_CONTACT_SELECT = 103;
  private static final int REQUEST_PICK_ICON = 104;

  /**
   * Holds the last Team passed to updateTeamInfo, whether it came from the provider cache, a fetch
   * or the data observer; click handlers read its icon, id, member count and create time, so they
   * rely on the team having been loaded.
   */
  private Team team;
  private String teamId;
  /**
   * Rebuilt by addTeamMembers so that it lists the accounts of members in the same order, skipping
   * nulls; it is the key list for profile lookup in updateTeamMemberDataSource and
   * fetchMissingUsers, and the duplicate check when members are appended.
   */
  private List<String> memberAccounts;
  private List<TeamMember> members;
  /**
   * Created once and reused, so that unregistering in onDestroy passes the same instance that was
   * registered.
   */
  private UserInfoObserver userInfoObserver;
  /**
   * True when the current account is the team creator per updateTeamInfo or has type Owner per
   * addTeamMembers; it decides which layout updateAuthenView shows and which branch the delete
   * button and the rename click take.
   */
  private boolean isSelfAdmin = false;
  /**
   * Set by the recent-contact query in initData; it stays null if the team has no recent session,
   * in which case the pin event falls back to teamId.
   */
  private RecentContact recentContact;

  /**
   * Wraps memberAdapter and adds addbtnAdapter as its footer; profile changes and grid rebuilds
   * call notifyDataSetChanged on this wrapper, not on memberAdapter.
   */
  private RecyclerBaseAdapter adapter;
  private TMemberAdapter memberAdapter;
  private AddbtnAdapter addbtnAdapter;
  /**
   * Holds exactly two entries, "add" and "remove"; the footer click handler maps positions 0 and 1
   * to them.
   */
  private List<String> addbtns;

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.mswitchbutton1)
  MySwitchButton switchButton;
  @BindView(R.id.switchbutton2)
  MySwitchButton dingbutton;
  @BindView(R.id.iv_rename)
  TextView teamName;
  @BindView(R.id.iv_Notice)
  TextView editnotice;
  @BindView(R.id.team_list_view)
  RecyclerView teamlist;
  @BindView(R.id.iv_head)
  ImageView onehead;
  @BindView(R.id.iv_name)
  TextView onename;
  @BindView(R.id.oneuser_layout)
  LinearLayout onelayout;
  @BindView(R.id.manage_layout)
  RelativeLayout managelayout;
  @BindView(R.id.Notice_layout)
  RelativeLayout noticelayout;
  @BindView(R.id.tv_complain)
  RelativeLayout complain;
  @BindView(R.id.my_rename)
  TextView myrename;
  @BindView(R.id.delete_btn)
  Button deletebtn;
  @BindView(R.id.reteamname_right)
  ImageView teamname_right;
  @BindView(R.id.more_team_user)
  TextView moreuser_btn;


  /**
   * Account of the team creator from Team.getCreator, overwritten with your own account when
   * addTeamMembers finds your member entry has type Owner; it is null until one of those runs,
   * which setcreatorinfo checks for.
   */
  private String creator;
  /**
   * Does nothing when teamId is null or empty, which is why onDestroy guards unregistering with
   * the same check; teamId must already have been read in initView. initAdapter runs first because
   * loadTeamInfo and requestMembers fill the lists and adapters it creates.
   */
  @Override
  public void initData() {
    if (teamId == null || teamId.equals("")) {
    } else {
      initAdapter();
      loadTeamInfo();
      requestMembers();
      registerObservers(true);
      //获取群聊recentContent
      Handler handle = getHandler();
      // The query is posted to the base class handler with a delay of 0, so it runs on a later
      // turn of that handler's loop instead of inside initData.
      handle.postDelayed(new Runnable() {
        @Override public void run() {
          NIMClient.getService(MsgService.class)
              .queryRecentContacts()
              .setCallback(
                  new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents,
                        Throwable exception) {
                      // recents参数即为最近联系人列表（最近会话列表）
                      if (code != 200 || recents == null) {
                        return;
                      }
                      for (RecentContact r : recents) {
                        SessionTypeEnum s = r.getSessionType();
                        // Only a team session whose contact id equals teamId is taken; the loop
                        // has no break, so if several matched, the last one would win.
                        if (s == SessionTypeEnum.Team && r.getContactId().equals(teamId)) {
                          recentContact = r;
                          // The pin switch is checked only when the recent contact's tag is
                          // exactly 1; any other tag value, including 0, leaves it unchecked.
                          if (recentContact.getTag() == 1L){
                            dingbutton.setCheck(true);
                          }else {
                            dingbutton.setCheck(false);
                          }
                        }
                      }
                    }
                  });
        }
      },0);
    }
  }

  @Override
  public void initTitle() {

  }

  @Override
  public void initView() {
    // Must run before initData, which skips all loading when this extra is missing.
    teamId = getIntent().getStringExtra("teamid");
    switchButton.setOnChangedListener(muteChangedListener);
    dingbutton.setOnChangedListener(stickChangedListener);
  }
  /**
   * Toggling pin makes no server call here: it posts a sticky StickRecentBen, so a subscriber that
   * registers later still receives the latest state.
   */
  private MySwitchButton.OnChangedListener stickChangedListener = new MySwitchButton.OnChangedListener() {
    @Override
    public void OnChanged(View v, boolean checkState) {
      //置顶聊天
      EventBus.getDefault().postSticky(new StickRecentBen(checkState,
          recentContact != null ? recentContact.getContactId() : teamId));
    }
  };
  private MySwitchButton.OnChangedListener muteChangedListener = new MySwitchButton.OnChangedListener() {
    @Override
    public void OnChanged(View v, final boolean checkState) {
      // Without a network the switch is flipped back to its previous state right away, so the UI
      // never shows a mute state that was not sent.
      if (!NetworkUtil.isNetAvailable(TeamInfoActivity.this)) {
        Toast.makeText(TeamInfoActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
        //恢复
        switchButton.setCheck(!checkState);
        return;
      }
      // Checked maps to TeamMessageNotifyTypeEnum.Mute and unchecked to All; each failure path
      // sets the switch back to !checkState, the state before the tap.
      if (checkState) {
        TeamMessageNotifyTypeEnum notifyType = TeamMessageNotifyTypeEnum.Mute;
        NIMClient.getService(TeamService.class).muteTeam(teamId, notifyType).setCallback(
            new RequestCallback<Void>() {
              @Override
              public void onException(Throwable exception) {
                switchButton.setCheck(!checkState);
                Toast.makeText(TeamInfoActivity.this, "群消息屏蔽失败",
                        Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onFailed(int code) {
                switchButton.setCheck(!checkState);
                Toast.makeText(TeamInfoActivity.this, "群消息屏蔽失败",
                        Toast.LENGTH_SHORT).show();
                Log.d(TAG, "muteTeam failed code:" + code);
              }

              @Override
              public void onSuccess(Void param) {
                Toast.makeText(TeamInfoActivity.this, "群消息已屏蔽",
                        Toast.LENGTH_SHORT).show();
                // On success the switch is re-derived from team.getMessageNotifyType() through
                // updateTeamNotifyText, using the team object this activity currently holds.
                updateTeamNotifyText(team.getMessageNotifyType());
              }
            });
      } else {
        TeamMessageNotifyTypeEnum notifyType = TeamMessageNotifyTypeEnum.All;
        NIMClient.getService(TeamService.class).muteTeam(teamId, notifyType).setCallback(
            new RequestCallback<Void>() {
              @Override
              public void onException(Throwable exception) {
                switchButton.setCheck(!checkState);
                Toast.makeText(TeamInfoActivity.this, "群消息提醒打开失败",
                        Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onFailed(int code) {
                switchButton.setCheck(!checkState);
                Toast.makeText(TeamInfoActivity.this, "群消息提醒打开失败",
                        Toast.LENGTH_SHORT).show();
                Log.d(TAG, "muteTeam failed code:" + code);
              }

              @Override
              public void onSuccess(Void param) {
                Toast.makeText(TeamInfoActivity.this, "群消息提醒已打开",
                        Toast.LENGTH_SHORT).show();
                updateTeamNotifyText(team.getMessageNotifyType());
              }
            });
      }
    }
  };

  /**
   * Maps a notify type to the mute switch: All and Manager both show unchecked, Mute shows
   * checked, and any other value, including null, leaves the switch as it is.
   */
  private void updateTeamNotifyText(TeamMessageNotifyTypeEnum notifyType) {
    if (notifyType == TeamMessageNotifyTypeEnum.All) {
      switchButton.setCheck(false);
    } else if (notifyType == TeamMessageNotifyTypeEnum.Manager) {
      switchButton.setCheck(false);
    } else if (notifyType == TeamMessageNotifyTypeEnum.Mute) {
      switchButton.setCheck(true);
    }
  }
    /**
     * Called when the team cannot be fetched; it shows team_not_exist and closes the screen.
     */
    private void onGetTeamInfoFailed() {
    Toast.makeText(TeamInfoActivity.this, getString(R.string.team_not_exist), Toast.LENGTH_SHORT).show();
    finish();
  }

  /**
   * Fetches the member list through the team provider; a failed, null or empty result is dropped
   * without any message, leaving the grid as it was.
   */
  private void requestMembers() {
    NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
      @Override
      public void onResult(boolean success, List<TeamMember> result, int code) {
        if (!success || result == null || result.isEmpty()) {
        } else {
          updateTeamMember(result);
        }
      }
    });
  }

  /**
   * Only a non-null empty list returns early here; requestMembers already filters out null and
   * empty results before calling.
   */
  private void updateTeamMember(List<TeamMember> members) {
    if (members != null && members.isEmpty()) {
      return;
    }
    // Your own nickname row is filled before addTeamMembers replaces the member lists with init
    // set to true.
    updateTeamBusinessCard(members);
    addTeamMembers(members, true);
  }
  /**
   * Fills myrename with your own team nickname; a null or blank nickname falls back to the name in
   * the locally cached user profile.
   */
  private void updateTeamBusinessCard(List<TeamMember> members){
    for (TeamMember teamMember : members){
      if (teamMember != null){
        if (teamMember.getAccount().equals(NimUIKit.getAccount())){
          myrename.setText(teamMember.getTeamNick()!=null?teamMember.getTeamNick():"");
          if (myrename.getText().toString().trim().equals("")){
            NimUserInfo user = NIMClient.getService(UserService.class)
                    .getUserInfo(NimUIKit.getAccount());
            myrename.setText(user.getName());
          }
        }
      }
    }
  }

  /**
   * Prefers the provider's cached team, and fetches only when the cache has none; a failed or
   * empty fetch finishes the activity through onGetTeamInfoFailed. It is also called again after
   * members are removed.
   */
  private void loadTeamInfo() {
    team = NimUIKit.getTeamProvider().getTeamById(teamId);
    if (team != null) {
      updateTeamInfo(team);
    } else {
      NimUIKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {
        @Override
        public void onResult(boolean success, Team result, int code) {
          if (success && result != null) {
            updateTeamInfo(result);
          } else {
            onGetTeamInfoFailed();
          }
        }
      });
    }
  }

  /**
   * Registering passes true and unregistering passes false to the same observable with the same
   * observer instance; any profile change redraws the whole grid.
   */
  private void registerUserInfoChangedObserver(boolean register) {
    if (register) {
      if (userInfoObserver == null) {
        userInfoObserver = new UserInfoObserver() {
          @Override
          public void onUserInfoChanged(List<String> accounts) {
            adapter.notifyDataSetChanged();
          }
        };
      }
      NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
    } else {
      NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
    }
  }

  private void registerObservers(boolean register) {
    NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(
        teamMemberObserver, register);
    NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(
        teamDataObserver, register);
    registerUserInfoChangedObserver(register);
  }

  /**
   * Handles updates from the team provider: changed members replace local entries that have the
   * same account, and new accounts are appended through addTeamMembers with init false, which then
   * rebuilds the grid.
   */
  TeamMemberDataChangedObserver teamMemberObserver = new TeamMemberDataChangedObserver() {
    @Override
    public void onUpdateTeamMember(List<TeamMember> members) {
      for (TeamMember member : members){
        // Using set at the found index keeps the list order and makes no structural change while
        // iterating; break stops after the first match for each account.
        for (TeamMember localMember : TeamInfoActivity.this.members){
          if (member.getAccount().equals(localMember.getAccount())){
            int adapterID = TeamInfoActivity.this.members.indexOf(localMember);
            TeamInfoActivity.this.members.set(adapterID,member);
            break;
          }
        }
      }
      // The local list is patched even while the activity is finishing, but the views are not
      // rebuilt once it is going away.
      if (isFinishing()) {
        return;
      }
      addTeamMembers(members, false);
    }

    // Removes each account from members and memberAccounts, then rebuilds the grid once; if the
    // activity starts finishing mid-loop, it returns before the rebuild.
    @Override
    public void onRemoveTeamMember(List<TeamMember> members) {
      for (TeamMember m : members) {
        if (isFinishing()) {
          return;
        }
        removeMember(m.getAccount());
      }
      updateTeamMemberDataSource();
    }
  };

  TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {
    @Override
    public void onUpdateTeams(List<Team> teams) {
      // Only the entry whose id equals teamId is applied, and the loop stops after it or as soon
      // as the activity is finishing.
      for (Team t : teams) {
        if (!t.getId().equals(teamId)) {
          continue;
        }

        if (isFinishing()) {
          break;
        }

        updateTeamInfo(t);
        updateTeamMemberDataSource();
        break;
      }
    }

    // When this team is removed the screen closes; removals of other teams are ignored.
    @Override
    public void onRemoveTeam(Team team) {
      if (team.getId().equals(teamId)) {
        TeamInfoActivity.this.team = team;
        finish();
      }
    }
  };

  /**
   * Applies a Team to the header, creator row, name, announcement, admin layout and mute switch. A
   * null team shows team_not_exist and finishes.
   */
  private void updateTeamInfo(Team t) {
    team = t;
    if (team == null) {
      Toast.makeText(TeamInfoActivity.this, getString(R.string.team_not_exist), Toast.LENGTH_SHORT).show();
      finish();
      return;
    }

    // The title count comes from Team.getMemberCount, not from the size of members.
    title.setText("聊天信息（"+team.getMemberCount()+")");
    creator =team.getCreator();
    setcreatorinfo();
    // isSelfAdmin is only ever set to true here, never back to false; addTeamMembers is where it
    // is reset and recomputed from the member type.
    if (creator.equals(NimUIKit.getAccount())){
      isSelfAdmin = true;
    }
    teamName.setText(team.getName());
    // A null or blank announcement leaves the visibility and text of editnotice unchanged from the
    // layout or a previous call.
    if (team.getAnnouncement()!= null && !team.getAnnouncement().trim().equals("")){
      editnotice.setVisibility(View.VISIBLE);
      editnotice.setText(team.getAnnouncement());
    }
    updateAuthenView();
    updateTeamNotifyText(team.getMessageNotifyType());
  }

  /**
   * Rebuilds teamMemberBeanList in place from the locally cached profiles of memberAccounts,
   * fetches any missing profiles, orders the beans by join time and puts the creator first, then
   * redraws. The list must be cleared and refilled rather than replaced, because memberAdapter was
   * built with this same list instance.
   */
  private void updateTeamMemberDataSource() {
    setcreatorinfo();
    List<NimUserInfo> newusrinfoList = NIMClient.getService(UserService.class).getUserInfoList(memberAccounts);
    if (newusrinfoList != null){
      // At most 23 beans are built: with 30 cached profiles the loop takes indexes 0 to 22 only,
      // and updateAuthenView shows the more-members link when the team count exceeds 23. Both
      // branches build identical beans and differ only in that bound.
      if (newusrinfoList.size() > 23){
        users.clear();
        teamMemberBeanList.clear();
        for (int i = 0 ; i < 23 ; i++){
          NimUserInfo n = newusrinfoList.get(i);
          TeamMemberBean bean = new TeamMemberBean();
          bean.setAccount(n.getAccount());
          // The join time is looked up in members by account, since getUserInfoList returns only
          // the profiles that are cached locally.
          bean.setJoinTime(joinTimeOf(n.getAccount()));
          bean.setTeamnick(n.getName());
          bean.setAvator(n.getAvatar());
          users.add(n);
          teamMemberBeanList.add(bean);
        }
      }else {
        users.clear();
        teamMemberBeanList.clear();
        for (int i = 0 ; i < newusrinfoList.size() ; i++){
          NimUserInfo n = newusrinfoList.get(i);
          TeamMemberBean bean = new TeamMemberBean();
          bean.setAccount(n.getAccount());
          bean.setJoinTime(joinTimeOf(n.getAccount()));
          bean.setTeamnick(n.getName());
          bean.setAvator(n.getAvatar());
          users.add(n);
          teamMemberBeanList.add(bean);
        }
      }
    }
    // Called with the cached list, which may be null; its callback calls this method again once
    // fetched profiles arrive, and the repeat ends when no account is missing or a fetch returns
    // nothing.
    fetchMissingUsers(newusrinfoList);
    // Sorts ascending by join time, with null beans last. Accounts not found in members get join
    // time 0 from joinTimeOf and so sort first.
    Collections.sort(teamMemberBeanList, new Comparator<TeamMemberBean>() {
      @Override
      public int compare(TeamMemberBean e1, TeamMemberBean e2) {
        if (e1 == null) {
          return 1;
        } else if (e2 == null) {
          return -1;
        } else {
          long retval = e1.getJoinTime() - e2.getJoinTime();
          if (retval > 0) return 1;
          else if (retval < 0) return -1;
          else return 0;
        }
      }
    });
    // Example: beans with join times 300, 100 and 200, where the creator joined at 200, sort to
    // 100, 200, 300 and then become 200, 100, 300 once the creator is moved to index 0. The loop
    // keeps the last bean matching creator; if no bean matches, the sorted order stays.
    TeamMemberBean creatorbean = null;
    for (TeamMemberBean bean1: teamMemberBeanList){
      if (bean1.getAccount().equals(creator)){
        creatorbean = bean1;
      }
    }
    if (creatorbean != null){
      teamMemberBeanList.remove(creatorbean);
      teamMemberBeanList.add(0,creatorbean);
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Shows the creator's avatar and name in the single-user row; it returns without change while
   * creator is unknown or the creator's profile is not cached locally.
   */
  private void setcreatorinfo(){
    if (creator == null) {
      return;
    }
    NimUserInfo creatorinfo = NIMClient.getService(UserService.class)
            .getUserInfo(creator);
    if (creatorinfo == null) {
      return;
    }
    GlideUtils.loadhead(this,onehead,creatorinfo.getAvatar());
    onename.setText(creatorinfo.getName());
  }
  /**
   * Searches members linearly by account and returns 0 when no member matches.
   */
  private long joinTimeOf(String account) {
    for (TeamMember m : members) {
      if (m != null && m.getAccount().equals(account)) {
        return m.getJoinTime();
      }
    }
    return 0;
  }

  /**
   * Works on a copy so that memberAccounts is not changed; List.remove(Object) drops the first
   * matching account for each cached profile. Example: accounts a, b and c with a and c cached
   * leave only b to fetch.
   */
  private void fetchMissingUsers(List<NimUserInfo> cached) {
    List<String> missing = new ArrayList<>(memberAccounts);
    if (cached != null) {
      for (NimUserInfo u : cached) {
        missing.remove(u.getAccount());
      }
    }
    if (missing.isEmpty()) {
      return;
    }
    NIMClient.getService(UserService.class).fetchUserInfo(missing).setCallback(
        new RequestCallbackWrapper<List<NimUserInfo>>() {
          @Override
          public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
            // Only a 200 code with a non-empty result, while the activity is not finishing,
            // triggers a rebuild; a failed fetch leaves those members out of the grid.
            if (code == 200 && result != null && !result.isEmpty() && !isFinishing()) {
              updateTeamMemberDataSource();
            }
          }
        });
  }

  /**
   * Creates all member lists before any loading, since loadTeamInfo, requestMembers and the
   * observers use them. The grid has 5 columns, the member adapter reads teamMemberBeanList
   * directly, and the two add/remove items are supplied as the footer.
   */
  private void initAdapter(){
    memberAccounts = new ArrayList<>();
    members = new ArrayList<>();
    users = new ArrayList<>();
    addbtns = new ArrayList<>();
    teamMemberBeanList = new ArrayList<>();
    addbtns.add("add");
    addbtns.add("remove");
    teamlist.setLayoutManager(new GridLayoutManager(this,5));
    memberAdapter = new TMemberAdapter(this,R.layout.teammember_item,teamMemberBeanList);
    adapter = new RecyclerBaseAdapter(memberAdapter);
    addbtnAdapter = new AddbtnAdapter(this,R.layout.member_add_item,addbtns);
    adapter.setFooterAdapter(addbtnAdapter);
    teamlist.setAdapter(adapter);
    memberAdapter.setOnItemClickListener(new TMemberAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View v, TMemberAdapter.ViewName viewName, int position) {
        // position indexes teamMemberBeanList, the list the adapter was built from, so it stays
        // valid as long as that list is changed only in place and followed by
        // notifyDataSetChanged.
        String account = teamMemberBeanList.get(position).getAccount();
        Intent intent = new Intent(TeamInfoActivity.this,IMUserInfoActivity.class);
        // The iscreator flag is passed in a Bundle only when the viewer is the creator; otherwise
        // the creator extra is absent.
        if (creator.equals(NimUIKit.getAccount())){
          Bundle b = new Bundle();
          b.putBoolean("iscreator",true);
          intent.putExtra("creator",b);
        }
        intent.putExtra("account",account);
        startActivity(intent);
      }
    });
    addbtnAdapter.setOnItemClickListener(new AddbtnAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View v, AddbtnAdapter.ViewName viewName, int position) {
        // Both footer items open ContactSelectActivity with the team id: "from" 0 with
        // REQUEST_CODE_CONTACT_SELECT invites the chosen accounts, and "from" 1 with request code
        // 10 removes them, matching the cases in onActivityResult.
        if (position == 0){
          Intent intent = new Intent(TeamInfoActivity.this,ContactSelectActivity.class);
          intent.putExtra("from",0);
          intent.putExtra("teamid",teamId);
          startActivityForResult(intent,REQUEST_CODE_CONTACT_SELECT);
        }else if (position == 1){
          Intent intent = new Intent(TeamInfoActivity.this,ContactSelectActivity.class);
          intent.putExtra("from",1);
          intent.putExtra("teamid",teamId);
          startActivityForResult(intent,10);
        }
      }
    });
  }

  /**
   * The creator or owner sees the member grid and the manage row, with the single-creator row
   * hidden; the delete button uses the dismiss wording when only one member remains. Everyone else
   * sees only the creator row and a leave label, and the rename arrow becomes invisible; the admin
   * branch never makes that arrow visible again.
   */
  private void updateAuthenView(){
    if (isSelfAdmin){
      teamlist.setVisibility(View.VISIBLE);
      onelayout.setVisibility(View.GONE);
      managelayout.setVisibility(View.VISIBLE);
      deletebtn.setVisibility(View.VISIBLE);
      if (team.getMemberCount() >1){
        deletebtn.setText("删除并退出");
      }else {
        deletebtn.setText("解散该群");
      }
      // More than 23 members means updateTeamMemberDataSource truncates the grid, so the
      // more-members link is shown; it is not hidden again here when the count drops.
      if (team.getMemberCount() > 23){
        moreuser_btn.setVisibility(View.VISIBLE);
      }
    }else {
      teamlist.setVisibility(View.GONE);
      onelayout.setVisibility(View.VISIBLE);
      managelayout.setVisibility(View.GONE);
      deletebtn.setVisibility(View.VISIBLE);
      deletebtn.setText("删除并退出");
      teamname_right.setVisibility(View.INVISIBLE);
    }
  }
  /**
   * Empty or null accounts are ignored. Only the first member with the account is removed, and
   * break leaves the loop at once, since continuing a for-each over an ArrayList after remove can
   * throw ConcurrentModificationException.
   */
  private void removeMember(String account) {
    if (TextUtils.isEmpty(account)) {
      return;
    }
    memberAccounts.remove(account);
    for (TeamMember m: members){
      if (m.getAccount().equals(account)){
        members.remove(m);
        break;
      }
    }
  }
  private List<NimUserInfo> users;
  private List<TeamMemberBean> teamMemberBeanList;
  /**
   * Merges members into the local lists, recomputes isSelfAdmin and creator from your own member
   * type, then refreshes the layout and grid. A null or empty input returns before isSelfAdmin is
   * reset.
   */
  private void addTeamMembers(List<TeamMember> newMembers, boolean init) {
    if (newMembers == null || newMembers.isEmpty()) {
      return;
    }
    isSelfAdmin = false;
    // With init true the whole list is replaced, as after a full fetch; with init false entries
    // are appended, as for observer updates.
    if (init) {
      members.clear();
      memberAccounts.clear();
    }

    // An empty members list takes all entries as given, without the duplicate check; otherwise an
    // account already in memberAccounts is skipped, since the observer has already replaced that
    // entry in place.
    if (members.isEmpty()) {
      members.addAll(newMembers);
    } else {
      for (TeamMember member : newMembers) {
        if (!memberAccounts.contains(member.getAccount())) {
          members.add(member);
        }
      }
    }
    teamMemberBeanList.clear();
    // memberAccounts is rebuilt so it matches members one to one and in the same order.
    memberAccounts.clear();
    for (TeamMember m : members) {
      if (m == null) {
        continue;
      }
      // Only the Owner type grants admin here; other types leave isSelfAdmin false as reset above,
      // even if updateTeamInfo set it earlier.
      if (m.getAccount().equals(NimUIKit.getAccount())) {
        TeamMemberType type = m.getType();
        if (type == TeamMemberType.Owner) {
          isSelfAdmin = true;
          creator = NimUIKit.getAccount();
        }
      }
      memberAccounts.add(m.getAccount());
    }
    updateAuthenView();
    updateTeamMemberDataSource();
  }

  /**
   * Sets your own team nickname on the server behind a progress dialog; every callback dismisses
   * the dialog, and myrename changes only on success.
   */
  private void setBusinessCard(final String bcard){
    DialogMaker.showProgressDialog(this, getString(R.string.empty), true);
    NIMClient.getService(TeamService.class).updateMemberNick(teamId, NimUIKit.getAccount(), bcard)
            .setCallback(new RequestCallback<Void>() {
              @Override
              public void onSuccess(Void param) {
                DialogMaker.dismissProgressDialog();
                myrename.setText(bcard);
                Toast.makeText(TeamInfoActivity.this, R.string.update_success, Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onFailed(int code) {
                DialogMaker.dismissProgressDialog();
                Toast.makeText(TeamInfoActivity.this, String.format(getString(R.string.update_failed), code), Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onException(Throwable exception) {
                DialogMaker.dismissProgressDialog();
                toastShort("修改失败，请稍后重试");
              }
            });
  }
  @Override
  protected void onDestroy() {
    // Mirrors the guard in initData: observers were registered only when teamId is non-empty.
    if (!TextUtils.isEmpty(teamId)) {
      registerObservers(false);
    }
    super.onDestroy();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.teaminfoactivity;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored for every request code, so data is read only when
    // the started activity returned RESULT_OK.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case REQUEST_CODE_TRANSFER:
        // A transfer result is read and checked but leads to no further action in this method.
        ArrayList<String> selected0 = data.getStringArrayListExtra("RESULT_DATA");
        if (selected0 == null || selected0.isEmpty()) {
          break;
        }
        break;
      case REQUEST_CODE_CONTACT_SELECT:
        ArrayList<String> selected2 = data.getStringArrayListExtra("memberlist");
        if (selected2 == null || selected2.isEmpty()) {
          break;
        }

        inviteMembers(selected2);
        break;
      // 20 is the result of the own-nickname editor started by the my_rename click; its content
      // extra is sent to the server by setBusinessCard.
      case 20:
        String barcard = data.getStringExtra("content");
        setBusinessCard(barcard);
        break;
      // 30 is the result of the team-name editor started by iv_rename; teamName is updated only
      // after the server accepts the change.
      case 30:
        final String name = data.getStringExtra("content");
        NIMClient.getService(TeamService.class) //更新群名称
                .updateName(teamId, name).setCallback(new RequestCallback<Void>() {
          @Override
          public void onSuccess(Void param) {
            teamName.setText(name);
          }

          @Override
          public void onFailed(int code) {
            Toast.makeText(TeamInfoActivity.this, String.format(getString(R.string.update_failed), code), Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onException(Throwable exception) {
            toastShort("修改失败，请稍后重试");
          }
        });
        break;
      // 31 is the result of the announcement editor opened by toNotice. After the server accepts
      // the text, a task delayed by one second sends it to the team as a text message prefixed
      // with @所有人 and marked by an ait remote extension, then posts a sticky SendNoiceBean
      // carrying that message.
      case 31:
        final String announcement = data.getStringExtra("content");
        NIMClient.getService(TeamService.class) //更新群公告
                .updateTeam(teamId,TeamFieldEnum.Announcement,announcement).setCallback(new RequestCallback<Void>() {
          @Override
          public void onSuccess(Void param) {
            editnotice.setText(announcement);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
              @Override public void run() {
                IMMessage message = MessageBuilder.createTextMessage(teamId,SessionTypeEnum.Team,"@所有人\n"+announcement);
                Map<String, Object> content = new HashMap<>();
                content.put("ait","所有人");
                message.setRemoteExtension(content);
                NIMClient.getService(MsgService.class).sendMessage(message,false);
                SendNoiceBean sen = new SendNoiceBean(true,message);
                EventBus.getDefault().postSticky(sen);
              }
            },1000);
          }

          @Override
          public void onFailed(int code) {
            Toast.makeText(TeamInfoActivity.this, String.format(getString(R.string.update_failed), code), Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onException(Throwable exception) {
            toastShort("修改失败，请稍后重试");
          }
        });
        break;
      // On success loadTeamInfo runs again to re-apply the team to the header and layout; failure
      // and exception show the same toast.
      case 10://移除群成员
        ArrayList<String> removelist = data.getStringArrayListExtra("memberlist");
        if (removelist != null && !removelist.isEmpty()){
          NIMClient.getService(TeamService.class)
                  .removeMembers(teamId, removelist)
                  .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {loadTeamInfo();
                    }
                    @Override
                    public void onFailed(int code) {
                      toastShort("移除群成员失败，请稍后重试");
                    }

                    @Override
                    public void onException(Throwable exception) {
                      toastShort("移除群成员失败，请稍后重试");
                    }
                  });
        }
        break;
      default:
        break;
    }
  }

  /**
   * Adds the chosen accounts to the team. A non-empty list passed to onSuccess goes to
   * TeamHelper.onMemberTeamNumOverrun, while a null or empty one shows a success toast. Failure
   * code 810 shows the team_invite_members_success string, and other codes are shown and logged.
   */
  private void inviteMembers(ArrayList<String> accounts) {
    NIMClient.getService(TeamService.class)
        .addMembers(teamId, accounts).setCallback(new RequestCallback<List<String>>() {
      @Override
      public void onSuccess(List<String> accounts) {
        if (accounts != null && !accounts.isEmpty()) {
          TeamHelper.onMemberTeamNumOverrun(accounts, TeamInfoActivity.this);
        }else {
          Toast.makeText(TeamInfoActivity.this,"添加群成员成功",Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailed(int code) {
        if (code == 810) {
          Toast.makeText(TeamInfoActivity.this, R.string.team_invite_members_success, Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(TeamInfoActivity.this, "invite members failed, code=" + code, Toast.LENGTH_SHORT).show();
          Log.e(TAG, "invite members failed, code=" + code);
        }
      }

      @Override
      public void onException(Throwable exception) {
        toastShort("添加群成员失败，请稍后重试");
      }
    });
  }


  /**
   * Single handler for all bound clicks; the head and name inside the creator row do nothing here,
   * while the row itself opens the creator's profile.
   */
  @OnClick({R.id.manage_layout,R.id.Notice_layout,R.id.rl_back,R.id.iv_rename,R.id.my_rename,R.id.delete_btn,R.id.tv_complain,R.id.clear_message
  ,R.id.oneuser_layout,R.id.iv_Notice,R.id.more_team_user,R.id.iv_head,R.id.iv_name})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_back:
        finish();
        break;
      case R.id.iv_head:

        break;
      case R.id.iv_name:

        break;
      case R.id.manage_layout:
        // The manage screen receives the team id and the current icon read from team, which must
        // already be loaded.
        Intent intent = new Intent(this,TeamSettingActivity.class);
        intent.putExtra("teamid",teamId);
        intent.putExtra("headurl",team.getIcon());
        startActivity(intent);
        break;
      case R.id.Notice_layout:
        toNotice();
        break;
      case R.id.iv_Notice:
        toNotice();
        break;
      case R.id.clear_message:
        // Clearing happens only after the user confirms: the local history of this team session is
        // cleared and a ClearAllMessageBean is posted on the default EventBus.
        EasyAlertDialogHelper.OnDialogActionListener onDialogActionListener = new EasyAlertDialogHelper.OnDialogActionListener() {
          @Override
          public void doCancelAction() {

          }

          @Override
          public void doOkAction() {
            NIMClient.getService(MsgService.class).clearChattingHistory(teamId,SessionTypeEnum.Team);
            EventBus.getDefault().post(new ClearAllMessageBean(true));
            Toast.makeText(TeamInfoActivity.this,"已清除",Toast.LENGTH_SHORT).show();
          }
        };
        EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确定要清空吗？", true, onDialogActionListener).show();
        break;
      // Only the creator or owner can open the team-name editor; for others the click does
      // nothing.
      case R.id.iv_rename:
        if (isSelfAdmin){
          Intent rintent = new Intent(this,TeamModifyInfoActivity.class);
          rintent.putExtra("from",0);
          rintent.putExtra("content",teamName.getText().toString());
          startActivityForResult(rintent,30);
        }
        break;
      case R.id.my_rename:
        Intent intent1 = new Intent(this,TeamModifyInfoActivity.class);
        intent1.putExtra("from",2);
        intent1.putExtra("content",myrename.getText().toString());
        startActivityForResult(intent1,20);
        break;
      case R.id.delete_btn:
        // There are three outcomes: an owner with other members must transfer ownership first, so
        // confirming opens TeamAllMemberActivity; an owner alone can dismiss the team; anyone else
        // can quit. Each path shows a ReminderDialog before any server call.
        if (isSelfAdmin) {
          if (team.getMemberCount() > 1){
            creatdialog(this);
            reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
            reminderDialog.setright("去转让",getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            reminderDialog.setcontent("您必须先转让群主才能退出，且不会再接受此群聊消息");
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
              @Override
              public void onConfirmClick() {
                TeamAllMemberActivity.start(TeamInfoActivity.this, teamId, false,1);
              }

              @Override
              public void onCancelClick() {

              }

              @Override
              public void onCloseClick() {

              }
            });
          }else {
            creatdialog(this);
            reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
            reminderDialog.setright("解散",getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            reminderDialog.setcontent("您确定要解散该群吗？解散后不可恢复。");
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
              @Override
              public void onConfirmClick() {
                NIMClient.getService(TeamService.class)
                        .dismissTeam(teamId)
                        .setCallback(new RequestCallback<Void>() {
                          @Override
                          public void onSuccess(Void param) {
                            // After dismissal a DisMissTeamBean with the team id is posted before
                            // the screen closes.
                            EventBus.getDefault().post(new DisMissTeamBean(true,teamId));
                            finish();
                          }

                          @Override
                          public void onFailed(int code) {
                            toastShort("解散失败，请稍后重试");
                          }

                          @Override
                          public void onException(Throwable exception) {
                            toastShort("解散失败，请稍后重试");
                          }
                        });
              }

              @Override
              public void onCancelClick() {

              }

              @Override
              public void onCloseClick() {

              }
            });
          }
        } else {
          creatdialog(this);
          reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
          reminderDialog.setright("退出",getResources().getColor(R.color.white));
          reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
          reminderDialog.setcontent("您确定退出该群聊吗？退出后不可恢复。");
          showdialog();
          reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
              NIMClient.getService(TeamService.class)
                      .quitTeam(teamId)
                      .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                          // After quitting, the toast, the DisMissTeamBean post and finish run 200
                          // ms later on a new Handler bound to the current thread's looper.
                          Handler h = new Handler();
                          h.postDelayed(new Runnable() {
                            @Override public void run() {
                              toastShort("已退出");
                              EventBus.getDefault().post(new DisMissTeamBean(true,teamId));
                              finish();
                            }
                          },200);
                        }

                        @Override
                        public void onFailed(int code) {
                          toastShort("退出失败，请稍后重试");
                        }

                        @Override
                        public void onException(Throwable exception) {
                          toastShort("退出失败，请稍后重试");
                        }
                      });
            }

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onCloseClick() {

            }
          });
        }
        break;
      case R.id.tv_complain:
        Intent intent2 = new Intent(this,ComplainActivity.class);
        // The complaint screen gets the team id under the key account.
        intent2.putExtra("account",team.getId());
        startActivity(intent2);
        break;
      case R.id.oneuser_layout:
        Intent intentone = new Intent(this,IMUserInfoActivity.class);
        intentone.putExtra("account",creator);
        Bundle b = new Bundle();
        b.putBoolean("iscreator",true);
        intentone.putExtra("creator",b);
        startActivity(intentone);
        break;
      case R.id.more_team_user:
        // The more-members list is opened through the base class operation helper, with the team
        // id as EXTRA_ID.
        getOperation().addParameter("EXTRA_ID",teamId);
        getOperation().forward(TeamAllUserActivity.class);
        break;
    }
  }

  /**
   * Opens the announcement editor with request code 31, passing whether the viewer is admin, the
   * creator's cached profile, the team creation time formatted to the second, and the current
   * announcement text.
   */
  public void toNotice(){
    NimUserInfo creatorinfo = NIMClient.getService(UserService.class)
            .getUserInfo(creator);
    Intent intent = new Intent(this,TeamModifyInfoActivity.class);
    intent.putExtra("from",1);
    Bundle b = new Bundle();
    b.putBoolean("isSelfAdmin",isSelfAdmin);
    b.putSerializable("user",creatorinfo);
    b.putString("time",getDateToString(team.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
    intent.putExtra("isSelf",b);
    intent.putExtra("content",editnotice.getText().toString());
    startActivityForResult(intent,31);
  }
  /**
   * Formats epoch milliseconds with a new SimpleDateFormat on each call, using the default locale
   * and time zone, so the same value can print differently on devices set to other zones.
   */
  public static String getDateToString(long milSecond, String pattern) {
    Date date = new Date(milSecond);
    SimpleDateFormat format = new SimpleDateFormat(pattern);
    return format.format(date);
  }
}
