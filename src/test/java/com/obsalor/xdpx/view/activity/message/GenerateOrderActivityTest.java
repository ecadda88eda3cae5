/*
 * Drives the dealer's priced-list screen, opened from the chat's order button or directly on an
 * existing enquiry. It checks the stored bill, its quote and price, and the chat cards sent to the
 * buyer. The series comes back as an activity result and the parts as an EventBus post, reusing
 * ApplyQuoteActivityTest's inputs. Each part has to be priced through its row, the price field and
 * the confirm button before the final submit.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImStore;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The dealer issues a priced parts list to the buyer in the chat. */
public class GenerateOrderActivityTest extends ChatTestCase {

    private GenerateOrderActivity open() {
        loginAs("13800000001");
        MP2PMessageActivity chat = openChat(ACC_1002);
        click(chat.findViewById(R.id.for_order));
        GenerateOrderActivity screen = follow(nextStarted(GenerateOrderActivity.class));
        settle();
        return screen;
    }

    @Test
    public void issueAPricedList() {
        GenerateOrderActivity screen = open();
        click(screen.findViewById(R.id.frag_jingque_lay_brand0));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", ApplyQuoteActivityTest.series()));
        EventBus.getDefault().post(ApplyQuoteActivityTest.parts());
        RecyclerView parts = screen.findViewById(R.id.frag_jingque_rv_part);
        // Tapping the part row brings up the price field, and bt_enter confirms the typed price
        // for that part.
        click(row(parts, 0).findViewById(R.id.item_layout));
        ((EditText) screen.findViewById(R.id.part_et)).setText("350");
        click(screen.findViewById(R.id.bt_enter));
        click(screen.findViewById(R.id.frag_bt_enter));
        // Waits until a bill for seller 1001 exists before reading it.
        waitUntil(() -> StubServer.store().find("enquiries", "sellerUserId", 1001) != null);
        JsonObject bill = StubServer.store().find("enquiries", "sellerUserId", 1001);
        assertEquals(1002, bill.get("userId").getAsInt());
        JsonObject quote = bill.getAsJsonArray("quoteList").get(0).getAsJsonObject();
        assertEquals(1001, quote.get("userId").getAsInt());
        JsonObject item = quote.getAsJsonArray("quotePartList").get(0).getAsJsonObject()
                .getAsJsonArray("partItemList").get(0).getAsJsonObject();
        // The typed price 350 is stored as 35000, a hundredfold.
        assertEquals(35000, item.get("price").getAsInt());
        waitUntil(() -> ImStore.history(ACC_1002, SessionTypeEnum.P2P, 0, 10).size() == 1);
        // After the first message appears, 1.6 s of main-looper time lets the second one go out
        // before the history is read and its size checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        List<IMMessage> sent = ImStore.history(ACC_1002, SessionTypeEnum.P2P, 0, 10);
        EnquiryAttachment card = (EnquiryAttachment) sent.get(0).getAttachment();
        assertEquals("SELLER_BILL", card.getType());
        assertEquals("WAIT_PAY", card.getStatus());
        assertEquals("前刹车片", card.getPartName());
        assertEquals(2, sent.size());
        assertEquals(ACC_1002, nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCarSeriesAndPricedPartsAreNeeded() {
        GenerateOrderActivity screen = open();
        // The first submit has no series, the second has a series but no parts, and the third has
        // parts but none priced. None of them may store a bill or send a message.
        click(screen.findViewById(R.id.frag_bt_enter));
        click(screen.findViewById(R.id.frag_jingque_lay_brand0));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", ApplyQuoteActivityTest.series()));
        click(screen.findViewById(R.id.frag_bt_enter));
        EventBus.getDefault().post(ApplyQuoteActivityTest.parts());
        click(screen.findViewById(R.id.frag_bt_enter));
        settle();
        assertEquals(null, StubServer.store().find("enquiries", "sellerUserId", 1001));
        assertTrue(ImStore.history(ACC_1002, SessionTypeEnum.P2P, 0, 10).isEmpty());
    }

    @Test
    public void deletingAPartPricesFirstDigitLeavesTheFieldUsable() {
        EditText price = open().findViewById(R.id.part_et);
        // Deleting the first character of "1.5" would leave ".5", and the field has to end empty
        // instead.
        price.setText("1.5");
        price.setSelection(1);
        price.getText().delete(0, 1);
        assertEquals("", price.getText().toString());
    }

    @Test
    public void aQuoteCardCarriesTheEnquirysBrandLogo() {
        loginAs("13800000001");
        String logo = "http://127.0.0.1:18080/files/seed/toyota.png";
        // Giving enquiry 7003 a logo in the store makes that logo the one the card must carry.
        StubServer.store().find("enquiries", "id", 7003).addProperty("logo", logo);
        // from 2 with orderid opens the screen on an existing enquiry without a chat, and the
        // brand is read from that enquiry, hence the wait for its text.
        GenerateOrderActivity screen = launch(GenerateOrderActivity.class, new Intent(app(), GenerateOrderActivity.class)
                .putExtra("from", 2).putExtra("orderid", "7003").putExtra("sessionId", ACC_1003));
        waitUntil(() -> text(screen, R.id.frag_jingque_tv_brand).startsWith("丰田"));
        RecyclerView parts = screen.findViewById(R.id.frag_jingque_rv_part);
        click(row(parts, 0).findViewById(R.id.item_layout));
        ((EditText) screen.findViewById(R.id.part_et)).setText("350");
        click(screen.findViewById(R.id.bt_enter));
        click(screen.findViewById(R.id.frag_bt_enter));
        // This path asks for confirmation before anything is sent.
        tapText(lastDialog(), "确定");
        waitUntil(() -> !ImStore.history(ACC_1003, SessionTypeEnum.P2P, 0, 10).isEmpty());
        EnquiryAttachment card = (EnquiryAttachment) ImStore.history(ACC_1003, SessionTypeEnum.P2P, 0, 10).get(0).getAttachment();
        assertEquals(logo, card.getBrandLogo());
    }
}
