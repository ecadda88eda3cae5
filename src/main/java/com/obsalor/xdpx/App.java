/*
 * Sets up the app once per process in onCreate. Preferences come first, then the WeChat keys,
 * toasts, the upload manager, the photo helper, and the IM SDK with its kit. The kit gets a view
 * holder for each custom card type and a map-based location picker. A lifecycle callback keeps the
 * list of live activities and a count of started ones, which isAppRunning, isRunningForeground and
 * finishActivity read. The static app reference set in onCreate lets screens reach getService's
 * per-mark cache and the shared photo pick, take and preview helpers.
 */
package com.obsalor.xdpx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.business.session.extension.AgencyCardAttachment;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.business.session.extension.InventoryAttachment;
import com.netease.nim.uikit.business.session.extension.OrderAttachment;
import com.netease.nim.uikit.business.session.extension.PaymentAttachment;
import com.netease.nim.uikit.business.session.extension.PersonCardAttachment;
import com.netease.nim.uikit.business.session.extension.RealOrderAttachment;
import com.netease.nim.uikit.business.session.extension.RefundAttachment;
import com.netease.nim.uikit.business.session.extension.ServiceOrderAttachment;
import com.netease.nim.uikit.business.session.extension.VinCardAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.obsalor.xdpx.requst.service.Service;
import com.obsalor.xdpx.requst.service.ServiceFactory;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.mine.activity.MapActivity;
import com.obsalor.xdpx.view.activity.message.config.DemoCache;
import com.obsalor.xdpx.view.activity.message.config.UserPreferences;
import com.obsalor.xdpx.view.activity.message.custom.MsgViewHolderAgencyCard;
import com.obsalor.xdpx.view.activity.message.custom.MsgViewHolderEnquiryCard;
import com.obsalor.xdpx.view.activity.message.custom.MsgViewHolderInventoryCard;
import com.obsalor.xdpx.view.activity.message.custom.MsgViewHolderOrderCard;
import com.obsalor.xdpx.view.activity.message.custom.MsgViewHolderPaymentCard;
import com.obsalor.xdpx.view.activity.message.custom.MsgViewHolderPersonCard;
import com.obsalor.xdpx.view.activity.message.custom.MsgViewHolderRealOrderCard;
import com.obsalor.xdpx.view.activity.message.custom.MsgViewHolderRefundCard;
import com.obsalor.xdpx.view.activity.message.custom.MsgViewHolderServiceCard;
import com.obsalor.xdpx.view.activity.message.custom.MsgViewHolderVinCard;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: opens the preference store, the IM SDK and kit and the upload manager, keeps
 * the running activities, and hosts the photo pick/take helpers the screens share.
 */
public class App extends Application {

    /**
     * Set in onCreate; before that, getApp returns null and isRunningForeground returns false.
     */
    private static App app;
    /**
     * WeChat app id and secret, read from the string resources wx_app_key / wx_app_secret.
     */
    public static String WX_APP_KEY = "";
    public static String WX_APP_SECRET = "";
    public static UploadManager uploadManager;
    public static BGAPhotoHelper mPhotoHelper;
    //首次进入选择城市页时按定位省份处理
    public static boolean IsCityOne = true;
    //单聊需要消息提醒时置为 true，标记播放提示音
    public static boolean ismessage_mp3 = false;
    //系统通知是否已查看
    public static boolean IsLookMessage = false;

