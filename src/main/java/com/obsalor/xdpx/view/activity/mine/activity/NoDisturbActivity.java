/*
 * Edits the do-not-disturb setting on a screen that is opened for a result. The static launcher
 * copies a StatusBarNotificationConfig's toggle, begin time and end time into extras. initView
 * loads these into three fields, filling in defaults where they are missing. The switch and the
 * two time pickers change only those fields and the text views that mirror them. onBackPressed
 * then packs the fields into the result Intent, so the fields, not the views, are the source of
 * truth.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.MySwitchButton;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import java.util.Locale;

/**
 * 消息免打扰：开关与起止时间，返回时把设置带回调用方（EXTRA_ISCHECKED / EXTRA_START_TIME / EXTRA_END_TIME）。
 */
public class NoDisturbActivity extends BaseActivity {

    /**
     * The same keys name both the launch extras and the result extras, so a caller can read the
     * result the same way it built the request.
     */
    private static final String EXTRA_ISCHECKED = "EXTRA_ISCHECKED";
    private static final String EXTRA_START_TIME = "EXTRA_START_TIME";
    private static final String EXTRA_END_TIME = "EXTRA_END_TIME";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.start_time_value)
    TextView startText;
    @BindView(R.id.end_time_value)
    TextView endText;
    @BindView(R.id.my_switchbutton)
    MySwitchButton switchButton;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;

    /**
     * Working copy of the setting: the switch listener and onTimeSet write it, and onBackPressed
     * returns it.
     */
    private boolean isChecked;
    private String startTime;
    private String endTime;

    public static void startActivityForResult(Activity activity, StatusBarNotificationConfig config, String noDisturbTime, int requestCode) {
        Intent intent = new Intent(activity, NoDisturbActivity.class);
        // With a null config no extras are added, so initView falls back to off, 22:00 and 08:00.
        if (config != null) {
            intent.putExtra(EXTRA_ISCHECKED, config.downTimeToggle);
            intent.putExtra(EXTRA_START_TIME, config.downTimeBegin);
            intent.putExtra(EXTRA_END_TIME, config.downTimeEnd);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_no_disturb;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("消息免打扰");
    }

    @Override
    public void initView() {
        // Missing extras come back as false and null. A null or empty time is replaced by a
        // default on the next lines.
        isChecked = getIntent().getBooleanExtra(EXTRA_ISCHECKED, false);
        startTime = getIntent().getStringExtra(EXTRA_START_TIME);
        endTime = getIntent().getStringExtra(EXTRA_END_TIME);
        if (TextUtils.isEmpty(startTime)) startTime = "22:00";
        if (TextUtils.isEmpty(endTime)) endTime = "08:00";
        startText.setText(startTime);
        endText.setText(endTime);
        switchButton.setCheck(isChecked);
        // The time rows are visible only while the switch is on. The stored times are kept either
        // way and are still returned when the switch is off.
        timeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        switchButton.setOnChangedListener(new MySwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean checkState) {
                isChecked = checkState;
                timeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_left, R.id.start_time_layout, R.id.end_time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The back icon goes through onBackPressed, so it produces the same result as the
                // system back key.
                onBackPressed();
                break;
            case R.id.start_time_layout:
                showTimePicker(true, startTime);
                break;
            case R.id.end_time_layout:
                showTimePicker(false, endTime);
                break;
        }
    }

    /**
     * time must be two integers separated by a colon, because each part is parsed to preset the
     * dialog. The defaults and every value written by onTimeSet meet this. The final true argument
     * opens the picker in 24-hour mode.
     */
    private void showTimePicker(final boolean isStart, String time) {
        String[] hm = time.split(":");
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Zero-pads both parts, so 7 h 5 min becomes 07:05 and stays parsable by the next
                // showTimePicker call.
                String value = String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute);
                if (isStart) {
                    startTime = value;
                    startText.setText(value);
                } else {
                    endTime = value;
                    endText.setText(value);
                }
            }
        }, Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true).show();
    }

    @Override
    public void onBackPressed() {
        //返回即保存
        Intent data = new Intent();
        data.putExtra(EXTRA_ISCHECKED, isChecked);
        data.putExtra(EXTRA_START_TIME, startTime);
        data.putExtra(EXTRA_END_TIME, endTime);
        // The result code is RESULT_OK on every exit through this method. No order between start
        // and end is checked, so an overnight span such as 22:00 to 08:00 is returned as it is.
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
