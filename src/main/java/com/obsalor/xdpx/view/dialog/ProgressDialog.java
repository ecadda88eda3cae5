/*
 * Plain dialog showing a numbered horizontal progress bar inflated from dialog_progress; callers
 * set the maximum with setMaxProgress and push values with setProgress.
 */
package com.obsalor.xdpx.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.customView.HorizontalProgressBarWithNumber;

public class ProgressDialog extends Dialog {
    private HorizontalProgressBarWithNumber progressBarWithNumber;
    private TextView tvSetting;
    private OnSettingClickListener onSettingClickListener;

    public ProgressDialog(@NonNull Context context) {
        // Defaults to the custom_dialog theme.
        this(context, R.style.custom_dialog);
    }

    public ProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        setContentView(contentView);
        // Looked up after setContentView, because findViewById searches the content that was just
        // set.
        progressBarWithNumber = findViewById(R.id.progressBar);
    }

    public void setOnSettingClickListener(OnSettingClickListener onSettingClickListener) {
        this.onSettingClickListener = onSettingClickListener;
    }

    public void setMaxProgress(int progress) {
        progressBarWithNumber.setMax(progress);
    }

    public void setProgress(int progress) {
        // The animated two-argument setProgress exists only from API level N, so older devices get
        // the plain call without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBarWithNumber.setProgress(progress, true);
        }else {
            progressBarWithNumber.setProgress(progress);
        }
    }


    public interface OnSettingClickListener {
        void onSettingClick();
    }
}
