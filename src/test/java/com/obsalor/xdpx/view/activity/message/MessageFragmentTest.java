/*
 * Drives the one-to-one chat screen as either side of a trade and checks where each shortcut and
 * each "+" action leads. Each test logs in with one of two seed numbers and opens the chat with
 * the other account. It then taps a view and reads the intent extras of the next started activity.
 * For the photo and location actions it instead waits for the message list to show the sent row
 * and checks the type of the newest recent contact. The two logins get different labels and
 * targets on the same two shortcut views, so the login decides what is asserted.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.enquiry.MyPurchaseActivity;
import com.obsalor.xdpx.view.activity.enquiry.OrderRecordActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MapActivity;
import com.obsalor.xdpx.view.activity.order.OrderListActivity;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

/** The chat body: the trade shortcuts under the messages and the "+" actions. */
public class MessageFragmentTest extends ChatTestCase {

    /** The "+" panel's action i (photo, video, location, VIN, payment, card, my orders). */
    private static View action(Activity chat, int i) {
        // The more button is clicked on every call, so a test that calls action twice opens the
        // panel again before reading it.
        click(chat.findViewById(R.id.nim_input_more));
        // Index i is a plain child position in nim_input_actions. The tests below assert that 0
        // starts a picker, 2 MapActivity, 3 VinTakephotoActivity, 4 PaymentActivity, 5
        // SelectSendCardActivity and 6 OrderListActivity.
        return ((ViewGroup) chat.findViewById(R.id.nim_input_actions)).getChildAt(i);
    }

    @Test
    public void dealerShortcutsOpenQuoteRecordsAndTheListToIssue() {
        // Logging in with the first seed number gives the dealer's labels and targets on
        // my_purchase_order and for_order; the buyer test below uses the second number and gets
        // others on the same ids.
        loginAs("13800000001");
        MP2PMessageActivity chat = openChat(ACC_1002);
        TextView records = chat.findViewById(R.id.my_purchase_order);
        TextView issue = chat.findViewById(R.id.for_order);
        assertEquals("发送报价", records.getText().toString());
        assertEquals("开具清单", issue.getText().toString());
        click(records);
        // Both shortcuts pass the chat partner's IM account as sessionId; the issue-list one also
        // passes the partner's display name as buyername.
        Intent open = nextStarted(OrderRecordActivity.class);
        assertEquals(ACC_1002, open.getStringExtra("sessionId"));
        click(issue);
        open = nextStarted(GenerateOrderActivity.class);
        assertEquals(ACC_1002, open.getStringExtra("sessionId"));
        assertEquals("李四", open.getStringExtra("buyername"));
    }

