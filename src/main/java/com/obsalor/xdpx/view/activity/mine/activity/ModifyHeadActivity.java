package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ModifyHeadPresenter;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.bean.ModifyHeadBean;
import com.obsalor.xdpx.view.view_interface.IModifyHeadView;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改头像：显示当前头像，从相册选或拍照，裁剪后上传。extra "images" 为当前头像地址，"from" 0 为个人头像、
 * 1 为店铺 logo（ModifyHeadPresenter.UpImage 的 type）。成功后以粘性 ModifyHeadBean 通知
 * GarageInfoActivity、AutoShopInfoActivity 和我的页面。
 */
public class ModifyHeadActivity extends BaseActivity implements IModifyHeadView {

    private static final int REQUEST_CODE_CHOOSE = 10;
    private static final int REQUEST_CODE_TAKE = 11;
    private static final int REQUEST_CODE_CROP = 3;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    private ModifyHeadPresenter presenter;
    private int from;
    /**
     * 正在上传的裁剪图片路径，成功后发给各页面显示。
     */
    private String uploadPath;

    @Override
    protected int getContentViewId() {
        return R.layout.modifyheadactivity;
    }

    @Override
    public void initView() {
        presenter = new ModifyHeadPresenter();
        presenter.attachView(this);
        String images = getIntent().getStringExtra("images");
        if (!TextUtils.isEmpty(images)) {
            GlideUtils.load(this, ivHead, images);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        from = getIntent().getIntExtra("from", 0);
        title.setText(from == 0 ? "修改头像" : "修改店铺头像");
    }

    @OnClick({R.id.rl_back, R.id.tv_choose_photo, R.id.tv_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_choose_photo:
                App.getApp().choosePhoto(this, REQUEST_CODE_CHOOSE);
                break;
            case R.id.tv_take_photo:
                App.getApp().takePhoto(this, REQUEST_CODE_TAKE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            crop(BGAPhotoHelper.getFilePathFromUri(data.getData()));
        } else if (requestCode == REQUEST_CODE_TAKE) {
            crop(App.mPhotoHelper.getCameraFilePath());
        } else if (requestCode == REQUEST_CODE_CROP) {
            uploadPath = App.mPhotoHelper.getCropFilePath();
            GlideUtils.load(this, ivHead, uploadPath);
            showProgress("正在上传...");
            presenter.UpImage(this, uploadPath, from);
        }
    }

    //跳转到裁剪界面
    private void crop(String path) {
        try {
            startActivityForResult(App.mPhotoHelper.getCropIntent(path, 200, 200), REQUEST_CODE_CROP);
        } catch (Exception e) {
            App.mPhotoHelper.deleteCropFile();
            BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
        }
    }

    @Override
    public void upHeadSuccess() {
        hideProgress();
        toastShort("头像修改成功");
        EventBus.getDefault().postSticky(new ModifyHeadBean(uploadPath));
        finish();
    }

    @Override
    public void upHeadFailed(String msg) {
        hideProgress();
        toastShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
