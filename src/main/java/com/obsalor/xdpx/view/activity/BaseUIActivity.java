/*
 * Base activity for the app's screens, built on the NIM UI kit activity. onCreate inflates the
 * subclass layout, sets up the immersion status bar and binds views with ButterKnife. It then
 * calls initTitle, initView and, on a fresh start with network, initData, and last reloads stored
 * login values into static fields that every instance shares. It also offers one reusable progress
 * dialog, toolbar and fragment helpers, intent wrappers that pass data under the "result" key,
 * unit conversions, keyboard hiding on outside touches, image capture and saving, and entry points
 * to customer-service chat. onDestroy dismisses any dialogs still showing and unbinds the views.
 */
package com.obsalor.xdpx.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.KeyBordUtil;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.NetworkUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.Operation;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.popview.PublicDialog;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import rx.Observable;

public abstract class BaseUIActivity extends UI implements IBaseActivityView {

    /**
     * Static, so all activities share one value; each onCreate overwrites it from stored
     * preferences, but only after initView and initData have run.
     */
    public static Integer userId ;
    public static String token ;
    //登录过期时间
    public static String expirationTime ;
    /**
     * Created and initialised in onCreate with dark status bar text.
     */
    protected ImmersionBar mImmersionBar;
    public static String TAG = BaseUIActivity.class.getSimpleName();
    /**
     * Pixel size of the default display, filled in onCreate before initView runs.
     */
    protected int mScreenWidth, mScreenHeight;
    /**
     * ButterKnife binding made in onCreate and released in onDestroy.
     */
    private Unbinder bind;
    /**
     * The one progress dialog that showProgress reuses and that hideProgress and onDestroy clear.
     */
    private ProgressDialog progressDialog;
    /**
     * Weak reference to this activity, set in onCreate and handed out by getWContext.
     */
    private WeakReference<Activity> context = null;
    private Toolbar toolbar;
    /**
     * Created in onCreate for this activity and returned by getOperation.
     */
    private Operation mBaseOperation = null;

