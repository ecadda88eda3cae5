/*
 * Shares a web link through the Umeng social share SDK and shows the bottom sheet where the user
 * picks a target. showShareBottomDialog inflates the sheet and wires each platform row to close
 * the sheet and call share with its own SHARE_MEDIA constant. The optional extra row hands control
 * back to the caller's ShareVINOrAgencyListener instead of sharing. share packs the URL, title,
 * description and an optional thumbnail into a UMWeb and sends it through a ShareAction. When the
 * caller gives no callback, MyShareListener reports the outcome with toasts. shareAppWxCircle
 * fills in the app's own title, description and logo.
 */
package com.obsalor.xdpx.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obsalor.xdpx.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

public class ShareUMUtil {

    /**
     * Tag for the error log written in MyShareListener.onError.
     */
    private static final String TAG = ShareUMUtil.class.getName();

    /**
     * Callback for the extra sheet row; the dialog only invokes it and leaves the action entirely
     * to the implementer.
     */
    public interface ShareVINOrAgencyListener {
        void onShareListener();
    }

    /**
     * The same url, title, description, thumbnail and listener are captured by all four platform
     * rows, so one dialog always shares one link. thumUrl and thumbResId follow the rules in
     * share: an empty URL or a zero id is skipped.
     */
    public static void showShareBottomDialog(@NonNull final Activity activity,
                                             boolean isShowVINOrAgency,
                                             final String url,
                                             final String title,
                                             final String description,
                                             @Nullable final String thumUrl,
                                             final int thumbResId,
                                             @Nullable final UMShareListener listener,
                                             @Nullable final ShareVINOrAgencyListener shareVINOrAgencyListener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_share, null);

        // The extra row is shown only when isShowVINOrAgency is true; GONE also removes the space
        // it would take in the sheet.
        LinearLayout llXdhy = view.findViewById(R.id.ll_xdhy);
        if (isShowVINOrAgency) {
            llXdhy.setVisibility(View.VISIBLE);
        } else {
            llXdhy.setVisibility(View.GONE);
        }
        LinearLayout llWx = view.findViewById(R.id.ll_wx);
        LinearLayout llWxCircle = view.findViewById(R.id.ll_wx_circle);
        LinearLayout llQq = view.findViewById(R.id.ll_qq);
        LinearLayout llQzone = view.findViewById(R.id.ll_qq_zone);

        // Closes the sheet before notifying. With a null shareVINOrAgencyListener, tapping this
        // row just closes the sheet.
        llXdhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (shareVINOrAgencyListener != null) {
                    shareVINOrAgencyListener.onShareListener();
                }
            }
        });
        // Each platform row closes the sheet and then calls share. The four handlers differ only
        // in the SHARE_MEDIA constant they pass.
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(activity, url, title, description, thumUrl, thumbResId, listener, SHARE_MEDIA.WEIXIN);
            }
        });
        llWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(activity, url, title, description, thumUrl, thumbResId, listener, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(activity, url, title, description, thumUrl, thumbResId, listener, SHARE_MEDIA.QQ);
            }
        });
        llQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(activity, url, title, description, thumUrl, thumbResId, listener, SHARE_MEDIA.QZONE);
            }
        });

        // setCancelable(true) lets the back key close the sheet, and that path fires none of the
        // row handlers.
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * No thumbnail URL is passed, so the thumbnail is always the R.mipmap.logo resource.
     */
    public static void shareAppWxCircle(@NonNull Activity activity, String url,
                                        @Nullable UMShareListener umShareListener) {
        share(activity, url,
                activity.getResources().getString(R.string.share_title),
                activity.getResources().getString(R.string.share_desc),
                null,
                R.mipmap.logo,
                umShareListener, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * @param activity
     * @param description 描述
     * @param thumUrl     图片url，为空时设置被忽略
     * @param thumResId   图片id，为0时设置被忽略
     * @param umShareListener
     */
    public static void share(@NonNull Activity activity, String targetUrl, String title,
                             String description, @Nullable String thumUrl, int thumResId,
                             @Nullable UMShareListener umShareListener, SHARE_MEDIA share_media) {
        UMWeb umWeb = new UMWeb(targetUrl);
        umWeb.setTitle(title);//标题
        umWeb.setDescription(description);//描述
        // TextUtils.isEmpty treats null and "" alike, so either one means no URL thumbnail.
        if (!TextUtils.isEmpty(thumUrl)) {
            umWeb.setThumb(new UMImage(activity, thumUrl));//图标
        }
        // This check runs after the URL check. When both a URL and a non-zero id are given, the
        // resource image replaces the URL image.
        if (thumResId != 0) {
            umWeb.setThumb(new UMImage(activity, thumResId));//图标
        }

        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(umWeb);
        shareAction.setPlatform(share_media);
        // With a null callback, a MyShareListener is created for this share, holding the activity
        // weakly.
        if (umShareListener == null) {
            shareAction.setCallback(new MyShareListener(activity));
        } else {
            shareAction.setCallback(umShareListener);
        }
        shareAction.share();
    }

    /**
     * Unlike share, this method always sets a thumbnail from shareIcon. It passes umShareListener
     * to the ShareAction as given, with no MyShareListener fallback.
     */
    public static void shareToWXCircle(Activity activity, String targetUrl, String title, String description, int shareIcon, UMShareListener umShareListener) {
        UMWeb umWeb = new UMWeb(targetUrl);
        umWeb.setTitle(title);//标题
        umWeb.setDescription(description);//描述
        umWeb.setThumb(new UMImage(activity, shareIcon));//图标

        new ShareAction(activity)
                .withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Default result callback for share. Its private constructor means only this class creates
     * instances.
     */
    public static class MyShareListener implements UMShareListener {

        /**
         * A weak reference keeps a pending share result from holding a finished Activity in
         * memory. Each callback checks for a cleared reference before showing a toast.
         */
        private WeakReference<Activity> mActivity;

        private MyShareListener(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // If the activity has been collected, the success result is dropped silently.
            Activity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // Only WEIXIN, WEIXIN_CIRCLE, QQ and QZONE get a success toast. Any other platform
            // falls through the switch with no message.
            switch (platform) {
                case WEIXIN:
                    Toast.makeText(activity, "分享到微信成功", Toast.LENGTH_SHORT).show();
                    break;
                case WEIXIN_CIRCLE:
                    Toast.makeText(activity, "分享到朋友圈成功", Toast.LENGTH_SHORT).show();
                    break;
                case QQ:
                    Toast.makeText(activity, "分享到QQ成功", Toast.LENGTH_SHORT).show();
                    break;
                case QZONE:
                    Toast.makeText(activity, "分享到QQ空间成功", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Activity activity = mActivity.get();
            if (activity != null) {
                // A failure toast is shown for the same four platforms as in onResult, and only
                // while the activity is still alive.
                switch (platform) {
                    case WEIXIN:
                        Toast.makeText(activity, "分享到微信失败", Toast.LENGTH_SHORT).show();
                        break;
                    case WEIXIN_CIRCLE:
                        Toast.makeText(activity, "分享到朋友圈失败", Toast.LENGTH_SHORT).show();
                        break;
                    case QQ:
                        Toast.makeText(activity, "分享到QQ失败", Toast.LENGTH_SHORT).show();
                        break;
                    case QZONE:
                        Toast.makeText(activity, "分享到QQ空间失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            // The error is logged even when the activity is gone and no toast was shown.
            Log.e(TAG, "onError: " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // One cancel message covers every platform, so platform is not inspected here.
            Activity activity = mActivity.get();
            if (activity != null) {
                Toast.makeText(activity, "您已取消分享", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
