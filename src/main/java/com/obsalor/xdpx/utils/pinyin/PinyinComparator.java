package com.obsalor.xdpx.utils.pinyin;

import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;

import java.util.Comparator;

/**
 * Orders brands by initial, with "@" sorted first and "#" sorted last.
 */
public class PinyinComparator implements Comparator<BrandBody.HostListBean> {

    @Override
    public int compare(BrandBody.HostListBean o1, BrandBody.HostListBean o2) {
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
