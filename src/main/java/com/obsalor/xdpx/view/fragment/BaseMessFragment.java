/*
 * An abstract base for fragments. It inflates the layout id that a subclass returns, binds views
 * with ButterKnife, and loads the user id, token and expiration time from SPUtils, then calls init
 * and setUpView in that order. Once the activity exists, it creates an Operation and defers
 * setUpData until the current looper is idle, showing a toast instead when no network is
 * available. Visibility is tracked in isCanShowing, which onResume, onHiddenChanged,
 * setUserVisibleHint and onStop update. isVisibleOnScreen combines that flag with the user hint,
 * isVisible and the parent fragment. It also offers progress and loading dialogs, toasts, activity
 * launch helpers, dp conversion and handler posts that skip work once the fragment is detached.
 */
package com.obsalor.xdpx.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.obsalor.xdpx.utils.NetworkUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.Operation;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.widget.dialog.LoadingDialog;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public abstract class BaseMessFragment extends RxFragment implements IBaseFragmentView {
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private View mContentView;
    private Context mContext;
    private Operation mBaseOperation = null;
    public LoadingDialog loadingDialog;
    public LayoutInflater inflater;
    public ViewGroup container;
    public String token;
    public String expirationTime;
    /**
     * Static, so every instance shares it. Each onCreateView overwrites it from the "userId" key,
     * with -1 when nothing is stored.
     */
    public static Integer userId;//判断当前登录的是哪个用户，以便于取用相关的数据
    private static Toast toast;
    /**
     * Created when the class is initialised, so it posts to the looper of that thread, and all
     * instances share it.
     */
    private static final Handler handler = new Handler();
    /**
     * The key under which onSaveInstanceState stores isHidden() and from which onCreate reads it
     * back.
     */
    public static String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    public static String TAG = BaseFragment.class.getSimpleName();
    public boolean isopen = false;
    /**
     * Per fragment. It holds the context passed to creatdialog.
     */
    public ReminderDialog reminderDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here because it needs the activity; getOperation returns null until this runs.
        mBaseOperation  = new Operation(getActivity());
        // The idle handler fires only once the queue has no pending messages, so setUpData runs
        // after the work already queued, such as the first layout pass.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (NetworkUtil.isNetworkAvailable()) {
                    setUpData();
                } else {
                    toastShort("请检查您的网络是否连接");
                }
                // Returning false removes the handler after one run, so setUpData is tried once
                // per onActivityCreated and is not retried when the network comes back.
                return false;
            }
        });
    }

    /**
     * 是否有网络连接
     */
    public boolean isNetwork() {
        if (NetworkUtil.isNetworkAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * 返回mContentView
     *
     * @return View
     */
    public View getmContentView() {
        return mContentView;
    }

    public void setmContentView(View mContentView) {
        this.mContentView = mContentView;
    }

    /**
     * fragment初次加载时  不会触发onHiddenChange所以 在这里记录一下
     */
    @Override
    public void onResume() {
        super.onResume();
        isCanShowing = isVisible();
    }

    public int IsLogin() {
        Integer islogin = 0;
        try {
            // If the stored value is not an Integer, the cast throws and is caught, and the result
            // stays 0.
            islogin = (Integer) SPUtils.get("loginState", 0);
        } catch (ClassCastException e) {
        }
        return islogin;
    }

    /**
     * fragment隐藏时调用
     *
     * @param hidden The new hidden state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Records the new state first so that isVisibleOnScreen sees it, then passes the combined
        // result to the subclass hook.
        isCanShowing = !hidden;
        onVisibleChanged(isVisibleOnScreen());
    }

    /**
     * fragment将要显示或不显示时回调，参数表示当前fragment是否对用户可见。
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isCanShowing = isVisibleToUser;
        // super is called only after this line, so getUserVisibleHint inside isVisibleOnScreen
        // still returns the previous hint when onVisibleChanged runs.
        onVisibleChanged(isVisibleOnScreen());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * fragment 停止时标记为不可显示
     */
    @Override
    public void onStop() {
        super.onStop();
        isCanShowing = false;
    }

    /**
     * Starts true so that a fragment which never got a hint or hidden callback still counts as
     * showable; onStop resets it to false.
     */
    private boolean isCanShowing = true;

    public boolean isVisibleOnScreen() {
        // All three must hold. For example, a fragment that is resumed but has a false user hint
        // reports false before any parent is checked.
        if (!isCanShowing || !getUserVisibleHint() || !isVisible())
            return false;
        if (getParentFragment() == null)
            return true;
        // Only BaseFragment parents are checked recursively up the chain; any other parent is
        // judged by its own isVisible alone.
        if (getParentFragment() instanceof BaseFragment)
            return ((BaseFragment) getParentFragment()).isVisibleOnScreen();
        return getParentFragment().isVisible();
    }

    /**
     * 当fragment 显示或者反显时
     *
     * @param isVisibleOnScreen 当前的fragment上层多有fragment并显示为true
     */
    protected void onVisibleChanged(boolean isVisibleOnScreen) {

    }

    /**
     * showdialog uses reminderDialog, so this must be called before it.
     */
    public void creatdialog(Context context) {
        reminderDialog = new ReminderDialog(context);
    }

    public Operation getOperation() {
        return mBaseOperation;
    }
    /*
     * 设置布局文件
     * */

    protected abstract int setLayoutResourceID();

    /*
     * 设置布局
     * */
    protected abstract void setUpView();

    /*
     * 设置数据
     * */
    protected abstract void setUpData();

    /*
     * 初始化变量
     * */
    protected void init() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment manager attaches the returned view;
        // container only supplies layout params.
        mContentView = inflater.inflate(setLayoutResourceID(), container, false);
        this.inflater = inflater;
        this.container = container;
        // Views are bound after inflation, and the returned unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, mContentView);
        // mContext is set only on API 23 and above, so below that getMContext returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mContext = getContext();
        }
        // Each cast relies on the stored value having the same type as its default, and the values
        // are read again every time the view is created.
        userId = (Integer) SPUtils.get("userId", -1);
        token = (String) SPUtils.get("token", "");
        expirationTime = (String) SPUtils.get("expirationTime", "");
        loadingDialog = new LoadingDialog(getContext());
        // init runs before setUpView so that subclasses can prepare fields the view setup reads.
        init();
        setUpView();
        return mContentView;
    }

    // KEY 用于保持 fragment是否应该被隐藏，当fragment重建时候来保持隐藏状态
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation: this reapplies the hidden flag saved by onSaveInstanceState through
        // a new transaction.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            FragmentManager manager = getFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    public Map<String, String> gettoken() {
        Map<String, String> map = new HashMap<>();
        // A single header entry whose value is the token read in onCreateView, or an empty string
        // when none is stored.
        map.put("xdpx-token", token);
        return map;
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getMContext() {
        return mContext;
    }

    public void showdialog() {
        // Showing a dialog on a finishing activity can throw a window token error, so the call is
        // skipped in that case.
        if (!getActivity().isFinishing()) {
            reminderDialog.show();
        }
    }

    public void toastShort(String msg) {
        ToastUtils.show(msg);
    }

    public void toastLong(String msg) {
        ToastUtils.show(msg);
    }

    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void showMessage(String message) {

    }

    public void showProgress(int messageId) {
        showProgress(getString(messageId));
    }

    public void showProgress(String message) {
        showProgress(message, false);
    }

    public void showProgress(String message, boolean cancelable) {
        try {
            // One dialog is reused. A second call updates the message and cancelable flag and shows
            // it again only if it was cancelled.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(message);
                progressDialog.setCancelable(cancelable);
                progressDialog.show();
            } else {
                progressDialog.setMessage(message);
                progressDialog.setCancelable(cancelable);
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
                // Cleared so that the next showProgress builds a new dialog for the current
                // activity.
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
        // Only when this fragment is registered: it then clears every sticky event on the default
        // bus before unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finishRefresh() {

    }

    public void showToast(String tos) {
        toastShort(tos);
    }

    public void myStartIntent(Activity activity, Class<?> clazz) {
        startActivity(new Intent(activity, clazz));
    }

    public void myStartIntent(Activity activity, Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(activity, clazz), requestCode);
    }

    public void myStartIntent(Activity activity, Class<?> clazz, int requestCode, String name) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("result", name);
        startActivityForResult(intent, requestCode);
    }

    public void myStartIntent(Activity activity, Class<?> clazz, int requestCode, Serializable model) {
        Intent intent = new Intent(activity, clazz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", model);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void myStartIntent(Activity activity, Class<?> clazz, int requestCode, Serializable model, ArrayList array) {
        Intent intent = new Intent(activity, clazz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", model);
        // putParcelableArrayList expects Parcelable elements in the raw list.
        bundle.putParcelableArrayList("list", array);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void myStartIntent(Activity activity, Class<?> clazz, int requestCode, Serializable model, String TAG) {
        Intent intent = new Intent(activity, clazz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", model);
        bundle.putString("Activity", TAG);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public static int dip2px(Context context, float f) {
        // Adding 0.5f before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding, e.g. 28 px at density 2.75 gives 10.18 + 0.5,
        // which truncates to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindEvent(FragmentEvent fragmentEvent) {
        // bindUntilEvent ends the stream when the fragment reaches the given lifecycle event.
        return bindUntilEvent(fragmentEvent);
    }

    protected final void postDelayed(final Runnable r, long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The shared handler may run this after the fragment is detached, so the wrapped
                // runnable is skipped once isAdded is false.
                if (!isAdded()) {
                    return;
                }
                r.run();
            }
        }, delayMillis);
    }

    protected final void postRunnable(final Runnable r) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Same detach check as postDelayed, applied to a post with no delay.
                if (!isAdded()) {
                    return;
                }
                r.run();
            }
        });
    }
}
