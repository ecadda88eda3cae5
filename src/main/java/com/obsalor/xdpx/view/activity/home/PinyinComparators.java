/*
 * Orders ProvinceData by initial, with "@" first and "#" last, and compares all other initials as
 * strings.
 */
package com.obsalor.xdpx.view.activity.home;

import com.obsalor.xdpx.requst.requstEntity.ProvinceData;

import java.util.Comparator;

public class PinyinComparators implements Comparator<ProvinceData> {

	@Override
	public int compare(ProvinceData o1, ProvinceData o2) {
		// Equal initials are checked first, so two "@" or two "#" entries return 0; a null initial
		// on o1 throws here.
		if (o1.getInitial().equals(o2.getInitial())) {
			return 0;
		} else if (o1.getInitial().equals("@")
				|| o2.getInitial().equals("#")) {
			return -1;
		} else if (o1.getInitial().equals("#")
				|| o2.getInitial().equals("@")) {
			return 1;
		} else {
			// For example, "B" against "D" returns -2 from String.compareTo.
			return o1.getInitial().compareTo(o2.getInitial());
		}
	}

}
