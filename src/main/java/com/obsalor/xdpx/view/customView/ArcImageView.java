/*
 * Clips an image view so its bottom edge is a curve. The constructor reads three pixel sizes from
 * XML, and each setter replaces one and calls invalidate. On every draw, onDraw rebuilds a closed
 * path from them and clips the canvas to it before the image is painted.
 */
package com.obsalor.xdpx.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.obsalor.xdpx.R;

public class ArcImageView extends android.support.v7.widget.AppCompatImageView {
    private static final String TAG = "ArcImageView";

    private int mArcHeight;
    private int mArcLeftMarginBottom;
    private int mArcRightMarginBottom;

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values are read by index 0, 1 and 2 of the styleable array, so that array's order
        // decides which field each lands in; a missing attribute gives 0, and with all three at 0
        // the bottom edge is straight.
        TypedArray t = context.obtainStyledAttributes(attrs,
                R.styleable.ArcImageView);

        mArcHeight = t.getDimensionPixelSize(0,0);
        mArcLeftMarginBottom = t.getDimensionPixelSize
                (1,0);
        mArcRightMarginBottom = t.getDimensionPixelSize
                (2,0);
        t.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight() - mArcLeftMarginBottom);
        // The control point sits at the horizontal centre, 2 × arcHeight above the higher edge
        // end: for a 400 px tall view with margins 20 and 40 and arcHeight 30, the ends are at y
        // 380 and 360, the control point at 300 and the curve's midpoint at 335.
        path.quadTo(getWidth() / 2, getHeight() - Math.max(mArcLeftMarginBottom,
                mArcRightMarginBottom) - mArcHeight * 2, getWidth(), getHeight() -
                mArcRightMarginBottom);
        path.lineTo(getWidth(), 0);
        path.close();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint
                .FILTER_BITMAP_FLAG));
        // Clipping must come before super.onDraw, otherwise the image would paint outside the arc.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * 设置中间弧形的高度
     *
     * @param arcHeight
     */
    public void setArcHeight(int arcHeight) {
        this.mArcHeight = arcHeight;
        invalidate();
    }

    /**
     * 设置左边的高度
     *
     * @param arcLeftMarginBottom
     */
    public void setArcLeftMarginBottom(int arcLeftMarginBottom) {
        this.mArcLeftMarginBottom = arcLeftMarginBottom;
        invalidate();
    }

    /**
     * 设置右边的高度
     *
     * @param arcRightMarginBottom
     */
    public void setArcRightMarginBottom(int arcRightMarginBottom) {
        this.mArcRightMarginBottom = arcRightMarginBottom;
        invalidate();
    }
}
