/*
 * Shows the friend list sorted by first pinyin letter, with a header row for new friends, phone
 * contacts and group chats, and a side letter bar that scrolls to the first entry of the touched
 * letter. contactsBeanList is the list shared with InnerAdapter: loadContactList and convertBean
 * rebuild it from the NIM friend and user services, and deleteFriend removes an entry once the
 * server confirms. EventBus events reload the list (flag 100) and show or hide the friend-request
 * count. initView creates the adapters, parser and comparator that convertBean uses.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.CharacterParser;
import com.obsalor.xdpx.utils.PermissionManagerUtil;
import com.obsalor.xdpx.utils.PinyinComparator;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.adapter.HeaderAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.InnerAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.message.bean.ClearAllFriendRequestBean;
import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;
import com.obsalor.xdpx.view.activity.message.bean.MessageEvent;
import com.obsalor.xdpx.view.activity.message.bean.RemovRecentBean;
import com.obsalor.xdpx.view.activity.message.bean.RequestAddFriendBean;
import com.obsalor.xdpx.view.activity.message.dialog.DeleteFriendDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.contact_list_view)
    RecyclerView listView;
    @BindView(R.id.tv_character)
    TextView tvCharacter;
    @BindView(R.id.sidebar)
    SideBar sidebar;

    /**
     * Passed to InnerAdapter at construction, and click positions index into it; changes here are
     * followed by adapter.notifyDataSetChanged.
     */
    private List<ContactsBean> contactsBeanList = new ArrayList<>();
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    private RecyclerBaseAdapter adapter;
    private InnerAdapter innerAdapter;
    private HeaderAdapter headerAdapter;
    private View headView;
    private DeleteFriendDialog dialog;
    private TextView tvRequestTip;
    /**
     * Position and account of the last long-pressed entry; deleteFriend reads Deletecount when the
     * dialog is confirmed.
     */
    private int longClickDelete;
    private String Deletecount;
    /**
     * Pending friend-request count: read from the launching intent in initView, updated by
     * showRedTip, reset to 0 in onResume.
     */
    private int request;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateContacts(MessageEvent event) { //更新联系人
        // Only flag 100 triggers a reload; other MessageEvent flags are ignored here.
        if (event.getFlag() == 100) {
            loadContactList();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showRedTip(RequestAddFriendBean redTip) { //收到好友添加信息  设置小红点提示
        // The count is clamped so the badge shows at most two digits, e.g. 150 pending requests
        // display as "99".
        request = redTip.getRequestNum();
        if(request > 99){
            request = 99;
        }
        // Without a tip view only the clamped count is kept and no badge is touched.
        if (tvRequestTip == null) return;

        if (request > 0) {
            tvRequestTip.setVisibility(View.VISIBLE);
            tvRequestTip.setText(request + "");

        } else if (request == 0) {
            tvRequestTip.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void clearRedTip(ClearAllFriendRequestBean redTip) {  //已处理添加好友请求 隐藏小红点提示
        if (tvRequestTip == null) return;

        // Only a true flag hides the badge; a false one changes nothing.
        if (redTip.isClear()) {
            tvRequestTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops the count from the intent or a sticky event once the screen is visible; the badge
        // itself is not changed here.
        request = 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_friend;
    }

    @Override
    public void initView() {
        // Read here because HeaderAdapter receives this value at construction below.
        request = getIntent().getIntExtra("request",0);
        permissionUtil = new PermissionManagerUtil(this);
        dialog = new DeleteFriendDialog(this);
        dialog.setOnClickListener(new DeleteFriendDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                deleteFriend();
            }
        });
        sidebar.setTextView(tvCharacter);

        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = innerAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection gives -1 when no entry starts with that letter, and the
                // list then stays where it is.
                if (position != -1) {
                    listView.scrollToPosition(position);

                }
            }
        });

        listView.setLayoutManager(new LinearLayoutManager(this));

        innerAdapter = new InnerAdapter(ContactsActivity.this, R.layout.item_contacts, contactsBeanList);
        // RecyclerBaseAdapter wraps the contact adapter and takes the header adapter; it is the
        // one set on the RecyclerView, so data-change notifications go to it.
        adapter = new RecyclerBaseAdapter(innerAdapter);

        headerAdapter = new HeaderAdapter(ContactsActivity.this, R.layout.layout_contact_head,request);
        adapter.setHeaderAdapter(headerAdapter);

        listView.setAdapter(adapter);

        headerAdapter.setOnItemClickListener(new HeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, HeaderAdapter.ViewName viewName, int position) {
                if (view.getId() == R.id.ll_new_friend) { //新的朋友
                    Intent intent = new Intent(ContactsActivity.this, NewFriendActivity.class);
                    startActivity(intent);

                } else if (view.getId() == R.id.ll_contacts_friend) { //手机联系人
                    // From Android M on, the phone-list permission is checked at runtime; when not
                    // granted it is requested with code 10000 and PhoneListActivity is not opened
                    // on this tap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (permissionUtil.checkPhonePermission(PermissionManagerUtil.PhoneList_PERMISSIONS)) {
                            getOperation().forward(PhoneListActivity.class);
                        } else {
                            permissionUtil.requestPermission(ContactsActivity.this, PermissionManagerUtil.PhoneList_PERMISSIONS, 10000);
                        }
                    } else {
                        getOperation().forward(PhoneListActivity.class);
                    }
                } else if (view.getId() == R.id.ll_phone_team) { //群聊
                    Intent intent = new Intent(ContactsActivity.this, TeamListActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        innerAdapter.setOnItemClickListener(new InnerAdapter.OnItemClickListener() {
            // position indexes contactsBeanList, and a chat opens with that entry's account before
            // this screen finishes.
            @Override
            public void onItemClick(View view, InnerAdapter.ViewName viewName, int position) {
                //跳转至聊天界面
                MP2PMessageActivity.start(ContactsActivity.this, contactsBeanList.get(position).getNimUserInfo().getAccount(),
                        new DefaultP2PSessionCustomization(), null,false);
                finish();

            }

            @Override
            public void onItemLongClick(View view, int position) {  //长按删除
                // The account is saved now because the dialog confirms later, and deleteFriend
                // reads it then.
                longClickDelete = position;
                Deletecount = contactsBeanList.get(position).getNimUserInfo().getAccount();
                dialog.show();
            }
        });

        // convertBean dereferences characterParser and sorts with pinyinComparator, so a load
        // before these are set would fail.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        loadContactList();
    }


    //加载通讯联系人
    public void loadContactList() {
        // Both lookups return lists directly from NIM SDK services; user infos for all friend
        // accounts are fetched in a single call.
        List<String> uinfos = NIMClient.getService(FriendService.class).getFriendAccounts();
        // With no friends, convertBean is given null and clears the list shown before.
        if(uinfos != null && uinfos.size() > 0){
            convertBean(NIMClient.getService(UserService.class).getUserInfoList(uinfos));
        } else {
            convertBean(null);
        }
    }

    /**
     * One handler for three views; the switch picks the action by id, and any other id does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_invitefriend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_invitefriend:
                getOperation().forward(AddFriendActivity.class);
                break;
            case R.id.iv_search:
                //跳转至搜索
                startActivity(new Intent(this, SearchBlendActivity.class));
                break;
        }
    }

    //将用户数据封装为提供给adapter的java实体类
    public void convertBean(List<NimUserInfo> nimUserInfoList){
        // Clearing first makes each call replace the list, so a reload after updateContacts does
        // not duplicate entries.
        contactsBeanList.clear();
        if(nimUserInfoList != null && nimUserInfoList.size() > 0){
            for (NimUserInfo nimUserInfo : nimUserInfoList){
                ContactsBean bean = new ContactsBean();
                bean.setNimUserInfo(nimUserInfo);
                // A local alias for the account takes priority over the user's own name, for both
                // display and sorting.
                String nameremark = NimUIKit.getContactProvider().getAlias(nimUserInfo.getAccount());
                String pinyin;
                if(nameremark!=null){
                    bean.setName(nameremark);
                    pinyin = characterParser.getSelling(nameremark);
                }else{
                    bean.setName(nimUserInfo.getName());
                    pinyin = nimUserInfo.getName() == null ? "" : characterParser.getSelling(nimUserInfo.getName());
                }
                // 这里是先获取拼音 后去大写首字母方法
                String sortString = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    // Examples: if getSelling returns "zhangsan" the letter is "Z"; a name
                    // starting with a digit gives "1", which fails the check and goes under "#"; a
                    // null name gives empty pinyin and also "#".
                    bean.setSortLetters(sortString.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
                contactsBeanList.add(bean);
            }
        }
        // Sorting runs after every rebuild, even an empty one, and then the adapter set on the
        // RecyclerView is notified.
        Collections.sort(contactsBeanList, pinyinComparator);
        adapter.notifyDataSetChanged();

    }

    /**
     * Asks the server to delete the friend whose account was saved on long press; the local list
     * changes only in onSuccess.
     */
    public void deleteFriend(){
        // Uses the account stored in Deletecount on long click.
        final String keyId = Deletecount;
        //删除好友
        NIMClient.getService(FriendService.class).deleteFriend(keyId)
                .setCallback(new RequestCallback<Void>() {
                    // keyId was fixed when the request was sent, so a later long press that
                    // changes Deletecount does not change which entry is removed here.
                    @Override
                    public void onSuccess(Void param) {
                        // Removes the entry with that account. keyId is posted sticky so that a
                        // screen registering later still gets the removal.
                        for (int i = 0; i < contactsBeanList.size(); i++) {
                            // Only the first entry with the account is removed; the loop stops
                            // there.
                            if (keyId.equals(contactsBeanList.get(i).getNimUserInfo().getAccount())) {
                                contactsBeanList.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().postSticky(new RemovRecentBean(keyId));
                    }

                    // On failure or exception the list stays as it was and no event is posted.
                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销
        if (EventBus.getDefault().isRegistered(this)) {
            // removeAllStickyEvents clears every sticky event on the default bus, not only this
            // screen's. A RemovRecentBean posted by deleteFriend is then no longer delivered to
            // subscribers that register afterwards. This runs only while this activity is
            // registered.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }

    }
}
