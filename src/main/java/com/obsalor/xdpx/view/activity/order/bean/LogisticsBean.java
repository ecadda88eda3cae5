/*
 * Wraps the logistics list in detail; each DetailBean carries a name, mobile, num and a selected
 * flag set on the client.
 */
package com.obsalor.xdpx.view.activity.order.bean;

import java.io.Serializable;
import java.util.List;

public class LogisticsBean {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * Serializable so SelectLogisActivity can put a row into the "result" extra and
     * FillRefundInfoActivity can read it back.
     */
    public static class DetailBean implements Serializable {
        private String name;
        private String mobile;
        private String num;
        /**
         * Defaults to false; SelectLogisActivity's row click sets it, one row true at a time.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNum() {
            return num;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
