/*
 * An image view that acts as a press-and-hold control. A press posts a MessageEventBus
 * "audio_start" on the default EventBus, and lifting or cancelling posts "audio_stop". It consumes
 * every touch event and asks its parent not to intercept before dispatching each one, so a
 * scrolling parent cannot take the gesture during the hold. Moving more than TOUCH_SLOP pixels
 * from the press point on either axis sets isMove.
 */
package com.obsalor.xdpx.view.activity.enquiry.fragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obsalor.xdpx.event.MessageEventBus;

import org.greenrobot.eventbus.EventBus;

public class VoiceImageView extends AppCompatImageView{

    private float lastX;
    private float lastY;
    private float longPressX;//长按的点
    private float longPressY;
    private static final int TOUCH_SLOP = 20;//处理滑动冲突的参数
    private boolean isMove=false;//判断坐标变化

    public VoiceImageView(Context context) {
        super(context);
    }

    public VoiceImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();//想要触发事件的坐标
        final float y = event.getY();
        switch (event.getAction()) {
            //按下
            case MotionEvent.ACTION_DOWN:
                isMove=false;
                lastX = x;
                lastY = y;
                // Every press posts a start event and resets the movement tracking to the new
                // press point.
                EventBus.getDefault().post(new MessageEventBus("audio_start"));
                break;
            //抬起
            case MotionEvent.ACTION_UP:
            // Cancel is handled like a lift, so a stop is posted even when the gesture is aborted.
            case MotionEvent.ACTION_CANCEL:
                EventBus.getDefault().post(new MessageEventBus("audio_stop"));
                break;

            case MotionEvent.ACTION_MOVE:
                // After the slop is exceeded, later moves are not checked again until the next
                // press. For example, pressing at (100,100) and moving to (125,105) gives a
                // horizontal distance of 25, which is over 20, so isMove becomes true.
                if (isMove)break;
                //当手指移动时，根据当前的滑动距离来判断是否想要去掉长点击事件
                final float currentMoveX = Math.abs(lastX - x);
                final float currentMoveY = Math.abs(lastY - y);
                if (currentMoveX > TOUCH_SLOP || currentMoveY > TOUCH_SLOP) {
                    isMove=true;
                }
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture,
        // including the UP that posts the stop event.
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //让父控件不拦截事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

}
