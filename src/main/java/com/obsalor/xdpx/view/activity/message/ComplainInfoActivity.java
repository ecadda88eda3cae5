/*
 * Notice screen with no setup logic; its single click handler closes it.
 */
package com.obsalor.xdpx.view.activity.message;

import android.view.View;

import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseActivity;

/**
 * 投诉须知：拒绝退款时说明平台介入和投诉的规则。
 */
public class ComplainInfoActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complain_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        // Only rl_back is bound to this method, so the clicked view is not checked.
        finish();
    }
}
