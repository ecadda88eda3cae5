/*
 * Exercises the screen that prices one part. Each test opens it with a part built in code, picks a
 * quality from the first list, enters a price, and reads the part handed back in the result
 * intent. Entered prices become quoted items in the second list, at most four, and the title's
 * right button returns them. Reserve and warranty choices come from the server, so setup waits for
 * the warranty label first.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** One part's quote (quality, price, stock or reserve, warranty), opened with the part as QuotePreciseActivity opens it. */
public class QuotePrecisePartActivityTest extends QuoteTestCase {

    /**
     * The before-method opens a fresh screen for each test, and the helpers act on it.
     */
    private QuotePrecisePartActivity a;

    @Before
    public void open() {
        loginAs("13800000001");
        PartChildData part = new PartChildData();
        // Id 7103 is the same enquiry part id the precise quote test expects back.
        part.setId(7103);
        part.setSubName("后视镜");
        Intent intent = new Intent(app(), QuotePrecisePartActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("result", part);
        intent.putExtras(b);
        a = launch(QuotePrecisePartActivity.class, intent);
        // the reserve and warranty times come from the server
        waitUntil(() -> "3个月".equals(text(a, R.id.warranty_txt)));
    }

    private void price(String yuan) {
        ((EditText) a.findViewById(R.id.part_et)).setText(yuan);
        // The enter button adds the typed price as an item of the chosen quality, or refuses it
        // with a toast or dialog.
        click(a.findViewById(R.id.bt_enter));
    }

    private void chooseQuality(int index) {
        // Qualities are picked by row index. Index 2 is the brand quality, which shows the
        // brand-name field.
        click(row(a.findViewById(R.id.part_rv1), index));
    }

    @Test
    public void aReservedBrandPartWithWarranty() {
        chooseQuality(2); // 品牌件
        assertEquals(View.VISIBLE, a.findViewById(R.id.brand_layout).getVisibility());
        ((EditText) a.findViewById(R.id.brand_name)).setText("博世");
        // The second radio button marks the item as reserved and shows the reserve choices.
        click(a.findViewById(R.id.part_radio_button2));
        assertEquals(View.VISIBLE, a.findViewById(R.id.reserve_layout).getVisibility());
        price("180.5");
        // One priced quality gives one row in the quoted list.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.part_rv2)).getAdapter().getItemCount());
        click(a.findViewById(R.id.public_right_tv));

        PartChildData back = (PartChildData) shadowOf(a).getResultIntent().getSerializableExtra("result");
        List<PartChildData.QuotePartItemListBean> items = back.getQuotePartItemList();
        assertEquals(1, items.size());
        assertEquals("CLASSIFY_3", items.get(0).getClassify());
        assertEquals("博世", items.get(0).getBrandName());
        assertEquals("RESERVE", items.get(0).getType());
        assertEquals("3天", items.get(0).getReserveHourName());
        assertEquals("3个月", items.get(0).getWarrantyHourName());
        // The 180.5 typed in yuan comes back as 18050, in hundredths.
        assertEquals(18050, (int) items.get(0).getPrice());
    }

    @Test
    public void priceMustBeGivenAndAboveZero() {
        price("");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        price("0");
        // Zero is refused as well as an empty price.
        assertEquals("价格不能小于0元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBrandPartNeedsItsBrand() {
        chooseQuality(2);
        price("99");
        dialogSaying("您选择的品牌件未填写品牌名称，补充完整后才能保存");
    }

    @Test
    public void atMostFourQualitiesForOnePart() {
        // Qualities at indexes 3 to 6, priced 100 to 103, fill the four-item cap, so a fifth at
        // index 8 is refused.
        for (int i = 0; i < 4; i++) {
            chooseQuality(3 + i);
            price("10" + i);
        }
        chooseQuality(8);
        price("50");
        assertEquals("同一个配件最多只能报4个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingAQualityAfterDeletingAnEarlierOneSavesThatQuality() {
        chooseQuality(3);
        price("100");
        chooseQuality(4);
        price("101");
        RecyclerView quoted = a.findViewById(R.id.part_rv2);
        // These two taps leave one quoted item open for editing. Pricing it at 120 must overwrite
        // that item, so a single item of 12000 comes back.
        click(row(quoted, 1));
        click(row(quoted, 0).findViewById(R.id.item_iv1));
        price("120");
        click(a.findViewById(R.id.public_right_tv));

        PartChildData back = (PartChildData) shadowOf(a).getResultIntent().getSerializableExtra("result");
        List<PartChildData.QuotePartItemListBean> items = back.getQuotePartItemList();
        assertEquals(1, items.size());
        assertEquals(12000, (int) items.get(0).getPrice());
    }
}
