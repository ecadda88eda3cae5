/*
 * Hosts two fragment pages, SpecsFixedFragment (built with the classifyid extra) and
 * SpecsTwoFragment, in a pager switched by a two-button RadioGroup. mIndex holds the shown page,
 * and both listeners compare against it, so swiping and tapping keep the buttons, the pager and
 * the marker views in step. The activity also handles images: a camera (103) or picker (102)
 * result is sent to ClipImageActivity for a square crop (request 3). The cropped file is then
 * compressed and uploaded, and the returned URL is posted as a sticky ShopPhotoBean event for
 * subscribers.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.TinyUploadListener;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.clipImage.ClipImageActivity;
import com.obsalor.xdpx.view.activity.message.adapter.CommonPagerAdapter;
import com.obsalor.xdpx.view.activity.message.custom.ScrollViewPager;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopPhotoBean;
import com.obsalor.xdpx.view.activity.shopping.fragment.SpecsFixedFragment;
import com.obsalor.xdpx.view.activity.shopping.fragment.SpecsTwoFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class ShopSpecsActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ScrollViewPager viewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.left_viewb)
    View left_viewb;
    @BindView(R.id.right_viewb)
    View right_viewb;
    /**
     * Page shown, 0 or 1. Both listeners set it and skip work when it already matches.
     */
    private int mIndex = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    private CommonPagerAdapter mPagerAdapter;
    private int classifyid = 0;
    private String mLastSavePhotoPath;

    @Override
    protected int getContentViewId() {
        return R.layout.shopspecsactivity;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initView() {
        classifyid = getIntent().getIntExtra("classifyid", 0);
        mFragments.clear();
        mFragments.add(SpecsFixedFragment.newInstance(classifyid));
        mFragments.add(SpecsTwoFragment.newInstance());
        mPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        viewPager.setCanScroll(true);
        // Checked before the listener is attached, so this sets the first button without moving
        // the pager, and mIndex is already 0.
        radioGroup.check(R.id.rb_left);
        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        // A "type" of 1 checks rb_right, which runs the listener and moves to page 1. A value of
        // 0, a missing extra or any other value keeps page 0; re-checking rb_left leaves the
        // checked button unchanged.
        if (getIntent().getIntExtra("type", 0) == 0) {
            radioGroup.check(R.id.rb_left);
        } else if (getIntent().getIntExtra("type", 0) == 1) {
            radioGroup.check(R.id.rb_right);
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        if (ButtonClickUtil.isFastDoubleClick(1)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

        }
    }

    class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Skips a page the radio listener has already switched to.
            if (position == mIndex) {
                return;
            }
            // Checking a button here runs the checked-change listener while mIndex still holds the
            // old page, so that listener also sets mIndex and the marker views.
            switch (position) {
                case 0:
                    radioGroup.check(R.id.rb_left);
                    left_viewb.setVisibility(View.VISIBLE);
                    right_viewb.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    radioGroup.check(R.id.rb_right);
                    left_viewb.setVisibility(View.INVISIBLE);
                    right_viewb.setVisibility(View.VISIBLE);
                    break;

            }
            mIndex = position;
        }
    }

    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each branch acts only when mIndex differs. A false smoothScroll makes the pager jump
            // straight to the page.
            if (checkedId == R.id.rb_left) {
                if (mIndex != 0) {
                    mIndex = 0;
                    viewPager.setCurrentItem(0, false);
                    left_viewb.setVisibility(View.VISIBLE);
                    right_viewb.setVisibility(View.INVISIBLE);
                }
            } else if (checkedId == R.id.rb_right) {
                if (mIndex != 1) {
                    mIndex = 1;
                    viewPager.setCurrentItem(1, false);
                    left_viewb.setVisibility(View.INVISIBLE);
                    right_viewb.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Paths from the camera or picker; only the first one is used as the crop input.
     */
    List<String> selectList = new ArrayList<>();//选中的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled camera, picker or crop does nothing.
        if (resultCode == RESULT_OK) {
            LogUtils.logi(TAG, requestCode);
            switch (requestCode) {
                // The camera writes to the path held by App.mPhotoHelper, so the path is read from
                // there rather than from data.
                case 103:
                    selectList.clear();
                    selectList.add(App.mPhotoHelper.getCameraFilePath());
                    mLastSavePhotoPath = selectList.get(0);
                    crophead();
                    break;
                case 102:
                    selectList.clear();
                    // The picker's list replaces the cleared one, and get(0) needs at least one
                    // selected photo.
                    selectList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    mLastSavePhotoPath = selectList.get(0);
                    crophead();
                    break;
                // ClipOptions rebuilt from the result intent gives the crop output path. The
                // loading dialog is shown before upload, and the upload callbacks close it.
                case 3:
                    if (resultCode == RESULT_OK) {
                        ClipImageActivity.ClipOptions copy = ClipImageActivity.ClipOptions.createFromBundle(data);
                        String path = copy.getOutputPath();
                        if (path != null) {
                            showLoadingDialog();
                            UpImage(this, path);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Does nothing if the source file is missing. Each crop writes a new random-UUID .png into the
     * app's external cache under xdpx/image/, which is created if absent. Aspect 5:5 gives a
     * square crop, and the result returns as request 3.
     */
    public void crophead() {
        if (new File(mLastSavePhotoPath).exists()) {
            String cachePath = getExternalCacheDir().getAbsoluteFile() +
                    File.separator + "xdpx/image/";
            File file = new File(cachePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String path = cachePath + UUID.randomUUID().toString() + ".png";
            ClipImageActivity.prepare()
                    .aspectX(5)
                    .aspectY(5)
                    .inputPath(mLastSavePhotoPath)
                    .outputPath(path)
                    .startForResult(this, 3);
        }
    }

    /**
     * Compresses and uploads one file. The loading dialog shown before the call is closed in
     * onTinyFailed, onUploadQiNiuFailed and onUploadQiNiuSuccessSingle.
     */
    public void UpImage(Context context, String mLastSavePath) {
        // The local path is turned into a LocalNetBean, which is compressed and uploaded as one
        // file. The outcome arrives through the listener below.
        LocalNetBean compressFile = FileUploadUtils.convertAllFile(mLastSavePath);
        FileUploadUtils.tinyAndUploadSingle(compressFile, new TinyUploadListener() {
            // Progress is not shown.
            @Override
            public void onUpload(final int current, final int total) {
            }

            @Override
            public void onUploadQiNiuFailed() {
                dismissLoadingDialog();
                toastShort("图片上传失败，请稍后重试");
            }

            @Override
            public void onTinyFailed() {
                dismissLoadingDialog();
                toastShort("图片压缩失败");
            }

            @Override
            public void onUploadQiNiuSuccess(List<LocalNetBean> Urls) {

            }

            @Override
            public void onUploadQiNiuSuccessSingle(LocalNetBean url) {
                dismissLoadingDialog();
                // The uploaded URL replaces the local path in mLastSavePhotoPath. A sticky post
                // lets a subscriber that registers later still receive it.
                mLastSavePhotoPath = url.getUrl();
                ShopPhotoBean shopPhotoBean = new ShopPhotoBean(mLastSavePhotoPath);
                EventBus.getDefault().postSticky(shopPhotoBean);
            }
        });
    }

    @Override
    public void finishRefresh() {

    }


}
