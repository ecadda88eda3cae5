/*
 * Wraps a list of RecordsBean entries, each a read-only accid and name pair; getRecords returns
 * the list field itself, not a copy.
 */
package com.obsalor.xdpx.view.activity.message.bean;

import java.util.List;

public class ServiceListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String accid;
        private String name;

        public String getAccid() {
            return accid;
        }

        public String getName() {
            return name;
        }
    }
}
