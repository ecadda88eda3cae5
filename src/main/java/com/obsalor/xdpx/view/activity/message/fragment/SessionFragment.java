/*
 * Runs the messages tab: a two-page pager holding a recent-conversations page and a
 * system-notification page, switched by a radio group whose listener and the pager's listener keep
 * each other in sync through mIndex. Sticky EventBus events delivered on the main thread update
 * the friend-request and system-message badges, the follow banner, the shop-entry label and the
 * selected page. Stored values read through SPUtils supply the first badge counts, follow state
 * and shop-entry mode during setUpView. A popup menu opens from the add button, and three of its
 * rows use listeners that drop rapid repeat clicks. The scan row checks camera permission through
 * EasyPermissions, opens the capture screen and hands the decoded text to ParseScanResult.
 */
package com.obsalor.xdpx.view.activity.message.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.utils.aspect.SingleClickAspect;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SessionFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, ISeesionView {
    public static final long RECENT_TAG_STICKY = 1L;
    public static Map<String, String> msgMap = new HashMap<>();
    @BindView(R.id.messageviewpager)
    ScrollViewPager mViewPager;
    @BindView(R.id.segment_text)
    RadioGroup mMessageRadioGroup;
    @BindView(R.id.btn_one)
    RadioButton btnone;
    @BindView(R.id.btn_two)
    RadioButton btnteo;
    @BindView(R.id.tv_system_tip)
    TextView systemnum;
    @BindView(R.id.sys_message_tip)
    TextView messagenum;
    private CommonPagerAdapter mPagerAdapter;
    /**
     * Index of the page the tabs last switched to. The radio listener stores the new index before
     * moving the pager, so the onPageSelected call that follows sees an equal position and returns
     * early.
     */
    private int mIndex = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_my_friend)
    ImageView tvMyFriend;
    /**
     * Pending friend-request count shown on tvRequestTip, capped at 99, and passed to
     * ContactsActivity under the "request" extra.
     */
    private int requestnum = 0;
    @BindView(R.id.tv_request_tip)
    TextView tvRequestTip;
    @BindView(R.id.notification_permission)
    TextView tvNotificationPermission;
    @BindView(R.id.radiobtn_anmintoleft)
    ImageView radiobtnamintoleft;
    @BindView(R.id.radiobtn_anmintoright)
    ImageView radiobtnamintoright;
    private RelativeLayout pop_CreatTem;
    private LinearLayout llAdd;
    private LinearLayout llStart;
    private LinearLayout llScan;
    private LinearLayout llEnter;
    @BindView(R.id.my_friend_layout)
    RelativeLayout friendlayout;
    @BindView(R.id.follow_layout)
    RelativeLayout followlayout;
    private Animation animtoleft;
    private Animation animtoright;
    private Animation alphaout;
    private Animation alphain;
    private TextView tvInfo;

    /**
     * Shows the banner only while notifications are disabled for this app; with notifications on,
     * the banner's visibility and click handling are not touched.
     */
    public void checkNotificationPermission(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        boolean isEnableNotification = manager.areNotificationsEnabled();
        if (!isEnableNotification) {
            tvNotificationPermission.setVisibility(View.VISIBLE);
            tvNotificationPermission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system's details page for this package, where the user can turn
                    // notifications back on, then hides the banner at once without waiting for the
                    // user to come back.
                    Intent localIntent = new Intent();
                    //跳转到应用详情设置页：
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", AndroidUtils.getPackageName(getContext()), null));
                    startActivity(localIntent);
                    tvNotificationPermission.setVisibility(View.GONE);
                }
            });
        }
    }


    //收到消息，接收参数
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showRedTip(SelectSystemBean bean) {
        // Only a bean with the gosystem flag set moves the screen to the system page; a false flag
        // leaves the current page alone.
        if (bean.isGosystem()) {
            toSystem();
        }
    }

    /**
     * Clearing first keeps the list at exactly two pages however often this runs. Index 0 holds
     * the recent page and index 1 the system page, and toSystem, changeFragment and systemnum rely
     * on those positions.
     */
    private void initFragment() {
        mFragments.clear();
        mFragments.add(new RecentFragment());
        mFragments.add(new SystemNotificationFragment());
    }

    public void setmessafenum(int num) {
        // The badge view may not be bound yet, so the call does nothing then. A count of 5 shows
        // "5"; zero or a negative count hides the badge.
        if (messagenum != null) {
            if (num > 0) {
                messagenum.setText("" + num);
                messagenum.setVisibility(View.VISIBLE);
            } else {
                messagenum.setVisibility(View.GONE);
            }
        }
    }

    public void toSystem() {
        // Checking btn_two fires the radio listener, which also moves the pager. The direct
        // setCurrentItem makes sure page 1 shows even if the listener finds mIndex already at 1.
        if (mMessageRadioGroup != null && mViewPager != null) {
            mMessageRadioGroup.check(R.id.btn_two);
            mViewPager.setCurrentItem(1, false);
        }
    }

    //收到消息，接收参数
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updatainfo(MineInfoBean bean) {
        // Rebuilds the page list if it is empty so the list is never left without its two pages.
        if (mFragments.size() < 1) {
            initFragment();
        }
        if (bean.isIsinfo()) {
            // The autoSellerId check runs only when the stored identityParentName equals this
            // literal. A stored id of 0 selects the enter label and false; any other id selects
            // the shop label and true. The same two labels are chosen in initPopupWindow.
            if (((String) SPUtils.get("identityParentName", "")).equals("配件商") ){
                if( (Integer) SPUtils.get("autoSellerId", 0) == 0) {
                    autoSellerEnter = false;
                    tvInfo.setText("我要入驻");
                } else {
                    autoSellerEnter = true;
                    tvInfo.setText("我的店铺");
                }
            }
        }
        // Reattaches the presenter if its view was detached, since setUpData calls it straight
        // after.
        if (seesionPresenter.getView() == null) {
            seesionPresenter.attachView(SessionFragment.this);
        }
        setUpData();
    }

    public void refinshsystemnum() {
        // Reads the stored unread system-message count, default 0. Unlike the request badge this
        // number is not capped, so 250 shows "250".
        int num = (int) SPUtils.get("system_message", 0);
        if (num > 0) {
            systemnum.setVisibility(View.VISIBLE);
            systemnum.setText("" + num);
        } else {
            systemnum.setVisibility(View.GONE);
        }
    }

    /**
     * Shared instance handed out by both factory methods below; onDestroy clears it.
     */
    private static SessionFragment sessionFragment;

    /**
     * Returns the shared instance, creating it on the first call. Each later call returns that
     * same object until onDestroy clears the field.
     */
    public static SessionFragment newInstence() {
        if (sessionFragment == null) {
            sessionFragment = new SessionFragment();
        }
        return sessionFragment;
    }

    //收到消息，接收参数
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showRedTip(RequestAddFriendBean bean) {
        // Skips the update entirely while the badge view is unbound, so requestnum keeps its old
        // value in that case.
        if (tvRequestTip == null)
            return;
        requestnum = bean.getRequestNum();
        // Caps the shown number: a count of 150 becomes 99 and shows "99". A negative count
        // matches neither branch, so the badge keeps its previous text and visibility.
        if (requestnum > 99) {
            requestnum = 99;
        }
        if (requestnum > 0) {
            tvRequestTip.setVisibility(View.VISIBLE);
            tvRequestTip.setText(requestnum + "");
        } else if (requestnum == 0) {
            tvRequestTip.setVisibility(View.GONE);
        }
    }

    //收到消息，接收参数
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void followstate(FollowWXBean bean) {
        // A followed state hides the follow prompt; any other state shows it. getfollow applies
        // the same rule from the stored value.
        if (bean.isIsfollow()) {
            followlayout.setVisibility(View.GONE);
        } else {
            followlayout.setVisibility(View.VISIBLE);
        }
    }

    public void changeFragment() {
        // Selecting btn_one moves the pager through the radio listener when mIndex is not 0. The
        // direct setCurrentItem and gonetopbtn then make sure the first page and its top buttons
        // show in every case.
        mMessageRadioGroup.check(R.id.btn_one);
        mViewPager.setCurrentItem(0, false);
        gonetopbtn(false);
    }

    //收到消息，接收参数
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void systemnum(SystemMsgBean bean) {
        // On a send event the badge is refreshed from the stored count and the system page reloads
        // its data. The cast depends on index 1 holding the SystemNotificationFragment that
        // initFragment adds.
        if (bean.isSend()) {
            refinshsystemnum();
            if (mFragments.get(1) != null) {
                ((SystemNotificationFragment) mFragments.get(1)).getData();
            }
        }
    }

    //收到消息，接收参数
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void clearRedTip(ClearAllFriendRequestBean bean) {
        // The count is reset before the view check, so a later ContactsActivity launch gets 0 even
        // when the badge view is unbound. The badge itself is hidden only when the clear flag is
        // set.
        requestnum = 0;
        if (tvRequestTip == null)
            return;
        if (bean.isClear()) {
            tvRequestTip.setText("0");
            tvRequestTip.setVisibility(View.GONE);
        }
    }

    public static SessionFragment newInstance() {
        if (sessionFragment == null) {
            sessionFragment = new SessionFragment();
        }
        return sessionFragment;
    }

    public void getfollow() {
        // Reads the stored follow flag, default false, so with nothing stored the follow prompt
        // shows.
        if ((Boolean) SPUtils.get("isfollow", false)) {
            followlayout.setVisibility(View.GONE);
        } else {
            followlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_session;
    }

    /**
     * Builds the page list before the adapter that receives it, and creates and attaches the
     * presenter before registering on the bus because updatainfo uses it.
     */
    @Override
    protected void setUpView() {
        initFragment();
        seesionPresenter = new SeesionPresenter();
        seesionPresenter.attachView(this);
        mPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(getOnPageChangeListener());
        mViewPager.setCanScroll(true);
        mMessageRadioGroup.setOnCheckedChangeListener(getOnCheckedChangeListener());
        // The flag must be set before initPopupWindow reads it to pick the shop-entry label. For
        // any other identity it keeps its default false, so the enter label and SettLedinActivity
        // are used.
        if (((String) SPUtils.get("identityParentName", "")).equals("配件商") ){
            if( (Integer) SPUtils.get("autoSellerId", 0) == 0) {
                autoSellerEnter = false;
            } else {
                autoSellerEnter = true;
            }
        }
        // Registering hands any stored sticky events to the handlers straight away, so the
        // fragment list, adapter, presenter, popup and tab animations are set up above it.
        initPopupWindow();
        animtoleft = AnimationUtils.loadAnimation(getActivity(), R.anim.radiobtn_to_left);
        animtoright = AnimationUtils.loadAnimation(getActivity(), R.anim.radiobtn_to_right);
        alphain = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_radiobtn_in);
        alphaout = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_radiobtn_out);
        EventBus.getDefault().register(this);
        referNotice();

        // When the slide to the left ends, the two indicator images swap so the right-pointing one
        // shows; the second listener below swaps them back when its slide ends.
        animtoleft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                radiobtnamintoleft.setVisibility(View.GONE);
                radiobtnamintoright.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animtoright.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                radiobtnamintoright.setVisibility(View.GONE);
                radiobtnamintoleft.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Fills the system badge and the follow prompt from stored values once the views are
        // ready.
        refinshsystemnum();
        getfollow();
    }

    public boolean isopen = false;

    /**
     * Sets isopen only when the fragment becomes visible; hiding it leaves the flag as it was, and
     * setUpData clears it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 当Fragment可见的时候会回调这里
            isopen = true;
        }
    }

    @Override
    protected void onVisibleChanged(boolean visible) {

    }

    /**
     * Asks the presenter whether the user may create a team; the reply comes back through
     * getiscreatTeamSuccess or getiscreatTeamFailed. The presenter must already be attached, which
     * setUpView and updatainfo make sure of.
     */
    @Override
    protected void setUpData() {
        isopen = false;
        seesionPresenter.getIsCreatTeam(getActivity());
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Handles swipes. A position equal to mIndex ends the call at once. Page 0 shows the friend
     * and add buttons and page 1 hides them, and mIndex is stored only after the switch.
     */
    private ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == mIndex) {
                    return;
                }
                switch (position) {
                    case 0:
                        mMessageRadioGroup.check(R.id.btn_one);
                        btnone.startAnimation(alphain);
                        btnteo.startAnimation(alphaout);
                        radiobtnamintoleft.startAnimation(animtoleft);
                        referNotice();
                        gonetopbtn(false);
                        break;
                    case 1:
                        mMessageRadioGroup.check(R.id.btn_two);
                        btnteo.startAnimation(alphain);
                        btnone.startAnimation(alphaout);
                        radiobtnamintoright.startAnimation(animtoright);
                        referNotice();
                        gonetopbtn(true);
                        break;
                }
                mIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    /**
     * True hides both the friend entry and the add button, used on the system page; false shows
     * them again on the recent page.
     */
    public void gonetopbtn(boolean is) {
        if (is) {
            friendlayout.setVisibility(View.GONE);
            rlAdd.setVisibility(View.GONE);
        } else {
            friendlayout.setVisibility(View.VISIBLE);
            rlAdd.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles tab taps. A tap on the tab that is already current does nothing because mIndex
     * already matches.
     */
    private RadioGroup.OnCheckedChangeListener getOnCheckedChangeListener() {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_one) {
                    if (mIndex != 0) {
                        mIndex = 0;
                        mViewPager.setCurrentItem(mIndex, false);
                        btnone.startAnimation(alphain);
                        btnteo.startAnimation(alphaout);
                        radiobtnamintoleft.startAnimation(animtoleft);
                        referNotice();
                        gonetopbtn(false);
                    }
                } else if (checkedId == R.id.btn_two) {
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

    public void referNotice() {
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @OnClick({R.id.rl_add, R.id.tv_my_friend, R.id.follow_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add:
                // Places the popup at the window's top right, 20 px in from the right edge, with
                // its top at the toolbar's height so it opens just below the toolbar.
                popupWindow.showAtLocation(getContentView(), Gravity.TOP | Gravity.RIGHT, 20,
                        rlToolbar.getHeight());
                darkenBackground(1f);
                break;
            case R.id.tv_my_friend:
                Intent intent = new Intent(getActivity(), ContactsActivity.class);
                // Passes the current pending-request count, at most 99, so the contacts screen
                // receives the same number the badge shows.
                intent.putExtra("request", requestnum);
                getActivity().startActivity(intent);
                break;
            case R.id.follow_btn:
                getOperation().forward(MyIsFollowActivity.class);
                break;
        }
    }

    /**
     * Created in initPopupWindow; the add button and every popup row dereference it, so it must be
     * built before any of them is clicked.
     */
    PopupWindow popupWindow;

    /**
     * Inflates the menu and keeps references to its rows. pop_CreatTem is later shown or hidden by
     * the team check, and tvInfo is relabelled by updatainfo.
     */
    public void initPopupWindow() {
        View mPopView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_conversation, null, false);
        pop_CreatTem = mPopView.findViewById(R.id.pop_creattem);
        llAdd = mPopView.findViewById(R.id.ll_add);
        llStart = mPopView.findViewById(R.id.ll_start);
        llScan = mPopView.findViewById(R.id.ll_scan);
        llEnter = mPopView.findViewById(R.id.ll_enter);
        tvInfo = llEnter.findViewById(R.id.tv_info);
        if (autoSellerEnter) {
            tvInfo.setText("我的店铺");
        } else {
            tvInfo.setText("我要入驻");
        }
        // The popup is focusable, so it takes key input while it is open. Outside touches are set
        // not to dismiss it.
        popupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.RightPopAnim);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts the window alpha back to 1 whenever the popup closes, by a row click or
                // otherwise.
                darkenBackground(1f);
            }
        });

        llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                getOperation().forward(ContactSelectActivity.class);
            }
        });
        // These three rows go through listeners that drop a click arriving within the debounce
        // window of the last accepted one; the start row above has no such check.
        llAdd.setOnClickListener(new AddFriendClickListener(this));
        llScan.setOnClickListener(new ScanClickListener(this));
        llEnter.setOnClickListener(new ShopEntryClickListener(this));
    }

    /**
     * Uses REQUEST_ZXING_CODE so onActivityResult can tell the scanner's reply apart from the
     * settings-screen return.
     */
    private void startZxing() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_ZXING_CODE);
    }

    private void darkenBackground(Float bgcolor) {
        // Sets the window's alpha to the given value and turns on dimming behind it; both callers
        // pass 1f, a fully opaque window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    private static final int RC_CAMERA_PERM = 123;

    /**
     * With the camera granted it opens the scanner at once; otherwise it asks for the permission,
     * and a later grant runs this method again through the annotation.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask() {
        if (hasCameraPermission()) {
            // Have permission, do the thing!
            startZxing();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "该功能需要您打开相机权限",
                    RC_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * EasyPermissions only learns the outcome through this forward; without it neither
     * onPermissionsDenied nor the annotated cameraTask would run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * The settings dialog appears only when a permission is permanently denied; an ordinary denial
     * does nothing, and the user can tap scan again. Returning from settings lands in
     * onActivityResult with the dialog's default request code.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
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

    private static final int REQUEST_ZXING_CODE = 100;

    /**
     * Scanner replies without data or without extras are ignored. A success passes the result
     * string and the user token to ParseScanResult, a failure shows a toast, and any other
     * result_type does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ZXING_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type: 1 = decoded, 2 = failed
                if (bundle.getInt("result_type") == CaptureActivity.RESULT_SUCCESS) {
                    String result = bundle.getString("result_string");
                    Uri.decode(result);
                    ParseScanResult.getInstance().parseUrl(result, getActivity(), gettoken());
                } else if (bundle.getInt("result_type") == CaptureActivity.RESULT_FAILED) {
                    Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // returned from the app settings screen
            if (hasCameraPermission()) {
                // The user may have granted the camera on the settings screen, so the scan starts
                // here without asking again.
                startZxing();
            }
        }
    }

    private SeesionPresenter seesionPresenter;
    /**
     * True when the user has a nonzero stored autoSellerId under the matching identity. It decides
     * both the popup label and where the shop-entry row leads.
     */
    boolean autoSellerEnter;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clears every sticky event on the default bus, not only this fragment's, before
     * unregistering, and does both only if this fragment was registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
        // Clears the shared instance only when it points at this fragment, so a newer instance
        // created since stays in place.
        if (sessionFragment == this) {
            sessionFragment = null;
        }
    }

    private boolean iscreatteam = false;

    /**
     * Shows the create-team row only for a true reply. pop_CreatTem comes from initPopupWindow, so
     * the popup must have been built before this reply arrives.
     */
    @Override
    public void getiscreatTeamSuccess(boolean iscreat) {
        iscreatteam = iscreat;
        if (iscreatteam) {
            pop_CreatTem.setVisibility(View.VISIBLE);
        } else {
            pop_CreatTem.setVisibility(View.GONE);
        }
    }

    /**
     * A failed check resets the flag but leaves the create-team row's visibility as it was.
     */
    @Override
    public void getiscreatTeamFailed(String msg) {
        iscreatteam = false;
    }

    /**
     * Click listener for the add-friend row. It keeps the fragment so the static body can reach
     * its popup and navigation helper.
     */
    static class AddFriendClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart pointcut = null;
        final SessionFragment fragment;

        static {
            preClinit();
        }

        /**
         * Builds a join point from the static part prepared in the class initializer and passes it
         * to the single-click advice, which decides whether onClickBody runs.
         */
        @SingleClick
        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            onClickAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        /**
         * Prepares the static description of onClick once when the class loads; makeJP in onClick
         * needs it.
         */
        private static void preClinit() {
            Factory factory = new Factory("SessionFragment.java", AddFriendClickListener.class);
            pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obsalor.xdpx.view.activity.message.fragment.SessionFragment$AddFriendClickListener", "android.view.View", "view", "", "void"), 582);
        }

        // ignores clicks that follow the previous one on the same view within 600 ms
        private static final void onClickAdvice(AddFriendClickListener uncheckedjpjoinPoint, View clickedView, JoinPoint joinPoint, SingleClickAspect aspecClick, ProceedingJoinPoint proceedinggjoinPoint) {
            // Takes the View from the join point's arguments; onClick has one argument, so this is
            // the clicked view. If no View is found, the click is dropped.
            View view = null;
            for (Object object : proceedinggjoinPoint.getArgs()) {
                if (object instanceof View) {
                    view = (View) object;
                }
            }
            if (view != null) {
                Object object = view.getTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG());
                // An untagged view starts from 0, so its first click always passes. With a stored
                // time of 10000, a click at 10400 is dropped and one at 10700 passes. Dropped
                // clicks do not update the tag, so the window is measured from the last accepted
                // click.
                long strartTime = 0;
                if (object != null) {
                    strartTime = (Long) object;
                }
                long endtime = Calendar.getInstance().getTimeInMillis();
                if (endtime - strartTime > 600) {
                    view.setTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG(), endtime);
                    onClickBody(uncheckedjpjoinPoint, clickedView, proceedinggjoinPoint);
                }
            }
        }

        AddFriendClickListener(SessionFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Closes the popup before opening AddFriendActivity so the menu is gone when the user
         * returns.
         */
        private static final void onClickBody(AddFriendClickListener uncheckedjpjoinPoint, View view, JoinPoint joinPoint) {
            uncheckedjpjoinPoint.fragment.popupWindow.dismiss();
            uncheckedjpjoinPoint.fragment.getOperation().forward(AddFriendActivity.class);
        }

    }

    /**
     * Click listener for the scan row, with the same repeat-click filter as the add-friend
     * listener.
     */
    static class ScanClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart pointcut = null;
        final SessionFragment fragment;

        static {
            preClinit();
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            onClickAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private static void preClinit() {
            Factory factory = new Factory("SessionFragment.java", ScanClickListener.class);
            pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obsalor.xdpx.view.activity.message.fragment.SessionFragment$ScanClickListener", "android.view.View", "view", "", "void"), 590);
        }

        // ignores clicks that follow the previous one on the same view within 600 ms
        private static final void onClickAdvice(ScanClickListener uncheckedjpjoinPoint, View clickedView, JoinPoint joinPoint, SingleClickAspect aspecClick, ProceedingJoinPoint proceedinggjoinPoint) {
            // Takes the clicked View from the join point's arguments; without one, the click is
            // dropped.
            View view = null;
            for (Object object : proceedinggjoinPoint.getArgs()) {
                if (object instanceof View) {
                    view = (View) object;
                }
            }
            if (view != null) {
                Object object = view.getTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG());
                // An untagged view counts from 0, so its first scan tap always passes; later taps
                // are timed from the last accepted tap.
                long strartTime = 0;
                if (object != null) {
                    strartTime = (Long) object;
                }
                long endtime = Calendar.getInstance().getTimeInMillis();
                if (endtime - strartTime > 600) {
                    view.setTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG(), endtime);
                    onClickBody(uncheckedjpjoinPoint, clickedView, proceedinggjoinPoint);
                }
            }
        }

        ScanClickListener(SessionFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Closes the popup, then starts the camera permission check that leads to the scanner.
         */
        private static final void onClickBody(ScanClickListener uncheckedjpjoinPoint, View view, JoinPoint joinPoint) {
            uncheckedjpjoinPoint.fragment.popupWindow.dismiss();
            uncheckedjpjoinPoint.fragment.cameraTask();
        }

    }

    /**
     * Click listener for the shop-entry row, with the same repeat-click filter as the other two
     * rows.
     */
    static class ShopEntryClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart pointcut = null;
        final SessionFragment fragment;

        static {
            preClinit();
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            onClickAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private static void preClinit() {
            Factory factory = new Factory("SessionFragment.java", ShopEntryClickListener.class);
            pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obsalor.xdpx.view.activity.message.fragment.SessionFragment$ShopEntryClickListener", "android.view.View", "view", "", "void"), 598);
        }

        // ignores clicks that follow the previous one on the same view within 600 ms
        private static final void onClickAdvice(ShopEntryClickListener uncheckedjpjoinPoint, View clickedView, JoinPoint joinPoint, SingleClickAspect aspecClick, ProceedingJoinPoint proceedinggjoinPoint) {
            // Takes the clicked View from the join point's arguments; without one, the click is
            // dropped.
            View view = null;
            for (Object object : proceedinggjoinPoint.getArgs()) {
                if (object instanceof View) {
                    view = (View) object;
                }
            }
            if (view != null) {
                Object object = view.getTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG());
                // An untagged view counts from 0, so its first tap always passes; later taps are
                // timed from the last accepted tap.
                long strartTime = 0;
                if (object != null) {
                    strartTime = (Long) object;
                }
                long endtime = Calendar.getInstance().getTimeInMillis();
                if (endtime - strartTime > 600) {
                    view.setTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG(), endtime);
                    onClickBody(uncheckedjpjoinPoint, clickedView, proceedinggjoinPoint);
                }
            }
        }

        ShopEntryClickListener(SessionFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * With the flag set, it reads the stored id again and opens the shop details for it. If
         * that id is now 0, the popup just closes and nothing opens. Without the flag it opens
         * SettLedinActivity.
         */
        private static final void onClickBody(ShopEntryClickListener uncheckedjpjoinPoint, View view, JoinPoint joinPoint) {
            uncheckedjpjoinPoint.fragment.popupWindow.dismiss();
            if (uncheckedjpjoinPoint.fragment.autoSellerEnter) {
                int shopId = (int) SPUtils.get("autoSellerId", 0);
                if (shopId != 0) {
                    uncheckedjpjoinPoint.fragment.getOperation().addParameter("shopId", shopId);
                    uncheckedjpjoinPoint.fragment.getOperation().forward(ShopDetailsActivity.class);
                }
            } else {
                uncheckedjpjoinPoint.fragment.getOperation().forward(SettLedinActivity.class);
            }
        }

    }
}
