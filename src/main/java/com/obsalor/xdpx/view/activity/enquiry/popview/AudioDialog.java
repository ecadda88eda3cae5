/*
 * Shows a recording dialog with a frame animation and a 120-second countdown that counts elapsed
 * ticks in second. show() starts the animation and a new timer, and dismiss() and cancel() both
 * stop and drop them. Only cancel(), which a tap on dialog_lay0 triggers, reports second to the
 * MyOnclik listener, so setOnClickListener must be called before the dialog can be cancelled. When
 * the countdown runs out, onFinish() dismisses without reporting.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;

// 录音Dialog
public class AudioDialog extends Dialog {
    //录音的秒数
    private int second = 0;
    private TextView dialog_tv_voice2;
    private MyOnclik onClickListener;
    private AnimationDrawable animationDrawable;
    private ImageView dialog_iv_voice;
    private CountDownTimer timer;
    private View dialog_lay0;

    public AudioDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog_white);
    }

    public AudioDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_audio, null);
        dialog_tv_voice2 = view.findViewById(R.id.dialog_tv_voice2);
        dialog_iv_voice = view.findViewById(R.id.dialog_iv_voice);
        dialog_lay0 = view.findViewById(R.id.dialog_lay0);
        dialog_lay0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        setContentView(view);
    }

    public CountDownTimer createTimer() {
        // Runs 120,000 ms in 1,000 ms ticks; l / 1000 truncates, so 119,400 ms left shows 119, and
        // second grows by one per tick.
        CountDownTimer c = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                dialog_tv_voice2.setText("最多还可以录" + l / 1000 + "秒");
                second ++;
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        return c;
    }

    // 释放资源
    @Override
    public void dismiss() {
        super.dismiss();
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void show() {
        super.show();
        dialog_iv_voice.setImageResource(R.drawable.voice_play_audio);
        // The cast needs voice_play_audio to be an animation-list drawable; the reference is
        // fetched again on each show() because dismiss() and cancel() set it to null.
        animationDrawable = (AnimationDrawable) dialog_iv_voice.getDrawable();
        animationDrawable.start();
        timer = createTimer().start();
    }

    // 停止计时器和录音动画
    @Override
    public void cancel() {
        // super.cancel() also dismisses the dialog, which runs the dismiss() override first, so
        // the null checks below usually find both fields already cleared.
        super.cancel();
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //设置录音的秒数
        onClickListener.onClick(null, second);
    }

    public void setOnClickListener(MyOnclik onClickListener) {
        this.onClickListener = onClickListener;
    }
}
