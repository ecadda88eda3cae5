/*
 * Wraps a list of Records entries; each entry holds an id, a sender accid, a state string, an
 * ignore flag, a message, a name and an icon. getRecords returns the list field itself, which
 * stays null unless something sets it, since no setter exists here.
 */
package com.obsalor.xdpx.view.activity.message.bean;

import java.util.List;

public class InviteFriendBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public static class Records {
        private int id;
        private String fromAccid;
        private String state;
        private boolean ignore;
        private String message;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getFromAccid() {
            return fromAccid;
        }

        public String getState() {
            return state;
        }

        public boolean isIgnore() {
            return ignore;
        }

        /** 验证信息 */
        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Only state and ignore have setters, so these two can change on an entry after it is
         * built while every other field stays read-only.
         */
        public void setState(String state) {
            this.state = state;
        }

        public void setIgnore(boolean ignore) {
            this.ignore = ignore;
        }
    }
}
