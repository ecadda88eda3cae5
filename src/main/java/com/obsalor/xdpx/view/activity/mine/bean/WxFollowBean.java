package com.obsalor.xdpx.view.activity.mine.bean;

public class WxFollowBean {
}
