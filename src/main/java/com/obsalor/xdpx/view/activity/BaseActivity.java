package com.obsalor.xdpx.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.TextView;

import com.obsalor.xdpx.utils.PermissionManagerUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's own screens. The layout, binding, stored login values and shared helpers come
 * from BaseUIActivity; this adds the helpers those screens share.
 */
public abstract class BaseActivity extends BaseUIActivity {

    /**
     * Path of the last photo picked or taken, kept by screens that crop or upload it.
     */
    protected String mLastSavePhotoPath;
    protected PermissionManagerUtil permissionUtil;

    // 显示提示消息
    public void showToast(String hints) {
        toastShort(hints);
    }

    public void creatLinearLayoutManager(RecyclerView view, int orientation) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(orientation);
        view.setLayoutManager(manager);
    }

    public void creatGirdLayoutManager(RecyclerView view, int spanCount) {
        view.setLayoutManager(new GridLayoutManager(this, spanCount));
    }

    /**
     * 获取验证码按钮的 60 秒倒计时：计时中显示剩余秒数并禁用，结束后恢复。调用方负责 start。
     */
    public CountDownTimer createTimer(final TextView getcode) {
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getcode.setText(millisUntilFinished / 1000 + "秒后重发");
                getcode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                getcode.setText("获取验证码");
                getcode.setEnabled(true);
            }
        };
    }

    /**
     * The single header "xdpx-token" with the token read at onCreate.
     */
    public Map<String, String> gettoken() {
        Map<String, String> map = new HashMap<>();
        map.put("xdpx-token", token);
        return map;
    }

    /**
     * 图形验证码等 base64 图片转 Bitmap；不是图片时返回 null
     */
    public static Bitmap base64ToBitmap(String base64ImageData) {
        byte[] bytes = Base64.decode(base64ImageData, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
