/*
 * Tests the delivery address list and its form as 13800000002, whose addresses 7001 and 7002 make
 * the list two rows long. The extra "result" picks the list's mode. In mode 2 a row tap returns
 * that address as the activity result. In mode 1 rows are deleted, edited and added.
 * AddressListActivity is opened with orderRefundId instead of a mode. Each test waits for both
 * rows before touching them and checks the store as well as the screen.
 */
package com.obsalor.xdpx.view.activity.my.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.address.AddNewAddressActivity;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.my.MyTestCase;

import org.junit.Before;
import org.junit.Test;

/** Delivery addresses: the list (from the My tab, an enquiry, a refund) and the address form. */
public class AddressActivityTest extends MyTestCase {

    /**
     * Runs before each test, so every launch is already logged in.
     */
    @Before
    public void login() {
        loginAs("13800000002");
    }

    /** mode as the callers pass it: 1 My tab, 2 enquiry / order (pick), 4 refund return address. */
    private AddressActivity open(int mode) {
        AddressActivity a = launch(AddressActivity.class, new Intent(app(), AddressActivity.class).putExtra("result", mode));
        // The rows arrive from the server after launch, so both are awaited before any row is
        // touched.
        waitUntil(() -> rows(a, R.id.public_rv) == 2);
        return a;
    }

    private static android.view.View row(Activity a, int index) {
        // laidOut lays the list out on each call, so getChildAt returns a real row; with two rows
        // the child index matches the position.
        return laidOut(a, R.id.public_rv).getChildAt(index);
    }

    @Test
    public void pickAnAddressForAnEnquiry() {
        AddressActivity a = open(2);
        click(row(a, 1).findViewById(R.id.item_lay1));
        // In mode 2 a tap returns RESULT_OK with the tapped row's AddressData; row 1 is address
        // 7002, 王五.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        AddressData d = (AddressData) shadowOf(a).getResultIntent().getSerializableExtra("result");
        assertEquals(7002, d.getId());
        assertEquals("王五", d.getName());
    }

    @Test
    public void refundReturnAddressIsPicked() {
        AddressListActivity a = launch(AddressListActivity.class,
                new Intent(app(), AddressListActivity.class).putExtra("orderRefundId", 6001));
        waitUntil(() -> rows(a, R.id.public_rv) == 2);
        // Opened for a refund, the list is titled 确认退货地址 and row 0 returns id 7001.
        assertEquals("确认退货地址", text(a, R.id.title_public));
        click(row(a, 0).findViewById(R.id.item_lay1));
        assertEquals(7001, ((AddressData) shadowOf(a).getResultIntent().getSerializableExtra("result")).getId());
    }

    @Test
    public void deleteAnAddress() {
        AddressActivity a = open(1);
        click(row(a, 1).findViewById(R.id.home_delete));
        waitUntil(() -> rows(a, R.id.public_rv) == 1);
        assertNull(StubServer.store().find("addresses", "id", 7002));
    }

    @Test
    public void twoDeletesInFlightRemoveBoth() throws InterruptedException {
        AddressActivity a = open(1);
        android.view.View second = row(a, 1).findViewById(R.id.home_delete);
        row(a, 0).findViewById(R.id.home_delete).performClick();
        // the first answer waits on the main looper when the second delete is tapped
        while (StubServer.store().find("addresses", "id", 7001) != null) Thread.sleep(10);
        Thread.sleep(200);
        second.performClick();
        // Both deletes must take effect: the list ends empty and 7002 is gone from the store.
        waitUntil(() -> rows(a, R.id.public_rv) == 0);
        assertNull(StubServer.store().find("addresses", "id", 7002));
    }

    @Test
    public void editAnAddress() {
        AddressActivity a = open(1);
        click(row(a, 1).findViewById(R.id.item_tv5));
        // The form is started for a result, and following that intent opens it filled with the
        // row's data.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        AddNewAddressActivity e = follow(i);
        assertEquals("王五", text(e, R.id.new_address_name));
        type(e, R.id.new_address_name, "赵六");
        click(e.findViewById(R.id.public_right_tv));
        waitUntil(() -> e.isFinishing());
        JsonObject saved = StubServer.store().find("addresses", "id", 7002);
        assertEquals("赵六", saved.get("name").getAsString());
        // Fields not edited, such as the district 西湖区, are kept in the saved record.
        assertEquals("西湖区", saved.get("regionName").getAsString());
        // The list shows 修改成功 when it receives RESULT_OK for the intent it started, so the result
        // is delivered to it here.
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        toastIs("修改成功");
    }

    @Test
    public void aCityWithoutDistrictsCanBePicked() {
        // Removes the children of the second city under 330000, which leaves that city with no
        // districts.
        StubServer.store().find("merchantAreas", "id", 330000).getAsJsonArray("children")
                .get(1).getAsJsonObject().remove("children");
        AddressActivity a = open(1);
        click(a.findViewById(R.id.public_right_tv));
        AddNewAddressActivity e = follow(shadowOf(a).getNextStartedActivityForResult().intent);
        settle();
        click(e.findViewById(R.id.new_address_eare));
        // The dialogs are picked by index: item 4 first, then item 1. With no districts, no third
        // choice is made, and the field reads 浙江省宁波市.
        shadowOf((android.app.AlertDialog) dialog()).clickOnItem(4);
        idle();
        shadowOf((android.app.AlertDialog) dialog()).clickOnItem(1);
        idle();
        assertEquals("浙江省宁波市", text(e, R.id.new_address_eare));
    }

    @Test
    public void newAddressIsChecked() {
        AddressActivity a = open(1);
        click(a.findViewById(R.id.public_right_tv));
        AddNewAddressActivity e = follow(shadowOf(a).getNextStartedActivityForResult().intent);
        // Name, phone and area are checked in turn, and a 7-digit phone is refused. The store
        // still holds 3 addresses, so nothing was added.
        click(e.findViewById(R.id.public_right_tv));
        toastIs("请填写收货人");
        type(e, R.id.new_address_name, "赵六");
        type(e, R.id.new_address_phone, "1390000");
        click(e.findViewById(R.id.public_right_tv));
        toastIs("请输入正确的手机号");
        type(e, R.id.new_address_phone, "13900000006");
        click(e.findViewById(R.id.public_right_tv));
        toastIs("请选择所在地区");
        assertEquals(3, StubServer.store().list("addresses").size());
    }
}