    @Test
    public void buyerShortcutsOpenPurchasesAndTheQuoteRequest() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        TextView purchases = chat.findViewById(R.id.my_purchase_order);
        TextView request = chat.findViewById(R.id.for_order);
        assertEquals("采购支付", purchases.getText().toString());
        assertEquals("要求开单", request.getText().toString());
        click(purchases);
        // The same view ids as in the dealer test now open MyPurchaseActivity and
        // ApplyQuoteActivity.
        assertEquals(ACC_1001, nextStarted(MyPurchaseActivity.class).getStringExtra("sessionId"));
        click(request);
        assertEquals(ACC_1001, nextStarted(ApplyQuoteActivity.class).getStringExtra("sessionId"));
    }

    @Test
    public void myOrdersWithThisUserAndTheTradeTips() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        click(chat.findViewById(R.id.my_order));
        Intent open = nextStarted(OrderListActivity.class);
        // userid carries the partner's plain user id 1001, not the IM account ACC_1001.
        // SELECT_INDEX must be SELECT_1, and the default of -1 makes a missing extra fail the
        // check.
        assertEquals("1001", open.getStringExtra("userid"));
        assertEquals(OrderListActivity.SELECT_1, open.getIntExtra(OrderListActivity.SELECT_INDEX, -1));
        click(chat.findViewById(R.id.changshi_layout));
        assertEquals("TRADETIPS", nextStarted(WebViewActivity.class).getStringExtra("type"));
    }

    @Test
    public void sendAPhoto() throws Exception {
        loginAs("13800000002");
        // Any query to the MediaStore authority through the shadow resolver now gets NoMedia's
        // empty cursor.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new NoMedia());
        File dir = new File(app().getExternalFilesDir(null), "xdpx");
        // mkdirs must run first, or FileOutputStream fails on the missing xdpx folder.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "part.jpg"))) {
            // A real 40 by 30 JPEG, compressed at quality 90, is written before the chat opens.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MP2PMessageActivity chat = openChat(ACC_1001);
        click(action(chat, 0));
        Intent pick = nextStarted();
        Activity picker = follow(pick);
        // The picker is run with follow, and its result code and intent are handed back to the
        // chat by hand, since Robolectric does not deliver a started activity's result to its
        // caller by itself.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView list = messageList(chat);
        // The send is asynchronous, so the test polls until the list holds exactly one row before
        // reading it.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(row(list, 0).findViewById(R.id.nim_message_item_thumb));
        // The newest recent contact's type confirms the message went out as an image, not only
        // that a row with a thumbnail appeared.
        assertEquals(MsgTypeEnum.image, NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0).getMsgType());
    }

    @Test
    public void sendALocationPickedOnTheMap() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        click(action(chat, 2));
        MapActivity map = follow(nextStarted(MapActivity.class));
        settle();
        ((EditText) map.findViewById(R.id.etSearch)).setText("众诚汽配城");
        RecyclerView places = map.findViewById(R.id.mRecycler);
        // Only the search text is set, so that alone must bring exactly one place into mRecycler.
        waitUntil(() -> places.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand at 1080 wide and up to 1920 high, so that
        // findViewByPosition(0) has a laid-out child to return instead of null.
        places.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        places.layout(0, 0, 1080, 1920);
        // Tapping the first place is the only step on the map; the chat's list then gains the
        // location row.
        click(places.getLayoutManager().findViewByPosition(0));
        RecyclerView list = messageList(chat);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(MsgTypeEnum.location, NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0).getMsgType());
    }

    @Test
    public void vinActionOpensTheVinLookupForThisChat() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        click(action(chat, 3));
        Intent open = nextStarted(VinTakephotoActivity.class);
        // Only the presence of a VinIntentData under result is checked, not its fields.
        VinIntentData data = (VinIntentData) open.getSerializableExtra("result");
        assertNotNull(data);
    }

    @Test
    public void paymentActionAsksForAPayPasswordFirst() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        click(action(chat, 4));
        // Without isBindPayPwd the payment action starts no activity, so nextStarted returns null.
        assertEquals(null, nextStarted());
        // With the flag stored and the panel opened again, the same action starts PaymentActivity
        // with the partner's account and name.
        SPUtils.put("isBindPayPwd", true);
        click(action(chat, 4));
        Intent open = nextStarted(PaymentActivity.class);
        assertEquals(ACC_1001, open.getStringExtra("sessionId"));
        assertEquals("张三", open.getStringExtra("buyername"));
    }

    @Test
    public void cardAndOrderActions() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        click(action(chat, 5));
        Intent open = nextStarted(SelectSendCardActivity.class);
        assertEquals(ACC_1001, open.getStringExtra("sessionId"));
        // The session type travels as a Serializable enum, P2P for this chat.
        assertEquals(SessionTypeEnum.P2P, open.getSerializableExtra("sessionType"));
        click(action(chat, 6));
        // Action 6 opens the same OrderListActivity as the my_order shortcut, again with the plain
        // user id 1001.
        assertEquals("1001", nextStarted(OrderListActivity.class).getStringExtra("userid"));
    }

    /** The media store here: it has no rows, as for a photo no gallery app indexed. */
    public static class NoMedia extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has the requested columns, or only _id when none are named, and never any
            // rows.
            return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns no Uri, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
