/*
 * Holds a list of audit records, each with a createTime, a result string and a list of messages.
 * With no setters, every level stays null unless the private fields are filled from outside.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

import java.util.List;

public class AuditBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private long createTime;
        private String result;
        private List<String> messageList;

        public long getCreateTime() {
            return createTime;
        }

        public String getResult() {
            return result;
        }

        public List<String> getMessageList() {
            return messageList;
        }
    }
}
