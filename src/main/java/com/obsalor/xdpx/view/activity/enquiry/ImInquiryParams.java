/*
 * Carries the parameters of an IM inquiry: region, vehicle and seller data, invoice type, remark
 * and coordinates, all as strings. It also holds part and part-trait lists that start empty, so
 * callers can add to them without null checks.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import com.obsalor.xdpx.view.activity.message.bean.PartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * IM询价参数
 */

public class ImInquiryParams {
    public String id;
    public String city;
    public String logo;
    public String province;
    public String region;
    /** 发票类型 */
    public String invoiceType;
    public String sellerUserId;
    public String serieLogo;
    public String vehicleBrand;
    public String vehicleSerie;
    public String vin;
    public String remark;
    public String longitude;
    public String latitude;
    /** 询价的配件列表 */
    public List<PartBean> partList = new ArrayList<>();
    /** 询价的配件特征列表 */
    public List<String> partTraitList = new ArrayList<>();
}
