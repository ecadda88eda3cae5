/*
 * Tests the car-model picker. It is launched without extras, and the test waits for the brand list
 * to fill. The whole content view is then laid out at 1080×8000 so that rows further down exist as
 * child views. The test finds a brand's row by climbing from its label to the list's direct child,
 * clicks the first model in that row's nested list, and checks that the activity result carries
 * that model together with its brand name.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;

import org.junit.Test;

/** The car-model picker (brand list with its letter index); nothing in the app opens it yet. */
public class BrandSelectListActivityTest extends EnquiryTestCase {

    @Test
    public void aModelIsPickedFromItsBrand() {
        BrandSelectListActivity a = launch(BrandSelectListActivity.class);
        ListView list = a.findViewById(R.id.frame_query_lv);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        View root = content(a);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        View name = containing(list, "本田");
        View row = name;
        while (row.getParent() != list) row = (View) row.getParent();
        ListView models = row.findViewById(R.id.child_cx);
        // performItemClick with a null view at position 0 calls the list's item listener as if the
        // first model had been tapped.
        models.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        BrandBody.HostListBean.ChildrenBean model = (BrandBody.HostListBean.ChildrenBean)
                shadowOf(a).getResultIntent().getSerializableExtra("result");
        assertEquals("雅阁", model.getName());
        assertEquals("本田", model.getBrandName());
    }
}
