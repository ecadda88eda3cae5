/*
 * Confirmation dialog from dialog_confirm_identity. setcontent() sets its message, cancel closes
 * it, and confirm closes it and calls the listener registered through setOnClickListener().
 */
package com.obsalor.xdpx.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;

public class ConfirmIdentityDialog extends Dialog {
    TextView tv_content;
    TextView tv_confirm;
    TextView tv_cancel;
    private  OnClickListener onClickListener;
    public ConfirmIdentityDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }
    public ConfirmIdentityDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View dialog = View.inflate(context, R.layout.dialog_confirm_identity, null);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_confirm = dialog.findViewById(R.id.tv_confirm);
        tv_content = dialog.findViewById(R.id.content_text);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ConfirmIdentityDialog.this.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after construction; until
                // then confirm does nothing, not even close the dialog.
                if (onClickListener != null) {
                    ConfirmIdentityDialog.this.dismiss();
                    onClickListener.onConfirmClick();
                }
            }
        });

        setContentView(dialog);
    }
    public void setcontent(String content){
        // Skips the text update when the layout yields no content_text view.
        if(tv_content != null){
            tv_content.setText(content);
        }
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener {
        void onConfirmClick();
    }
}
