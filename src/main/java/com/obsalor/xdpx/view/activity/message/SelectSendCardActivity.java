/*
 * Lists the user's friends, and in some modes their teams, sorted by first letter, and on a tap
 * either returns the chosen contact to the caller or confirms and sends a card message through the
 * NIM SDK. initView reads the intent to choose a mode in type (1 person card into the given
 * session, 2 agency card, 3 VIN card) and sets up the dialog, the sidebar and the adapter.
 * initData calls loadContactList, which fills contactsBeanList through convertBeans, or through
 * convertBean followed by setdataBean. A tap stores selectContact, and the dialog's send callback
 * builds the message for the current type from that contact and the intent data. EventBus is
 * registered in initView and unregistered in onDestroy.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.UpdateMsgBean;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.utils.CharacterParser;
import com.obsalor.xdpx.utils.PinyinComparator;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.adapter.SelectSendCardAdapter;
import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;
import com.obsalor.xdpx.view.activity.message.dialog.SendCardDialog;
import com.netease.nim.uikit.api.NimUIKit;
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
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectSendCardActivity extends BaseUIActivity {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.tv_character)
    TextView tvCharacter;
    @BindView(R.id.sidebar)
    SideBar sidebar;

    private SelectSendCardAdapter adapter;
    /**
     * Refilled in place by the convert methods, followed by notifyDataSetChanged; item clicks
     * index straight into this list by position.
     */
    private List<ContactsBean> contactsBeanList=new ArrayList<>();
    private LinearLayoutManager manager;
    /**
     * In type 1 this is the conversation the person card is sent into and the session the user is
     * taken to afterwards.
     */
    private String sessionId="";
    /**
     * Overwritten from the intent; in types 2 and 3 a tap replaces it again with the selected
     * contact's session type.
     */
    private SessionTypeEnum sessionType=SessionTypeEnum.P2P;
    private ContactsBean selectContact;
    private SendCardDialog sendCardDialog;

    //经销商名片
    private String sellerId="";
    private String name="";
    private ArrayList<String> authList=new ArrayList<>();
    private String businessScope="";
    private String address="";
    private String avatar="";
    /**
     * 0 until initView runs; 1 when the intent has neither bundle, 2 with shopInfo, 3 with
     * vinInfo.
     */
    private int type=0;
    /**
     * Recipient for types 2 and 3: a friend's account or a team id, taken from the tapped entry.
     */
    private String selectContactId="";

    //车架号分享
    private String vin;
    private String manufacturers;
    private String brand;
    private String series;
    private String salesName;
    private String brandAvatar;

    /**
     * Counts completed setdataBean runs; loadContactList builds nothing once this is non-zero.
     */
    private int addData=0;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * In picker mode a tap returns the contact to the caller instead of offering to send a card.
     */
    private boolean isOnlySelectContact;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_send_card;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        isOnlySelectContact=getIntent().getBooleanExtra("isOnlySelectContact",false);
        sessionId=getIntent().getStringExtra("sessionId");
        // Read as a Serializable extra and cast, so the caller must put a SessionTypeEnum under
        // this key.
        sessionType=(SessionTypeEnum) getIntent().getSerializableExtra("sessionType");
        Bundle shopInfo = getIntent().getBundleExtra("shopInfo");
        Bundle vinBundle = getIntent().getBundleExtra("vinInfo");
        // shopInfo is checked first, so if both bundles are present the mode is 2 and vinInfo is
        // ignored.
        if(shopInfo==null&&vinBundle==null){
            type=1;
        }else if(shopInfo!=null){
            type=2;
            sellerId=shopInfo.getString("sellerId");
            name=shopInfo.getString("name");
            authList.clear();
            // Clearing and refilling keeps the same list object, which toSearchPerson forwards and
            // the agency card carries.
            authList.addAll(shopInfo.getStringArrayList("authList"));
            businessScope=shopInfo.getString("businessScope");
            address=shopInfo.getString("address");
            avatar=shopInfo.getString("avatar");
        }else if(vinBundle!=null){
            type=3;
            vin=vinBundle.getString("vin");
            manufacturers=vinBundle.getString("manufacturers");
            brand=vinBundle.getString("brand");
            series=vinBundle.getString("series");
            salesName=vinBundle.getString("salesName");
            brandAvatar=vinBundle.getString("avatar");
        }

        // One dialog serves every mode; its send callback reads type and selectContact when send
        // is tapped, not when the dialog was set up.
        sendCardDialog=new SendCardDialog(this);
        sendCardDialog.setOnClickListener(new SendCardDialog.OnClickListener() {
            @Override
            public void onSendClick() {
                if(type==1){
                    IMMessage personCardMessage = createPersonCardMessage();
                    // A null message means the selected contact had no account; the toast has
                    // already been shown and nothing is sent.
                    if(personCardMessage!=null){
                        NIMClient.getService(MsgService.class).sendMessage(personCardMessage, false);
                        // Posted as sticky, so the event stays with EventBus and also reaches
                        // subscribers that register after this call.
                        EventBus.getDefault().postSticky(new UpdateMsgBean(personCardMessage));
                        // Type 1 opens the chat for the original session and does not finish this
                        // screen, unlike types 2 and 3.
                        if (sessionType == SessionTypeEnum.P2P) {
                            //跳入单聊聊天界面
                            MP2PMessageActivity.start(SelectSendCardActivity.this, sessionId, new DefaultP2PSessionCustomization(), null,false);
                        }else if(sessionType==SessionTypeEnum.Team){
                            //跳入群聊界面
                            MTeamMessageActivity.start(SelectSendCardActivity.this,sessionId,new DefaultTeamSessionCustomization(),null,null);
                        }
                    }
                }else if(type==2){
                    // Types 2 and 3 send to the tapped contact, not to sessionId, and close this
                    // screen once the message is handed to the SDK.
                    if(createAgencyCardMessage()!=null){
                        NIMClient.getService(MsgService.class).sendMessage(createAgencyCardMessage(), false);
                        finish();
                    }
                }else if(type==3){
                    if(createVinCardMessage()!=null){
                        NIMClient.getService(MsgService.class).sendMessage(createVinCardMessage(), false);
                        finish();
                    }
                }
            }
        });

        sidebar.setTextView(tvCharacter);
        //设置SideBar触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // The adapter returns -1 when no entry has this sort letter, and the list is left
                // where it is.
                if (position != -1) {
                    rvContact.scrollToPosition(position);
                }
            }
        });
        adapter=new SelectSendCardAdapter(SelectSendCardActivity.this, contactsBeanList, R.layout.item_select_send_card);
        adapter.setOnItemClickListener(new SelectSendCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position indexes contactsBeanList directly, which holds because the
                // adapter was built on this same list.
                selectContact=contactsBeanList.get(position);
                // Picker mode: the contact goes back under "selectContact" with result code 200,
                // and no dialog is shown.
                if(isOnlySelectContact==true){
                    Intent intent=new Intent();
                    intent.putExtra("selectContact",selectContact);
                    setResult(200,intent);
                    finish();
                }else{
                    if(type==1){
                        // In type 1 the dialog names the target session, user or team, plus the
                        // chosen person. If the local lookup returns null, no dialog appears and
                        // the tap does nothing.
                        if(sessionType==SessionTypeEnum.P2P){
                            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(sessionId);
                            if(userInfo!=null){
                                sendCardDialog.setData(1,userInfo.getName(),userInfo.getAvatar(),selectContact.getNimUserInfo().getName());
                                sendCardDialog.show();
                            }
                        }else if(sessionType==SessionTypeEnum.Team){
                            Team team = NIMClient.getService(TeamService.class).queryTeamBlock(sessionId);
                            if(team!=null){
                                sendCardDialog.setData(1,team.getName(),team.getIcon(),selectContact.getNimUserInfo().getName());
                                sendCardDialog.show();
                            }
                        }
                    }else if(type==2){
                        // sessionType is overwritten here, so the card message built later uses
                        // the tapped entry's kind (P2P for a friend, Team for a team).
                        selectContactId = selectContact.getAccid();
                        sessionType=selectContact.getSessionType();
                        sendCardDialog.setData(2,selectContact.getName(),selectContact.getAvatar(),name);
                        sendCardDialog.show();
                    }else if(type==3){
                        selectContactId = selectContact.getAccid();
                        sessionType=selectContact.getSessionType();
                        sendCardDialog.setData(3,selectContact.getName(),selectContact.getAvatar(),name);
                        sendCardDialog.show();
                    }
                }
            }
        });
        manager=new LinearLayoutManager(SelectSendCardActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContact.setLayoutManager(manager);
        rvContact.setAdapter(adapter);
//实例化汉字转拼音类

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
    }

    @Override
    public void initData() {
        loadContactList();
    }

    @OnClick({R.id.tv_cancel, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.rl_search:
                toSearchPerson();
                break;
            default:
                break;
        }
    }

    public void loadContactList(){
        List<String> friendAccounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        // With no friend accounts, no friends are listed, but teams still are for the other types.
        if(addData==0){
            // userInfoList stays null when there are no friends; both convert paths treat null as
            // empty.
            List<NimUserInfo> userInfoList = (friendAccounts!=null&&friendAccounts.size()>0) ? NIMClient.getService(UserService.class).getUserInfoList(friendAccounts) : null;
            // Types 0 and 1 list friends only, since a person card needs each entry's NimUserInfo;
            // types 2 and 3 list teams followed by friends.
            if(type==0||type==1){
                convertBeans(userInfoList);
            }else{
                convertBean(userInfoList);
            }
        }
    }

    public void convertBeans(List<NimUserInfo> nimUserInfoList){
        // The list is cleared first, so each call is a full rebuild rather than an append.
        contactsBeanList.clear();
        if(nimUserInfoList!=null&&nimUserInfoList.size()>0){
            for(NimUserInfo nim:nimUserInfoList){
                ContactsBean contactsBean=new ContactsBean();
                contactsBean.setNimUserInfo(nim);
                contactsBean.setAccid(nim.getAccount());
                contactsBean.setName(nim.getName());
                contactsBean.setAvatar(nim.getAvatar());
                contactsBean.setSessionType(SessionTypeEnum.P2P);
                String pinyin = nim.getName() == null ? "" : characterParser.getSelling(nim.getName());
                // Example: a name whose spelling comes back as "zhang" gives "Z"; a null name
                // gives an empty spelling and "#"; a spelling starting with a digit gives "1",
                // which fails the letter check and becomes "#".
                String sortString = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    contactsBean.setSortLetters(sortString.toUpperCase());
                } else {
                    contactsBean.setSortLetters("#");
                }
                Collections.sort(contactsBeanList, pinyinComparator);
                contactsBeanList.add(contactsBean);
            }
        }
        // The last sort, after every entry is added, sets the final order the sidebar lookup and
        // click positions rely on.
        Collections.sort(contactsBeanList, pinyinComparator);
        adapter.notifyDataSetChanged();
    }

    public void convertBean(List<NimUserInfo> nimUserInfoList){
        contactsBeanList.clear();
        // A blocking query to the SDK, run on the calling thread; team entries get no NimUserInfo.
        List<Team> teams = NIMClient.getService(TeamService.class).queryTeamListBlock();
        if(teams!=null&&teams.size()>0){
            for(Team team:teams){
                ContactsBean contactsBean=new ContactsBean();
                contactsBean.setSessionType(SessionTypeEnum.Team);
                contactsBean.setAccid(team.getId());
                contactsBean.setName(team.getName());
                contactsBean.setAvatar(team.getIcon());
                // Entries start unselected and not marked as in a team.
                contactsBean.setSelected(false);
                contactsBean.setIsinteam(false);
                String pinyin = characterParser.getSelling(team.getName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    contactsBean.setSortLetters(sortString.toUpperCase());
                } else {
                    contactsBean.setSortLetters("#");
                }
                contactsBeanList.add(contactsBean);
            }
        }

        // Friends are appended after the teams, and both are sorted together at the end of
        // setdataBean.
        setdataBean(nimUserInfoList);
    }

    public void setdataBean(List<NimUserInfo> nimUserInfoList){
        if(nimUserInfoList!=null&&nimUserInfoList.size()>0){
            for(NimUserInfo nim:nimUserInfoList){
                ContactsBean contactsBean=new ContactsBean();
                contactsBean.setSessionType(SessionTypeEnum.P2P);
                contactsBean.setAccid(nim.getAccount());
                contactsBean.setNimUserInfo(nim);
                contactsBean.setAvatar(nim.getAvatar());
                contactsBean.setSelected(false);
                contactsBean.setIsinteam(false);
                String alias = NimUIKit.getContactProvider().getAlias(nim.getAccount());
                // The sort letter comes from the user's own name even when an alias exists.
                String pinyin = nim.getName() == null ? "" : characterParser.getSelling(nim.getName());
                String sortString = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    contactsBean.setSortLetters(sortString.toUpperCase());
                } else {
                    contactsBean.setSortLetters("#");
                }

                // The alias wins for display, so a friend named "Li" with alias "Wang" shows as
                // "Wang" but is filed under "L".
                if (alias!=null) {
                    contactsBean.setName(alias);
                } else {
                    contactsBean.setName(nim.getName());
                }
                Collections.sort(contactsBeanList, pinyinComparator);
                contactsBeanList.add(contactsBean);
            }
        }
        Collections.sort(contactsBeanList, pinyinComparator);
        // Marks the list as built, which stops loadContactList from rebuilding it.
        addData++;
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs selectContact with a NimUserInfo; in type 1 the list comes from convertBeans, which
     * sets it on every entry.
     */
    public IMMessage createPersonCardMessage() {
        PersonCardAttachment attachment = new PersonCardAttachment();
        String name = selectContact.getNimUserInfo().getName();
        String account = selectContact.getNimUserInfo().getAccount();
        String avatar= selectContact.getNimUserInfo().getAvatar();
        if(!TextUtils.isEmpty(account)){
            attachment.setName(name);
            attachment.setAccount(account);
            attachment.setAvatar(avatar);
            // Sent into the session from the intent, not to the tapped contact, whose details
            // travel only inside the attachment.
            return MessageBuilder.createCustomMessage(sessionId, sessionType, "[个人名片]", attachment);
        }else{
            Toast.makeText(this,"用户信息不正确",Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    public IMMessage createAgencyCardMessage() {
        AgencyCardAttachment attachment = new AgencyCardAttachment();
        if(!TextUtils.isEmpty(sellerId)){
            // sellerId must be a decimal number string; Long.valueOf throws NumberFormatException
            // otherwise.
            attachment.setSellerId(Long.valueOf(sellerId));
            attachment.setName(name);
            attachment.setAuthList(authList);
            // A fixed label is prepended to businessScope in the card text.
            attachment.setBusinessScope("经营范围："+businessScope);
            attachment.setAddress(address);
            attachment.setAvatar(avatar);
            // Addressed to the tapped contact's id, with the session type copied from that entry
            // in the click handler.
            return MessageBuilder.createCustomMessage(selectContactId, sessionType, "[经销商名片]", attachment);
        }else{
            Toast.makeText(this,"经销商ID不正确",Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    public IMMessage createVinCardMessage(){
        VinCardAttachment attachment = new VinCardAttachment();
        // Only vin is required; the other VIN fields may be null and are passed on as they are.
        if(!TextUtils.isEmpty(vin)){
            attachment.setAvatar(brandAvatar);
            attachment.setManufacturers(manufacturers);
            attachment.setBrand(brand);
            attachment.setVin(vin);
            attachment.setSeries(series);
            attachment.setSalesName(salesName);
            return MessageBuilder.createCustomMessage(selectContactId, sessionType, "[车架号分享]", attachment);
        }else{
            Toast.makeText(this,"vin不正确",Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Forwards the mode data under the same keys initView reads, so the search screen receives the
     * same input this screen did.
     */
    public void toSearchPerson(){
        Intent intent=new Intent(SelectSendCardActivity.this,SearchMyFriendSendCardActivity.class);
        // Picker mode starts the search screen without asking for a result; the other modes use
        // request code 23.
        if(isOnlySelectContact==true){
            intent.putExtra("isOnlySelectContact",true);
            startActivity(intent);
        }else{
            Bundle bundle=new Bundle();
            if(type==1){
                // Type 1 passes the session as plain extras; the bundle is attached only for types
                // 2 and 3.
                intent.putExtra("sessionId",sessionId);
                intent.putExtra("sessionType",sessionType);
            }else if(type==2){
                bundle.putString("sellerId",sellerId);
                bundle.putString("name",name);
                bundle.putStringArrayList("authList",authList);
                bundle.putString("businessScope",businessScope);
                bundle.putString("address",address);
                bundle.putString("avatar",avatar);
                intent.putExtra("shopInfo",bundle);
            }else if(type==3){
                bundle.putString("manufacturers",manufacturers);
                bundle.putString("brand",brand);
                bundle.putString("vin",vin);
                bundle.putString("series",series);
                bundle.putString("avatar",brandAvatar);
                bundle.putString("salesName",salesName);
                intent.putExtra("vinInfo",bundle);
            }
            startActivityForResult(intent,23);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactSelect(MessageEventBus messageEventBus){
        // Any posted MessageEventBus whose message equals "selectContact" closes this screen,
        // whichever screen posted it.
        if(messageEventBus.getMessage().equals("selectContact")){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in initView, so a screen that never registered does not
        // attempt to unregister.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void finishRefresh() {

    }
}
