/*
 * Draws a pill-shaped on/off switch and flips its state on each click. A click then reports the
 * new state to the listener, while setCheck changes the state and redraws without reporting.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击切换并回调 OnChanged；setCheck 只改状态、不回调（请求失败时把开关拨回去用）。
 */
public class MySwitchButton extends View implements View.OnClickListener {

    private boolean checked = false;
    private OnChangedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener; calling setOnClickListener elsewhere would replace
        // it and stop the toggling.
        setOnClickListener(this);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public void setCheck(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        // The state flips before the callback, so the listener receives the new value.
        setCheck(!checked);
        if (listener != null) {
            listener.OnChanged(this, checked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // The track fills the whole view.
        rect.set(0, 0, getWidth(), h);
        paint.setColor(checked ? Color.parseColor("#005AFF") : Color.parseColor("#DDDDDD"));
        // A corner radius of half the height rounds the ends into a pill.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits half a height from the left or right edge, with its radius 2px
        // short of that. In a 100x40 view the centre is x=20 (off) or x=80 (on), with radius 18.
        canvas.drawCircle(checked ? getWidth() - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }

    public interface OnChangedListener {
        void OnChanged(View v, boolean checkState);
    }
}
