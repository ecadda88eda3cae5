/*
 * Holds an entry with an id, name and sortLetters, plus a list of ChildrenBean items that each
 * carry an id, name and logo.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class ShopPartBean extends Basebean {
    private int id;
    private String name;
    /**
     * The only field with a setter in either class here. All others can be read but not assigned
     * through methods.
     */
    private String sortLetters;
    private List<ChildrenBean> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * Static nested class, so its instances exist apart from any outer ShopPartBean.
     */
    public static class ChildrenBean extends Basebean {
        private int id;
        private String name;
        private String logo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
