package com.obsalor.xdpx.requst.requstEntity;

import java.util.List;

/**
 * 身份树（merchant/identity/tree）。
 */
public class IdentityBean {
    private int id;
    private String name;
    private List<ChildrenBean> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
