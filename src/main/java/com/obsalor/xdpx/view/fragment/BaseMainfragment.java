/*
 * Hosts five tab pages in a ScrollViewPager whose pages are built in setUpView. The bottom buttons
 * switch tabs, and so do sticky EventBus events posted by other screens. The message badge is
 * systemUnread, which the presenter fetches, plus the NIM SDK's total unread count while logged
 * in. It is recomputed by showUnread whenever the recent-contact observer, a presenter callback or
 * a login-state event fires. setUpView registers the EventBus subscriber and the NIM observer;
 * onDestroyView removes both and detaches the presenter.
 */
package com.obsalor.xdpx.view.fragment;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.FragmentViewPagerAdapter;
import com.obsalor.xdpx.bean.FollowWXBean;
import com.obsalor.xdpx.bean.LoginStateBean;
import com.obsalor.xdpx.bean.SelectSystemBean;
import com.obsalor.xdpx.bean.ToAutoBean;
import com.obsalor.xdpx.bean.ToBuessBean;
import com.obsalor.xdpx.bean.ToSystemBean;
import com.obsalor.xdpx.presenter.MainFragmentpresenter;
import com.obsalor.xdpx.requst.requstEntity.SessionInfo;
import com.obsalor.xdpx.requst.requstEntity.VersionBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.enquiry.fragment.BusinessFragment;
import com.obsalor.xdpx.view.activity.message.bean.SystemMsgBean;
import com.obsalor.xdpx.view.activity.message.custom.ScrollViewPager;
import com.obsalor.xdpx.view.activity.message.fragment.SessionFragment;
import com.obsalor.xdpx.view.activity.mine.bean.WxFollowBean;
import com.obsalor.xdpx.view.activity.mine.fragment.MineFragment;
import com.obsalor.xdpx.view.view_interface.IMainFragmentView;
import com.obsalor.xdpx.widget.dialog.PrivacyPolicyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页框架：五个 tab（首页、消息、生意圈、汽配商、我的）放在不可滑动的 ScrollViewPager 里，
 * 由底部的五个按钮切换；消息 tab 上显示未读数（云信会话未读 + 系统消息未读）。
 */
public class BaseMainfragment extends BaseFragment implements IMainFragmentView {
    /**
     * Each constant is both a page index into fragments and a row index in selectTab's table, so
     * it must match the order of the adds in setUpView.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_BUSINESS_CIRCLE = 2;
    public static final int TAB_AUTO_DEALER = 3;
    public static final int TAB_MY = 4;

    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_message_tip)
    TextView tvMessageTip;
    @BindView(R.id.iv_message_tip1)
    ImageView ivMessageTip;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.iv_business_circle)
    ImageView ivBusinessCircle;
    @BindView(R.id.tv_business_circle)
    TextView tvBusinessCircle;
    @BindView(R.id.rl_business_circle)
    RelativeLayout rlBusinessCircle;
    @BindView(R.id.iv_auto_dealer)
    ImageView ivAutoDealer;
    @BindView(R.id.tv_auto_dealer)
    TextView tvAutoDealer;
    @BindView(R.id.rl_auto_dealer)
    RelativeLayout rlAutoDealer;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.rl_my)
    RelativeLayout rlMy;
    @BindView(R.id.main_ll)
    LinearLayout mainLl;
    @BindView(R.id.iv_fxp)
    ImageView ivFxp;
    @BindView(R.id.mainviewpager)
    ScrollViewPager mainviewpager;

    /**
     * Null until setUpData runs, which is why systemMessage and onDestroyView check it.
     */
    private MainFragmentpresenter presenter;
    /**
     * Cleared in setUpView so a rebuilt view doesn't append a second set of pages.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Last system-notice count from getUnreadSuccess; forced to 0 when loginState reports a
     * logout.
     */
    private int systemUnread;

