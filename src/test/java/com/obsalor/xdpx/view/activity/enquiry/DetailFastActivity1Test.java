/*
 * Tests sending a quick quote on enquiry 7005 as the first account. @Before opens the enquiry
 * through openEnquiry and waits until its remark is shown. The success path sends a remark with
 * one photo, checks the quote stored on the server, and waits for the screen to reload in its
 * quoted state. The empty path submits neither text nor image and expects a refusal toast.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Quick-quoting someone's quick enquiry with a remark and photos, opened from the enquiry search. */
public class DetailFastActivity1Test extends QuoteTestCase {

    private DetailFastActivity1 a;

    @Before
    public void open() {
        loginAs("13800000001");
        a = openEnquiry(DetailFastActivity1.class, 7005);
        waitUntil(() -> "雅阁前保险杠一个".equals(text(a, R.id.detail_tv_remark)));
    }

    @Test
    public void quoteWithARemarkAndAPhoto() {
        // The quote form is shown because this account has not quoted on 7005 yet.
        assertEquals(View.VISIBLE, a.findViewById(R.id.submit_layout).getVisibility());
        ((EditText) a.findViewById(R.id.detail_et)).setText("原厂前杠有货，800元");
        click(a.findViewById(R.id.detail_iv_camera));
        // takePhoto completes the camera request that was just started, adding one image to the
        // quote.
        takePhoto(a);
        click(a.findViewById(R.id.bt_enter2));
        waitUntil(() -> "报价成功".equals(ShadowToast.getTextOfLatestToast()));
        // quoteOf reads user 1001's stored quote on the enquiry, where both the remark and the
        // image list are checked.
        JsonObject mine = quoteOf(7005, 1001);
        assertEquals("原厂前杠有货，800元", mine.get("remark").getAsString());
        assertEquals(1, mine.getAsJsonArray("quoteImageList").size());
        // reloaded as quoted: the form gives way to "modify"
        waitUntil(() -> a.findViewById(R.id.bt_enter).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptyQuoteIsRefused() {
        click(a.findViewById(R.id.bt_enter2));
        assertEquals("请输入报价信息或选择图片", ShadowToast.getTextOfLatestToast());
    }
}
