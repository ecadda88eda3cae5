/*
 * Runs the phone-number sign-up screen and hands all network work to a RegisterPresenter, whose
 * results come back through the IRegisterView callbacks below. Requesting a code takes two steps.
 * A valid 11-character number first fetches a base64 picture code, and the text typed for that
 * picture is sent with the phone to request the SMS code, which starts a 60-second resend
 * countdown. Submitting checks the password content, the form fields and the terms tick, then asks
 * IdentityUtils for a choice whose city area id completes the RegisterParam. A successful
 * registration logs in at once with the same phone and password.
 */
package com.obsalor.xdpx.view.activity;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.LoginStateBean;
import com.obsalor.xdpx.presenter.RegisterPresenter;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.requst.requstparam.LoginWithPwdParam;
import com.obsalor.xdpx.requst.requstparam.RegisterParam;
import com.obsalor.xdpx.utils.IdentityUtils;
import com.obsalor.xdpx.utils.PwdCheckUtil;
import com.obsalor.xdpx.utils.RegexUtil;
import com.obsalor.xdpx.view.view_interface.IRegisterView;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements IRegisterView {


    @BindView(R.id.back_public)
    ImageView backPublic;
    @BindView(R.id.title_public)
    TextView titlePublic;
    @BindView(R.id.public_toor)
    RelativeLayout publicToor;
    @BindView(R.id.regist_phone)
    TextView registPhone;
    @BindView(R.id.ed_regist_phone)
    EditText edRegistPhone;
    @BindView(R.id.ed_regist_code)
    EditText edRegistCode;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.ed_new_password_regist)
    EditText edNewPasswordRegist;
    @BindView(R.id.submit_regist)
    TextView submitRegist;
    @BindView(R.id.tk_iv)
    ImageView tkIv;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;


    /**
     * Code, password and phone hold trimmed snapshots taken in selectIdentity, and phone is also
     * taken in getCode; later callbacks use these snapshots rather than rereading the inputs.
     */
    private String registCode;  //注册验证码
    private String identityid;
    private String newpassword;
    /**
     * Set by getCode and again by selectIdentity; the picture-code refresh, the picture-code
     * submit and registerSuccess all use whatever value was stored last.
     */
    private String phone;
    /**
     * Flipped only by clicks on tk_iv; checkContent refuses to register while it is false.
     */
    private boolean istk;    //是否同意条款
    private RegisterPresenter presenter;
    /**
     * Non-null from getRegisterCodeSuccess until the countdown's onFinish nulls it; the phone
     * watcher checks it before re-enabling the get-code button.
     */
    private CountDownTimer timer;
    /**
     * Stays empty in this class and is passed as-is as the last RegisterParam argument.
     */
    private String parentName = "";
    @BindView(R.id.imgcode_layout)
    LinearLayout imgcodelayout;
    @BindView(R.id.code_img)
    ImageView codeimg;
    @BindView(R.id.code_img_edit)
    EditText code_imgedit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created and attached before any click can reach a presenter call; onDestroy detaches it
        // after the timer is cancelled.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titlePublic.setText("注册");


        // The three watchers share one rule for the submit button: it is green and enabled only
        // when the password has 6 to 16 characters, the phone exactly 11 and the code exactly 6.
        // Each watcher reads its own field from s and the other two from their inputs, so the most
        // recent edit decides the state.
        edNewPasswordRegist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bounds make 6 to 16 the valid range: with "abc12" (5 characters) or with 17
                // characters the button goes grey.
                if (s.toString().length() > 5 && s.toString().length() < 17) {
                    if (edRegistPhone.getText().length() == 11) {
                        if (edRegistCode.getText().length() == 6) {
                            submitRegist.setBackgroundResource(R.drawable.login_btn_green_bg);
                            submitRegist.setEnabled(true);
                        } else {
                            submitRegist.setBackgroundResource(R.drawable.login_btn_gray_bg);
                            submitRegist.setEnabled(false);
                        }
                    } else {
                        submitRegist.setBackgroundResource(R.drawable.login_btn_gray_bg);
                        submitRegist.setEnabled(false);
                    }
                } else {
                    submitRegist.setBackgroundResource(R.drawable.login_btn_gray_bg);
                    submitRegist.setEnabled(false);
                }
            }
        });

        edRegistPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Bold typeface only while the phone field has text; clearing it back to empty
                // restores normal weight.
                if (s.toString().length() > 0) {
                    edRegistPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//输入文字加粗
                } else {
                    edRegistPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // Exactly 11 characters enables the get-code button unless its countdown runs;
                // anything else greys it out.
                if (s.toString().length() == 11) {
                    // While a countdown runs the button is left as onTick set it, so retyping the
                    // number cannot re-enable it early.
                    if (timer == null) {
                        getcode.setBackgroundResource(R.drawable.login_shape_code_bg);
                        getcode.setTextColor(getResources().getColor(R.color.white));
                        getcode.setEnabled(true);
                    }
                } else {
                    getcode.setBackgroundResource(R.drawable.bg_5_gray_btn);
                    getcode.setTextColor(getResources().getColor(R.color.white));
                    getcode.setEnabled(false);
                }
                // Same submit-button rule as the password watcher, with the phone length taken
                // from s.
                if (edNewPasswordRegist.getText().toString().length() > 5 && edNewPasswordRegist.getText().toString().length() < 17) {
                    if (edRegistCode.getText().length() == 6) {
                        if (s.toString().length() == 11) {
                            submitRegist.setBackgroundResource(R.drawable.login_btn_green_bg);
                            submitRegist.setEnabled(true);
                        } else {
                            submitRegist.setBackgroundResource(R.drawable.login_btn_gray_bg);
                            submitRegist.setEnabled(false);
                        }
                    } else {
                        submitRegist.setBackgroundResource(R.drawable.login_btn_gray_bg);
                        submitRegist.setEnabled(false);
                    }
                } else {
                    submitRegist.setBackgroundResource(R.drawable.login_btn_gray_bg);
                    submitRegist.setEnabled(false);
                }

            }


        });
        edRegistCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule again, with the code length taken from s, so a 6-character code
                // completes the form only if the other two fields already qualify.
                if (edNewPasswordRegist.getText().toString().length() > 5 && edNewPasswordRegist.getText().toString().length() < 17) {
                    if (edRegistPhone.getText().length() == 11) {
                        if (s.toString().length() == 6) {
                            submitRegist.setBackgroundResource(R.drawable.login_btn_green_bg);
                            submitRegist.setEnabled(true);
                        } else {
                            submitRegist.setBackgroundResource(R.drawable.login_btn_gray_bg);
                            submitRegist.setEnabled(false);
                        }
                    } else {
                        submitRegist.setBackgroundResource(R.drawable.login_btn_gray_bg);
                        submitRegist.setEnabled(false);
                    }
                } else {
                    submitRegist.setBackgroundResource(R.drawable.login_btn_gray_bg);
                    submitRegist.setEnabled(false);
                }
            }
        });
    }


    @OnClick({R.id.back_public, R.id.tv_agreement,R.id.img_code_submit,
            R.id.submit_regist, R.id.tk_iv, R.id.getcode, R.id.code_img_chacha,R.id.code_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.submit_regist://提交注册
                // The letter-and-digit password test runs ahead of the checks in checkContent, so
                // a failing password is reported before any empty phone or code.
                boolean letterDigit = PwdCheckUtil.isLetterDigit(edNewPasswordRegist.getText().toString().trim());
                if (!letterDigit){
                    toastShort("密码必须包含字母和数字");
                    return;
                }
                selectIdentity();

                break;

            // Toggles the terms flag and its check image together so the image matches istk.
            case R.id.tk_iv://同意条款
                if (!istk) {
                    tkIv.setBackgroundResource(R.drawable.checkture);
                    istk = true;
                } else {
                    tkIv.setBackgroundResource(R.drawable.checkflase);
                    istk = false;
                }
                break;
            case R.id.tv_agreement:
                // Opens WebViewActivity with type USERAGREEMENT to show the agreement text.
                getOperation().addParameter("type", "USERAGREEMENT");
                getOperation().forward(WebViewActivity.class);
                break;
            case R.id.getcode:
                getCode();
                break;
            case R.id.code_img_chacha://关闭
                imgcodelayout.setVisibility(View.GONE);
                break;
            case R.id.img_code_submit://图形验证码提交
                // Sends the phone stored by getCode, not the current input, and hides the panel
                // immediately; the outcome arrives in getRegisterCodeSuccess or
                // getRegisterCodeFailed.
                String imgcode_value = code_imgedit.getText().toString().trim();
                showLoadingDialog();
                presenter.getRegisterCode(RegisterActivity.this, new GetCodeParam(phone, imgcode_value));
                imgcodelayout.setVisibility(View.GONE);
                break;
            case R.id.code_img://刷新
                // Tapping the picture fetches a fresh one for the stored phone; getimgcodeSuccess
                // replaces the image.
                showLoadingDialog();
                presenter.getimgcode(this, phone);
                break;


            default:
                break;
        }
    }

    /**
     * 读取输入内容，检查通过后选择身份
     */
    private void selectIdentity() {
        // Snapshots are trimmed, so a password made only of spaces becomes empty and is caught by
        // checkContent.
        phone = edRegistPhone.getText().toString().trim();
        registCode = edRegistCode.getText().toString().trim();
        newpassword = edNewPasswordRegist.getText().toString().trim();

        if (checkContent()){
            SelectIdentity();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so the countdown stops calling back into this screen's views.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * 点击获取注册验证码按钮
     */
    private void getCode() {
        // Only the length is checked here (exactly 11 after trimming); the fuller RegexUtil phone
        // check applies at submit.
        phone = edRegistPhone.getText().toString().trim();
        if (phone.length() != 11) {
            toastShort("请输入正确的手机号");
        } else {
            showLoadingDialog();
            presenter.getimgcode(this, phone);

        }
    }

    /**
     * 选择身份
     */
    private void SelectIdentity() {
        IdentityUtils instance = IdentityUtils.newInstance();
        // onAddressPicked is the only place presenter.register is called, and onFile does nothing,
        // so the flow simply stops if no choice is picked.
        instance.seletIdent(RegisterActivity.this, true, "", new IdentityUtils.IdentityCallback() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The picked city's area id becomes identityid; province and county are not used.
                identityid = city.getAreaId();
                presenter.register(RegisterActivity.this, new RegisterParam(registCode, identityid, phone, newpassword, parentName));

            }

            @Override
            public void onFile() {
            }
        });
    }

    /**
     * 检查内容
     */
    private boolean checkContent() {
        // Checks run in the order phone, code, password, terms; the first failure shows its toast
        // and returns false.
        if ("".equals(phone) || !RegexUtil.checkPhone(phone)) {
            toastShort("请输入正确的手机号");
            return false;
        }
        if ("".equals(registCode)) {
            toastShort("请输入验证码");
            return false;
        }

        if ("".equals(newpassword)) {
            toastShort("请输入新密码");
            return false;
        }
        if (!istk) {
            toastShort("请同意条款");
            return false;
        }
        return true;
    }


    @Override
    public CountDownTimer createTimer(final TextView getcode) {
        // Runs 60 s in total and ticks each second. At millisUntilFinished 42500, integer division
        // shows 42 with the resend suffix, and every tick keeps the button grey and disabled.
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getcode.setText(millisUntilFinished / 1000 + "秒后重发");
                getcode.setBackgroundResource(R.drawable.bg_5_gray_btn);
                getcode.setEnabled(false);
                getcode.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onFinish() {
                // Nulling the field lets the phone watcher manage the button again; the button
                // itself is re-enabled here whatever the current phone length is.
                timer = null;
                getcode.setText("获取验证码");
                getcode.setBackgroundResource(R.drawable.login_shape_code_bg);
                getcode.setEnabled(true);
                getcode.setTextColor(getResources().getColor(R.color.white));
            }
        };
    }

    @Override
    public void getRegisterCodeSuccess() {
        dismissLoadingDialog();
        // Any earlier countdown is cancelled first so two timers never write to the same button.
        if (timer != null) {
            timer.cancel();
        }
        timer = createTimer(getcode);
        timer.start();
        imgcodelayout.setVisibility(View.GONE);
        showMessage("验证码已发送");
    }

    @Override
    public void getRegisterCodeFailed(String mesg) {
        dismissLoadingDialog();
        showMessage(mesg);
    }

    @Override
    public void registerSuccess() {
        // Logs in straight away with the phone and password captured at submit; the result comes
        // back as loginSuccess or loginFailed.
        LoginWithPwdParam loginWithPwdParam = new LoginWithPwdParam();
        loginWithPwdParam.setMobile(phone);
        loginWithPwdParam.setPassword(newpassword);
        showProgress("正在登陆，请稍后");
        presenter.loginWithPwd((Context) getWContext().get(), loginWithPwdParam);
    }

    @Override
    public void registerFailed(String mesg) {
        showMessage(mesg);
    }

    @Override
    public void showMessage(String mesg) {
        toastShort(mesg);
    }

    @Override
    public void getCardSuccess() {
        Toast.makeText(this, "获取成功了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCardFail(String msg) {
        dismissLoadingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getimgcodeSuccess(String value) {
        dismissLoadingDialog();
        // A null bitmap shows a retry toast and leaves the panel's visibility as it was.
        Bitmap bitmap = base64ToBitmap(value);
        if (bitmap != null) {
            codeimg.setImageBitmap(bitmap);
            imgcodelayout.setVisibility(View.VISIBLE);
        } else toastShort("验证码获取失败，请稍后重试");
    }

    @Override
    public void getimgcodeFaile(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        // Posted sticky so subscribers that register after this moment still receive the logged-in
        // state.
        EventBus.getDefault().postSticky(new LoginStateBean(true));


        hideProgress();
        getOperation().forward(BaseMainActivity.class);
    }

    @Override
    public void loginFailed(String msg) {
        // Login is started only from registerSuccess, so a failure sends the user to the login
        // screen rather than back to this form.
        hideProgress();
        toastShort(msg);
        // 返回登陆界面
        getOperation().forward(LoginActivity.class);
    }


}
