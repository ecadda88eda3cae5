/*
 * Runs the screen where a user sets, or in modify mode changes, the wallet payment password. It
 * collects a verification code, two password entries and agreement to the notice, then hands them
 * to WalletPassSetPresenter. initTitle must create and attach the presenter before any click
 * reaches it. The presenter answers through the IWalletPassSetView callbacks, and each success and
 * failure callback dismisses the loading dialog that the click showed. Shared state links the
 * steps: ismodify picks set versus update, istk records agreement, isPassShown tracks password
 * visibility, and codeTimer holds the resend countdown that onDestroy cancels.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.WalletPassSetPresenter;
import com.obsalor.xdpx.requst.requstparam.SetPayPwdParam;
import com.obsalor.xdpx.requst.requstparam.UpdatePayPwdParam;
import com.obsalor.xdpx.utils.NoDoubleClickUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.view_interface.IWalletPassSetView;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

public class WalletPassSetActivity extends BaseActivity implements IWalletPassSetView {
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.phone_code)
    EditText phonecode;
    @BindView(R.id.pass_one)
    EditText pass_one;
    @BindView(R.id.pass_two)
    EditText pass_two;
    @BindView(R.id.pass_name)
    TextView passname;
    @BindView(R.id.txt_phone)
    TextView tvPhone;
    @BindView(R.id.oldpass_layout)
    RelativeLayout oldpasslayout;
    @BindView(R.id.tk_iv)
    ImageView tkIv;
    @BindView(R.id.xuzhi_layout)
    LinearLayout xuzhilayout;
    @BindView(R.id.imgcode_layout)
    LinearLayout imgcodelayout;
    @BindView(R.id.code_img)
    ImageView codeimg;
    @BindView(R.id.is_hidden_pass)
    ImageView is_hidden_pass;
    @BindView(R.id.code_img_edit)
    EditText code_imgedit;
    /**
     * Number read from preferences under "mobile"; it is sent with image-code requests and gates
     * the submit-button logic in initView.
     */
    private String mPhone;
    private boolean ismodify = false;
    private boolean isPassShown = false;
    /**
     * True once the notice is agreed to; submit refuses to continue while it is false.
     */
    private boolean istk = false;
    private WalletPassSetPresenter passSetPresenter;
    /**
     * Assigned only when a code request succeeds, so it stays null until then, which is why
     * onDestroy checks it.
     */
    private CountDownTimer codeTimer;

    @Override
    public void initData() {
        // SPUtils.get returns an Object, hence toString; with the empty default the phone label is
        // left untouched.
        mPhone = SPUtils.get("mobile", "").toString();
        if (!TextUtils.isEmpty(mPhone)) {
            // Masks the middle digits: "12345678901" becomes "123" + "****" + "8901". The indexes
            // assume at least 11 characters.
            tvPhone.setText(mPhone.substring(0, 3).concat("****").concat(mPhone.substring(7, 11)));
        }
    }

    @Override
    public void initView() {
        phonecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only when the code has exactly 6 characters; with a stored
                // number shorter than 11 characters, this listener never changes the button.
                if (mPhone.length() >= 11) {
                    if (s.toString().length() == 6) {
                        submit.setBackgroundResource(R.color.orange_code);
                        submit.setEnabled(true);
                    } else {
                        submit.setBackgroundResource(R.color.gray_ccc);
                        submit.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void initTitle() {
        passSetPresenter = new WalletPassSetPresenter();
        passSetPresenter.attachView(this);

        // Callers pass the boolean extra "modify" to choose the change-password flow; without it
        // the screen does first-time setup.
        ismodify = getIntent().getBooleanExtra("modify", false);
        istk = false;
        if (ismodify) {
            tvtitle.setText("修改交易密码");
            passname.setText("新交易密码");
            submit.setText("确认修改");
            // The notice row is hidden in modify mode, so istk is preset below; otherwise submit
            // could never pass its agreement check.
            xuzhilayout.setVisibility(View.GONE);
            istk = true;//修改则默认已阅读
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.walletpasssetactivity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if (codeTimer != null) codeTimer.cancel();
        if (passSetPresenter != null) {
            passSetPresenter.detachView();
        }
    }

    @OnClick({R.id.getcode, R.id.submit, R.id.rl_back, R.id.is_hidden_pass, R.id.forget_pass, R.id.code_img_chacha, R.id.code_img, R.id.img_code_submit, R.id.tk_iv})
    public void onViewClicked(View view) {
        // An extra guard on top of the binding's debouncing listener; a click judged a double
        // click is dropped entirely.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tk_iv:
                if (!istk) {
                    tkIv.setImageResource(R.drawable.checkture);
                    istk = true;
                } else {
                    tkIv.setImageResource(R.drawable.checkflase);
                    istk = false;
                }
                break;
            case R.id.submit:
                // Checks run in this order and stop at the first failure with a toast: code
                // present, notice agreed, first password present, then both passwords equal after
                // trimming.
                if (phonecode.getText().toString().trim().equals("")) {
                    toastShort("请输入验证码");
                    return;
                }
                if (!istk) {
                    toastShort("请先阅读勾选交易须知");
                    return;
                }
                if (pass_one.getText().toString().trim().equals("")) {
                    toastShort("请先输入密码");
                    return;
                }
                if (!pass_two.getText().toString().trim().equals(pass_one.getText().toString().trim())) {
                    toastShort("您两次输入的密码不一致");
                    return;
                }
                // The dialog stays up until onSetPayPwdSuccess or onSetPayPwdFailed dismisses it.
                showLoadingDialog();
                if (ismodify) {
                    // Sends pass_two, which the check above made equal to pass_one after trimming;
                    // modify mode uses the update request, otherwise the first-time set request,
                    // each with the same code and password.
                    passSetPresenter.supdatePayPwd(getWContext().get(), new UpdatePayPwdParam().setCode(phonecode.getText().toString().trim()).setPayPassword(pass_two.getText().toString().trim()));
                } else {
                    passSetPresenter.setPayPwd(getWContext().get(), new SetPayPwdParam().setCode(phonecode.getText().toString().trim()).setPayPassword(pass_two.getText().toString().trim()));
                }
                break;
            case R.id.getcode:
                // A code request needs both passwords filled in and equal; the result arrives in
                // onGetCodeSuccess or onGetCodeFailed.
                if (pass_one.getText().toString().trim().equals("")) {
                    toastShort("请先输入密码");
                    return;
                }
                if (pass_two.getText().toString().trim().equals("")) {
                    toastShort("请确认密码");
                    return;
                }

                if (!pass_two.getText().toString().trim().equals(pass_one.getText().toString().trim())) {
                    toastShort("您两次输入的密码不一致");
                    return;
                }
                showLoadingDialog();
                passSetPresenter.getCodeForSetPayPwd(getWContext().get());
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.is_hidden_pass://显示密码
                // isPassShown true means the passwords are currently shown in plain text.
                if (isPassShown) {
                    isPassShown = false;
                    is_hidden_pass.setImageResource(R.drawable.hidden_pass);
                    // The input type switches between masked text and visible password, and
                    // setSelection then puts each cursor back at the end of its field.
                    pass_one.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pass_two.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    setSelection();
                } else {
                    isPassShown = true;
                    is_hidden_pass.setImageResource(R.drawable.unhidden_pass);
                    pass_one.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pass_two.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    setSelection();
                }
                break;

            case R.id.forget_pass:
                // The dialog's buttons and text are set after creatdialog and before the listener
                // is attached; the cancel and close callbacks do nothing here.
                creatdialog(getWContext().get());
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("联系客服", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("为了保障您的账户资金安全，请联系客服重置密码");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // The support account comes from preferences under "supperservice"; an
                        // empty value shows a toast instead of opening a chat.
                        String account = (String) SPUtils.get("supperservice", "");
                        if (!account.equals("")) {
                            MP2PMessageActivity.start(getWContext().get(), account, new DefaultP2PSessionCustomization(), null, true);
                        } else {
                            toastShort("当前没有在线客服，您可以拨打客服电话咨询！");
                        }
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.code_img://刷新验证码
                showLoadingDialog();
                // The stored number goes with the request; getimgcodeSuccess or getimgcodeFaile
                // dismisses the loading dialog.
                passSetPresenter.getimgcode(getWContext().get(), mPhone);
                break;
            case R.id.code_img_chacha:
                // Only hides the panel; the image and any typed text stay as they are.
                imgcodelayout.setVisibility(View.GONE);
                break;
            case R.id.img_code_submit:
                break;
        }


    }

    /**
     * Puts each field's cursor at the length of its trimmed text, so trailing spaces stay after
     * the cursor ("abc  " puts it at 3); empty fields are skipped.
     */
    private void setSelection() {
        if (!TextUtils.isEmpty(pass_one.getText())) {
            Editable etable = pass_one.getText();
            pass_one.setSelection(etable.toString().trim().length());
        }
        if (!TextUtils.isEmpty(pass_two.getText())) {
            Editable etable1 = pass_two.getText();
            pass_two.setSelection(etable1.toString().trim().length());
        }
    }

    @Override
    public CountDownTimer createTimer(final TextView getcode) {
        // Counts down 60 seconds in 1-second ticks; the timer is returned unstarted and
        // onGetCodeSuccess starts it.
        CountDownTimer mTimeCount = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, so 59000 ms reads "59S"; each tick also keeps the
                // button grey and disabled, so no new code can be requested mid-countdown.
                getcode.setText(millisUntilFinished / 1000 + "S");
                getcode.setBackgroundResource(R.drawable.shape_code_gray);
                getcode.setEnabled(false);
                getcode.setTextColor(getResources().getColor(R.color.text66));
            }

            @Override
            public void onFinish() {
                // Restores the button's label, colours and clickability when the countdown ends.
                getcode.setText("获取验证码");
                getcode.setBackgroundResource(R.drawable.shape_code_orange);
                getcode.setEnabled(true);
                getcode.setTextColor(getResources().getColor(R.color.orange_code));
            }
        };
        return mTimeCount;
    }

    @Override
    public void getimgcodeSuccess(String img) {
        dismissLoadingDialog();
        // The image arrives as a base64 string; a null bitmap means it could not be decoded, and
        // the panel keeps its current state.
        Bitmap bitmap = base64ToBitmap(img);
        if (bitmap != null) {
            codeimg.setImageBitmap(bitmap);
            imgcodelayout.setVisibility(View.VISIBLE);
        } else {
            toastShort("验证码获取失败，请稍后重试");
        }
    }

    @Override
    public void getimgcodeFaile(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }


    @Override
    public void finishRefresh() {
    }

    @Override
    public void onSetPayPwdSuccess() {
        dismissLoadingDialog();
        // Records in preferences that a payment password now exists.
        SPUtils.put("isBindPayPwd", true);//是否绑定支付密码
        // Result code 200 tells the launching activity that the request succeeded before this
        // screen closes.
        setResult(200);
        getOperation().forward(DisplayResultActivity.class);
        finish();
    }                                                          //支付密码设置成功

    @Override
    public void onSetPayPwdFailed(String msg) {
        showMessage(msg);
        dismissLoadingDialog();
    }                                                           //支付密码设置失败

    @Override
    public void onGetCodeSuccess() {
        dismissLoadingDialog();
        // start() returns the same timer, so codeTimer holds the running countdown that onDestroy
        // cancels.
        codeTimer = createTimer(getcode).start();
        showMessage("验证码已发送");
    }                                                            //验证码获取成功

    @Override
    public void onGetCodeFailed(String msg) {
        showMessage(msg);
        dismissLoadingDialog();
    }                                                             //验证码获取失败


    @Override
    public void showMessage(String message) {
        toastShort(message);
    }


}
