/*
 * Read-only page of enquiry records: a page count plus records that pair an enquiry with its
 * images and parts. The shape matches BusinessData, except that records have no quote list and the
 * enquiry has no quote, serieLogo or partTraitList. Its nested classes are separate types, so a
 * value cannot be passed to the other page type without copying its fields.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import java.util.List;

public class QuoteData {
    /**
     * Page count as received; an unset count reads 0, the same as a real zero.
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
         * Kept apart from enquiry.id; nothing here ties the two together.
         */
        private int enquiryId;
        private EnquiryBean enquiry;
        private List<ImageListBean> imageList;
        /**
         * Null rather than empty when never filled; the element type is the same PartChildData
         * that BusinessData's records use.
         */
        private List<PartChildData> partList;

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

        /**
         * The fields are declared in a different order from BusinessData's EnquiryBean, but each
         * field the two share has the same name and type.
         */
        public static class EnquiryBean {
            private int id;
            private int userId;
            private String title;
            private String type;
            private String remark;
            private String logo;
            private String province;
            private String city;
            private String region;
            /**
             * A long, unlike the int fields, so values beyond the int range fit; it reads 0 when
             * unset.
             */
            private long createTime;
            private int quoteCount;
            /**
             * status and exhibit are the only booleans here, and both read false when unset.
             */
            private boolean status;
            private String vehicleBrand;
            private String vehicleSerie;
            private String audio;
            private String invoiceType;
            /**
             * Plain doubles, so an unset position reads as 0.0 and cannot be told apart from a
             * real zero.
             */
            private double latitude;
            private double longitude;
            private boolean exhibit;
            /**
             * Null rather than empty when unset, so check for null before iterating.
             */
            private List<String> authList;
            private String vin;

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

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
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

            public String getVehicleBrand() {
                return vehicleBrand;
            }

            public String getVehicleSerie() {
                return vehicleSerie;
            }

            public String getAudio() {
                return audio;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public boolean isExhibit() {
                return exhibit;
            }

            public List<String> getAuthList() {
                return authList;
            }

            public String getVin() {
                return vin;
            }
        }
    }
}
