/*
 * Stand-in for AndroidPicker's OptionPicker: a dialog at the bottom of the screen with a
 * cancel / title / submit bar over a wheel of the options; submit reports the option under the
 * wheel to the OnOptionPickListener, cancel just closes.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Arrays;

public class OptionPicker {

    private final Activity activity;
    private final String[] options;
    private final Dialog dialog;
    private final WheelView wheelView;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView submitView;
    private final View topLine;
    private float dividerRatio = 0.1f;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options = options;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wheelView = new WheelView(activity);
        wheelView.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(options)));
        cancelView = barText("取消");
        titleView = barText("");
        submitView = barText("确定");
        topLine = new View(activity);
        topLine.setBackgroundColor(0xFFDDDDDD);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout wheelRow = new LinearLayout(activity);
        wheelRow.setGravity(Gravity.CENTER_HORIZONTAL);
        wheelRow.setWeightSum(1f);
        wheelRow.addView(wheelView);
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null && options.length > 0) {
                    int index = wheelView.getCurrentItem();
                    listener.onOptionPicked(index, options[index]);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private TextView barText(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = dp(12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** How much shorter than the wheel the divider lines are, 0 (full width) to 1. */
    public void setDividerRatio(float ratio) {
        dividerRatio = ratio;
    }

    public void setSelectedIndex(int index) {
        wheelView.setCurrentItem(index);
    }

    public void setCycleDisable(boolean cycleDisable) {
        wheelView.setCyclic(!cycleDisable);
    }

    public void setTextSize(int textSize) {
        wheelView.setTextSize(textSize);
    }

    public void setTextColor(int textColor) {
        wheelView.setTextColorCenter(textColor);
    }

    public void setDividerColor(int dividerColor) {
        wheelView.setDividerColor(dividerColor);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setCancelTextSize(int size) {
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setSubmitTextColor(int color) {
        submitView.setTextColor(color);
    }

    public void setSubmitTextSize(int size) {
        submitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The ratio takes effect only here: the wheel gets 1 - dividerRatio of a row whose weight
        // sum is 1, so the default 0.1 leaves the whole wheel at 90% of the dialog width, centred;
        // AndroidPicker instead keeps the wheel full width and shortens just its divider lines by
        // the ratio.
        wheelView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f - dividerRatio));
        dialog.show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
