/*
 * Lists a team's members, leaving out the current account, sorted by a letter taken from each
 * name's spelling. The user either picks several members, or, when launched with from == 1, picks
 * one member to become the new owner. initView wires up the member list, the search box, the
 * letter side index, the strip of selected avatars and the confirm dialog. requestMembers loads
 * members into contactsBeanList through updateTeamMember. Search fills result with the same
 * ContactsBean objects, so a pick made while searching is stored on the shared bean and later read
 * by the finish button. Several picks are returned through setResult; a single owner pick goes
 * through the dialog to transferTeam.
 */
package com.obsalor.xdpx.view.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.SearchTeanAllMemberAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.SelectHeadAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.TeamAllmemberAdapter;
import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamAllMemberActivity extends BaseUIActivity {
    /**
     * Intent extra key for the team id, read into teamid in initView and used by every
     * team-provider call.
     */
    private static final String EXTRA_ID = "EXTRA_ID";

    private static final String EXTRA_ROBOT = "EXTRA_ROBOT";

    private boolean addRobot;

    /**
     * Request code passed to startActivityForResult by start.
     */
    public static final int REQUEST_CODE = 16;

    /**
     * Result extra keys: onSelected writes the value 2 under both, next to the "accounts" and
     * "names" string lists.
     */
    public static final String RESULT_TYPE = "type";

    public static final String RESULT_DATA = "data";

    /**
     * Finish button. It is hidden in transfer mode. Its text turns text33 while selectindex is
     * above zero and back to gray_text at zero.
     */
    @BindView(R.id.iv_finsh)
    TextView finshbtn;

    @BindView(R.id.list_layout)
    RelativeLayout listlayout;

    @BindView(R.id.search_layout)
    RelativeLayout searchlayout;

    @BindView(R.id.et_keyword)
    EditText etKeyword;

    @BindView(R.id.contact_list_view)
    RecyclerView listView;

    @BindView(R.id.rv_select_list)
    RecyclerView rvRecent;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.tv_character)
    TextView tvCharacter;

    /**
     * Letter index: touching a letter scrolls listView to the first member filed under that
     * letter.
     */
    @BindView(R.id.sidebar)//快速索引
    SideBar sidebar;

    @BindView(R.id.head_list_view)
    RecyclerView headlist;

    private SelectHeadAdapter selectHeadAdapter;

    private RecyclerBaseAdapter adapter;//成员列表

    private SearchTeanAllMemberAdapter searchAdapter;//搜索成员列表

    /**
     * Holds contactsBeanList and answers section lookups; adapter wraps it, so list refreshes go
     * through adapter.notifyDataSetChanged.
     */
    private TeamAllmemberAdapter innerAdapter;

    /**
     * Members shown in the main list, rebuilt in place by updateTeamMember; the finish button
     * reads selections only from this list.
     */
    private List<ContactsBean> contactsBeanList = new ArrayList<>();

    /**
     * Search matches. They are the same bean objects as in contactsBeanList, so toggling one here
     * also changes the main list's selection.
     */
    private List<ContactsBean> result = new ArrayList<>();//搜索结果

    private LinearLayoutManager manager;

    private String keyword;

    private CharacterParser characterParser;// 汉字转换成拼音的类

    private PinyinComparator pinyinComparator;// 根据拼音来排列ListView里面的数据类

    /**
     * Count of selected members, raised or lowered on each toggle and used only to colour the
     * finish button.
     */
    private int selectindex = 0;

    /**
     * Avatar strings of selected members in selection order, shown by selectHeadAdapter; remove
     * drops the first equal string.
     */
    private ArrayList<String> selectheads=new ArrayList<>();

    private String teamid;//群id

    /**
     * Launch source from the intent: 1 switches to owner-transfer mode, and -1 means the extra was
     * absent.
     */
    private int from = -1;

    private List<TeamMember> members;

    /**
     * Account picked as the new owner; set by an item click and read when the dialog is confirmed.
     */
    private String creator;

    /**
     * @param context     上下文
     * @param teamId      群ID
     * @param addRobot    是否传入 EXTRA_ROBOT 标记
     * @param from        启动源
     */
    public static void start(Context context, String teamId, boolean addRobot, int from) {
        // context must be an Activity, because the launch that returns a result goes through a
        // cast. A null teamId leaves EXTRA_ID unset, so teamid is then null.
        Intent intent = new Intent();
        if (teamId != null) {
            intent.putExtra(EXTRA_ID, teamId);
        }
        if (addRobot) {
            intent.putExtra(EXTRA_ROBOT, true);
        }
        intent.putExtra("from", from);
        intent.setClass(context, TeamAllMemberActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.teamallmemberactivity;
    }

    @Override
    public void initData() {
        requestMembers();
    }

    @Override
    public void initView() {
        // requestMembers uses teamid and updateTeamMember uses from, so these extras must be read
        // before either runs.
        addRobot = getIntent().getBooleanExtra(EXTRA_ROBOT, false);
        teamid = getIntent().getStringExtra(EXTRA_ID);
        from = getIntent().getIntExtra("from", -1);
        if (from == 1) {//群转让
            finshbtn.setVisibility(View.GONE);
        }
        sidebar.setTextView(tvCharacter);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means no member
                // carries that letter, and the list does not move.
                int position = innerAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.scrollToPosition(position);
                }
            }
        });

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        // The inner adapter is given contactsBeanList itself, so updateTeamMember changes that
        // list in place rather than replacing it.
        innerAdapter = new TeamAllmemberAdapter(this, R.layout.select_list_item, contactsBeanList);
        adapter = new RecyclerBaseAdapter(innerAdapter);
        listView.setAdapter(adapter);
        innerAdapter.setOnItemClickListener(new TeamAllmemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, TeamAllmemberAdapter.ViewName viewName, int position) {
                // In transfer mode a click only records the account and name and opens the confirm
                // dialog; no selection state changes.
                if (from == 1) {
                    creator = contactsBeanList.get(position).getAccid();
                    String name = contactsBeanList.get(position).getName();
                    reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                    reminderDialog.setright("确定", getResources().getColor(R.color.red));
                    reminderDialog.setcontent("确定选择" + name + "为新群主,你将放弃群主身份。");
                    showdialog();
                } else {
                    // Toggle the bean, then keep selectindex and selectheads in step with its new
                    // state before refreshing the avatar strip.
                    contactsBeanList.get(position).setSelected(!contactsBeanList.get(position).isSelected());
                    if (contactsBeanList.get(position).isSelected()) {
                        selectindex++;
                        selectheads.add(contactsBeanList.get(position).getAvatar());
                        setadapter();
                    } else {
                        selectindex--;
                        selectheads.remove(contactsBeanList.get(position).getAvatar());
                        setadapter();
                    }
                    // For example, select two members and then unselect one: selectindex is 1, so
                    // the button stays text33.
                    if (selectindex > 0) {
                        finshbtn.setTextColor(getResources().getColor(R.color.text33));
                    } else {
                        finshbtn.setTextColor(getResources().getColor(R.color.gray_text));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input made only of spaces trims to an empty keyword. The search layout still
                // shows, but getAccountContainKeyword returns at once and leaves the previous
                // result in place.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    keyword = s.toString().trim();
                    listlayout.setVisibility(View.GONE);
                    searchlayout.setVisibility(View.VISIBLE);
                    getAccountContainKeyword(keyword);

                } else {
                    // Clearing the text swaps back to the full list and keeps all selections.
                    ivDelete.setVisibility(View.GONE);
                    listlayout.setVisibility(View.VISIBLE);
                    searchlayout.setVisibility(View.GONE);
                }
            }
        });

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the default editor-action handling still run after the
                // search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getAccountContainKeyword(keyword);
                    showKeyboard(false);
                }
                return false;
            }
        });
        rvRecent.setLayoutManager(new LinearLayoutManager(this));
        // result is shared with this adapter, so getAccountContainKeyword refills it in place
        // instead of assigning a new list.
        searchAdapter = new SearchTeanAllMemberAdapter(R.layout.select_list_item, result);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same handling as the main list. Because result holds the same beans, a toggle
                // here is what the finish button later finds in contactsBeanList.
                if (from == 1) {
                    creator = result.get(position).getAccid();
                    String name = result.get(position).getName();
                    reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                    reminderDialog.setright("确定", getResources().getColor(R.color.red));
                    reminderDialog.setcontent("确定选择" + name + "为新群主,你将放弃群主身份。");
                    showdialog();
                } else {
                    result.get(position).setSelected(!result.get(position).isSelected());
                    if (result.get(position).isSelected()) {
                        selectindex++;
                        selectheads.add(result.get(position).getAvatar());
                        setadapter();
                    } else {
                        selectindex--;
                        selectheads.remove(result.get(position).getAvatar());
                        setadapter();
                    }
                    if (selectindex > 0) {
                        finshbtn.setTextColor(getResources().getColor(R.color.text33));
                    } else {
                        finshbtn.setTextColor(getResources().getColor(R.color.gray_text));
                    }
                    // Refreshes the main list, so a pick made while searching is already shown
                    // there when the search closes.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        rvRecent.setAdapter(searchAdapter);

        // reminderDialog is used on the next line and by item clicks, so this call has to come
        // before setOnClickListener.
        creatdialog(this);//群转让
        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                // Confirm acts on the account saved by the most recent item click in transfer
                // mode.
                transferTeam(creator);
            }

            @Override
            public void onCancelClick() {
            }

            @Override
            public void onCloseClick() {
            }
        });

        // updateTeamMember converts names with characterParser and sorts with pinyinComparator, so
        // both must be set before members arrive.
        characterParser = CharacterParser.getInstance();//友录排序
        pinyinComparator = new PinyinComparator();//根据拼音来排列ListView里面的数据类

        LinearLayoutManager manager = new LinearLayoutManager(this);//已选头像
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headlist.setLayoutManager(manager);
        selectHeadAdapter = new SelectHeadAdapter(R.layout.selecthead_item, selectheads);
        headlist.setAdapter(selectHeadAdapter);
    }

    /**
     * Shows the avatar strip only while something is selected; once selectheads is empty the strip
     * is hidden without a refresh.
     */
    public void setadapter() {
        if (selectheads.size() > 0) {
            headlist.setVisibility(View.VISIBLE);
            selectHeadAdapter.notifyDataSetChanged();
        } else {
            headlist.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the team provider for the member list; failure, a null list or an empty list leaves the
     * current list untouched.
     */
    private void requestMembers() {
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamid, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (success && result != null) {
                    if (!result.isEmpty()) {
                        updateTeamMember(result);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds contactsBeanList in place and then refreshes the adapter. The current account is
     * skipped, and so is any member for whom getUserInfo returns null. Each kept member gets a
     * sort letter, and the list is sorted with pinyinComparator. Every rebuild clears all
     * selections, because each bean starts unselected, but selectindex and selectheads are not
     * reset here.
     */
    public void updateTeamMember(List<TeamMember> members) {
        contactsBeanList.clear();
        if (members != null && members.size() > 0) {
            for (TeamMember member : members) {
                NimUserInfo userinfo = NIMClient.getService(UserService.class).getUserInfo(member.getAccount());
                ContactsBean bean = new ContactsBean();
                if (userinfo != null && !member.getAccount().equals(NimUIKit.getAccount())) {
                    bean.setAccid(userinfo.getAccount());
                    bean.setAvatar(userinfo.getAvatar());
                    bean.setName(userinfo.getName());
                    // A name whose spelling starts with "z" gives sortString "Z". A null name or
                    // empty spelling gives "#", and a first character outside A-Z also falls to
                    // "#".
                    String pinyin = userinfo.getName() == null ? "" : characterParser.getSelling(userinfo.getName());
                    String sortString = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        bean.setSortLetters(sortString.toUpperCase());
                    } else {
                        bean.setSortLetters("#");
                    }
                    if (from == 1) {
                        bean.setIsinteam(true);
                    }
                    bean.setSelected(false);
                    contactsBeanList.add(bean);
                }
            }
            Collections.sort(contactsBeanList, pinyinComparator);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.iv_finsh, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // Back first closes the search view and keeps the typed text; only a press with
                // the search view hidden finishes.
                if (searchlayout.getVisibility() == View.VISIBLE) {
                    listlayout.setVisibility(View.VISIBLE);
                    searchlayout.setVisibility(View.GONE);
                } else {
                finish();
                }
                break;
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged with an empty value, which swaps back
                // to the full list.
                etKeyword.getText().clear();
                result.clear();
                searchAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_finsh:
                ArrayList<String> selected = new ArrayList<>();//选中的人accid
                ArrayList<String> names = new ArrayList<>();//选中的名字
                StringBuilder sb = new StringBuilder();//选中的名字
                // Only contactsBeanList is scanned; this still covers picks made in search, since
                // those share the same beans.
                for (ContactsBean bean : contactsBeanList) {
                    if (bean.isSelected()) {
                        selected.add(bean.getAccid());
                        names.add(bean.getName());
                        sb.append(bean.getName() + "、");
                    }
                }
                onSelected(selected, names);
                break;
        }
    }

    /**
     * With no accounts it shows a toast and stays open. Otherwise it returns RESULT_OK with
     * parallel "accounts" and "names" lists, in the order of contactsBeanList.
     */
    public void onSelected(ArrayList<String> accounts, ArrayList<String> names) {
        if (accounts != null && !accounts.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_TYPE, 2);
            intent.putExtra(RESULT_DATA, 2);
            intent.putStringArrayListExtra("accounts", accounts);
            intent.putStringArrayListExtra("names", names);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "请选择至少一个联系人！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Case-sensitive substring match on the name: key "an" matches any name containing "an". With
     * no match, the empty view is shown, and result keeps its earlier contents behind it.
     */
    public void getAccountContainKeyword(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<ContactsBean> lists = new ArrayList<>();
        for (ContactsBean bean : contactsBeanList) {
            if (bean.getName() != null && bean.getName().contains(key)) {
                lists.add(bean);
            }
        }
        if (lists.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            rvRecent.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            rvRecent.setVisibility(View.VISIBLE);
            result.clear();
            result.addAll(lists);
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks the locally held member first: a missing or muted member stops with a toast and no
     * request is sent. On success the list is rebuilt from the provider and the screen closes.
     * Failure and exception paths only show a toast and log.
     */
    private void transferTeam(final String account) {
        TeamMember member = NimUIKit.getTeamProvider().getTeamMember(teamid, account);
        if (member == null) {
            Toast.makeText(this, "成员不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        if (member.isMute()) {
            Toast.makeText(this, "该成员已被禁言，请先取消禁言", Toast.LENGTH_LONG).show();
            return;
        }
        NIMClient.getService(TeamService.class).transferTeam(teamid, account, false).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> param) {
                // updateTeamMember accepts a null or empty list and then just clears the view.
                updateTeamMember(NimUIKit.getTeamProvider().getTeamMemberList(teamid));
                Toast.makeText(TeamAllMemberActivity.this, R.string.team_transfer_success, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(TeamAllMemberActivity.this, R.string.team_transfer_failed, Toast.LENGTH_SHORT).show();
                Log.e(BaseUIActivity.TAG, "team transfer failed, code=" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(TeamAllMemberActivity.this, R.string.team_transfer_failed, Toast.LENGTH_SHORT).show();
                Log.e(BaseUIActivity.TAG, "team transfer exception", exception);
            }
        });
    }

}
