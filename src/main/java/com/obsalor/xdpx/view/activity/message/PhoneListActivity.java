/*
 * Shows the phone's contacts sorted by letter and lets the user filter them by name. For each
 * contact it offers to add a friend, open a chat, or send an SMS invite. initData loads contacts
 * through the presenter, convertBean sorts them and asks which visible numbers have accounts, and
 * getphonelistSuccess writes back each account id and friend status by list index. The full list
 * and the search list in result hold the same contact objects and use the same click handling. A
 * friend request goes from the dialog to the presenter's invite call and, only if that succeeds,
 * to the SDK's addFriend, using the account saved in requestAccount.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.PhoneListPresenter;
import com.obsalor.xdpx.requst.requstparam.InvitefriendParam;
import com.obsalor.xdpx.utils.CharacterParser;
import com.obsalor.xdpx.utils.PinyinComparator;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.adapter.PhoneListAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;
import com.obsalor.xdpx.view.activity.message.bean.PhoneInfo;
import com.obsalor.xdpx.view.activity.message.dialog.RequestAddDialog;
import com.obsalor.xdpx.view.view_interface.IPhoneView;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhoneListActivity extends BaseActivity implements IPhoneView {
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.rv_select_list)
    RecyclerView rvRecent;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.list_layout)
    RelativeLayout listlayout;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_character)
    TextView tvCharacter;
    @BindView(R.id.contact_list_view)
    RecyclerView listView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.search_layout)
    RelativeLayout searchlayout;
    private RecyclerBaseAdapter adapter;
    /**
     * Full contact list, sorted by convertBean; its indexes are the ones sent to and returned from
     * the presenter's account lookups.
     */
    private List<ContactsBean> contactsBeanList = new ArrayList<>();
    /**
     * Filtered subset shown in the search list; it holds the same objects as contactsBeanList, so
     * a status written to one shows in the other.
     */
    private List<ContactsBean> result = new ArrayList<>();
    private PhoneListPresenter presenter;

    /**
     * Visible row range from the last scroll event; lasttView starts at -1 until the first scroll.
     */
    private int firstView = 0;
    private int lasttView = -1;
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    private PhoneListAdapter searchAdapter;
    private String keyword;
    private RequestAddDialog dialog;
    /**
     * Account of the contact whose add button was tapped last; the dialog's confirm reads it, so
     * it must be set before dialog.show().
     */
    private String requestAccount;
    private PhoneListAdapter phoneListAdapter;
    private int addPosition;
    /**
     * When true, tapping a row returns that contact to the caller instead of doing nothing.
     */
    private boolean isOnlySelectContact;

    @Override
    protected int getContentViewId() {
        return R.layout.phonelistactivity;
    }

    @Override
    public void initView() {
        isOnlySelectContact = getIntent().getBooleanExtra("isOnlySelectContact",false);
        presenter = new PhoneListPresenter();
        presenter.attachView(this);
        sidebar.setTextView(tvCharacter);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = phoneListAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no contact has that letter, and the list
                // then stays where it is.
                if (position != -1) {
                    listView.scrollToPosition(position);
                }
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this));
        phoneListAdapter = new PhoneListAdapter(this, R.layout.phonelist_item, contactsBeanList);
        phoneListAdapter.setOnlySelectContact(isOnlySelectContact);
        // The wrapper is the adapter actually attached, so changes to the full list are notified
        // on it, not on phoneListAdapter.
        adapter = new RecyclerBaseAdapter(phoneListAdapter);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstView = layoutManager.findFirstVisibleItemPosition();// 屏幕显示的第一个列表项
                lasttView = layoutManager.findLastVisibleItemPosition();// 屏幕显示的最后列表项
                // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no row
                // is laid out, so it is clamped to 0.
                if (firstView < 0)
                    firstView = 0;

                // Lookups run only once scrolling stops and more than one row is visible; for
                // example, rows 12 to 20 visible at rest queries those nine numbers.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstView != lasttView) {
                    getphoneuser(firstView, lasttView);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        phoneListAdapter.setOnItemClickListener(new PhoneListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PhoneListAdapter.ViewName status, int position) {
                ContactsBean bean = contactsBeanList.get(position);
                switch (view.getId()) {
                    case R.id.btn:
                        // Status 0 means the number has an account that is not yet a friend; the
                        // dialog is prefilled with the saved IM name.
                        if (bean.getStatus() == 0) {
                            addPosition = position;
                            requestAccount = bean.getAccid();
                            dialog.setEditContent("我是" + SPUtils.get("imName", ""));
                            dialog.show();
                        } else if (bean.getStatus() == 1) {
                            MP2PMessageActivity.start(PhoneListActivity.this, bean.getAccid(),
                                    new DefaultP2PSessionCustomization(), null,false);
                            finish();
                        } else {
                            doSendSMSTo(bean.getPhonenum(), getResources().getString(R.string.SMSmessage));

                        }
                        break;
                    case R.id.rl_item:
                        // Row taps do something only in select mode: the contact goes back under
                        // "selectContact" with result code 200 and the screen closes.
                        if(isOnlySelectContact) {
                            Intent intent =new Intent();
                            intent.putExtra("selectContact",bean);
                            setResult(200,intent);
                            finish();
                        }

                        break;
                }
            }
        });
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        dialog = new RequestAddDialog(this);
        dialog.setOnClickLisenter(new RequestAddDialog.OnClickLisenter() {
            @Override
            public void onConfirmClik(String champ) {
                // The confirmed text becomes the invite message; the presenter answers through
                // setinvitefraendSuccess or setinvitefraendFialed, and both dismiss the loading
                // dialog shown here.
                showKeyboard(false);
                InvitefriendParam invitefriendParam = new InvitefriendParam();
                invitefriendParam.setToAccid(requestAccount);
                invitefriendParam.setMessage(champ);
                showLoadingDialog();
                presenter.setInvitefriend(PhoneListActivity.this, invitefriendParam, champ);
            }

            @Override
            public void onCancelClik(String champ) {
                showKeyboard(false);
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
                // Any non-empty text switches to the search layout and refilters on every change;
                // emptying the text returns to the full list without clearing result.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);

                    // Text of only spaces trims to an empty keyword, which
                    // getAccountContainKeyword ignores, so the previous results stay in place.
                    keyword = s.toString().trim();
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
                // The search key reruns the filter with the last keyword; returning false leaves
                // the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getAccountContainKeyword(keyword);
                    showKeyboard(false);
                }
                return false;
            }
        });
        rvRecent.setLayoutManager(new LinearLayoutManager(this));
        // The search adapter is bound to result directly, without the wrapper used for the full
        // list.
        searchAdapter = new PhoneListAdapter(this, R.layout.phonelist_item, result);
        searchAdapter.setOnlySelectContact(isOnlySelectContact);
        searchAdapter.setOnItemClickListener(new PhoneListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PhoneListAdapter.ViewName status, int position) {
                // position indexes result, not contactsBeanList.
                ContactsBean bean = result.get(position);
                switch (view.getId()) {
                    case R.id.btn:
                        if (bean.getStatus() == 0) {
                            addPosition = position;
                            requestAccount = bean.getAccid();
                            dialog.setEditContent("我是" + SPUtils.get("imName", ""));
                            dialog.show();
                        } else if (bean.getStatus() == 1) {
                            MP2PMessageActivity.start(PhoneListActivity.this, bean.getAccid(),
                                    new DefaultP2PSessionCustomization(), null,false);
                            finish();
                        } else {
                            doSendSMSTo(bean.getPhonenum(), getResources().getString(R.string.SMSmessage));
                        }
                        break;
                    case R.id.rl_item:
                        if(isOnlySelectContact) {
                            Intent intent =new Intent();
                            intent.putExtra("selectContact",bean);
                            setResult(200,intent);
                            finish();
                        }
                        break;
                }
            }
        });
        rvRecent.setAdapter(searchAdapter);
    }


    @Override
    public void initData() {
        // Contacts load only while the list is empty, so a repeated initData does not reread them.
        if (contactsBeanList.size() == 0) {
            List<PhoneInfo> phone = presenter.getNumber(this);
            if (phone.size() > 0) {
                convertBean(phone);
            } else {
                toastLong("您的手机通讯没有联系人或者您拒绝了相应权限");
            }
        }
    }

    /**
     * Matches by case-sensitive substring of the name, and contacts with a null name never match;
     * for example, "An" matches "Anna" but not "anna".
     */
    public void getAccountContainKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        } else {
            List<ContactsBean> ResultList = new ArrayList<>();

            for (ContactsBean myFriend : contactsBeanList) {
                if (myFriend.getName() != null && myFriend.getName().contains(keyword)) {
                    ResultList.add(myFriend);
                }
            }
            // With no match, result is emptied and the search list is hidden behind the empty view
            // instead of being refreshed.
            if (ResultList.size() == 0) {
                result.clear();
                emptyView.setVisibility(View.VISIBLE);
                rvRecent.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                rvRecent.setVisibility(View.VISIBLE);
                result.clear();
                result.addAll(ResultList);
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initTitle() {

    }

    @OnClick({R.id.iv_back, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text also fires afterTextChanged with empty text, which sets the
                // same visibility as the lines below.
                keyword = "";
                etKeyword.getText().clear();
                ivDelete.setVisibility(View.GONE);
                listlayout.setVisibility(View.VISIBLE);
                searchlayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens an SMS app with the message prefilled; numbers that fail isGlobalPhoneNumber, such as
     * ones containing letters, are skipped without any message to the user.
     */
    public void doSendSMSTo(String phoneNumber, String message) {
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri
                    .parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }
    }

    public void convertBean(List<PhoneInfo> phoneInfoList) {
        // The list is rebuilt from scratch, so null or empty input leaves it empty.
        contactsBeanList.clear();
        if (phoneInfoList != null && phoneInfoList.size() > 0) {
            for (PhoneInfo phoneInfo : phoneInfoList) {
                ContactsBean bean = new ContactsBean();
                bean.setName(phoneInfo.getPhoneName());
                bean.setPhonenum(phoneInfo.getPhoneNumber());
                String pinyin = "";
                if (phoneInfo.getPhoneName() != null) {
                    pinyin = characterParser.getSelling(phoneInfo.getPhoneName());
                } else {
                    pinyin = characterParser.getSelling(phoneInfo.getPhoneNumber());
                }
                // The sort letter is the first character of the converted name, or of the number
                // when the name is null. For example, "li" gives "L", while a leading digit such
                // as "1" fails [A-Z] and gives "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    bean.setSortLetters(sortString.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
                contactsBeanList.add(bean);
            }
        }

        // Sorting happens before the lookups, so the indexes sent to the presenter match display
        // positions.
        Collections.sort(contactsBeanList, pinyinComparator);
        adapter.notifyDataSetChanged();
        // The first load looks up at most nine rows: 20 contacts query 0 to 8, 5 contacts query 0
        // to 4, and an empty list gives (0, -1), which runs no loop.
        if (contactsBeanList.size() > 9) {
            getphoneuser(0, 8);
        } else {
            getphoneuser(0, contactsBeanList.size()-1);
        }
    }

    /**
     * Asks the presenter whether each phone number at an index in [first, last] has an account.
     * Nothing is requested unless the list holds more than last items. For example, (0, 8) on 20
     * contacts queries indexes 0 to 8.
     */
    public void getphoneuser(int first, int last) {

        for (int i = first; i <= last; i++) {
            if(contactsBeanList.size()>last) {
                presenter.getPhoneISin(this, contactsBeanList.get(i).getPhonenum(), i);
            }
        }
    }

    @Override
    public void getphonelistFailed() {

    }

    @Override
    public void getphonelistSuccess(int i, String accid) {
        // i is the index sent with the lookup, so it points at the same contact only if the list
        // was not rebuilt between request and reply.
        ContactsBean myFriend = contactsBeanList.get(i);
        myFriend.setAccid(accid);
        // Friend status comes from the SDK's FriendService check on this account.
        if (NIMClient.getService(FriendService.class).isMyFriend(accid)) {
            myFriend.setStatus(1); //加了好友
        } else {
            myFriend.setStatus(0);  //没加好友

        }
        // Only the full list's wrapper is notified; search rows show the new status on their next
        // bind because they share the bean.
        adapter.notifyItemChanged(i);

    }

    public void request(String champ) {
        VerifyType verifyType = VerifyType.VERIFY_REQUEST; // 发起好友验证请求
        // A leading "我是" is removed, leaving only the name part of the message.
        champ = champ.startsWith("我是") ? champ.substring("我是".length()) : champ;
        // VERIFY_REQUEST sends a request the other user must accept; the outcome is reported to
        // the user only by toasts.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(requestAccount, verifyType, champ))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        toastShort("已发送请求，等待对方验证");
                    }

                    @Override
                    public void onFailed(int code) {
                        // on failure
                        toastShort("请求验证失败，请稍后重试");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        toastShort("请求验证失败，请稍后重试");
                    }
                });

    }

    @Override
    public void setinvitefraendSuccess(String message) {

        dismissLoadingDialog();
        request(message);

    }

    @Override
    public void setinvitefraendFialed(String s) {
        // On failure only the loading dialog closes, and no friend request is sent.
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void finishRefresh() {

    }
}
