/*
 * Two-button dialog at 80% width that reports which button was tapped through a CallBack.
 * onCreateView finds the buttons, and setUiBeforShow sets the width and attaches the click
 * handlers.
 */
package com.obsalor.xdpx.widget.dialog;

import android.content.Context;
import android.view.View;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;

public class NormDialog  extends com.flyco.dialog.widget.base.BaseDialog<NormDialog> {
    SuperButton btnLeft;
    SuperButton btnRight;
    /**
     * May be null, in which case neither button does anything.
     */
    CallBack callBack;
    public interface CallBack {
        void onLeftClick();
        void onRightClick();
    }

    public NormDialog(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_norm_layout, null);
        btnLeft = inflate.findViewById(R.id.btnLeft);
        btnRight = inflate.findViewById(R.id.btnRight);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.8f);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback a tap does nothing, not even dismiss. Otherwise the dialog
                // is dismissed before the callback runs.
                if (callBack != null) {
                    dismiss();
                    callBack.onLeftClick();
                }

            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    dismiss();
                    callBack.onRightClick();
                }
            }
        });
    }
}
