/*
 * Dialog from dialog_open_notification with a close area and a settings button. Close only
 * dismisses it, while the settings button calls the OnSettingClickListener and then dismisses.
 */
package com.obsalor.xdpx.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;

public class OpenNotificationDialog extends Dialog {
    private OnSettingClickListener onSettingClickListener;

    private RelativeLayout rlClose;
    private TextView tvSetting;

    public OpenNotificationDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public OpenNotificationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_open_notification, null);
        setContentView(view);

        // Dialog.findViewById searches the content view, so these lookups must come after
        // setContentView.
        rlClose = findViewById(R.id.rl_close);
        tvSetting = findViewById(R.id.tv_setting);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenNotificationDialog.this.dismiss();
            }
        });

        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other dialogs here, the callback runs before dismiss; without a
                // listener the button does nothing.
                if (onSettingClickListener != null) {
                    onSettingClickListener.onSettingClick();
                    OpenNotificationDialog.this.dismiss();
                }
            }
        });
    }

    public void setOnSettingClickListener(OnSettingClickListener onSettingClickListener) {
        this.onSettingClickListener = onSettingClickListener;
    }

    public interface OnSettingClickListener {
        void onSettingClick();
    }
}
