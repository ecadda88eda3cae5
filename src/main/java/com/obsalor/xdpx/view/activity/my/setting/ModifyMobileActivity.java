/*
 * Changes the account's bound mobile number in three presenter round trips. First a picture code
 * is fetched for the typed number, then an SMS code is sent once the picture code is entered, and
 * finally the SMS code is submitted. Each request opens the loading dialog, and the matching
 * success or failure callback closes it. The picture code arrives as a string that base64ToBitmap
 * turns into an image shown in a panel; the get-code and picture taps open this panel and the
 * close tap hides it. On success the new number is saved under "mobile" in SPUtils and RESULT_OK
 * is returned.
 */
package com.obsalor.xdpx.view.activity.my.setting;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ModifyMobilePresenter;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.requst.requstparam.ModifyMobileParam;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.IModifyMobileView;

/**
 * 修改绑定手机号：新手机号先过图形验证码再收短信验证码，凭短信验证码换绑。
 */
public class ModifyMobileActivity extends BaseActivity implements IModifyMobileView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.imgcode_layout)
    LinearLayout imgcodelayout;
    @BindView(R.id.code_img)
    ImageView codeimg;
    @BindView(R.id.code_img_edit)
    EditText code_imgedit;

    private ModifyMobilePresenter presenter;
    /**
     * Countdown on the get-code label, created by createTimer; kept so onDestroy can cancel it.
     */
    private CountDownTimer codeTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_mobile;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("修改手机号");
    }

    @Override
    public void initView() {
        presenter = new ModifyMobilePresenter(this);
        presenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_getCode, R.id.submit, R.id.code_img, R.id.iv_left, R.id.code_img_chacha, R.id.img_code_submit})
    public void onViewClicked(View view) {
        // Read on every tap, so each branch uses the number as currently typed.
        String mobile = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_getCode:
            // Tapping the get-code label or the picture itself fetches a new picture code. The
            // check is on length only: any 11 characters left after trimming pass.
            case R.id.code_img:
                if (mobile.length() != 11) {
                    toastShort("请输入正确的手机号");
                    return;
                }
                showLoadingDialog();
                presenter.getimgcode(this, mobile);
                break;
            // Hides the picture panel without sending a request.
            case R.id.code_img_chacha:
                imgcodelayout.setVisibility(View.GONE);
                break;
            case R.id.img_code_submit:
                if (TextUtils.isEmpty(code_imgedit.getText().toString().trim())) {
                    toastShort("请输入图形验证码");
                    return;
                }
                showLoadingDialog();
                // The SMS request pairs the current number with the typed picture code.
                presenter.getModifyMobileCode(new GetCodeParam(mobile, code_imgedit.getText().toString().trim()));
                break;
            case R.id.submit:
                if (mobile.length() != 11) {
                    toastShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    toastShort("请输入验证码");
                    return;
                }
                showLoadingDialog();
                // The ModifyMobileParam setters chain, so each one returns the param.
                presenter.modifyMobile(new ModifyMobileParam().setMobile(mobile).setCode(etCode.getText().toString().trim()));
                break;
        }
    }

    @Override
    public void getimgcodeSuccess(String result) {
        dismissLoadingDialog();
        Bitmap bitmap = base64ToBitmap(result);
        // A null bitmap means the string could not be turned into an image, and the panel is left
        // as it was.
        if (bitmap != null) {
            codeimg.setImageBitmap(bitmap);
            // Clears any earlier entry, so a new picture starts with an empty box.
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
        // The picture panel closes once the SMS is sent, and the countdown then starts on the
        // get-code label.
        imgcodelayout.setVisibility(View.GONE);
        codeTimer = createTimer(tvGetCode).start();
        toastShort("验证码已发送");
    }

    @Override
    public void onGetCodeFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void onModifyMobileSuccess() {
        dismissLoadingDialog();
        // Saves the number as typed at success time. BindZhiFuBaoActivity reads this same "mobile"
        // key.
        SPUtils.put("mobile", etMobile.getText().toString().trim());
        toastShort("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onModifyMobileFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating the label after the activity is gone.
        if (codeTimer != null) codeTimer.cancel();
        if (presenter != null) presenter.detachView();
    }
}
