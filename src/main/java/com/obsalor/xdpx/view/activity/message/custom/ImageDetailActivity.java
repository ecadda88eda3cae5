/*
 * Shows a team's avatar image full screen and lets the user replace it or save it. initView reads
 * the intent extras and builds a three-option popup, and initData loads the image address into
 * mPhotoView. A new picture comes from the camera (request 1) or the album picker (request 200).
 * It then goes through a system crop screen (request 3), is copied into the external cache and
 * shown, and is then uploaded with the NIM storage service and set as the team icon.
 * mLastSavePhotoPath is the state shared by these steps: each step writes a fresh cache path into
 * it, and the next step reads it back.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PermissionManagerUtil;
import com.obsalor.xdpx.utils.Util;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.bean.UpdataqunheadBean;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片浏览、拍照、相册、保存
 */

public class ImageDetailActivity extends BaseUIActivity {
    /**
     * Image address from the "images" extra; it is loaded again whenever an upload or team update
     * fails, which puts the old avatar back on screen.
     */
    private String mImages;//图片地址
    private int mPosition;
    private int mType;
    /**
     * Team whose ICON field is updated after a successful upload; read from the "teamid" extra.
     */
    private String teamid;

    /**
     * Only Type_Display is defined. The "type" extra defaults to it.
     */
    public class ImageType {
        public final static int Type_Display = 1;// 显示
    }

    private PermissionManagerUtil permissionUtil;

    @Override
    public void initTitle() {
    }

    @Override
    public void initData() {
        GlideUtils.loadqun(this, mPhotoView, mImages, R.drawable.nim_avatar_group);
    }

    @Override
    public void initView() {
        teamid = getIntent().getStringExtra("teamid");
        mType = getIntent().getIntExtra("type", ImageType.Type_Display);
        mImages = getIntent().getStringExtra("images");
        mPosition = getIntent().getIntExtra("image_position", 0);
        // The popup's buttons map to btnTop, btnCenter_one and btnBottom in
        // getCarmeraClickListener: camera, album and save.
        mTakePhotoWin = new SlidePopWin(this, getCarmeraClickListener());
        mTakePhotoWin.setTop(0, "拍照");
        mTakePhotoWin.setCenter1(0, "从相册选择");
        mTakePhotoWin.setBottom(0, "保存图片");
        permissionUtil=new PermissionManagerUtil(this);
    }


    private SlidePopWin mTakePhotoWin;

