/*
 * Lets the user pick contacts for a chat team in one of three modes set by the "from" intent
 * extra: creating a team, returning accounts to add, or returning team members to remove after a
 * confirmation. initData starts loading by fetching the team member list. Outside create mode,
 * friend and recent-contact accounts are loaded only after that fetch returns; the accounts are
 * then turned into ContactsBean rows and sorted with PinyinComparator. Taps in the full list or in
 * the keyword search list flip the selected flag on the same shared ContactsBean objects, keeping
 * selectindex and the selectheads avatar strip in step. The finish button gathers the selected
 * accounts from contactsBeanList and either sets an activity result or starts team creation, while
 * sticky EventBus events can close the screen.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.CharacterParser;
import com.obsalor.xdpx.utils.PinyinComparator;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.adapter.ContactSelectSearchAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.SelectHeadAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.SelectHeaderAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.SelectInnerAdapter;
import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;
import com.obsalor.xdpx.view.activity.message.bean.CreatTeamBean;
import com.obsalor.xdpx.view.activity.message.bean.SelectTeamBean;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 从通讯录中选择
 */
public class ContactSelectActivity extends BaseUIActivity {
    //已选中人数
    private int selectindex = 0;
    //-1创建群，0添加群成员，1删除群成员
    private int from = -1;
    /**
     * Team id read from the intent only when a "from" extra other than -1 is given; requestMembers
     * passes it to fetchTeamMemberList.
     */
    private String teamid;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Backing list handed to SelectInnerAdapter at construction, so convertBean clears and refills
     * this same instance rather than replacing it, then notifies the wrapping adapter.
     */
    private List<ContactsBean> contactsBeanList = new ArrayList<>();
    /**
     * Search hits shown by searchAdapter; they are the same ContactsBean objects as in
     * contactsBeanList, so a selection toggled here is seen by the finish handler, which reads
     * only contactsBeanList.
     */
    private List<ContactsBean> result = new ArrayList<>();
    private SelectInnerAdapter innerAdapter;
    private RecyclerBaseAdapter adapter;
    private ContactSelectSearchAdapter searchAdapter;
    private String keyword;//关键字
    /**
     * Avatar strings of the selected contacts, shared with SelectHeadAdapter; one entry is added
     * per selection and one equal entry removed per deselection.
     */
    private ArrayList<String> selectheads = new ArrayList<>();
    private SelectHeadAdapter selectHeadAdapter;
    /**
     * Set by convertBean to the row whose account equals addmember.
     */
    private ContactsBean oldaddbean;
    /**
     * Account and name from the "accid" and "name" extras, set only when both are present; the
     * account is marked as already in the team and appended to the finish result.
     */
    private String addmember;
    private String addname;
    /**
     * Team members from the last successful non-empty fetch; stays null if the fetch fails, which
     * leaves delete mode with an empty list and add mode with no rows blocked.
     */
    private List<TeamMember> members;

