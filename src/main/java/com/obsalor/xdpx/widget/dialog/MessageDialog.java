/*
 * Message dialog built on BaseDialog. All the constructors chain into the six-argument one, which
 * inflates the message layout, sets the title and button texts, and returns that layout from
 * createContentView. The shorter constructors default the confirm text to common_confirm, pass no
 * cancel text so the second button is hidden, and leave the dialog cancelable by key. The third
 * button is always hidden.
 */
package com.obsalor.xdpx.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;

/**
 * 基础消息对话框
 */
public class MessageDialog extends BaseDialog {

    private View contentView;
    private TextView tv_message;
    /**
     * When true, onKeyDown consumes the back and search keys so they cannot close the dialog.
     */
    private boolean canNotCancel = false;

    public MessageDialog(Context context, String message) {
        this(context, null, context.getString(R.string.common_confirm), null, message, false);
    }

    public MessageDialog(Context context, String title, String message) {
        this(context, title, context.getString(R.string.common_confirm), null, message, false);
    }

    public MessageDialog(Context context, String title, String confirmBtnText, String cancelBtnText, String message) {
        this(context, title, confirmBtnText, cancelBtnText, message, false);
    }


    public MessageDialog(Context context, String title, String confirmBtnText, String cancelBtnText, String message, boolean canNotCancel) {
        super(context);
        this.canNotCancel = canNotCancel;
        // Inflated in the constructor rather than in createContentView, so tv_message exists for
        // setText below and createContentView only returns this view.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_message, null);
        tv_message = contentView.findViewById(R.id.tv_message);
        tv_message.setText(message);
        // For a null or empty title, setTitle is skipped and BaseDialog's own title state is left
        // as it is.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (!TextUtils.isEmpty(confirmBtnText)) {
            setBtn1Text(confirmBtnText);
        }

        // The second button is shown only when cancel text is given; null or "" hides it.
        if (TextUtils.isEmpty(cancelBtnText)) {
            setBtn2Visible(false);
        } else {
            setBtn2Visible(true);
            setBtn2Text(cancelBtnText);
        }
        setBtn3Visible(false);

    }

    @Override
    public View createContentView() {
        return contentView;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH)
                && canNotCancel) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setMessage(String message) {
        setMessage(message, false);
    }

    /**
     * With isHtml set, the text is parsed by Html.fromHtml, so tags such as <b> become styling
     * instead of appearing literally.
     */
    private void setMessage(String message, boolean isHtml) {
        if (isHtml) {
            tv_message.setText(Html.fromHtml(message));
        } else {
            tv_message.setText(message);
        }
    }
}
