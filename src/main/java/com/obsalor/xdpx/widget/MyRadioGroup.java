/*
 * Makes a RadioGroup ask before it changes. A user's tap is undone at once and reported with both
 * the confirmed id and the tapped id, and a choice sticks only when code calls check. currentId
 * holds the confirmed choice, and fromCode marks changes made by check so that the internal
 * listener lets them through.
 */
package com.obsalor.xdpx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 点击选项时不直接切换，而是恢复原选项并回调 (当前选中 id, 点击的 id)，由调用方确认后 check。
 */
public class MyRadioGroup extends RadioGroup {

    private MyOnCheckedChangeListener listener;
    private int currentId = -1;
    private boolean fromCode = false;

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read after inflation, so a button checked in the layout becomes the first confirmed
        // choice.
        currentId = getCheckedRadioButtonId();
        // RadioGroup keeps a single listener, so a later setOnCheckedChangeListener call would
        // replace this one and end the confirm step.
        super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // -1 comes from a cleared group, and an id equal to currentId comes from a
                // restore; neither is reported.
                if (fromCode || checkedId == -1 || checkedId == currentId) {
                    return;
                }
                int current = currentId;
                // Reverting through check sets fromCode, so the change this triggers returns early
                // instead of looping.
                check(current);
                if (listener != null) {
                    listener.onCheckedChanged(group, current, checkedId);
                }
            }
        });
    }

    public void setMyOnCheckedChangeListener(MyOnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void check(int id) {
        fromCode = true;
        super.check(id);
        // Set only after super.check, so the id is confirmed only once the group has really
        // switched.
        currentId = id;
        fromCode = false;
    }

    public interface MyOnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int currentId, int checkedId);
    }
}
