package com.obsalor.xdpx.utils;

import static org.junit.Assert.assertEquals;

import com.obsalor.xdpx.view.activity.mine.bean.AccountBean;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Values come back with the type they were stored with; logout keeps the account list. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Before
    public void setUp() {
        SPUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void typedRoundTrips() {
        SPUtils.put("token", "abc");
        SPUtils.put("userId", 42);
        SPUtils.put("autoSellerPass", true);
        SPUtils.put("time", 5L);
        assertEquals("abc", SPUtils.get("token", ""));
        assertEquals(42, SPUtils.get("userId", -1));
        assertEquals(true, SPUtils.get("autoSellerPass", false));
        assertEquals(5L, SPUtils.get("time", 0L));
        assertEquals(-1, SPUtils.get("missing", -1));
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
        assertEquals(0, SPUtils.get("loginState", 0));
        assertEquals("13800000000", SPUtils.getaccout().get(0).getPhone());
    }

    @Test
    public void clearautocityEmptiesTheArea() {
        SPUtils.putautocity(RuntimeEnvironment.getApplication(), "浙江省", "杭州市", "江干区", "330000", "330100", "330104");
        assertEquals("330100", SPUtils.get("autocityid", ""));
        SPUtils.clearautocity(RuntimeEnvironment.getApplication());
        assertEquals("", SPUtils.get("autoprovince", "浙江省"));
    }
}
