/*
 * Holds one page of VIN lookup history as a list of records, each with an id, brand, VIN and
 * creation time. Each record is Serializable, but the page itself is not.
 */
package com.obsalor.xdpx.vin;

import java.io.Serializable;
import java.util.List;

/**
 * VIN 查询历史分页。
 */
public class VinHistoryData {
    /**
     * getRecords returns this list itself, or null if it was never filled.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private int id;
        private String brand;
        private String vin;
        private long createTime;

        public int getId() {
            return id;
        }

        public String getBrand() {
            return brand;
        }

        public String getVin() {
            return vin;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
