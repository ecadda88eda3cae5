/*
 * Tests the shop detail page for shop 501, both as a visitor (the second account) and as its owner
 * (the first account). It checks what the page renders from the stub server and which screens and
 * intents its buttons start. open() is static and package-visible so other tests can reuse it. It
 * waits for the top name field to fill, which happens once the shop's answer has been applied. The
 * owner edit flow launches the modify screen from the intent the page started, then passes that
 * screen's result back with receiveResult so the page can apply it.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.custom.ImageBrowserActivity;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.SelectSendCardActivity;
import com.obsalor.xdpx.view.activity.mine.activity.DisplayQrActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A dealer's shop page, opened as the dealer list opens it (a row's "shopId"). */
public class ShopDetailsActivityTest extends DealerTestCase {

    static ShopDetailsActivity open(int shopId) {
        Intent intent = new Intent(app(), ShopDetailsActivity.class).putExtra("shopId", shopId);
        ShopDetailsActivity shop = launch(ShopDetailsActivity.class, intent);
        // The name field stays empty until the detail answer is bound, so any text in it means the
        // shop has loaded.
        waitUntil(() -> ((TextView) shop.findViewById(R.id.tv_name_top)).getText().length() > 0);
        return shop;
    }

    /** The share address the screen got from the server (none yet: null). */
    private static String shareUrl(ShopDetailsActivity a) {
        try {
            // getDeclaredField looks only at fields declared on ShopDetailsActivity itself. Any
            // reflection failure is turned into an AssertionError so the test fails with its cause
            // attached.
            Field f = ShopDetailsActivity.class.getDeclaredField("shareUrl");
            f.setAccessible(true);
            return (String) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject dealer(int id) {
        return StubServer.store().find("dealers", "autoSellerId", id);
    }

    @Test
    public void showsTheShop() {
        loginAs("13800000002");
        ShopDetailsActivity shop = open(501);
        assertEquals("杭州众诚汽配", text(shop, R.id.tv_name_bottom));
        assertEquals("新店开张，刹车片八折", text(shop, R.id.tv_youhui));
        assertEquals("¥1000元", text(shop, R.id.tv_baozhengjin));
        assertEquals("0571-88886666", text(shop, R.id.tv_phone));
        assertEquals("浙江省杭州市西湖区文三路100号", text(shop, R.id.tv_address_top));
        // Views, calls and rating all share one text field, separated by two spaces.
        assertEquals("浏览 108次  拨打 1次  好评 98%", text(shop, R.id.tv_data_top));
        assertEquals(4, ((LinearLayout) shop.findViewById(R.id.ll_tabs_top)).getChildCount());
        // For a visitor the collect icon is selected when the store already has their collection
        // of this shop; the more menu stays hidden because only the owner gets it.
        assertTrue(shop.findViewById(R.id.iv_collect).isSelected());
        assertEquals(View.GONE, shop.findViewById(R.id.iv_more).getVisibility());
    }

    @Test
    public void certificationsShowTheirImages() {
        loginAs("13800000002");
        ShopDetailsActivity shop = open(501);
        click(shop.findViewById(R.id.ll_auth_info));
        // follow starts the captured AuthorizationActivity intent, so the next checks run against
        // that screen.
        AuthorizationActivity auth = follow(nextStarted(AuthorizationActivity.class));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.ll2).getVisibility());
        assertEquals("已认证（可查看）", ((TextView) auth.findViewById(R.id.tv2)).getText().toString());
        // a visitor sees that the identity is checked, not its images
        assertEquals("已认证", ((TextView) auth.findViewById(R.id.tv1)).getText().toString());
        assertEquals(View.GONE, auth.findViewById(R.id.ll4).getVisibility());

        click(auth.findViewById(R.id.ll2));
        ImageBrowserActivity images = follow(nextStarted(ImageBrowserActivity.class));
        assertEquals("实地认证", ((TextView) images.findViewById(R.id.title)).getText().toString());
        // The image browser opens on the first of the two certification images.
        assertEquals("1/2", ((TextView) images.findViewById(R.id.page_text)).getText().toString());
    }

    @Test
    public void chatCollectAndQrCard() {
        loginAs("13800000002");
        ShopDetailsActivity shop = open(501);
        click(shop.findViewById(R.id.ll_message));
        // The chat is opened with the owner's IM account, read from the owner's stored user
        // record.
        assertEquals(user("13800000001").get("accid").getAsString(),
                nextStarted(MP2PMessageActivity.class).getStringExtra("account"));

        click(shop.findViewById(R.id.iv_collect));
        // The toggle waits for the server's answer before it flips the icon, so the test polls
        // until the icon changes before checking the store.
        waitUntil(() -> !shop.findViewById(R.id.iv_collect).isSelected());
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        // Un-collecting removes the stored collection row for user 1002; collecting again adds a
        // new row that points at shop 501.
        assertNull(StubServer.store().find("shopCollects", "userId", 1002));
        click(shop.findViewById(R.id.iv_collect));
        waitUntil(() -> shop.findViewById(R.id.iv_collect).isSelected());
        assertEquals(501, StubServer.store().find("shopCollects", "userId", 1002).get("autoSellerId").getAsInt());

        click(shop.findViewById(R.id.ll_code));
        Intent qr = nextStarted(DisplayQrActivity.class);
        // The QR screen receives the shop id as a string, although open() passed it as an int.
        assertEquals(1, qr.getIntExtra("type", 0));
        assertEquals("501", qr.getStringExtra("shopId"));
    }

