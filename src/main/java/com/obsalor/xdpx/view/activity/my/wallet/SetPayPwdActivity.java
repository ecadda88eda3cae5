/*
 * Collects a six-digit pay password twice and sends it, with the verification code from the
 * intent, to the presenter. The first complete entry is rejected if it is a plain ascending or
 * descending run. Otherwise it is stored in the input view as the value to compare against, and
 * the view is cleared for the second entry. The input view then reports onEqual or onDifference.
 * onEqual starts the request. The presenter answers through onSetPayPwdSuccess, which records the
 * flag TopUpActivity checks and moves to the result screen, or through onSetPayPwdFailed.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.SetPayPwdPresenter;
import com.obsalor.xdpx.requst.requstparam.SetPayPwdParam;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.customView.PayPwdInputView;
import com.obsalor.xdpx.view.view_interface.ISetPayPwdView;

//设置支付密码
public class SetPayPwdActivity extends BaseActivity implements ISetPayPwdView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.payPwdInputView)
    PayPwdInputView payPwdInputView;
    @BindView(R.id.tv_note)
    TextView tvNote;

    @BindView(R.id.tv_modifyNote)
    TextView tvModifyNote;
    private SetPayPwdPresenter presenter;
    private boolean isSetPayPwd;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Defaults to true when the extra is absent; it only picks the title text.
        isSetPayPwd = getIntent().getBooleanExtra("isSetPayPwd",true);
        // The code from the previous screen is passed on unchanged in the request built in
        // onEqual.
        code = getIntent().getStringExtra("code");
        // The extras and the presenter are set before super.onCreate, so they are already in place
        // while the base class's creation runs.
        presenter = new SetPayPwdPresenter(this);
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        tvTitle.setText(isSetPayPwd ? "设置支付密码" : "修改支付密码");
        payPwdInputView.setComparePassword(new PayPwdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                showToast("两次密码输入不一致");
                // Clears the stored first entry and the typed digits so the next full entry starts
                // over as a first entry, and resets the prompt to match.
                payPwdInputView.setComparePassword("");
                payPwdInputView.cleanPsd();
                tvNote.setText("设置支付密码");
            }

            @Override
            public void onEqual(String psd) {
                // This dialog is dismissed only in onSetPayPwdFailed; on success the activity
                // finishes instead.
                showLoadingDialog();

                presenter.setPayPwd(new SetPayPwdParam().setCode(code).setPayPassword(psd));



            }

            @Override
            public void inputFinished(String inputPsd) {
                // The run check applies only to the first entry; the second is compared with it by
                // the input view.
                if (checkPayPwd(inputPsd)) {
                    payPwdInputView.setComparePassword(inputPsd);
                    payPwdInputView.cleanPsd();
                    tvNote.setText("再次输入支付密码");
                } else {
                    showMessage("密码不可以为连续数字");
                }
            }
        });
    }

    //判断是否为连续数字
    private boolean checkPayPwd(String pwd) {
        // Builds the six-digit run that starts at the first digit, ascending when it is 0 to 4 and
        // descending when it is 5 to 9, so every digit stays within 0 to 9. Example: "123456"
        // starts at 1 and builds "123456", so it is rejected. "987654" starts at 9 and builds
        // "987654", also rejected. "135790" builds "123456", so it is accepted. pwd must start
        // with a digit, or parseInt throws.
        String nums = "";
        int first = Integer.parseInt(pwd.substring(0, 1));
        if (first < 5) {
            for (int i = 0; i < 6; i++) {
                nums = nums.concat(String.valueOf(first));
                first++;
            }
        } else {
            for (int i = 0; i < 6; i++) {
                nums = nums.concat(String.valueOf(first));
                first--;
            }
        }
        // Returns false only on an exact match with the built run.
        if (pwd.equals(nums)) return false;
        else return true;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSetPayPwdSuccess() {
        // TopUpActivity reads this flag, defaulting to false, before it allows a top-up.
        SPUtils.put("isBindPayPwd", true);
        // Result code 200 tells the caller that the password was set.
        setResult(200);
        getOperation().forward(DisplayResultActivity.class);
        finish();
    }

    @Override
    public void onSetPayPwdFailed(String msg) {
        showMessage(msg);
        // Dismissing the dialog lets the user try again on the same screen.
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String content) {
       showToast(content);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the activity is destroyed.
        if (presenter != null) presenter.detachView();
    }
}
