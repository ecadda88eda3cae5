/*
 * Binds AddFriendActivity's views and taps. It looks each id up under the source view, stores the
 * view in the activity's field, and attaches a DebouncingOnClickListener that forwards to
 * AddFriendActivity.onClick. Every tappable view is also kept in a private field so unbind can
 * detach its listener. unbind nulls the activity's fields and these references, and may only run
 * once.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    /**
     * Kept apart from the activity's fields because qrcode_img has no field there, and because
     * unbind detaches listeners after clearing the activity's fields.
     */
    private View ivBackView;
    private View rlSearchView;
    private View llScanView;
    private View llPhoneFriendView;
    private View rlQrView;
    private View qrcodeImgView;

    @UiThread
    public AddFriendActivity_ViewBinding(AddFriendActivity addFriendActivity) {
        // Searches the whole window's decor view, so the content layout must already be set or the
        // lookups throw.
        this(addFriendActivity, addFriendActivity.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // missing. castView throws when the view has another type.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(iv_back, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = iv_back;
        // The debouncing listener ignores further taps on any debounced view until the main thread
        // has run its reset. A quick double tap therefore calls onClick once.
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View rl_search = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
        target.rlSearch = Utils.castView(rl_search, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        rlSearchView = rl_search;
        rl_search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvAccount only gets a field; it has no click handler.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        View ll_scan = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onClick'");
        target.llScan = Utils.castView(ll_scan, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        llScanView = ll_scan;
        ll_scan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ll_phone_friend = Utils.findRequiredView(source, R.id.ll_phone_friend, "field 'llPhoneFriend' and method 'onClick'");
        target.llPhoneFriend = Utils.castView(ll_phone_friend, R.id.ll_phone_friend, "field 'llPhoneFriend'", LinearLayout.class);
        llPhoneFriendView = ll_phone_friend;
        ll_phone_friend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View rl_qr = Utils.findRequiredView(source, R.id.rl_qr, "field 'rlQr' and method 'onClick'");
        target.rlQr = Utils.castView(rl_qr, R.id.rl_qr, "field 'rlQr'", RelativeLayout.class);
        rlQrView = rl_qr;
        rl_qr.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // qrcode_img is bound only for onClick, so qrcodeImgView holds the sole reference unbind
        // needs to detach it.
        View qrcode_img = Utils.findRequiredView(source, R.id.qrcode_img, "method 'onClick'");
        qrcodeImgView = qrcode_img;
        qrcode_img.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlSearch = null;
        target.tvAccount = null;
        target.llScan = null;
        target.llPhoneFriend = null;
        target.rlQr = null;

        // Each listener captures target, so removing them stops the views from keeping the
        // activity reachable after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        llScanView.setOnClickListener(null);
        llScanView = null;
        llPhoneFriendView.setOnClickListener(null);
        llPhoneFriendView = null;
        rlQrView.setOnClickListener(null);
        rlQrView = null;
        qrcodeImgView.setOnClickListener(null);
        qrcodeImgView = null;
    }
}
