/*
 * Holds a message string, an int sub-code and a list of logListBean entries, each entry with a
 * describe and an employee string. Both classes extend the empty BaseData and so are Serializable.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.util.List;

public class PromotionScanResultBean extends BaseData{


    private String msg;
    private int subCode;
    /**
     * Null until setLogList runs; the getter returns that same list, not a copy.
     */
    private List<logListBean> logList;

    public List<logListBean> getLogList() {
        return logList;
    }

    public void setLogList(List<logListBean> logList) {
        this.logList = logList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    /**
     * Static, so entries are created without an outer PromotionScanResultBean.
     */
    public static class logListBean extends BaseData {

        private String describe;
        private String employee;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getEmployee() {
            return employee;
        }

        public void setEmployee(String employee) {
            this.employee = employee;
        }
    }
}
