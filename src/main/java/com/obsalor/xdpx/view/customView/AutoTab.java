/*
 * Builds a rounded tag from two text views, a title followed by content, laid out side by side.
 * init creates both views from the fixed colour, size and background fields and adds them.
 * setbackground and setnosule swap the outer and title backgrounds and recolour the text, and
 * reset replaces both texts.
 */
package com.obsalor.xdpx.view.customView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;

public class AutoTab extends LinearLayout {

    private int background = R.drawable.shape_circle_rectangle_auto_tab;     //外部背景

    private int titleBg = R.drawable.shape_circle_main;      //title背景

    private int contentBg = -1;    //contentBg 背景

    private int titleColor = R.color.white;                         //title字体色

    private int contentColor = R.color.black;                       //content字体色

    /**
     * Applied in sp units, so the text scales with the user's font-size setting.
     */
    private int titleSize = 6;                                  //标题字号

    private int contentSize = 6;                                //内容字号

    private TextView title;

    private TextView content;

    private LinearLayoutCompat.LayoutParams params;


    public AutoTab(Context context) {
        super(context);
    }

    public AutoTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds two more children, so calling it twice leaves four text views. It returns
     * this, so creating and setting up a tab can be chained.
     */
    public AutoTab init(String titleText, String contentText) {
        this.setPadding(5,5,5,5);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setBackgroundResource(background);
        // Both children share this one wrap-content params object.
        params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        title = new TextView(getContext());
        title.setLayoutParams(params);
        title.setPadding(5,1,5,1);
        title.setTextColor(getResources().getColor(titleColor));
        title.setText(titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleSize);
        title.setBackgroundResource(titleBg);
        addView(title);
        content = new TextView(getContext());
        content.setLayoutParams(params);
        content.setPadding(5,0,2,0);
        content.setTextColor(getResources().getColor(contentColor));
        content.setText(contentText);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        // With contentBg left at -1, no background is set on the content view.
        if (contentBg != -1) {
            content.setBackgroundResource(R.drawable.shape_circle_withe);
        }
        addView(content, params);
        invalidate();
        return this;
    }

    /**
     * Requires init or reset first, since title and content are null until then; both arguments
     * are drawable ids, and the text colours are fixed here rather than taken from the colour
     * fields.
     */
    public void setbackground(int backgroundRes,int titleBackgroundRes) {
        setBackgroundResource(backgroundRes);
        title.setBackgroundResource(titleBackgroundRes);
        title.setTextColor(getResources().getColor(R.color.FF26D019));
        content.setTextColor(getResources().getColor(R.color.white));
    }
    public void setnosule(int backgroundRes,int titleBackgroundRes) {
        setBackgroundResource(backgroundRes);
        title.setBackgroundResource(titleBackgroundRes);
        title.setTextColor(getResources().getColor(R.color.white));
        content.setTextColor(getResources().getColor(R.color.text99));
    }
    /**
     * On a tab that was never initialised, this first builds both children with empty text, so
     * reset alone sets the tab up; otherwise it changes only the text and keeps the current
     * styling.
     */
    public void reset(String titleText, String contentText) {
        if (title == null || content == null) {
            init("", "");
        }
        title.setText(titleText);
        content.setText(contentText);
        invalidate();
    }
}
