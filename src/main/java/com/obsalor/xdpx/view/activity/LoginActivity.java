/*
 * Runs a phone-number login screen that signs in by password or by SMS code, with a WeChat option.
 * The text of the yzmdl toggle records which mode is on screen. Text watchers keep the login and
 * get-code buttons enabled or grayed as the user types. Tapping login copies the trimmed input
 * into fields, checks it, and passes a request to LoginPresenter, which reports back through the
 * ILoginView callbacks below. Requesting an SMS code first fetches a Base64 image captcha;
 * submitting the captcha asks for the SMS, and success starts a 60-second resend countdown.
 */
package com.obsalor.xdpx.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatDelegate;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.FinshLoginBean;
import com.obsalor.xdpx.bean.LoginStateBean;
import com.obsalor.xdpx.bean.OpenMainBean;
import com.obsalor.xdpx.presenter.LoginPresenter;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.requst.requstparam.LoginWithCodeParam;
import com.obsalor.xdpx.requst.requstparam.LoginWithPwdParam;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.NoDoubleClickUtils;
import com.obsalor.xdpx.utils.RegexUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.view_interface.ILoginView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements ILoginView {
    /**
     * Created and attached in initTitle and detached in onDestroy, so the click handlers and
     * callbacks depend on initTitle having run first.
     */
    private LoginPresenter loginPresenter;
    @BindView(R.id.btnphone)
    EditText btnphone;
    @BindView(R.id.btncode)
    EditText btncode;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.regist)
    TextView regist;
    @BindView(R.id.fogetpassword)
    TextView fogetpassword;
    @BindView(R.id.is_hidden_pass)
    ImageView is_hidden_pass;
    @BindView(R.id.iv_delete)
    ImageView ivClear;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.btnpassword)
    EditText btnpassword;
    @BindView(R.id.wxlogin)
    ImageView wxlogin;
    @BindView(R.id.ll1)
    RelativeLayout ll1;

    @BindView(R.id.ll2)
    LinearLayout ll2;

    @BindView(R.id.yzmdl)
    TextView yzmdl;
    @BindView(R.id.qtdlfs)
    TextView qtdlfs;

    /**
     * Created lazily by showProgress and set back to null by hideProgress, so a non-null value
     * means a dialog is on screen.
     */
    private ProgressDialog progressDialog;

    /*******************************添加图形验证码*************************/
    @BindView(R.id.code_img)
    ImageView codeimg;//图形验证码

    @BindView(R.id.imgcode_layout)
    LinearLayout imgcodelayout;//图形验证码布局

    @BindView(R.id.code_img_edit)
    EditText code_imgedit;//图形验证码输入框
    /*******************************添加图形验证码*************************/

    private boolean isPassShown = false;
    /**
     * Trimmed copies of the inputs taken when a button is tapped, not kept in sync with typing;
     * checkLoginContent, gotologin and the captcha requests read these copies.
     */
    private String phone;
    private String codes;
    private String password;
    /**
     * Non-null while a resend countdown is running; the phone watcher checks it so that editing
     * the number does not re-enable get-code in the middle of a countdown.
     */
    private CountDownTimer codeTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_code_login;
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        btnphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the phone field has text; tapping it empties the
                // field, which hides the icon again.
                if (s.toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Records the mode of the current or last login attempt: 1 for password, 2 for SMS code.
     * It stays 0 until the first attempt.
     */
    private int title;

    @Override
    public void initTitle() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(false);
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
    }

    @Override
    public void initData() {
        btnpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a phone shorter than 11 characters this watcher changes nothing and leaves
                // the button as the phone watcher set it. Otherwise it enables login for 6 to 16
                // characters: 6 passes 6 > 5 and 6 < 17, while 5 or 17 grays the button.
                if (btnphone.getText().toString().trim().length() < 11) {
                } else {
                    if (s.toString().length() > 5 && s.toString().length() < 17) {
                        login.setBackgroundResource(R.drawable.login_btn_green_bg);
                        login.setEnabled(true);
                    } else {
                        login.setBackgroundResource(R.drawable.login_btn_gray_bg);
                        login.setEnabled(false);
                    }
                }
            }
        });
        btncode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Code mode follows the same pattern, but the code must be exactly 6 characters,
                // so 5 or 7 characters disables login.
                if (btnphone.getText().toString().trim().length() < 11) {
                } else {
                    if (s.toString().length() == 6) {
                        login.setBackgroundResource(R.drawable.login_btn_green_bg);
                        login.setEnabled(true);
                    } else {
                        login.setBackgroundResource(R.drawable.login_btn_gray_bg);
                        login.setEnabled(false);
                    }
                }
            }
        });
        btnphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                //当输入的手机号与上次登录过的一致时，显示上次的头像
                if (s.toString().equals(SPUtils.get("mobile", ""))) {
                    GlideUtils.loadRoundError(LoginActivity.this, avatar, (String) SPUtils.get("headImage", ""), R.mipmap.logo);
                } else {
                    GlideUtils.load(LoginActivity.this, avatar, R.mipmap.logo);
                }
                //改变输入框的内容样式
                if (s.toString().length() > 0) {
                    btnphone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    btnphone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                //改变获取验证码的样式
                if (s.toString().length() == 11) {
                    // A running countdown keeps get-code disabled, and its onFinish re-enables it.
                    if (codeTimer == null) {
                        getcode.setBackgroundResource(R.drawable.login_shape_code_bg);
                        getcode.setTextColor(getResources().getColor(R.color.white));
                        getcode.setEnabled(true);
                    }

                    String loginType = yzmdl.getText().toString().trim();
                    String pwd = btnpassword.getText().toString().trim();
                    String code = btncode.getText().toString().trim();

                    // A label asking to switch to code login means the password panel is showing.
                    // These branches only turn login on, and their empty cases leave the button
                    // unchanged.
                    if ("切换验证码登陆".equals(loginType)) {
                        if (pwd.length() < 6 || pwd.length() > 16) {

                        } else {
                            login.setBackgroundResource(R.drawable.login_btn_green_bg);
                            login.setEnabled(true);
                        }
                    } else {
                        if (code.length() != 6) {

                        } else {
                            login.setBackgroundResource(R.drawable.login_btn_green_bg);
                            login.setEnabled(true);
                        }
                    }

                } else {
                    getcode.setBackgroundResource(R.drawable.bg_5_gray_btn);
                    getcode.setTextColor(getResources().getColor(R.color.white));
                    getcode.setEnabled(false);
                    login.setBackgroundResource(R.drawable.login_btn_gray_bg);
                    login.setEnabled(false);
                }
            }
        });
        // Setting the text after the watchers are attached makes them run for the stored mobile,
        // so the avatar, bold style and button states are prepared before the user types. The
        // cursor is then moved to the end.
        btnphone.setText(SPUtils.get("mobile", "").toString());
        btnphone.setSelection(btnphone.getText().length());
        GlideUtils.loadRoundError(this, avatar, (String) SPUtils.get("headImage", ""), R.mipmap.logo);

    }

    /**
     * Validates the copies saved by the login click. The phone must pass RegexUtil.checkMobile in
     * both modes. After that, title picks whether the password or the code must be non-empty. Each
     * failure shows a toast and returns false.
     */
    private boolean checkLoginContent() {
        if (!RegexUtil.checkMobile(this.phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (title == 1) {
            if (this.password == null || "".equals(this.password)) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (title == 2) {
            if (this.codes == null || "".equals(this.codes)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * 1 sends a password login and any other value sends a code login. The progress dialog opened
     * here is closed by loginSuccess, loginFailed or unBindMobile.
     */
    private void gotologin(int s) {
        showProgress("登陆中...");
        if (s == 1) {
            //密码登陆
            LoginWithPwdParam loginWithPwdParam = new LoginWithPwdParam();
            loginWithPwdParam.setMobile(phone);
            loginWithPwdParam.setPassword(password);
            loginPresenter.loginWithPwd(this, loginWithPwdParam);
        } else {
            //验证码登陆
            LoginWithCodeParam loginWithCodeParam = new LoginWithCodeParam();
            loginWithCodeParam.setPhone(phone);
            loginWithCodeParam.setCode(codes);
            loginPresenter.loginWithCode(this, loginWithCodeParam);
        }
    }

    @OnClick({R.id.code_img_chacha, R.id.login, R.id.regist, R.id.getcode, R.id.fogetpassword, R.id.is_hidden_pass, R.id.iv_delete, R.id.wxlogin, R.id.code_img, R.id.yzmdl, R.id.img_code_submit})
    public void onViewClicked(View view) {
        // The guard applies to every id listed above, so a fast second tap on any of these
        // controls is ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Hides the captcha panel without sending anything, so no SMS code is requested.
            case R.id.code_img_chacha://关闭图形验证码布局
                imgcodelayout.setVisibility(View.GONE);
                break;
            case R.id.login:
                //判断是验证码登陆还是密码登陆，以引导按钮点击内容不同
                String yzmdlls = yzmdl.getText().toString().trim();
                // The phone is copied before the mode branch, so checkLoginContent validates the
                // current field in both modes.
                phone = btnphone.getText().toString().trim();
                if ("切换验证码登陆".equals(yzmdlls)) {
                    //密码登陆
                    password = btnpassword.getText().toString().trim();
                    // title is set before checkLoginContent runs, so that check sees the
                    // current mode.
                    title = 1;
                    if (checkLoginContent()) {
                        gotologin(title);
                    }
                } else {
                    //验证码登陆
                    codes = btncode.getText().toString().trim();
                    title = 2;
                    if (checkLoginContent()) {
                        gotologin(title);
                    }
                }


                break;
            case R.id.regist:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.getcode:
                getcodes();
                break;

            case R.id.code_img:
                // Tapping the captcha image loads a new one for phone as last copied by getcodes
                // or the login click, not for what the field shows now.
                showLoadingDialog();
                loginPresenter.getimgcode(this, phone);
                break;
            case R.id.img_code_submit://图形验证码提交
                String code = code_imgedit.getText().toString().trim();
                // The captcha must not be empty and must have at least 4 characters: "ab3" fails
                // on length, while longer input is sent as it is.
                if (code.trim().equals("")) {
                    toastShort("请先输入4位图形验证码");
                    return;
                } else if (code.trim().length() < 4) {
                    toastShort("您输入的验证码有误");
                    return;
                }
                showLoadingDialog();
                loginPresenter.getLoginCode(this, new GetCodeParam(phone, code));
                // The panel is hidden as soon as the request is sent, before the result is known;
                // getLoginCodeSuccess hides it again.
                imgcodelayout.setVisibility(View.GONE);//提交后隐藏图形验证码布局
                break;

            case R.id.fogetpassword://忘记密码页面入口
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                intent.putExtra("phone", btnphone.getText().toString().trim());
                startActivity(intent);
                break;

            case R.id.is_hidden_pass://显示/隐藏密码
                // Toggles between masked text, which uses the password variation combined with the
                // text class, and visible text, and swaps the eye icon to match.
                if (isPassShown) {
                    isPassShown = false;
                    is_hidden_pass.setImageResource(R.drawable.hidden_pass);
                    btnpassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    isPassShown = true;
                    is_hidden_pass.setImageResource(R.drawable.unhidden_pass);
                    btnpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.iv_delete:
                btnphone.setText("");
                break;
            //微信登陆
            case R.id.wxlogin:
                loginPresenter.getWeChatAuthInfo(this, this);
                break;
            case R.id.yzmdl://切换按钮切换验证码登陆和密码登陆
                // Switching modes flips the label, swaps the two input panels, and then checks the
                // newly shown mode's input. For example, a 5-character password grays login when
                // switching to password mode. Unlike the phone watcher, this check accepts a phone
                // of 11 or more characters.
                String yzmls = yzmdl.getText().toString().trim();
                String pwd = btnpassword.getText().toString().trim();
                String code2 = btncode.getText().toString().trim();
                String phone2 = btnphone.getText().toString().trim();
                if ("切换验证码登陆".equals(yzmls)) {
                    yzmdl.setText("切换密码登陆");
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                    if (code2.length() != 6 || !(phone2.length() >= 11)) {
                        login.setBackgroundResource(R.drawable.login_btn_gray_bg);
                        login.setEnabled(false);
                    } else {
                        login.setBackgroundResource(R.drawable.login_btn_green_bg);
                        login.setEnabled(true);
                    }

                } else {
                    yzmdl.setText("切换验证码登陆");
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.GONE);
                    if (pwd.length() < 6 || pwd.length() > 16 || !(phone2.length() >= 11)) {
                        login.setBackgroundResource(R.drawable.login_btn_gray_bg);
                        login.setEnabled(false);
                    } else {
                        login.setBackgroundResource(R.drawable.login_btn_green_bg);
                        login.setEnabled(true);
                    }
                }

                break;
        }
    }

    /**
     * Validates with RegexUtil.checkPhone rather than the checkMobile used at login. A valid
     * number starts the captcha fetch, not the SMS request itself.
     */
    private void getcodes() {
        phone = btnphone.getText().toString().trim();

        if (!RegexUtil.checkPhone(phone)) {
            showMessage("请输入正确的手机号");
            return;
        }
        showLoadingDialog();
        loginPresenter.getimgcode(this, phone);
    }

    @Override
    public CountDownTimer createTimer(TextView viewById) {
        // Runs for 60 seconds and ticks each second. onTick shows whole seconds left by integer
        // division, so 42500 ms displays as 42, and it keeps the button gray and disabled.
        return new CountDownTimer(60000, 1000) { // 参数依次为总时长,和计时的时间间隔

            @Override

            public void onTick(long millisUntilFinished) {//计时过程显示

                viewById.setText(millisUntilFinished / 1000 + "秒后重发");
                viewById.setBackgroundResource(R.drawable.bg_5_gray_btn);
                viewById.setEnabled(false);
                viewById.setTextColor(getResources().getColor(R.color.white));

            }

            @Override
            public void onFinish() {//计时完毕时触发
                // Clearing the field lets the phone watcher enable get-code again after the
                // countdown ends.
                codeTimer = null;
                viewById.setText("获取验证码");
                viewById.setBackgroundResource(R.drawable.login_shape_code_bg);
                viewById.setEnabled(true);
                viewById.setTextColor(getResources().getColor(R.color.white));
            }

        };

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from updating the button after the screen is gone, and
        // hideProgress dismisses any dialog that is still open.
        super.onDestroy();
        loginPresenter.detachView();
        EventBus.getDefault().unregister(this);
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        hideProgress();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts a sticky OpenMainBean, so a subscriber that registers later still receives
        // it, then finishes and consumes the key event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().postSticky(new OpenMainBean(true));
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, setting the NIM message service's chatting account to "all" with
        // session type None.
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void refreshTokenFailed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountswitch(FinshLoginBean finshLoginBean) {
        // Closes this screen only when the posted event's isTimer flag is true; the event is
        // delivered on the main thread.
        if (finshLoginBean.isTimer()) {
            finish();
        }
    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        // The login state is posted as a sticky event before the main screen opens. This activity
        // does not finish itself here.
        EventBus.getDefault().postSticky(new LoginStateBean(true));
        hideProgress();
        Intent intent = new Intent(this, BaseMainActivity.class);
        startActivity(intent);
    }

    @Override
    public void loginFailed(String message) {
        hideProgress();
        showMessage(message);
    }

    @Override
    public void unBindMobile(String unionId) {
        hideProgress();
        Intent intent = new Intent(this, BindMobileActivity.class);
        intent.putExtra("unionid", unionId);
        startActivityForResult(intent, 53);
    }

    @Override
    public void getLoginCodeFailed(String message) {
        //验证码获取失败
        dismissLoadingDialog();
        showMessage(message);
    }

    @Override
    public void getLoginCodeSuccess() {
        //获取到验证码，
        dismissLoadingDialog();
        // Any earlier countdown is cancelled before it is replaced, so that two timers never write
        // to the same button.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        codeTimer = createTimer(getcode);
        codeTimer.start();
        imgcodelayout.setVisibility(View.GONE);
        showMessage("验证码已发送");
    }

    @Override
    public void getimgcodeSuccess(String data) {
        dismissLoadingDialog();
        // A null bitmap means the data was not a decodable image; the user then gets a toast and
        // the captcha panel stays hidden.
        Bitmap bitmap = base64ToBitmap(data);
        if (bitmap != null) {
            codeimg.setImageBitmap(bitmap);

            imgcodelayout.setVisibility(View.VISIBLE);
            // Focus moves to the captcha input so the user can type straight away.
            code_imgedit.setFocusable(true);
            code_imgedit.setFocusableInTouchMode(true);
            code_imgedit.requestFocus();
        } else {
            toastShort("验证码获取失败，请稍后重试");
        }


    }

    @Override
    public void getimgcodeFaile(String errormessage) {
        dismissLoadingDialog();
        toastShort(errormessage);
    }

    public static Bitmap base64ToBitmap(String base64ImageData) {
        // Base64.decode throws IllegalArgumentException on malformed input.
        // BitmapFactory.decodeByteArray returns null when the bytes are not an image.
        byte[] bytes = Base64.decode(base64ImageData, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void finishRefresh() {
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    public void toastLong(String message) {
        // The long and short variants both call ToastUtils.show, so they behave the same.
        ToastUtils.show(message);
    }

    @Override
    public void toastShort(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showProgress(int resId) {
        // Resolves the string resource and, through the overload below, shows a dialog that cannot
        // be cancelled.
        showProgress(getString(resId));
    }

    @Override
    public void showProgress(String message) {
        showProgress(message, false);
    }

    /**
     * An existing dialog only gets a new message and cancelable flag, without a second show call.
     * Any exception from building or showing the dialog is printed and otherwise ignored.
     */
    @Override
    public void showProgress(String message, boolean cancelable) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(cancelable);
                progressDialog.show();
            } else {
                progressDialog.setMessage(message);
                progressDialog.setCancelable(cancelable);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void hideProgress() {
        // Clearing the field after dismissing makes the next showProgress build and show a new
        // dialog rather than update the dismissed one.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