    /**
     * Created activities, oldest first; started counts those between onStart and onStop.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * started rises in onActivityStarted and falls in onActivityStopped. When screen A opens B, B
     * starts before A stops, so the count goes 1 to 2 to 1 and never touches 0 during the switch.
     */
    private int started = 0;
    private final Map<String, Service> services = new HashMap<>();

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so code run during the rest of this setup can already
        // reach getApp.
        app = this;
        // SPUtils must be ready before getLoginInfo reads the stored account and token further
        // down.
        SPUtils.init(this);
        WX_APP_KEY = getString(R.string.wx_app_key);
        WX_APP_SECRET = getString(R.string.wx_app_secret);
        ToastUtils.init(this);
        // 七牛上传：上传地址取自 base_url 的主机（本机的服务），不走七牛的区域查询
        uploadManager = new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{Uri.parse(getString(R.string.base_url)).getAuthority()}))
                .useHttps("https".equalsIgnoreCase(Uri.parse(getString(R.string.base_url)).getScheme()))
                .build());
        // getPhotoDir also creates the folder, so the helper's camera files have somewhere to go.
        mPhotoHelper = new BGAPhotoHelper(getPhotoDir());
        // 云信：有保存的账号时自动登录
        DemoCache.setContext(this);
        LoginInfo loginInfo = getLoginInfo();
        if (loginInfo != null) {
            // DemoCache gets the account before NIMClient.init, so the cache already names the
            // logged-in user when the SDK starts.
            DemoCache.setAccount(loginInfo.getAccount());
        }
        // With a non-null loginInfo the SDK logs in on its own; with null it starts logged out.
        // NimUIKit.init comes after this call because the kit builds on the initialized SDK.
        NIMClient.init(this, loginInfo, UserPreferences.getStatusConfig());
        NimUIKit.init(this);
        // 聊天中的自定义消息（各种卡片）
        NimUIKit.registerMsgItemViewHolder(AgencyCardAttachment.class, MsgViewHolderAgencyCard.class);
        NimUIKit.registerMsgItemViewHolder(EnquiryAttachment.class, MsgViewHolderEnquiryCard.class);
        NimUIKit.registerMsgItemViewHolder(InventoryAttachment.class, MsgViewHolderInventoryCard.class);
        NimUIKit.registerMsgItemViewHolder(OrderAttachment.class, MsgViewHolderOrderCard.class);
        NimUIKit.registerMsgItemViewHolder(PaymentAttachment.class, MsgViewHolderPaymentCard.class);
        NimUIKit.registerMsgItemViewHolder(PersonCardAttachment.class, MsgViewHolderPersonCard.class);
        NimUIKit.registerMsgItemViewHolder(RealOrderAttachment.class, MsgViewHolderRealOrderCard.class);
        NimUIKit.registerMsgItemViewHolder(RefundAttachment.class, MsgViewHolderRefundCard.class);
        NimUIKit.registerMsgItemViewHolder(ServiceOrderAttachment.class, MsgViewHolderServiceCard.class);
        NimUIKit.registerMsgItemViewHolder(VinCardAttachment.class, MsgViewHolderVinCard.class);
        // 聊天里发位置：在地图上选地点
        NimUIKit.setLocationProvider(new LocationProvider() {
            @Override
            public void requestLocation(Context context, Callback callback) {
                // Passes the kit's callback straight to MapActivity, so the picked place reaches
                // the chat only through that activity.
                MapActivity.start(context, callback);
            }
        });
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added at creation and removed at destruction, so the list holds every activity
                // not yet destroyed, in creation order.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                started++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * The IM account and token stored at login, or null when none is stored.
     */
    private LoginInfo getLoginInfo() {
        String account = (String) SPUtils.get("accId", "");
        String token = (String) SPUtils.get("imToken", "");
        // Both values must be non-empty; an account without a token gives null, and the SDK then
        // starts logged out.
        if (account.isEmpty() || token.isEmpty()) {
            return null;
        }
        return new LoginInfo(account, token);
    }

    private File getPhotoDir() {
        // Falls back to internal storage when getExternalFilesDir reports null. mkdirs' result is
        // not checked; it returns false when the folder already exists.
        File dir = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "xdpx");
        dir.mkdirs();
        return dir;
    }

    public boolean isLogin() {
        // Only an Integer 1 counts: the default 0 when unset gives false, and a stored Long 1 or
        // String "1" would also give false, since equals compares type too.
        return Integer.valueOf(1).equals(SPUtils.get("loginState", 0));
    }

    /**
     * True while any activity of the app exists.
     */
    public boolean isAppRunning() {
        return !activities.isEmpty();
    }

    /**
     * True while an activity of the app is visible.
     */
    public static boolean isRunningForeground() {
        return app != null && app.started > 0;
    }

    public void finishActivity(Class<?> cls) {
        // Iterates a copy because onActivityDestroyed removes entries from the list. The class
        // must match exactly, so an instance of a subclass of cls is left open.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * One instance per mark, made by ServiceFactory on first use.
     */
    public <T> T getService(String mark, Class<T> clazz) {
        // A service created for a mark is reused on later calls with the same mark. clazz.cast
        // throws ClassCastException if that cached service is not a clazz.
        Service service = services.get(mark);
        if (service == null) {
            service = ServiceFactory.create(mark);
            services.put(mark, service);
        }
        return clazz.cast(service);
    }

    /**
     * 统计 key 在 str 中出现的次数
     */
    public static int countStr(String str, String key) {
        int count = 0;
        // An empty key would never advance i, because indexOf finds it at every position, so the
        // method returns 0 to avoid an endless loop.
        if (str == null || key == null || key.isEmpty()) {
            return 0;
        }
        // Each search restarts after the previous match, so matches don't overlap:
        // countStr("aaaa", "aa") finds indexes 0 and 2 and returns 2.
        for (int i = str.indexOf(key); i != -1; i = str.indexOf(key, i + key.length())) {
            count++;
        }
        return count;
    }

    /**
     * 相册多选，结果用 BGAPhotoPickerPreviewActivity.getSelectedPhotos 读取
     */
    public void choicePhotoWrapper(Activity activity, int requestCode, int maxCount) {
        // Camera shots taken inside the picker go to the same folder as mPhotoHelper's, and
        // selectedPhotos(null) opens the picker with nothing preselected.
        Intent intent = new BGAPhotoPickerActivity.IntentBuilder(activity)
                .cameraFileDir(getPhotoDir())
                .maxChooseCount(maxCount)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 拍照，照片路径为 mPhotoHelper.getCameraFilePath()
     */
    public void takePhoto(Activity activity, int requestCode) {
        try {
            // Any exception from building the intent or from starting it, such as
            // ActivityNotFoundException when no app handles capture, ends in the toast instead of
            // a crash.
            activity.startActivityForResult(mPhotoHelper.getTakePhotoIntent(), requestCode);
        } catch (Exception e) {
            ToastUtils.show("当前设备不支持拍照");
        }
    }

    /**
     * 系统相册单选，结果在 data.getData()
     */
    public void choosePhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    /**
     * 大图浏览，打开 custom.ImageBrowserActivity（按类名启动，extras 与 ImageBrowserActivity.create 相同，
     * type 1 为仅展示）
     */
    public void photoPreviewWrapper(Activity activity, ArrayList<String> images, int position) {
        Bundle data = new Bundle();
        data.putInt("type", 1);
        data.putStringArrayList("images", images);
        data.putInt("image_position", position);
        data.putString("title", "");
        // The activity is started by class name, so renaming or moving it is not caught at compile
        // time, and this call then throws ActivityNotFoundException.
        activity.startActivity(new Intent().setClassName(activity, "com.obsalor.xdpx.custom.ImageBrowserActivity")
                .putExtra("data", data));
    }
}
