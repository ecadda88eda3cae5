package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 推广认证记录分页。
 */
public class PromotionRecordBean {
    private List<RecordsBean> records;
    private int current;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getCurrent() {
        return current;
    }

    public static class RecordsBean {
        private int autoRepairUserId;
        private long updateTime;
        private MerchantBean merchant;
        private SubIdentity subIdentity;

        public int getAutoRepairUserId() {
            return autoRepairUserId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public MerchantBean getMerchant() {
            return merchant;
        }

        public SubIdentity getSubIdentity() {
            return subIdentity;
        }

        public static class MerchantBean {
            private String logo;
            private String name;
            private String mobile;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class SubIdentity implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
