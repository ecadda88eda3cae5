/*
 * Hosts the message centre's two tabs: recent chats and system notifications. They sit in a pager
 * that is kept in step with a two-button radio group, alongside toolbar badges and an add menu. On
 * first view creation, init builds the child fragments, attaches the presenter, wires the pager
 * and radio listeners, loads the tab animations, registers for EventBus events and builds the
 * popup menu. Badge counts and the follow prompt come from SPUtils values and from sticky events.
 * The presenter's answer about group chats toggles the popup's group-chat row, and the scan row
 * goes through a camera permission check, launches a scanner for a result and passes the decoded
 * string to ParseScanResult with the header map from gettoken.
 */
package com.obsalor.xdpx.view.activity.message.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.FollowWXBean;
import com.obsalor.xdpx.bean.SelectSystemBean;
import com.obsalor.xdpx.presenter.SeesionPresenter;
import com.obsalor.xdpx.utils.AndroidUtils;
import com.obsalor.xdpx.utils.ParseScanResult;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.CaptureActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.message.AddFriendActivity;
import com.obsalor.xdpx.view.activity.message.ContactSelectActivity;
import com.obsalor.xdpx.view.activity.message.ContactsActivity;
import com.obsalor.xdpx.view.activity.message.adapter.CommonPagerAdapter;
import com.obsalor.xdpx.view.activity.message.bean.ClearAllFriendRequestBean;
import com.obsalor.xdpx.view.activity.message.bean.RequestAddFriendBean;
import com.obsalor.xdpx.view.activity.message.bean.SystemMsgBean;
import com.obsalor.xdpx.view.activity.message.custom.ScrollViewPager;
import com.obsalor.xdpx.view.activity.mine.activity.MyIsFollowActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.bean.MineInfoBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.ISeesionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 消息中心的会话列表界面
 *
 * 包括一个最近联系人列表“RecentContactsFragment”、一个系统通知列表“SystemNotificationFragment”
 */

public class SessionsFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks,ISeesionView {


