/*
 * Stand-in for FlycoDialog's BottomBaseDialog: a BaseDialog across the bottom of the screen that
 * slides up when shown and down when dismissed. Given an animateView (the screen behind), it plays
 * getWindowInAs on that view as the dialog shows and getWindowOutAs as it goes.
 */
package com.flyco.dialog.widget.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    private final View mAnimateView;

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        mAnimateView = animateView;
        setShowAnim(new Slide(true));
        dismissAnim(new Slide(false));
    }

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    /** Played on the animateView as the dialog shows; none by default. */
    protected BaseAnimatorSet getWindowInAs() {
        return null;
    }

    /** Played on the animateView as the dialog goes; none by default. */
    protected BaseAnimatorSet getWindowOutAs() {
        return null;
    }

    @Override
    void layoutWindow(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    void afterShow() {
        BaseAnimatorSet windowIn = getWindowInAs();
        if (mAnimateView != null && windowIn != null) {
            windowIn.playOn(mAnimateView);
        }
    }

    @Override
    void beforeDismiss() {
        BaseAnimatorSet windowOut = getWindowOutAs();
        if (mAnimateView != null && windowOut != null) {
            windowOut.playOn(mAnimateView);
        }
    }

    /** Slides the dialog's content up into place, or down out of sight. */
    private static final class Slide extends BaseAnimatorSet {

        private final boolean in;

        Slide(boolean in) {
            this.in = in;
        }

        @Override
        public void setAnimation(View view) {
            float height = view.getResources().getDisplayMetrics().heightPixels;
            animatorSet.play(in ? ObjectAnimator.ofFloat(view, "translationY", height, 0)
                    : ObjectAnimator.ofFloat(view, "translationY", 0, height));
        }
    }
}
