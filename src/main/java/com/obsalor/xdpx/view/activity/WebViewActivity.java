/*
 * Hosts a web page chosen by the "type" intent extra. initView configures the WebView and reads
 * the type and an optional news id, initData asks WebPresenter for the set of URLs, and
 * loadSuccess picks the one matching the type and hands it to loadUrl. loadUrl records the host of
 * the URL it loads, and the JavaScript bridge named "android" gives the saved token only to pages
 * on that host. Page titles are copied into the title bar, and both the hardware back key and the
 * back icon step back through the WebView history before leaving.
 */
package com.obsalor.xdpx.view.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.WebPresenter;
import com.obsalor.xdpx.requst.requstEntity.UrlBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.customView.ProgressWebView;
import com.obsalor.xdpx.view.view_interface.IWebView;

public class WebViewActivity extends BaseActivity implements IWebView {
    /**
     * Selects which URL loadSuccess uses; null makes loadSuccess return without loading anything.
     */
    private String type = "";
    /**
     * Appended to the news or store URL; stays empty when no "news" bundle is passed.
     */
    private String newsId = "";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    ProgressWebView webView;
    private WebPresenter presenter;
    /**
     * Written on the UI thread and read from JavaScript bridge calls, which run on another thread,
     * hence volatile.
     */
    private volatile String loadedHost;
    /**
     * Updated on each page start and finish, so getToken checks the page currently shown, not only
     * the first one loaded.
     */
    private volatile String currentPageUrl;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so getUrls finds a presenter if the base class runs
        // initData during onCreate.
        presenter = new WebPresenter();
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initUrl();
        type = getIntent().getStringExtra("type");
        if (getIntent().getBundleExtra("news") != null) {
            newsId = getIntent().getBundleExtra("news").getString("newsid");
        }
    }

    @Override
    public void initData() {
        getUrls();
    }

    /**
     * 初始化WebView设置
     */

    public void initUrl() {
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setBuiltInZoomControls(true);//启用内置缩放
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合WebView的大小
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);//使用缓存
        webView.getSettings().setDomStorageEnabled(true);//设计DOM储存
        // Exposes MyJsCaller to page scripts as window.android; its getToken answers only pages
        // that pass isLoadedHost.
        webView.addJavascriptInterface(new MyJsCaller(), "android");
        webView.getSettings().setDisplayZoomControls(false);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Sends a fixed mobile user-agent string instead of the WebView default.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.1.1; en-us; MI 2S Build/JRO03L)" +
                "AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 MobileSafari/534.30");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                currentPageUrl = url;
                super.onPageFinished(view, url);
                String title = view.getTitle();//获取web页面title
                // tvTitle may already be null after unbinding, and an empty title keeps the
                // previous text.
                if (!TextUtils.isEmpty(title) && tvTitle != null) {
                    tvTitle.setText(title);//设置给toolbar
                }
            }
        });

        //实现网页回退功能
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the back key press only when there is history; otherwise the activity
                // handles back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    //前进后退历史记录监听
                    webView.goBack();   //返回前一个页面
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same rule as the back key: walk back through page history first, then close.
                if (webView.canGoBack()) {
                    webView.goBack();//返回上个页面
                } else {
                    finish();//退出
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void getUrls() {
        presenter.getUrls(this);
    }

    /**
     * Saves the URL's host as the only host allowed to read the token, then loads it. An empty
     * URL, which loadSuccess produces for an unknown type, only reapplies the WebView settings.
     */
    public void loadUrl(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            loadedHost = Uri.parse(url).getHost();
            webView.loadUrl(url);
        } else
            initUrl();
    }

    /**
     * True only when both values are present and the page's host equals the loaded host ignoring
     * case, so "Host" and "host" match; a page URL without a host gives false.
     */
    private boolean isLoadedHost(String pageUrl) {
        String host = loadedHost;
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(host);
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    public void loadFailed(String message) {
        showMessage(message);
    }

    @Override
    public void loadSuccess(UrlBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getData() == null) {
            return;
        }
        String url = "";
        if (type == null) {
            return;
        }
        // An unlisted type leaves url empty. "NEWS" and "STORE" share the news URL; with newsId
        // "42" the result is the news URL followed by 42.
        switch (type) {
            case "INDEX":
                url = bean.getData().getINDEX();
                break;
            case "HELP":
                url = bean.getData().getHELP();
                break;
            case "USERAGREEMENT":
                url = bean.getData().getUSERAGREEMENT();
                break;
            case "PLATFORM":
                url = bean.getData().getPLATFORM();
                break;
            case "NEWS":
            case "STORE":
                url = bean.getData().getNEWS() + newsId;
                break;
            case "REPAIRSETTLED":
                url = bean.getData().getREPAIRSETTLED();
                break;
            case "SELLERSETTLED":
                url = bean.getData().getSELLERSETTLED();
                break;
            case "QUALITYEXPLAIN":
                url = bean.getData().getQUALITYEXPLAIN();
                break;
            case "PRICACYPOLICY":
                url = bean.getData().getPRICACYPOLICY();
                break;
            case "TRADETIPS":
                url = bean.getData().getTRADETIPS();
                break;
            case "VIOLATION_RECORD":
                url = bean.getData().getVIOLATION_RECORD();
                break;
        }
        loadUrl(url);
    }

    @Override
    public void finishRefresh() {

    }

    public class MyJsCaller {

        /**
         * Returns the saved token only to pages on the host passed to loadUrl; any other page, or
         * no page yet, gets an empty string.
         */
        @JavascriptInterface
        public String getToken() {
            if (!isLoadedHost(currentPageUrl)) {
                return "";
            }
            return (String) SPUtils.get("token", "");
        }

        @JavascriptInterface
        public void openAutoSellerPage(int number) {
            getOperation().addParameter("shopId", number);
            getOperation().forward(ShopDetailsActivity.class);

        }
    }

}
