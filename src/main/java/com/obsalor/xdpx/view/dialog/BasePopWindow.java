/*
 * Base for popup windows: a subclass supplies a layout and fills in initView() and initEvent().
 * The constructor inflates the layout, runs those hooks, wraps the view in a focusable PopupWindow
 * and applies initWindow(). Each show method dims the host Activity's window through setBg(), and
 * the dismiss listener undoes the dimming before calling the dismisslister() hook. LayoutGravity
 * turns flag bits into showAsDropDown offsets, so the popup can be aligned with or placed beside
 * an anchor view.
 */
package com.obsalor.xdpx.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obsalor.xdpx.R;

/**
 * PopupWindow的基类，封装PopupWindow相关操作
 *
 * 使用时，继承该类，并在initView()、initEvent()添加实现视图、事件。在构造器中
 * 调用的super()方法中初始化popupWindow{@link PopupWindow}的实例，若有需要，请
 * 重载initWindow()自行设置PopupWindow的属性。
 *
 *
 */
public abstract class BasePopWindow {
    protected Context context;
    protected View contentView;
    protected PopupWindow popupWindow;

    public BasePopWindow(Context context, int layout, int width, int height) {
        this.context=context;
        // Inflated with no parent, so the layout's root layout_ attributes are ignored and the
        // size comes from width and height.
        contentView = LayoutInflater.from(context).inflate(layout, null, false);
        // These hooks run before popupWindow exists, so they must not use it. Since they run
        // inside this constructor, subclass field initializers have not run yet either.
        initView();
        initEvent();
        // The last argument makes the window focusable while shown.
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes setBg(), restoring full opacity and clearing the dim flag; the context
                // must be an Activity.
                WindowManager.LayoutParams params = ((Activity) BasePopWindow.this.context).getWindow().getAttributes();
                params.alpha = 1.0f;
                ((Activity) BasePopWindow.this.context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ((Activity) BasePopWindow.this.context).getWindow().setAttributes(params);
                dismisslister();
            }
        });
        // Runs last, so an override can rely on popupWindow existing.
        initWindow();
    }

    /**
     * 初始化布局的控件
     */
    protected abstract void initView();

    /**
     * 给控件添加事件监听器
     */
    protected abstract void initEvent();

    public View getContentView() { return contentView; }
    public void setBg(){
        // Drops the host window's alpha to 0.3 with the dim-behind flag. The show methods call
        // this after showing, and the dismiss listener restores it.
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = 0.3f;
        ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(params);
    }
    public void dismisslister(){

    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 初始化PopupWindow
     **/
    protected void initWindow() {
        // A transparent background: older platform versions need a background
        // drawable for outside touches to dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }
    /**
     * 处理popupWindow显示位置，靠近anchor view,可设置xoff，yoff,两者都为绝对值
     */

    /**
     * popupWindow显示的位置，如果在anchor的上下左右则会相应的变换方向：上下变换上下，左右则会左右颠倒
     */

    /**
     * Display the content view in a PopupWindow anchored to the
     * supplied anchor view.
     */
    public void showBashOfAnchor(View anchor,
                                 LayoutGravity layoutGravity, int xOff, int yOff) {

        // The gravity offset, computed from the popup's size, is added to the caller's offsets.
        int[] offset = layoutGravity.getOffset(anchor, popupWindow);
        popupWindow.showAsDropDown(anchor, offset[0] + xOff, offset[1] + yOff);
       setBg();
    }
    /**
     * Display the content view in a PopupWindow anchored to the
     * supplied anchor view.
     */
    public void showAsDropDown(View anchor, int xOff, int yOff) {

       popupWindow.showAsDropDown(anchor, xOff, yOff);

        setBg();

    }
    /**
     * Display the content view in a PopupWindow anchored to the
     * supplied anchor view.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Set before showing, because a new animation style applies only when the popup is next
        // shown.
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(parent, gravity, x, y);
        setBg();
    }



    /**
     * 移除该窗口
     */
    public void dismiss(){
        if (null != popupWindow) {
            popupWindow.dismiss();

        }
    }


    /**
     * Holds horizontal and vertical placement as bits of one int. Horizontal values use the even
     * bit positions (1, 4, 16, 64, 256) and vertical ones the odd positions (2, 8, 32, 128, 512),
     * so one of each can be combined, e.g. TO_RIGHT | CENTER_VERT.
     */
    public static class LayoutGravity {

        public static final int ALIGN_LEFT = 1;
        public static final int ALIGN_ABOVE = 2;
        public static final int ALIGN_RIGHT = 4;
        public static final int ALIGN_BOTTOM = 8;
        public static final int TO_LEFT = 16;
        public static final int TO_ABOVE = 32;
        public static final int TO_RIGHT = 64;
        public static final int TO_BOTTOM = 128;
        public static final int CENTER_HORI = 256;
        public static final int CENTER_VERT = 512;


        private int layoutGravity;

        public LayoutGravity(int layoutGravity) {
            this.layoutGravity = layoutGravity;

        }

        public int getLayoutGravity() {
            return layoutGravity;
        }

        public void setLayoutGravity(int layoutGravity) {
            this.layoutGravity = layoutGravity;
        }

        public void setHoriGravity(int param) {
            // 0x2AA is the mask of every vertical bit, so the old horizontal choice is cleared
            // before param is added (& binds tighter than |). Example: 66 (TO_RIGHT | ALIGN_ABOVE)
            // with param 4 gives 2 | 4 = 6.
            layoutGravity = layoutGravity & 0x2AA | param;
        }
        public void setVertGravity(int param) {
            // 0x155 keeps only the horizontal bits, clearing the old vertical choice before param
            // is added.
            layoutGravity = layoutGravity & 0x155 | param;
        }

        public boolean isParamFit(int param) {
            return (param & layoutGravity) > 0;
        }

        public int getHoriParam() {
            // Tests the horizontal bits from lowest to highest and returns the first one set, so
            // the lowest wins if several are set; with none set, ALIGN_LEFT.
            int param = 1;
            while (param <= CENTER_HORI) {
                if (isParamFit(param))
                    return param;
                else
                    param = param << 2;
            }
            return ALIGN_LEFT;
        }

        public int getVertParam() {
            // Same scan over the vertical bits; with none set it returns TO_BOTTOM, which adds no
            // vertical offset.
            int param = 2;
            while (param <= CENTER_VERT) {
                if (isParamFit(param))
                    return param;
                else
                    param = param << 2;
            }
            return TO_BOTTOM;
        }


        /**
         * Offsets are relative to where showAsDropDown puts the popup by default: its top-left at
         * the anchor's bottom-left.
         */
        public int[] getOffset(View anchor, PopupWindow popupWindow) {
            int anchorWidth = anchor.getWidth();//锚点view的宽度
            int anchorHeight = anchor.getHeight();//锚点view的高度
            int offX = 0;//假设右侧ALIGN_LEFT状态（默认情况）的坐标
            int offY = 0;//假设下侧ALIGN_TOP状态（默认情况）的坐标
            /**
             * 获取bashWindow的尺寸。
             * 如果没有设置popupWindow的宽：
             * 则bashWindow取其contentview的宽高
             * 否则取设置的宽高
             */
            int bWidth = popupWindow.getWidth();//获取popupWindow的宽度
            int bHeight = popupWindow.getHeight();//获取popupWindow的高度
            View bashView = popupWindow.getContentView();
            // A width or height of zero or below, such as the MATCH_PARENT or WRAP_CONTENT
            // constants, falls back to the content view's current size.
            bWidth = bWidth > 0 ? bWidth : bashView.getWidth();
            bHeight = bHeight > 0 ? bHeight : bashView.getHeight();
            switch (getHoriParam()) {
                case ALIGN_LEFT:
                    offX = 0;
                    break;
                case ALIGN_RIGHT:
                    // Example: with an anchor 100 wide and a popup 300 wide, ALIGN_RIGHT gives
                    // -200 and CENTER_HORI gives -100.
                    offX = anchorWidth - bWidth;
                    break;
                case CENTER_HORI:
                    offX = (anchorWidth - bWidth) / 2;
                    break;
                case TO_LEFT:
                    offX = -bWidth;
                    break;
                case TO_RIGHT:
                    offX = anchorWidth;
                    break;
                default:
                    break;
            }
            switch (getVertParam()) {
                case ALIGN_ABOVE:
                    offY = -anchorHeight;
                    break;
                case ALIGN_BOTTOM:
                    offY = -bHeight;
                    break;
                case CENTER_VERT:
                    // Example: with an anchor 40 high and a popup 200 high, this gives -120. The
                    // popup's centre then sits 20 above the anchor's bottom, level with the
                    // anchor's centre.
                    offY = (-bHeight - anchorHeight) / 2;
                    break;
                case TO_ABOVE:
                    offY = -anchorHeight - bHeight;
                    break;
                case TO_BOTTOM:
                default:
                    break;
            }
            return new int[]{offX, offY};
        }

    }
}
