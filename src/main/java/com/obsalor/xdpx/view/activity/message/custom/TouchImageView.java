/*
 * Starts in FIT_CENTER; the first pinch or zoomed drag copies the current image matrix and
 * switches to MATRIX, so later changes build on what was on screen. The scale field tracks total
 * zoom, kept between 1 and MAX_SCALE, and decides when drags pan the image and when the parent may
 * intercept touches. Single taps become clicks, double taps call reset, and setImageDrawable also
 * returns to FIT_CENTER at zoom 1.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可双指缩放、拖动的图片（看大图用），双击还原。
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private float lastX, lastY;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the running zoom, then turns it back into a step: at scale 3.5 a pinch
                // factor of 1.5 targets 5.25, clamps to 4, and the step applied becomes 4 / 3.5,
                // about 1.143.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                // Runs before postScale so the first pinch scales the centred image as displayed
                // rather than a reset or stale matrix.
                startMatrix();
                // Scaling around the pinch focus keeps the point between the fingers in place.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                reset();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image starts unzoomed; the old matrix is overwritten from the image matrix the
        // next time startMatrix runs.
        scale = 1f;
        //未缩放时按原样居中显示
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** 还原到未缩放 */
    public void reset() {
        scale = 1f;
        matrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** 从当前居中显示的位置开始缩放、拖动 */
    private void startMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            // Copying the image matrix only when leaving FIT_CENTER means later calls keep
            // accumulating on the same matrix.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only when zoomed in and not mid-pinch, so a pinch's finger movement does
                // not also shift the image.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    startMatrix();
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // Updated on every move, even when not panning, so the next pan starts from the
                // latest finger position.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                //抬起的手指若是第0个，剩下的手指会变成第0个
                int index = event.getActionIndex() == 0 ? 1 : 0;
                // Without this, the next move would be measured from the lifted finger and the
                // image would jump.
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            default:
                break;
        }
        //放大后由自己处理拖动，不让父控件(ViewPager)翻页
        if (getParent() != null) {
            // At zoom 1 the parent may take the gesture, for example to page; while zoomed in it
            // may not.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        // Always consumes the event so both detectors keep receiving the rest of the gesture.
        return true;
    }
}
