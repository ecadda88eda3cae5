// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.common.activity;

/**
 * What a screen's toolbar shows: a title (resource or text), a logo, and the back arrow.
 */
public class ToolBarOptions {
    public int titleId = 0;
    public String titleString;
    public int logoId = 0;
    public int navigateId = android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material;
    public boolean isNeedNavigate = true;
}
