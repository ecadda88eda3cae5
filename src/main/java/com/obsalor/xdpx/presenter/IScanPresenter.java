package com.obsalor.xdpx.presenter;

/**
 * 扫一扫
 */
public class IScanPresenter {}
