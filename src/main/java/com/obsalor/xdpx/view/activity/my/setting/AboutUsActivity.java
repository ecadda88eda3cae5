package com.obsalor.xdpx.view.activity.my.setting;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.Constant;
import com.obsalor.xdpx.presenter.AboutUsPresenter;
import com.obsalor.xdpx.requst.requstEntity.VersionBean;
import com.obsalor.xdpx.utils.AndroidUtils;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.view_interface.IAboutUsView;

/**
 * 关于我们：当前版本、检查更新、用户协议、隐私政策。
 */
public class AboutUsActivity extends BaseActivity implements IAboutUsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_newVersion)
    TextView tvNewVersion;
    private AboutUsPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("关于我们");
    }

    @Override
    public void initView() {
        presenter = new AboutUsPresenter(this);
        presenter.attachView(this);
        tvVersion.setText("当前版本 V" + AndroidUtils.getVersionName(this));
        tvNewVersion.setText(Constant.HAS_NEW_VERSION ? "发现新版本" : "");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_left, R.id.ll_checkVersion, R.id.ll_agreement, R.id.ll_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_checkVersion:
                showLoadingDialog();
                presenter.checkVersion();
                break;
            case R.id.ll_agreement:
                getOperation().addParameter("type", "USERAGREEMENT");
                getOperation().forward(WebViewActivity.class);
                break;
            case R.id.ll_privacy:
                getOperation().addParameter("type", "PRICACYPOLICY");
                getOperation().forward(WebViewActivity.class);
                break;
        }
    }

    @Override
    public void onCheckVersionSuccess(final VersionBean result) {
        dismissLoadingDialog();
        if (result == null || compareVersion(result.getNewVersion(), AndroidUtils.getVersionName(this)) <= 0) {
            Constant.HAS_NEW_VERSION = false;
            tvNewVersion.setText("");
            toastShort("已是最新版本");
            return;
        }
        Constant.HAS_NEW_VERSION = true;
        tvNewVersion.setText("发现新版本 V" + result.getNewVersion());
        DialogUtils.showRedSureSimpleAlertDialog(this, "发现新版本 V" + result.getNewVersion() + "，是否前往下载？", "去下载", new DialogUtils.OnSimpleAlertSure() {
            @Override
            public void onSure() {
                if (!TextUtils.isEmpty(result.getDownloadUrl())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.getDownloadUrl())));
                } else {
                    toastShort("下载地址无效，请到应用市场更新");
                }
            }
        });
    }

    @Override
    public void onCheckVersionFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    /**
     * 按点分隔的数字逐段比较版本号，a 新于 b 时大于 0
     */
    private static int compareVersion(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) return 0;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? parse(x[i]) : 0, n = i < y.length ? parse(y[i]) : 0;
            if (m != n) return m - n;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }
}
