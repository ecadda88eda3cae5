/*
 * Orders ShopPartBean by getSortLetters(): "@" sorts first, "#" sorts last, any other letters use
 * String.compareTo, and equal values compare as 0.
 */
package com.obsalor.xdpx.view.activity.shopping.utile;

import com.obsalor.xdpx.view.activity.shopping.bean.ShopPartBean;

import java.util.Comparator;

public class PartComparator implements Comparator<ShopPartBean> {

    @Override
    public int compare(ShopPartBean o, ShopPartBean t) {
        //按首字母A-Z排序，"@"排在最前，"#"排在最后
        if (o.getSortLetters().equals(t.getSortLetters())) {
            return 0;
        }
        // Special symbols win over natural order: for "B" against "#", compareTo gives 31, but
        // this branch returns -1, so "#" stays at the end.
        if (o.getSortLetters().equals("@")
                || t.getSortLetters().equals("#")) {
            return -1;
        } else if (o.getSortLetters().equals("#")
                || t.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o.getSortLetters().compareTo(t.getSortLetters());
        }
    }

}
