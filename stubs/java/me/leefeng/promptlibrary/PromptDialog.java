/*
 * Stand-in for leefeng promptlibrary's PromptDialog: showAlertSheet shows a sheet at the bottom of
 * the screen with an optional title, the buttons after the first one, and the first button apart
 * underneath as the cancel button. A tap closes the sheet and calls that button's listener (if it
 * has one); tapping outside closes it too.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog {

    private final Activity activity;
    private final Builder alertBuilder = new Builder();

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** The look of the sheet's title. */
    public Builder getAlertDefaultBuilder() {
        return alertBuilder;
    }

    public void showAlertSheet(String title, boolean withAnim, PromptButton... buttons) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        root.addView(sheet);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, pad);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, alertBuilder.textSize);
            titleView.setTextColor(alertBuilder.textColor);
            sheet.addView(titleView);
        }
        for (int i = 1; i < buttons.length; i++) {
            if (sheet.getChildCount() > 0) {
                View line = new View(activity);
                line.setBackgroundColor(0xFFE5E5E5);
                sheet.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            sheet.addView(buttonView(dialog, buttons[i], density));
        }
        if (buttons.length > 0) {
            TextView cancel = buttonView(dialog, buttons[0], density);
            cancel.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = pad;
            root.addView(cancel, lp);
        }

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        if (withAnim) {
            TranslateAnimation slideUp = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
            slideUp.setDuration(250);
            root.startAnimation(slideUp);
        }
    }

    private TextView buttonView(final Dialog dialog, final PromptButton button, float density) {
        TextView view = new TextView(activity);
        view.setText(button.getText());
        view.setTextColor(button.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (48 * density));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (button.getListener() != null) {
                    button.getListener().onClick(button);
                }
            }
        });
        return view;
    }

    /** Title text size (sp) and colour of the sheet. */
    public static class Builder {

        private float textSize = 14;
        private int textColor = Color.GRAY;

        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }
    }
}
