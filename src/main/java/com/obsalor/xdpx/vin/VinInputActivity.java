/*
 * Lets the user type a VIN into an EditView with an SKeyboardView keyboard and returns the trimmed
 * VIN to the caller once it has at least 17 characters. A photo can be shown beside the input and
 * rotated; it comes from the "result" extra or from the gallery or camera through the bottom
 * dialog, and onActivityResult loads it into showImage. Sounds the input view asks for through its
 * speak listener are played from raw resources by playMP3, at system volume or silent depending on
 * openVoice, which an EventBus message toggles. A TextToSpeech engine is created and handed to the
 * input view, and onDestroy shuts down both the engine and the player.
 */
package com.obsalor.xdpx.vin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatDelegate;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.bumptech.glide.Glide;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VinInputActivity extends BaseUIActivity {

    @BindView(R.id.back_public)
    ImageView back_public;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.show_img)
    BaseDragZoomImageView showImage;
    @BindView(R.id.rl_showImage)
    RelativeLayout rlShowImage;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.take_photo_iv)
    ImageView takePhotoIv;
    @BindView(R.id.keyboard_view)
    SKeyboardView keyboard_view;
    @BindView(R.id.lay_keyboard)
    LinearLayout lay_keyboard;
    @BindView(R.id.vin_ed)
    EditView vin_ed;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * Total rotation of the photo in degrees; each arrow adds or subtracts 90 and the view
     * animates to that absolute angle, so two taps on the left arrow give -180.
     */
    private float rotate = 0;
    private String vin="";
    /**
     * Static, so one engine is shared by all instances; onDestroy shuts it down and sets it back
     * to null.
     */
    public static TextToSpeech tts;
    private MediaPlayer mPlayer;
    private AudioManager audioManager;
    /**
     * When true, sounds play at the system volume ratio; when false, they play with volume 0.
     */
    private boolean openVoice=true;
    private String localImagePath = "";
    private static final int REQUEST_CAMERA_CODE = 100;
    private static final int REQUEST_LIST_CODE = 10;
    String DEVELOPING = "开发中";
    String TAG = "baseactivity";

    @Override
    protected int getContentViewId() {
        try {
            // getStringExtra gives null when there is no "result" extra, and TextUtils.isEmpty in
            // initView treats null and "" alike, so in either case no photo is shown.
            localImagePath = getIntent().getStringExtra("result");
        } catch (Exception e) {
            localImagePath = "";
        }
        return R.layout.activity_vin_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(false);
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        title_public.setText("车架号输入");
        if (!TextUtils.isEmpty(localImagePath)) {
            Glide.with(this).load(localImagePath).into(showImage);
            rlShowImage.setVisibility(View.VISIBLE);
        }

        initTTs();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        vin_ed.setSpeakListener(new EditView.SpeakListener() {
            @Override
            public void speak(String voice) {
                playMP3(voice);
            }
        });
        vin_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is copied to the keyboard view through setBlankText.
                keyboard_view.setBlankText(editable.toString());
                // The clear button shows only when the trimmed text is non-empty, so text made
                // only of spaces keeps it hidden.
                if (editable.toString().trim().length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vin_ed.getText().clear();
            }
        });
        // Prefills the field only when vin has exactly 17 characters; with the initial empty
        // string nothing is set.
        if(vin.length()==17){
            vin_ed.setText(vin);
        }
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String msg) {

    }

    private void searchVin(){
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the one that started
        // the activity.
        setIntent(intent);
    }

    private void initTTs() {
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i == TextToSpeech.SUCCESS) {
                    // The language is set only after the engine reports SUCCESS in onInit, while
                    // pitch and rate below are set to 1.0 right away.
                    tts.setLanguage(Locale.CHINESE);
                }
            }
        });
        tts.setPitch(1.0f);//方法用来控制音调
        tts.setSpeechRate(1.0f);//用来控制语速
    }

    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        // Unregisters from EventBus only when registered, so an activity that never registered
        // does not throw here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        super.onDestroy();
    }

    private void setSubView() {
        // Hands the keyboard layout, the keyboard view and the current value of the static tts to
        // vin_ed.
        vin_ed.setEditView(lay_keyboard, keyboard_view, true, tts);
    }

    @Override
    public void initData() {
        setSubView();
    }

    @OnClick({R.id.back_public, R.id.take_photo_iv, R.id.vin_submit, R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.take_photo_iv:
                // The keyboard is hidden before the dialog for choosing a photo source opens.
                vin_ed.hide(false);
                showBottomDialog();
                break;
            case R.id.iv_left:
                rotate = rotate - 90;
                showImage.animate().rotation(rotate);
                break;
            case R.id.iv_right:
                rotate = rotate + 90;
                showImage.animate().rotation(rotate);
                break;
            case R.id.vin_submit:
                // Submitting hides the keyboard and the photo even when the checks below then
                // reject the input.
                keyboard_view.setVisibility(View.GONE);
                rlShowImage.setVisibility(View.GONE);
                vin=vin_ed.getText().toString().trim();
                if (TextUtils.isEmpty(vin)){
                    toastShort("请输入车架号");
                    return;
                }
                // Only a short value is rejected: 16 characters fail, while 17 or more pass and
                // are returned through myBackIntent.
                if (vin.length()<17){
                    toastShort("请输入正确的车架号");
                    return;
                }
                myBackIntent(vin);
                finish();
                break;
        }
    }

    public Map<String, String> gettoken() {
        HashMap<String, String> map = new HashMap<>();

        return map;
    }

    private void showBottomDialog() {
        PromptDialog promptDialog = new PromptDialog(this);
        PromptButton cancelButton = new PromptButton("取消", null);
        cancelButton.setTextColor(Color.parseColor("#0076ff"));
        promptDialog.getAlertDefaultBuilder().textSize(12).textColor(Color.GRAY);
        // The sheet has a cancel button plus two actions; the gallery uses REQUEST_LIST_CODE and
        // the camera uses REQUEST_CAMERA_CODE, which onActivityResult uses to tell the image
        // sources apart.
        promptDialog.showAlertSheet("", true, cancelButton,
                new PromptButton("从手机相册中选", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().choosePhoto(VinInputActivity.this, REQUEST_LIST_CODE);
                    }
                }),
                new PromptButton("拍照", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {

                        App.getApp().takePhoto(VinInputActivity.this, REQUEST_CAMERA_CODE);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            // The camera image is read from the file path held by App.mPhotoHelper, not from the
            // result intent.
            Glide.with(this).load(App.mPhotoHelper.getCameraFilePath()).into(showImage);
            rlShowImage.setVisibility(View.VISIBLE);
        }
        if (requestCode == REQUEST_LIST_CODE && resultCode == Activity.RESULT_OK) {
            // For the gallery, the URI is turned into a file path; any exception, including one
            // from a null data intent, is only logged and the photo area stays as it was.
            try {
                Glide.with(this).load(BGAPhotoHelper.getFilePathFromUri(data.getData())).into(showImage);
                rlShowImage.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                LogUtils.logi(TAG, e.getMessage());
            }
        }
    }

    public void playMP3(String mp3) {
        // Looks up the raw resource named "key_" plus the argument, so "a" gives key_a;
        // getIdentifier returns 0 when no such resource exists, and then nothing plays.
        int voiceId = getResources().getIdentifier("key_" + mp3, "raw", getPackageName());
        if (voiceId != 0) {
            // The previous player is stopped and released before a new one is created, so only one
            // sound plays at a time.
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
            }
            mPlayer = MediaPlayer.create(this, voiceId);
            mPlayer.start();
            if (openVoice) {
                // Volume follows the system stream as a ratio: level 5 of a maximum 7 gives about
                // 0.71 on both channels.
                float volume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
                mPlayer.setVolume(volume, volume);
            } else {
                mPlayer.setVolume(0, 0);
            }
        }
    }

    /**
     * 设置是否打开声音
     *
     * @param voice
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOpenVoice(NotifyVoiceBean voice) {
        // Only a message with getOpen() equal to 1 changes anything, and it flips openVoice rather
        // than setting it, so two such messages restore the earlier state.
        if (voice.getOpen() == 1) {
            openVoice = !openVoice;
        }
    }
}
