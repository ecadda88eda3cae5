package com.obsalor.xdpx.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 页面跳转：先 addParameter 放参数，再 forward / forwardForResult 启动。参数只带给下一次跳转，
 * 跳转后清空。
 */
public class Operation {

    private Activity mActivity;
    private Intent mIntent = new Intent();

    public Operation(Activity activity) {
        mActivity = activity;
    }

    /**
     * 按值的类型放入 extra，接收方用对应的 getXxxExtra 读取。
     */
    public void addParameter(String key, Object value) {
        if (value instanceof String) {
            mIntent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            mIntent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Boolean) {
            mIntent.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof Long) {
            mIntent.putExtra(key, (long) (Long) value);
        } else if (value instanceof Double) {
            mIntent.putExtra(key, (double) (Double) value);
        } else if (value instanceof Float) {
            mIntent.putExtra(key, (float) (Float) value);
        } else if (value instanceof Parcelable) {
            mIntent.putExtra(key, (Parcelable) value);
        } else {
            mIntent.putExtra(key, (Serializable) value);
        }
    }

    public void addParameterSerializable(String key, Serializable value) {
        mIntent.putExtra(key, value);
    }

    public void forward(Class<?> activityClass) {
        mActivity.startActivity(takeIntent(activityClass));
    }

    public void forwardForResult(Class<?> activityClass, int requestCode) {
        mActivity.startActivityForResult(takeIntent(activityClass), requestCode);
    }

    private Intent takeIntent(Class<?> activityClass) {
        Intent intent = mIntent.setClass(mActivity, activityClass);
        mIntent = new Intent();
        return intent;
    }
}
