/*
 * Static page confirming that the payment password was set. It sends no request, and both the back
 * arrow and the finish button just close it without setting a result.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseActivity;

/**
 * 支付密码设置成功的结果页。
 */
public class DisplayResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_display_result;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("设置支付密码");
    }

    @Override
    public void initView() {
        tvResult.setText("支付密码设置成功");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_left, R.id.btn_finish})
    public void onViewClicked(View view) {
        // The clicked view is ignored, because both targets do the same thing.
        finish();
    }
}
