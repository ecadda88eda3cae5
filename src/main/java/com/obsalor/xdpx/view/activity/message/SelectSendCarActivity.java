/*
 * Lets the user pick a chat target (a group, a friend or a recent contact) and then either
 * forwards a batch of instant-messaging messages or sends one of three card messages to it.
 * initView reads the intent to set from and type. It then wires the alphabetical list, the keyword
 * search list and the confirm dialog, and calls loadContactList, whose SDK callbacks fill
 * contactsBeanList through convertBean and setdataBean. The search list result holds the same bean
 * objects as contactsBeanList, so selection flags and the selectindex counter are shared by both
 * lists. Card sends go through the dialog's send callback, while forwards go through sendMessage,
 * which closes the activity.
 */
package com.obsalor.xdpx.view.activity.message;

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
import com.obsalor.xdpx.bean.SendMsgFinsh;
import com.obsalor.xdpx.utils.CharacterParser;
import com.obsalor.xdpx.utils.PinyinComparator;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.SearchSendcardAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.SelectAllAdapter;
import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;
import com.obsalor.xdpx.view.activity.message.bean.SelectRecentContact;
import com.obsalor.xdpx.view.activity.message.bean.SelectTeamBean;
import com.obsalor.xdpx.view.activity.message.bean.ToSelectContacts;
import com.obsalor.xdpx.view.activity.message.dialog.SendCardDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.extension.AgencyCardAttachment;
import com.netease.nim.uikit.business.session.extension.PersonCardAttachment;
import com.netease.nim.uikit.business.session.extension.VinCardAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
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
 * 选择联系人发送名片或转发消息
 */
public class SelectSendCarActivity extends BaseUIActivity {

