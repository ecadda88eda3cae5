/*
 * Stand-in for FlycoAnimation's BaseAnimatorSet: a subclass fills animatorSet with the animators
 * for a view in setAnimation; playOn runs them on that view.
 */
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected AnimatorSet animatorSet = new AnimatorSet();
    private Animator.AnimatorListener listener;

    public abstract void setAnimation(View view);

    /** Told when the animation run by the next playOn ends. */
    public BaseAnimatorSet listener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(500);
        if (listener != null) {
            animatorSet.addListener(listener);
            listener = null;
        }
        animatorSet.start();
    }
}
