/*
 * Dialog that shows a vertical list of strings, one clickable row per string with thin dividers
 * between rows; clicking a row hands its text to the listener and closes the dialog. initDialog
 * builds the whole layout from the fields and is rerun by the constructor and by every setter.
 * Each setter therefore replaces the content view with a fresh one and returns the dialog so calls
 * can be chained.
 */
package com.obsalor.xdpx.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

public class ListStringDialog extends Dialog {
    private ArrayList<String> strings;
    /**
     * Gap in pixels kept on each side between the dialog and the screen edge.
     */
    private int paddingSide = DensityUtil.dp2px(30);
    private OnItemClick onItemClick;
    /**
     * Row height in pixels, written straight into each row's layout params.
     */
    private int itemHeight = 120;
    private int dividerRes = R.color.line_a;
    private int backgroundRes = R.drawable.shape_bg_white;
    private int textColor = R.color.black;

    public ListStringDialog(@NonNull Context context, ArrayList<String> strings, OnItemClick onItemClick) {
        // Uses the custom_dialog theme when no theme is given.
        this(context, R.style.custom_dialog, strings, onItemClick);
    }

    public ListStringDialog(@NonNull Context context, int themeResId, ArrayList<String> strings, OnItemClick onItemClick) {
        super(context, themeResId);
        this.strings = strings;
        this.onItemClick = onItemClick;
        // Field initializers have already run at this point, so the first build uses the default
        // sizes and resources.
        initDialog();
    }

    private void initDialog() {
        LinearLayout linear = new LinearLayout(getContext());
        linear.setOrientation(LinearLayout.VERTICAL);
        // A null list yields an empty layout, but the window width and background are still
        // applied.
        if (strings != null)
            for (int i = 0; i < strings.size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setText(strings.get(i));
                textView.setTextColor(getContext().getResources().getColor(textColor));
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, a click does nothing and the dialog stays open.
                        if (onItemClick != null) {
                            onItemClick.onItemClick(((TextView) v).getText().toString());
                            ListStringDialog.this.dismiss();
                        }
                    }
                });
                linear.addView(textView);
                // Layout params exist only after addView, so the height is set after the row is
                // added.
                textView.getLayoutParams().height = itemHeight;
                // Dividers go only between rows, so three strings give three rows and two 1 px
                // lines.
                if (i < strings.size() - 1) {
                    View line = new View(getContext());
                    line.setBackgroundResource(dividerRes);
                    linear.addView(line);
                    line.getLayoutParams().height = 1;
                }
            }
        ListStringDialog.this.setContentView(linear);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is the screen width minus both side gaps; for example, a 1080 px screen with a 90
        // px gap gives 900 px.
        p.width = PublicUtils.getScreenWidthPixels() - paddingSide * 2;    //宽度
        getWindow().setAttributes(p);     //设置生效
        getWindow().setBackgroundDrawableResource(backgroundRes);
    }

    public ListStringDialog setStrings(ArrayList<String> strings) {
        this.strings = strings;
        initDialog();
        return this;
    }

    public ListStringDialog setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        initDialog();
        return this;
    }

    public ListStringDialog setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        initDialog();
        return this;
    }

    public ListStringDialog setDividerRes(int dividerRes) {
        this.dividerRes = dividerRes;
        initDialog();
        return this;
    }

    public ListStringDialog setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        initDialog();
        return this;
    }

    public ListStringDialog setPaddingSide(int paddingSide) {
        this.paddingSide = paddingSide;
        initDialog();
        return this;
    }

    public interface OnItemClick {
        void onItemClick(String string);
    }
}
