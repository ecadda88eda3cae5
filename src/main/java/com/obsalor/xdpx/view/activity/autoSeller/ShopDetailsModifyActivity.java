/*
 * Loads the shop's current phone, activity and introduction into three edit boxes, and on save
 * sends them through ModifyShopBaseInfoPresenter together with the mobile, QQ and WeChat values
 * taken from the passed shop details. A successful save hands the trimmed texts back to the caller
 * and closes the screen. A failure only hides the loading dialog and shows the error, leaving the
 * form as it is.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ModifyShopBaseInfoPresenter;
import com.obsalor.xdpx.requst.requstEntity.ShopDetailsBean;
import com.obsalor.xdpx.requst.requstparam.ModifyShopInfoParam;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.IModifyShopBaseInfoView;

/**
 * 店主修改店铺基本信息：联系电话、优惠活动、店铺介绍。店铺页的“更多 › 基本信息”带着店铺详情
 * （"data"）打开它；保存成功后以结果码 200 返回 "phone"、"activity"、"introduce"，店铺页据此刷新。
 * 手机号、QQ、微信在这里不改，原样提交。
 */
public class ShopDetailsModifyActivity extends BaseActivity implements IModifyShopBaseInfoView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_activity)
    EditText etActivity;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;

    /**
     * Null when the intent has no "data" extra; then the boxes start empty and mobile, QQ and
     * WeChat are sent as null.
     */
    private ShopDetailsBean.DataBean dataBean;
    private ModifyShopBaseInfoPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_details_modify;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("基本信息");
    }

    @Override
    public void initView() {
        presenter = new ModifyShopBaseInfoPresenter(this);
        presenter.attachView(this);
        // getSerializableExtra gives null when the extra is absent; an extra of another type would
        // make this cast throw ClassCastException.
        dataBean = (ShopDetailsBean.DataBean) getIntent().getSerializableExtra("data");
        if (dataBean != null) {
            etPhone.setText(dataBean.getPhone());
            etActivity.setText(dataBean.getActivitie());
            etIntroduce.setText(dataBean.getSellerIntroduce());
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The boxes are not checked before saving, so fields that are empty after trimming are
            // sent as empty strings.
            case R.id.tv_right:
                // The dialog stays up until onModifySuccess or onModifyFailed dismisses it.
                showLoadingDialog();
                presenter.modifyBaseInfo(new ModifyShopInfoParam(
                        dataBean == null ? null : dataBean.getMobile(),
                        etPhone.getText().toString().trim(),
                        dataBean == null ? null : dataBean.getQq(),
                        dataBean == null ? null : dataBean.getWechat(),
                        etActivity.getText().toString().trim(),
                        etIntroduce.getText().toString().trim()));
                break;
        }
    }

    @Override
    public void onModifySuccess() {
        dismissLoadingDialog();
        showMessage("已修改");
        Intent intent = new Intent();
        // The returned values are read from the boxes again at success time, not taken from the
        // request.
        intent.putExtra("phone", etPhone.getText().toString().trim());
        intent.putExtra("activity", etActivity.getText().toString().trim());
        intent.putExtra("introduce", etIntroduce.getText().toString().trim());
        // 200 is a custom code, not Activity.RESULT_OK (-1), so a caller testing for RESULT_OK
        // would not see this result.
        setResult(200, intent);
        finish();
    }

    @Override
    public void onModifyFailed(String error) {
        dismissLoadingDialog();
        showMessage(error);
    }

    @Override
    public void showMessage(String msg) {
        toastShort(msg);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if the activity is destroyed before initView ran; otherwise the view
        // is detached from it.
        if (presenter != null) presenter.detachView();
    }
}
