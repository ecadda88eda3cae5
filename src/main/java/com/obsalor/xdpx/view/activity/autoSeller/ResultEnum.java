/*
 * Nine constants, each given a Chinese title string by the constructor and read afterwards through
 * the public final field title.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

public enum ResultEnum {
    OPEN_CAR_PARTS("拆车件"), HEAVY_LIGHT_TRUCKS("重卡轻卡"), BEAUTY_WITH("新能源/加装"), ENGINE_PARTS("发动机件"), CAR_PARTS("汽车配件"), REFIT_PARTS("改装件"), SINGEL_PARTS("单件"), CHASSIS_PARTS("底盘件"), PAPID_WEAR_PARTS("易损件");

    public final String title;

    ResultEnum(String title) {
        this.title = title;
    }
}
