package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The older part picker (PartSelectActivity), which nothing in the app starts: a part found through
 * its search screen is handed on to the screens that take picked parts.
 */
public class PartSelectActivityTest extends EnquiryTestCase {

    @Test
    public void aPartFoundBySearchIsHandedOn() {
        loginAs("13800000002");
        PartSelectActivity picker = launch(PartSelectActivity.class);
        waitUntil(() -> shows(content(picker), "制动系统"));
        pickBrakeDiscBySearch(picker);
        assertTrue(picker.isFinishing());
        List<PartChildData> picked = EventBus.getDefault().getStickyEvent(ArrayList.class);
        assertEquals(1, picked.size());
        assertEquals("刹车盘", picked.get(0).getName());
    }
}
