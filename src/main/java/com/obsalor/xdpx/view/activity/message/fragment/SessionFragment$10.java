package com.obsalor.xdpx.view.activity.message.fragment;

import android.view.View;

import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.utils.aspect.SingleClickAspect;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the shop entry in the conversation popup. onClick does not run the body
 * directly: it passes the click through the single-click advice first.
 */
class SessionFragment$10 implements View.OnClickListener {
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
        Factory factory = new Factory("SessionFragment.java", SessionFragment$10.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obsalor.xdpx.view.activity.message.fragment.SessionFragment$10", "android.view.View", "view", "", "void"), 598);
    }

    // ignores clicks that follow the previous one on the same view within 600 ms
    private static final void onClickAdvice(SessionFragment$10 uncheckedjpjoinPoint, View clickedView, JoinPoint joinPoint, SingleClickAspect aspecClick, ProceedingJoinPoint proceedinggjoinPoint) {
        // Uses the last View among the call's arguments. With none, the click is dropped.
        View view = null;
        for (Object object : proceedinggjoinPoint.getArgs()) {
            if (object instanceof View) {
                view = (View) object;
            }
        }
        if (view != null) {
            Object object = view.getTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG());
            // With no stored tag the start time is 0, so the first click always passes. The tag is
            // updated only when a click is accepted: clicks at 1000 and 1500 ms give 500, and the
            // second is dropped; a click at 1700 ms gives 700 and is accepted.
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

    SessionFragment$10(SessionFragment fragment) {
        this.fragment = fragment;
    }

    private static final void onClickBody(SessionFragment$10 uncheckedjpjoinPoint, View view, JoinPoint joinPoint) {
        // The popup is dismissed before navigating.
        uncheckedjpjoinPoint.fragment.popupWindow.dismiss();
        if (uncheckedjpjoinPoint.fragment.autoSellerEnter) {
            int shopId = (int) SPUtils.get("autoSellerId", 0);
            // A stored shop id of 0 opens nothing, although the popup is already closed.
            if (shopId != 0) {
                uncheckedjpjoinPoint.fragment.getOperation().addParameter("shopId", shopId);
                uncheckedjpjoinPoint.fragment.getOperation().forward(ShopDetailsActivity.class);
            }
        } else {
            uncheckedjpjoinPoint.fragment.getOperation().forward(SettLedinActivity.class);
        }
    }

}
