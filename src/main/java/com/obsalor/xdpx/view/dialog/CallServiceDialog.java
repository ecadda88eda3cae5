/*
 * Two-button dialog from dialog_call_service: the call button closes it and reports to the
 * OnClickListener passed at construction, and the cancel button only closes it.
 */
package com.obsalor.xdpx.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;

/**
 * 拨打客服对话框
 */

public class CallServiceDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvCall;

    private CallServiceDialog.OnClickListener onClickListener;

    public CallServiceDialog(@NonNull Context context,OnClickListener onClickListener) {
        // Uses the custom_dialog theme when no theme is given.
        this(context,  R.style.custom_dialog,onClickListener);
    }

    public CallServiceDialog(@NonNull Context context, int themeResId,OnClickListener onClickListener) {
        super(context, themeResId);
        this.onClickListener = onClickListener;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_call_service, null);
        setContentView(view);

        tvCall = view.findViewById(R.id.tv_call);
        tvCancel = view.findViewById(R.id.tv_cancel);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the call button does nothing, not even close the dialog.
                // With one, the dialog is dismissed before onCallClick runs.
                if (CallServiceDialog.this.onClickListener != null) {
                    CallServiceDialog.this.dismiss();
                    CallServiceDialog.this.onClickListener.onCallClick();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallServiceDialog.this.dismiss();
            }
        });
    }

    public interface OnClickListener {
        void onCallClick();
    }
}
