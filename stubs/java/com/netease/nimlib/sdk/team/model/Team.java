// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.io.Serializable;

/**
 * A team (group chat). getMessageNotifyType() is the logged-in account's own setting.
 */
public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    String getAnnouncement();

    String getCreator();

    int getMemberCount();

    long getCreateTime();

    TeamMessageNotifyTypeEnum getMessageNotifyType();
}
