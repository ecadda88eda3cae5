/*
 * Dialog built on FlycoDialog's BaseDialog that shows the share_vin_dialog layout with widthScale
 * 0.7 and forwards taps on its share button to a listener set with setOnClick.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.content.Context;
import android.view.View;

import com.allen.library.SuperButton;
import com.flyco.dialog.widget.base.BaseDialog;
import com.obsalor.xdpx.R;

public class ShareVinDialog  extends BaseDialog<ShareVinDialog> {
    SuperButton btnShare;
    View.OnClickListener onClick;
    public ShareVinDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.share_vin_dialog, null);
        btnShare = view.findViewById(R.id.btnShare);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.7f);
        // The listener is attached only here, before showing, so setOnClick must be called before
        // the dialog is shown; a null listener leaves the button without a handler.
        if (onClick!=null) {
            btnShare.setOnClickListener(onClick);
        }

    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
    }
}
