/*
 * Drives the single-click aspect directly with a proxy join point. The proxy's only argument is a
 * view, and it counts proceed calls. The test checks that a second call right after the first is
 * swallowed and that a later one goes through.
 */
package com.obsalor.xdpx.utils.aspect;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A second click on the same view within 600 ms is dropped. */
@RunWith(RobolectricTestRunner.class)
public class SingleClickAspectTest {

    @Test
    public void clicksCloserThanTheIntervalAreDropped() throws Throwable {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger runs = new AtomicInteger();
        ProceedingJoinPoint click = (ProceedingJoinPoint) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProceedingJoinPoint.class}, (proxy, method, args) -> {
                    // The aspect reads the clicked view from the join point's arguments, and every
                    // other method of the proxy returns null.
                    if (method.getName().equals("getArgs")) {
                        return new Object[]{view};
                    }
                    if (method.getName().equals("proceed")) {
                        runs.incrementAndGet();
                    }
                    return null;
                });
        SingleClickAspect aspect = SingleClickAspect.aspectOf();
        aspect.aroundJoinPoint(click);
        // Both calls fall within the interval, so proceed runs only once.
        aspect.aroundJoinPoint(click);
        assertEquals(1, runs.get());

        // Reads the tag key under which the aspect keeps the last accepted click time on the view.
        int tag = SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG();
        // Moving the stored time back by one more than the minimum delay makes the next call look
        // late enough to proceed, so the test does not have to sleep.
        view.setTag(tag, (Long) view.getTag(tag) - SingleClickAspect.MIN_CLICK_DELAY_TIME - 1);
        aspect.aroundJoinPoint(click);
        assertEquals(2, runs.get());
    }
}
