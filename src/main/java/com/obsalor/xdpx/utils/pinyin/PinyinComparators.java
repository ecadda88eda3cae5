package com.obsalor.xdpx.utils.pinyin;

import com.obsalor.xdpx.requst.requstEntity.bean.WodeZyCxBean;

import java.util.Comparator;

/**
 * Orders car brands by initial, with "@" sorted first and "#" sorted last.
 */
public class PinyinComparators implements Comparator<WodeZyCxBean> {

    @Override
    public int compare(WodeZyCxBean o1, WodeZyCxBean o2) {
        if (o1.getInitial().equals(o2.getInitial())) {
            return 0;
        } else if (o1.getInitial().equals("@") || o2.getInitial().equals("#")) {
            return -1;
        } else if (o1.getInitial().equals("#") || o2.getInitial().equals("@")) {
            return 1;
        } else {
            return o1.getInitial().compareTo(o2.getInitial());
        }
    }
}
