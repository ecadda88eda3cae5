/*
 * Draws a horizontal progress bar with its right end kept free for the whole-number percentage.
 * onMeasure makes the view tall enough for one line of text. onDraw clips the standard bar to the
 * area left of the text, then draws the text against the right padding.
 */
package com.obsalor.xdpx.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条，右侧显示百分比，如 "45%"。
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setColor(Color.parseColor("#005AFF"));
        // 12 scaled pixels converted with scaledDensity, so the text follows the user's font-size
        // setting as well as screen density.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // With RIGHT alignment the x passed to drawText is the text's right edge, so onDraw can
        // anchor it at width minus right padding.
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // ascent is negative, so descent minus ascent is the full line height; the vertical
        // padding is added on top.
        int textHeight = (int) (paint.descent() - paint.ascent()) + getPaddingTop() + getPaddingBottom();
        // Keeps the measured width and only raises the height when the text needs more than the
        // bar.
        setMeasuredDimension(getMeasuredWidth(), Math.max(getMeasuredHeight(), textHeight));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        String text = getPercent() + "%";
        int textWidth = (int) paint.measureText(text);
        // 进度条画在左边，右侧留出文字的位置
        int save = canvas.save();
        // The bar's drawable area shrinks by the current text width, e.g. width 300, "45%" 30 px
        // wide, right padding 10 gives a bar from 0 to 260; wider text such as "100%" shortens the
        // bar.
        canvas.clipRect(0, 0, getWidth() - textWidth - getPaddingRight(), getHeight());
        super.onDraw(canvas);
        // Restoring before drawing the text keeps the text outside the clip.
        canvas.restoreToCount(save);
        // Subtracting half of ascent plus descent from the vertical centre puts the middle of the
        // glyphs on the centre line.
        canvas.drawText(text, getWidth() - getPaddingRight(), getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }

    private int getPercent() {
        // Integer division truncates, e.g. progress 37 of max 80 gives 3700 / 80 = 46; max 0
        // returns 0 instead of dividing by zero.
        return getMax() == 0 ? 0 : getProgress() * 100 / getMax();
    }
}
