/*
 * Lets the user type up to six digits into an edit field that hides its cursor and background and
 * draws six bordered cells, with a dot for each entered digit. Every text change triggers a
 * redraw. When the text reaches exactly six characters and a listener is set, it is reported once
 * to the listener, and compared first if a comparison password is set.
 */
package com.obsalor.xdpx.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 6 位支付密码输入框：画 6 个格子，每输入一位显示一个圆点。输满 6 位时：没有待比较的密码回调
 * inputFinished，有则与之比较，相同回调 onEqual，不同回调 onDifference。
 */
public class PayPwdInputView extends AppCompatEditText {

    /**
     * Drives the length filter, the number of cells drawn and the completion check together.
     */
    private static final int LENGTH = 6;
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null or empty means no comparison: a full entry goes to inputFinished.
     */
    private String comparePassword = "";
    /**
     * While null, input is only drawn and never reported.
     */
    private onPasswordListener listener;

    public PayPwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter caps the text at LENGTH, so the completion check in onTextChanged can only
        // see lengths up to six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    public void setComparePassword(String comparePassword) {
        this.comparePassword = comparePassword;
    }

    /**
     * Stores the callback receiver used by onTextChanged.
     */
    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Goes through onTextChanged, which redraws the empty cells; length 0 reports nothing.
     */
    public void cleanPsd() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onDraw reads length(), so every change must redraw even when no callback fires.
        invalidate();
        // Fires on every change that leaves exactly six characters, so deleting and retyping the
        // last digit reports again.
        if (listener == null || text.length() != LENGTH) {
            return;
        }
        String psd = text.toString();
        if (comparePassword == null || comparePassword.isEmpty()) {
            listener.inputFinished(psd);
        } else if (comparePassword.equals(psd)) {
            listener.onEqual(psd);
        } else {
            listener.onDifference(comparePassword, psd);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float width per cell, e.g. a 600 px wide view gives 100 px cells.
        float cell = (float) getWidth() / LENGTH;
        float height = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            // Each rectangle is inset 1 px on every side, so the 2 px stroke stays inside the view
            // and neighbouring cells are separated by a 2 px gap.
            canvas.drawRect(cell * i + 1, 1, cell * (i + 1) - 1, height - 1, borderPaint);
            // Dots fill from the left: one for each cell index below the current text length.
            if (i < length()) {
                // The radius is one eighth of the smaller of cell width and height, e.g. 100 px
                // cells in an 80 px tall view give a 10 px dot.
                canvas.drawCircle(cell * i + cell / 2, height / 2, Math.min(cell, height) / 8, dotPaint);
            }
        }
    }

    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String inputPsd);
    }
}
