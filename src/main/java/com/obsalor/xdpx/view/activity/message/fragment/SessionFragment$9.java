package com.obsalor.xdpx.view.activity.message.fragment;

import android.view.View;

import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.utils.aspect.SingleClickAspect;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the scan entry in the conversation popup. Clicks pass through the single-click
 * advice before the body runs.
 */
class SessionFragment$9 implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcut = null;
    final SessionFragment fragment;

    static {
        preClinit();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
        onClickAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void preClinit() {
        // Builds the static join point description once, when the class loads; every click reuses
        // it.
        Factory factory = new Factory("SessionFragment.java", SessionFragment$9.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obsalor.xdpx.view.activity.message.fragment.SessionFragment$9", "android.view.View", "view", "", "void"), 590);
    }

    // ignores clicks that follow the previous one on the same view within 600 ms
    private static final void onClickAdvice(SessionFragment$9 uncheckedjpjoinPoint, View clickedView, JoinPoint joinPoint, SingleClickAspect aspecClick, ProceedingJoinPoint proceedinggjoinPoint) {
        // Uses the last View among the call's arguments. With none, the click is dropped.
        View view = null;
        for (Object object : proceedinggjoinPoint.getArgs()) {
            if (object instanceof View) {
                view = (View) object;
            }
        }
        if (view != null) {
            Object object = view.getTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG());
            // With no stored tag the start time is 0, so the first click always passes. Only
            // accepted clicks update the tag, so a tap 600 ms or less after the last accepted one
            // is ignored.
            long strartTime = 0;
            if (object != null) {
                strartTime = (Long) object;
            }
            long endtime = Calendar.getInstance().getTimeInMillis();
            if (endtime - strartTime > 600) {
                view.setTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG(), endtime);
                onClickBody(uncheckedjpjoinPoint, clickedView, proceedinggjoinPoint);
            }
        }
    }

    SessionFragment$9(SessionFragment fragment) {
        this.fragment = fragment;
    }

    private static final void onClickBody(SessionFragment$9 uncheckedjpjoinPoint, View view, JoinPoint joinPoint) {
        // cameraTask either opens the scanner or asks for the camera permission; the popup is
        // closed in both cases.
        uncheckedjpjoinPoint.fragment.popupWindow.dismiss();
        uncheckedjpjoinPoint.fragment.cameraTask();
    }

}
