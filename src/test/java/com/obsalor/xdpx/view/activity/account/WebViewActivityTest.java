/*
 * Checks which URL each web screen loads. The page for each type comes from the server's shareUrls
 * object through page, and loads polls the WebView until that URL is the last one loaded. The
 * tests also check that the fetched links are saved in preferences and that the news page appends
 * its id. They check too that the JavaScript bridge gives the login token for the help page but an
 * empty string once a page from another host starts.
 */
package com.obsalor.xdpx.view.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.view.activity.BaseWebviewActivity;
import com.obsalor.xdpx.view.activity.RegisterActivity;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;

import org.junit.Test;

public class WebViewActivityTest extends AppTestCase {

    private static String page(String type) {
        // Reads the expected URL from the server's store, so the tests follow whatever links the
        // server holds.
        return StubServer.store().get("shareUrls").getAsJsonObject().get(type).getAsString();
    }

    private static WebView web(android.app.Activity a) {
        return a.findViewById(R.id.webView);
    }

    private static void loads(android.app.Activity a, String url) {
        // The URL is polled rather than read once, because loading happens only after the links
        // are fetched.
        waitUntil(() -> url.equals(shadowOf(web(a)).getLastLoadedUrl()));
    }

    @Test
    public void registerOpensTheUserAgreement() {
        RegisterActivity register = launch(RegisterActivity.class);
        click(register.findViewById(R.id.tv_agreement));
        WebViewActivity a = follow(nextStarted(WebViewActivity.class));
        loads(a, page("USERAGREEMENT"));
    }

    @Test
    public void eachPageTypeLoadsItsPage() {
        // A fresh activity for each type keeps one page's load from satisfying the next type's
        // check.
        for (String type : new String[]{"HELP", "PRICACYPOLICY", "TRADETIPS", "SELLERSETTLED", "REPAIRSETTLED",
                "QUALITYEXPLAIN", "VIOLATION_RECORD", "PLATFORM", "INDEX"}) {
            WebViewActivity a = launch(WebViewActivity.class, new Intent(app(), WebViewActivity.class).putExtra("type", type));
            loads(a, page(type));
        }
        // the fetched links are kept, each under its own name
        for (String type : new String[]{"HELP", "INDEX", "PLATFORM", "USERAGREEMENT", "VINQUERY", "NEWS"}) {
            assertEquals(page(type), SPUtils.get(type, ""));
        }
    }

    @Test
    public void newsPageCarriesTheNewsId() {
        Bundle news = new Bundle();
        news.putString("newsid", "8001");
        WebViewActivity a = launch(WebViewActivity.class,
                new Intent(app(), WebViewActivity.class).putExtra("type", "NEWS").putExtra("news", news));
        // The news id is appended straight to the NEWS link with no separator: link followed by
        // 8001.
        loads(a, page("NEWS") + "8001");
    }

    @Test
    public void pageBridgeGivesTheTokenToThePageHostOnlyAndOpensAShop() {
        loginAs("13800000001");
        WebViewActivity a = launch(WebViewActivity.class, new Intent(app(), WebViewActivity.class).putExtra("type", "HELP"));
        loads(a, page("HELP"));
        // The bridge is the object registered under the JavaScript name android.
        WebViewActivity.MyJsCaller bridge = (WebViewActivity.MyJsCaller) shadowOf(web(a)).getJavascriptInterface("android");
        // Calling onPageStarted by hand sets the current page, which decides what getToken
        // returns.
        shadowOf(web(a)).getWebViewClient().onPageStarted(web(a), page("HELP"), null);
        assertEquals(user("13800000001").get("token").getAsString(), bridge.getToken());
        shadowOf(web(a)).getWebViewClient().onPageStarted(web(a), "http://example.invalid/steal", null);
        // A page from another host gets an empty string instead of the token.
        assertEquals("", bridge.getToken());
        bridge.openAutoSellerPage(501);
        // openAutoSellerPage starts the shop screen with its argument as the shopId extra.
        assertEquals(501, nextStarted(ShopDetailsActivity.class).getIntExtra("shopId", 0));
    }

    @Test
    public void bannerPageLoadsItsUrl() {
        String url = page("INDEX");
        BaseWebviewActivity a = launch(BaseWebviewActivity.class, new Intent(app(), BaseWebviewActivity.class).putExtra("url", url));
        // Checked with no wait, so the url extra must be loaded as the activity is created.
        assertEquals(url, shadowOf(web(a)).getLastLoadedUrl());
    }
}
