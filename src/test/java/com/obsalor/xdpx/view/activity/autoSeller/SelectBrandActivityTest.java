/*
 * Drives the brand picker in its multi-pick mode under Robolectric and checks two things: the
 * chosen brands come back as the activity result, and the cap on how many can be chosen holds.
 * Both tests start from open(). It logs in, launches the picker with an empty list of
 * already-chosen brands, and waits until the first brand label is on screen so that later taps
 * have rows to hit.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The brand picker in its multi-pick form, opened as the settle-in step opens it. */
public class SelectBrandActivityTest extends DealerTestCase {

    private SelectBrandActivity open() {
        loginAs("13800000001");
        Intent intent = new Intent(app(), SelectBrandActivity.class)
                .putExtra("selectType", SelectBrandActivity.SELECTTYPE.MULTI)
                .putExtra("data", (Serializable) new ArrayList<DealerBean.DataBean.ChildrenBean>());
        SelectBrandActivity brands = launch(SelectBrandActivity.class, intent);
        waitUntil(() -> shows(content(brands), "大众"));
        return brands;
    }

    @Test
    public void pickedBrandsAreReturned() {
        SelectBrandActivity brands = open();
        tapText(content(brands), "大众\n");
        tapText(content(brands), "奥迪\n");
        // The submit button shows the running count of chosen brands, so two taps give "2".
        assertEquals("2", ((TextView) brands.findViewById(R.id.tv_submit)).getText().toString());
        click(brands.findViewById(R.id.rl_sel_submit_ss));
        // On submit the picker sets the result code 200 itself, which is not Activity.RESULT_OK.
        assertEquals(200, shadowOf(brands).getResultCode());
        List<?> picked = (List<?>) shadowOf(brands).getResultIntent().getSerializableExtra("data");
        // The returned list keeps tap order, so the first brand tapped is at index 0.
        assertEquals("大众", ((DealerBean.DataBean.ChildrenBean) picked.get(0)).getName());
        assertEquals(2, picked.size());
    }

    @Test
    public void aSixthBrandIsRefused() {
        SelectBrandActivity brands = open();
        // Four brands are chosen from the first group.
        for (String b : new String[]{"大众", "奥迪", "宝马", "奔驰"}) tapText(content(brands), b + "\n");
        // Switching to another group tab keeps the four choices and shows a new set of rows.
        tapText(content(brands), "日系");
        // The fifth tap fills the cap; the sixth is refused with a toast.
        for (String b : new String[]{"丰田", "本田"}) tapText(content(brands), b + "\n");
        assertEquals("最多选择5个", ShadowToast.getTextOfLatestToast());
        // The count stays at 5, which shows the refused brand was not added.
        assertEquals("5", ((TextView) brands.findViewById(R.id.tv_submit)).getText().toString());
        // Refusing the sixth brand leaves the submit button in place, so the five chosen brands
        // can still be sent.
        assertTrue(brands.findViewById(R.id.rl_sel_submit_ss).getVisibility() == View.VISIBLE);
    }
}
