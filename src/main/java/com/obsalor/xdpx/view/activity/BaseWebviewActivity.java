/*
 * Shows the page named by the "url" extra in a WebView. When loading finishes, the header text is
 * replaced by the page title. Both the back key and the back icon step back through WebView
 * history first, and close the screen only when there is no page to return to.
 */
package com.obsalor.xdpx.view.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.customView.ProgressWebView;

/**
 * 显示一个给定地址的网页（"url"），如首页轮播图的链接；标题取网页的 title。
 */
public class BaseWebviewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_webview;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        // Turns on JavaScript and DOM storage for pages that rely on them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Wide viewport with overview mode scales a page to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An empty page title leaves the current header text unchanged.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title) && tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        });
        //网页回退
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on ACTION_DOWN, so one press goes back one page, not two. Returning
                // false when there is no history lets the activity handle the back key.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // Without a url nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // The back icon does the same as the back key.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }
}
