/*
 * Shows a bottom sheet with up to two phone numbers and a cancel button, and reports which one was
 * tapped as a PhonePop value. onCreateView binds the views and hides a row when its number is
 * empty. Each tap records the choice, dismisses the dialog and then calls the OnSelect listener
 * given to the constructor or to setOnSelect.
 */
package com.obsalor.xdpx.view.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.PhonePop;

public class PhoneDialog extends BottomBaseDialog<PhoneDialog> {

    private TextView phonetex1;
    private TextView phonetex2;
    private TextView cacle_btn;
    /**
     * Latest choice, set by the click handler just before it is reported.
     */
    private PhonePop phonePop;
    private OnSelect onSelect;
    private LinearLayout shouji_layout;
    private LinearLayout dianhua_layout;
    private String phone1;
    private String phone2;


    public PhoneDialog(Context context, View animateView, String phone1, String phone2, OnSelect onSelect) {
        super(context, animateView);
        this.onSelect = onSelect;
        this.phone1 = phone1;
        this.phone2 = phone2;
    }

    @Override
    public void setUiBeforShow() {


    }

    @Override
    public View onCreateView() {

        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.showphone_popwindow, null);
        phonetex1 = inflate.findViewById(R.id.phone_txt1);
        phonetex2 = inflate.findViewById(R.id.phone_txt2);
        cacle_btn = inflate.findViewById(R.id.cacle);
        shouji_layout = inflate.findViewById(R.id.ll_shouji);
        dianhua_layout = inflate.findViewById(R.id.ll_dianhua);
        phonetex1.setText(phone1);
        phonetex2.setText(phone2);

        shouji_layout.setOnClickListener(new MyOnClickListener());
        dianhua_layout.setOnClickListener(new MyOnClickListener());
        cacle_btn.setOnClickListener(new MyOnClickListener());
        // At most one row is hidden. An empty first number hides the first row without checking
        // the second; the second row is hidden only when the first number is present.
        if (TextUtils.isEmpty(phone1)) {
            shouji_layout.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(phone2)) {
            dianhua_layout.setVisibility(View.GONE);
        }
        return inflate;
    }

    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The first row maps to PHONE_TYPE, the second to MOBLE_TYPE and cancel to CACLE_TYPE.
            // Each case dismisses the dialog before the listener runs.
            switch (v.getId()) {
                case R.id.ll_shouji:
                    phonePop = PhonePop.PHONE_TYPE;
                    dismiss();
                    break;
                case R.id.ll_dianhua:
                    phonePop = PhonePop.MOBLE_TYPE;
                    dismiss();
                    break;
                case R.id.cacle:
                    phonePop = PhonePop.CACLE_TYPE;
                    dismiss();
                    break;
            }
            // The listener runs after dismiss, so it is called while the dialog is already
            // closing.
            if (onSelect != null) {
                onSelect.onSelect(phonePop);
            }
        }
    }

    private BaseAnimatorSet mWindowInAs;
    private BaseAnimatorSet mWindowOutAs;

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        if (mWindowInAs == null) {
            mWindowInAs = new PhoneDialog.WindowInAs();
        }
        return mWindowInAs;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        if (mWindowOutAs == null) {
            mWindowOutAs = new PhoneDialog.WindowOutAs();
        }
        return mWindowOutAs;
    }

    /**
     * Scales the target from full size to 80 percent, matching the payment dialog.
     */
    private class WindowInAs extends BaseAnimatorSet {

        @Override
        public void setAnimation(View targetView) {
            ObjectAnimator animatorx = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0.8f);
            ObjectAnimator animatory = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0.8f);
            animatorSet.playTogether(animatorx, animatory);
        }
    }

    /**
     * Grows the target from 80 percent back to full size.
     */
    private class WindowOutAs extends BaseAnimatorSet {

        @Override
        public void setAnimation(View targetView) {
            ObjectAnimator animatorx = ObjectAnimator.ofFloat(targetView, "scaleX", 0.8f, 1f);
            ObjectAnimator animatory = ObjectAnimator.ofFloat(targetView, "scaleY", 0.8f, 1f);
            animatorSet.playTogether(animatorx, animatory);
        }
    }

    /**
     * Replaces any listener passed to the constructor and returns this for chaining.
     */
    public PhoneDialog setOnSelect(OnSelect onSelect) {
        this.onSelect = onSelect;
        return this;
    }

    public interface OnSelect {
        void onSelect(PhonePop phonePop);

    }
}
