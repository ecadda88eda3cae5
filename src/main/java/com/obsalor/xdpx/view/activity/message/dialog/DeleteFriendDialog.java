/*
 * Two-button confirmation dialog with a settable message. Cancel always just dismisses. Confirm
 * acts only once a listener is registered through setOnClickListener, and it then dismisses before
 * calling onConfirmClick, so the callback runs with the dialog already closed.
 */
package com.obsalor.xdpx.view.activity.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;

/**
 * 删除好友
 */

public class DeleteFriendDialog extends android.app.Dialog {
    private OnClickListener onClickListener;
    TextView tv_cancel, tv_confirm, tv_content;

    public DeleteFriendDialog(@NonNull Context context) {
        // The single-argument form applies the custom_dialog theme.
        this(context, R.style.custom_dialog);
    }

    public DeleteFriendDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_delete_friend, null);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_content = view.findViewById(R.id.content_text);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消
                DeleteFriendDialog.this.dismiss();
            }
        });
        // Without a registered listener, a confirm tap does nothing, not even dismiss.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确认
                if (onClickListener != null) {
                    DeleteFriendDialog.this.dismiss();
                    onClickListener.onConfirmClick();
                }
            }
        });
        setContentView(view);
    }


    /**
     * Works before or after show(), since the view is bound in the constructor.
     */
    public void setcontent(String content) {
        if (tv_content != null) {
            tv_content.setText(content);
        }
    }

    /**
     * Callback for the confirm button only; cancel has no callback.
     */
    public interface OnClickListener {
        void onConfirmClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
