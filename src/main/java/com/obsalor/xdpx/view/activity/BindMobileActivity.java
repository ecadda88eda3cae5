/*
 * Runs the phone-binding screen in three steps. The user enters a number and gets an image
 * captcha. The captcha answer then requests the SMS code. Number, code and the intent's unionid
 * are finally submitted together. Clicks go through onViewClicked to BindMobilePresenter, which
 * answers through the IBindMobileView callbacks below; the success and failure callbacks close the
 * loading dialog opened before each request. One TextWatcher on both edit boxes enables each
 * button only while the trimmed input lengths fit.
 */
package com.obsalor.xdpx.view.activity;

import android.graphics.Bitmap;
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
import com.obsalor.xdpx.bean.LoginStateBean;
import com.obsalor.xdpx.presenter.BindMobilePresenter;
import com.obsalor.xdpx.requst.requstEntity.UserInfo;
import com.obsalor.xdpx.requst.requstparam.BindMobileParam;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.utils.RegexUtil;
import com.obsalor.xdpx.view.view_interface.IBindMobileView;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录后绑定手机号：LoginActivity 以 "unionid" 打开。手机号已注册则直接绑定并登录；
 * 新手机号先选择身份，再用同一验证码注册。
 */
public class BindMobileActivity extends BaseActivity implements IBindMobileView {

    @BindView(R.id.title_public)
    TextView titlePublic;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.imgcode_layout)
    LinearLayout imgcodelayout;
    @BindView(R.id.code_img)
    ImageView codeimg;
    @BindView(R.id.code_img_edit)
    EditText code_imgedit;

    /**
     * Created and attached before super.onCreate, so it already exists if the base class's
     * creation steps reach this activity's hooks; it is detached in onDestroy after
     * super.onDestroy.
     */
    private BindMobilePresenter presenter;
    /**
     * Null until onGetCodeSuccess starts a timer; onDestroy cancels it only when set, so a
     * countdown cannot outlive the activity.
     */
    private CountDownTimer codeTimer;
    /**
     * Read from the intent's "unionid" extra, which getStringExtra returns as null when absent;
     * the value goes into BindMobileParam unchanged.
     */
    private String unionid;
    /**
     * 点击获取验证码时记下的手机号，图形验证码的刷新和提交都用它
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new BindMobilePresenter(this);
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void initTitle() {
        titlePublic.setText("绑定手机号");
    }

    @Override
    public void initView() {
        unionid = getIntent().getStringExtra("unionid");
        // Shared by both edit boxes, so a change in either one recomputes both buttons from the
        // current text of both.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean phoneReady = edPhone.getText().toString().trim().length() == 11;
                getcode.setBackgroundResource(phoneReady ? R.drawable.login_shape_code_bg : R.drawable.bg_5_gray_btn);
                getcode.setEnabled(phoneReady);
                // Submit needs both lengths after trimming. With 11 phone characters and a
                // 5-character code, getcode is enabled and submit is not. Adding a sixth code
                // character enables submit. With 10 phone characters and 6 code characters, both
                // are disabled. Only length is checked here; the format check runs on click.
                boolean ready = phoneReady && edCode.getText().toString().trim().length() == 6;
                tvSubmit.setBackgroundResource(ready ? R.drawable.login_btn_green_bg : R.drawable.login_btn_gray_bg);
                tvSubmit.setEnabled(ready);
            }
        };
        edPhone.addTextChangedListener(watcher);
        edCode.addTextChangedListener(watcher);
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.back_public, R.id.getcode, R.id.tv_submit, R.id.code_img, R.id.code_img_chacha, R.id.img_code_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.getcode:
                // Captured into the field, so the image refresh and the SMS request keep using
                // this number even if edPhone is edited later, while tv_submit reads edPhone
                // again.
                phone = edPhone.getText().toString().trim();
                if (!RegexUtil.checkPhone(phone)) {
                    toastShort("请输入正确的手机号");
                    return;
                }
                showLoadingDialog();
                // The first request is the image captcha, not the SMS; its result returns through
                // getimgcodeSuccess or getimgcodeFaile.
                presenter.getimgcode(this, phone);
                break;
            case R.id.code_img://刷新图形验证码
                showLoadingDialog();
                // Relies on the number captured by the getcode click; nothing is validated again
                // here.
                presenter.getimgcode(this, phone);
                break;
            case R.id.code_img_chacha:
                imgcodelayout.setVisibility(View.GONE);
                break;
            case R.id.img_code_submit://图形验证码提交，获取短信验证码
                String imgcode = code_imgedit.getText().toString().trim();
                // Only an empty entry is rejected; any other trimmed text is sent as typed.
                if (imgcode.equals("")) {
                    toastShort("请先输入4位图形验证码");
                    return;
                }
                showLoadingDialog();
                presenter.getBindMobileCode(new GetCodeParam(phone, imgcode));
                // The panel is hidden as soon as the request is sent, before its result. On
                // failure onGetCodeFailed only shows a toast, so a new image needs another getcode
                // tap.
                imgcodelayout.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:
                String mobile = edPhone.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                // Checked again because the button is enabled by length alone, and edPhone may no
                // longer hold the number the SMS went to.
                if (!RegexUtil.checkPhone(mobile)) {
                    toastShort("请输入正确的手机号");
                    return;
                }
                if (code.equals("")) {
                    toastShort("请输入验证码");
                    return;
                }
                showLoadingDialog();
                presenter.bindMobile(new BindMobileParam().setCode(code).setMobile(mobile).setUnionid(unionid));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) codeTimer.cancel();
        presenter.detachView();
    }

    @Override
    public void getimgcodeSuccess(String result) {
        dismissLoadingDialog();
        // A null bitmap leaves the captcha panel as it was and only shows a toast.
        Bitmap bitmap = base64ToBitmap(result);
        if (bitmap != null) {
            codeimg.setImageBitmap(bitmap);
            // Clearing the old entry keeps an answer typed for the previous image from being
            // submitted with the new one.
            code_imgedit.setText("");
            imgcodelayout.setVisibility(View.VISIBLE);
        } else {
            toastShort("验证码获取失败，请稍后重试");
        }
    }

    @Override
    public void getimgcodeFaile(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void onGetCodeSuccess() {
        dismissLoadingDialog();
        // start() returns the same CountDownTimer, so codeTimer holds the running timer for
        // onDestroy to cancel.
        codeTimer = createTimer(getcode).start();
        toastShort("验证码已发送");
    }

    @Override
    public void onGetCodeFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    /**
     * 新手机号：接着弹出身份选择
     */
    @Override
    public void onNewMobile() {
        // In this activity it only closes the loading dialog; no view changes here.
        dismissLoadingDialog();
    }

    /**
     * 身份已确认，开始注册
     */
    @Override
    public void onRegister() {
        // Shows the loading dialog again; onBindMobileSuccess and onBindMobileFailed both dismiss
        // it.
        showLoadingDialog();
    }

    /**
     * 绑定（或注册）成功后登录信息已保存：首页收到登录状态后登录云信、取会话信息
     */
    @Override
    public void onBindMobileSuccess(UserInfo result) {
        dismissLoadingDialog();
        toastShort("绑定成功");
        // Posted sticky, so a subscriber that registers after this call still receives the latest
        // LoginStateBean; it is posted before forwarding, so it exists before the next page
        // starts.
        EventBus.getDefault().postSticky(new LoginStateBean(true));
        // Tells the activity that started this one that binding succeeded; finish delivers it.
        setResult(RESULT_OK);
        getOperation().forward(BaseMainActivity.class);
        finish();
    }

    @Override
    public void onBindMobileFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }
}
