/*
 * Base FrameLayout whose three constructors each inflate the layout returned by getLayoutResource
 * as a child and then bind ButterKnife fields to this view.
 */
package com.obsalor.xdpx.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public abstract class ViewContainer extends FrameLayout {

    public ViewContainer(@NonNull Context context) {
        super(context);
        setContentView(context);
    }

    public ViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public ViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }

    private void setContentView(Context context) {
        addView(View.inflate(context, getLayoutResource(), null));
        ButterKnife.bind(this);
    }

    /**
     * Subclasses return their layout id here. It runs from the superclass constructor, before
     * subclass field initializers, so it must not depend on subclass fields.
     */
    protected abstract int getLayoutResource();
}
