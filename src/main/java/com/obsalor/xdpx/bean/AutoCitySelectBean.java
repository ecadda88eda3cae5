/*
 * Immutable holder for a picked province, city and district, each as a display name paired with
 * its id string; every value is fixed by the single constructor and only read back through
 * getters.
 */
package com.obsalor.xdpx.bean;

/**
 * 选中的省/市/区（名称与 id），经 EventBus 粘性事件或回调交给经销商、首页筛选。
 */
public class AutoCitySelectBean {
    private String province;
    private String provinceid;
    private String city;
    private String cityid;
    private String region;
    private String regionid;

    /**
     * Takes the three name/id pairs in order from province down to district; nothing is checked,
     * so any of them may be null.
     */
    public AutoCitySelectBean(String province,
            String provinceid,
            String city,
            String cityid,
            String region,
            String regionid) {
        this.province = province;
        this.provinceid = provinceid;
        this.city = city;
        this.cityid = cityid;
        this.region = region;
        this.regionid = regionid;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionid() {
        return regionid;
    }
}
