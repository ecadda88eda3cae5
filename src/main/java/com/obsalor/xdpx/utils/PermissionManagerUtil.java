/*
 * Checks, requests and explains runtime permissions for a given context. It holds preset
 * permission groups and request codes. Its checks pass automatically below API 23, it has request
 * helpers for fragments and activities, and it tests grant-result arrays. A dialog sends the user
 * to the app's system settings page. The pieces fit the flow: check, request when needed, test the
 * callback's results with isAllGranted, and offer openAppDetails on refusal.
 */
package com.obsalor.xdpx.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * 权限辅助类
 */

public class PermissionManagerUtil {
    /**
     * Used with the location request code. Besides fine location, it includes both external
     * storage permissions.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request codes let a result callback tell which request it answers.
     * requestPermission(Fragment, ...) always uses 10000.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 10000;

    public static final String[] PhoneList_PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS,
            Manifest.permission.CALL_PHONE};

    public static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission
            .RECORD_AUDIO};

    public static final String[] PHONE_PERMISSION = new String[]{Manifest.permission.CALL_PHONE};
    public static final String[] SMS_PERMISSION = new String[]{Manifest.permission.SEND_SMS};

    public static final int PHONE_PERMISSION_REQUEST_CODE = 10001;
    public static final int SMS_PERMISSION_REQUEST_CODE = 10002;
    /**
     * Used for the permission checks and to build the settings dialog. That dialog needs an
     * Activity context to show.
     */
    private Context context;

    public PermissionManagerUtil(Context context) {
        this.context = context;
    }

    /**
     * 判断权限是否全部授予
     */
    public boolean checkAllPermission(String[] permissions) {
        // Below API 23 permissions are granted at install, so the method returns true without
        // checking. An empty array also gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions)
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
        }
        return true;
    }

    /**
     * 判断电话权限
     */
    public boolean checkPhonePermission(String[] permissions) {
        // Same loop as checkAllPermission; the result depends only on the array given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions)
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
        }
        return true;
    }

    /**
     * 判断麦克风和摄像头权限
     */
    public boolean checkCAMERAPermission(String[] permissions) {
        // Same loop again: true below API 23 or when every given permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions)
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
        }
        return true;
    }

    /**
     * 申请定位权限
     */
    public void requestPermission(Fragment fragment, String[] permissions) {
        // Results arrive in this fragment's onRequestPermissionsResult, with code 10000 whatever
        // array is passed.
        fragment.requestPermissions(permissions, LOCATION_PERMISSION_REQUEST_CODE);
    }

    public void requestPermission(Activity activity, String[] permissions, int requestCode) {
        // Results arrive in the activity's onRequestPermissionsResult with the given requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }


    /**
     * An empty array returns true. The platform can deliver empty results when the request was
     * interrupted, so callers should also check the length.
     */
    public boolean isAllGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void openAppDetails(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings, where permissions can be
                // switched on. NEW_TASK allows the start from a non-activity context. NO_HISTORY
                // and EXCLUDE_FROM_RECENTS keep that page out of the back stack and the recent
                // list.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            }
        });
        // A null listener means cancel just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

}
