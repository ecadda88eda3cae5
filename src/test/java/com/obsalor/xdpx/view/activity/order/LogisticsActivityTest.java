/*
 * Tests for the shipping form and the carrier list it opens. shipForm opens order T202001010001 as
 * the seller and taps 确认发货 to reach LogisticsActivity. The carrier list returns the chosen
 * LogisticsBean.DetailBean with RESULT_OK, and the test hands that result back to the form with
 * answer(). The form in turn returns the carrier with the phone number typed into it. The two
 * failure tests check that each screen shows a toast and leaves its result at RESULT_CANCELED when
 * no carrier is chosen.
 */
package com.obsalor.xdpx.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;

import org.junit.Test;

/** The shipping form (LogisticsActivity) and the carrier list (SelectLogisActivity) it opens. */
public class LogisticsActivityTest extends OrderTestCase {

    /** Order › 确认发货 › the shipping form, prefilled with the buyer's carrier. */
    private LogisticsActivity shipForm() {
        OrderDetailActivity order = openOrder("T202001010001");
        click(order.findViewById(R.id.tv_confirmPost));
        return follow(nextStarted(LogisticsActivity.class));
    }

    @Test
    public void sellerChoosesAnotherCarrierAndGivesItsPhone() {
        login(SELLER);
        LogisticsActivity form = shipForm();
        // The form starts with the carrier already on the order, 德邦物流.
        assertEquals("德邦物流", textOf(form, R.id.logistics_name));
        click(form.findViewById(R.id.select_logistics));
        Intent pick = nextStarted(SelectLogisActivity.class);
        SelectLogisActivity carriers = follow(pick);
        RecyclerView list = carriers.findViewById(R.id.recycler_view);
        click(waitRow(list, "顺丰速运"));
        click(carriers.findViewById(R.id.tv_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(carriers).getResultCode());
        // Robolectric does not pass results between activities on its own, so the list's result
        // intent is given to the form by hand.
        answer(form, pick, shadowOf(carriers).getResultIntent());
        assertEquals("顺丰速运", textOf(form, R.id.logistics_name));

        ((EditText) form.findViewById(R.id.logistics_phone)).setText("95338");
        click(form.findViewById(R.id.finsh_btn));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form returns a serialized DetailBean under "result" that holds both the chosen name
        // and the typed phone.
        LogisticsBean.DetailBean chosen = (LogisticsBean.DetailBean) shadowOf(form).getResultIntent().getSerializableExtra("result");
        assertEquals("顺丰速运", chosen.getName());
        assertEquals("95338", chosen.getMobile());
    }

    @Test
    public void theCarrierListNeedsAChoice() {
        login(SELLER);
        LogisticsActivity form = shipForm();
        click(form.findViewById(R.id.select_logistics));
        SelectLogisActivity carriers = follow(nextStarted(SelectLogisActivity.class));
        // Waits for the rows to load so confirm is pressed while the list is filled but nothing in
        // it is picked.
        waitRow(carriers.findViewById(R.id.recycler_view), "德邦物流");
        click(carriers.findViewById(R.id.tv_confirm));
        assertEquals("请先选择物流", toast());
        // RESULT_CANCELED is Android's default when setResult was never called, so this shows the
        // list returned nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(carriers).getResultCode());
    }

    @Test
    public void theFormNeedsACarrier() {
        login(BUYER);
        // Removes sellerLogistics before opening, so the form reached from the buyer's return has
        // no carrier prefilled.
        refund(6002).getAsJsonObject("refundShipAddress").remove("sellerLogistics");
        RefundOrderActivity a = openRefund(6002, "T202001070007");
        // The buyer reaches the same form from the return-goods button of refund 6002.
        click(child(a.findViewById(R.id.ll_operation), R.id.tv_confirmReturnGoods));
        LogisticsActivity form = follow(nextStarted(LogisticsActivity.class));
        click(form.findViewById(R.id.finsh_btn));
        assertEquals("请先选择物流", toast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
    }
}
