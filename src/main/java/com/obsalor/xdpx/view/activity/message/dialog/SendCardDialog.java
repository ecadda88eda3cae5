/*
 * Confirmation dialog showing a name, a head image and a labelled description of the item to be
 * sent. setData fills the views. Send calls the listener, dismisses and shows a success toast,
 * while cancel only dismisses.
 */
package com.obsalor.xdpx.view.activity.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;

/**
 * 发送名片dialog
 */

public class SendCardDialog extends android.app.Dialog {

    private OnClickListener onClickListener;
    TextView tvCancel, tvSend, tvName, tvSelectName;
    ImageView ivHead;

    public SendCardDialog(@NonNull final Context context) {
        this(context, R.style.custom_dialog);
    }

    public SendCardDialog(@NonNull final Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_send_card, null);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSend = view.findViewById(R.id.tv_send);
        tvName = view.findViewById(R.id.tv_name);
        tvSelectName = view.findViewById(R.id.tv_select_name);
        ivHead = view.findViewById(R.id.iv_head);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendCardDialog.this.dismiss();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, send does nothing. With one, the toast appears after
                // onSendClick returns, whatever that call did, and uses the Context given to the
                // constructor.
                if (onClickListener != null) {
                    onClickListener.onSendClick();
                    SendCardDialog.this.dismiss();
                    Toast.makeText(context,"分享成功",Toast.LENGTH_SHORT).show();
                }
            }
        });
        setContentView(view);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onSendClick();
    }

    /**
     * type picks the bracketed prefix placed before selectName. Values 1, 2 and 3 each have their
     * own prefix, and any other value leaves tv_select_name's previous text unchanged; for
     * example, type 0 on a fresh dialog keeps the layout's initial text.
     */
    public void setData(int type,String name, String head, String selectName) {
        tvName.setText(name);
        if (type == 1){
            tvSelectName.setText("[个人名片]"+selectName);
        }else if (type == 2){
            tvSelectName.setText("[经销商名片]"+selectName);
        }else if (type == 3){
            tvSelectName.setText("[车架号分享]"+selectName);
        }
        // Loading of the head image is handed to GlideUtils.loadhead with this dialog's context.
        GlideUtils.loadhead(getContext(), ivHead, head);
    }
}
