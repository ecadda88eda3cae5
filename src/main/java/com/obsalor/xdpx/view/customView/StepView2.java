/*
 * Draws a step indicator in which reached steps are shown larger than unreached ones. Each step is
 * an outer circle with an inner circle of another colour, a step number inside it and a label
 * below, joined to the next step by a line. init computes the insets and natural size from the
 * labels and the reached radius, and onMeasure uses that size unless the parent gives an exact
 * one. onDraw picks sizes and colours for each step from whether its index is at most
 * currentStatus. The colour setters only store their value, while setLineWidth and setStrings
 * rerun init and request layout.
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
public class StepView2 extends View {
    private List<String> strings = new ArrayList<String>() {
        {
            add("待付款");
            add("待发货");
            add("待收货");
            add("交易完成");
        }
    };
    /**
     * Zero-based index of the last reached step. Every step with an index up to it uses the
     * reached sizes and colours.
     */
    private int currentStatus;

    private Paint paint = new Paint();

    private int padding = DensityUtil.dp2px(10);

    private int lineWidth = DensityUtil.dp2px(60f);
    private int lineHeight = DensityUtil.dp2px(1f);
    private int textSize = DensityUtil.dp2px(11f);
    /**
     * Text sizes for the number drawn inside reached and unreached circles. The labels use
     * textSize.
     */
    private int reachedStepTextSize = DensityUtil.dp2px(18f);
    private int unreachedStepTextSize = DensityUtil.dp2px(12f);
    /**
     * Every step slot is sized for the reached radius, so unreached circles are smaller and sit at
     * the left of their slot.
     */
    private int reachedOutsideRadius = DensityUtil.dp2px(15);
    private int unreachedOutsideRadius = DensityUtil.dp2px(10);
    private int reachedInnerRadius = DensityUtil.dp2px(12);
    private int unreachedInnerRadius = DensityUtil.dp2px(7f);
    private int width;
    private int height;

    private int lineColor = Color.parseColor("#FFD130");
    private int reachedCircleColor = Color.parseColor("#FFFFFF");
    private int unreachedCircleColor = Color.parseColor("#D77538");
    private int reachedCenterColor = Color.parseColor("#41CC1B");
    private int unreachedCenterColor = Color.parseColor("#E37C3C");
    private int textColor = Color.parseColor("#FFFFFF");
    private int reachedStepTextColor = Color.parseColor("#FFFFFF");
    private int unreachedStepTextColor = Color.parseColor("#F7AB7D");
    float textHeight = 0f;
    float start0 = 0f;
    float end0 = 0f;

    public StepView2(Context context) {
        super(context);
        init();
    }

    public StepView2(Context context, @Nullable AttributeSet attrs) {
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
        // Only the first call measures the text height; later init calls keep it.
        textHeight = textHeight == 0 ? (fontMetrics.descent - fontMetrics.ascent) : textHeight;

        start0 = paint.measureText(strings.get(0)) / 2;
        // The left inset is measured against the reached radius and the right inset against the
        // unreached one. For example, a 90-pixel first label with a 45-pixel reached radius gives
        // 45 - 45 = 0. The list must not be empty, since get(0) throws on an empty list.
        start0 = start0 > reachedOutsideRadius ? (start0 - reachedOutsideRadius) : 0;

        end0 = paint.measureText(strings.get(strings.size() - 1)) / 2;
        end0 = end0 > unreachedOutsideRadius ? (end0 - unreachedOutsideRadius) : 0;

        // The natural width assumes every slot holds a reached circle. With four steps, a 45-pixel
        // reached radius and 180-pixel lines, it is 540 + 360 = 900 plus the insets.
        width = (int) (lineWidth * (strings.size() - 1) + reachedOutsideRadius * 2 * strings.size() + start0 + end0);
        height = (int) (reachedOutsideRadius * 2 + padding + textHeight + 10);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < strings.size(); i++) {
            //测量文字宽度
            paint.setTextSize(textSize);
            float textWidth = paint.measureText(strings.get(i));
            float startX = (reachedOutsideRadius * 2 + lineWidth) * i + start0;

            //绘制外层大圆
            paint.setColor(i <= currentStatus ? reachedCircleColor : unreachedCircleColor);
            if (i <= currentStatus) {
                // All circles share the vertical centre reachedOutsideRadius, so smaller unreached
                // circles line up with reached ones. Horizontally, an unreached circle is centred
                // unreachedOutsideRadius from the slot start.
                canvas.drawCircle(startX + reachedOutsideRadius,
                        reachedOutsideRadius, reachedOutsideRadius, paint);
            } else {
                canvas.drawCircle(startX + unreachedOutsideRadius,
                        reachedOutsideRadius, unreachedOutsideRadius, paint);
            }
            //绘制内层大圆
            paint.setColor(i <= currentStatus ? reachedCenterColor : unreachedCenterColor);
            if (i <= currentStatus) {
                canvas.drawCircle(startX + reachedOutsideRadius,
                        reachedOutsideRadius, reachedInnerRadius, paint);
            } else {
                canvas.drawCircle(startX + unreachedOutsideRadius,
                        reachedOutsideRadius, unreachedInnerRadius, paint);
            }

            //绘制文字
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            // The first label always starts at x = 0. Other labels are centred on their own
            // circle, whose centre depends on whether the step is reached.
            if (i == 0) {
                canvas.drawText(strings.get(i), 0, textHeight + padding + reachedOutsideRadius * 2, paint);
            } else if (i <= currentStatus) {
                canvas.drawText(strings.get(i), startX - textWidth / 2 + reachedOutsideRadius, textHeight + padding + reachedOutsideRadius * 2, paint);
            } else {
                canvas.drawText(strings.get(i), startX - textWidth / 2 + unreachedOutsideRadius, textHeight + padding + reachedOutsideRadius * 2, paint);
            }

            //绘制i+1
            if (i <= currentStatus) {
                paint.setTextSize(reachedStepTextSize);
                paint.setColor(reachedStepTextColor);
                // Measured after switching to the step-number size, so the horizontal centring
                // uses that size.
                float textWidth1 = paint.measureText(String.valueOf(i + 1));
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float height = fontMetrics.descent - fontMetrics.ascent;
                // The number is centred horizontally on the circle. Its baseline sits a quarter of
                // the text height below the circle centre, which puts the digits roughly in the
                // middle.
                canvas.drawText(String.valueOf(i + 1), startX - textWidth1 / 2 + reachedOutsideRadius, height / 4 + reachedOutsideRadius, paint);
            } else {
                paint.setTextSize(unreachedStepTextSize);
                paint.setColor(unreachedStepTextColor);
                float textWidth1 = paint.measureText(String.valueOf(i + 1));
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float height = fontMetrics.descent - fontMetrics.ascent;
                canvas.drawText(String.valueOf(i + 1), startX - textWidth1 / 2 + unreachedOutsideRadius, height / 4 + reachedOutsideRadius, paint);
            }

            //判断是否是绘画最后一条链接
            if (i < strings.size() - 1) {
                //绘制链接
                paint.setColor(lineColor);
                // The line starts at the right edge of this step's circle but always ends at the
                // start of the next slot, so it is longer after a smaller unreached circle. With
                // radii of 45 and 30 pixels and 180-pixel lines, it starts at 60 instead of 90 and
                // ends at 270 either way.
                if (i <= currentStatus) {
                    canvas.drawLine(startX + reachedOutsideRadius * 2,
                            reachedOutsideRadius,
                            startX + reachedOutsideRadius * 2 + lineWidth,
                            reachedOutsideRadius,
                            paint);
                } else {
                    canvas.drawLine(startX + unreachedOutsideRadius * 2,
                            reachedOutsideRadius,
                            startX + reachedOutsideRadius * 2 + lineWidth,
                            reachedOutsideRadius,
                            paint);
                }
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
        // Padding is added on top of either the exact size or the computed size.
        setMeasuredDimension(size_width + getPaddingLeft() + getPaddingRight(), size_height);
    }

    public StepView2 setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
        invalidate();
        return this;
    }

    public StepView2 setLineWidth(int lineWidth) {
        // Takes dp. init recomputes the natural width before the new layout pass.
        this.lineWidth = DensityUtil.dp2px(lineWidth);
        init();
        requestLayout();
        invalidate();
        return this;
    }

    public StepView2 setStrings(ArrayList<String> strings) {
        // Stored as given. init recomputes the insets and size from the new labels.
        this.strings = strings;
        init();
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * This and the other colour setters do not call invalidate, so the new colour appears at the
     * next redraw, for example after setCurrentStatus.
     */
    public StepView2 setReachedCircleColor(int reachedCircleColor) {
        this.reachedCircleColor = reachedCircleColor;
        return this;
    }

    public StepView2 setUnreachedCircleColor(int unreachedCircleColor) {
        this.unreachedCircleColor = unreachedCircleColor;
        return this;
    }

    public StepView2 setReachedCenterColor(int reachedCenterColor) {
        this.reachedCenterColor = reachedCenterColor;
        return this;
    }

    public StepView2 setUnreachedCenterColor(int unreachedCenterColor) {
        this.unreachedCenterColor = unreachedCenterColor;
        return this;
    }

    public StepView2 setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public StepView2 setUnreachedStepTextColor(int unreachedStepTextColor) {
        this.unreachedStepTextColor = unreachedStepTextColor;
        return this;
    }
}
