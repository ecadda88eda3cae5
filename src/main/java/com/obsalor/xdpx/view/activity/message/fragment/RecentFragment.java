package com.obsalor.xdpx.view.activity.message.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.RecentsPresenter;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.AddFriendActivity;
import com.obsalor.xdpx.view.activity.message.ContactsActivity;
import com.obsalor.xdpx.view.activity.message.bean.RemovRecentBean;
import com.obsalor.xdpx.view.activity.message.bean.StickRecentBen;
import com.obsalor.xdpx.view.activity.message.bean.SystemMsgBean;
import com.obsalor.xdpx.view.activity.mine.activity.MyIsFollowActivity;
import com.obsalor.xdpx.view.view_interface.IRecentsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页的“会话”页：在最近会话列表之上加一条未读提示（聊天未读数、系统通知未读数）和“全部已读”。
 * 布局里的标题栏（通讯录、添加、关注公众号）由外层的 SessionFragment 显示，这里隐藏。
 */
public class RecentFragment extends RecentContactsFragment implements IRecentsFragment {
    @BindView(R.id.notification_permission)
    TextView tvNotificationPermission;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_my_friend)
    ImageView tvMyFriend;
    @BindView(R.id.tv_request_tip)
    TextView tvRequestTip;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.my_friend_layout)
    RelativeLayout friendlayout;
    @BindView(R.id.follow_layout)
    RelativeLayout followlayout;
    @BindView(R.id.tv_message_tip1)
    TextView messagenum;
    @BindView(R.id.iv_message_tip1)
    ImageView ivmessagenum;
    @BindView(R.id.tv_message_tip2)
    TextView messagenum1;
    @BindView(R.id.clear_msg_btn)
    ImageView clearallmsg;
    @BindView(R.id.top_left_layout)
    RelativeLayout topleftlayout;
    @BindView(R.id.top_layout)
    RelativeLayout toplayout;

    private RecentsPresenter presenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_recent;
    }

    @Override
    protected void setUpView() {
        presenter = new RecentsPresenter();
        presenter.attachView(this);
        super.setUpView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setUpData() {
        super.setUpData();
        if (IsLogin() == 1) {
            presenter.getUnreadSystem(getActivity());
        }
    }

    /**
     * 删除好友后去掉和他的会话
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void removeRecent(RemovRecentBean bean) {
        EventBus.getDefault().removeStickyEvent(bean);
        NIMClient.getService(MsgService.class).deleteRecentContact2(bean.getAccount(), SessionTypeEnum.P2P);
        loadRecentContacts();
    }

    /**
     * 置顶聊天（聊天信息、群设置里的开关）：tag 1 表示置顶
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void stickRecent(StickRecentBen bean) {
        EventBus.getDefault().removeStickyEvent(bean);
        MsgService service = NIMClient.getService(MsgService.class);
        for (RecentContact recent : service.queryRecentContactsBlock()) {
            if (recent.getContactId().equals(bean.getContactId())) {
                recent.setTag(bean.isStick() ? 1 : 0);
                service.updateRecent(recent);
            }
        }
        loadRecentContacts();
    }

    /**
     * 聊天未读数显示在提示条和外层“消息”按钮上
     */
    @Override
    protected void onRecentContactsLoaded() {
        if (messagenum == null) {
            return;
        }
        int unread = 0;
        for (RecentContact recent : items) {
            unread += recent.getUnreadCount();
        }
        messagenum.setText("未读消息 " + unread + " 条");
        if (getParentFragment() instanceof SessionFragment) {
            ((SessionFragment) getParentFragment()).setmessafenum(unread);
        }
        showTipBar();
    }

    private int systemUnread() {
        return (int) SPUtils.get("ordermsg_num", 0) + (int) SPUtils.get("enquirymsg_num", 0)
                + (int) SPUtils.get("systemmsg_num", 0);
    }

    private void showTipBar() {
        int unread = 0;
        for (RecentContact recent : items) {
            unread += recent.getUnreadCount();
        }
        int system = systemUnread();
        messagenum1.setText("系统通知 " + system + " 条");
        toplayout.setVisibility(unread + system > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_my_friend, R.id.rl_add, R.id.clear_msg_btn, R.id.follow_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_friend:
                startActivity(new Intent(getActivity(), ContactsActivity.class));
                break;
            case R.id.rl_add:
                getOperation().forward(AddFriendActivity.class);
                break;
            case R.id.follow_btn:
                getOperation().forward(MyIsFollowActivity.class);
                break;
            case R.id.clear_msg_btn:
                // 聊天未读清零，系统通知由服务器全部置为已读
                for (RecentContact recent : items) {
                    if (recent.getUnreadCount() > 0) {
                        NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), recent.getSessionType());
                    }
                }
                presenter.setallread(getActivity());
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void getUnreadSuccess() {
        int system = systemUnread();
        SPUtils.put("system_message", system);
        EventBus.getDefault().postSticky(new SystemMsgBean(true, system));
        showTipBar();
    }

    @Override
    public void readAllmsgSuccess() {
        SPUtils.put("ordermsg_num", 0);
        SPUtils.put("enquirymsg_num", 0);
        SPUtils.put("systemmsg_num", 0);
        SPUtils.put("system_message", 0);
        EventBus.getDefault().postSticky(new SystemMsgBean(true, 0));
        loadRecentContacts();
    }

    @Override
    public void readAllmsgFail() {
        toastShort("操作失败，请稍后重试");
    }

    @Override
    public void getiscreatTeamSuccess(boolean isCreate) {
    }

    @Override
    public void getiscreatTeamFailed(String errMessage) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
