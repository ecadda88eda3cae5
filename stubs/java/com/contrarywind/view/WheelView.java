/*
 * Stand-in for Android-PickerView's (contrarywind) WheelView: a vertical wheel of text items with
 * the chosen one in the middle between two divider lines. Dragging or flinging turns it and it
 * snaps to an item; cyclic wheels wrap round, others stop at the ends.
 */
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 2.2f;

    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private float offset;
    private boolean cyclic = true;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator snapAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(0xFFA8A8A8);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(getResources().getDisplayMetrics().density);
        setTextSize(16f);
    }

    public final void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    /** The item in the middle, within the adapter's range. */
    public final int getCurrentItem() {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** The wheel draws no unit label, so options and plain wheels look the same here. */
    public void setIsOptions(boolean options) {
    }

    public void setDividerColor(int dividerColor) {
        paintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenter.setColor(textColorCenter);
        invalidate();
    }

    /** Text size in dp. */
    public final void setTextSize(float size) {
        float px = getResources().getDisplayMetrics().density * size;
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px * 0.9f);
        requestLayout();
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * LINE_SPACING;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth();
        for (int i = 0; i < itemCount(); i++) {
            width = Math.max(width, (int) paintCenter.measureText(String.valueOf(adapter.getItem(i))));
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);
        int count = itemCount();
        if (count == 0) {
            return;
        }
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) {
                    snapAnimator.cancel();
                }
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollByPixels(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                snap(velocity);
                return true;
            default:
                return true;
        }
    }

    /** Moves the wheel by dy pixels, turning whole items over into currentItem. */
    private void scrollByPixels(float dy) {
        float itemHeight = itemHeight();
        offset += dy;
        while (offset > itemHeight / 2) {
            offset -= itemHeight;
            currentItem--;
        }
        while (offset < -itemHeight / 2) {
            offset += itemHeight;
            currentItem++;
        }
        int count = itemCount();
        if (cyclic) {
            currentItem = ((currentItem % count) + count) % count;
        } else if (currentItem < 0) {
            currentItem = 0;
            offset = Math.min(offset, 0);
        } else if (currentItem > count - 1) {
            currentItem = count - 1;
            offset = Math.max(offset, 0);
        }
        invalidate();
    }

    /** Lets a fling run on for a while, then settles on the nearest item. */
    private void snap(float velocity) {
        final float fling = velocity * 0.25f;
        final float itemHeight = itemHeight();
        float target = Math.round((offset + fling) / itemHeight) * itemHeight;
        snapAnimator = ValueAnimator.ofFloat(0, target - offset);
        snapAnimator.setDuration(Math.min(600, 150 + (long) Math.abs(fling) / 4));
        snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float done;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                scrollByPixels(value - done);
                done = value;
            }
        });
        // Nothing is told when the wheel settles, because this stub has no item-selected listener;
        // the library's WheelView calls its OnItemSelectedListener once a scroll ends.
        snapAnimator.start();
    }
}
