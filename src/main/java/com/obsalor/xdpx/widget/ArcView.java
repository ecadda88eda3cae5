/*
 * Draws a custom View as a filled white circle whose radius is three times the view's height,
 * centred horizontally and 3.5 heights below the top. Only the circle's top part shows, as a dome
 * that starts half a height down and fills the lower half.
 */
package com.obsalor.xdpx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ArcView extends View {

    /**
     * A single Paint is reused on every draw instead of being created inside `onDraw`.
     */
    Paint paintCircle = new Paint();

    public ArcView(Context context) {
        super(context);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paintCircle.setStyle(Paint.Style.FILL);
        paintCircle.setAntiAlias(true);
        paintCircle.setColor(Color.WHITE);
        // For height 100 and width 400, the centre is (200, 350) and the radius 300. The top edge
        // sits at y=50, and at y=100 the circle spans about x=34 to x=366, so the bottom corners
        // stay unpainted. `getWidth() / 2` is integer division, so an odd width of 401 still gives
        // 200.
        canvas.drawCircle(getWidth() / 2, getHeight() * 3.5f, getHeight() * 3, paintCircle);

    }
}
