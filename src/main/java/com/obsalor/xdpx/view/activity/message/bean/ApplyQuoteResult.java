/*
 * Plain holder with public fields for one result: ids, a logo, a vehicle brand and series, and a
 * PartBean list.
 */
package com.obsalor.xdpx.view.activity.message.bean;

import java.util.List;

public class ApplyQuoteResult {
    public String id;
    public String userId;
    public String logo;
    public String vehicleBrand;
    public String vehicleSerie;
    public List<PartBean> partList;
}
