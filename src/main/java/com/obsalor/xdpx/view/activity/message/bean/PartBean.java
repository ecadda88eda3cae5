/*
 * Four public string fields, parent and sub id and name, with no accessors.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class PartBean {
    public String parentId;
    public String parentName;
    public String subId;
    public String subName;
}
