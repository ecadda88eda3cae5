/*
 * Takes VIN input in upper case, limited to 17 characters. After setEditView, the system soft
 * keyboard is suppressed and an SKeyboardView drives editing. Each key inserts or deletes at the
 * cursor, then the keyboard's preview line is refreshed from the new text, and the key is handed
 * to speakListener or tts. Releasing a touch on the field shows the keyboard layout again.
 */
package com.obsalor.xdpx.vin;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * VIN 输入框。setEditView 后不弹系统键盘，改用 SKeyboardView：点输入框显示键盘，按键写入大写字符
 * （最多 17 位）并播报（有 SpeakListener 时交给它，否则用 tts 朗读）。
 */
public class EditView extends AppCompatEditText {

    private ViewGroup keyboardLayout;
    private TextToSpeech tts;
    private SpeakListener speakListener;

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // AllCaps upper-cases typed or inserted letters, and the length filter drops anything
        // beyond 17 characters.
        setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(17)});
    }

    public void setSpeakListener(SpeakListener speakListener) {
        this.speakListener = speakListener;
    }

    /**
     * 为 false 时输入框不获取焦点、不弹任何键盘，只响应点击
     */
    public void setShowAble(boolean showAble) {
        // Both flags are needed: setFocusable alone still lets a touch give the field focus.
        setFocusable(showAble);
        setFocusableInTouchMode(showAble);
    }

    /**
     * @param keyboardLayout 包住键盘的布局
     * @param show           是否立即显示键盘
     */
    public void setEditView(ViewGroup keyboardLayout, SKeyboardView keyboardView, boolean show, TextToSpeech tts) {
        this.keyboardLayout = keyboardLayout;
        this.tts = tts;
        // The field stays focusable so it keeps a cursor for onKey to insert at, but focus no
        // longer opens the system keyboard.
        setShowSoftInputOnFocus(false);
        // The preview is refreshed after the edit, so it shows the text as filtered by the field.
        keyboardView.setOnKeyListener(key -> {
            onKey(key);
            keyboardView.setBlankText(getText().toString());
        });
        keyboardView.setBlankText(getText().toString());
        if (show) {
            show();
        } else {
            hide(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only active once setEditView has set a layout; reacting on ACTION_UP shows the keyboard
        // once per tap, and super still handles cursor placement.
        if (keyboardLayout != null && event.getAction() == MotionEvent.ACTION_UP) {
            show();
        }
        return super.onTouchEvent(event);
    }

    private void show() {
        keyboardLayout.setVisibility(View.VISIBLE);
        // Children are made visible as well, in case any were hidden on their own.
        for (int i = 0; i < keyboardLayout.getChildCount(); i++) {
            keyboardLayout.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收起 VIN 键盘
     *
     * @param keepSpace 为 true 时只隐藏内容、保留占位
     */
    public void hide(boolean keepSpace) {
        if (keyboardLayout != null) {
            // INVISIBLE keeps the keyboard's space in the layout; GONE collapses it.
            keyboardLayout.setVisibility(keepSpace ? View.INVISIBLE : View.GONE);
        }
    }

    private void onKey(String key) {
        // getSelectionStart returns -1 when there is no selection, so this clamps to 0 and inserts
        // at the start.
        int start = Math.max(getSelectionStart(), 0);
        if (SKeyboardView.DELETE.equals(key)) {
            if (start > 0) {
                // Removes the character before the cursor; at position 0 nothing is deleted, but
                // the key is still announced below.
                getText().delete(start - 1, start);
            }
        } else {
            getText().insert(start, key);
        }
        if (speakListener != null) {
            speakListener.speak(key);
        } else if (tts != null) {
            // QUEUE_FLUSH cuts off the previous utterance; the key text doubles as the utterance
            // id.
            tts.speak(key, TextToSpeech.QUEUE_FLUSH, null, key);
        }
    }

    public interface SpeakListener {
        void speak(String voice);
    }
}
