/*
 * Draws a horizontal step indicator: a row of ringed circles joined by straight lines, with a
 * label under each circle. init derives the text height, the left and right insets and the natural
 * width and height from the labels and sizes. onMeasure uses those values when the parent does not
 * give an exact size, and onDraw lays out each step in a fixed-width slot. Steps with an index up
 * to currentStatus get a filled centre dot. The setters return the view for chaining, and those
 * that change geometry rerun init before requesting layout.
 */
package com.obsalor.xdpx.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 步骤进度条
 */
public class StepView extends View {
    private List<String> strings = new ArrayList<String>() {
        {
            add("待付款");
            add("待发货");
            add("待收货");
            add("交易完成");
        }
    };
    /**
     * Zero-based index of the last reached step. The default 0 marks the first step, and a
     * negative value marks none.
     */
    private int currentStatus;

    private Paint paint = new Paint();
    private int outsideRadius = DensityUtil.dp2px(10f);
    private int centerRadius = DensityUtil.dp2px(9);
    private int innerRadius = DensityUtil.dp2px(7);
    private int padding = DensityUtil.dp2px(10);

    private int textSize = DensityUtil.dp2px(11f);
    private int lineWidth = DensityUtil.dp2px(60f);
    private int lineHeight = DensityUtil.dp2px(1f);
    private int width;
    private int height;

    private int circleColor = Color.parseColor("#FFD130");
    private int centerColor = Color.parseColor("#FFFFFF");
    private int textColor = Color.parseColor("#333333");
    /**
     * Measured only once, because init keeps any non-zero value, so later init calls do not
     * remeasure it.
     */
    float textHeight = 0f;
    float start0 = 0f;
    float end0 = 0f;

    public StepView(Context context) {
        super(context);
        init();
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //开启抗锯齿
        paint.setAntiAlias(true);
        //设置字体大小
        paint.setTextSize(textSize);
        paint.setStrokeWidth(lineHeight);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        textHeight = textHeight == 0 ? (fontMetrics.descent - fontMetrics.ascent) : textHeight;

        // start0 shifts the first circle right so that a label centred on it would begin at x = 0.
        // For example, a 100-pixel label with a 30-pixel radius gives 50 - 30 = 20. strings must
        // hold at least one label, since get(0) throws on an empty list.
        start0 = paint.measureText(strings.get(0)) / 2;
        start0 = start0 > outsideRadius ? (start0 - outsideRadius) : 0;

        // end0 reserves the same kind of overhang to the right of the last circle.
        end0 = paint.measureText(strings.get(strings.size() - 1)) / 2;
        end0 = end0 > outsideRadius ? (end0 - outsideRadius) : 0;

        // Example with four steps, a 30-pixel radius and 180-pixel lines: 180 * 3 + 60 * 4 = 780,
        // plus start0 and end0.
        width = (int) (lineWidth * (strings.size() - 1) + outsideRadius * 2 * strings.size() + start0 + end0);
        height = (int) (outsideRadius * 2 + padding + textHeight + 10);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < strings.size(); i++) {
            float textWidth = paint.measureText(strings.get(i));
            // Each step takes one circle diameter plus one line length, so with the sizes above
            // the circles start at 0, 240, 480 and 720, each plus start0.
            float startX = (outsideRadius * 2 + lineWidth) * i + start0;

            //绘制外层大圆
            paint.setColor(circleColor);
            // A ring is drawn as a filled outer circle covered by a white circle of the middle
            // radius, which leaves a band outsideRadius - centerRadius wide.
            canvas.drawCircle(startX + outsideRadius,
                    outsideRadius, outsideRadius, paint);
            //绘制内层大圆
            paint.setColor(centerColor);
            canvas.drawCircle(startX + outsideRadius,
                    outsideRadius, centerRadius, paint);

            //是否是现在进行的状态
            if (i <= currentStatus) {
                //绘制内层小圆
                paint.setColor(circleColor);
                canvas.drawCircle(startX + outsideRadius,
                        outsideRadius, innerRadius, paint);
            }

            //绘制文字
            paint.setColor(textColor);
            if (i == 0) {
                // The first label is drawn from x = 0. When that label is wider than the circle,
                // start0 makes this the same as centring it under the first circle. The other
                // labels are centred on their circle.
                canvas.drawText(strings.get(i), 0, textHeight + padding + outsideRadius * 2, paint);
            } else {
                canvas.drawText(strings.get(i), startX - textWidth / 2 + outsideRadius, textHeight + padding + outsideRadius * 2, paint);
            }
            //判断是否是绘画最后一条链接
            if (i < strings.size() - 1) {
                //绘制链接
                paint.setColor(circleColor);
                // Lines run from the right edge of one circle to the left edge of the next, at the
                // circles' vertical centre.
                canvas.drawLine(startX + outsideRadius * 2,
                        outsideRadius,
                        startX + outsideRadius * 2 + lineWidth,
                        outsideRadius,
                        paint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int size_width;
        int size_height;
        //处理layout_width=”**dp"
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            size_width = widthSpecSize;
        } else {
            size_width = width;
        }

        //处理layout_height=“**dp”
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            size_height = heightSpecSize;
        } else {
            size_height = height;
        }
        size_height += getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(size_width + getPaddingLeft() + getPaddingRight(), size_height);
    }

    public StepView setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
        invalidate();
        return this;
    }

    public StepView setLineWidth(int lineWidth) {
        // The argument is in dp and is converted here. init then recomputes the natural width.
        this.lineWidth = DensityUtil.dp2px(lineWidth);
        init();
        requestLayout();
        invalidate();
        return this;
    }

    public StepView setStrings(ArrayList<String> strings) {
        // The caller's list is kept by reference. init recomputes the insets and natural size from
        // its labels.
        this.strings = strings;
        init();
        requestLayout();
        invalidate();
        return this;
    }
}
