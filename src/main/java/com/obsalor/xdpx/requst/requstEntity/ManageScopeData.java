package com.obsalor.xdpx.requst.requstEntity;

import java.util.List;

/**
 * 主营范围（merchant/merchant/quote/manage/scope）。
 */
public class ManageScopeData {
    private List<String> manageScopeList;
    private ManageScopeQueryBean manageScopeQuery;

    public List<String> getManageScopeList() {
        return manageScopeList;
    }

    public ManageScopeQueryBean getManageScopeQuery() {
        return manageScopeQuery;
    }

    public static class ManageScopeQueryBean {
        private List<String> brandList;
        private List<String> partList;

        public List<String> getBrandList() {
            return brandList;
        }

        public List<String> getPartList() {
            return partList;
        }
    }
}
