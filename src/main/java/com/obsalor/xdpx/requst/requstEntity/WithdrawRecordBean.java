/*
 * One page of withdrawal records; each entry has amount, time, status, failure message, business
 * number, type and target account, all read-only.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录分页，金额单位为分。
 */
public class WithdrawRecordBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Only the entry type implements Serializable, so a single record can be serialized on its own
     * while the page wrapper cannot.
     */
    public static class RecordsBean implements Serializable {
        /**
         * In fen: 10000 stands for 100.00 yuan.
         */
        private long amount;
        private long createTime;
        private String failMsg;
        private String status;
        private String outBizNo;
        private String type;
        private String applyAccount;

        public long getAmount() {
            return amount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public String getStatus() {
            return status;
        }

        public String getOutBizNo() {
            return outBizNo;
        }

        public String getType() {
            return type;
        }

        public String getApplyAccount() {
            return applyAccount;
        }
    }
}
