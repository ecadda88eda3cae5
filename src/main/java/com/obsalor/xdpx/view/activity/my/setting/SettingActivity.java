/*
 * Settings screen that shows the no-disturb period, the cache size, and the follow status from
 * stored flags, and sends each row tap to another screen or action. initView registers the screen
 * on EventBus, and onDestroy unregisters it. While registered, account-switch and logout events
 * close it. The no-disturb row opens NoDisturbActivity with request code 1. The result is written
 * back to UserPreferences and the NIM client in setNoDisturbTime.
 */
package com.obsalor.xdpx.view.activity.my.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.LoginStateBean;
import com.obsalor.xdpx.bean.OutAccountBean;
import com.obsalor.xdpx.bean.SwitchAccountBean;
import com.obsalor.xdpx.constant.Constant;
import com.obsalor.xdpx.utils.CacheUtil;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.message.ComplainActivity;
import com.obsalor.xdpx.view.activity.message.config.UserPreferences;
import com.obsalor.xdpx.view.activity.mine.activity.AccountSwitchActivity;
import com.obsalor.xdpx.view.activity.mine.activity.NoDisturbActivity;
import com.obsalor.xdpx.view.activity.mine.activity.WxFollowActivity;
import com.obsalor.xdpx.view.activity.my.promotion.MyPromotionCodeActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cache_size)
    TextView txtCache;
    @BindView(R.id.follow_txt)
    TextView followtxt;
    @BindView(R.id.disturb_txt)
    TextView disturb_txt;
    @BindView(R.id.notice)
    View notice;
    /**
     * The no-disturb text shown in disturb_txt, also handed to NoDisturbActivity so it can show
     * the current value.
     */
    private String noDisturbTime;

    @Override
    public void initData() {
        try {
            // A null config or a disabled toggle shows the closed text; otherwise begin "22:00"
            // and end "08:00" become "22:00到08:00".
            if (UserPreferences.getStatusConfig() != null && UserPreferences.getStatusConfig().downTimeToggle) {
                noDisturbTime = String.format("%s到%s", UserPreferences.getStatusConfig().downTimeBegin, UserPreferences.getStatusConfig().downTimeEnd);
            } else {
                noDisturbTime = getString(R.string.setting_close);
            }
            disturb_txt.setText(noDisturbTime);
            // Runs after disturb_txt is set, so if getCacheSize throws, the no-disturb text still
            // shows; the exception is only printed.
            txtCache.setText(CacheUtil.getCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void setdata(){
        // When not following, the WeChat notify flag is not read and the prompt to follow is
        // shown; the notify flag only matters once isfollow is true.
        boolean isfollow = (boolean)SPUtils.get("isfollow",false);
        if(isfollow){
            boolean iswxnotfetion = (boolean)SPUtils.get("iswxnotfetion",false);
            if(iswxnotfetion){
                followtxt.setText("已开启");
                followtxt.setTextColor(getResources().getColor(R.color.text99));

            }else {
                followtxt.setText("去开启");
                followtxt.setTextColor(getResources().getColor(R.color.orange_a));

            }

        }else {
            followtxt.setText("去关注");
            followtxt.setTextColor(getResources().getColor(R.color.orange_a));

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so flag changes made while another screen was on top show when the
        // user returns.
        setdata();
    }

    @Override
    public void initView() {
        tvTitle.setText("设置");
        // EventBus throws if the same subscriber registers twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        if (Constant.HAS_NEW_VERSION) {
            notice.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void accountswitch(SwitchAccountBean switchAccountBean){
        // Only a switch event that reports a logged-in state closes this screen.
        if(switchAccountBean.isLogin()){
            finish();
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void outAccount(OutAccountBean switchAccountBean){
       // Any logout event closes the screen, including the one posted by tv_logout below.
       finish();
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_logout, R.id.iv_left, R.id.ll_blackList, R.id.ll_clearCache,
            R.id.ll_aboutUs, R.id.ll_myPromotion,R.id.ll_privacy,R.id.ll_accountSecurity,
            R.id.ll_starUs,R.id.ll_disturb,R.id.ll_helpCenter,R.id.ll_suggest,R.id.ll_wxfollow,R.id.ll_switchaccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_helpCenter:
            getOperation().addParameter("type", "HELP");
            getOperation().forward(WebViewActivity.class);
            break;
            case R.id.tv_logout:

                // The stored login is cleared and NIM is logged out before the events go out, so
                // subscribers react to an already logged-out state.
                SPUtils.clearlogin();
                NIMClient.getService(AuthService.class).logout();
                // A sticky post reaches current subscribers, so this screen closes through
                // outAccount, and it also reaches subscribers that register later.
                EventBus.getDefault().postSticky(new OutAccountBean(true));

                EventBus.getDefault().postSticky(new LoginStateBean(false));
                Intent intent = new Intent(this, BaseMainActivity.class);
                // Opens BaseMainActivity with "logout" set to false and an animation pair from
                // R.anim.holdon.
                intent.putExtra("logout", false);
                startActivity(intent);
                overridePendingTransition(R.anim.holdon,R.anim.holdon);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_blackList:
                getOperation().forward(BlackListActivity.class);
                break;
            case R.id.ll_clearCache:
                // Both caches are cleared before the size is measured again, so the label shows
                // what is left.
                CacheUtil.cleanExternalCache(App.getApp());
                CacheUtil.cleanInternalCache(App.getApp());
                try {
                    txtCache.setText(CacheUtil.getCacheSize());
                    toastShort("清除成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    toastShort("清除失败");
                }
                break;
            case R.id.ll_privacy:
                getOperation().forward(PrivacyActivity.class);

                break;
            case R.id.ll_aboutUs:
                getOperation().forward(AboutUsActivity.class);
                break;
            case R.id.ll_myPromotion:
                getOperation().forward(MyPromotionCodeActivity.class);
                break;
            case R.id.ll_disturb:
                // Request code 1 is the code onActivityResult checks before applying the result.
                NoDisturbActivity.startActivityForResult(getWContext().get(),UserPreferences.getStatusConfig(),noDisturbTime,1);
                break;
            case R.id.ll_suggest:
                getOperation().addParameter("type", ComplainActivity.TYPEENUM.建议);
                getOperation().forward(ComplainActivity.class);

                break;
            case R.id.ll_accountSecurity:
                getOperation().forward(AccountSecurityActivity.class);
                break;
            case R.id.ll_starUs:
                PublicUtils.goToMarket(this);
                break;
            case R.id.ll_wxfollow:
                getOperation().forward(WxFollowActivity.class);
                break;
            case R.id.ll_switchaccount:
               getOperation().forward(AccountSwitchActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the setting untouched.
        if(resultCode==RESULT_OK){
            // Only code 1, from the no-disturb row, is handled here.
            if(requestCode==1){
                setNoDisturbTime(data);
            }
        }

    }

    /**
     * 设置免打扰
     */

    private void setNoDisturbTime(Intent data) {
        // A missing extra counts as switched off.
        boolean isChecked = data.getBooleanExtra("EXTRA_ISCHECKED",false);

        // The closed text is the default and is replaced only when the period is enabled.
        noDisturbTime = getString(R.string.setting_close);
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();

        if (isChecked) {
            config.downTimeBegin = data.getStringExtra("EXTRA_START_TIME");
            config.downTimeEnd = data.getStringExtra("EXTRA_END_TIME");
            noDisturbTime = String.format("%s到%s", config.downTimeBegin, config.downTimeEnd);
        } else {
            // Disabling clears both times rather than keeping the old ones.
            config.downTimeBegin = null;
            config.downTimeEnd = null;
        }
        disturb_txt.setText(noDisturbTime);

        // The toggle is saved in the preference and in the config, then the config is saved and
        // passed to NIMClient so status bar notifications follow the new quiet hours.
        UserPreferences.setDownTimeToggle(isChecked);
        config.downTimeToggle = isChecked;
        UserPreferences.setStatusConfig(config);
        NIMClient.updateStatusBarNotificationConfig(config);
    }

}
