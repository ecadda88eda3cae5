/*
 * Shows a bottom dialog with one non-cyclic wheel of AllTimeBean names and reports the confirmed
 * choice through OnOptionsSelectChangeListener. The constructor runs parseData, which builds the
 * wheel labels, picks the starting index and syncs each bean's def flag. setUiBeforShow then puts
 * that index on the wheel and wires both buttons. Confirming moves the def flag from the previous
 * index to the wheel's current item, so the bean list the caller passed in carries the latest
 * choice.
 */
package com.obsalor.xdpx.view.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;

import java.util.ArrayList;
import java.util.List;

public class TimeDialog extends BottomBaseDialog<TimeDialog> {
    private BaseAnimatorSet mWindowInAs;
    private BaseAnimatorSet mWindowOutAs;
    TextView mTvCancel;
    TextView mTvConfirm;
    WheelView mWheelView;
    OnOptionsSelectChangeListener selectChangeListener;
    List<String> mStrings;
    /**
     * Position of the selected bean in both mList and mStrings; stays 0 when parseData finds no
     * match.
     */
    int index = 0;

    List<AllTimeBean> mList;
    /**
     * A value of -1 means keep the beans' own def flags; any other value selects the bean whose
     * value equals it.
     */
    int defaultValue;

    public TimeDialog(Context context, View animateView, List<AllTimeBean> list, int defaultValue) {
        super(context, animateView);
        this.mList = list;
        this.defaultValue = defaultValue;
        parseData();
    }

    /**
     * Walks the list once, and when several beans match, the last one wins the index. Example:
     * defaultValue 30 over values 15, 30, 60 gives index 1, with def true only on the second bean.
     */
    private void parseData() {
        mStrings = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            AllTimeBean bean = mList.get(i);
            mStrings.add(bean.getName());

            if (defaultValue != -1) {
                if (bean.getValue() == defaultValue) {
                    bean.setDef(true);
                    index = i;
                } else
                    bean.setDef(false);
            } else {
                // Without a default value, the existing def flags choose the index, and again the
                // last flagged bean wins.
                if (bean.isDef())
                    index = i;
            }
        }
    }

    @Override
    public View onCreateView() {
        //不要动画
        dismissAnim(null);

        View inflate = View.inflate(mContext, R.layout.dialog_time, null);

        mTvCancel = inflate.findViewById(R.id.mTvCancel);
        mTvConfirm = inflate.findViewById(R.id.mTvConfirm);
        mWheelView = inflate.findViewById(R.id.mWheelView);


        mWheelView.setIsOptions(true);
        // Non-cyclic, so scrolling stops at the first and last names instead of wrapping around.
        mWheelView.setCyclic(false);
        mWheelView.setDividerColor(Color.WHITE);
        mWheelView.setTextColorCenter(Color.parseColor("#333333"));
        mWheelView.setTextSize(20f);

        return inflate;
    }

    public interface OnOptionsSelectChangeListener {
        void onOptionsSelectChanged(AllTimeBean bean, int index);
    }


    @Override
    public void setUiBeforShow() {
        // Index comes from parseData or the last confirm, so reopening the dialog shows the
        // previously confirmed item.
        mWheelView.setCurrentItem(index);

        mWheelView.setAdapter(new ArrayWheelAdapter<>(mStrings));

        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });

        mTvConfirm.setOnClickListener(v -> {
            // Clears the old flag first; if the same item is confirmed again, the next set
            // restores it.
            mList.get(index).setDef(false);
            int currentItem = mWheelView.getCurrentItem();
            mList.get(currentItem).setDef(true);
            index = currentItem;
            // The flags and index are updated even when no listener is registered.
            if (selectChangeListener != null)
                selectChangeListener.onOptionsSelectChanged(mList.get(currentItem), index);
        });
    }

    public void setOnOptionsSelectChangeListener(OnOptionsSelectChangeListener optionsSelectChangeListener) {
        selectChangeListener = optionsSelectChangeListener;
    }

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        // Created on the first request and reused for every later show.
        if (mWindowInAs == null) {

            mWindowInAs = new WindowInAs();
        }
        return mWindowInAs;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        if (mWindowOutAs == null) {

            mWindowOutAs = new WindowOutAs();
        }
        return mWindowOutAs;
    }

    /**
     * Shrinks the given view to 0.8 on both axes at once; WindowOutAs runs the reverse, back to
     * full size.
     */
    private class WindowInAs extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            ObjectAnimator bga = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.8f);
            ObjectAnimator bgy = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.8f);

            animatorSet.playTogether(bga, bgy);

        }
    }

    private class WindowOutAs extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            ObjectAnimator bga = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f);
            ObjectAnimator bgy = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.0f);

            animatorSet.playTogether(bga, bgy);
        }
    }

}
