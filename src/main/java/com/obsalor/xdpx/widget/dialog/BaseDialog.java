/*
 * Builds a dialog in code as a vertical stack: a title that stays hidden until setTitle is called,
 * the subclass's content view, and a row of buttons. The three buttons are made in the
 * constructor, so their text and visibility can be set before the dialog is shown. onCreate then
 * places them as cancel, other, confirm. A click on any button only dismisses the dialog; no other
 * click handling is set here.
 */
package com.obsalor.xdpx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;

/**
 * 对话框基类：标题、子类给的内容、最多三个按钮（确定 / 取消 / 其他），点按钮关闭对话框。
 */
public abstract class BaseDialog extends Dialog {

    private final TextView tvTitle;
    private final Button btn1;
    private final Button btn2;
    private final Button btn3;

    public BaseDialog(Context context) {
        super(context);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setVisibility(View.GONE);
        // btn1 is confirm, btn2 is cancel, and btn3 has no label but stays visible until
        // setBtn3Visible(false) is called.
        btn1 = button(context, context.getString(R.string.common_confirm));
        btn2 = button(context, "取消");
        btn3 = button(context, "");
    }

    private Button button(Context context, String text) {
        Button b = new Button(context);
        b.setText(text);
        // Zero width with weight 1 splits the row equally among the visible buttons; a GONE button
        // takes no share.
        b.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return b;
    }

    /** 对话框的内容 */
    public abstract View createContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tvTitle);
        // A null content view is simply left out, so the title sits directly above the buttons.
        View content = createContentView();
        if (content != null) {
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        // On screen, cancel is on the left, the extra button in the middle and confirm on the
        // right.
        buttons.addView(btn2);
        buttons.addView(btn3);
        buttons.addView(btn1);
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes into this view instead of the window's title bar, and it is shown from
        // then on.
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setBtn1Text(String text) {
        btn1.setText(text);
    }

    public void setBtn2Text(String text) {
        btn2.setText(text);
    }

    public void setBtn2Visible(boolean visible) {
        btn2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBtn3Visible(boolean visible) {
        btn3.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
