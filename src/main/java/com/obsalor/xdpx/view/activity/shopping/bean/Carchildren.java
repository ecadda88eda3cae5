/*
 * One node of a car tree, holding name, baseCarId, logo, an allSub flag and its own child nodes.
 * The bean places no limit on depth. children stays null until set, so code walking the tree must
 * check for null at each level.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class Carchildren extends Basebean {
    private String name;
    private boolean allSub;
    private int baseCarId;
    private String logo;
    /**
     * Same type as the parent, which makes the structure recursive. A node could even list itself,
     * as nothing here prevents cycles.
     */
    private List<Carchildren> children;

    public boolean isAllSub() {
        return allSub;
    }

    public void setAllSub(boolean allSub) {
        this.allSub = allSub;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBaseCarId() {
        return baseCarId;
    }

    public void setBaseCarId(int baseCarId) {
        this.baseCarId = baseCarId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<Carchildren> getChildren() {
        return children;
    }

    public void setChildren(List<Carchildren> children) {
        this.children = children;
    }
}
