/*
 * Shows another IM user's profile and the actions allowed on it. initView registers for sticky
 * EventBus events and reads the target account from the intent. It then picks which of the
 * send-message, add-friend and more buttons show, based on whether the account is the current
 * user's, whether the screen was opened by a creator, and the friend list. initData fetches the
 * profile from the IM user service, whose callback fills the name, avatar, alias, region and
 * certification tabs, and it asks the presenter whether the user accepts friend requests. Adding a
 * friend runs from the dialog to the presenter's invite, then setinvitefraendSuccess, then the
 * SDK's addFriend.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.IMUserInfoPresenter;
import com.obsalor.xdpx.requst.requstparam.InvitefriendParam;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.message.bean.EditReNameBean;
import com.obsalor.xdpx.view.activity.message.bean.RemovRecentBean;
import com.obsalor.xdpx.view.activity.message.config.DemoCache;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.message.dialog.RequestAddDialog;
import com.obsalor.xdpx.view.customView.AutoTab;
import com.obsalor.xdpx.view.view_interface.IUserInfoView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class IMUserInfoActivity extends BaseActivity implements IUserInfoView {
    /**
     * Starts empty rather than null; initView replaces it with the intent's "account" extra, which
     * every SDK call and comparison below uses.
     */
    private String account = "";

    @BindView(R.id.rl_back)
    ImageView RlBack;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;
    @BindView(R.id.auth_layout)
    LinearLayout authlayout;
    @BindView(R.id.btn_add_friend)
    Button btnAddFriend;
    @BindView(R.id.btn_send_message)
    Button btnSendMessage;
    @BindView(R.id.et_rename)
    EditText etRename;
    @BindView(R.id.ll_rename)
    LinearLayout llRename;
    @BindView(R.id.rl_more)
    RelativeLayout morelayout;
    private IMUserInfoPresenter presenter;
    private RequestAddDialog dialog;
    /**
     * Set only from a non-null avatar, so tapping the head previews nothing until a profile with
     * an avatar has loaded.
     */
    private String userHeadImg;
    /**
     * Holds the alias if one exists, else the profile name, and is what the more row passes on as
     * "rename"; it stays null until setUserData runs.
     */
    private String renamestr;
    /**
     * Zero means no shop: the store row stays hidden and a tap on it does nothing.
     */
    private int autoSellerId;
    /**
     * Filled by getAollowSuccess; until that reply arrives it is false, so an add-friend tap in
     * the meantime shows the refusal notice.
     */
    private boolean isallow;
    /**
     * Carries the dialog text from the invite request to its success callback, where it becomes
     * the friend request message.
     */
    private String messagecontent = "";

    /**
     * Any RemovRecentBean closes this screen; because the event is sticky, one posted before this
     * activity registered is delivered on registration and closes it at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void clearRedTip(RemovRecentBean bean) {
        finish();
    }

    /**
     * Sticky, so a rename posted before this screen registered is still applied; a non-empty
     * rename replaces the shown name.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void editrename(EditReNameBean bean) {
        if (!bean.getRename().equals("")) {
            tvName.setText(bean.getRename());
        } else {
            // No profile is cached before account is read (a sticky event arrives on
            // registration) or for an unfetched user; setUserData sets the name then.
            NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
            if (info != null) {
                tvName.setText(info.getName());
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_imuser_info;
    }

    @Override
    public void initTitle() {

    }

    /**
     * Read from the "creator" bundle; when true the message button always shows and the add button
     * shows only for non-friends.
     */
    private boolean iscreator = false;
    /**
     * Set when getisserver finds a "support" flag in a fetched profile, and forwarded to the chat
     * screen when sending a message.
     */
    private boolean isserver = false;

    @Override
    public void initView() {
        // The check avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new IMUserInfoPresenter();
        presenter.attachView(this);
        account = getIntent().getStringExtra("account");
        // The creator flag comes inside a nested bundle rather than as a direct extra; without
        // that bundle iscreator stays false.
        Bundle bundle = getIntent().getBundleExtra("creator");
        if (bundle != null) {
            iscreator = bundle.getBoolean("iscreator");
        }
        dialog = new RequestAddDialog(this);
        dialog.setOnClickLisenter(new RequestAddDialog.OnClickLisenter() {
            @Override
            public void onConfirmClik(String content) {
                showKeyboard(false);
                InvitefriendParam param = new InvitefriendParam();
                param.setToAccid(account);
                param.setMessage(content);
                showProgress("正在发送好友申请...");
                messagecontent = content;
                presenter.setInvitefriend(IMUserInfoActivity.this,param,content);
            }

            @Override
            public void onCancelClik(String content) {

            }
        });
        // On your own profile all three actions hide. A creator always gets send, and add shows
        // and more hides only for a non-friend. Otherwise send shows only for friends and add only
        // for non-friends, more keeps its layout visibility, and getisserver may reveal send
        // later.
        if (account.equals(DemoCache.getAccount())) {
            btnSendMessage.setVisibility(View.GONE);
            btnAddFriend.setVisibility(View.GONE);
            morelayout.setVisibility(View.GONE);
        } else {
            if (iscreator) {
                btnSendMessage.setVisibility(View.VISIBLE);
                if (NIMClient.getService(FriendService.class).isMyFriend(account)) {
                    btnAddFriend.setVisibility(View.GONE);
                } else {
                    morelayout.setVisibility(View.GONE);
                    btnAddFriend.setVisibility(View.VISIBLE);
                }
            } else {
                if (NIMClient.getService(FriendService.class).isMyFriend(account)) {
                    btnSendMessage.setVisibility(View.VISIBLE);
                    btnAddFriend.setVisibility(View.GONE);
                } else {
                    btnSendMessage.setVisibility(View.GONE);
                    btnAddFriend.setVisibility(View.VISIBLE);
                }

                getisserver();
            }
        }

        // The cursor stays hidden until the field is touched and is hidden again on the done
        // action, so the alias reads as plain text when not being edited.
        etRename.setCursorVisible(false);
        etRename.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //第一次获取焦点的时候，editview里面的字符串为空
                if (event.getAction() == event.ACTION_DOWN) {
                    if (TextUtils.isEmpty(etRename.getText().toString())) {
                        //设置昵称
                        etRename.setText(UserInfoHelper.getUserDisplayName(account));
                        //将光标移到最后
                        etRename.setSelection(etRename.getText().toString().length());
                    }
                    etRename.setCursorVisible(true);
                }
                // Returning false lets the EditText still handle the touch itself, so it takes
                // focus as usual.
                return false;
            }
        });
        etRename.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    etRename.setCursorVisible(false);
                    showKeyboard(false);
                    // The trimmed text is saved as the alias even when empty; the result only
                    // shows a toast and does not change tvName.
                    String rename = etRename.getText().toString().trim();
                    updateFriendRename(rename);
                }
                // Returning false keeps the default handling of the done action.
                return false;
            }
        });

    }

    /**
     * Fetches both the viewed user and the current user. If either profile's extension JSON has
     * "support" true, the chat is flagged as a service chat and send is shown. For example, a
     * non-friend whose extension is {"support":true} gets the send button back.
     */
    public void getisserver() {
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        accounts.add(NimUIKit.getAccount());
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> list) {
                hideProgress();
                if (list != null && list.size() > 0) {
                    for (NimUserInfo userInfo : list) {
                        try {
                            // A null extension is skipped, and malformed JSON is only logged, so
                            // one bad profile does not stop the other from being checked.
                            if (userInfo.getExtension() != null) {
                                JSONObject jsonObject = new JSONObject(userInfo.getExtension());
                                if (jsonObject.optBoolean("support")) {
                                    isserver = true;
                                    btnSendMessage.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int i) {
                hideProgress();
            }

            @Override
            public void onException(Throwable throwable) {
                hideProgress();
            }
        });
    }

    @Override
    public void initData() {
        // Starts the profile fetch and the permission query one after another without waiting;
        // both use the account that initView has set.
        getUserInfoFormIM();
        int id = ImAccidUtil.getUserId(account).intValue();
        presenter.getAollow((Context) getWContext().get(),id);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void finishRefresh() {

    }

    @OnClick({R.id.btn_send_message, R.id.btn_add_friend, R.id.rl_back, R.id.iv_head, R.id.rl_more, R.id.rl_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_message:
                // Passes isserver as known so far, so a tap before getisserver has replied passes
                // false.
                MP2PMessageActivity.start(IMUserInfoActivity.this, account, new DefaultP2PSessionCustomization(), null,isserver);
                break;
            case R.id.btn_add_friend:
                // There are two checks: first the current user's stored "allowAddFriend"
                // preference, then the viewed user's own setting in isallow.
                boolean allowAddFriend = (boolean) SPUtils.get("allowAddFriend", false);
                if (!allowAddFriend){
                    toastShort("您目前没有此权限，请联系客服开通");
                    return;
                }
                if (isallow) {
                    // The dialog is prefilled from the saved "imName"; confirming it runs the
                    // invite path set up in initView.
                    dialog.setEditContent("我是" + SPUtils.get("imName", ""));
                    dialog.show();
                } else {
                    // Otherwise the base class's reminder dialog shows a one-button notice, and
                    // its three callbacks do nothing here.
                    creatdialog((Context) getWContext().get());
                    reminderDialog.goneleft();
                    reminderDialog.setright("知道了", getResources().getColor(R.color.text33));
                    reminderDialog.setcontent("对方设置不允许任何人添加好友");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onConfirmClick() {
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_head:
                if (userHeadImg != null) {
                    ArrayList<String> images = new ArrayList<String>();
                    images.add(userHeadImg);
                    App.getApp().photoPreviewWrapper(this, images,0);
                }
                break;
            case R.id.rl_more:
                Intent intent = new Intent(this, IMInfoSettingActivity.class);
                intent.putExtra("account", account);
                intent.putExtra("rename", renamestr);
                startActivity(intent);
                break;
            case R.id.rl_store:
                if (autoSellerId != 0){
                    getOperation().addParameter("shopId", autoSellerId);
                    getOperation().forward(ShopDetailsActivity.class);
                }
                break;
        }
    }

    /**
     * Sends the SDK friend request that needs the other user's verification, with a fixed greeting
     * put before the message; each outcome only shows a toast.
     */
    public void request(String message) {
        VerifyType type = VerifyType.VERIFY_REQUEST;
        String mess = "你好，我是" + message;
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, type, mess))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        toastShort("已发送请求，等待对方验证");
                    }

                    @Override
                    public void onFailed(int code) {
                        toastShort("请求验证失败，请稍后重试");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        toastShort("请求验证失败，请稍后重试");
                    }
                });
    }

    /**
     * 修改好友备注
     */
    public void updateFriendRename(String rename) {
        Map<FriendFieldEnum, Object> fields = new HashMap<>();
        fields.put(FriendFieldEnum.ALIAS, rename);
        // Only the ALIAS entry is put in the field map; the outcome is reported by a toast alone.
        NIMClient.getService(FriendService.class).updateFriendFields(account, fields)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Toast.makeText(IMUserInfoActivity.this, "更新备注成功", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFailed(int code) {
                        Toast.makeText(IMUserInfoActivity.this, "更新备注失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(IMUserInfoActivity.this, "更新备注失败", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    public void getUserInfoFormIM() {

        List<String> accounts = new ArrayList<>();
        // When account is null, neither the fetch nor the progress indicator starts; on success
        // only the first returned profile is shown, and a failure just hides the progress.
        if (account != null) {
            accounts.add(account);
            showProgress("正在获取数据，请稍后...");
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                @Override
                public void onSuccess(List<NimUserInfo> list) {
                    hideProgress();
                    if (list != null && list.size() > 0) {
                        setUserData(list.get(0));
                    }
                }

                @Override
                public void onFailed(int i) {
                    hideProgress();
                }

                @Override
                public void onException(Throwable throwable) {
                    hideProgress();
                }
            });
        }
    }

    public void setUserData(NimUserInfo userData) {
        // The fetch callback can arrive after the activity is destroyed; returning here avoids
        // updating dead views and giving Glide a destroyed activity, which it rejects.
        if (isDestroyed()) {
            return;
        }
        if (userData != null) {
            Log.e("8888888888888888", "kdskfjhsbdfjsfd============>>>>>>>>>>>>>>>>>>>" + new Gson().toJson(userData));
            if (userData.getAvatar() != null) {
                userHeadImg = userData.getAvatar();
            }
            // Called even with a null avatar URL, while userHeadImg keeps whatever value it
            // already had.
            GlideUtils.loadRoundHead(this, ivHead, userData.getAvatar());
            tvName.setText(userData.getName());

            tvAccount.setText("账号：" +userData.getAccount());
            // A local alias replaces the profile name in both the title and the rename field, and
            // renamestr follows the same choice.
            String alias = NimUIKit.getContactProvider().getAlias(account);
            if (alias != null) {
                Log.i("xxx","备注为："+alias);
                etRename.setText(NimUIKit.getContactProvider().getAlias(account));
                tvName.setText(NimUIKit.getContactProvider().getAlias(account));
                renamestr = NimUIKit.getContactProvider().getAlias(account);
            } else {
                renamestr = userData.getName();
            }
            // Every extension key is optional; the address is set only when both province and city
            // are present.
            Map<String, Object> params = userData.getExtensionMap();
            if (params != null) {

                String province = (String) params.get("province");
                String city = (String) params.get("city");
                String typeName = (String) params.get("identityName");
                tvIdentify.setText(typeName);
                if (province != null && city != null){
                    tvAddress.setText(province + city);
                }
                // Only a nonzero id stores the shop and reveals the store row; a zero or absent id
                // leaves autoSellerId at 0.
                if (params.get("autoSellerId") != null) {
                    int id = (int) params.get("autoSellerId");
                    if (id != 0) {
                        autoSellerId = id;
                        rlStore.setVisibility(View.VISIBLE);
                    }
                }

                if (params.get("authList") != null) {
                    List<String> authList = (List<String>) params.get("authList");
                    // One certification string can add several tabs. The first two tests are
                    // exclusive, so the first match wins, while the 实地 and ¥ tests run
                    // independently. For example, a string containing both 营业 and 实地 adds two
                    // tabs, 营 then 实.
                    for (int j = 0; j < authList.size(); j++) {
                        String auth = authList.get(j);
                        if (auth.indexOf("营业") != -1) {
                            // Tabs are appended to authlayout without clearing it first.
                            AutoTab autotab = new AutoTab(getApplication());
                            autotab.init("营", auth);
                            authlayout.addView(autotab);
                            // Called after addView, so the tab already has layout params from
                            // being added to the LinearLayout, which setmargin casts them to.
                            setmargin(autotab);
                        } else if (auth.indexOf("身份") != -1) {
                            AutoTab autotab = new AutoTab(getApplication());
                            autotab.init("身", auth);
                            authlayout.addView(autotab);
                            setmargin(autotab);
                        }
                        if (auth.indexOf("实地") != -1) {
                            AutoTab autotab = new AutoTab(getApplication());
                            autotab.init("实", auth);
                            authlayout.addView(autotab);
                            setmargin(autotab);
                        }
                        if (auth.indexOf("¥") != -1) {
                            AutoTab autotab = new AutoTab(getApplication());
                            autotab.init("保", auth);
                            authlayout.addView(autotab);
                            setmargin(autotab);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Clearing every sticky event, not only the two types handled here, keeps a
            // RemovRecentBean or EditReNameBean from being replayed to the next instance on
            // registration; a replay would close that instance or overwrite its name at once.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }

    public void setmargin(AutoTab autoTab) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) autoTab.getLayoutParams();//获取Layout
        // The 10 is in pixels, not dp, and gives a right-hand gap between tabs; the params object
        // is changed in place.
        lp.setMargins(0, 0, 10, 0);
    }

    @Override
    public void setinvitefraendSuccess(String bean) {
        hideProgress();
        // The presenter's successful invite is what triggers the SDK request, using the text saved
        // when the dialog was confirmed.
        request(messagecontent);
    }

    @Override
    public void setinvitefraendFialed(String result) {
        hideProgress();
        showMessage("加好友失败，请稍后重试");
    }

    @Override
    public void getAollowSuccess(boolean aollowSuccess) {
        // Stores the viewed user's add-friend setting, which the add button checks.
        isallow = aollowSuccess;
    }

    @Override
    public void getAollowFaile(String failemessage) {

    }
}
