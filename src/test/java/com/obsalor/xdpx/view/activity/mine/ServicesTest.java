/*
 * Drives the My tab's service entries against StubServer's store. Each test logs in as one of the
 * listed mobile numbers, taps an entry on the My tab, and follows the screen that entry starts. It
 * then checks what that screen shows and which screen it starts next. openEntry holds that shared
 * opening sequence, so every test starts from a freshly opened screen under its own login. Tests
 * that need more records add them to the store before opening the screen, so they are there when
 * the screen loads.
 */
package com.obsalor.xdpx.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.custom.ImageBrowserActivity;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.autoSeller.PlayPhoneActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.mine.activity.CallRecodActivity;
import com.obsalor.xdpx.view.activity.mine.activity.DisplayQrActivity;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyCollectionActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyCompanyActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The My tab's services: my company, my collected shops, my call log, my QR card. */
public class ServicesTest extends MineTestCase {

    /**
     * The order matters: the tab must be open before its entry can be found in the tab's view, and
     * the intent the tap started is taken as cls before it is followed into a running screen.
     * settle runs after the screen is created and before the caller reads it.
     */
    private static <T extends android.app.Activity> T openEntry(String mobile, int entry, Class<T> cls) throws Exception {
        loginAs(mobile);
        MineFragment tab = openMyTab();
        tap(tab.getView().findViewById(entry));
        T screen = follow(nextStarted(cls));
        settle();
        return screen;
    }

    @Test
    public void myCompanyAndItsPhotos() throws Exception {
        // The company details arrive from the server after the screen opens, so the name is
        // awaited first. The identity and address lines are read right after it, on the same
        // loaded screen.
        MyCompanyActivity company = openEntry("13800000002", R.id.company_mine, MyCompanyActivity.class);
        waitUntil(() -> "李四".equals(text(company, R.id.tv_name)));
        assertEquals("二类维修", text(company, R.id.tv_identity));
        assertEquals("浙江省 宁波市 鄞州区", text(company, R.id.tv_address));
        // iv_3_2 being visible means the company has a second photo. Tapping it opens the browser
        // at image_position 1, the zero-based index of the second of the 2 images passed.
        assertEquals(View.VISIBLE, company.findViewById(R.id.iv_3_2).getVisibility());
        click(company.findViewById(R.id.iv_3_2));
        Intent browse = nextStarted(ImageBrowserActivity.class);
        assertEquals(1, browse.getBundleExtra("data").getInt("image_position"));
        assertEquals(2, browse.getBundleExtra("data").getStringArrayList("images").size());
    }

    @Test
    public void myCompanyModifyOrSwitchToDealer() throws Exception {
        MyCompanyActivity company = openEntry("13800000002", R.id.company_mine, MyCompanyActivity.class);
        // The title bar's right button starts the garage form for modifying the company. Only the
        // start is checked; the form is never followed.
        click(company.findViewById(R.id.tv_right));
        nextStarted(GarageInfoActivity.class);
        // Switching to the dealer flow goes through a confirmation dialog. After 切换 the settle-in
        // screen is started and the company screen finishes.
        click(company.findViewById(R.id.text_btn));
        click(dialogText("切换"));
        nextStarted(SettLedinActivity.class);
        assertTrue(company.isFinishing());
    }

    @Test
    public void myCompanyCallsTheServiceLine() throws Exception {
        MyCompanyActivity company = openEntry("13800000002", R.id.company_mine, MyCompanyActivity.class);
        click(company.findViewById(R.id.phone_btn));
        // The call dialog is found through ShadowDialog, which tracks any Dialog, and is pressed
        // by its tv_call view.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_call));
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
    }

