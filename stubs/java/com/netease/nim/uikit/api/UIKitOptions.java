// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.api;

/**
 * The kit's switches, given to NimUIKit.init.
 */
public class UIKitOptions {
    /** @-mentions in team chats */
    public boolean aitEnable = true;
    /** @-mentions may name team members */
    public boolean aitTeamMember = true;
    /** @-mentions may name robots */
    public boolean aitIMRobot = false;
    /** send and show read receipts in P2P chats */
    public boolean shouldHandleReceipt = true;
}
