/*
 * Stand-in for FlycoDialog's BaseDialog: a Dialog whose content comes from the subclass's
 * onCreateView; setUiBeforShow runs each time it is shown, then the window is sized (widthScale:
 * that share of the screen width) and centred. A dismiss animation, if set, plays before the
 * dialog goes.
 */
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    private View mContentView;
    private float mWidthScale;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mDismissing;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    /** null: the dialog goes at once. */
    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    /**
     * Only code in this package can set the show animation here; FlycoDialog's BaseDialog offers a
     * public fluent showAnim for that, alongside dismissAnim.
     */
    void setShowAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = onCreateView();
        setContentView(mContentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        layoutWindow(getWindow());
        if (mShowAnim != null) {
            mShowAnim.playOn(mContentView);
        }
        afterShow();
    }

    void layoutWindow(Window window) {
        int width = mWidthScale == 0 ? WindowManager.LayoutParams.WRAP_CONTENT
                : (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    void afterShow() {
    }

    void beforeDismiss() {
    }

    @Override
    public void dismiss() {
        if (mDismissing) {
            return;
        }
        if (isShowing()) {
            beforeDismiss();
        }
        if (mDismissAnim != null && isShowing()) {
            mDismissing = true;
            mDismissAnim.listener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mDismissing = false;
                    BaseDialog.super.dismiss();
                }
            }).playOn(mContentView);
        } else {
            super.dismiss();
        }
    }
}
