/*
 * Fills in AddShopingActivity, either empty for a new product or loaded from goods 8001, and
 * checks what reaches shopGoods in StubServer's store. The category is picked in
 * SelectPartActivity and the specs arrive as a sticky EventBus list. Photos go through
 * ShopTestCase's takePhoto and crop. A new product is sent from submit_btn, while an edited one is
 * saved through the dialog that the back button raises. The last two tests check the order of the
 * form's validation toasts and the freight price field's editing.
 */
package com.obsalor.xdpx.view.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.mine.activity.AddShopingActivity;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopSpecsBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding or editing a product (My tab › 新增配件; WarehouseActivity › 编辑) and submitting it. */
public class AddShopingActivityTest extends ShopTestCase {

    /** The specs as the spec screen hands them back. */
    private static void specsChosen() {
        ShopSpecsBean s = new ShopSpecsBean();
        s.setType("CUSTOM");
        s.setName("标准款");
        s.setPrice(3900);
        s.setSku(30);
        s.setSell(true);
        List<ShopSpecsBean> list = new ArrayList<>();
        list.add(s);
        // Posted sticky, so the form gets the list although no spec screen ran; idle() delivers it
        // before the next check. The price 3900 reaches the stored specList unchanged.
        EventBus.getDefault().postSticky(list);
        idle();
    }

    private static void pickCategory(AddShopingActivity a, String parent, String child) {
        tap(a.findViewById(R.id.fenlei_tv));
        SelectPartActivity p = follow(nextStarted(SelectPartActivity.class));
        RecyclerView parents = p.findViewById(R.id.contact_list_view);
        // The parent list must show its four rows before a parent is tapped.
        waitUntil(() -> rows(parents).size() == 4);
        click(rowWith(parents, parent).findViewById(R.id.item_view));
        // Tapping a child row picks the pair and must finish the picker; the form then shows
        // parent and child joined by '-'.
        click(rowWith(p.findViewById(R.id.contact_list_view2), child).findViewById(R.id.item_view));
        assertTrue(p.isFinishing());
    }

