/*
 * Manages the WeChat notification switch. initData hides or shows the follow prompt from the saved
 * "isfollow" flag and sets the switch from the saved "iswxnotfetion" flag. A toggle is undone when
 * there is no network or the account is not followed; turning on calls the presenter at once,
 * while turning off first asks for confirmation. The requested state is kept in ischeckState so
 * that onoroffSuccess stores the matching value and onoroffFaile flips the switch back.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.WxFollowPresenter;
import com.obsalor.xdpx.requst.requstparam.WxfollowParam;
import com.obsalor.xdpx.utils.MySwitchButton;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.view_interface.IWxFollowView;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

public class WxFollowActivity extends BaseActivity implements IWxFollowView {

    @BindView(R.id.my_switchbutton)
    MySwitchButton switchButton;
    @BindView(R.id.ll_follow)
    RelativeLayout follow;
    private WxFollowPresenter presenter;
    private boolean isfollow;
    /**
     * Written by the switch listener just before a request and read by both result callbacks.
     */
    private  boolean ischeckState;

    @Override
    public void finishRefresh() {

    }

    @Override
    public void initData() {
        // Defaults to false when nothing is saved, so the follow prompt is then shown.
        isfollow = (boolean) SPUtils.get("isfollow", false);
        Log.e("Is_Follow",isfollow+"");
        if (isfollow) {
            follow.setVisibility(View.GONE);
        }else {
            follow.setVisibility(View.VISIBLE);
        }
        updateSwitchBtn();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        presenter = new WxFollowPresenter();
        presenter.attachView(this);
        switchButton.setOnChangedListener(onChangedListener);

    }

    /**
     *    按本地保存的状态设置微信通知开关
     */
    private void updateSwitchBtn() {
        boolean iswx = (boolean) SPUtils.get("iswxnotfetion", false);
        switchButton.setCheck(iswx);
    }
    private MySwitchButton.OnChangedListener onChangedListener = new MySwitchButton.OnChangedListener() {
        @Override
        public void OnChanged(View v, boolean checkState) {
            if (!NetworkUtil.isNetAvailable(getWContext().get())) {
                Toast.makeText(getWContext().get(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                // Flipping back to the opposite of the new state restores what the user saw before
                // the tap.
                switchButton.setCheck(!checkState);
                return;
            }

            // The follow flag is read once in initData, so this check uses that value until the
            // activity reloads it.
            if (!isfollow){
                toastShort("您还没有关注公众号，请先关注公众号！");
                switchButton.setCheck(!checkState);
                return;
            }
            // Only set after both checks pass, so a rejected toggle leaves the previous request
            // state intact.
            ischeckState  = checkState;
            if (checkState){
                showProgress("正在为您打开公众号通知");
                presenter.settingWxfollow(getWContext().get(),new WxfollowParam(checkState));
            }else {
                // Turning off needs confirmation; the request is sent only from onConfirmClick.
                creatdialog(getWContext().get());
                reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("关闭",getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("是否关闭微信消息通知！");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        showProgress("正在为您关闭微信通知");
                        // checkState is false on this path, so the request asks to turn
                        // notifications off.
                        presenter.settingWxfollow(getWContext().get(),new WxfollowParam(checkState));
                    }

                    @Override
                    public void onCancelClick() {
                        // Cancelling or closing the dialog puts the switch back on.
                        switchButton.setCheck(!checkState);
                    }

                    @Override
                    public void onCloseClick() {
                        switchButton.setCheck(!checkState);
                    }
                });
            }
        }
    };

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.wxfollowactivity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against presenter never being created when initView did not run.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick({R.id.rl_back, R.id.ll_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_follow:
                getOperation().forward(MyIsFollowActivity.class);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onoroffSuccess() {
        hideProgress();
        if (ischeckState){
            Toast.makeText(getWContext().get(),"开启微信通知成功",Toast.LENGTH_SHORT).show();
            // The saved flag changes only after the server call succeeds, so updateSwitchBtn then
            // shows the confirmed state.
            SPUtils.put("iswxnotfetion",true);
        }else {
            Toast.makeText(getWContext().get(),"关闭微信通知成功",Toast.LENGTH_SHORT).show();
            SPUtils.put("iswxnotfetion",false);
        }
    }

    @Override
    public void onoroffFaile(String msg) {
        toastShort(msg);
        hideProgress();
        // Reverses the switch to the state held before the failed request.
        switchButton.setCheck(!ischeckState);
    }
}
