package com.obsalor.xdpx.view.activity.message.bean;

import java.util.List;

public class SearchNewFriendBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String accid;

        public String getAccid() {
            return accid;
        }
    }
}
