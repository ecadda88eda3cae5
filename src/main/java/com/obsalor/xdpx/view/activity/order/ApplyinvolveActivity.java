/*
 * Takes a typed reason for platform intervention on an order, hands it to ApplyinvolvePresenter
 * and reacts through the ApplyinvolveIView callbacks. initView reads the order number and attaches
 * the presenter, and onViewClicked validates the text and sends it. submitSuccess or submitFiale
 * closes the loading dialog opened at submit, and onDestroy detaches the presenter.
 */
package com.obsalor.xdpx.view.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ApplyinvolvePresenter;
import com.obsalor.xdpx.requst.requstparam.ApplyinvolveParam;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.ApplyinvolveIView;

/**
 * 申请平台介入：售后有争议时，买家或卖家写明情况提交给平台（order/order/appeal/commit）。订单编号从
 * "ordernum" 取。提交成功后提示并关闭。
 */
public class ApplyinvolveActivity extends BaseActivity implements ApplyinvolveIView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.et_content)
    EditText etContent;

    private ApplyinvolvePresenter presenter;
    private String tradeNo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_applyinvolve;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("申请平台介入");
    }

    @Override
    public void initView() {
        // getStringExtra gives null when the caller sent no "ordernum", and that null is shown and
        // later sent as the trade number unchanged.
        tradeNo = getIntent().getStringExtra("ordernum");
        tvOrderNum.setText(tradeNo);
        presenter = new ApplyinvolvePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_submit:
                // Whitespace-only input counts as empty, so a reason made of spaces is refused
                // before any loading dialog appears.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    toastShort("请填写申请介入的原因");
                    return;
                }
                showLoadingDialog();
                // The dialog opened above is dismissed only in submitSuccess or submitFiale.
                presenter.applyInvolve(this, new ApplyinvolveParam()
                        .setTradeNo(tradeNo)
                        .setContent(etContent.getText().toString().trim()));
                break;
        }
    }

    @Override
    public void submitSuccess() {
        dismissLoadingDialog();
        finish();
    }

    @Override
    public void submitFiale() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter stays null until initView runs, so an early destroy skips the detach.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
