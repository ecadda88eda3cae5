/*
 * A brand name and its sort letters, both read-only, used for grouping brands by initial.
 */
package com.obsalor.xdpx.requst.requstEntity;

/**
 * 按首字母排序的品牌。
 */
public class SortBrandBean {
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public String getSortLetters() {
        return sortLetters;
    }
}
