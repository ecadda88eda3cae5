/*
 * Lets the user search their own IM friends by name and pick one, either to hand that friend back
 * to the caller over EventBus or to send them a card message. initView reads the intent to choose
 * the card kind and builds the confirm dialog, the search box watcher and the result adapter,
 * while initData loads every friend's user info into allFriend. Each text change filters allFriend
 * by name into findFriend, the list the adapter shows. Tapping a row stores selectContact and
 * opens the dialog, and its send button builds the matching message from the stored fields and
 * sends it.
 */
package com.obsalor.xdpx.view.activity.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.adapter.SearchMyFriendAdapter;
import com.obsalor.xdpx.view.activity.message.dialog.SendCardDialog;
import com.netease.nim.uikit.business.session.extension.AgencyCardAttachment;
import com.netease.nim.uikit.business.session.extension.PersonCardAttachment;
import com.netease.nim.uikit.business.session.extension.VinCardAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择好友发送名片（无title）
 */
public class SearchMyFriendSendCardActivity extends BaseUIActivity {

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.empty_view)
    RelativeLayout rlEmpty_view;
    private SearchMyFriendAdapter adapter;
    //所有好友列表
    private List<NimUserInfo> allFriend = new ArrayList<>();
    /**
     * Matches shown by the adapter; it is cleared and refilled in place, never replaced, because
     * the adapter was built on this exact list object.
     */
    private List<NimUserInfo> findFriend = new ArrayList<>();
    private SendCardDialog sendCardDialog;
    private boolean isOnlySelectContact;
    private String sessionId="";
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    /**
     * Set once in initView from which intent bundles are present, then read by both the row-tap
     * and send handlers.
     */
    private int type = 0;//0:什么都没有  1：个人名片 2:经销商名片  3：底盘号
    /**
     * Set on every row tap; the card builders read it, so a card can only be built after a tap.
     */
    private NimUserInfo selectContact;//选人发名片
    /**
     * Filled only for dealer and chassis cards, where it is the P2P recipient of the message.
     */
    private String selectContactId="";

    private Bundle shopInfo;//经销商信息
    private String sellerId = "";
    private String name = "";
    private ArrayList<String> authList = new ArrayList<>();
    private String businessScope = "";
    private String address = "";
    private String avatar = "";

    private Bundle vinInfo;//底盘号信息
    private String vin,manufacturers,brand,series,salesName,brandAvatar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_my_friend_send_card;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        isOnlySelectContact = getIntent().getBooleanExtra("isOnlySelectContact",false);
        // The session a person card is sent to and the chat opened afterwards; dealer and chassis
        // cards ignore these.
        sessionId = getIntent().getStringExtra("sessionId");
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra("sessionType");
        shopInfo=getIntent().getBundleExtra("shopInfo");
        vinInfo=getIntent().getBundleExtra("vinInfo");
        // With neither bundle it is a person card; if both are present the shop branch is checked
        // first, so the dealer card wins.
        if (shopInfo==null&&vinInfo==null){
            type=1;
        }else {
            if (shopInfo!=null){//经销商名片
                type=2;
                sellerId = shopInfo.getString("sellerId");
                name = shopInfo.getString("name");
                authList.clear();
                // The shop bundle must carry an authList string list, since addAll would fail on a
                // null list.
                authList.addAll(shopInfo.getStringArrayList("authList"));
                businessScope = shopInfo.getString("businessScope");
                address = shopInfo.getString("address");
                avatar = shopInfo.getString("avatar");
            }else if (vinInfo!=null){//底盘号
                type=3;
                vin = vinInfo.getString("vin");
                manufacturers = vinInfo.getString("manufacturers");
                brand = vinInfo.getString("brand");
                series = vinInfo.getString("series");
                salesName = vinInfo.getString("salesName");
                brandAvatar = vinInfo.getString("avatar");
            }
        }
        sendCardDialog=new SendCardDialog(this);
        sendCardDialog.setOnClickListener(new SendCardDialog.OnClickListener() {
            @Override
            public void onSendClick() {
                // A person card goes to the session from the intent and then opens that session's
                // chat, P2P or team; the other two kinds go to the picked friend and just close
                // this screen.
                if (type==1){//个人名片
                    // Each builder returns null after a toast when its key field is empty, so
                    // nothing is sent and the screen stays open.
                    if(createPersonCardMessage()!=null){
                        NIMClient.getService(MsgService.class).sendMessage(createPersonCardMessage(), false);
                        if (sessionType==SessionTypeEnum.P2P){
                            MP2PMessageActivity.start(SearchMyFriendSendCardActivity.this, sessionId, new DefaultP2PSessionCustomization(), null, false);
                        }else if (sessionType==SessionTypeEnum.Team){
                            MTeamMessageActivity.start(SearchMyFriendSendCardActivity.this, sessionId, new DefaultTeamSessionCustomization(), null, null);
                        }
                    }
                }else if (type==2){//经销商名片
                    if (createAgencyCardMessage() != null) {
                        NIMClient.getService(MsgService.class).sendMessage(createAgencyCardMessage(), false);
                        finish();
                    }
                }else if (type==3){//底盘号
                    if (createVinCardMessage() != null) {
                        NIMClient.getService(MsgService.class).sendMessage(createVinCardMessage(), false);
                        finish();
                    }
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
            public void afterTextChanged(Editable editable) {
                // Only non-blank input searches: text of two spaces shows the delete icon but
                // trims to empty, so the previous results stay on screen.
                if (editable.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    String containKeyword = editable.toString().trim();
                    if (containKeyword.length() > 0) {
                        getContainKeywordFriends(containKeyword);
                    }
                } else {
                    ivDelete.setVisibility(View.GONE);
                    // Emptying the box empties the result list and refreshes the adapter.
                    findFriend.clear();//清空数据
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter=new SearchMyFriendAdapter(R.layout.item_search_my_friend,findFriend);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes findFriend, the same list the adapter displays.
                selectContact=findFriend.get(position);
                if (isOnlySelectContact){
                    // In pick-only mode the friend is posted under the tag "selectContact" and the
                    // screen closes without any dialog.
                    EventBus.getDefault().post(new MessageEventBus("selectContact",selectContact));
                    finish();
                }else {
                    if (type==1){//个人名片
                        // A person card looks up the user info again by account; if none comes
                        // back, no dialog opens.
                        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(selectContact.getAccount());
                        if (userInfo!=null){
                            sendCardDialog.setData(1,userInfo.getName(),userInfo.getAvatar(),selectContact.getName());
                            sendCardDialog.show();
                        }
                    }else if (type==2){//经销商名片
                        selectContactId=selectContact.getAccount();
                        sendCardDialog.setData(2,selectContact.getName(),selectContact.getAvatar(),name);
                        sendCardDialog.show();
                    }else if (type==3){//底盘号
                        selectContactId=selectContact.getAccount();
                        sendCardDialog.setData(3, selectContact.getName(),selectContact.getAvatar(),name);
                        sendCardDialog.show();
                    }
                }
            }
        });
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(adapter);
    }

    @OnClick({R.id.tv_cancel, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete:
                etKeyword.getText().clear();
                break;
        }
    }

    @Override
    public void initData() {
        List<String> friendAccounts = NIMClient.getService(FriendService.class).getFriendAccounts();//获取好友账号列表
        if (friendAccounts != null && friendAccounts.size() > 0) {
            // Nothing is added when there are no friend accounts, so every search then shows the
            // empty view.
            allFriend.addAll(NIMClient.getService(UserService.class).getUserInfoList(friendAccounts));
        }
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String msg) {

    }

    public void getContainKeywordFriends(String containKeyword) {
        List<String> containKeywordFriends = new ArrayList<>();//好友中包含关键字的账号
        for (NimUserInfo userInfo : allFriend) {
            // Case-sensitive substring match on the display name, and friends with a null name are
            // skipped; keyword "Li" matches "Lily" but not "lily".
            if (userInfo.getName() != null && userInfo.getName().contains(containKeyword)) {
                containKeywordFriends.add(userInfo.getAccount());
            }
        }
        // On no match the old findFriend entries are kept, but the list view is hidden behind the
        // empty view.
        if (containKeywordFriends.size()==0){
            rlEmpty_view.setVisibility(View.VISIBLE);
            rvSearchResult.setVisibility(View.GONE);
            toastShort("没有搜到相关内容");
        }else {
            rlEmpty_view.setVisibility(View.GONE);
            rvSearchResult.setVisibility(View.VISIBLE);
            getFriendsInfo(containKeywordFriends);
        }

    }

    public void getFriendsInfo(List<String> containKeywordFriends){
        findFriend.clear();
        // Replaces the shown results with the user infos of the matching accounts, in the order
        // the service returns them.
        findFriend.addAll(NIMClient.getService(UserService.class).getUserInfoList(containKeywordFriends));
        adapter.notifyDataSetChanged();
    }

    /**
     * 个人名片
     */
    public IMMessage createPersonCardMessage() {
        PersonCardAttachment attachment = new PersonCardAttachment();
        // Describes the tapped friend, while the message itself goes to the session passed in the
        // intent.
        String name = selectContact.getName();
        String account = selectContact.getAccount();
        String avatar = selectContact.getAvatar();
        if (TextUtils.isEmpty(account)){
            Toast.makeText(SearchMyFriendSendCardActivity.this, "用户信息不正确", Toast.LENGTH_SHORT).show();
            return null;
        }
        attachment.setName(name);
        attachment.setAccount(account);
        attachment.setAvatar(avatar);
        return MessageBuilder.createCustomMessage(sessionId, sessionType, "[个人名片]", attachment);
    }

    /**
     * 经销商名片
     */
    public IMMessage createAgencyCardMessage(){
        AgencyCardAttachment attachment = new AgencyCardAttachment();
        //检测经销商ID
        if (TextUtils.isEmpty(sellerId)) {
            Toast.makeText(SearchMyFriendSendCardActivity.this, "经销商ID不正确", Toast.LENGTH_SHORT).show();
            return null;
        }
        // A non-numeric seller id makes Long.valueOf throw NumberFormatException, since only
        // emptiness is checked above.
        attachment.setSellerId(Long.valueOf(sellerId));
        attachment.setName(name);
        attachment.setAuthList(authList);
        // The scope is stored with a fixed label prefix, so the card shows the label followed by
        // the scope text.
        attachment.setBusinessScope("经营范围："+businessScope);
        attachment.setAddress(address);
        attachment.setAvatar(avatar);
        // Sent as a one-to-one message to the tapped friend, whatever session this screen was
        // opened from.
        return MessageBuilder.createCustomMessage(selectContactId, SessionTypeEnum.P2P, "[经销商名片]", attachment);
    }

    /**
     * 底盘号
     */
    public IMMessage createVinCardMessage() {
        VinCardAttachment attachment = new VinCardAttachment();
        //检测底盘号
        if (TextUtils.isEmpty(vin)) {
            Toast.makeText(SearchMyFriendSendCardActivity.this, "vin不正确", Toast.LENGTH_SHORT).show();
            return null;
        }
        attachment.setAvatar(brandAvatar);
        attachment.setManufacturers(manufacturers);
        attachment.setBrand(brand);
        attachment.setVin(vin);
        attachment.setSeries(series);
        attachment.setSalesName(salesName);
        // Like the dealer card, it goes P2P to the tapped friend with its own fixed summary text.
        return MessageBuilder.createCustomMessage(selectContactId, SessionTypeEnum.P2P, "[车架号分享]", attachment);
    }
}
