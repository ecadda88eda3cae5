/*
 * Shows an image through its own Matrix. fitCenter resets it to fit-and-centre whenever the
 * drawable or the view size changes. Pinches post a scale around the fingers' focus point, and
 * single-finger moves post a translation. scale tracks the cumulative zoom so that pinches stay
 * between 1 and 5 times the fitted size. Every touch is fed to the detector first and then
 * consumed.
 */
package com.obsalor.xdpx.vin;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 车架号照片查看：单指拖动、双指缩放（1 到 5 倍），方便看清照片上的 VIN。旋转由调用方用 animate().rotation 完成。
 */
public class BaseDragZoomImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    /**
     * The single matrix every gesture posts onto; it is pushed with setImageMatrix after each
     * change.
     */
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted image (1 = fitted); it must be reset together with the matrix.
     */
    private float scale = 1f;
    /**
     * Pointer position of the previous event, used to compute drag deltas.
     */
    private float lastX;
    private float lastY;

    public BaseDragZoomImageView(Context context) {
        this(context, null);
    }

    public BaseDragZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes ImageView draw with the matrix exactly as set here.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // 缩放限制在 MIN_SCALE 到 MAX_SCALE 之间
                float factor = detector.getScaleFactor();
                // Clamps the resulting zoom, e.g. scale 4 with factor 1.5 would give 6, so the
                // target becomes 5.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                // The factor is recomputed from the clamped target (5 / 4 = 1.25), so the matrix
                // ends exactly at the limit.
                factor = target / scale;
                scale = target;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    /**
     * 新图片或尺寸变化时回到整图居中显示
     */
    private void fitCenter() {
        if (scaleDetector == null) {
            return; // 父类构造时设置的图片，构造完成后布局时再居中
        }
        Drawable drawable = getDrawable();
        // Resetting scale together with the matrix keeps the 1 to 5 clamp measured from the fitted
        // image.
        scale = 1f;
        imageMatrix.reset();
        // Before layout (size 0), or for drawables with no intrinsic size, the matrix stays
        // identity and the image is drawn unscaled at the origin.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // e.g. a 1000x500 image in a 400x400 view is scaled by 0.4 to 400x200 and shifted down
            // 100 px.
            imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees the event first, so isInProgress below reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 双指缩放时不拖动
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    // The delta from the previous event moves the image by exactly the finger's
                    // travel.
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(imageMatrix);
                }
                // Updated even during a pinch, so a drag that resumes afterwards starts without a
                // jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起一指后以仍按住的手指为拖动起点
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Consuming every event, including DOWN, keeps the following MOVE events coming to this
        // view.
        return true;
    }
}