    /**
     * Views injected by Butter Knife from the fragment_session layout; several event handlers
     * null-check some of them because a sticky event can arrive when they are not bound.
     */
    @BindView(R.id.follow_layout)
    RelativeLayout followlayout;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.segment_text)
    RadioGroup mMessageRadioGroup;
    @BindView(R.id.messageviewpager)
    ScrollViewPager mViewPager;
    /**
     * Badge written by setmessafenum; it is hidden whenever the count is zero or less.
     */
    @BindView(R.id.sys_message_tip)
    TextView messagenum;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.my_friend_layout)
    RelativeLayout friendlayout;
    @BindView(R.id.tv_my_friend)
    ImageView tvMyFriend;
    /**
     * Friend request badge; showRedTip caps its number at 99.
     */
    @BindView(R.id.tv_request_tip)
    TextView tvRequestTip;
    /**
     * System message badge, filled from the count stored under "system_message".
     */
    @BindView(R.id.tv_system_tip)
    TextView systemnum;
    @BindView(R.id.btn_two)
    RadioButton btnteo;
    @BindView(R.id.btn_one)
    RadioButton btnone;
    /**
     * The two slide indicators; only one is visible at a time, and each slide animation's end
     * listener swaps them.
     */
    @BindView(R.id.radiobtn_anmintoleft)
    ImageView radiobtnamintoleft;
    @BindView(R.id.radiobtn_anmintoright)
    ImageView radiobtnamintoright;
    /**
     * Banner made visible only when the app's notifications are disabled.
     */
    @BindView(R.id.notification_permission)
    TextView tvNotificationPermission;

    /**
     * Rows of the add popup, looked up in initPopupWindow from the inflated popup view.
     */
    private RelativeLayout pop_CreatTem;//弹出框选项 发起群聊
    private LinearLayout llAdd;//弹出框选项--添加朋友
    private LinearLayout llStart;//弹出框选项--发起群聊
    private LinearLayout llScan;//弹出框选项--扫一扫
    private LinearLayout llEnter;//弹出框选项--我要入驻,我的店铺

    /**
     * Built once in initPopupWindow and shown from the add button in onClick.
     */
    private PopupWindow popupWindow;
    /**
     * Request code matched in onActivityResult to pick out the scanner's result.
     */
    private static final int REQUEST_ZXING_CODE = 100;
    private static final int RC_CAMERA_PERM = 123;
    private Animation alphain;//透明度动画：进入
    private Animation alphaout;//透明度动画：退出
    private Animation animtoleft;//平移动画：向左
    private Animation animtoright;//平移动画：向右
    /**
     * Cached root view; keeping it lets onCreateView return the same tree so init runs only once
     * per fragment instance.
     */
    private View mContentView;

    /**
     * Index of the current tab, 0 or 1; both the pager and radio listeners compare against it to
     * skip work when the tab has not changed.
     */
    private int mIndex = 0;
    private CommonPagerAdapter mPagerAdapter;
    /**
     * Order matters: index 0 is the recent contacts page and index 1 the system notification page,
     * and systemnum casts index 1 accordingly.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Single shared instance handed out by newInstence and newInstance.
     */
    private static SessionFragment sessionFragment;
    /**
     * Last friend request count, between 0 and 99 after capping; it is passed to ContactsActivity
     * as the "request" extra.
     */
    private int requestnum = 0;
    public static final long RECENT_TAG_STICKY = 1;

    public static Map<String,String> msgMap = new HashMap<>();

    private SeesionPresenter seesionPresenter;
    private boolean iscreatteam = false;
    /**
     * True when the stored autoSellerId is nonzero for the matching identity; it picks between the
     * shop details page and the settle-in page, and sets the popup label.
     */
    private boolean autoSellerEnter;
    private TextView tvInfo;
    /**
     * Reset to false by setUpData and set to true when the fragment becomes visible to the user.
     */
    public boolean isopen = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and init happen only on the first call; later calls reuse the view, so
        // listeners and the EventBus registration are not added twice.
        if (mContentView == null) {
            mContentView = inflater.inflate(setLayoutResourceID(), container, false);
            init();
        }
        return mContentView;
    }

    @Override
    public View getmContentView() {
        return mContentView;
    }

    protected void init(){
        // Must run before the adapter is created, because the adapter receives mFragments.
        initFragment();
        seesionPresenter = new SeesionPresenter();
        seesionPresenter.attachView(this);

        // The child fragment manager keeps both pages nested inside this fragment.
        mPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(getOnPageChangeListener());
        mViewPager.setCanScroll(true);//设置是否允许左滑

        mMessageRadioGroup.setOnCheckedChangeListener(getOnCheckedChangeListener());

        // Only for the identity stored under "identityParentName" that equals this literal is
        // autoSellerEnter set, using a zero autoSellerId as "no shop"; other identities keep
        // false. This must run before initPopupWindow, which reads the flag for the label.
        if(((String)SPUtils.get("identityParentName","")).equals("配件商")){
            int autoId = (int)SPUtils.get("autoSellerId",0);
            if(autoId==0){
                autoSellerEnter = false;
            }else{
                autoSellerEnter = true;
            }
        }

        animtoleft = AnimationUtils.loadAnimation(getActivity(), R.anim.radiobtn_to_left);
        animtoright = AnimationUtils.loadAnimation(getActivity(), R.anim.radiobtn_to_right);
        alphain = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_radiobtn_in);
        alphaout = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_radiobtn_out);
        // Registering replays the latest sticky events at once, which is why the presenter and
        // fragments are set up first; tvInfo is still null here, and updatainfo checks for that.
        EventBus.getDefault().register(this);
        initPopupWindow();
        referNotice();

        // At the end of the slide-left animation the left indicator hides and the right one shows;
        // the slide-right listener below does the reverse.
        animtoleft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                radiobtnamintoleft.setVisibility(View.GONE);
                radiobtnamintoright.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        animtoright.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                radiobtnamintoright.setVisibility(View.GONE);
                radiobtnamintoleft.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        // Badge and follow prompt start from stored values; setUpData then asks the presenter
        // whether group chats may be created.
        refinshsystemnum();
        getfollow();
        setUpData();
    }

    @Override
    protected void setUpData() {
        // The answer arrives in getiscreatTeamSuccess or getiscreatTeamFailed.
        isopen = false;
        seesionPresenter.getIsCreatTeam(getActivity());
    }

    /**
     *@Name：检查通知权限
     *@Description ：check whether our mobile-phone has notification-permission
     */
    public void checkNotificationPermission(Context context) {
        // Only a disabled state shows the banner; clicking it opens this app's details screen,
        // built from a package URI, and hides the banner.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            tvNotificationPermission.setVisibility(View.VISIBLE);
            tvNotificationPermission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // 跳转到应用自身的设置界面
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", AndroidUtils.getPackageName(getContext()), null));
                    startActivity(intent);
                    tvNotificationPermission.setVisibility(View.GONE);
                }
            });
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showRedTip(SelectSystemBean bean) {
        // Switches to the notifications tab when the event's flag is set.
        if (bean.isGosystem()){
            toSystem();
        }
    }

    private void initFragment(){
        // Clearing first keeps the list at exactly two pages when updatainfo calls this again.
        mFragments.clear();
        // 会话窗口
        mFragments.add(new RecentContactsFragment());
        // 通知列表
        mFragments.add(new SystemNotificationFragment());
    }

    /**
     * A count of 5 shows "5"; zero or a negative count hides the badge, and nothing happens if the
     * view is not bound.
     */
    public  void  setmessafenum(int num){
        if (messagenum != null) {
            if(num > 0){
                messagenum.setText("" + num);
                messagenum.setVisibility(View.VISIBLE);
            }else {
                messagenum.setVisibility(View.GONE);
            }
        }
    }

    public void toSystem(){
        // Checking btn_two fires the radio listener, which sets mIndex to 1 and moves the pager.
        // The pager's own page-selected callback then returns early, because mIndex already
        // matches.
        if (mMessageRadioGroup != null && mViewPager != null) {
            mMessageRadioGroup.check(R.id.btn_two);
            mViewPager.setCurrentItem(1, false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updatainfo(MineInfoBean bean){
        // The fragment list is refilled if empty. On an info update for the matching identity,
        // autoSellerEnter and the popup label are refreshed from the stored shop id. The presenter
        // is then re-attached if its view was dropped, and the group chat flag is requested again.
        if(mFragments.size()<1){
            initFragment();
        }
        if(bean.isIsinfo()&&((String)SPUtils.get("identityParentName","")).equals("配件商")){
            int autoId = (int)SPUtils.get("autoSellerId",0);
            if(autoId==0){
                autoSellerEnter = false;
                if (tvInfo != null) {
                    tvInfo.setText("我要入驻");
                }
            }else{
                autoSellerEnter = true;
                if (tvInfo != null) {
                    tvInfo.setText("我的店铺");
                }
            }
        }
        if(seesionPresenter.getView()==null){
            seesionPresenter.attachView(this);
        }
        setUpData();
    }

    public void  refinshsystemnum(){
        // Reads the stored count; for example 3 shows "3", and 0 hides the badge.
        int num = (int) SPUtils.get("system_message",0);
        if(num>0){
            systemnum.setVisibility(View.VISIBLE);
            systemnum.setText(""+num);
        }else{
            systemnum.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the shared instance lazily on the first call and returns that same object
     * afterwards; newInstance below does the same.
     */
    public static SessionFragment newInstence(){
        if (sessionFragment == null){
            sessionFragment = new SessionFragment();
        }
        return sessionFragment;
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showRedTip(RequestAddFriendBean bean) {
        // Counts above 99 are capped, so 150 shows "99"; a negative count matches neither branch,
        // so the badge keeps its previous state.
        if (tvRequestTip == null) {//视图未绑定时直接返回
            return;
        }
        requestnum = bean.getRequestNum();
        if (requestnum > 99) {
            requestnum = 99;
        }
        if (requestnum > 0){
            tvRequestTip.setVisibility(View.VISIBLE);
            tvRequestTip.setText(requestnum+"");
        }else if (requestnum == 0){
            tvRequestTip.setVisibility(View.GONE);
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void followstate(final FollowWXBean bean){
        // The follow prompt is hidden once the event reports the account as followed.
        if (bean.isIsfollow()){
            followlayout.setVisibility(View.GONE);
        }else{
            followlayout.setVisibility(View.VISIBLE);
        }

    }

    public static SessionFragment newInstance(){
        if (sessionFragment == null){
            sessionFragment = new SessionFragment();
        }
        return sessionFragment;
    }
    public  void  changeFragment(){
        // The radio listener does the tab work if mIndex is not already 0; the explicit pager move
        // and toolbar reset then apply in either case.
        mMessageRadioGroup.check(R.id.btn_one);
        mViewPager.setCurrentItem(0, false);
        gonetopbtn(false);
    }

    public  void referNotice(){
    }
   @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void  systemnum(final SystemMsgBean bean){
        // On a send event, the badge is refreshed and the notification page at index 1 is asked to
        // reload its data.
        if(bean.isSend()){
            refinshsystemnum();
            if (mFragments.get(1) != null) {
                SystemNotificationFragment fragment =(SystemNotificationFragment) mFragments.get(1);
                fragment.getData();
            }
        }
   }
    public void  getfollow(){
        // Same rule as followstate, but read from the stored "isfollow" value with false as the
        // default.
        boolean isfollow = (boolean) SPUtils.get("isfollow",false);
        if(isfollow){
            followlayout.setVisibility(View.GONE);
        }else{
            followlayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void clearRedTip(ClearAllFriendRequestBean bean){
        // The count is reset even when the views are unbound, so the next ContactsActivity launch
        // gets 0; the badge itself is hidden only when the event's clear flag is set.
        requestnum = 0;
        if (tvRequestTip == null) {//视图未绑定时直接返回
            return;
        }
        if (bean.isClear()){
            tvRequestTip.setText("0");
            tvRequestTip.setVisibility(View.GONE);
        }


    }
    @Override
    public void finishRefresh() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true value changes isopen; becoming hidden leaves it as it was.
        if (isVisibleToUser){
            isopen = true;
        }
    }


    private ViewPager.OnPageChangeListener getOnPageChangeListener(){
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Returns early when the radio listener has already set mIndex to this page before
                // moving the pager, so the animations and toolbar change are not applied again.
                if (position == mIndex) {
                  return;
                }
                // Page 0 shows the friend and add buttons, and page 1 hides them; mIndex is
                // updated after either case.
                switch (position){
                    case 0://会话列表
                        mMessageRadioGroup.check(R.id.btn_one);
                        btnone.startAnimation(alphain);
                        btnteo.startAnimation(alphaout);
                        radiobtnamintoleft.startAnimation(animtoleft);
                        referNotice();
                        gonetopbtn(false);
                        break;
                    case 1://系统通知
                        mMessageRadioGroup.check(R.id.btn_two);
                        btnteo.startAnimation(alphain);
                        btnone.startAnimation(alphaout);
                        radiobtnamintoright.startAnimation(animtoright);
                        referNotice();
                        gonetopbtn(true);
                        break;
                    default:
                        break;
                }
                mIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        };
    }
   /**
    * True hides the friend and add buttons, as on the notifications tab; false shows them again.
    */
   public void gonetopbtn(boolean isright){
        if (isright){
            friendlayout.setVisibility(View.GONE);
            rlAdd.setVisibility(View.GONE);
        }else{
            friendlayout.setVisibility(View.VISIBLE);
            rlAdd.setVisibility(View.VISIBLE);
        }

   }
    private RadioGroup.OnCheckedChangeListener getOnCheckedChangeListener(){
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch acts only when the tab differs from mIndex and updates mIndex before
                // moving the pager, so the page-selected callback that follows sees a match and
                // returns.
                if (checkedId == R.id.btn_one) {//会话列表
                    if (mIndex != 0) {
                        mIndex = 0;
                        mViewPager.setCurrentItem(mIndex, false);
                        btnone.startAnimation(alphain);
                        btnteo.startAnimation(alphaout);
                        radiobtnamintoleft.startAnimation(animtoleft);
                        referNotice();
                        gonetopbtn(false);
                    }
                } else if (checkedId == R.id.btn_two) {//系统通知
                    if (mIndex != 1) {
                        mIndex = 1;
                        mViewPager.setCurrentItem(mIndex, false);
                        btnteo.startAnimation(alphain);
                        btnone.startAnimation(alphaout);
                        radiobtnamintoright.startAnimation(animtoright);
                        referNotice();
                        gonetopbtn(true);
                    }

                }
            }
        };
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @OnClick({R.id.tv_my_friend, R.id.rl_add, R.id.follow_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes the current friend request count to the contacts screen.
            case R.id.tv_my_friend://跳转到通讯录界面
                Intent intent = new Intent(getActivity(), ContactsActivity.class);
                intent.putExtra("request", requestnum);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_add://添加
                // With right and top gravity, the popup sits 20 pixels in from the right edge and
                // is pushed down by the toolbar's height, so it opens just below the toolbar.
                popupWindow.showAtLocation(getmContentView(), Gravity.RIGHT | Gravity.TOP, 20, rlToolbar.getHeight());
                darkenBackground(1f);
                break;
            case R.id.follow_btn://关注
                Intent intent1 = new Intent(getActivity(),MyIsFollowActivity.class);
                getActivity().startActivity(intent1);
                break;

        }
    }

    //初始化popupWindow弹出框
    public void initPopupWindow() {
        // Inflated with no parent because the view becomes the popup's content rather than part of
        // this layout.
        View mPopView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_conversation, null, false);
        pop_CreatTem = mPopView.findViewById(R.id.pop_creattem);
        llAdd = mPopView.findViewById(R.id.ll_add);
        llStart = mPopView.findViewById(R.id.ll_start);
        llScan = mPopView.findViewById(R.id.ll_scan);
        llEnter = mPopView.findViewById(R.id.ll_enter);
        // The label is chosen from autoSellerEnter as computed in init; updatainfo changes it
        // later.
        tvInfo = llEnter.findViewById(R.id.tv_info);
        if(autoSellerEnter){
            tvInfo.setText("我的店铺");
        }else{
            tvInfo.setText("我要入驻");
        }
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度,
        // 第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        popupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow的动画
        popupWindow.setAnimationStyle(R.style.RightPopAnim);
        // 设置PopupWindow是否能获得焦点
        popupWindow.setFocusable(true);
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(false);
        //关闭popWindow时恢复原背景透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window alpha set by darkenBackground whenever the popup closes,
                // however it was dismissed.
                darkenBackground(1f);
            }
        });

       //发起群聊
        llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row closes the popup before starting its screen.
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), ContactSelectActivity.class);
                getActivity().startActivity(intent);
            }
        });
        //添加朋友
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), AddFriendActivity.class);
                getActivity().startActivity(intent);
            }
        });
        //扫一扫
        llScan.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                cameraTask();
            }
        });

        // Reads the shop id again at click time; if it is now 0, nothing opens. Without a shop,
        // the settle-in screen opens instead.
        llEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if(autoSellerEnter) {
                    int shopId = (int)SPUtils.get("autoSellerId",0);
                    if(shopId==0){
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                    intent.putExtra("shopId",Integer.valueOf(shopId));
                    getActivity().startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), SettLedinActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * 跳转到Zxing二维码扫描界面
     */
    private void startZxing() {
        // The scanner's result comes back to onActivityResult under REQUEST_ZXING_CODE.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_ZXING_CODE);
    }

    //设置窗口背景透明度
    private void darkenBackground(Float bgcolor) {
        // Writes the alpha into the host activity's window attributes and adds the dim-behind
        // flag; this needs the fragment to be attached, since it uses getActivity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask() {
        // If the camera is already granted the scanner opens at once; otherwise the request is
        // made, and the annotation re-runs this method after a grant, which is why
        // onPermissionsGranted is empty.
        if (hasCameraPermission()) {
            startZxing();
        } else {
            EasyPermissions.requestPermissions(this, "该功能需要您打开相机权限",
                    RC_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows the settings dialog; a plain denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限不足")
                    .setRationale("请您到应用设置界面打开相机权限")
                    .build()
                    .show();
        }
    }

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ZXING_CODE) {
            // Missing data or extras, for example when the scanner is closed without a result, end
            // handling silently.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            // result_type：1 解析成功，2 解析失败
            if (bundle.getInt("result_type") == CaptureActivity.RESULT_SUCCESS) {
                String result = bundle.getString("result_string");
                Uri.decode(result);
                // The raw result string is parsed together with the host activity and the token
                // header map.
                ParseScanResult.getInstance().parseUrl(result,getActivity(),gettoken());
            } else if (bundle.getInt("result_type") == CaptureActivity.RESULT_FAILED) {
                Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {//从应用设置界面返回
            if (hasCameraPermission()) {
                startZxing();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public Map<String,String> gettoken(){
        // Builds a one-entry header map whose "xdpx-token" value is the token stored under
        // "token".
        Map<String,String> tokenmap = new HashMap<>();
        tokenmap.put("xdpx-token", (String) SPUtils.get("token",""));
        return tokenmap;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_session;
    }

    @Override
    protected void setUpView() {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeAllStickyEvents clears every sticky event on the default bus, not only those this
        // fragment handled, before unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void getiscreatTeamSuccess(boolean iscreatteam) {
        // Shows the group chat row in the popup only when the presenter reports that group
        // creation is allowed.
        this.iscreatteam = iscreatteam;
        if(iscreatteam){
            pop_CreatTem.setVisibility(View.VISIBLE);
        }else{
            pop_CreatTem.setVisibility(View.GONE);
        }
    }

    @Override
    public void getiscreatTeamFailed(String error) {
        // Clears the flag but leaves the group chat row's visibility as it was.
        iscreatteam = false;
    }
}
