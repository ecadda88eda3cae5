/*
 * Abstract base for the app's fragments: onCreateView inflates the subclass layout, binds its
 * views, reads the stored user id, token and expiry time, and then calls setUpView followed by
 * setUpData. Whether the fragment is really on screen comes from a flag updated on resume, stop,
 * hide and user-visible-hint events, combined with its parent fragments, and changes are reported
 * through onVisibleChanged. The class keeps its hidden state across recreation and owns one
 * progress dialog and one reminder dialog, both closed in onDestroyView. It also offers helpers
 * for toasts, starting activities with extras, dp/px conversion, a photo-source sheet and a
 * request header map.
 */
package com.obsalor.xdpx.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.NetworkUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.Operation;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.trello.rxlifecycle.FragmentEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * fragment 基类
 */

public abstract class BaseFragment extends LazyFragment implements IBaseFragmentView {
    protected abstract void setUpView();

    protected abstract void setUpData();

    protected abstract int setLayoutResourceID();

    /**
     * Shared by every instance; runnables posted through postDelayed below are never removed from
     * it, so each one checks isAdded itself when it runs.
     */
    private static final Handler handler = new Handler();
    private View mContentView;
    private Unbinder unbinder;
    private Operation mBaseOperation = null;
    public boolean isopen = false;
    private ProgressDialog progressDialog;
    /**
     * Static, so all fragments share one value, and the last onCreateView to run overwrites it.
     */
    public static Integer userId;
    public ReminderDialog reminderDialog;
    public static String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    public String token, expirationTime;
    public LayoutInflater inflater;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreate because it needs the host activity; getOperation
        // returns null until this has run.
        mBaseOperation = new Operation(getActivity());
    }

    public boolean isNetwork() {
        if (NetworkUtil.isNetworkAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    public View getmContentView() {
        return mContentView;
    }

    public void setmContentView(View mContentView) {
        this.mContentView = mContentView;
    }

    @Override
    protected void lazyLoad() {
    }

    protected void onVisibleChanged(boolean isVisible) {
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Visibility flag read by isVisibleOnScreen: set from isVisible() on resume, cleared on stop,
     * and overwritten by hidden-state and user-visible-hint changes.
     */
    private boolean isCanShowing = true;

    @Override
    public void onResume() {
        super.onResume();
        isCanShowing = isVisible();
    }

    /**
     * Returns the stored "loginState", or 0 if none is stored or the stored value is not an
     * Integer, because the ClassCastException is swallowed.
     */
    public int IsLogin() {
        int loginState = 0;
        try {
            loginState = (int) SPUtils.get("loginState", 0);
        } catch (ClassCastException e) {

        }

        return loginState;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        isCanShowing = !hidden;
        // Reports the combined result rather than !hidden, so a fragment shown inside a parent
        // that is still hidden is reported as not visible.
        onVisibleChanged(isVisibleOnScreen());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isCanShowing = isVisibleToUser;
        onVisibleChanged(isVisibleOnScreen());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStop() {
        super.onStop();
        isCanShowing = false;

    }

    /**
     * The wrapper checks isAdded at run time, not at post time, so a fragment detached during the
     * delay simply skips the task.
     */
    protected final void postDelayed(final Runnable runnable, long delayMillis) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (!BaseFragment.this.isAdded()) {
                    return;
                }
                runnable.run();
            }
        };
        handler.postDelayed(r, delayMillis);
    }

    /**
     * Visible only if the local flag, the user-visible hint and isVisible() are all true and every
     * ancestor is visible as well. A BaseFragment parent is checked recursively with the same
     * rules; any other parent only needs isVisible().
     */
    public boolean isVisibleOnScreen() {
        if (!isCanShowing || !getUserVisibleHint() || !isVisible()) {
            return false;
        }
        if (getParentFragment() == null) {
            // 没有父Fragment，则自己可见
            return true;
        }

        if (getParentFragment() instanceof BaseFragment) {
            // 父Fragment可见，则自己可见
            return ((BaseFragment) getParentFragment()).isVisibleOnScreen();
        } else {
            return getParentFragment().isVisible();
        }
    }

    public void creatdialog(Context context) {
        reminderDialog = new ReminderDialog(context);
    }

    public Operation getOperation() {
        return mBaseOperation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding happens before setUpView, so subclasses can use their bound fields there; the
        // stored values are read before setUpData, so data loading can use token and userId.
        mContentView = inflater.inflate(setLayoutResourceID(), container, false);
        this.inflater = inflater;
        unbinder = ButterKnife.bind(this, mContentView);
        userId = (int) SPUtils.get("userId", -1);
        token = (String) SPUtils.get("token", "");
        expirationTime = (String) SPUtils.get("expirationTime", "");

        setUpView();
        setUpData();
        return mContentView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so that a fragment hidden before the process was killed is hidden
        // again after restoration.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            judgeState(isSupportHidden);
        }
    }

    private void judgeState(boolean isSupportHidden) {
        // Reapplies hide or show through a committed transaction. Without it, a restored fragment
        // that was hidden could appear on top of its siblings.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (isSupportHidden) {
            ft.hide(this);
        } else {
            ft.show(this);
        }
        ft.commit();
    }

    /**
     * Builds a one-entry header map under "xdpx-token" from the token read in onCreateView; before
     * that method runs, the value is null.
     */
    public Map<String, String> gettoken() {
        Map<String, String> token = new HashMap<>();
        token.put("xdpx-token", this.token);
        return token;
    }

    public View getContentView() {
        return mContentView;
    }

    public void showdialog() {
        if (!this.getActivity().isFinishing()) {
            reminderDialog.show();
        }
    }

    public void toastShort(String msg) {
        ToastUtils.show(msg);
    }

    public void toastLong(String msg) {
        ToastUtils.show(msg);
    }

    public void showProgress(int resId) {
        showProgress(getString(resId));
    }

    public void showProgress(String msg) {
        showProgress(msg, false);
    }

    /**
     * Each fragment keeps at most one progress dialog. The first call creates and shows it. Later
     * calls, while it is still showing, only change its message and cancelability.
     */
    public void showProgress(String msg, boolean cancelAble) {
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(cancelAble);
                progressDialog.show();
            } else {
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(cancelAble);
            }
        } catch (Exception e) {
            // Failures while creating or showing the dialog are printed and swallowed, so callers
            // never see an exception from here.
            e.printStackTrace();
        }
    }

    public void showLoadingDialog() {
        DialogUtils.showDialogForLoading(getActivity());
    }

    public void dismissLoadingDialog() {
        DialogUtils.cancelDialogForLoading();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
                // Cleared only after a successful dismiss, so the next showProgress builds a fresh
                // dialog; if dismiss throws, the old reference stays.
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bound views are released here, in onDestroy, not in onDestroyView.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            // removeAllStickyEvents clears every sticky event on the default bus, not only the
            // ones this fragment received.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }

    // 显示提示消息
    public void showToast(String hints) {
        toastShort(hints);
    }

    /**
     * The activity argument only serves as the Intent's context. The launch goes through the
     * fragment, so results for the request-code overloads come back to this fragment's
     * onActivityResult.
     */
    public void myStartIntent(Activity activity, Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        startActivity(intent);
    }

    public void myStartIntent(Activity activity, Class<?> clazz, int request_code) {
        Intent intent = new Intent(activity, clazz);
        startActivityForResult(intent, request_code);
    }

    public void myStartIntent(Activity activity, Class<?> clazz, int request_code, String value) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("result", value);
        startActivityForResult(intent, request_code);
    }

    /**
     * Every overload from here on puts value under the extra key "result"; the later ones add
     * "list" as a parcelable list or "Activity" as a string.
     */
    public void myStartIntent(Activity activity, Class<?> clazz, int request_code, Serializable value) {
        Intent intent = new Intent(activity, clazz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", value);
        intent.putExtras(bundle);
        startActivityForResult(intent, request_code);
    }

    public void myStartIntent(Activity activity, Class<?> clazz, int request_code, Serializable value, ArrayList array) {
        Intent intent = new Intent(activity, clazz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", value);
        bundle.putParcelableArrayList("list", array);
        intent.putExtras(bundle);
        startActivityForResult(intent, request_code);
    }

    public void myStartIntent(Activity activity, Class<?> clazz, int request_code, Serializable value, String Activity) {
        Intent intent = new Intent(activity, clazz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", value);
        bundle.putString("Activity", Activity);
        intent.putExtras(bundle);
        startActivityForResult(intent, request_code);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds to the nearest pixel for positive input; for example, 10dp at
        // density 2.0 gives 20.5, which is truncated to 20.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 33px at density 3.0 gives 11.5, which is truncated to 11.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 弹出底部框
     *
     * @param activity
     */
    public void showBottomDialog(final Activity activity, final int size, final int key, final int key_1) {
        // Shows a bottom sheet with a cancel button and two choices. The album choice passes key
        // and size to App.choicePhotoWrapper, and the camera choice passes key_1 to App.takePhoto,
        // both with the given activity.
        PromptDialog promptDialog = new PromptDialog(activity);

        PromptButton mCancelButton = new PromptButton("取消", null);
        mCancelButton.setTextColor(Color.parseColor("#0076ff"));

        promptDialog.getAlertDefaultBuilder().textSize(12).textColor(Color.GRAY);

        promptDialog.showAlertSheet("", true, mCancelButton,
                new PromptButton("从手机相册中选", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().choicePhotoWrapper(activity, key, size);
                    }
                }),
                new PromptButton("拍照", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().takePhoto(activity, key_1);
                    }
                }));
    }

    @Override
    public <T> Observable.Transformer<T, T> bindEvent(@NonNull FragmentEvent event) {
        // Returns a transformer that ends a stream when the fragment reaches the given lifecycle
        // event.
        return bindUntilEvent(event);
    }

    @Override
    public void showMessage(@NonNull String message) {
        toastShort(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialogs so none outlives the view they were opened for.
        DialogUtils.cancelDialogForLoading();
        hideProgress();
        if (reminderDialog != null) {
            if (reminderDialog.isShowing()) {
                reminderDialog.cancel();
            }
            // Dropping the reference means creatdialog must run again before showdialog is used
            // with the next view.
            reminderDialog = null;
        }

    }
}
