/*
 * Opens each profile as a user would, from the My tab's header row, then edits it through the
 * screens the profile starts for a result. Each test checks both the stub server's store and the
 * profile's labels. A child screen is built from the peeked intent with follow and driven; its
 * result code and intent are then handed back to the parent with answer, which makes the parent
 * show the change. The avatar test writes a real JPEG and reads the uploaded file back over HTTP.
 * The business-scope tests pass intents through parcelled, so their extras must survive a round
 * trip as they would on a device.
 */
package com.obsalor.xdpx.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.mine.activity.AutoShopInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MapActivity;
import com.obsalor.xdpx.view.activity.mine.activity.ModifyHeadActivity;
import com.obsalor.xdpx.view.activity.mine.activity.ModifyUserInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.activity.WodeZyActivity;
import com.obsalor.xdpx.view.activity.mine.activity.WodeZyCxActivity;
import com.obsalor.xdpx.view.activity.mine.activity.WodeZyPjActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * The profile behind the My tab's header: a repair shop's or a non-dealer's (GarageInfoActivity)
 * and a dealer shop's (AutoShopInfoActivity), edited one field at a time; the avatar; the business
 * scope; the map to pick the address.
 */
public class ProfileTest extends MineTestCase {

    /**
     * Logs in first because openMyTab builds a fresh main screen, and the target of the header row
     * depends on who is logged in. cls must match that role, or nextStarted fails.
     */
    private static <T extends Activity> T openProfile(String mobile, Class<T> cls) throws Exception {
        loginAs(mobile);
        tap(openMyTab().getView().findViewById(R.id.fragment_grzx_rl));
        T profile = follow(nextStarted(cls));
        settle();
        return profile;
    }

    /** The field editor the profile opened for a result, with the new text typed in and 完成 tapped. */
    private static ModifyUserInfoActivity edit(Activity profile, String value) {
        // Peeks rather than takes, so the started-for-result request stays queued; answer later
        // takes it and routes the editor's result back to the profile.
        ModifyUserInfoActivity edit = follow(shadowOf(profile).peekNextStartedActivityForResult().intent);
        ((EditText) edit.findViewById(R.id.edit_view)).setText(value);
        // The finish row runs the editor's check and, for a valid value, the save. Callers wait on
        // isFinishing to know that the save is over.
        click(edit.findViewById(R.id.rl_finsh));
        return edit;
    }