    @Test
    public void addsAProductWithAPhotoAndFreight() {
        AddShopingActivity a = launch(AddShopingActivity.class);
        ((EditText) a.findViewById(R.id.name_tv)).setText("曼牌机油滤清器");
        pickCategory(a, "发动机系统", "机油滤清器");
        assertEquals("发动机系统-机油滤清器", text(a, R.id.fenlei_tv));
        specsChosen();
        assertEquals("已选择", text(a, R.id.guige_tv));
        RecyclerView images = a.findViewById(R.id.add_rv_image);
        // Before any photo the image list holds one row, the add slot; a taken and cropped photo
        // makes it two.
        tap(rows(images).get(0).findViewById(R.id.item_iv1));
        takePhoto(a);
        crop(a);
        assertEquals(2, rows(images).size());
        ((RadioGroup) a.findViewById(R.id.radioGroup)).check(R.id.radio_button3);
        ((EditText) a.findViewById(R.id.price_ed)).setText("12.5");
        ((EditText) a.findViewById(R.id.oem_num)).setText("W719/30");

        // With radio_button3 checked and a price of 12.5, the product is stored with freightType
        // FREIGHT and freightPrice 1250, that is 12.5 × 100.
        tap(a.findViewById(R.id.submit_btn));
        waitUntil(() -> "商品上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        JsonObject g = StubServer.store().find("shopGoods", "name", "曼牌机油滤清器");
        assertEquals("AWAIT", g.get("status").getAsString());
        // A new product is stored as AWAIT, and the chosen child category is stored as
        // classifyIdTow 101.
        assertEquals(101, g.getAsJsonObject("classify").get("classifyIdTow").getAsInt());
        assertEquals("FREIGHT", g.get("freightType").getAsString());
        assertEquals(1250, g.get("freightPrice").getAsLong());
        assertEquals("W719/30", g.get("oem").getAsString());
        assertEquals(1, g.getAsJsonArray("imgList").size());
        // The one image was uploaded, so its stored URL lies under /files/.
        assertTrue(g.getAsJsonArray("imgList").get(0).getAsJsonObject().get("imgUrl").getAsString().contains("/files/"));
        assertEquals(3900, g.getAsJsonArray("specList").get(0).getAsJsonObject().get("price").getAsLong());
    }

    @Test
    public void editsAProductAndSavesItOnTheWayOut() {
        Intent intent = new Intent(app(), AddShopingActivity.class).putExtra("goodsId", 8001);
        AddShopingActivity a = launch(AddShopingActivity.class, intent);
        // goodsId 8001 loads the existing product; its fields show 已选择 and 已编辑 once the data is
        // in.
        waitUntil(() -> "博世机油滤清器".equals(text(a, R.id.name_tv)));
        assertEquals("发动机系统-机油滤清器", text(a, R.id.fenlei_tv));
        assertEquals("已选择", text(a, R.id.guige_tv));
        assertEquals("已选择", text(a, R.id.chexing_tv));
        assertEquals("已编辑", text(a, R.id.describe_tv));
        ((EditText) a.findViewById(R.id.name_tv)).setText("博世机油滤清器 长效版");
        // Leaving through rl_back asks whether to save, and confirming submits the edit instead of
        // dropping it.
        tap(a.findViewById(R.id.rl_back));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("退出后填写的信息将清除，是否保存？", ((TextView) d.findViewById(R.id.content_text)).getText().toString());
        click(d.findViewById(R.id.tv_confirm));
        waitUntil(() -> "商品上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("博世机油滤清器 长效版", goods(8001).get("name").getAsString());
        // A saved edit is stored as SUBMIT, and the product's existing image keeps its URL.
        assertEquals("SUBMIT", status(8001));
        JsonElement img = goods(8001).getAsJsonArray("imgList").get(0);
        assertEquals("http://127.0.0.1:18080/files/seed/goods8001.jpg", img.getAsJsonObject().get("imgUrl").getAsString());
    }

    @Test
    public void editingAProductKeepsItsDescription() {
        Intent intent = new Intent(app(), AddShopingActivity.class).putExtra("goodsId", 8001);
        AddShopingActivity a = launch(AddShopingActivity.class, intent);
        waitUntil(() -> "已编辑".equals(text(a, R.id.describe_tv)));
        tap(a.findViewById(R.id.rl_back));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> "商品上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved edit must keep the seeded description text and its image URL.
        JsonObject d = goods(8001).getAsJsonArray("describeList").get(0).getAsJsonObject();
        assertEquals("正品保障，假一赔十", d.get("describe").getAsString());
        assertEquals("http://127.0.0.1:18080/files/seed/goods8001_d1.jpg", d.get("img").getAsString());
    }

    @Test
    public void addsAPhotoToAProductBeingEdited() {
        Intent intent = new Intent(app(), AddShopingActivity.class).putExtra("goodsId", 8001);
        AddShopingActivity a = launch(AddShopingActivity.class, intent);
        waitUntil(() -> "博世机油滤清器".equals(text(a, R.id.name_tv)));
        RecyclerView images = a.findViewById(R.id.add_rv_image);
        // The loaded product shows its one image plus the add slot; after a new photo there are
        // three rows.
        assertEquals(2, rows(images).size());
        tap(rows(images).get(1).findViewById(R.id.item_iv1));
        takePhoto(a);
        crop(a);
        assertEquals(3, rows(images).size());
        tap(a.findViewById(R.id.rl_back));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> "商品上传成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray imgs = goods(8001).getAsJsonArray("imgList");
        // The stored imgList holds two images, the original first and then the new photo.
        assertEquals(2, imgs.size());
        assertEquals("http://127.0.0.1:18080/files/seed/goods8001.jpg", imgs.get(0).getAsJsonObject().get("imgUrl").getAsString());
    }

    @Test
    public void refusesAFormWithAPartMissing() {
        AddShopingActivity a = launch(AddShopingActivity.class);
        // Each submit stops at the first missing part with a toast, in the order name, category,
        // specs, main image, freight.
        tap(a.findViewById(R.id.submit_btn));
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.name_tv)).setText("曼牌机油滤清器");
        tap(a.findViewById(R.id.submit_btn));
        assertEquals("请先选择商品分类", ShadowToast.getTextOfLatestToast());
        // The spec field refuses with the same toast until a category is chosen.
        tap(a.findViewById(R.id.guige_tv));
        assertEquals("请先选择商品分类", ShadowToast.getTextOfLatestToast());
        pickCategory(a, "发动机系统", "机油滤清器");
        tap(a.findViewById(R.id.submit_btn));
        assertEquals("请先选择商品规格", ShadowToast.getTextOfLatestToast());
        specsChosen();
        tap(a.findViewById(R.id.submit_btn));
        assertEquals("商品主图至少需要一张", ShadowToast.getTextOfLatestToast());
        RecyclerView images = a.findViewById(R.id.add_rv_image);
        tap(rows(images).get(0).findViewById(R.id.item_iv1));
        takePhoto(a);
        crop(a);
        ((RadioGroup) a.findViewById(R.id.radioGroup)).check(R.id.radio_button3);
        tap(a.findViewById(R.id.submit_btn));
        assertEquals("请先输入运费", ShadowToast.getTextOfLatestToast());
        // None of the refused submits may store the product.
        assertEquals(null, StubServer.store().find("shopGoods", "name", "曼牌机油滤清器"));
    }

    @Test
    public void deletingAFreightPricesFirstDigitLeavesTheFieldUsable() {
        AddShopingActivity a = launch(AddShopingActivity.class);
        EditText price = a.findViewById(R.id.price_ed);
        price.setText("1.5");
        // The cursor sits after the 1, and deleting that digit would leave ".5"; the field must
        // end up empty.
        price.setSelection(1);
        price.getText().delete(0, 1);
        assertEquals("", price.getText().toString());
    }
}