    /**
     * On API 23 and up, the popup opens only when the camera permission is already held; otherwise
     * permission is requested with code 10000 and the popup stays closed. Below API 23 this method
     * does nothing at all.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 先判断有没有权限
            if (permissionUtil.checkCAMERAPermission(PermissionManagerUtil.CAMERA_PERMISSIONS)) {
                mTakePhotoWin.showAtLocation((View) findViewById(R.id.mContainer), Gravity.BOTTOM, 0, 0);
            } else {
                permissionUtil.requestPermission(this, PermissionManagerUtil.CAMERA_PERMISSIONS, 10000);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only code 10000 from checkPermission; the popup is not reopened here after the
        // user answers.
        if (requestCode==10000){
            permissionUtil.isAllGranted(grantResults);
        }
    }

    @OnClick({R.id.rl_back,R.id.more})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.more:
                // The popup opens directly here, with no permission check first.
                mTakePhotoWin.showAtLocation((View) findViewById(R.id.mContainer), Gravity.BOTTOM, 0, 0);
                break;
        }


    }

    private View.OnClickListener getCarmeraClickListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.btnTop) {
                    if (mTakePhotoWin != null) {
                        mTakePhotoWin.dismiss();
                    }
                    // photoSource records the chosen option: 0 for camera, 1 for album.
                    photoSource = 0;
                    takePhoto();
                } else if (v.getId() == R.id.btnCenter_one) {
                    if (mTakePhotoWin != null) {
                        mTakePhotoWin.dismiss();
                    }
                    photoSource = 1;
                    pickPhoto();
                } else if (v.getId() == R.id.btnBottom) {
                    if (mTakePhotoWin != null)
                        mTakePhotoWin.dismiss();
                    // The bitmap shown in the view is written whether or not a photo path is
                    // recorded.
                    saveImageToGallery(ImageDetailActivity.this, getViewBitmap (mPhotoView));
                }
            }
        };
    }


    /**
     * 拍照
     */
    private void takePhoto() {
        try {
            // getExternalCacheDir() can return null; the resulting NullPointerException, like a
            // missing camera app, lands in the catch below and shows the toast.
            String	filePath = getExternalCacheDir().getAbsoluteFile() + File.separator + "xdpx/image/";
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // A random UUID name keeps each capture distinct, for example
            // <cache>/xdpx/image/<uuid>.png; onActivityResult reads this field back for request 1.
            mLastSavePhotoPath = filePath + UUID.randomUUID().toString() + ".png";
            Uri imageUri = Uri.fromFile(new File(mLastSavePhotoPath));
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the image to this file URI, and its result intent may be null,
            // which is why request 1 is exempt from the null check in onActivityResult.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            openCameraIntent.putExtra("orientation", 0);
            openCameraIntent.putExtra("return-data", true);
            startActivityForResult(openCameraIntent, 1);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ImageDetailActivity.this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从相册选择
     */
    private void pickPhoto() {
        // The album result returns with request code 200, handled at the top of onActivityResult.
        App.getApp().choicePhotoWrapper(this, 200, 1);
    }

    private int photoSource = -1;
    private String mLastSavePhotoPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an intent stops here, except the camera branch (code 1), which
        // reads the output file it was given.
        if (data == null && requestCode != 1) {
            return;
        }
        // This is parsed for every result with an intent but used only by the album result (code 200).
        List<String> photos = data == null ? null : BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
        // Takes the first selected path as the crop source; crophead passes it to the crop screen,
        // which replaces mLastSavePhotoPath with the crop output path.
        if (requestCode == 200) {
            mLastSavePhotoPath = photos.get(0);
            crophead();
        }
        // Request 200 has no case in this switch because it was already handled above.
        switch (requestCode) {
            case 1:
                if (mPhotoView != null) {
                    File file = new File(mLastSavePhotoPath);
                    if (file.exists()) {
                        // Crops to 300x300; startPhotoZoom points mLastSavePhotoPath at a fresh
                        // output file before launching the crop screen.
                        startPhotoZoom(Uri.fromFile(file), 300, 300);
                    }
                }
                break;
            case 2:
                if (data != null && data.getData() != null) {
                    startPhotoZoom(data.getData(), 300, 300);
                }
                break;
            case 3:
                if (data != null) {
                    // saveImage runs before the result code is checked. If the crop result carries
                    // a URI, it copies that content into a new cache file and points
                    // mLastSavePhotoPath there. If not, the path stays at the crop output file
                    // chosen in startPhotoZoom.
                    saveImage(data);
                    if (resultCode == RESULT_OK && mPhotoView != null && !TextUtils.isEmpty(mLastSavePhotoPath)) {
                        File file = new File(mLastSavePhotoPath);
                        if (file.exists()) {
                            // Queues a reload of the view from mLastSavePhotoPath so the new
                            // picture is shown while the upload is in progress.
                            Message msg = new Message();
                            msg.arg1 = 0;
                            mHandler.sendMessage(msg);
                            updateTeamIcon(mLastSavePhotoPath);
                        }
                    }
                }
                break;
        }
    }


    public void crophead() {

        // When the chosen file is missing, nothing happens and the crop screen never opens.
        File file = new File(mLastSavePhotoPath);
        if (file.exists()) {

            startPhotoZoom(Uri.fromFile(file), 300, 300);
        }
    }

    /**
     * 修剪头像
     */
    public void startPhotoZoom(Uri uri, int expectWidth, int expectHeight) {
        String	filePath = getExternalCacheDir().getAbsoluteFile() + File.separator + "xdpx/image/";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The output path is fixed before the crop screen runs, so request 3 looks for the cropped
        // file at mLastSavePhotoPath.
        mLastSavePhotoPath = filePath + UUID.randomUUID().toString() + ".png";
        Uri fileUri = Uri.fromFile(new File(mLastSavePhotoPath));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // With equal sides the ratio is 1:1; otherwise aspectX is the integer quotient, for
        // example 600x300 gives 600/300 = 2 against aspectY 1. Every call in this class passes
        // 300x300, which gives 1:1.
        intent.putExtra("aspectX", expectWidth == expectHeight ? 1 : expectWidth / expectHeight);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", expectWidth);
        intent.putExtra("outputY", expectHeight);
        intent.putExtra("output", fileUri);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 3);
    }


    /**
     * Copies the content at the intent's URI into a new cache PNG and points mLastSavePhotoPath at
     * it; an intent without a URI leaves the path unchanged. An IOException is only printed, and
     * the input stream is closed in finally in every case.
     */
    public void saveImage(Intent picData) {
        if (picData == null || picData.getData() == null) {
            return;
        }

        Uri uri = picData.getData();
        InputStream inputStream = null;

        try {
            inputStream = getContentResolver().openInputStream(uri);
            // 把流插入到缓存文件
            String	filePath = getExternalCacheDir().getAbsoluteFile() + File.separator + "xdpx/image/";
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }

            mLastSavePhotoPath = filePath + UUID.randomUUID().toString() + ".png";

            Util.copyFile(inputStream, new FileOutputStream(new File(mLastSavePhotoPath)), true, true);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_image_gallery;
    }



