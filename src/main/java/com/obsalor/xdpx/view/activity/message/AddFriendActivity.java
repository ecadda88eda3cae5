/*
 * Screen for adding friends. It shows the stored mobile account and routes taps to search, QR
 * scanning, phone-contact lookup, or displaying the user's own QR code. initView works out isAuto
 * from values in SPUtils, and the QR tap later uses it to choose what DisplayQrActivity shows.
 * Scanning needs the camera permission. EasyPermissions asks for it, re-runs cameraTask after it
 * is granted, and offers app settings if it is permanently denied. CaptureActivity's result comes
 * back in onActivityResult and is handed to ParseScanResult.
 */
package com.obsalor.xdpx.view.activity.message;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.ParseScanResult;
import com.obsalor.xdpx.utils.PermissionManagerUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.CaptureActivity;
import com.obsalor.xdpx.view.activity.mine.activity.DisplayQrActivity;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AddFriendActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_phone_friend)
    LinearLayout llPhoneFriend;
    @BindView(R.id.rl_qr)
    RelativeLayout rlQr;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void initTitle() {

    }

    /**
     * Request code that matches CaptureActivity's result in onActivityResult.
     */
    private static final int REQUEST_ZXING_CODE = 100;
    private static final int RC_CAMERA_PERM = 123;
    /**
     * Picks the QR variant in onClick, and is only true when set in initView.
     */
    private boolean isAuto = false;

    @Override
    public void initView() {
        // Created here, before any tap can reach the phone-contacts branch that uses it.
        permissionUtil = new PermissionManagerUtil(this);
        tvAccount.setText("我的账号:" + SPUtils.get("mobile", ""));
        // With identity "汽修店", isAuto is false whatever the seller id. With any other identity, a
        // stored autoSellerId of 0 gives false and, say, 57 gives true. The (Integer) cast throws
        // if a non-Integer value was stored.
        if (((String) SPUtils.get("identityParentName", "")).equals("汽修店")) {
            isAuto = false;
        } else {
            if (((Integer) SPUtils.get("autoSellerId", 0)) == 0) {
                isAuto = false;
            } else {
                isAuto = true;
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * rl_qr and qrcode_img share one branch.
     */
    @OnClick({R.id.iv_back, R.id.rl_search, R.id.ll_scan, R.id.ll_phone_friend, R.id.rl_qr, R.id.qrcode_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                getOperation().forward(SearchNewFriendActivity.class);
                break;
            case R.id.ll_scan:
                cameraTask();
                break;
            case R.id.ll_phone_friend:
                // Below API 23, permissions are granted at install time, so the list opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isPermission = permissionUtil.checkPhonePermission(permissionUtil.PhoneList_PERMISSIONS);
                    if (isPermission) {
                        getOperation().forward(PhoneListActivity.class);
                    } else {
                        // Request code 10000 has no @AfterPermissionGranted method, and
                        // onPermissionsGranted is empty. After granting, the user taps again to
                        // open PhoneListActivity.
                        permissionUtil.requestPermission(this, permissionUtil.PhoneList_PERMISSIONS, 10000);
                    }
                } else {
                    getOperation().forward(PhoneListActivity.class);
                }

                break;
            case R.id.rl_qr:
            case R.id.qrcode_img:
                if (isAuto) {
                    int autoId = (int) SPUtils.get("autoSellerId", 0);
                    // Parameters must be added before forward. Type 1 carries the seller id as a
                    // String in shopId; type 0 carries no shopId.
                    getOperation().addParameter("type", 1);
                    getOperation().addParameter("shopId", autoId + "");
                    getOperation().forward(DisplayQrActivity.class);
                } else {
                    getOperation().addParameter("type", 0);
                    getOperation().forward(DisplayQrActivity.class);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and any matching @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask() {
        // Reached both from a tap and from EasyPermissions once the camera permission is granted.
        if (hasCameraPermission()) {
            // Have permission, do the thing!
            stattZxing();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "该功能需要您打开相机权限",
                    RC_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // An ordinary denial does nothing. Only a permanent denial shows the settings dialog,
        // whose return is handled in onActivityResult under DEFAULT_SETTINGS_REQ_CODE.
        if (requestCode == RC_CAMERA_PERM && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("权限不足").setRationale("请您到应用设置界面打开相机权限").build().show();
        }
    }


    /**
     * 是否已有相机权限
     */
    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    /**
     * 打开二维码扫描
     */
    private void stattZxing() {//activity 或 fragment 跳转到二维码扫描
        Intent intent = new Intent(this, CaptureActivity.class);
        this.startActivityForResult(intent, REQUEST_ZXING_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//activity 或 fragment获取扫描结果执行的方法
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ZXING_CODE) {
            if (data != null) {
                Bundle data_bundle = data.getExtras();
                // A scan result without extras, a null Intent, or a result_type that is neither
                // success nor failure is ignored.
                if (data_bundle == null) return;
                if (data_bundle.getInt("result_type") == CaptureActivity.RESULT_SUCCESS) {
                    String result = data_bundle.getString("result_string");
                    // The raw scanned text and the token from gettoken are handed to
                    // ParseScanResult.
                    ParseScanResult.getInstance().parseUrl(result, this, gettoken());
                } else if (data_bundle.getInt("result_type") == CaptureActivity.RESULT_FAILED) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Back from app settings: the scan starts only if the camera permission is now
            // granted.
            if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
                if (hasCameraPermission()) {
                    stattZxing();
                }
            }
        }
    }
}
