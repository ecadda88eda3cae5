/*
 * Cancelable loading dialog that also closes on an outside touch. showLoading inflates a layout
 * holding a GIF loaded through GlideUtils, sizes it to the screen and shows the dialog.
 */
package com.obsalor.xdpx.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.wikikii.bannerlib.banner.util.DensityUtil;

public class LoadingDialog extends AlertDialog {


    public LoadingDialog(Context context) {
        this(context, R.style.custom_dialog_white);

    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setCancelable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

    }


    /**
     * Inflates a fresh view and reloads the GIF on every call, replacing the previous content
     * view.
     */
    public void showLoading(){
        View view = View.inflate(getContext(), R.layout.loading_alert, null);

        ImageView ivLoading = view.findViewById(R.id.loading);
        GlideUtils.loadGifRes(getContext(),ivLoading,R.drawable.loadinggif);
        setContentView(view);
        // The layout params are set after setContentView, which attaches the view with its params.
        // The height is the screen height plus 70 dp.
        view.getLayoutParams().width = PublicUtils.getScreenWidthPixels();
        view.getLayoutParams().height = PublicUtils.getScreenHeightPixels() + DensityUtil.dp2px(70);
        show();
    }
}
