/*
 * Enumerates four picture kinds, each declared with a Chinese text label.
 */
package com.obsalor.xdpx.requst.requstEntity;

public enum  PictureAddressEnum {
    DOOR("正面门头照"), RECEPTION("公司前台"), ROOM("机修间"), NOMARL("普通图片");

    private PictureAddressEnum(String label){
    }
}