    @Test
    public void collectedShopOpensItsPageAndItsChat() throws Exception {
        MyCollectionActivity collection = openEntry("13800000002", R.id.collection_mine, MyCollectionActivity.class);
        RecyclerView list = collection.findViewById(R.id.recycler_view);
        // This user has exactly one collected shop, so the list is awaited until it holds one row
        // before that row is read.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View shop = row(list, 0);
        assertEquals("杭州众诚汽配", ((TextView) shop.findViewById(R.id.item_auto_gsmc)).getText().toString());
        tap(shop);
        // Tapping the row opens the shop's page for shopId 501, the same autoSellerId the added
        // collection records point at in the paging test.
        assertEquals(501, nextStarted(ShopDetailsActivity.class).getIntExtra("shopId", 0));
        // The chat button on the same row opens a chat whose account is the accid of user
        // 13800000001, so the collected shop belongs to that user.
        click(shop.findViewById(R.id.item_auto_hxx_rl));
        assertEquals(user("13800000001").get("accid").getAsString(),
                nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void collectedShopsPastTheFirstPageLoadAtTheEndOfTheList() throws Exception {
        // Adds twenty more collections of shop 501 for user 1002, each with a createTime one
        // millisecond after the last so no two share a time. Together with the existing one that
        // makes 21.
        for (int i = 0; i < 20; i++) {
            StubServer.store().add("shopCollects", com.obsalor.xdpx.server.Reply.obj("userId", 1002, "autoSellerId", 501,
                    "createTime", 1704100000000L + i));
        }
        MyCollectionActivity collection = openEntry("13800000002", R.id.collection_mine, MyCollectionActivity.class);
        RecyclerView list = collection.findViewById(R.id.recycler_view);
        com.chad.library.adapter.base.BaseQuickAdapter adapter = (com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter();
        // The first load stops at 20 of the 21 records. rows(list) reaches the end of the list,
        // which asks for the next page, and the one remaining record brings the data to 21.
        waitUntil(() -> adapter.getData().size() == 20);
        rows(list);
        waitUntil(() -> adapter.getData().size() == 21);
    }

    @Test
    public void unCollectWithALongPress() throws Exception {
        MyCollectionActivity collection = openEntry("13800000002", R.id.collection_mine, MyCollectionActivity.class);
        RecyclerView list = collection.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // A long press on the row asks whether to un-collect, and the dialog's positive button
        // confirms it.
        row(list, 0).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server record and the adapter data change asynchronously, so each is awaited on its
        // own before the test ends.
        waitUntil(() -> StubServer.store().filter("shopCollects", "userId", 1002).isEmpty());
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void callLogInAndOutAndCallBack() throws Exception {
        // Adds one call record from user 1002 to user 1001, timestamped now. It is then viewed
        // while logged in as 13800000001.
        StubServer.store().add("shopCalls", com.obsalor.xdpx.server.Reply.obj("callerUserId", 1002, "calleeUserId", 1001,
                "createTime", System.currentTimeMillis()));
        CallRecodActivity calls = openEntry("13800000001", R.id.callrecod_mine, CallRecodActivity.class);
        RecyclerView list = calls.findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The counts show this one record on the left tab and none on the right.
        assertEquals("1", text(calls, R.id.left_num));
        assertEquals("0", text(calls, R.id.right_num));
        // Each row keeps its calls in an inner list_layout; child 0 is the single call from 李四.
        View call = ((android.view.ViewGroup) row(list, 0).findViewById(R.id.list_layout)).getChildAt(0);
        assertEquals("李四", ((TextView) call.findViewById(R.id.name_txt)).getText().toString());
        click(call);
        // Tapping the call starts PlayPhoneActivity with phone2 set to the other party's number.
        assertEquals("13800000002", nextStarted(PlayPhoneActivity.class).getStringExtra("phone2"));
        // The right tab has no records for this user, so switching to it empties the list.
        click(calls.findViewById(R.id.rb_right));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void myShopsQrCardAndSavingIt() throws Exception {
        DisplayQrActivity qr = openEntry("13800000001", R.id.qrcode_mine, DisplayQrActivity.class);
        waitUntil(() -> "杭州众诚汽配".equals(text(qr, R.id.tv_name)));
        assertEquals("身份：原厂件", text(qr, R.id.tv_identify));
        // The QR bitmap is read back as ARGB pixels and decoded with ZXing through a luminance
        // source and a hybrid binarizer.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String scanned = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        String accid = user("13800000001").get("accid").getAsString();
        // The scanned text goes through Uri.decode before the check, so percent-escaped quotes
        // still match the accId fragment. The raw text serves as the failure message.
        assertTrue(scanned, android.net.Uri.decode(scanned).contains("\"accId\":\"" + accid + "\""));
        // the phone's camera folder
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The folder is created first so that listFiles returns an array rather than null, and so
        // it holds only what the save writes.
        camera.mkdirs();
        click(qr.findViewById(R.id.tv_save));
        // The save ends with this toast, which is awaited before the files are counted.
        waitUntil(() -> "保存到图库成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, camera.listFiles().length);
        // the gallery's record of it points at the saved file
        ContentValues record = shadowOf(qr.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(camera.listFiles()[0].getPath(), record.getAsString(MediaStore.Images.Media.DATA));
    }

    @Test
    public void myOwnQrCard() throws Exception {
        // For 13800000002 the same screen is titled 我的二维码 and shows the province and city in
        // brackets. The image is only checked to exist, not decoded.
        DisplayQrActivity qr = openEntry("13800000002", R.id.qrcode_mine, DisplayQrActivity.class);
        waitUntil(() -> "李四".equals(text(qr, R.id.tv_name)));
        assertEquals("我的二维码", text(qr, R.id.tv_title));
        assertEquals("(浙江 宁波)", text(qr, R.id.tv_address));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable());
    }
}
