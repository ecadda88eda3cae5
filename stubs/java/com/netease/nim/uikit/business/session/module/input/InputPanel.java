// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.business.session.module.input;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The chat's input panel (layout nim_message_bottom, taken from the chat's view or added at its
 * bottom): the text the user types goes, on "发送", as a text message to the container's
 * ModuleProxy; "+" opens the actions, and a tap on one runs it.
 */
public class InputPanel implements AitTextChangeListener {
    private Container container;
    private final List<BaseAction> actions;
    private final boolean service;
    private SessionCustomization customization;
    private boolean robotMode;
    private final EditText editText;
    private final View sendButton;
    private final View moreButton;
    private final GridLayout actionsLayout;

    /**
     * This panel has only a text box, a send button and the actions grid, while the kit's panel
     * also has voice recording and emoji input.
     */
    public InputPanel(Container container, View rootView, List<BaseAction> actions, boolean service) {
        this.container = container;
        this.actions = actions;
        this.service = service;
        View panel = rootView.findViewById(R.id.nim_message_bottom);
        if (panel == null) {
            panel = LayoutInflater.from(rootView.getContext()).inflate(R.layout.nim_message_bottom, (ViewGroup) rootView, false);
            attach((ViewGroup) rootView, panel);
        }
        editText = panel.findViewById(R.id.nim_input_edit);
        sendButton = panel.findViewById(R.id.nim_input_send);
        moreButton = panel.findViewById(R.id.nim_input_more);
        actionsLayout = panel.findViewById(R.id.nim_input_actions);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s.toString().trim());
                sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
                moreButton.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    actionsLayout.setVisibility(View.GONE);
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTextMessageSend();
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleActions();
            }
        });
        initActions();
    }

    /** Puts the panel at the bottom of a chat view that does not include it. */
    private static void attach(ViewGroup root, View panel) {
        if (root instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            root.addView(panel, lp);
        } else if (root instanceof FrameLayout) {
            root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            root.addView(panel);
        }
    }

    private void initActions() {
        actionsLayout.removeAllViews();
        Context context = actionsLayout.getContext();
        int width = context.getResources().getDisplayMetrics().widthPixels / 4 - 8;
        for (int i = 0; i < actions.size(); i++) {
            final BaseAction action = actions.get(i);
            action.setIndex(i);
            action.setContainer(container);
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(0, 12, 0, 12);
            ImageView icon = new ImageView(context);
            icon.setImageResource(action.getIconResId());
            TextView title = new TextView(context);
            title.setText(action.getTitleId());
            title.setGravity(Gravity.CENTER);
            item.addView(icon);
            item.addView(title);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = width;
            actionsLayout.addView(item, lp);
        }
    }

    private void onTextMessageSend() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        if (container.proxy.sendMessage(message)) {
            editText.setText("");
        }
    }

    private void toggleActions() {
        if (actionsLayout.getVisibility() == View.VISIBLE) {
            actionsLayout.setVisibility(View.GONE);
        } else {
            hideKeyboard();
            editText.clearFocus();
            actionsLayout.setVisibility(View.VISIBLE);
            container.proxy.onInputPanelExpand();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    /** Points the panel at another chat (the screen was reused for it). */
    public void reload(Container container, SessionCustomization customization) {
        this.container = container;
        this.customization = customization;
        for (BaseAction action : actions) {
            action.setContainer(container);
        }
    }

    public void switchRobotMode(boolean isRobot) {
        this.robotMode = isRobot;
    }

    /** Closes the actions and the keyboard; true if the actions were open. */
    public boolean collapse(boolean immediately) {
        hideKeyboard();
        if (actionsLayout.getVisibility() == View.VISIBLE) {
            actionsLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /** No voice input here, so never recording. */
    public boolean isRecording() {
        return false;
    }

    public String getMessageEditTextContent() {
        return editText.getText().toString();
    }

    public void setMessageEditTextContent(String text) {
        editText.setText(text == null ? "" : text);
        editText.setSelection(editText.getText().length());
    }

    public int getEditSelectionStart() {
        return editText.getSelectionStart();
    }

    public void addAitTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        Editable editable = editText.getEditableText();
        editable.insert(Math.min(Math.max(start, 0), editable.length()), content);
    }

    @Override
    public void onTextDelete(int start, int length) {
        Editable editable = editText.getEditableText();
        int from = Math.min(Math.max(start, 0), editable.length());
        editable.delete(from, Math.min(from + length, editable.length()));
    }

    /** Hands a result to the action whose request it answers. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseAction action : actions) {
            int own = action.getOwnRequestCode(requestCode);
            if (own != -1) {
                action.onActivityResult(own, resultCode, data);
                return;
            }
        }
    }

    public void onPause() {
        hideKeyboard();
    }

    /**
     * This is empty because there is no audio recorder to release, unlike in the kit's panel.
     */
    public void onDestroy() {
    }
}
