/*
 * Configurable reminder dialog with a title row, message, optional sub-message, left and right
 * buttons, an optional phone entry and a close icon. Every clickable view acts only once a
 * listener is set, and it then calls the listener and dismisses. Confirm maps to onConfirmClick,
 * cancel and the phone entry both map to onCancelClick, and the close icon maps to onCloseClick.
 * The other public methods adjust the inflated views, and each visibility change goes one way
 * only: no method restores a view once it is hidden, or hides one once it is shown.
 */
package com.obsalor.xdpx.view.activity.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;

public class ReminderDialog extends android.app.Dialog {
    private OnClickListener onClickListener;
    TextView tv_cancel, tv_confirm, tvtitle, tv_content, tv_subcontent, to_phone;
    ImageView close, titleimg;
    LinearLayout title_layout;

    public ReminderDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public ReminderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_reminder_layout, null);
        title_layout = view.findViewById(R.id.title_layout);
        tvtitle = view.findViewById(R.id.titlea);
        titleimg = view.findViewById(R.id.titleimg);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_content = view.findViewById(R.id.content_text);
        tv_subcontent = view.findViewById(R.id.sub_content);
        to_phone = view.findViewById(R.id.to_phone);
        close = view.findViewById(R.id.close_dialog);
        // With no listener set, a tap on cancel, confirm, the phone entry or the close icon leaves
        // the dialog open.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消
                if (onClickListener != null) {
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    onClickListener.onCancelClick();
                    ReminderDialog.this.dismiss();
                }

            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确认
                if (onClickListener != null) {
                    onClickListener.onConfirmClick();
                    ReminderDialog.this.dismiss();
                }
            }
        });
        // The phone entry reports as a cancel, so a listener cannot tell the two apart by
        // callback.
        to_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //与取消共用回调
                if (onClickListener != null) {
                    onClickListener.onCancelClick();
                    ReminderDialog.this.dismiss();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭
                if (onClickListener != null) {
                    onClickListener.onCloseClick();
                    ReminderDialog.this.dismiss();
                }
            }
        });
        setContentView(view);
    }

    /**
     * The phone entry stays visible from here on; no method hides it again.
     */
    public void visible() {
        to_phone.setVisibility(View.VISIBLE);
    }

    /**
     * Shows and fills the sub-message in one call; there is no way to hide it again.
     */
    public void subcontentvis(String obj) {
        tv_subcontent.setVisibility(View.VISIBLE);
        tv_subcontent.setText(obj);
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument
     * resolves to this version, which hides the title image and writes into the layout's title
     * view instead of the window title.
     */
    public void setTitle(String str) {
        titleimg.setVisibility(View.GONE);
        tvtitle.setText(str);
    }

    /**
     * Hides the whole title row, text and image together.
     */
    public void gonetitle() {
        title_layout.setVisibility(View.GONE);
    }

    public void goneConfirm() {
        tv_confirm.setVisibility(View.GONE);
    }

    public void setcontent(String content) {
        if (tv_content != null) {
            tv_content.setText(content);
        }
    }

    /**
     * color is a packed ARGB value as taken by setTextColor, not a resource id; for example,
     * 0xFF000000 gives opaque black.
     */
    public void setleft(String title, int color) {
        if (tv_cancel != null) {
            tv_cancel.setText(title);
            tv_cancel.setTextColor(color);
        }
    }

    /**
     * Takes a drawable resource id, unlike the colour argument of setleft.
     */
    public void setleftbg(int drawable) {
        if (tv_cancel != null) {
            tv_cancel.setBackgroundResource(drawable);
        }
    }

    public void goneleft() {
        if (tv_cancel != null) {
            tv_cancel.setVisibility(View.GONE);
        }
    }

    public void setright(String title, int color) {
        if (tv_confirm != null) {
            tv_confirm.setText(title);
            tv_confirm.setTextColor(color);
        }
    }

    public void setrightbg(int drawable) {
        if (tv_confirm != null) {
            tv_confirm.setBackgroundResource(drawable);
        }
    }

    public interface OnClickListener {
        void onConfirmClick();

        void onCancelClick();

        void onCloseClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
