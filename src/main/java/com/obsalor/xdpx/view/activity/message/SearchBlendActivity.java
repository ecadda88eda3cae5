/*
 * Builds a combined search screen that filters the user's contacts and teams by a typed keyword
 * and shows at most three matches in each section. initData loads the search sources
 * asynchronously: friend accounts merged with recent-contact ids become allRecent, and the team
 * list becomes allTeam. Each text change calls getAccountContainKeyword, which filters contacts
 * into searchRecent and then calls getTeamKeyword to filter teams into searchTeam. Both result
 * lists are the adapters' own backing lists, so they are cleared and refilled in place. Tapping a
 * result opens that chat and closes this screen, while the "more" rows pass the keyword on to the
 * full search screens.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.adapter.RecentContactFriendAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.TeamListAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SearchBlendActivity extends BaseUIActivity {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.search_userlayout)
    LinearLayout searchuserlayout;
    @BindView(R.id.search_teamlayout)
    LinearLayout searchteamlayout;
    @BindView(R.id.user_list_view)
    RecyclerView userlist;
    @BindView(R.id.team_list_view)
    RecyclerView teamlist;
    @BindView(R.id.more_userlayout)
    RelativeLayout usermorelayout;
    @BindView(R.id.more_teamlayout)
    RelativeLayout teammorelayout;
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    private RecentContactFriendAdapter useradapter;
    private TeamListAdapter teamadapter;
    /**
     * Shared with useradapter from initView onward; reassigning it instead of mutating it would
     * detach the list from the adapter, and the same holds for searchTeam.
     */
    private List<NimUserInfo> searchRecent = new ArrayList<>();
    private List<Team> searchTeam = new ArrayList<>();
    /**
     * Stays empty until the friend and recent-contact queries both succeed; while empty, keyword
     * searches skip the contact section and still reach the team search.
     */
    private List<NimUserInfo> allRecent = new ArrayList<>();
    /**
     * Replaced by the team query result on success; if it stays empty or becomes null,
     * getTeamKeyword hides the team section.
     */
    private List<Team> allTeam = new ArrayList<>();
    /**
     * Last non-empty text typed. It is read by the editor action and the "more" intents, and is
     * null until the user first types.
     */
    private String keyword;

    @Override
    protected int getContentViewId() {
        return R.layout.searchblendactivity;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initData() {
        List<String> accounts = new ArrayList<>();
        // The recent-contact query below is started only when at least one friend exists, so with
        // no friends allRecent stays empty even if recent conversations exist.
        final List<String> adds = NIMClient.getService(FriendService.class).getFriendAccounts();
        if (adds != null && adds.size() > 0) {
            getHandler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // 查询最近联系人列表数据
                    NIMClient.getService(MsgService.class).queryRecentContacts()
                            .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {

                                @Override
                                public void onResult(int code, List<RecentContact> recents, Throwable e) {
                                    // recents参数即为最近联系人列表（最近会话列表）
                                    if (code == 200 && recents != null) {
                                        // Reached only for code 200 with a non-null list; any
                                        // other result is ignored without feedback.
                                        List<String> recentAccounts = new ArrayList<>();
                                        for (int i = 0; i < recents.size(); i++) {
                                            recentAccounts.add(recents.get(i).getContactId());
                                        }
                                        onRecentContactsLoaded(adds, recentAccounts);
                                    }
                                }
                            });
                }
            }, 0);
        }
        // The team query runs whether or not there are friends; a failure or exception hides the
        // team section immediately.
        NIMClient.getService(TeamService.class).queryTeamList()
                .setCallback(new RequestCallback<List<Team>>() {
                    @Override
                    public void onSuccess(List<Team> teams) {
                        // The result may be null; getTeamKeyword checks for null before using it.
                        allTeam = teams;
                    }

                    @Override
                    public void onFailed(int i) {
                        searchteamlayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        searchteamlayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Modifies the adds list it receives. removeAll then addAll yields friends missing from
     * recents followed by all recents, and the HashSet drops remaining duplicates but loses order.
     * Example: friends [a,b] and recents [b,c,self] become [a,b,c,self], then a, b and c in set
     * order once self is removed.
     */
    private void onRecentContactsLoaded(List<String> adds, List<String> recents) {
        adds.removeAll(recents);
        adds.addAll(recents);
        List<String> allContactAccounts = new ArrayList<>(new HashSet<>(adds));
        // Entries are unique after the HashSet, so the first match is the only one and breaking
        // after removing it is enough.
        for (int i = 0; i < allContactAccounts.size(); i++) {
            if (allContactAccounts.get(i).equals(NimUIKit.getAccount())) {
                allContactAccounts.remove(i);
                break;
            }
        }
        // With no contacts left after removing the logged-in account the user section is hidden.
        if (allContactAccounts.size() > 0) {
            // Replaces allRecent with the user info for the merged accounts, which is the list
            // that keyword searches filter.
            allRecent = NIMClient.getService(UserService.class).getUserInfoList(allContactAccounts);
        } else {
            searchuserlayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty edit searches at once. Clearing the field empties both result lists
                // and hides both sections without notifying the adapters or showing a toast.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    keyword = s.toString();
                    getAccountContainKeyword(keyword);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    searchRecent.clear();
                    searchTeam.clear();
                    searchuserlayout.setVisibility(View.GONE);
                    searchteamlayout.setVisibility(View.GONE);
                }
            }
        });
        // The IME action reruns the search with the stored keyword, which returns immediately if
        // nothing has been typed yet. Returning false lets the default editor action still run.
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                getAccountContainKeyword(keyword);
                return false;
            }
        });
        userlist.setLayoutManager(new LinearLayoutManager(this));
        useradapter = new RecentContactFriendAdapter(R.layout.item_recent_contact, searchRecent);
        useradapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes searchRecent because it backs the adapter. finish() means that
                // going back from the chat skips this screen.
                MP2PMessageActivity.start(SearchBlendActivity.this, searchRecent.get(position).getAccount(), new DefaultP2PSessionCustomization(), null, false);
                finish();
            }
        });
        userlist.setAdapter(useradapter);
        teamlist.setLayoutManager(new LinearLayoutManager(this));
        teamadapter = new TeamListAdapter(R.layout.team_list_item, searchTeam);
        teamadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Team team = searchTeam.get(position);
                MTeamMessageActivity.start(SearchBlendActivity.this, team.getId(), new DefaultTeamSessionCustomization(), null, null);
                finish();
            }
        });
        teamlist.setAdapter(teamadapter);
    }

    /**
     * Filters contacts into searchRecent, shows or hides the user section and its "more" row, then
     * always delegates to getTeamKeyword for teams and the no-results toast.
     */
    public void getAccountContainKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Contact filtering is skipped while allRecent is null or empty.
        if (allRecent != null && allRecent.size() > 0) {
            searchRecent.clear();
            List<NimUserInfo> tempList = new ArrayList<>();
            for (NimUserInfo userInfo : allRecent) {

                // Matching is a case-sensitive substring test on the display name.
                if (userInfo.getName().contains(keyword)) {
                    tempList.add(userInfo);
                }
            }
            // Only the first three matches are shown. For example, 5 matches copy items 0 to 2
            // and, because tempList.size() is 5, show the "more" row; exactly 3 matches hide it.
            for (int i = 0; i < tempList.size(); i++) {
                if (i < 3)
                    searchRecent.add(tempList.get(i));
            }
            if (searchRecent.size() == 0) {
                searchuserlayout.setVisibility(View.GONE);
            } else {
                searchuserlayout.setVisibility(View.VISIBLE);
                if (tempList.size() > 3) {
                    usermorelayout.setVisibility(View.VISIBLE);
                } else {
                    usermorelayout.setVisibility(View.GONE);
                }
                useradapter.notifyDataSetChanged();
            }
        }
        // The team search runs once the keyword check above has passed.
        getTeamKeyword(keyword);
    }

    public void getTeamKeyword(String keyword) {
        // Uses the same three-item cap and "more" rule as the contact search. A null or empty
        // allTeam hides the team section.
        if (allTeam != null && allTeam.size() > 0) {
            searchTeam.clear();
            List<Team> tempTeam = new ArrayList<>();
            for (Team team : allTeam) {
                if (team.getName().contains(keyword)) {
                    tempTeam.add(team);
                }
            }
            for (int j = 0; j < tempTeam.size(); j++) {
                if (j < 3)
                    searchTeam.add(tempTeam.get(j));
            }
            if (searchTeam.size() == 0) {
                searchteamlayout.setVisibility(View.GONE);
            } else {
                searchteamlayout.setVisibility(View.VISIBLE);
                teamadapter.notifyDataSetChanged();
                if (tempTeam.size() > 3) {
                    teammorelayout.setVisibility(View.VISIBLE);
                } else {
                    teammorelayout.setVisibility(View.GONE);
                }
            }
        } else {
            searchteamlayout.setVisibility(View.GONE);
        }
        // Both lists are checked after filtering, so the toast appears only when neither section
        // has anything to show.
        if (searchTeam.size() == 0 && searchRecent.size() == 0) {
            toastShort("没有搜到相关内容");
        }
    }

    /**
     * Handles the four click targets bound in the binding class.
     */
    @OnClick({R.id.iv_delete, R.id.tv_cancel, R.id.more_userlayout, R.id.more_teamlayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the text triggers afterTextChanged with an empty value, which hides
                // both sections.
                etKeyword.getText().clear();
                break;
            case R.id.more_userlayout:
                Intent intent = new Intent(this, SearchRecentContactActivity.class);
                // The "more" rows become visible only after a search, so keyword is already set
                // when these intents are built.
                intent.putExtra("keyword", keyword);
                startActivity(intent);
                break;
            case R.id.more_teamlayout:
                Intent i = new Intent(this, SearchAllTeamActivity.class);
                i.putExtra("keyword", keyword);
                startActivity(i);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
