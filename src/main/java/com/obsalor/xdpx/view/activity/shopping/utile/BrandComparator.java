/*
 * Orders BrandData by getInitial(): "@" sorts first, "#" sorts last, any other initials use
 * String.compareTo, and equal initials compare as 0.
 */
package com.obsalor.xdpx.view.activity.shopping.utile;

import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;

import java.util.Comparator;

public class BrandComparator implements Comparator<BrandData> {

    @Override
    public int compare(BrandData o, BrandData t) {
        //按首字母A-Z排序，"@"排在最前，"#"排在最后
        if (o.getInitial().equals(t.getInitial())) {
            return 0;
        }
        // Checked before natural order because "A" against "#" would give a positive natural
        // result (65 minus 35), while this branch returns -1 and keeps "#" last.
        if (o.getInitial().equals("@")
                || t.getInitial().equals("#")) {
            return -1;
        } else if (o.getInitial().equals("#")
                || t.getInitial().equals("@")) {
            return 1;
        } else {
            return o.getInitial().compareTo(t.getInitial());
        }
    }

}
