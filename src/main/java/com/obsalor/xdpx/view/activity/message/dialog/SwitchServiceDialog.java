/*
 * Dialog asking to confirm a switch, showing an original name and a new name. setDisplayInfo fills
 * both names. Confirm dismisses and then notifies the listener if one is set, while cancel only
 * dismisses.
 */
package com.obsalor.xdpx.view.activity.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;

/**
 * 客服分配Dialog
 */

public class SwitchServiceDialog extends Dialog {
    private TextView tvOriginalName;
    private TextView tvNewName;
    private TextView tvConfirm;
    private TextView tvCancel;
    private OnViewClickListener onViewClickListener;

    /**
     * The one-argument constructor applies the custom_dialog theme.
     */
    public SwitchServiceDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public SwitchServiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_switch_service, null);
        this.setContentView(view);
        tvOriginalName = view.findViewById(R.id.tv_original_name);
        tvNewName = view.findViewById(R.id.tv_new_name);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm always closes the dialog, even with no listener, and the callback then
                // runs with the dialog already dismissed.
                SwitchServiceDialog.this.dismiss();
                if (onViewClickListener != null) {
                    onViewClickListener.onConfirmClick();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchServiceDialog.this.dismiss();
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Only confirm has a callback; cancel is not reported.
     */
    public interface OnViewClickListener {
        void onConfirmClick();
    }


    /**
     * Names may be set before or after show(), since the views are bound in the constructor.
     */
    public void setDisplayInfo(String originalServiceName, String newServiceName) {
        tvOriginalName.setText(originalServiceName);
        tvNewName.setText(newServiceName);
    }

}
