/*
 * Wraps a list of RecordsBean entries, each holding an accid, name, icon and mobile as read-only
 * strings. getRecords hands back the list field itself, and no setter exists here.
 */
package com.obsalor.xdpx.view.activity.message.bean;

import java.util.List;

public class SearchNewFriendBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String accid;
        private String name;
        private String icon;
        private String mobile;

        public String getAccid() {
            return accid;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
