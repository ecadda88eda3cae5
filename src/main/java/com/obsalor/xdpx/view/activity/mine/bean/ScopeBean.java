/*
 * Mutable pair of option lists: brands as Breadbean items and parts as Partbean items, each with a
 * String id, a name and an img. Both lists start null, and their setters replace them whole,
 * storing the given list itself rather than a copy.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

import java.util.List;

public class ScopeBean {
    private List<Breadbean> brandList;
    private List<Partbean> partsList;

    public List<Breadbean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<Breadbean> brandList) {
        this.brandList = brandList;
    }

    public List<Partbean> getPartsList() {
        return partsList;
    }

    public void setPartsList(List<Partbean> partsList) {
        this.partsList = partsList;
    }

    /**
     * brandId is a String here, while FenleiBean keeps brandId as an int, so copying one into the
     * other needs Integer.parseInt, which throws on non-numeric text.
     */
    public static class Breadbean {
        private String brandId;
        private String brandName;
        private String img;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * partsId is likewise a String, whereas FenleiBean's partId is an int and needs the same
     * conversion.
     */
    public static class Partbean {
        private String partsId;
        private String partsName;
        private String img;

        public String getPartsId() {
            return partsId;
        }

        public void setPartsId(String partsId) {
            this.partsId = partsId;
        }

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