    /** 云信会话有变化时刷新消息 tab 的未读数 */
    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            // The list is ignored; showUnread asks the SDK for the total across all sessions
            // instead.
            showUnread();
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_base_main;
    }

    @Override
    protected void setUpView() {
        // EventBus throws on a second register of the same subscriber, and setUpView can run again
        // when the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragments.clear();
        fragments.add(HomeFragmentV2.newInstence());
        fragments.add(SessionFragment.newInstence());
        fragments.add(BusinessFragment.newInstence());
        fragments.add(AutoListFragment.newInstence());
        fragments.add(MineFragment.newInstence());
        // A limit of size minus one (4) keeps all five pages alive, so switching tabs never
        // recreates a page.
        mainviewpager.setOffscreenPageLimit(fragments.size() - 1);
        mainviewpager.setAdapter(new FragmentViewPagerAdapter(getChildFragmentManager(), fragments));
        selectTab(TAB_HOME);
        // true registers the same field instance that onDestroyView unregisters with false.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        // 隐私政策：未确认过时弹出（确认后的标记由 PrivacyPolicyDialog 写入）
        if (TextUtils.isEmpty((String) SPUtils.get("PRIVACYPOLICY_VERSION2.2.8", ""))) {
            // Shown on every view setup for as long as the stored privacy-policy value is empty.
            new PrivacyPolicyDialog(getActivity()).show();
        }
    }

    @Override
    protected void setUpData() {
        // Each call creates and attaches a fresh presenter, including the calls made from
        // loginState.
        presenter = new MainFragmentpresenter();
        presenter.attachView(this);
        // The version check runs whether or not the user is logged in; all other requests require
        // IsLogin() to return 1.
        presenter.checkVersion(getActivity());
        if (IsLogin() == 1) {
            presenter.getNIMInfo(getActivity());
            presenter.getSessionInfo(getActivity());
            presenter.getUnreadSystem(getActivity());
            presenter.refreshactive(getActivity());
            presenter.getPayPwd(getActivity());
            presenter.getfollow(getActivity());
            presenter.getAlipayAmount();
        }
    }

    @OnClick({R.id.rl_home, R.id.rl_message, R.id.rl_business_circle, R.id.rl_auto_dealer, R.id.rl_my})
    public void onViewClicked(View view) {
        // Ids outside the five listed cases fall through without changing the tab.
        switch (view.getId()) {
            case R.id.rl_home:
                selectTab(TAB_HOME);
                break;
            case R.id.rl_message:
                selectTab(TAB_MESSAGE);
                break;
            case R.id.rl_business_circle:
                selectTab(TAB_BUSINESS_CIRCLE);
                break;
            case R.id.rl_auto_dealer:
                selectTab(TAB_AUTO_DEALER);
                break;
            case R.id.rl_my:
                selectTab(TAB_MY);
                break;
        }
    }

    /** 切到第 index 个 tab，并让它的图标和文字显示为选中 */
    public void selectTab(int index) {
        // false switches pages without the scroll animation.
        mainviewpager.setCurrentItem(index, false);
        // Rows follow the TAB_ order; only the row whose position equals index is marked selected,
        // and all others are cleared.
        View[][] tabs = {{ivHome, tvHome}, {ivMessage, tvMessage}, {ivBusinessCircle, tvBusinessCircle},
                {ivAutoDealer, tvAutoDealer}, {ivMy, tvMy}};
        for (int i = 0; i < tabs.length; i++) {
            for (View v : tabs[i]) {
                v.setSelected(i == index);
            }
        }
    }

    private void showUnread() {
        // Returns early while the bound badge view is null, because the observer and presenter
        // callbacks can call this at any time.
        if (tvMessageTip == null) {
            return;
        }
        int count = systemUnread;
        if (IsLogin() == 1) {
            // The NIM count is added only when logged in, so after logout the badge shows just
            // systemUnread.
            count += NIMClient.getService(MsgService.class).getTotalUnreadCount();
        }
        if (count > 0) {
            // e.g. 3 system notices plus 120 session messages gives 123, shown as "99+"; a total
            // of 0 hides the badge.
            tvMessageTip.setText(count > 99 ? "99+" : String.valueOf(count));
            tvMessageTip.setVisibility(View.VISIBLE);
        } else {
            tvMessageTip.setVisibility(View.GONE);
        }
    }

    /** 首页公告、生意圈、我的 里的 “系统消息” 入口：切到消息 tab 的系统通知页 */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void toSystem(ToSystemBean bean) {
        // Removing the sticky copy stops it from being delivered again on the next register and
        // switching tabs a second time.
        EventBus.getDefault().removeStickyEvent(bean);
        if (bean.isTosystem()) {
            selectTab(TAB_MESSAGE);
            // Sticky, so the message page receives the request even if it subscribes after this
            // post.
            EventBus.getDefault().postSticky(new SelectSystemBean(true));
        }
    }

    /** 首页 “更多询价”：切到生意圈 */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void toBusiness(ToBuessBean bean) {
        EventBus.getDefault().removeStickyEvent(bean);
        if (bean.isTobuess()) {
            selectTab(TAB_BUSINESS_CIRCLE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void toAuto(ToAutoBean bean) {
        // Consumed like the other sticky tab requests, so a later re-register won't jump to this
        // tab again.
        EventBus.getDefault().removeStickyEvent(bean);
        if (bean.isToAuto()) {
            selectTab(TAB_AUTO_DEALER);
        }
    }

    /** 登录或退出后重新取会话信息和未读数 */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginState(LoginStateBean bean) {
        EventBus.getDefault().removeStickyEvent(bean);
        // isTimer true reruns setUpData (new presenter, fresh requests); false zeroes the system
        // count and recomputes, which leaves out the NIM count when IsLogin() is not 1.
        if (bean.isTimer()) {
            setUpData();
        } else {
            systemUnread = 0;
            showUnread();
        }
    }

    /** 系统消息被读过或有新的：重新取系统未读数 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void systemMessage(SystemMsgBean bean) {
        // Skipped before setUpData has created the presenter, and while logged out.
        if (presenter != null && IsLogin() == 1) {
            presenter.getUnreadSystem(getActivity());
        }
    }

    @Override
    public void getUnreadSuccess(int allUnread) {
        systemUnread = allUnread;
        showUnread();
    }

    @Override
    public void loginNimSuccess(LoginInfo info) {
        // Once NIM login completes, its unread total can be included in the badge.
        showUnread();
    }

    @Override
    public void LoginNimFailed() {
    }

    @Override
    public void getSessionInfoSuccess(SessionInfo result) {
    }

    @Override
    public void getSessionInfoFailed(String error) {
        showMessage(error);
    }

    @Override
    public void onCheckVersionSuccess(VersionBean result) {
    }

    @Override
    public void onCheckVersionFailed(String error) {
    }

    @Override
    public void onGetWxfollow(String msg) {
    }

    @Override
    public void onGetWxfollowSuccess(WxFollowBean result) {
        // Stored and also posted sticky, so screens created later still receive the follow state.
        SPUtils.put("isfollow", result.isFollow());
        EventBus.getDefault().postSticky(new FollowWXBean(result.isFollow()));
    }

    @Override
    public void onDestroyView() {
        // The false flag pairs with the true registration in setUpView; detaching the presenter
        // keeps late responses from reaching this destroyed view.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
