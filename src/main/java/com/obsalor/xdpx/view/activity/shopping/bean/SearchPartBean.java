/*
 * Holds an entry with an int id, a name, the parentId and parentname it sits under, and a
 * position, all readable and writable without checks. The ints default to 0 and the strings to
 * null until set, so a parentId of 0 cannot be told apart from one never set.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

public class SearchPartBean extends Basebean {
    private int id;
    private String name;
    private int parentId;
    private String parentname;
    private int position;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
