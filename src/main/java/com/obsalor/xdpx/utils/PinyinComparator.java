/*
 * Orders contacts by their sort letter, with "@" first, "#" last, and all other letters in plain
 * string order.
 */
package com.obsalor.xdpx.utils;

import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactsBean> {
    @Override
    public int compare(ContactsBean o1, ContactsBean o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        // The checks run in order, so "@" against "#" gives -1 from the first branch. For example,
        // "B" against "#" gives -1 and "#" against "A" gives 1.
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