    @BindView(R.id.contact_list_view)
    RecyclerView listView;
    @BindView(R.id.tv_character)
    TextView tvCharacter;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_select_list)
    RecyclerView rvRecent;
    /**
     * Letter index strip; touching a letter scrolls listView to the first contact filed under that
     * letter.
     */
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.list_layout)
    RelativeLayout listlayout;
    @BindView(R.id.search_layout)
    RelativeLayout searchlayout;
    /**
     * Confirm button for multi-select forwarding; it is shown only while multi-select mode is on,
     * and its text colour signals whether anything is selected.
     */
    @BindView(R.id.iv_finsh)
    TextView finshbtn;
    /**
     * Switches forwarding into multi-select mode; made visible only when from is 1.
     */
    @BindView(R.id.more_select)
    TextView moreselect;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    private SelectAllAdapter innerAdapter;
    /**
     * Wrapper around innerAdapter that is actually set on listView, so refreshes of the main list
     * go through rMyAdapter.notifyDataSetChanged().
     */
    private RecyclerBaseAdapter rMyAdapter;
    private SearchSendcardAdapter rSearchSendcardAdapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * Full sorted target list: groups first, as added by convertBean, then people from
     * setdataBean, and finally sorted by pinyinComparator; it is cleared and rebuilt on every
     * load.
     */
    private List<ContactsBean> contactsBeanList = new ArrayList<>();
    /**
     * Current search hits; its entries are references into contactsBeanList, not copies.
     */
    private List<ContactsBean> result = new ArrayList<>();
    /**
     * Beans gathered by the confirm button before they are handed to sendMessage.
     */
    private List<ContactsBean> selectBeanlist = new ArrayList<>();
    private String keyword;

    private SendCardDialog rSendCardDialog;

    /**
     * Number of beans currently marked selected in multi-select mode; above 0 the confirm button
     * uses colour text33, at 0 it uses gray_text.
     */
    private int selectindex = 0;

    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;

    /**
     * Forwarding payload read from the "message" bundle when from is 1; its message list is copied
     * into messageList.
     */
    private ToSelectContacts data;
    private List<TeamMember> members;

    private ArrayList<String> selectheads;

    /**
     * Account whose person card is sent when type is 1; when from is 1 it is replaced by the
     * bundle's "original" value.
     */
    private String sessionId = "";

    /**
     * Card kind chosen in initView: 1 is a person card, 2 a dealer card read from "shopInfo", 3 a
     * VIN card read from "vinInfo".
     */
    private int type = 0;
    /**
     * Target last tapped in card mode; the create*Message methods read its account id as the
     * recipient.
     */
    private ContactsBean selectContact;
    /**
     * Profile for sessionId, loaded in convertBean only when from is 0; a type 1 tap opens the
     * dialog only once it is non-null.
     */
    private NimUserInfo userinfo;
    //    ----------------------经销商名片字段----------------------------
    private String selectContactId = "";
    private String sellerId = "";
    private String name = "";
    private ArrayList<String> authList = new ArrayList<String>();
    private String businessScope = "";
    private String address = "";
    private String avatar = "";

    //    ----------------------车架号名片字段----------------------------
    private String vin;
    private String manufacturers;
    private String brand;
    private String series;
    private String salesName; //对外车型名称
    private String brandAvatar;


    /**
     * 选中联系人的会话类型
     */
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;

    /**
     * Name and avatar written into the person card; both are set from userinfo in convertBean.
     */
    private String toname;
    private String toavatar;

    /**
     * Launch mode from the intent: 1 forwards messages, 0 loads the profile for a person card, and
     * -1 is used when the extra is absent.
     */
    private int from = -1;

    /**
     * Sticky subscriber: any SelectTeamBean posted with isClear true closes this screen, including
     * one posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void editrename(SelectTeamBean event) {
        if (event.isClear()) {
            finish();
        }
    }

    @Override
    public void initView() {
        // Guarded so that calling initView again does not register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        sessionId = getIntent().getStringExtra("sessionId");
        from = getIntent().getIntExtra("from", -1);
        if (from == 1) {
            moreselect.setVisibility(View.VISIBLE);
            // When from is 1, the "message" bundle is assumed present; a missing bundle throws
            // here.
            Bundle extras = getIntent().getBundleExtra("message");
            sessionId = extras.getString("original");
            data = (ToSelectContacts) extras.getSerializable("messages");
            List<IMMessage> list = data.getMessageList();
            if (list != null) {
                messageList.addAll(list);
            }
        }
        Bundle extras2 = getIntent().getBundleExtra("shopInfo");
        Bundle extras3 = getIntent().getBundleExtra("vinInfo");
        // Card type selection: no card bundle means a person card; if both bundles are present the
        // dealer branch wins, because it is tested first.
        if (extras2 == null && extras3 == null) {
            type = 1;
        } else if (extras2 != null) {//转发经销商名片
            type = 2;
            sellerId = extras2.getString("sellerId");
            name = extras2.getString("name");
            authList.clear();
            // addAll throws if the "authList" extra is missing, since the list must be non-null.
            authList.addAll(extras2.getStringArrayList("authList"));
            businessScope = extras2.getString("businessScope");
            address = extras2.getString("address");
            avatar = extras2.getString("avatar");
        } else if (extras3 != null) {//转发车架号名片
            type = 3;
            vin = extras3.getString("vin");
            manufacturers = extras3.getString("manufacturers");
            brand = extras3.getString("brand");
            series = extras3.getString("series");
            salesName = extras3.getString("salesName");
            brandAvatar = extras3.getString("avatar");
        }
        //获取设置的分组索引
        sidebar.setTextView(tvCharacter);
        //设置右侧触摸监听 主要是对SlideBar的中的字母索引进行点击的时候相应回调
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = innerAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.scrollToPosition(position);
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);
        // Builds rSendCardDialog before any item listener can fire, because the card branches
        // below call it directly.
        sendmessage();

        innerAdapter = new SelectAllAdapter(this, R.layout.select_list_item, contactsBeanList);
        rMyAdapter = new RecyclerBaseAdapter(innerAdapter);
        listView.setAdapter(rMyAdapter);
        innerAdapter.setOnItemClickListener(new SelectAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SelectAllAdapter.ViewName itemView, int position) {
                // Forward mode: with multi-select on, which is marked by isIsinteam being set on
                // every bean, a tap toggles selection and updates the counter. Otherwise the
                // single tapped target is forwarded at once and SendMsgFinsh(true) is posted.
                if (from == 1) {
                    if (contactsBeanList.get(position).isIsinteam()) {
                        contactsBeanList.get(position).setSelected(!contactsBeanList.get(position).isSelected());
                        if (contactsBeanList.get(position).isSelected()) {
                            selectindex++;
                        } else {
                            selectindex--;
                        }
                        if (selectindex > 0) {
                            finshbtn.setTextColor(getResources().getColor(R.color.text33));
                        } else {
                            finshbtn.setTextColor(getResources().getColor(R.color.gray_text));
                        }
                        rMyAdapter.notifyDataSetChanged();
                    } else {
                        List<ContactsBean> contactsBeans = new ArrayList<>();
                        contactsBeans.add(contactsBeanList.get(position));
                        sendMessage(contactsBeans);
                        //选择了一个直接发送
                        EventBus.getDefault().post(new SendMsgFinsh(true));
                    }

                } else {
                    // Card mode: the tap only records the target and its session type and opens
                    // the confirm dialog; the send itself happens in the dialog's onSendClick.
                    if (type == 1) {
                        selectContact = contactsBeanList.get(position);
                        sessionType = selectContact.getSessionType();
                        if (userinfo != null) {
                            rSendCardDialog.setData(1, selectContact.getName(), selectContact.getAvatar(), userinfo.getName());
                            rSendCardDialog.show();
                        }
                    } else if (type == 2) {
                        selectContact = contactsBeanList.get(position);
                        sessionType = selectContact.getSessionType();
                        selectContactId = selectContact.getAccid();
                        rSendCardDialog.setData(2, selectContact.getName(), selectContact.getAvatar(), name);
                        rSendCardDialog.show();
                    } else if (type == 3) {
                        selectContact = contactsBeanList.get(position);
                        sessionType = selectContact.getSessionType();
                        selectContactId = selectContact.getAccid();
                        rSendCardDialog.setData(3, selectContact.getName(), selectContact.getAvatar(), name);
                        rSendCardDialog.show();
                    }
                }
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text swaps to the search layout. Whitespace-only input gives an
                // empty keyword, so getAccountContainKeyword returns early and the earlier result
                // list stays on screen.
                if (editable.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    keyword = editable.toString().trim();
                    listlayout.setVisibility(View.GONE);
                    searchlayout.setVisibility(View.VISIBLE);
                    getAccountContainKeyword(keyword);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    listlayout.setVisibility(View.VISIBLE);
                    searchlayout.setVisibility(View.GONE);
                }
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Re-runs the current keyword on the keyboard's search key; returning false leaves
                // the default editor-action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getAccountContainKeyword(keyword);
                    showKeyboard(false);
                }
                return false;
            }
        });

        rvRecent.setLayoutManager(new LinearLayoutManager(this));
        rSearchSendcardAdapter = new SearchSendcardAdapter(R.layout.select_list_item, result);
        rSearchSendcardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors the main list's click logic for search hits. Toggling a hit flips the
                // same bean that contactsBeanList holds, so the confirm button, which scans only
                // contactsBeanList, still sees it.
                if (from == 1) {
                    if (result.get(position).isIsinteam()) {
                        result.get(position).setSelected(!result.get(position).isSelected());
                        if (result.get(position).isSelected()) {
                            selectindex++;
                        } else {
                            selectindex--;
                        }
                        if (selectindex > 0) {
                            finshbtn.setTextColor(getResources().getColor(R.color.text33));
                        } else {
                            finshbtn.setTextColor(getResources().getColor(R.color.gray_text));
                        }
                        rSearchSendcardAdapter.notifyDataSetChanged();
                    } else {
                        List<ContactsBean> contactsBeansFromSearch = new ArrayList<>();
                        contactsBeansFromSearch.add(result.get(position));
                        sendMessage(contactsBeansFromSearch);
                    }
                } else {
                    if (type == 1) {
                        selectContact = result.get(position);
                        sessionType = selectContact.getSessionType();
                        if (userinfo != null) {
                            rSendCardDialog.setData(1, selectContact.getName(), selectContact.getAvatar(), userinfo.getName());
                            rSendCardDialog.show();
                        }
                    } else if (type == 2) {
                        selectContact = result.get(position);
                        sessionType = selectContact.getSessionType();
                        selectContactId = selectContact.getAccid();
                        rSendCardDialog.setData(2, selectContact.getName(), selectContact.getAvatar(), name);
                        rSendCardDialog.show();
                    } else if (type == 3) {
                        selectContact = result.get(position);
                        sessionType = selectContact.getSessionType();
                        selectContactId = selectContact.getAccid();
                        rSendCardDialog.setData(3, selectContact.getName(), selectContact.getAvatar(), name);
                        rSendCardDialog.show();
                    }
                }
            }
        });
        rvRecent.setAdapter(rSearchSendcardAdapter);
        // Starts the asynchronous contact load whose result fills contactsBeanList.
        loadContactList();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
    }

    /**
     * Case-sensitive substring match on the display name, which is the alias when one is set. For
     * example, key "an" matches "Zhang" but not "AN". Beans with a null name are skipped.
     */
    public void getAccountContainKeyword(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<ContactsBean> possible = new ArrayList<>();
        for (ContactsBean bean : contactsBeanList) {
            if (bean.getName() != null && bean.getName().contains(key)) {
                possible.add(bean);
            }
        }
        // With no match, the empty view and a toast are shown, and result keeps its previous
        // entries behind the hidden list.
        if (possible.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            rvRecent.setVisibility(View.GONE);
            toastShort("没有搜到相关内容");
        } else {
            emptyView.setVisibility(View.GONE);
            rvRecent.setVisibility(View.VISIBLE);
            result.clear();
            result.addAll(possible);
            rSearchSendcardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.selectsendcaractivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showMessage(String message) {

    }


    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.iv_finsh, R.id.more_select})
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the search text, which through the text watcher switches back to the full
            // list, and empties the search hits.
            case R.id.iv_delete:
                etKeyword.getText().clear();
                result.clear();
                rMyAdapter.notifyDataSetChanged();
                rSearchSendcardAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_finsh:
                // Collects selections only from contactsBeanList; beans selected through search
                // are included because they are the same objects.
                if (selectindex > 0) {
                    for (ContactsBean bean : contactsBeanList) {
                        if (bean.isSelected()) {
                            selectBeanlist.add(bean);
                        }
                    }
                    sendMessage(selectBeanlist);
                } else {
                    Toast.makeText(SelectSendCarActivity.this, "请先选择要转发的联系人", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_back:
                // Back works in three levels: first it leaves multi-select mode and resets all
                // flags and the counter; otherwise it clears any selections; otherwise it closes
                // an open search, and only then finishes.
                if (finshbtn.getVisibility() == View.VISIBLE) {
                    moreselect.setVisibility(View.VISIBLE);
                    finshbtn.setVisibility(View.GONE);
                    for (ContactsBean bean : contactsBeanList) {
                        bean.setSelected(false);
                        bean.setIsinteam(false);
                    }
                    finshbtn.setTextColor(getResources().getColor(R.color.gray_text));
                    selectindex = 0;
                    etKeyword.getText().clear();
                    result.clear();
                    rMyAdapter.notifyDataSetChanged();
                    rSearchSendcardAdapter.notifyDataSetChanged();
                } else {
                    // Here selectindex is not reset, so after the flags are cleared the counter no
                    // longer matches them.
                    if (selectindex > 0) {
                        for (ContactsBean bean : contactsBeanList) {
                            if (bean.isSelected()) {
                                bean.setSelected(false);
                            }
                        }
                        for (ContactsBean bean : result) {
                            if (bean.isSelected()) {
                                bean.setSelected(false);
                            }
                        }
                        rMyAdapter.notifyDataSetChanged();
                        rSearchSendcardAdapter.notifyDataSetChanged();
                    } else {
                        if (searchlayout.getVisibility() == View.VISIBLE) {
                            etKeyword.getText().clear();
                            result.clear();
                            listlayout.setVisibility(View.VISIBLE);
                            searchlayout.setVisibility(View.GONE);
                        } else {
                            finish();
                        }
                    }
                }
                break;
            case R.id.more_select:
                // Turns multi-select on by setting isIsinteam on every bean, which the item click
                // handlers read as the mode flag; any earlier selection is dropped.
                if (finshbtn.getVisibility() == View.GONE) {
                    finshbtn.setVisibility(View.VISIBLE);
                    moreselect.setVisibility(View.GONE);
                    for (ContactsBean bean : contactsBeanList) {
                        bean.setSelected(false);
                        bean.setIsinteam(true);
                    }
                    rMyAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Creates the confirm dialog and decides what its send button does for the current type.
     */
    public void sendmessage() {
        rSendCardDialog = new SendCardDialog(SelectSendCarActivity.this);
        rSendCardDialog.setOnClickListener(new SendCardDialog.OnClickListener() {
            @Override
            public void onSendClick() {
                if (type == 1) {
                    // A null result means the card builder refused the input and already showed a
                    // toast. Otherwise the card is sent, and for a person card the chat with the
                    // chosen target is opened according to its session type.
                    if (createPersonCardMessage() != null) {
                        NIMClient.getService(MsgService.class).sendMessage(createPersonCardMessage(), false);
                        if (sessionType == SessionTypeEnum.P2P) {
                            MP2PMessageActivity.start(SelectSendCarActivity.this, selectContact.getAccid(), new DefaultP2PSessionCustomization(), null, false);
                        } else if (sessionType == SessionTypeEnum.Team) {
                            MTeamMessageActivity.start(SelectSendCarActivity.this, selectContact.getAccid(), new DefaultTeamSessionCustomization(), null, null);
                        }

                    }
                } else if (type == 2) {
                    // Dealer and VIN cards are sent and the screen closes, with no chat opened.
                    if (createAgencyCardMessage() != null) {
                        NIMClient.getService(MsgService.class).sendMessage(createAgencyCardMessage(), false);
                        finish();
                    }
                } else if (type == 3) {
                    if (createVinCardMessage() != null) {
                        NIMClient.getService(MsgService.class).sendMessage(createVinCardMessage(), false);
                        finish();
                    }
                }
            }
        });
    }


    //    -----------------------------------聊天信息整理区域------------------------------------------
    private void requestMessages(final List<String> strings) {
        NIMClient.getService(MsgService.class)
                .queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        if (code != ResponseCode.RES_SUCCESS || recents == null) {
                            return;
                        }
                        List<String> strings2 = new ArrayList<>();
                        for (int i = 0; i < recents.size(); i++) {
                            strings2.add(recents.get(i).getContactId());
                        }
                        onRecentContactsLoaded(strings, strings2);//加载最近联系人的群组及个人
                    }
                });
    }

    /**
     * Merges friends with recent session ids, removes duplicates through a HashSet (which also
     * drops the order; the list is sorted later) and removes the user's own account. For example,
     * friends [a, b] and recents [b, t1] give {a, b, t1}.
     */
    private void onRecentContactsLoaded(List<String> strings1, List<String> strings2) {
        strings1.removeAll(strings2);//合并好友与最近联系人
        strings1.addAll(strings2);
        List<String> strings = new ArrayList<>(new HashSet(strings1));//去重
        for (int i = 0; i < strings.size(); i++) {
            // After deduplication the own account occurs at most once, so stopping at the first
            // match is enough.
            if (strings.get(i).equals(NimUIKit.getAccount())) {
                strings.remove(i);
                break;
            }
        }
        // Group ids taken from recent sessions are looked up as users here too; the group entries
        // themselves come from convertBean.
        List<NimUserInfo> infoList = NIMClient.getService(UserService.class).getUserInfoList(strings);
        convertBean(infoList);
    }

    /**
     * Counts completed list builds; the friends-plus-recents path is taken only while it is 0, and
     * later loads use recent sessions alone.
     */
    private int addData = 0; //好友列表只在首次加载时使用
    private List<SelectRecentContact> hasSelectedContact = new ArrayList<>();
    private List<IMMessage> messageList = new ArrayList<>();

    public void loadContactList() {
        List<String> friendAccounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        // With no friends, or after the first build, only recent sessions are used.
        if (friendAccounts != null && friendAccounts.size() > 0 && addData == 0) {
            requestMessages(friendAccounts);//获取最近联系人
        } else {
            //只加载最近联系人
            NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                @Override
                public void onResult(int code, List<RecentContact> recentContacts, Throwable exception) {
                    // Compares against the literal 200 where requestMessages uses
                    // ResponseCode.RES_SUCCESS.
                    if (code == 200 && recentContacts != null) {
                        List<String> list = new ArrayList<String>();
                        for (int i = 0; i < recentContacts.size(); i++) {
                            list.add(recentContacts.get(i).getContactId());
                        }
                        List<NimUserInfo> infoList = NIMClient.getService(UserService.class).getUserInfoList(list);
                        convertBean(infoList);
                    }
                }
            });
        }
    }

    //    ------------------------处理自己封装的集合------
    public void convertBean(List<NimUserInfo> infoList) {
        contactsBeanList.clear();
        // When from is 0, the card subject's name and avatar are captured here; userinfo is
        // assumed non-null at this point.
        if (from == 0) {
            userinfo = NIMClient.getService(UserService.class).getUserInfo(sessionId);
            toname = userinfo.getName();
            toavatar = userinfo.getAvatar();
        }

        List<Team> teamList = NIMClient.getService(TeamService.class).queryTeamListBlock();
        //添加群聊
        if (teamList != null && teamList.size() > 0) {
            for (Team team : teamList) {
                ContactsBean teamsBean = new ContactsBean();
                teamsBean.setSessionType(SessionTypeEnum.Team);
                teamsBean.setAccid(team.getId());
                teamsBean.setName(team.getName());
                teamsBean.setAvatar(team.getIcon());
                teamsBean.setSelected(false);
                teamsBean.setIsinteam(false);
                String pinyin = characterParser.getSelling(team.getName());
                // The index letter is the upper-cased first character of the string returned by
                // characterParser.getSelling; anything outside A–Z is filed under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    teamsBean.setSortLetters(sortString.toUpperCase());
                } else {
                    teamsBean.setSortLetters("#");
                }
                contactsBeanList.add(teamsBean);
            }
        }
        setdataBean(infoList);
    }

    /**
     * Appends one P2P entry per profile, then sorts the whole list and refreshes the main adapter.
     */
    public void setdataBean(List<NimUserInfo> infoList) {
        if (infoList != null && infoList.size() > 0) {
            for (NimUserInfo bean : infoList) {
                ContactsBean contactsBean = new ContactsBean();
                contactsBean.setSessionType(SessionTypeEnum.P2P);
                contactsBean.setAccid(bean.getAccount());
                contactsBean.setNimUserInfo(bean);
                contactsBean.setAvatar(bean.getAvatar());
                contactsBean.setSelected(false);
                contactsBean.setIsinteam(false);
                String alias = NimUIKit.getContactProvider().getAlias(bean.getAccount());
                String pinyin = bean.getName() == null ? "" : characterParser.getSelling(bean.getName());
                // A null or empty name gives an empty pinyin string, so the entry is filed under
                // "#" without calling substring on an empty string.
                String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    contactsBean.setSortLetters(sortString.toUpperCase());
                } else {
                    contactsBean.setSortLetters("#");
                }
                //有备注时显示备注
                if (alias != null) {
                    contactsBean.setName(alias);
                } else {
                    contactsBean.setName(bean.getName());
                }
                contactsBeanList.add(contactsBean);
            }
        }
        Collections.sort(contactsBeanList, pinyinComparator);//排序
        // Marks the first build as done, so loadContactList stops merging in friends on later
        // calls.
        addData++;
        rMyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Removes every sticky event on the default bus, not only SelectTeamBean, before
            // unregistering.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 创建个人名片消息
     */
    public IMMessage createPersonCardMessage() {
        PersonCardAttachment attachment = new PersonCardAttachment();
        String userAccount = toname;
        String user = sessionId;
        String pictrure = toavatar;
        if (TextUtils.isEmpty(user)) {
            Toast.makeText(this, "用户信息不正确", Toast.LENGTH_SHORT).show();
            return null;
        }
        attachment.setName(userAccount);
        attachment.setAccount(user);
        attachment.setAvatar(pictrure);
        IMMessage message = MessageBuilder.createCustomMessage(selectContact.getAccid(), sessionType, "[个人名片]", attachment);
        return message;
    }

    /**
     * 创建经销商名片消息
     */
    public IMMessage createAgencyCardMessage() {
        AgencyCardAttachment attachment = new AgencyCardAttachment();
        if (TextUtils.isEmpty(sellerId)) {
            Toast.makeText(this, "经销商ID不正确", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Long.valueOf throws NumberFormatException if sellerId is not a decimal number.
        attachment.setSellerId(Long.valueOf(sellerId));
        attachment.setName(name);
        attachment.setAuthList(authList);
        attachment.setBusinessScope("经营范围：" + businessScope);
        attachment.setAddress(address);
        attachment.setAvatar(avatar);
        IMMessage message = MessageBuilder.createCustomMessage(selectContact.getAccid(), sessionType, "[经销商名片]", attachment);
        return message;
    }

    /**
     * 创建车架号名片消息
     */
    public IMMessage createVinCardMessage() {
        VinCardAttachment attachment = new VinCardAttachment();
        if (TextUtils.isEmpty(vin)) {
            Toast.makeText(this, "vin不正确", Toast.LENGTH_SHORT).show();
            return null;
        }

        attachment.setAvatar(brandAvatar);
        attachment.setManufacturers(manufacturers);
        attachment.setBrand(brand);
        attachment.setVin(vin);
        attachment.setSeries(series);
        attachment.setSalesName(salesName);
        IMMessage message = MessageBuilder.createCustomMessage(selectContact.getAccid(), sessionType, "[车架号分享]", attachment);
        return message;
    }

    /**
     * Forwards every message in messageList to every given target, in message-major order: 2
     * messages and 3 targets give 6 sends. Targets that are neither P2P nor Team are skipped.
     */
    public void sendMessage(List<ContactsBean> contactsBeans) {
        List<IMMessage> rExceptMessageList = new ArrayList<>();
        for (IMMessage iMMessage : messageList) {
            for (ContactsBean contactId : contactsBeans) {
                if (contactId.getSessionType() == SessionTypeEnum.P2P) {
                    IMMessage message1 = MessageBuilder.createForwardMessage(iMMessage, contactId.getAccid(), SessionTypeEnum.P2P);
                    rExceptMessageList.add(message1);
                } else if (contactId.getSessionType() == SessionTypeEnum.Team) {
                    IMMessage rExceptMessage2 = MessageBuilder.createForwardMessage(iMMessage, contactId.getAccid(), SessionTypeEnum.Team);
                    rExceptMessageList.add(rExceptMessage2);
                }

            }
        }
        // Each send is handed to the SDK without waiting for a result.
        for (IMMessage exceptMessage : rExceptMessageList) {
            NIMClient.getService(MsgService.class).sendMessage(exceptMessage, false);
        }
        // The toast and finish happen unconditionally, even when messageList is empty and nothing
        // was sent.
        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void finishRefresh() {

    }
}
