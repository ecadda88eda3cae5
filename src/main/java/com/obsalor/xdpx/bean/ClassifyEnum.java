/*
 * Maps part classification codes to their Chinese display names.
 */
package com.obsalor.xdpx.bean;

import android.text.TextUtils;

//分类类型 原厂件 正厂件 品牌件 副厂件 拆车件 高仿件 台湾件 配套件 原厂下线
public enum ClassifyEnum {
    CLASSIFY_1, CLASSIFY_2,
    CLASSIFY_3, CLASSIFY_4,
    CLASSIFY_5, CLASSIFY_6,
    CLASSIFY_7, CLASSIFY_8, CLASSIFY_9;

    /**
     * Takes a constant's name as a string. It returns null for null or empty input and an empty
     * string for any unknown name. For example, "CLASSIFY_4" gives 副厂件, while "CLASSIFY_10" gives
     * "".
     */
    public static String formate(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        switch (name) {
            case "CLASSIFY_1":
                return "原厂件";
            case "CLASSIFY_2":
                return "正厂件";
            case "CLASSIFY_3":
                return "品牌件";
            case "CLASSIFY_4":
                return "副厂件";
            case "CLASSIFY_5":
                return "拆车件";
            case "CLASSIFY_6":
                return "高仿件";
            case "CLASSIFY_7":
                return "台湾件";
            case "CLASSIFY_8":
                return "配套件";
            case "CLASSIFY_9":
                return "原厂下线";
            default:
                return "";
        }
    }
}
