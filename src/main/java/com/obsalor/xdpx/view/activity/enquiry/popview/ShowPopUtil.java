/*
 * Builds a full-size, focusable PopupWindow from any layout id and shows it centered over a parent
 * view. The constructor inflates the layout once and passes its root to the PopInterface, so the
 * caller wires the child views before show is called. dismiss only closes the window and can be
 * followed by another show.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 居中弹窗工具类
 */
public class ShowPopUtil {
    public PopupWindow popupWindow;
    private Context mContext;
    private PopInterface popInterface;
    private int layoutId;

    public ShowPopUtil(Context context,int layoutId, PopInterface popInterface) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.popInterface = popInterface;
        initPopuptWindow();
    }

    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    protected void initPopuptWindow() {
        // A second call only dismisses the existing window; the layout is never inflated again and
        // initPopView is not called again.
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(layoutId, null, false);
        // The last argument true makes the window focusable.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popInterface.initPopView(view);
    }
}
