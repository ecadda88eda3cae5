/*
 * Shows a switch that controls whether other users may add the current user as a friend. initView
 * creates the presenter and listens to the switch. initData then uses that presenter to fetch the
 * saved setting, which arrives through getAollowSuccess or getAollowFaile. A user toggle checks
 * the network, sends turn-on requests at once, and asks for confirmation before turning off. The
 * outcome comes back through onoroffSuccess or onoroffFaile, which read the requested state saved
 * in ischeckState.
 */
package com.obsalor.xdpx.view.activity.my.setting;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.IAllowPresenter;
import com.obsalor.xdpx.requst.requstparam.AollowParam;
import com.obsalor.xdpx.utils.MySwitchButton;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.view_interface.IAllowView;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

public class PrivacyActivity extends BaseActivity implements IAllowView{
    @BindView(R.id.my_switchbutton)
    MySwitchButton switchButton;
    private IAllowPresenter presenter;
    /**
     * Holds the state asked for by the latest toggle; the result callbacks use it to choose the
     * message and, on failure, to flip the switch back.
     */
    private boolean ischeckState;
    private boolean isallow;
    @Override
    public void initData() {
        // When no user id is stored, -1 is passed to the request unchanged.
        int id= (int) SPUtils.get("userId",-1);
        // Uses the presenter created in initView, so it depends on initView having run first.
        presenter.getAollow((Context) getWContext().get(),id);

    }

    @Override
    public void initView() {
        presenter = new IAllowPresenter();
        // Attaching before the switch can be toggled makes sure presenter callbacks have a view to
        // reach.
        presenter.attachView(this);
        switchButton.setOnChangedListener(onChangedListener);
    }
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
    private MySwitchButton.OnChangedListener onChangedListener = new MySwitchButton.OnChangedListener() {
        @Override
        public void OnChanged(View v, boolean checkState) {
            // With no network, nothing is sent and the switch is set back to the opposite of
            // checkState, its state before the tap.
            if (!NetworkUtil.isNetAvailable((Context) getWContext().get())) {
                Toast.makeText((Context) getWContext().get(), R.string.network_is_not_available,
                        Toast.LENGTH_SHORT).show();
                switchButton.setCheck(!checkState);
                return;
            } else {
                // Saved before any request goes out, so the callbacks know which direction was
                // requested.
                ischeckState = checkState;
                // Turning on sends the request at once; turning off first needs the dialog's
                // confirm button.
                if (checkState) {

                    showProgress("正在为您打开加好友功能");
                    presenter.settingAollow((Context) getWContext().get(), new AollowParam(checkState));

                } else {
                    // creatdialog and showdialog are inherited and manage reminderDialog; the
                    // labels, backgrounds and content are set on it between the two calls.
                    creatdialog((Context) getWContext().get());
                    reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("关闭", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("是否关闭其他人加我好友功能？");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onCloseClick() {

                        }

                        @Override
                        public void onCancelClick() {
                            // Cancel puts the switch back on, because checkState is false on this
                            // branch.
                            switchButton.setCheck(!checkState);

                        }

                        @Override
                        public void onConfirmClick() {
                            showProgress("正在为您关闭加好友功能");
                            // checkState is false here, so this request turns the setting off.
                            presenter.settingAollow((Context) getWContext().get(), new AollowParam(checkState));

                        }
                    });
                }
            }
        }

    };

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.privacyactivity;
    }

    @Override
    public void initTitle() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
    private void updateSwitchBtn(boolean isCheck) {
        switchButton.setCheck(isCheck);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onoroffSuccess() {
        // Hides the progress shown when the toggle was sent.
        hideProgress();
        if (ischeckState) {
            Toast.makeText((Context) getWContext().get(), "已为您打开允许加好友功能", Toast.LENGTH_SHORT).show();
            // The stored "isallow" flag follows the state that was just confirmed.
            SPUtils.put("isallow",true);
        } else {
            Toast.makeText((Context) getWContext().get(), "已为您关闭允许加好友功能", Toast.LENGTH_SHORT).show();
            SPUtils.put("isallow",false);
        }
    }

    @Override
    public void onoroffFaile(String msg) {
        toastShort(msg);
        hideProgress();
        // Restores the switch to where it was before the failed toggle.
        switchButton.setCheck(!ischeckState);
    }

    @Override
    public void getAollowFaile(String msg) {
        toastShort(msg);
        // If the saved setting cannot be loaded, the switch is shown as off.
        switchButton.setCheck(false);
    }

    @Override
    public void getAollowSuccess(boolean allow) {
        updateSwitchBtn(allow);
    }
}
