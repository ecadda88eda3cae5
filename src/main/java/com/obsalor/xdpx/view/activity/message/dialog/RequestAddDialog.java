/*
 * Text-entry dialog whose confirm button hands the trimmed input to a listener. Both buttons act
 * only after setOnClickLisenter has been called. Each then dismisses and clears the field, so a
 * reused dialog opens empty unless setEditContent fills it.
 */
package com.obsalor.xdpx.view.activity.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obsalor.xdpx.R;

public class RequestAddDialog extends Dialog {
    private EditText etContent;
    private TextView tv_cancel, tv_confirm;
    private OnClickLisenter onClickLisenter;

    public RequestAddDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public RequestAddDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_request_add, null);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        etContent = view.findViewById(R.id.et_content);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickLisenter != null) {
                    dismiss();
                    etContent.getText().clear();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickLisenter != null) {
                    dismiss();
                    // The argument is evaluated before the clear below, so the listener gets the
                    // text as typed minus surrounding whitespace; for example, "  hello " arrives
                    // as "hello".
                    onClickLisenter.onConfirmClik(etContent.getText().toString().trim());
                    etContent.getText().clear();
                }
            }
        });
        setContentView(view);
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface OnClickLisenter {
        void onConfirmClik(String content);

        void onCancelClik(String content);

    }

    /**
     * The cursor goes to the length of the trimmed text, which is the end only when the content
     * has no surrounding whitespace. For "ab " it lands at index 2, before the trailing space; for
     * "  ab" it lands before the 'a'.
     */
    public void setEditContent(String content) {
        etContent.setText(content);
        etContent.setSelection(etContent.getText().toString().trim().length());
    }
}
