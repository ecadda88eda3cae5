/*
 * A screen that asks a presenter for the user's promotion code and then shows the result. initData
 * shows a loading dialog and starts the request. The presenter answers through one success
 * callback or one failure callback, and both of them close the dialog. On success, the returned
 * URL is drawn as a 400 by 400 code image. Flags on the result then decide which of the company
 * link, the record link and the identification views are visible. The presenter is attached in
 * onCreate and detached in onDestroy.
 */
package com.obsalor.xdpx.view.activity.my.promotion;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.MyPromotionCodePresenter;
import com.obsalor.xdpx.requst.requstEntity.MyPromotionCodeBean;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyCompanyActivity;
import com.obsalor.xdpx.view.view_interface.IMyPromotionCodeView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class MyPromotionCodeActivity extends BaseActivity implements IMyPromotionCodeView {
    private MyPromotionCodePresenter myPromotionCodePresenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_my_company)
    TextView tvMyCompany;
    @BindView(R.id.tv_promote_record)
    TextView tvPromoteRecord;
    @BindView(R.id.iv_promote_code)
    ImageView ivPromoteCode;
    @BindView(R.id.tv_no_identification)
    TextView tvNoIdentification;
    @BindView(R.id.ll_has_identification)
    LinearLayout llHasIdentification;


    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, so initData can use it even
        // if that method is reached during the base class's creation.
        myPromotionCodePresenter = new MyPromotionCodePresenter(this);
        myPromotionCodePresenter.attachView(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        // The dialog opened here is closed only by the success and failure callbacks, so a request
        // that never calls back leaves it open.
        showLoadingDialog();
        myPromotionCodePresenter.getMyPromotionCode();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_promotion;
    }

    @OnClick({R.id.iv_back, R.id.tv_my_company, R.id.tv_promote_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_my_company:
                getOperation().forward(MyCompanyActivity.class);
                break;
            case R.id.tv_promote_record:
                getOperation().forward(PromotionRecordsActivity.class);
                break;
        }
    }

    @Override
    public void onGetMyPromotionCodeSuccess(MyPromotionCodeBean myPromotionCodeBean) {
        String url = myPromotionCodeBean.getUrl();
        if (url != null) {
            // A null URL skips this step, which leaves the image view with whatever the layout
            // gave it. The last argument passes no extra bitmap to the code generator.
            Bitmap bitmap = CodeUtils.createImage(url, 400, 400, null);
            ivPromoteCode.setImageBitmap(bitmap);
        }
        // Views are only switched to VISIBLE or GONE and never reset, so every view not touched on
        // a branch keeps its layout state. For example, for a non-employee with auth true,
        // tvMyCompany is left unchanged.
        if (myPromotionCodeBean.isEmployee()) {
            tvPromoteRecord.setVisibility(View.VISIBLE);
            tvMyCompany.setVisibility(View.GONE);
        } else {
            tvPromoteRecord.setVisibility(View.GONE);
            if (myPromotionCodeBean.isAuth())
                llHasIdentification.setVisibility(View.VISIBLE);
            else {
                tvMyCompany.setVisibility(View.GONE);
                tvNoIdentification.setVisibility(View.VISIBLE);
            }

        }

        dismissLoadingDialog();
    }

    @Override
    public void onGetMyPromotionCodeFailed(String resultInfo) {
        showMessage(resultInfo);
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate has assigned the presenter.
        if (myPromotionCodePresenter != null) {
            myPromotionCodePresenter.detachView();
        }
    }

    @Override
    public void finishRefresh() {

    }
}
