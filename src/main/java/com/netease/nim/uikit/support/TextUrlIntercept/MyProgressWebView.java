/*
 * Shows a thin horizontal progress bar over the page inside a WebView. The constructor adds the
 * bar as a child view and installs the inner chrome client, whose callback fills the bar and hides
 * it at 100. onScrollChanged moves the bar with the scroll so it stays visible. Calling
 * setWebChromeClient from outside replaces that client and stops the bar's updates.
 */
package com.netease.nim.uikit.support.TextUrlIntercept;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.netease.nim.uikit.R;

/**
 * Description :WebView再封装
 */
public class MyProgressWebView extends WebView {

    @SuppressWarnings("deprecation")
    private ProgressBar mProgressBar;

    public MyProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The height of 8 is in pixels. Because WebView is an AbsoluteLayout, addView turns these
        // LinearLayout params into AbsoluteLayout params, and that is what lets onScrollChanged
        // cast them.
        mProgressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 8));
        mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.shape_progressbar_bg));
        addView(mProgressBar);
        setWebChromeClient(new WebChromeClient());
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                mProgressBar.setVisibility(GONE);
            } else {
                // A load that starts after a finished one makes the bar visible again before the
                // new value is set.
                if (mProgressBar.getVisibility() == GONE) {
                    mProgressBar.setVisibility(VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    //	进度条随页面滚动保持在可见位置
    @Override
    @SuppressWarnings("deprecation")
    protected void onScrollChanged(int left, int top, int oldLeft,
                                   int oldTop) {
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) mProgressBar
                .getLayoutParams();
        // Child positions are in content coordinates, so placing the bar at the scroll offset, for
        // example top 300, keeps it at the upper edge of the visible area.
        layoutParams.x = left;
        layoutParams.y = top;
        mProgressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(left, top, oldLeft, oldTop);
    }
}