    @BindView(R.id.tv_character)
    TextView tvCharacter;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.iv_finsh)
    TextView finshbtn;
    @BindView(R.id.contact_list_view)
    RecyclerView listView;
    @BindView(R.id.rv_select_list)
    RecyclerView rvRecent;
    @BindView(R.id.head_list_view)
    RecyclerView headlist;
    @BindView(R.id.search_layout)
    RelativeLayout searchlayout;
    @BindView(R.id.list_layout)
    RelativeLayout listlayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.sidebar)
    SideBar sidebar;

    /**
     * Sticky subscription, so an event posted before this screen registered is delivered at
     * registration and can close it at once when isClear is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void editrename(SelectTeamBean creatTeamBean) {
        if(creatTeamBean.isClear())
            finish();
    }

    /**
     * Closes the screen when a sticky CreatTeamBean reports isSend; like editrename it runs on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void creatteam(CreatTeamBean creatTeamBean) {
       if(creatTeamBean.isSend())
            finish();
    }
    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.contactselectactivity;
    }

    @Override
    public void initData() {
        loadContactList();
    }

    @Override
    public void initTitle() {

    }

    /**
     * Reads the mode extras before any list is built, because the header choice and every click
     * handler branch on from.
     */
    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without a "from" extra the default -1 keeps create mode, and teamid stays unset.
        if(getIntent().getIntExtra("from",-1)!=-1){
            from=getIntent().getIntExtra("from",-1);
            teamid=getIntent().getStringExtra("teamid");
        }
        if(getIntent().getStringExtra("accid")!=null&& getIntent().getStringExtra("name")!=null){
            addmember=getIntent().getStringExtra("accid");
            addname=getIntent().getStringExtra("name");
        }
        sidebar.setTextView(tvCharacter);
        // Jumps the list to the first row of the touched letter; a position of -1 means no row has
        // that letter and nothing scrolls.
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                int position = innerAdapter.getPositionForSection(letter.charAt(0));

                if (position != -1) {
                    listView.scrollToPosition(position);
                }
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The inner adapter is wrapped by RecyclerBaseAdapter so a header can be placed above it;
        // only create mode gets the header.
        innerAdapter = new SelectInnerAdapter(this, R.layout.select_list_item, contactsBeanList);
        adapter = new RecyclerBaseAdapter(innerAdapter);
        if(from==-1)
            adapter.setHeaderAdapter(new SelectHeaderAdapter(this, R.layout.selete_header));
        listView.setAdapter(adapter);
        // Selection toggle for the full list. In add mode (from 0), rows flagged isinteam by
        // convertBean ignore taps; the other modes toggle any row.
        innerAdapter.setOnItemClickListener(new SelectInnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SelectInnerAdapter.ViewName viewName, int position) {
                if(from==0){
                    if (!contactsBeanList.get(position).isIsinteam()) {
                        contactsBeanList.get(position).setSelected(!contactsBeanList.get(position).isSelected());
                        if (contactsBeanList.get(position).isSelected()) {
                            // selectindex and selectheads change together, and setadapter must
                            // follow so the avatar strip is shown or hidden for the new size.
                            selectindex++;
                            selectheads.add(contactsBeanList.get(position).getNimUserInfo().getAvatar());
                            setadapter();
                        } else {
                            selectindex--;
                            // remove(Object) drops the first equal string, so two contacts sharing
                            // one avatar string still leave the strip with the right count.
                            selectheads.remove(contactsBeanList.get(position).getNimUserInfo().getAvatar());
                            setadapter();
                        }
                        // The finish button text turns dark only while at least one contact is
                        // selected; it stays grey at zero.
                        if (selectindex > 0) {
                            finshbtn.setTextColor(getResources().getColor(R.color.text33));
                        } else {
                            finshbtn.setTextColor(getResources().getColor(R.color.gray_text));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    contactsBeanList.get(position).setSelected(!contactsBeanList.get(position).isSelected());
                    if (contactsBeanList.get(position).isSelected()) {
                        selectindex++;
                        selectheads.add(contactsBeanList.get(position).getNimUserInfo().getAvatar());
                        setadapter();
                    } else {
                        selectindex--;
                        selectheads.remove(contactsBeanList.get(position).getNimUserInfo().getAvatar());
                        setadapter();
                    }
                    if (selectindex > 0) {
                        finshbtn.setTextColor(getResources().getColor(R.color.text33));
                    } else {
                        finshbtn.setTextColor(getResources().getColor(R.color.gray_text));
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text switches to the search layout. Text made only of spaces trims
                // to an empty keyword, so getAccountContainKeyword returns at once and the
                // previous hits remain.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    keyword = s.toString().trim();
                    listlayout.setVisibility(View.GONE);
                    searchlayout.setVisibility(View.VISIBLE);
                    getAccountContainKeyword(keyword);//搜索
                } else {
                    ivDelete.setVisibility(View.GONE);
                    listlayout.setVisibility(View.VISIBLE);
                    searchlayout.setVisibility(View.GONE);
                }
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The search key re-runs the current keyword and hides the keyboard; returning
                // false lets the default editor action still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getAccountContainKeyword(keyword);//搜索
                    showKeyboard(false);
                }
                return false;
            }
        });
        rvRecent.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new ContactSelectSearchAdapter(R.layout.select_list_item, result);
        // Same toggle rules as the full-list listener, applied to result rows.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if(from==0){
                    if(!result.get(i).isIsinteam()) {
                        result.get(i).setSelected(!result.get(i).isSelected());
                        if (result.get(i).isSelected()) {
                            selectindex++;
                            selectheads.add(result.get(i).getNimUserInfo().getAvatar());
                            setadapter();
                        } else {
                            selectindex--;
                            selectheads.remove(result.get(i).getNimUserInfo().getAvatar());
                            setadapter();
                        }
                        if (selectindex > 0) {
                            finshbtn.setTextColor(getResources().getColor(R.color.text33));
                        } else {
                            finshbtn.setTextColor(getResources().getColor(R.color.gray_text));
                        }
                        // Here adapter is the listener's parameter, which hides the field, so only
                        // the search list is refreshed; the full list is refreshed later by the
                        // clear button or the next load.
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    result.get(i).setSelected(!result.get(i).isSelected());
                    if (result.get(i).isSelected()) {
                        selectindex++;
                        selectheads.add(result.get(i).getNimUserInfo().getAvatar());
                        setadapter();
                    } else {
                        selectindex--;
                        selectheads.remove(result.get(i).getNimUserInfo().getAvatar());
                        setadapter();
                    }
                    if (selectindex > 0) {
                        finshbtn.setTextColor(getResources().getColor(R.color.text33));
                    } else {
                        finshbtn.setTextColor(getResources().getColor(R.color.gray_text));
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
        rvRecent.setAdapter(searchAdapter);
        // Horizontal strip of selected avatars, hidden by setadapter until something is selected.
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headlist.setLayoutManager(manager);
        selectHeadAdapter = new SelectHeadAdapter(R.layout.selecthead_item,selectheads);
        headlist.setAdapter(selectHeadAdapter);
    }
    /**
     * Shows and refreshes the avatar strip when selectheads has entries and hides it when empty,
     * so callers must update selectheads first.
     */
    public void setadapter(){
        if(selectheads.size()>0){
            headlist.setVisibility(View.VISIBLE);
            selectHeadAdapter.notifyDataSetChanged();
        }else {
            headlist.setVisibility(View.GONE);
        }
    }
    /**
     * Scans contactsBeanList for rows whose display name, bean name or mobile number contains the
     * keyword as a plain, case-sensitive substring. With no match the empty view is shown, but
     * result is not cleared, so the old hits stay in the hidden list.
     */
    public void getAccountContainKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<ContactsBean> userInfoList = new ArrayList<ContactsBean>();
        for (ContactsBean account : contactsBeanList) {
            if (UserInfoHelper.getUserDisplayName(account.getNimUserInfo().getAccount()).contains(keyword) ||
                    (account.getName() != null && account.getName().contains(keyword)) ||
                    (account.getNimUserInfo().getMobile() != null && account.getNimUserInfo().getMobile().contains(keyword))) {
                userInfoList.add(account);
            }
        }
        if (userInfoList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            rvRecent.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            rvRecent.setVisibility(View.VISIBLE);
            result.clear();
            result.addAll(userInfoList);
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Back leaves search mode without clearing the text, and closes the screen only from the list
     * view.
     */
    @OnClick({R.id.iv_back, R.id.iv_finsh, R.id.iv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (searchlayout.getVisibility() == View.VISIBLE) {
                    listlayout.setVisibility(View.VISIBLE);
                    searchlayout.setVisibility(View.GONE);
                } else
                    finish();
                break;
            case R.id.iv_delete:
                // Clearing the text triggers afterTextChanged, which switches back to the list
                // layout; both adapters are then refreshed so toggles made during search appear in
                // the full list.
                etKeyword.getText().clear();
                result.clear();
                searchAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_finsh:
                if (selectindex > 0) {
                    // The limit is checked against selectindex alone, so up to 100 picks pass,
                    // plus the addmember account appended below.
                    if(selectindex>100){
                        Toast.makeText(ContactSelectActivity.this, "最多100人", Toast.LENGTH_SHORT).show();
                    }else {
                        final ArrayList<String> selectedAccounts = new ArrayList<>();
                        // The avatar strip is rebuilt in list order from the rows actually flagged
                        // as selected.
                        selectheads.clear();
                        StringBuilder names=new StringBuilder();
                        for (ContactsBean bean : contactsBeanList) {
                            if (bean.isSelected()) {
                                selectedAccounts.add(bean.getNimUserInfo().getAccount());
                                // Each name is followed by the separator, so picking A and B gives
                                // "A、B、" including the trailing mark.
                                names.append(bean.getName()+"、");
                                selectheads.add(bean.getNimUserInfo().getAvatar());
                            }
                        }
                        setadapter();
                        if(addmember!=null){
                            selectedAccounts.add(addmember);
                            if(addname!=null)
                                names.append(addname+"、");
                        }
                        // Add mode hands the accounts back to the caller under "memberlist" and
                        // closes.
                        if(from==0){
                            Bundle b = new Bundle();
                            b.putStringArrayList("memberlist", selectedAccounts);
                            Intent intent=new Intent();
                            intent.putExtras(b);
                            setResult(RESULT_OK,intent);
                            finish();
                        } else if(from==1) {
                            creatdialog(this);
                            reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
                            reminderDialog.setright("确定",getResources().getColor(R.color.red));
                            reminderDialog.setcontent("确定要删除 "+names+"等"+selectedAccounts.size()+"位成员？？");
                            reminderDialog.show();
                            // Cancel and close leave the screen open with the selection intact;
                            // only confirm returns the list.
                            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                                @Override
                                public void onCancelClick() {

                                }

                                @Override
                                public void onConfirmClick() {
                                    Bundle b = new Bundle();
                                    b.putStringArrayList("memberlist", selectedAccounts);
                                    Intent intent=new Intent();
                                    intent.putExtras(b);
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }

                                @Override
                                public void onCloseClick() {

                                }
                            });
                        }else {
                            // Create mode passes the accounts and the joined names to onSelected.
                            onSelected(selectedAccounts,names.toString());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Rejects an empty selection with a toast and otherwise starts team creation through
     * TeamCreateHelper with the accounts and names.
     */
    public void onSelected(ArrayList<String> memberAccounts,String names) {
        if (memberAccounts == null || memberAccounts.isEmpty()) {
            Toast.makeText(this, "请选择至少一个联系人！", Toast.LENGTH_SHORT).show();
            return;
        }
        //群聊
        TeamCreateHelper.createAdvancedTeam(this,memberAccounts,names);
    }

    /**
     * *********************** 查询 ***********************
     */

    public void loadContactList() {
        // The member fetch runs in every mode; in create mode its callback only stores members and
        // does not start loading.
        requestMembers();//群成员
        // Outside create mode the lists are loaded once the member fetch has returned.
        if(from==-1)
            loadAccounts();
    }

    private void loadAccounts() {
        // A non-empty friend list goes through requestMessages, which merges it with recent
        // contacts. Without friends, only recent contacts are used.
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();// 好友列表
        if (accounts != null && accounts.size() > 0) {
            requestMessages(true, accounts);
        } else {
            NIMClient.getService(MsgService.class)// 最近联系人列表
                    .queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                @Override
                public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                    // A failed query or null list returns silently, leaving the contact list
                    // empty.
                    if (code != ResponseCode.RES_SUCCESS || recents == null) {
                        return;
                    }
                    List<String> recentAccounts = new ArrayList<>();
                    for (int i = 0; i < recents.size(); i++) {
                        recentAccounts.add(recents.get(i).getContactId());
                    }
                    // Delete mode passes an empty friend list so onRecentContactsLoaded replaces
                    // it with the team members.
                    if(from==1){
                        onRecentContactsLoaded(new ArrayList<String>(), recentAccounts);
                        return;
                    }
                    // In this branch the recent accounts go straight to convertBean, without the
                    // merge and own-account removal done by onRecentContactsLoaded.
                    List<NimUserInfo> userInfoList =
                            NIMClient.getService(UserService.class).getUserInfoList(recentAccounts);//根据账号查询用户列表
                    convertBean(userInfoList);
                }
            });
        }
    }

    /**
     * 查询群成员
     */
    private void requestMembers() {
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamid, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> members, int code) {
                // Members are kept only on success with a non-empty list.
                if (success && (members != null) && (!members.isEmpty())) {
                    setMembers(members);
                }
                // Modes 0 and 1 start loading here, after members is known, so isinteam flags and
                // the delete list can use it; this runs even when the fetch failed.
                if(from!=-1)
                    loadAccounts();
            }
        });
    }

    private void setMembers(List<TeamMember> members){
        this.members=members;
    }
    /**
     * 查询最近会话
     */
    private void requestMessages(boolean delay, List<String> accounts) {
        // Outside create mode this runs only after requestMembers has returned, so members is set
        // before onRecentContactsLoaded and convertBean read it, unless the fetch failed.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NIMClient.getService(MsgService.class)// 最近联系人列表
                        .queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        if (code != ResponseCode.RES_SUCCESS || recents == null) {
                            return;
                        }
                        List<String> recentAccounts = new ArrayList<>();
                        for (int i = 0; i < recents.size(); i++) {
                            recentAccounts.add(recents.get(i).getContactId());
                        }
                        // The friend accounts captured by the runnable are merged with the recent
                        // accounts here.
                        onRecentContactsLoaded(accounts, recentAccounts);
                    }
                });
            }
        }, delay ? 250 : 0);
    }

    /**
     * 合并好友与最近联系人（删除群成员时改用群成员），并去掉自己
     */
    private void onRecentContactsLoaded(List<String> accounts, List<String> recentAccounts) {
        // removeAll then addAll forms the union: friends [a, b] and recents [b, c] become [a, b,
        // c]. The HashSet copy then removes any remaining duplicates but loses order, which is
        // fine because convertBean sorts afterwards.
        accounts.removeAll(recentAccounts);
        accounts.addAll(recentAccounts);
        List<String> newaccount = new ArrayList<>(new HashSet<>(accounts));
        // In delete mode (from == 1) the merged list is thrown away and only the team members are
        // offered. If the member fetch failed, members is null and the list stays
        // empty.
        if(from==1){
            newaccount.clear();
            if(members!=null)
            for(TeamMember member:members){
                newaccount.add(member.getAccount());
            }
        }
        // Removes the signed-in user's own account once; after the set copy it can appear at most
        // once in the merged list.
        for (int i = 0; i < newaccount.size(); i++) {
            if (newaccount.get(i).equals(NimUIKit.getAccount())) {
                newaccount.remove(i);
                break;
            }
        }
        //根据账号查询用户列表
        List<NimUserInfo> uesrinfolist = NIMClient.getService(UserService.class).getUserInfoList(newaccount);
        // Builds rows from the user info found for the final account list.
        convertBean(uesrinfolist);
    }
    /**
     * Rebuilds contactsBeanList from user info, using the alias as the shown name when one exists
     * and the user name otherwise. The sort letter comes from the first character of
     * characterParser.getSelling's output, uppercased. Null or empty input leaves the list empty
     * but it is still sorted and the adapter notified.
     */
    public void convertBean(List<NimUserInfo> uesrinfolist) {
        contactsBeanList.clear();
        if (uesrinfolist != null && uesrinfolist.size() > 0) {

            for (NimUserInfo userInfo : uesrinfolist) {
                ContactsBean bean = new ContactsBean();
                bean.setNimUserInfo(userInfo);
                //备注
                String aliasField = NimUIKit.getContactProvider().getAlias(userInfo.getAccount());
                // An alias wins over the user name for both the shown name and the sort key.
                if (aliasField != null) {
                    bean.setName(aliasField);
                    aliasField = characterParser.getSelling(aliasField);
                } else {
                    // A null user name becomes an empty key, which maps to "#" below.
                    aliasField = userInfo.getName() == null ? "" : characterParser.getSelling(userInfo.getName());
                    bean.setName(userInfo.getName());
                }
                bean.setSelected(false);
                // Example: a key starting with "b" gives "B", a key starting with "3" fails the
                // A-Z test and gives "#", and an empty key gives "#" directly.
                String names = aliasField.isEmpty() ? "#" : aliasField.substring(0, 1).toUpperCase();
                if (names.matches("[A-Z]")) {
                    bean.setSortLetters(names.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
                // In add mode, existing team members are flagged isinteam so the click handlers
                // refuse to toggle them.
                if(from==0){
                    if(members!=null){
                        for(TeamMember member:members){
                            if(member.getAccount().equals(userInfo.getAccount())){
                                bean.setIsinteam(true);
                                break;
                            }
                        }
                    }
                }
                // The account passed in as "accid" is also flagged isinteam in every mode and
                // remembered in oldaddbean.
                if(userInfo.getAccount().equals(addmember)){
                    bean.setIsinteam(true);
                    oldaddbean=bean;
                }
                contactsBeanList.add(bean);
            }
        }
        // Sorting happens after every row is built, so the sidebar positions from innerAdapter
        // match the sorted order.
        Collections.sort(contactsBeanList, pinyinComparator);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Removes every sticky event of any type before unregistering, so a later instance of this
     * screen is not closed by an old SelectTeamBean or CreatTeamBean.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }
}
