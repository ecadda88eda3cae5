/*
 * Builds a vertical keyboard in code. A preview line sits on top, followed by one horizontal row
 * per ROWS string with one button per character. Clicks pass the key's label to the registered
 * OnKeyListener. The preview changes only through setBlankText, which callers invoke.
 */
package com.obsalor.xdpx.vin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * VIN 键盘：上方显示已输入的 17 位（未填的位显示 "_"），下方为数字和字母键（VIN 不用 I、O、Q）及删除键。
 */
public class SKeyboardView extends LinearLayout {

    /**
     * The label shown on the button is also the value EditView compares against, so changing it
     * changes both.
     */
    static final String DELETE = "删除";
    /**
     * Rows are built in this order; only a row shorter than 10 keys gets the delete key.
     */
    private static final String[] ROWS = {"1234567890", "ABCDEFGHJK", "LMNPRSTUVW", "XYZ"};
    private TextView blankView;
    private OnKeyListener keyListener;

    public SKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D2D5DB"));
        blankView = new TextView(context);
        blankView.setGravity(Gravity.CENTER);
        blankView.setLetterSpacing(0.2f);
        addView(blankView);
        setBlankText("");
        for (String row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            for (char key : row.toCharArray()) {
                addKey(line, String.valueOf(key));
            }
            // Of the four rows only "XYZ" qualifies, so the delete key appears once, at the end of
            // the last row.
            if (row.length() < 10) {
                addKey(line, DELETE);
            }
            addView(line);
        }
    }

    private void addKey(LinearLayout line, final String key) {
        Button button = new Button(getContext());
        button.setText(key);
        button.setAllCaps(false);
        button.setPadding(0, 0, 0, 0);
        button.setOnClickListener(v -> {
            // With no listener set, clicks are ignored.
            if (keyListener != null) {
                keyListener.onKey(key);
            }
        });
        // Width 0 with weights splits each row by weight: "XYZ" plus delete totals 5, so each
        // letter takes a fifth of the row and delete two fifths.
        line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, key.equals(DELETE) ? 2 : 1));
    }

    /**
     * 显示已输入的内容，不足 17 位用 "_" 补齐
     */
    public void setBlankText(String text) {
        StringBuilder builder = new StringBuilder(text);
        // e.g. "LSV" becomes "LSV" followed by 14 underscores; text of 17 or more characters is
        // shown unchanged.
        while (builder.length() < 17) {
            builder.append('_');
        }
        blankView.setText(builder);
    }

    void setOnKeyListener(OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    interface OnKeyListener {
        void onKey(String key);
    }
}
