/*
 * Runs the forgot-password and change-password screen: the user enters a phone number, solves an
 * image captcha to get an SMS code, then submits the code with a new password. Clicks on the code
 * button fetch a base64 captcha through the presenter, and the captcha panel's submit button sends
 * the phone and captcha text to request the SMS code. The presenter reports back through the
 * IForgetPwdView callbacks, and each callback dismisses the loading dialog shown before the call.
 * The `phone` field is shared by the click handler and the captcha requests, so it must be read
 * from the input before those calls use it.
 */
package com.obsalor.xdpx.view.activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ForgetPwdPresenter;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.requst.requstparam.ModifyPwdParam;
import com.obsalor.xdpx.utils.PwdCheckUtil;
import com.obsalor.xdpx.utils.RegexUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.view_interface.IForgetPwdView;

public class ForgetPwdActivity extends BaseActivity implements IForgetPwdView {

    @BindView(R.id.title_public)
    TextView titlePublic;
    @BindView(R.id.forget_phone)
    TextView forgetPhone;
    @BindView(R.id.ed_forget_phone)
    EditText edforgetPhone;
    @BindView(R.id.ed_forget_code)
    EditText edforgetCode;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.ed_new_password_forget)
    EditText edNewPasswordforget;
    @BindView(R.id.submit_qr)
    TextView submitQr;
    /**
     * Set from the intent extra in initView and re-read from the phone input on the get-code and
     * submit clicks; the captcha requests send whatever this holds at that moment.
     */
    private String phone;
    private String forgetCode;
    private String newpassword;
    private ForgetPwdPresenter presenter;
    /**
     * Drives the get-code button countdown after an SMS is sent; it is kept so a new send or
     * onDestroy can cancel it.
     */
    private CountDownTimer codeTimer;
    /**
     * Defaults to true when the intent has no extra, which gives the forgot-password mode with an
     * editable phone field.
     */
    private boolean canModifyPhone = true;
    @BindView(R.id.imgcode_layout)
    LinearLayout imgcodelayout;
    @BindView(R.id.code_img)
    ImageView codeimg;
    @BindView(R.id.code_img_edit)
    EditText code_imgedit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // A prefilled phone enables the get-code button at once, even if its length would fail the
        // 11-character rule in the phone TextWatcher.
        if (getIntent().getStringExtra("phone") != null) {
            phone = getIntent().getStringExtra("phone");
            edforgetPhone.setText(phone);
            if (phone.length() > 0) {
                edforgetPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                edforgetPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            getcode.setBackgroundResource(R.drawable.login_shape_code_bg);
            getcode.setTextColor(getResources().getColor(R.color.white));
            getcode.setEnabled(true);
        }

        // In change-password mode the phone comes from the saved "mobile" preference and the field
        // is locked, so the user can only request a code for that number.
        canModifyPhone = getIntent().getBooleanExtra("canModifyPhone",true);
        if (canModifyPhone) {
            titlePublic.setText("忘记密码");
        }else {
            titlePublic.setText("修改密码");
            edforgetPhone.setText(SPUtils.get("mobile","").toString());
            edforgetPhone.setEnabled(false);

            getcode.setBackgroundResource(R.drawable.login_shape_code_bg);
            getcode.setTextColor(getResources().getColor(R.color.white));
            getcode.setEnabled(true);

        }
    }

    @Override
    public void initData() {
        edNewPasswordforget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit button is enabled only for 6 to 16 characters, e.g. "abc123" enables
                // it, while 5 or 17 characters disable it; the letter-and-digit rule is checked
                // later, on click.
                if (editable.toString().length() > 5 && editable.toString().length() < 17) {
                    submitQr.setBackgroundResource(R.drawable.login_btn_green_bg);
                    submitQr.setEnabled(true);
                } else {
                    submitQr.setBackgroundResource(R.drawable.login_btn_gray_bg);
                    submitQr.setEnabled(false);
                }
            }
        });
        edforgetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    edforgetPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    edforgetPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // More than 10 characters (so 11 or more, e.g. "13800000000") enables the get-code
                // button; shorter input greys it out and disables it.
                if (editable.toString().length() > 10) {
                    getcode.setBackgroundResource(R.drawable.login_shape_code_bg);
                    getcode.setTextColor(getResources().getColor(R.color.white));
                    getcode.setEnabled(true);
                } else {
                    getcode.setBackgroundResource(R.drawable.bg_5_gray_btn);
                    getcode.setTextColor(getResources().getColor(R.color.white));
                    getcode.setEnabled(false);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, so it is already set when
        // the base class setup runs.
        presenter = new ForgetPwdPresenter(this);
        presenter.attachView(this);

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops it from updating the button after the activity is gone,
        // and detaching keeps late presenter callbacks from reaching this view.
        if (codeTimer != null) codeTimer.cancel();
        if (presenter != null){
            presenter.detachView();
        }
    }

    @OnClick({R.id.getcode, R.id.submit_qr, R.id.code_img, R.id.back_public, R.id.code_img_chacha, R.id.img_code_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode:
                // The phone is re-read and validated here; when it is valid, getcodes asks for the
                // image captcha first, not the SMS code.
                phone = edforgetPhone.getText().toString().trim();
                if (!RegexUtil.checkPhone(phone)) {
                    toastShort("请输入正确的手机号");
                    return;
                } else {
                    getcodes();
                }
                break;
            case R.id.code_img_chacha:
                imgcodelayout.setVisibility(View.GONE);
                break;
            case R.id.code_img:
                showLoadingDialog();
                // Tapping the captcha image fetches a new one for the current `phone`.
                presenter.getimgcode(this, phone);
                break;
            case R.id.submit_qr:
                phone = edforgetPhone.getText().toString().trim();
                forgetCode = edforgetCode.getText().toString().trim();
                newpassword = edNewPasswordforget.getText().toString().trim();
                // The letter-and-digit check runs before checkContent, so a failing password is
                // reported before a bad phone or an empty code.
                if (!PwdCheckUtil.isLetterDigit(newpassword)){
                    toastShort("密码必须包含字母和数字");
                    return;
                }
                if (checkContent()) {
                    toSubmitNewPwd();
                }
                break;
            case R.id.back_public:
                finish();
                break;
            case R.id.img_code_submit:
                String imcode = code_imgedit.getText().toString();
                showLoadingDialog();
                // The SMS code is requested with the captcha text exactly as typed (not trimmed),
                // and the panel is hidden right away without waiting for the result.
                presenter.getCode(new GetCodeParam(phone,imcode));
                imgcodelayout.setVisibility(View.GONE);
                break;
        }
    }

    private void toSubmitNewPwd() {
        showLoadingDialog();
        presenter.modifyPwd(new ModifyPwdParam(forgetCode,phone,newpassword));
    }

    /**
     * Starts the captcha step; the SMS code is requested only after getimgcodeSuccess shows the
     * panel and the user submits the captcha.
     */
    private void getcodes() {
        showLoadingDialog();
        presenter.getimgcode(this,phone);
    }

    /**
     * Checks run in order phone, code, password, and only the first failure is reported; for
     * example, an empty code with a valid phone shows only the code prompt.
     */
    private boolean checkContent() {
        if ("".equals(phone) || !RegexUtil.checkPhone(phone)) {
            toastShort("请输入正确的手机号");
            return false;
        } else if ("".equals(forgetCode)) {
            toastShort("请输入验证码");
            return false;
        } else if ("".equals(newpassword)) {
            toastShort("请输入新密码");
            return false;
        }
        return true;
    }

    @Override
    public void getCodeSuccess() {
        dismissLoadingDialog();
        // Any running countdown is cancelled before a new one is created, so two timers never
        // drive the same button.
        if (codeTimer != null) codeTimer.cancel();
        codeTimer = createTimer(getcode).start();
        showMessage("验证码已发送");
    }

    @Override
    public void getCodeFailed(String msg) {
        dismissLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void modifyPwdSuccess() {
        dismissLoadingDialog();
        showMessage("密码已修改");
        finish();
    }

    @Override
    public void modifyPwdFailed(String msg) {
        dismissLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void getimgcodeSuccess(String code) {
        dismissLoadingDialog();
        // A null bitmap means the base64 string could not be decoded, so the panel stays hidden
        // and an error toast is shown.
        Bitmap bitmap = base64ToBitmap(code);
        if (bitmap != null) {
            codeimg.setImageBitmap(bitmap);
            imgcodelayout.setVisibility(View.VISIBLE);
        } else {
            toastShort("验证码获取失败，请稍后重试");
        }
    }

    @Override
    public void getimgcodeFaile(String mess) {
        toastShort(mess);
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    public void finishRefresh() {

    }
}
