/*
 * Exercises SPUtils against a Robolectric application. Values written with put are read back with
 * get and a default, and two clearing calls are checked for what they reset and what they leave.
 */
package com.obsalor.xdpx.utils;

import static org.junit.Assert.assertEquals;

import com.obsalor.xdpx.view.activity.mine.bean.AccountBean;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logout keeps the account list; clearing the area empties it. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Before
    public void setUp() {
        // SPUtils needs a context before any put or get, and Robolectric gives each test a new
        // application.
        SPUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void clearloginKeepsAccountList() {
        AccountBean account = new AccountBean();
        account.setPhone("13800000000");
        SPUtils.put("accountswitch", Collections.singletonList(account));
        SPUtils.put("token", "abc");
        SPUtils.put("loginState", 1);
        SPUtils.clearlogin();
        assertEquals("", SPUtils.get("token", ""));
        // Token and login state come back as their defaults after clearlogin, while the list
        // stored under accountswitch can still be read through getaccout.
        assertEquals(0, SPUtils.get("loginState", 0));
        assertEquals("13800000000", SPUtils.getaccout().get(0).getPhone());
    }

    @Test
    public void clearautocityEmptiesTheArea() {
        SPUtils.putautocity(RuntimeEnvironment.getApplication(), "浙江省", "杭州市", "江干区", "330000", "330100", "330104");
        // The second of the three codes, the city id, is the one stored under autocityid.
        assertEquals("330100", SPUtils.get("autocityid", ""));
        SPUtils.clearautocity(RuntimeEnvironment.getApplication());
        // The default here is not empty, so getting an empty string back shows that clearautocity
        // writes an empty value instead of leaving the key unset.
        assertEquals("", SPUtils.get("autoprovince", "浙江省"));
    }
}
