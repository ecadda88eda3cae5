/*
 * Checks the order card a seller sends a buyer in a private chat. `open` logs in as the buyer and
 * has account 1001 post an `OrderAttachment` for order 7001. It then taps the card, follows the
 * started `ReadyOrderActivity` and waits until the screen has loaded its name. Both tests start
 * from that screen.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.PurchaseGenerateOrderActivity;
import com.netease.nim.uikit.business.session.extension.OrderAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.ImStore;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The buyer opens the dealer's order card and picks the quoted items to buy. */
public class ReadyOrderActivityTest extends ChatTestCase {

    /**
     * The card is sent from inside `ImStore.runAs(ACC_1001, ...)`, so it arrives in the buyer's
     * chat as an incoming message. `idle()` lets it reach the list before row 0 is clicked.
     */
    private ReadyOrderActivity open() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        OrderAttachment card = new OrderAttachment();
        card.setOrderid("7001");
        card.setBuyerid("1002");
        card.setSellerid("1001");
        card.setBrandname("大众(迈腾)");
        card.setPartname("前刹车片");
        card.setAllPrice("35000");
        ImStore.runAs(ACC_1001, () -> NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(ACC_1002, SessionTypeEnum.P2P, "[订单消息]", card), false));
        idle();
        click(row(messageList(chat), 0).findViewById(R.id.message_item_content));
        ReadyOrderActivity screen = follow(nextStarted(ReadyOrderActivity.class));
        // The wait expects full-width parentheses, while the card's brand text uses ASCII ones, so
        // the two strings must stay as written for the wait to end.
        waitUntil(() -> "大众（迈腾）".equals(((TextView) screen.findViewById(R.id.tvName)).getText().toString()));
        return screen;
    }

    @Test
    public void buyTheQuotedItems() {
        ReadyOrderActivity screen = open();
        RecyclerView items = screen.findViewById(R.id.mRecycler);
        // The card carries no item list, so these three rows come from the order data loaded for
        // 7001.
        assertEquals(3, items.getAdapter().getItemCount());
        click(row(items, 0).findViewById(R.id.add_btn));
        click(screen.findViewById(R.id.btn_pay));
        Intent buy = nextStarted(PurchaseGenerateOrderActivity.class);
        // The card's string order id "7001" reaches the purchase screen as the int extra
        // `enquiryId`.
        assertEquals(7001, buy.getIntExtra("enquiryId", 0));
        List<?> orders = (List<?>) buy.getSerializableExtra("result");
        // Only row 0 was added, so the serialized `result` list holds exactly one entry.
        assertEquals(1, orders.size());
    }

    @Test
    public void nothingChosenIsRefused() {
        ReadyOrderActivity screen = open();
        // Forcing the button enabled makes the click reach the screen's own empty-selection check,
        // whatever state the button starts in.
        screen.findViewById(R.id.btn_pay).setEnabled(true);
        click(screen.findViewById(R.id.btn_pay));
        assertTrue(ShadowToast.showedToast("您还没有选择商品"));
        // The refusal ends the flow: no activity is started after the toast.
        assertNull(nextStarted());
    }
}