    @Test
    public void shareSendsTheShopCardToAContact() {
        loginAs("13800000002");
        ShopDetailsActivity shop = open(501);
        // the share address comes in an answer of its own, which may arrive after the shop's
        waitUntil(() -> shareUrl(shop) != null);
        click(shop.findViewById(R.id.iv_share));
        // The share dialog lists outside targets together with an in-app contact row (ll_xdhy).
        // Only that row leads to the card picker.
        assertTrue(shows(lastDialog(), "微信"));
        click(lastDialog().findViewById(R.id.ll_xdhy));
        Intent card = nextStarted(SelectSendCardActivity.class);
        assertEquals("杭州众诚汽配", card.getBundleExtra("shopInfo").getString("name"));
        assertEquals("501", card.getBundleExtra("shopInfo").getString("sellerId"));
    }

    @Test
    public void shareWithoutAShareAddressIsRefused() {
        // With the AUTOSELLER entry removed, the share-address answer carries no address. settle()
        // then lets every pending answer land, so the refusal toast comes from the missing address
        // and not from a request still in flight.
        StubServer.store().get("shareUrls").getAsJsonObject().remove("AUTOSELLER");
        loginAs("13800000002");
        ShopDetailsActivity shop = open(501);
        settle();
        click(shop.findViewById(R.id.iv_share));
        assertEquals("分享地址无效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportOpensTheComplaintAboutThisShop() {
        loginAs("13800000002");
        ShopDetailsActivity shop = open(501);
        click(shop.findViewById(R.id.iv_report));
        Intent report = nextStarted();
        // The complaint screen is matched by its class name, and it receives the shop id as its
        // account extra.
        assertEquals("com.obsalor.xdpx.view.activity.message.ComplainActivity", report.getComponent().getClassName());
        assertEquals("501", report.getStringExtra("account"));
    }

    @Test
    public void navigateOpensTheMapAppOrSaysThereIsNone() {
        loginAs("13800000002");
        ShopDetailsActivity shop = open(501);
        click(shop.findViewById(R.id.ll_goTo));
        // With no map app installed, tapping navigate only shows a toast.
        assertEquals("您尚未安装地图软件", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Adding a package with that name to the shadow package manager makes the page find a map
        // app and offer it in a dialog.
        shadowOf(app().getPackageManager()).installPackage(amap);
        click(shop.findViewById(R.id.ll_goTo));
        tapText(lastDialog(), "高德地图");
        Intent map = nextStarted();
        assertNotNull(map);
        // The route URI puts the destination coordinates in dlat and dlon.
        assertEquals("amapuri://route/plan/?dlat=30.2785&dlon=120.132&dev=0&t=0", map.getDataString());
    }

    @Test
    public void callOpensTheCallScreenWithTheShopsNumbers() {
        loginAs("13800000002");
        ShopDetailsActivity shop = open(501);
        click(shop.findViewById(R.id.tv_call));
        Intent call = nextStarted(PlayPhoneActivity.class);
        // The call screen gets the owner's user id, the owner's mobile number and the shop's
        // landline.
        assertEquals("1001", call.getStringExtra("userid"));
        assertEquals("13800000001", call.getStringExtra("phone1"));
        assertEquals("0571-88886666", call.getStringExtra("phone2"));
    }

    @Test
    public void ownerEditsTheShop() {
        loginAs("13800000001");
        ShopDetailsActivity shop = open(501);
        // For the owner the more menu is shown and the collect icon is hidden.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.iv_more).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.iv_collect).getVisibility());
        click(shop.findViewById(R.id.iv_more));
        tapText(popup(), "基本信息");
        // The modify screen is started for a result. Its intent is kept so that it can be launched
        // here and its result passed back to the page.
        Intent edit = shadowOf(shop).getNextStartedActivityForResult().intent;
        ShopDetailsModifyActivity modify = launch(ShopDetailsModifyActivity.class, edit);
        assertEquals("新店开张，刹车片八折", ((EditText) modify.findViewById(R.id.et_activity)).getText().toString());
        ((EditText) modify.findViewById(R.id.et_phone)).setText("0571-12345678");
        ((EditText) modify.findViewById(R.id.et_activity)).setText("满500减50");
        click(modify.findViewById(R.id.tv_right));
        waitUntil(modify::isFinishing);
        // Saving writes both edited fields to the dealer record in the store before the modify
        // screen closes.
        assertEquals("满500减50", dealer(501).get("activitie").getAsString());
        assertEquals("0571-12345678", dealer(501).get("phone").getAsString());

        // Passing the modify screen's result code and intent back to the page updates the two
        // fields it shows.
        shadowOf(shop).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("满500减50", text(shop, R.id.tv_youhui));
        assertEquals("0571-12345678", text(shop, R.id.tv_phone));
    }

    @Test
    public void ownerOpensTheBannerImages() {
        loginAs("13800000001");
        ShopDetailsActivity shop = open(501);
        click(shop.findViewById(R.id.iv_more));
        tapText(popup(), "轮播图片");
        // The test passes if the banner manager is the next activity started.
        nextStarted(ShopBannerManagerActivity.class);
    }
}
