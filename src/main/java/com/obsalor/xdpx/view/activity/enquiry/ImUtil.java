package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Context;

import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * im相关
 */

public class ImUtil {

    /**
     * 单聊我的店铺
     *
     * @param activity
     * @param shopId
     */
    public static void imStartSingleTalk(Context activity, String shopId) {

        // The shop id is passed through unchanged as the peer of the P2P session, with a fresh
        // default customization each call.
        MP2PMessageActivity.start(activity, shopId, new DefaultP2PSessionCustomization(), null, false);
    }

    /**
     * 自动发送消息给我的店铺
     *
     * @param activity
     * @param receiverId 消息接收者
     * @param msg        消息的内容
     */
    public static void sendMsg(Context activity, String receiverId, String msg) {
        // P2P means receiverId must be a user account, not a group ID; the activity argument is
        // not used. The result of sendMessage is discarded, so the caller never learns whether
        // sending failed.
        IMMessage textMessage = MessageBuilder.createTextMessage(
                receiverId, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                SessionTypeEnum.P2P, // 聊天类型，单聊或群组
                msg // 文本内容
        );

        //发送消息。如果需要关心发送结果，可设置回调函数。发送完成时，会收到回调。如果失败，会有具体的错误码。
        NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
    }

    /**
     * 订单消息
     *
     * @param activity
     * @param receiverId
     * @param nickName
     * @param imgCount    图片总数
     * @param status      订单状态
     * @param addr        地址
     * @param orderId     订单ID
     * @param partName    配件名称
     * @param logo        图片
     * @param partPrice   配件价格
     * @param num         数量
     * @param partStatus  配件状态
     */
    public static void toOrdermessage(Context activity, String receiverId, String nickName, String imgCount,
                                      String status, String addr, String orderId, String partName,
                                      String logo, String partPrice, String num, String partStatus) {

        // Every order detail is passed on as a string without checking, and receiverId is the chat
        // peer.
        MP2PMessageActivity.start(activity, receiverId, nickName, imgCount, status, addr, orderId, partName,
                logo, partPrice, num, partStatus, new DefaultP2PSessionCustomization());
    }

    /**
     * 自定义消息
     *
     * @param settingTitle
     * @param num
     * @param nickname
     * @param logo
     * @param vinads
     * @param budCount
     * @param vin
     * @param accId
     */
    public static void toServicemessage(Context context, String settingTitle, int num, String nickname, String logo,
                                        String vinads, String budCount, String vin, String accId) {

        // accId, the last parameter, is passed second as the chat peer; the trailing true differs
        // from the false passed by imStartSingleTalk.
        MP2PMessageActivity.start(context, accId, settingTitle, num, nickname, logo, vinads, budCount, vin,
                new DefaultP2PSessionCustomization(), null, true);

    }

}
