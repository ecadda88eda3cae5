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

        public int getId() {
            return id;
        }

        public String getFromAccid() {
            return fromAccid;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setIgnore(boolean ignore) {
            this.ignore = ignore;
        }
    }
}
