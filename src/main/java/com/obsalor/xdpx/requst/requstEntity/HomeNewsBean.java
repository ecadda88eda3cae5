package com.obsalor.xdpx.requst.requstEntity;

/**
 * 平台资讯分页（tool/news/page）。
 */
public class HomeNewsBean {
}
