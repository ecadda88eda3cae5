/*
 * Shows contact settings for one account taken from the Intent. The screen holds the remark label,
 * a blacklist switch and a delete-friend button, plus links to renaming, sending a card and
 * complaining. initData, the rename subscriber and every SDK request all use account, which
 * initView reads from the extra. Remark changes arrive as sticky EditReNameBean events on the main
 * thread. A deleted friend is announced with a sticky RemovRecentBean before the screen closes,
 * and failed blacklist requests reverse the switch.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.MySwitchButton;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.bean.EditReNameBean;
import com.obsalor.xdpx.view.activity.message.bean.RemovRecentBean;
import com.obsalor.xdpx.view.activity.message.dialog.DeleteFriendDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IMInfoSettingActivity extends BaseUIActivity {

    /**
     * Both start empty, but initView overwrites them with the Intent extras, which are null when
     * the extra is absent.
     */
    private String account="";
    private String renamestr="";
    private DeleteFriendDialog dialog;
    /**
     * isblack holds the switch's last toggled state and decides in addToBlackList whether to add
     * or remove. ismyfriend gates renaming and hides the delete button.
     */
    private boolean isblack=false;
    private boolean ismyfriend=false;
    @BindView(R.id.et_rename)
    TextView etRename;
    @BindView(R.id.my_switchbutton)
    MySwitchButton switchButton;
    @BindView(R.id.delete_btn)
    Button deletebtn;
    /**
     * Sticky, so an EditReNameBean posted before register() runs, such as one from
     * updateFriendRename, is delivered during registration. An empty remark shows the contact's
     * own name instead of a blank label.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void editrename(EditReNameBean bean) {
        renamestr=bean.getRename();
        if(!bean.getRename().equals(""))
        etRename.setText(bean.getRename());
        else {
            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class)  .getUserInfo(account);
            // Null on registration, before account is read; initView then sets the field.
            if(nimUserInfo != null)
            etRename.setText(nimUserInfo.getName());
        }
    }
    @Override
    protected int getContentViewId() {
        return R.layout.iminfosettingactivity;
    }

    /**
     * Sets the switch from the SDK's local blacklist state for account. The dialog's confirm
     * callback is the only path to deleteFriend, so deleting requires the delete button to show
     * the dialog first.
     */
    @Override
    public void initData() {
        if(NIMClient.getService(FriendService.class)  .isInBlackList(account)){
            switchButton.setCheck(true);
        }
        else{
            switchButton.setCheck(false);
        }
        dialog=new DeleteFriendDialog(this);
        dialog.setOnClickListener(new DeleteFriendDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                deleteFriend();
            }
        });

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void showMessage(String messagestr) {

    }

    @Override
    public void initView() {
        // Guarded because EventBus throws when the same subscriber registers twice. Any sticky
        // EditReNameBean is delivered during this call.
        if (!EventBus.getDefault().isRegistered(IMInfoSettingActivity.this)) {
            EventBus.getDefault().register(IMInfoSettingActivity.this);
        }
        account = getIntent().getStringExtra("account");
        renamestr= getIntent().getStringExtra("rename");
        // Runs after registration, so the remark from the extra replaces any text a sticky event
        // set a moment earlier.
        etRename.setText(renamestr);
        // Each toggle stores the new state in isblack and immediately sends the matching add or
        // remove request.
        switchButton.setOnChangedListener(new MySwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean CheckState) {
                isblack=CheckState;
                addToBlackList();
            }
        });
        // A non-friend loses the delete button and, through ismyfriend, gets a toast instead of
        // the rename screen.
        if(NIMClient.getService(FriendService.class)  .isMyFriend(account)){
            ismyfriend=true;
        }
        else{
            ismyfriend=false;
            deletebtn.setVisibility(View.GONE);
        }
    }
    /**
     * One handler covers all six ids. The card screen receives the account as sessionId with from
     * set to 0, and the complaint screen receives an enum constant as a Serializable extra plus
     * the account.
     */
    @OnClick({R.id.rl_back, R.id.rename_layout, R.id.send_card, R.id.complain_layout,R.id.delete_btn,R.id.ll_redmsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_redmsg:
                break;
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.delete_btn:
                dialog.show();
                break;
            case R.id.rename_layout://重命名
                if(ismyfriend) {
                    Intent intent = new Intent(this, SetReNameActivity.class);
                    intent.putExtra("account", account);
                    intent.putExtra("rename", renamestr);
                    startActivity(intent);
                }
                else toastShort("只有好友才能添加备注");
                break;
            case R.id.send_card: //点击名片
                Intent intent1=new Intent(this, SelectSendCarActivity.class);
                intent1.putExtra("sessionId",account);
                intent1.putExtra("from",0);
                startActivity(intent1);
                break;
            case R.id.complain_layout:
                Intent intent2 = new Intent(this, ComplainActivity.class);
                intent2.putExtra("type", ComplainActivity.TYPEENUM.个人);
                intent2.putExtra("account", account);
                startActivity(intent2);
                break;

        }

    }

    //加入黑名单
    public void addToBlackList() {
        //黑名单
        if(!isblack) {
            // Remove branch. On failure, setCheck(false==isblack) is setCheck(true) here, which
            // puts the switch back to checked and undoes the user's toggle.
            NIMClient.getService(FriendService.class).removeFromBlackList(account).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    Toast.makeText(IMInfoSettingActivity.this,"移除黑名单成功",Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailed(int code) {
                    // Code 408 shows the network-unavailable string resource; any other code is
                    // shown as a number.
                    switchButton.setCheck(false==isblack);
                    if (code == 408) {
                        Toast.makeText(IMInfoSettingActivity.this,R.string.network_is_not_available,Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(IMInfoSettingActivity.this,"on failed:" + code,Toast.LENGTH_SHORT).show();
                    }

                }

                // An exception puts the switch back, as onFailed does.
                @Override
                public void onException(Throwable exception) {
                    switchButton.setCheck(false==isblack);
                    Toast.makeText(IMInfoSettingActivity.this,"移除黑名单失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
        else{
            // Add branch. A failure or exception sets the switch back to unchecked, again via
            // !isblack, without any toast.
            NIMClient.getService(FriendService.class).addToBlackList(account).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    Toast.makeText(IMInfoSettingActivity.this,"已拉黑，可以在我的->设置->黑名单中查看",Toast.LENGTH_LONG).show();

                }

                @Override
                public void onFailed(int code) {

                    switchButton.setCheck(false==isblack);

                }

                @Override
                public void onException(Throwable exception) {
                    switchButton.setCheck(false==isblack);
                }
            });
        }


    }

    /**
     * Runs only from the dialog's confirm. On success the account goes out as a sticky
     * RemovRecentBean and finish() closes this screen. A failure or exception only shows a toast,
     * so the screen stays open.
     */
    public void deleteFriend(){
        NIMClient.getService(FriendService.class)
                .deleteFriend(account).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Toast.makeText(IMInfoSettingActivity.this,"删除好友成功",Toast.LENGTH_SHORT).show();
                EventBus.getDefault().postSticky(new RemovRecentBean(account));
                finish();
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(IMInfoSettingActivity.this,"删除好友失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(IMInfoSettingActivity.this,"删除好友失败",Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Writes only the ALIAS field of the friend record. On success it re-posts the remark as a
     * sticky EditReNameBean; while this activity is registered, editrename receives it on the main
     * thread and updates both the label and renamestr.
     */
    public void updateFriendRename(final String remarkName){//更新好友备注
        Map<FriendFieldEnum, Object> map = new HashMap<>();
        map.put(FriendFieldEnum.ALIAS,remarkName);

        NIMClient.getService(FriendService.class).updateFriendFields(account,map).setCallback(new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {

                Toast.makeText(IMInfoSettingActivity.this,"更新备注成功",Toast.LENGTH_SHORT).show();
                EventBus.getDefault().postSticky(new EditReNameBean(remarkName));
            }

            @Override
            public void onFailed(int i) {
                Toast.makeText(IMInfoSettingActivity.this,"更新备注失败",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onException(Throwable throwable) {
                Toast.makeText(IMInfoSettingActivity.this,"更新备注失败",Toast.LENGTH_SHORT).show();


            }
        });
    }
    @Override
    public void finishRefresh() {

    }
    /**
     * super runs first. The sticky remark is dropped only while this screen is still registered,
     * so it is not left behind for a later subscriber.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        if (EventBus.getDefault().isRegistered(IMInfoSettingActivity.this)) {
            // Removes only the sticky EditReNameBean, so a RemovRecentBean posted earlier is
            // still delivered to subscribers that register later.
            EventBus.getDefault().removeStickyEvent(EditReNameBean.class);
            EventBus.getDefault().unregister(IMInfoSettingActivity.this);
        }

    }
}
