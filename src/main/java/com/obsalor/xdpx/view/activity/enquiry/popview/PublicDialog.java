/*
 * Confirm-style dialog with a title and two buttons, inflated from dialog_public and themed with
 * custom_dialog unless another theme is given. Both buttons report to one MyOnclik listener, with
 * 0 for cancel and 1 for confirm. setData replaces only non-empty texts, and gonecancel hides
 * cancel to leave only the confirm button.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;

public class PublicDialog extends Dialog {
    TextView dialog_btn_cancel, dialog_btn_enter, dialog_title;//取消、确定按钮和标题
    private MyOnclik onClickListener;

    public PublicDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public PublicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_public, null);
        //取消、确认按钮
        dialog_btn_cancel = view.findViewById(R.id.dialog_btn_cancel);
        dialog_btn_enter = view.findViewById(R.id.dialog_btn_enter);
        dialog_title = view.findViewById(R.id.dialog_title);
        dialog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消事件的处理
                if (onClickListener != null) {
                    onClickListener.onClick(v, 0);
                }
                // Cancel closes the dialog whether or not a listener is set.
                dismiss();
            }
        });
        dialog_btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定的处理
                if (onClickListener != null) {
                    onClickListener.onClick(v, 1);
                    // Confirm closes the dialog only when a listener is set; without
                    // setOnClickListener, tapping confirm does nothing.
                    dismiss();
                }
            }
        });
        setContentView(view);
    }

    public void setData(String title, String enter, String cancel) {
        // Null or empty arguments keep the layout's own text, e.g. setData("Delete?", null, "")
        // changes only the title.
        if (!TextUtils.isEmpty(title)) dialog_title.setText(title);
        if (!TextUtils.isEmpty(enter)) dialog_btn_enter.setText(enter);
        if (!TextUtils.isEmpty(cancel)) dialog_btn_cancel.setText(cancel);
    }

    //隐藏取消按钮
    public void gonecancel() {
        dialog_btn_cancel.setVisibility(View.GONE);
    }

    //按钮的点击事件
    public void setOnClickListener(MyOnclik onClickListener) {
        // Can be set any time after construction, because both button handlers read this field
        // when clicked.
        this.onClickListener = onClickListener;
    }


}
