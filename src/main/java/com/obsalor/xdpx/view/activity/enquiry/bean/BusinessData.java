/*
 * Read-only page of enquiry records: a page count plus records, each pairing an enquiry with its
 * images, parts and quotes. No field in this file has a setter, so every value keeps its default
 * of zero, false or null unless something outside this class fills it.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import java.util.List;

public class BusinessData {
    /**
     * Page count as received; nothing here checks it against the number of records, and an unset
     * count reads 0.
     */
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * A record-level copy of an id, kept apart from enquiry.id; nothing here keeps the two
         * equal.
         */
        private int enquiryId;
        private EnquiryBean enquiry;
        private List<ImageListBean> imageList;
        private List<PartChildData> partList;
        /**
         * The one record field that QuoteData.RecordsBean lacks; the other four fields share its
         * names.
         */
        private List<QuoteListBean> quoteList;

        public int getEnquiryId() {
            return enquiryId;
        }

        public EnquiryBean getEnquiry() {
            return enquiry;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public List<PartChildData> getPartList() {
            return partList;
        }

        public List<QuoteListBean> getQuoteList() {
            return quoteList;
        }

        /**
         * A separate class from QuoteData's EnquiryBean, with the three extra fields quote,
         * serieLogo and partTraitList.
         */
        public static class EnquiryBean {
            private int id;
            private int userId;
            private String title;
            private String type;
            private String remark;
            private String logo;
            private String audio;
            private String province;
            private String city;
            private String region;
            /**
             * Plain doubles, so an unset position reads as 0.0 and cannot be told apart from a
             * real zero.
             */
            private double latitude;
            private double longitude;
            /**
             * A long, so values beyond the int range fit; it reads 0 when unset.
             */
            private long createTime;
            private int quoteCount;
            /**
             * Booleans read false when unset, so status, quote and exhibit are false for a record
             * that never set them.
             */
            private boolean status;
            private boolean quote;
            private boolean exhibit;
            private String vehicleBrand;
            private String vehicleSerie;
            /**
             * This list and partTraitList are null rather than empty when never filled, so check
             * for null before iterating.
             */
            private List<String> authList;
            private String vin;
            private String serieLogo;
            private String invoiceType;
            private List<String> partTraitList;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getRemark() {
                return remark;
            }

            public String getLogo() {
                return logo;
            }

            public String getAudio() {
                return audio;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getQuoteCount() {
                return quoteCount;
            }

            public boolean isStatus() {
                return status;
            }

            public boolean isQuote() {
                return quote;
            }

            public boolean isExhibit() {
                return exhibit;
            }

            public String getVehicleBrand() {
                return vehicleBrand;
            }

            public String getVehicleSerie() {
                return vehicleSerie;
            }

            public List<String> getAuthList() {
                return authList;
            }

            public String getVin() {
                return vin;
            }

            public String getSerieLogo() {
                return serieLogo;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public List<String> getPartTraitList() {
                return partTraitList;
            }
        }
    }
}
