/*
 * Collapsible text view that stores the full text itself and shows it in one of three forms:
 * whole, whole with the close label, or as a prefix ending in the expand label. setCloseText
 * resets it to collapsed and each click flips the state, and both redraw through show().
 */
package com.obsalor.xdpx.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可展开的文字：超过 maxLines 行时收起为 maxLines 行并以 "...展开" 结尾，点击在展开/收起间切换。
 * 行数按 initWidth 给定的宽度（像素）计算。
 */
public class ExpandTextView extends AppCompatTextView implements View.OnClickListener {

    private static final String EXPAND = "...展开";
    private static final String CLOSE = " 收起";
    private int width;
    private int maxLines;
    private CharSequence text = "";
    private boolean expanded = false;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Zero means no limit has been set yet, so the limit becomes unlimited and text is never
        // truncated until setMaxLines runs.
        if (maxLines == 0) {
            maxLines = Integer.MAX_VALUE;
        }
        setOnClickListener(this);
    }

    public void initWidth(int width) {
        this.width = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setCloseText(CharSequence text) {
        this.text = text == null ? "" : text;
        expanded = false;
        show();
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        show();
    }

    private void show() {
        // The width is at least 1 px so that StaticLayout accepts it even before initWidth is
        // called.
        Layout layout = new StaticLayout(text, getPaint(), Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= maxLines) {
            setText(text);
        } else if (expanded) {
            setText(text + CLOSE);
        } else {
            int end = layout.getLineEnd(maxLines - 1);
            int cut = Math.max(0, end - EXPAND.length());
            setText(text.subSequence(0, cut) + EXPAND);
        }
    }
}
