/*
 * Shows the settings of a one-to-one chat with the account from the "account" extra. initView
 * binds views and listeners; initData reads the field it sets, so it has to run after it. initData
 * then fills in the peer's name and avatar from local caches and sets the pin switch from the
 * recent contact tag. The pin switch posts a sticky StickRecentBen event. Clearing asks for
 * confirmation, clears the local P2P history through the SDK and posts ClearAllMessageBean so
 * other screens can react.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.MySwitchButton;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.bean.ClearAllMessageBean;
import com.obsalor.xdpx.view.activity.message.bean.StickRecentBen;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 单聊的聊天信息：对方头像和名字（进入个人资料）、置顶聊天、清空聊天记录。
 */
public class PersonInfoActivity extends BaseUIActivity implements View.OnClickListener {

    private String account;
    private ImageView ivHead;
    private TextView tvName;
    private MySwitchButton stickButton;

    @Override
    protected int getContentViewId() {
        return R.layout.personinfoactivity;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        account = getIntent().getStringExtra("account");
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        stickButton = findViewById(R.id.switchbutton2);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.user_layout).setOnClickListener(this);
        findViewById(R.id.clear_message).setOnClickListener(this);
        stickButton.setOnChangedListener(new MySwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean checkState) {
                //置顶聊天
                EventBus.getDefault().postSticky(new StickRecentBen(checkState, account));
            }
        });
    }

    @Override
    public void initData() {
        // Local cache lookup only; a missing user passes a null avatar to loadhead.
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        tvName.setText(UserInfoHelper.getUserDisplayName(account));
        GlideUtils.loadhead(this, ivHead, userInfo == null ? null : userInfo.getAvatar());
        // tag 为 1 表示已置顶
        for (RecentContact r : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            if (r.getSessionType() == SessionTypeEnum.P2P && r.getContactId().equals(account)) {
                stickButton.setCheck(r.getTag() == 1L);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.user_layout:
                Intent intent = new Intent(this, IMUserInfoActivity.class);
                intent.putExtra("account", account);
                startActivity(intent);
                break;
            case R.id.clear_message:
                // Cancel does nothing; only OK clears the history, posts the event and shows the
                // toast.
                EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确定要清空吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        // Clears only the P2P history of this one account.
                        NIMClient.getService(MsgService.class).clearChattingHistory(account, SessionTypeEnum.P2P);
                        EventBus.getDefault().post(new ClearAllMessageBean(true));
                        Toast.makeText(PersonInfoActivity.this, "已清除", Toast.LENGTH_SHORT).show();
                    }
                }).show();
                break;
            default:
                break;
        }
    }
}