    @Test
    public void garageProfileShowsMyDetailsAndEditsTheName() throws Exception {
        GarageInfoActivity garage = openProfile("13800000002", GarageInfoActivity.class);
        // The profile fills its details after opening, so the name is awaited before the other
        // fields are read.
        waitUntil(() -> "李四".equals(text(garage, R.id.from_name)));
        assertEquals("13800000002", text(garage, R.id.form_phone));
        assertEquals("宁波市鄞州区天童路8号", text(garage, R.id.from_del_address));
        tap(garage.findViewById(R.id.from_name));
        ModifyUserInfoActivity edit = edit(garage, "李四汽修");
        // Waiting for the editor to finish puts the store check after the save request.
        waitUntil(edit::isFinishing);
        assertEquals("李四汽修", StubServer.store().user(1002).get("name").getAsString());
        // Hands the editor's result to the profile as a device would; the label is checked only
        // after this answer.
        answer(garage, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("李四汽修", text(garage, R.id.from_name));
    }

    @Test
    public void aFieldCannotBeLeftEmpty() throws Exception {
        GarageInfoActivity garage = openProfile("13800000002", GarageInfoActivity.class);
        tap(garage.findViewById(R.id.form_WX));
        ModifyUserInfoActivity edit = edit(garage, "");
        // An empty value is refused with this toast, and the editor stays open for another try.
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void shopPhoneChangesWithTheSmsCodeSentToIt() throws Exception {
        AutoShopInfoActivity shop = openProfile("13800000001", AutoShopInfoActivity.class);
        waitUntil(() -> "杭州众诚汽配".equals(text(shop, R.id.from_name)));
        tap(shop.findViewById(R.id.form_phone));
        ModifyUserInfoActivity edit = edit(shop, "13900000009");
        // For the phone field, the editor asks for an SMS code in a dialog after the finish tap.
        // settle lets that dialog appear before it is found by its prompt.
        settle();
        ((EditText) dialogText("请输入验证码").getRootView().findViewById(R.id.edcode)).setText("123456");
        click(dialogText("修改"));
        // A wrong code must leave the dealer record untouched, so shop 501 still has the old
        // number afterwards.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000001", StubServer.store().find("dealers", "autoSellerId", 501).get("mobile").getAsString());
        // the code sent to the new number
        click(edit.findViewById(R.id.rl_finsh));
        // Tapping finish again brings the code dialog up anew, so the second attempt needs its own
        // settle and its own lookup.
        settle();
        ((EditText) dialogText("请输入验证码").getRootView().findViewById(R.id.edcode)).setText("666666");
        click(dialogText("修改"));
        waitUntil(edit::isFinishing);
        // Only the accepted code changes the record, looked up by autoSellerId 501, the same shop
        // the My tab uses.
        assertEquals("13900000009", StubServer.store().find("dealers", "autoSellerId", 501).get("mobile").getAsString());
        answer(shop, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("13900000009", text(shop, R.id.form_phone));
    }

    @Test
    public void shopWechatIsThereWhenTheShopProfileReopens() throws Exception {
        AutoShopInfoActivity shop = openProfile("13800000001", AutoShopInfoActivity.class);
        waitUntil(() -> "杭州众诚汽配".equals(text(shop, R.id.from_name)));
        tap(shop.findViewById(R.id.form_WX));
        ModifyUserInfoActivity edit = edit(shop, "zhongcheng88");
        waitUntil(edit::isFinishing);
        // A second, separate profile screen from a fresh login and a fresh tab. Its WeChat label
        // comes from what the server now returns, so this checks that the saved value is kept.
        AutoShopInfoActivity again = openProfile("13800000001", AutoShopInfoActivity.class);
        waitUntil(() -> "杭州众诚汽配".equals(text(again, R.id.from_name)));
        assertEquals("zhongcheng88", text(again, R.id.form_WX));
    }

    @Test
    public void avatarPickedCroppedAndUploaded() throws Exception {
        GarageInfoActivity garage = openProfile("13800000002", GarageInfoActivity.class);
        tap(garage.findViewById(R.id.ll_headss));
        // The avatar row opens a head editor with a plain start, so it is taken with nextStarted
        // rather than peeked.
        ModifyHeadActivity head = follow(nextStarted(ModifyHeadActivity.class));
        click(head.findViewById(R.id.tv_choose_photo));
        File picked = photo("head.jpg");
        // First answer to the head editor: the gallery pick, given as a file URI of the single
        // photo that photo() wrote.
        answer(head, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the device's crop screen writes the cut picture where it was asked to
        writeJpeg(new File(App.mPhotoHelper.getCropFilePath()));
        // Second answer, for the crop step. The intent is empty because the cut picture is read
        // from the crop path written just above.
        answer(head, Activity.RESULT_OK, new Intent());
        // The head editor finishes once the upload is done; the toast and the user's logo address
        // are then checked.
        waitUntil(head::isFinishing);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        String logo = StubServer.store().user(1002).get("logo").getAsString();
        assertTrue(logo.startsWith("http://127.0.0.1:18080/files/"));
        // the address the app got gives the picture back: the cropped one, 40 x 30
        BufferedImage fetched = ImageIO.read(new URL(logo));
        assertEquals(40, fetched.getWidth());
        assertEquals(30, fetched.getHeight());
    }

    @Test
    public void businessScopeBrandsAndParts() throws Exception {
        // The third account; its garage profile shows the classification row, which is checked
        // visible before it is tapped.
        GarageInfoActivity garage = openProfile("13800000003", GarageInfoActivity.class);
        assertEquals(View.VISIBLE, garage.findViewById(R.id.class_layout).getVisibility());
        tap(garage.findViewById(R.id.from_classification));
        // parcelled makes the intent's extras go through a Parcel round trip as on a device. Both
        // child screens below are opened the same way.
        WodeZyActivity scope = follow(parcelled(nextStarted(WodeZyActivity.class)));
        click(scope.findViewById(R.id.xzcxpp));
        WodeZyCxActivity brands = follow(parcelled(shadowOf(scope).peekNextStartedActivityForResult().intent));
        ListView list = brands.findViewById(R.id.lv);
        // Brands load after the screen opens, so the list is awaited. Then the item at position 0
        // is clicked, which must be the brand expected below.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // Passes no view and position 0, so the list's item listener has to work from the position
        // alone.
        list.performItemClick(null, 0, 0);
        click(brands.findViewById(R.id.public_right_tv));
        // Feeds the brand choice back into the scope screen, which must then show the chosen
        // brand.
        answer(scope, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        assertTrue(shows(content(scope), "奥迪"));
        click(scope.findViewById(R.id.xzzypj));
        WodeZyPjActivity parts = follow(parcelled(shadowOf(scope).peekNextStartedActivityForResult().intent));
        android.support.v7.widget.RecyclerView partList = parts.findViewById(R.id.zypjlv);
        waitUntil(() -> partList.getAdapter().getItemCount() > 0);
        // The RecyclerView has no window in this test, so it is measured and laid out by hand at
        // 1080 by 1920; without this, findViewByPosition returns null.
        partList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        partList.layout(0, 0, 1080, 1920);
        click(partList.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_wdzy));
        click(parts.findViewById(R.id.public_right_tv));
        answer(scope, shadowOf(parts).getResultCode(), shadowOf(parts).getResultIntent());
        assertTrue(shows(content(scope), "机油滤清器"));
        // Saving the scope with one brand and one part chosen writes both lists to the user
        // record, one entry each.
        click(scope.findViewById(R.id.public_right_tv));
        waitUntil(scope::isFinishing);
        JsonObject me = StubServer.store().user(1003);
        assertEquals(1, me.getAsJsonArray("brandList").size());
        assertEquals(1, me.getAsJsonArray("partsList").size());
    }

    @Test
    public void aSavedBusinessScopeOpens() throws Exception {
        // The saved scope is put on the user record before login, so the scope screen has to show
        // it from the loaded data when it opens.
        user("13800000003").add("brandList", new JsonParser().parse("[{brandId: 102, brandName: '奥迪', img: ''}]"));
        user("13800000003").add("partsList", new JsonParser().parse("[{partsId: 301, partsName: '机油滤清器', img: ''}]"));
        GarageInfoActivity garage = openProfile("13800000003", GarageInfoActivity.class);
        tap(garage.findViewById(R.id.from_classification));
        WodeZyActivity scope = follow(parcelled(nextStarted(WodeZyActivity.class)));
        assertTrue(shows(content(scope), "奥迪"));
        assertTrue(shows(content(scope), "机油滤清器"));
    }

    @Test
    public void businessScopeNeedsAChoice() throws Exception {
        GarageInfoActivity garage = openProfile("13800000003", GarageInfoActivity.class);
        tap(garage.findViewById(R.id.from_classification));
        // No parcelled is needed here: nothing is chosen, and the only check is the toast on
        // saving an empty scope.
        WodeZyActivity scope = follow(nextStarted(WodeZyActivity.class));
        click(scope.findViewById(R.id.public_right_tv));
        assertEquals("至少选择一个主营分类", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressPickedOnTheMap() throws Exception {
        GarageInfoActivity garage = openProfile("13800000002", GarageInfoActivity.class);
        tap(garage.findViewById(R.id.form_area1));
        // The map is started for a result; peeking keeps that request queued for the answer given
        // later.
        MapActivity map = follow(shadowOf(garage).peekNextStartedActivityForResult().intent);
        settle();
        ((EditText) map.findViewById(R.id.etSearch)).setText("众诚汽配城");
        android.support.v7.widget.RecyclerView places = map.findViewById(R.id.mRecycler);
        waitUntil(() -> places.getAdapter().getItemCount() == 1);
        places.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        places.layout(0, 0, 1080, 1920);
        View place = places.getLayoutManager().findViewByPosition(0);
        assertEquals("众诚汽配城(杭州市西湖区)", ((TextView) place.findViewById(R.id.pio_title)).getText().toString());
        // Clicking a place ends the map at once and sets its result, as the next check shows.
        click(place);
        assertTrue(map.isFinishing());
        answer(garage, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The returned place is saved to the user with a request, so the detail address is awaited
        // before the region and the label are checked.
        waitUntil(() -> "文三路100号".equals(StubServer.store().user(1002).get("detailAddress").getAsString()));
        assertEquals("西湖区", StubServer.store().user(1002).getAsJsonObject("address").get("regionName").getAsString());
        assertEquals("浙江省杭州市西湖区", text(garage, R.id.form_area1));
    }

    @Test
    public void switchFromRepairShopToDealer() throws Exception {
        GarageInfoActivity garage = openProfile("13800000002", GarageInfoActivity.class);
        tap(garage.findViewById(R.id.to_settled));
        // Switching roles is confirmed in a dialog before the settle-in screen opens.
        click(dialogText("切换"));
        nextStarted(SettLedinActivity.class);
    }
}