    public void getScreenWidthAndHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the default display's metrics into dm; widthPixels and heightPixels are raw
        // pixels.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
    }

    //切换软键盘弹出时窗口的调整方式
    public void setEditTop( boolean flage){
        if(flage) {
            // Keeps the keyboard hidden when the window opens and shrinks the layout to fit above
            // the keyboard once it shows.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        else {
            // Pans the window instead of resizing it, so the focused field stays visible while the
            // layout keeps its size.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    //  子类返回布局资源id
    protected abstract int getContentViewId();


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind below, because binding looks up views
        // in the inflated layout.
        setContentView(getContentViewId());

        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        LogUtils.logd("Activity路径 ："+getClass().getName());
            getScreenWidthAndHeight();
        // Hook that runs after the screen size is known and before views are bound.
        nullMethod();
        bind = ButterKnife.bind(this);//不要在  子类中 使用这个
        context = new WeakReference<Activity>(this);
        mBaseOperation = new Operation(this);
        // initTitle runs on every creation, including recreation from a saved state.
        initTitle();
        // Only on a fresh start; on recreation neither initView nor initData runs. The stored
        // login values below are read in either case.
        if (savedInstanceState == null) {
            initView(savedInstanceState);
            initView();
            // Without a network, initData is skipped and a long toast is shown instead; nothing in
            // this class calls it again later.
            if (NetworkUtil.isNetworkAvailable()) {
                this.initData();
            } else {
                toastLong("请检查您的网络是否连接");
            }
        }
        // These reads come last, so initView and initData in this same call still see the static
        // values set before, or null if no earlier onCreate set them; the defaults passed to
        // SPUtils are "0", "" and -1.
        token = (String)SPUtils .get("token","0");
        expirationTime = (String)SPUtils .get("expirationTime","");
        userId =(Integer) SPUtils .get("userId",-1);
    }
    //供子类重写的空方法
    public void nullMethod (){   }
    public boolean getEditTop() {
        return true;
    }

    /**
     * Empty hook that gets the saved state before the no-argument initView; it is only reached
     * when that state is null.
     */
    protected void initView(Bundle savedInstanceState) {
    }

    public abstract void initView();
    public abstract void initTitle();
    public abstract void initData();
    /**
     * Empty default versions of the IBaseActivityView callbacks finishRefresh and showMessage.
     */
    @Override
    public void finishRefresh() {

    }
    @Override
    public void showMessage(String message) {

    }



    @Override
    public void showLoadingDialog() {
        // This loading dialog is kept by DialogUtils, apart from progressDialog; onDestroy cancels
        // it as well.
        DialogUtils.showDialogForLoading(this);
    }

    @Override
    public void dismissLoadingDialog() {
        DialogUtils.cancelDialogForLoading();
    }

    public boolean isNetwork() {
        return  NetworkUtil.isNetworkAvailable();
    }

    /**
     * Returns the stored "loginState" value, or 0 when the stored value has another type and the
     * cast throws.
     */
    public int IsLogin() {
        int type = 0;
        try {
            type = (int) SPUtils .get("loginState",0);
            //这种强制类型转换不安全，存储的类型不符时会抛出ClassCastException异常
        } catch (ClassCastException e) {
        }
            return type;
    }
    public  ReminderDialog reminderDialog;
    /**
     * Must run before showdialog, which uses the field created here.
     */
    public void creatdialog(Context cxt){
         reminderDialog = new ReminderDialog(cxt);
    }
    public void showdialog(){
        // Does nothing once finish has been called on this activity.
        if (!this.isFinishing() ) {
            reminderDialog.show();
        }
    }

    /**
     * On API 21 and later the status bar colour is set to transparent; on API 19 and 20 the
     * translucent-status flag is set instead; older versions are left unchanged.
     */
    public static void setTransparentForWindow(Activity activity){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams. FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams. FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void toastLong(String msg) {
        ToastUtils.show(msg);
    }

    public void toastShort(String msg) {
        ToastUtil.showShort(msg);
    }

    public WeakReference<Activity> getWContext() {
        return context;
    }




    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }





    @Override
    public App getApplicationContext() {
        // Casts the application object to App, so the app must declare App as its Application
        // class.
        return (App) super.getApplicationContext();
    }

    public Operation getOperation() {
        return mBaseOperation;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onDestroy() {

        // Super runs first; then each dialog still showing is dismissed and its reference dropped,
        // so no dialog outlives the destroyed window.
        super.onDestroy();
        if(reminderDialog != null) {
            if (reminderDialog.isShowing()) {
                reminderDialog.dismiss();
            }
            reminderDialog = null;
        }
        DialogUtils.cancelDialogForLoading();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (bind != null) {
            // Releases the view fields bound in onCreate.
            bind.unbind();
        }

    }
    /**
     * 展示 BaseProgressDialog
     *
     * @param resId 文本内容
     */
    public void showProgress(int resId) {
        // Resolves the string resource and shows it in a cancelable dialog.
        showProgress(getString(resId));
    }

    /**
     * 展示 BaseProgressDialog
     *
     * @param msg 文本内容
     */
    public void showProgress(String msg) {
        showProgress(msg, true);
    }

    /**
     * 展示 BaseProgressDialog
     *
     * @param msg 文本内容
     */
    public void showProgress(String msg, boolean cancelable) {
        // Only one progress dialog exists at a time; a second call while it still shows updates
        // its text and cancelable flag.
        try {
            //progressDialog == null或已被取消的时候才显示progressDialog
            if (progressDialog == null || !progressDialog.isShowing()) {
                // A new dialog also replaces one that was dismissed or cancelled without
                // hideProgress, because only a dialog that is showing gets updated in place.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(cancelable);
                progressDialog.show();
            } else {
                //progressDialog 不为空时直接更新msg和cancelable
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(cancelable);
            }
        } catch (Exception ex) {
            // Failures while creating or showing the dialog are printed and swallowed, so callers
            // never see them.
            ex.printStackTrace();
        }
    }

    /**
     * 隐藏 BaseProgressDialog
     */
    public void hideProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
                // Dropping the reference makes the next showProgress build a new dialog.
                progressDialog = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }












    @Override
    public void setToolBar(int toolbarId, ToolBarOptions options) {
        // Both overloads look the toolbar up in the current layout, so setContentView must have
        // run first.
        toolbar = findViewById(toolbarId);
        // The toolbar is hidden here and again at the end, so it stays GONE after setup while
        // still serving as the support action bar.
        toolbar.setVisibility(View.GONE);
        if (options.titleId != 0) {
            toolbar.setTitle(options.titleId);
        }
        // A non-empty titleString overrides the title just set from titleId; with both given, the
        // string wins.
        if (!TextUtils.isEmpty(options.titleString)) {
            toolbar.setTitle(options.titleString);
        }
        if (options.logoId != 0) {
            toolbar.setLogo(options.logoId);
        }
        setSupportActionBar(toolbar);
        // A navigation icon is set only when isNeedNavigate is true; its click goes through
        // onNavigateUpClicked to onBackPressed.
        if (options.isNeedNavigate) {
            toolbar.setNavigationIcon(options.navigateId);
            toolbar.setContentInsetStartWithNavigation(0);    // 有navigate才显示返回键
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigateUpClicked();
                }
            });
        }
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void setToolBar(int toolbarId, int titlteString, int mlogo) {
        toolbar = findViewById(toolbarId);
        toolbar.setVisibility(View.GONE);
        toolbar.setTitle(titlteString);
        toolbar.setLogo(mlogo);
        setSupportActionBar(toolbar);
    }

    @Override
    public Toolbar getToolBar() {
        return toolbar;
    }

    @Override
    public void onNavigateUpClicked() {
        onBackPressed();
    }

    @Override
    public TFragment addFragment(TFragment fragment) {
        List<TFragment> fragments = new ArrayList<>(1);
        fragments.add(fragment);
        // Wraps the fragment in a one-element list; the result is either this fragment or the one
        // already in its container.
        return addFragments(fragments).get(0);
    }

    @Override
    public List<TFragment> addFragments(List<TFragment> fragments) {
        // The output list keeps the input order.
        List<TFragment> fragmentList = new ArrayList<>(fragments.size());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean shouldCommit = false;    // 避免不必要的commit

        for (int i = 0; i < fragments.size(); i++) {
            TFragment fragment = fragments.get(i);
            int containerId = fragment.getContainerId();

            // A container that already holds a fragment keeps it: the existing fragment goes into
            // the result in place of the passed one, and nothing is added.
            TFragment fragmentInStack = (TFragment) fragmentManager.findFragmentById(containerId);
            if (fragmentInStack == null) {
                shouldCommit = true;
                transaction.add(containerId, fragment);
            } else {
                fragment = fragmentInStack;
            }
            fragmentList.add(i, fragment);
        }

        // Commits only if at least one fragment was added; for example, with two fragments where
        // only the first container is empty, there is one add and one commit, and the result holds
        // the new first fragment and the existing second one.
        if (shouldCommit) {
            try {
                // Allows the commit even after the state has been saved, where a plain commit
                // would throw; any exception is dropped and the list is still returned.
                transaction.commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }

        return fragmentList;
    }

    @Override
    public TFragment switchContent(TFragment toFragment) {
        return switchContent(toFragment, false);
    }

    @Override
    protected TFragment switchContent(TFragment toFragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int containerId = toFragment.getContainerId();

        // Replace removes any fragments in the container before adding toFragment.
        transaction.replace(containerId, toFragment);
        if (addToBackStack) {
            // With a back-stack entry, pressing back undoes the replace.
            transaction.addToBackStack(null);
        }

        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }

        return toFragment;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Copies the title onto the toolbar once setToolBar has stored one.
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void setSubTitle(String subTitle) {
        if (toolbar != null) {
            toolbar.setSubtitle(subTitle);
        }
    }
    public void myStartIntent (Context packageContext, Class<?> cls) {
        // Starts through the passed context and not for a result, so no result comes back to this
        // activity.
        packageContext.startActivity( new Intent(packageContext,cls ));
    }
    public void myStartIntent (Context packageContext, Class<?> cls,int ForResult) {
        // Every for-result overload calls this activity's startActivityForResult, so
        // onActivityResult arrives here whichever context built the intent.
        startActivityForResult( new Intent(packageContext,cls ),ForResult);

    }

    public void myStartIntent (Context packageContext, Class<?> cls,int ForResult, String putData) {
        Intent  WillintentStartIntent = new Intent(packageContext,cls);
        // The data goes under the "result" key, the same key that myIntentMsg and myBackIntent
        // use.
        WillintentStartIntent.putExtra("result",putData);
        startActivityForResult( WillintentStartIntent,ForResult);
    }
    public void myStartIntent ( Context packageContext, Class<?> cls, int ForResult,
                                Serializable putData) {
        Intent  WillintentStartIntent = new Intent(packageContext,cls);
        Bundle data = new Bundle();
        data.putSerializable("result", putData);
        WillintentStartIntent.putExtras(data);
        startActivityForResult( WillintentStartIntent,ForResult);
    }
    public void myStartIntent ( Context packageContext,
                                Class<?> cls,
                                int ForResult,
                                int type,
                                Serializable putData) {
        Intent  WillintentStartIntent = new Intent(packageContext,cls);
        Bundle data = new Bundle();
        // "type" is stored as an int extra next to the "result" payload.
        data.putInt("type", type);
        data.putSerializable("result", putData);
        WillintentStartIntent.putExtras(data);
        startActivityForResult( WillintentStartIntent,ForResult);
    }

    public void myStartIntent ( Context packageContext, Class<?> cls, int ForResult,
                                Serializable putData, String activityName) {
        Intent  WillintentStartIntent = new Intent(packageContext,cls);
        Bundle data = new Bundle();
        data.putSerializable("result", putData);
        // The caller's name is stored under "Activity".
        data.putString("Activity", activityName);
        WillintentStartIntent.putExtras(data);
        startActivityForResult( WillintentStartIntent,ForResult);
    }


    public Serializable myIntentMsg() {
        // Reads the "result" extra of the intent that started this activity; returns null when
        // none was passed.
        return getIntent().getSerializableExtra("result");
    }
    public void myBackIntent(String putData) {
        Intent intent = new Intent();
        intent.putExtra("result", putData);
        // Only sets the result; the activity still has to finish before the result is delivered.
        setResult(Activity.RESULT_OK, intent);
    }
    public void myBackIntent(Serializable putData) {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putSerializable("result", putData);
        intent.putExtras(data);
        setResult(Activity.RESULT_OK, intent);
    }

    //dip转换出px
    public static int dip2px(Context ctx, float dip) {
        // Rounds to the nearest pixel: at density 1.5, 15 dip gives 22.5 + 0.5 = 23.
        float f = ctx.getResources().getDisplayMetrics().density;
        return (int)(dip * f + 0.5f);
    }
    //px转成dip
    public static int px2dip(Context ctx, float px) {
        float f = ctx.getResources().getDisplayMetrics().density;
        // At density 1.5, 45 px gives 30 + 0.5 = 30.5, which truncates to 30.
        return (int)(px / f + 0.5f);
    }

    /**
     * 点击EditText编辑框之外隐藏软键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on finger down; super is still called, so every event reaches its views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // KeyBordUtil decides from the focused view and the touch position whether to close
            // the keyboard.
            if (KeyBordUtil.isShouldHideInput(view, ev)) {
                KeyBordUtil.hideSoftInput(this, view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void saveImageToGallery(Context context, Bitmap bmp){
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "xdpx");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file is named after the current time in milliseconds, so saves made in different
        // milliseconds get different files.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            toastShort("保存成功");
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (FileNotFoundException e) {
            toastShort("保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            toastShort("保存失败");
            e.printStackTrace();
        } finally {
            // Closes the stream when compress or flush failed before the close inside the try.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    /**
     * 获取控件的截图
     *
     * @param view
     * @return
     */
    public Bitmap getViewBitmap(View view) {
        if (view == null) {
            return null;
        }

        // The bitmap takes the view's current size, so the view must already be laid out with
        // non-zero width and height; draw then renders the view and its children into it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    public boolean checkSellerPass(){
        // Stored "autoSellerPass" flag, with false passed as the default.
        return (boolean) SPUtils.get("autoSellerPass", false);
    }

        public void showNormalDialog() {
            final PublicDialog normalDialog = new PublicDialog(BaseUIActivity.this);
            normalDialog.setData("只有入驻汽配经销商才可报价","去入驻","算了吧");
            normalDialog.show();
            normalDialog.setOnClickListener(new MyOnclik() {
                @Override
                public void onClick(View view, int index) {
                    // Only the button reported as index 1 goes to SettLedinActivity; any other
                    // index does nothing here.
                    if(index==1){
                        getOperation().forward(SettLedinActivity.class);
                    }
                }
            });

        }

    //处理统一的 客服进入
    public void goservice(String title, int state, String price , String count, String viewUrl,String product, String prices){
        // Both overloads read the customer-service account and its display name from preferences;
        // an empty account id shows a toast instead of opening the chat.
        String supperservice = (String)SPUtils.get("supperservice","");
        String supperservicename = (String)SPUtils.get("supperservicename","");
        if(supperservice.equals("")){
            toastShort("没有获取到对应客服，请到消息板块联系客服");
        }else{
            // Opens a one-to-one chat that carries the caller's product details.
            MP2PMessageActivity.start(this,supperservice, title, state, price, count, viewUrl, product, prices, new DefaultP2PSessionCustomization(),null,true,supperservicename);
        }
    }
    //处理统一的 客服进入
    public void goservice(){
        String supperservice = (String)SPUtils.get("supperservice","");
        String supperservicename = (String)SPUtils.get("supperservicename","");
        if(supperservice.equals("")){
            toastShort("没有获取到对应客服，请到消息板块联系客服");
        }else{
            MP2PMessageActivity.start(this,supperservice, new DefaultP2PSessionCustomization(),null,true,supperservicename);
        }
    }
    /**
     * 显示选择图片来源（相册/拍照）的底部弹框
     */
    public void showBottomDialog(Activity context,int UserImageCode,final int codeSelect, final int codeTakePhono) {
            // Builds the sheet on the passed activity, not on this one.
            PromptDialog promptDialog = new PromptDialog(context);
            //设置自定义属性
            //取消按钮
            PromptButton canel = new PromptButton("取消", null);
            canel.setTextColor(Color.parseColor("#0076ff"));
            promptDialog.getAlertDefaultBuilder().textSize(12).textColor(Color.GRAY);
            promptDialog.showAlertSheet("", true, canel, new PromptButton("从手机相册中选", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    // Album picking and camera capture go through App with the request codes
                    // given.
                    App.getApp().choicePhotoWrapper(context,codeSelect,UserImageCode);
                }
            }), new PromptButton("拍照", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    App.getApp().takePhoto(context, codeTakePhono);
                }
            }));
    }

    @Override
    public <T> Observable.Transformer<T, T> bindEvent(ActivityEvent event) {
        // The returned transformer ends the stream when this activity reaches the given event.
        return bindUntilEvent(event);
    }


}
