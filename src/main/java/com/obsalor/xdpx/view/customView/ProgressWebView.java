/*
 * Shows a WebView with a thin horizontal progress bar laid over its top edge. The constructor
 * builds the bar and installs the inner chrome client, which hides the bar at 100 percent and
 * otherwise shows and updates it. Scroll callbacks move the bar so it stays at the top of the
 * visible area.
 */
package com.obsalor.xdpx.view.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obsalor.xdpx.R;

/**
 * ProgressWebView
 * <p>
 * 带有进度条的WebView
 *
 */
public class ProgressWebView extends WebView {
    /**
     * 进度条
     */
    private ProgressBar mProgressBar;

    /**
     * 初始化方法操作
     * @param context 上下文
     * @param attrs 属性集
     */
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context,null, android.R.attr.progressBarStyleHorizontal);
        // The height of 8 is in pixels, not dp, so the bar's thickness changes with screen
        // density.
        mProgressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 8));
        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_progressbar_bg);
        mProgressBar.setProgressDrawable(drawable);
        addView(mProgressBar);
        setWebChromeClient(new WebChromeClient());
    }

    /**
     * 滚动时让进度条跟随可见区域顶部
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Setting x and y to the new scroll offsets keeps the bar at the top-left of what is
        // currently visible, because the WebView places its children in content coordinates.
        LayoutParams lp = (LayoutParams) mProgressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        mProgressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * WebChromeClient
     * <p>
     * 显示加载进度
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again if it was hidden, so a new
            // page load brings it back.
            if (newProgress == 100) {
                mProgressBar.setVisibility(GONE);
            } else {
                if (mProgressBar.getVisibility() == GONE) {
                    mProgressBar.setVisibility(VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
