/*
 * One page of wallet entries, each with a sign, an amount, a title, a payer logo, a time and a
 * label, all read-only.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.util.List;

/**
 * 钱包明细分页，金额单位为分。
 */
public class WalletRecordBean {
    /**
     * Null, not an empty list, until filled in.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private String sign;
        /**
         * In fen, so 500 is 5.00 yuan; divide by 100 for display and keep the long so large totals
         * don't overflow an int.
         */
        private long amount;
        private String title;
        private String payerLogo;
        private long createTime;
        private String label;

        public int getId() {
            return id;
        }

        public String getSign() {
            return sign;
        }

        public long getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }

        public String getPayerLogo() {
            return payerLogo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getLabel() {
            return label;
        }
    }
}
