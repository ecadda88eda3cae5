/*
 * The outer class has no fields; it only holds Address, the shipping block for an order spanning
 * several merchants.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 多商家下单；Address 为收货信息。
 */
public class MultiOrderParam extends Basebean {

    public static class Address {
        private String address;
        private String city;
        private String logistics;
        private String mobile;
        private String name;
        private String province;
        private String region;

        /**
         * All seven values are set once here and cannot change later; the parameters run address,
         * city, logistics, mobile, name, province, region, so positional calls must follow exactly
         * this order.
         */
        public Address(String address,
                String city,
                String logistics,
                String mobile,
                String name,
                String province,
                String region) {
            this.address = address;
            this.city = city;
            this.logistics = logistics;
            this.mobile = mobile;
            this.name = name;
            this.province = province;
            this.region = region;
        }
    }
}
