/*
 * Watches a team chat input for a typed "@" and opens the member picker. Each mention inserted
 * through insertAitRobot is recorded in aitContacts, and a mention is dropped once its "@name"
 * text no longer appears. The ignoreTextChange flag brackets the manager's own edits so the
 * watcher callbacks skip them. When sending, getAitTeamMember and getAitRobot split the recorded
 * accounts into members and a robot.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊输入框里的 @：输入 @ 时打开群成员列表（TeamAllUserActivity），选中的成员经
 * MessageAiTeBean 回到 MessageFragment，由 insertAitRobot 写入 "@名字 "；发送时给被 @ 的成员强制推送。
 */
public class AitManager implements TextWatcher {

    private Context context;
    // 群id，为空时不能 @ 群成员
    private String tid;
    // 能否 @ 机器人
    private boolean robot;
    private AitTextChangeListener listener;
    // 被 @ 的帐号 -> 名字
    private Map<String, String> aitContacts = new LinkedHashMap<>();
    // 用户输入的 @ 所在位置，插入成员时用成员的 "@名字 " 替换它
    private int typedAitIndex = -1;
    /**
     * True only while insertAitRobot is editing the text through the listener, so those edits
     * neither reopen the picker nor prune contacts.
     */
    private boolean ignoreTextChange = false;

    public AitManager(Context context, String tid, boolean robot) {
        this.context = context;
        this.tid = tid;
        this.robot = robot;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 被 @ 的群成员帐号（不含机器人）
     */
    public List<String> getAitTeamMember() {
        List<String> members = new ArrayList<>();
        for (String account : aitContacts.keySet()) {
            if (!isRobot(account)) {
                members.add(account);
            }
        }
        return members;
    }

    /**
     * 被 @ 的机器人帐号，没有时为空
     */
    public String getAitRobot() {
        // Iterates in insertion order, so when several robots are recorded the first one mentioned
        // is returned.
        for (String account : aitContacts.keySet()) {
            if (isRobot(account)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Both conditions must hold: robot mentions must be enabled for this manager, and the robot
     * provider must know the account.
     */
    private boolean isRobot(String account) {
        return robot && NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(account) != null;
    }

    /**
     * 去掉文字中对该机器人的 @
     */
    public String removeRobotAitString(String text, String robotAccount) {
        String name = aitContacts.get(robotAccount);
        if (text == null || name == null) {
            return text;
        }
        // The variant with the trailing space is removed first so that the space goes with it. For
        // the name "Bot", "@Bot hello" becomes "hello".
        return text.replace("@" + name + " ", "").replace("@" + name, "");
    }

    /**
     * 在 start 处写入 "@名字 "，记下被 @ 的帐号
     */
    public void insertAitRobot(String account, String name, int start) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name) || listener == null) {
            return;
        }
        aitContacts.put(account, name);
        String content = "@" + name + " ";
        // The flag makes the watcher ignore any text callbacks these edits trigger. Otherwise
        // afterTextChanged, running after the delete, would drop the contact just put in the map,
        // since its "@name" is not in the text yet.
        ignoreTextChange = true;
        if (typedAitIndex >= 0) {
            //去掉用户输入的 @
            listener.onTextDelete(typedAitIndex, 1);
            typedAitIndex = -1;
        }
        listener.onTextAdd(content, start, content.length());
        ignoreTextChange = false;
    }

    public void reset() {
        aitContacts.clear();
        typedAitIndex = -1;
    }

    /**
     * 选中的成员经 MessageAiTeBean 传回，不走页面返回结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ignoreTextChange || TextUtils.isEmpty(tid)) {
            return;
        }
        //输入了一个 @，去选群成员
        if (count == 1 && before == 0 && s.charAt(start) == '@') {
            typedAitIndex = start;
            Intent intent = new Intent(context, TeamAllUserActivity.class);
            intent.putExtra("EXTRA_ID", tid);
            intent.putExtra("ait", true);
            context.startActivity(intent);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (ignoreTextChange) {
            return;
        }
        //删掉了 "@名字" 的成员不再算被 @
        String text = s.toString();
        Iterator<Map.Entry<String, String>> it = aitContacts.entrySet().iterator();
        while (it.hasNext()) {
            // Matching is a substring search for the stored name, run against the whole text after
            // every change.
            if (!text.contains("@" + it.next().getValue())) {
                it.remove();
            }
        }
    }
}