    @BindView(R.id.head_image)
    TouchImageView mPhotoView;

    /**
     * arg1 0 reloads mPhotoView from mLastSavePhotoPath, and other values are ignored; created
     * without a Looper argument, the handler is bound to the thread that constructs the activity.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {

                case 0:
                    GlideUtils.loadqun(ImageDetailActivity.this, mPhotoView, mLastSavePhotoPath, R.drawable.nim_avatar_group);
                    break;
            }


        }

    };

    /*更新群头像*/
    private void updateTeamIcon(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        final File file = new File(path);

        // The dialog can be cancelled; cancelling it calls cancelUpload, which aborts the upload
        // and finishes the activity.
        DialogMaker.showProgressDialog(this, null, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelUpload(R.string.team_update_cancel);
            }
        }).setCanceledOnTouchOutside(true);

        LogUtil.i(TAG, "start upload icon, local file path=" + file.getAbsolutePath());
        // 上传头像
        mHandler.postDelayed(outimeTask, ICON_TIME_OUT);
        // outimeTask was queued just above: 30 000 ms later it aborts the upload if uploadFuture
        // is still set. Once onUpdateDone or a failure callback clears uploadFuture, a late run of
        // the task does nothing.
        uploadFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
        uploadFuture.setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String url, Throwable exception) {
                // A failed upload or empty URL restores the original image and closes the screen
                // without touching the team.
                if (code != ResponseCode.RES_SUCCESS || TextUtils.isEmpty(url)) {
                    Toast.makeText(ImageDetailActivity.this, R.string.team_update_failed, Toast.LENGTH_SHORT).show();
                    GlideUtils.loadqun(ImageDetailActivity.this, mPhotoView, mImages, R.drawable.nim_avatar_group);
                    onUpdateDone();
                } else {
                    LogUtil.i(TAG, "upload icon success, url =" + url);
                    // Only the URL returned by the storage service is stored, as the ICON field of
                    // teamid.
                    NIMClient.getService(TeamService.class).updateTeam(teamid, TeamFieldEnum.ICON, url).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            DialogMaker.dismissProgressDialog();
                            // The sticky event carries the local cropped path, not the uploaded
                            // URL, and stays posted, so a subscriber that registers later still
                            // receives it.
                            EventBus.getDefault().postSticky(new UpdataqunheadBean(mLastSavePhotoPath));
                            Toast.makeText(ImageDetailActivity.this, R.string.update_success, Toast.LENGTH_SHORT).show();
                            onUpdateDone();
                        }

                        @Override
                        public void onFailed(int code) {
                            // Unlike the upload failure above, a failed team update keeps the
                            // activity open; it removes the pending timeout and puts the old image
                            // back.
                            uploadFuture = null;
                            mHandler.removeCallbacks(outimeTask);
                            DialogMaker.dismissProgressDialog();
                            GlideUtils.loadqun(ImageDetailActivity.this, mPhotoView, mImages, R.drawable.nim_avatar_group);
                            Toast.makeText(ImageDetailActivity.this, String.format(getString(R.string.update_failed), code), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            uploadFuture = null;
                            mHandler.removeCallbacks(outimeTask);
                            DialogMaker.dismissProgressDialog();
                            GlideUtils.loadqun(ImageDetailActivity.this, mPhotoView, mImages, R.drawable.nim_avatar_group);
                            Toast.makeText(ImageDetailActivity.this, R.string.team_update_failed, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Acts only while an upload is pending: it aborts the upload, shows the given message and
     * finishes through onUpdateDone. Both the dialog's cancel and the timeout call it.
     */
    private void cancelUpload(int resId) {
        if (this.uploadFuture != null) {
            uploadFuture.abort();
            Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
            onUpdateDone();
        }
    }

    /**
     * Common end of an upload: clearing the future makes later cancel or timeout calls do nothing;
     * then the dialog is hidden and the screen closed.
     */
    private void onUpdateDone() {
        uploadFuture = null;
        DialogMaker.dismissProgressDialog();
        finish();
    }


    private AbortableFuture<String> uploadFuture;
    private Runnable outimeTask = new Runnable() {
        @Override
        public void run() {
            cancelUpload(R.string.team_update_failed);
        }
    };
    /**
     * 30 * 1000 = 30 000 ms, the delay passed to postDelayed for outimeTask.
     */
    private static final int ICON_TIME_OUT = 30 * 1000;
}
