/*
 * Runs around every method marked @SingleClick. It uses the last View argument's tag to remember
 * when that view's click was last allowed, and drops clicks that come too soon.
 */
package com.obsalor.xdpx.utils.aspect;

import android.view.View;

import com.obsalor.xdpx.R;

import java.util.Calendar;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 带 @SingleClick 的方法：参数中最后一个 View 上次放行的时间存在它的 tag 里，距上次放行不超过
 * MIN_CLICK_DELAY_TIME 的点击被丢弃；没有 View 参数时不执行。
 */
@Aspect
public class SingleClickAspect {

    /**
     * In milliseconds.
     */
    static final int MIN_CLICK_DELAY_TIME = 600;
    /**
     * View.setTag(int, Object) takes a resource id as its key, so the stored time does not clash
     * with the view's plain tag.
     */
    private static final int TIME_TAG = R.id.single_click_time_tag;
    /**
     * Returned by aspectOf, so one instance with no per-call state serves every advised call.
     */
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * 织入代码读取 TIME_TAG 用
     */
    public static int ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG() {
        return TIME_TAG;
    }

    @Pointcut("execution(@com.obsalor.xdpx.utils.aspect.SingleClick * *(..))")
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        // Keeps overwriting, so the last View in the argument list wins.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        if (view != null) {
            Object tag = view.getTag(TIME_TAG);
            // With no tag yet, the last time is 0, so the first click always passes.
            long lastClickTime = tag != null ? (Long) tag : 0;
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // The check is strictly greater. After a click at 1000, a click at 1500 (500 ms) or at
            // 1600 (exactly 600 ms) is dropped and the method body does not run, while one at 1700
            // (700 ms) runs and stores 1700.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                view.setTag(TIME_TAG, currentTime);
                joinPoint.proceed();
            }
        }
    }
}
