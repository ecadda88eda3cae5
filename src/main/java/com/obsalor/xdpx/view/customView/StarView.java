/*
 * Draws a row of star bitmaps followed by a score label such as "3.5分". setNumber stores the
 * score, clamps its whole part into 0..maxValue to get the count of filled stars, and requests a
 * redraw. onDraw then draws that many filled stars, empty icons for the rest and the text to their
 * right, and writes the computed size into the layout params. Both bitmaps are decoded when the
 * view is constructed, and star sizes come from the filled icon.
 */
package com.obsalor.xdpx.view.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class StarView extends View {
    private double number;
    private int maxValue = 5;
    private int value;

    private float totalWidth;
    private float totalHeight;
    private float textWidth;
    private float textHeight;

    private int textSize = 12;
    /**
     * Resource id of a color, resolved with getColor at draw time.
     */
    private int textColor = R.color.text33;
    /**
     * Gap in pixels between the last star and the label.
     */
    private int padding = 10;

    private Paint paint = new Paint();

    private Bitmap star = BitmapFactory.decodeResource(getResources(), R.drawable.icon_star);
    private Bitmap unstar = BitmapFactory.decodeResource(getResources(), R.drawable.icon_unstar);

    private int starWidth = star.getWidth();
    private int starHeight = star.getHeight();

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);

        String text = String.valueOf(number);
        text = text.concat("分");
        paint.setTextSize(DensityUtil.dp2px(textSize));
        textWidth = paint.measureText(text);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        textHeight = fontMetrics.descent - fontMetrics.ascent;

        // Example: with 20-pixel stars, five of them and a 40-pixel label, the total is 100 + 40 +
        // 10 = 150.
        totalWidth = starWidth * maxValue + textWidth + padding;
        totalHeight = Math.max(starHeight, textHeight);
        float starTop = 0;
        // Stars are centred vertically only when the text is taller. When the stars are taller,
        // the text is not shifted.
        if (starHeight < textHeight) {
            starTop = (totalHeight - starHeight) / 2;
        }

        for (int i = 0; i < value; i++) {
            canvas.drawBitmap(star, i * starWidth, starTop, paint);
        }
        for (int i = 0; i < maxValue - value; i++) {
            canvas.drawBitmap(
                    unstar,
                    (value + i) * starWidth,
                    starTop,
                    paint);
        }

        paint.setColor(getResources().getColor(textColor));
        // The baseline sits at starHeight, so the bottom of the text lines up roughly with the
        // bottom of the stars.
        canvas.drawText(text, maxValue * starWidth + padding, starHeight, paint);

        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = (int) (Math.max(starHeight, textHeight));
            lp.width = (int) totalWidth;
        }
    }

    public void setNumber(double number) {
        this.number = number;
        if (number < 0) {
            value = 0;
        } else {
            // Example: 3.7 gives 3 filled stars and 2 empty ones, 7 gives 5 filled and -1 gives 0,
            // while the label still shows the raw number.
            if (number > maxValue) {
                value = maxValue;
            } else {
                value = (int) (Math.floor(number));
            }
        }
        invalidate();
    }
}
