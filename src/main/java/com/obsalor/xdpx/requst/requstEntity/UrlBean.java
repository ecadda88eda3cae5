/*
 * Wraps one nested DataBean holding thirteen String fields, each null until its setter runs and
 * exposed through a getter and setter named with the field's exact case. Inside this class the
 * nested DataBean shadows the empty top-level DataBean of the same package, so the data field
 * refers to UrlBean.DataBean.
 */
package com.obsalor.xdpx.requst.requstEntity;

public class UrlBean {

    /**
     * Null until setData runs; callers reading any of its strings must check it first.
     */
    private DataBean data;

    /**
     * Code outside UrlBean must name this return type as UrlBean.DataBean, or the unqualified name
     * resolves to the package's other DataBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so instances can be built without an enclosing UrlBean.
     */
    public static class DataBean {

        /**
         * Accessor names copy each field's upper-case spelling exactly, as in getQUALITYEXPLAIN,
         * so renaming a field needs its two accessors renamed to match.
         */
        private String QUALITYEXPLAIN;
        private String TRADETIPS;
        private String VINQUERY;
        private String USERAGREEMENT;
        private String PLATFORM;
        private String INDEX;
        private String HELP;
        private String AUTOSELLER;
        private String NEWS;
        private String SELLERSETTLED;
        private String REPAIRSETTLED;
        /**
         * The only field with an underscore; its accessors keep it, as getVIOLATION_RECORD and
         * setVIOLATION_RECORD.
         */
        private String VIOLATION_RECORD;
        private String PRICACYPOLICY;

        public String getQUALITYEXPLAIN() {
            return QUALITYEXPLAIN;
        }

        public void setQUALITYEXPLAIN(String QUALITYEXPLAIN) {
            this.QUALITYEXPLAIN = QUALITYEXPLAIN;
        }

        public String getTRADETIPS() {
            return TRADETIPS;
        }

        public void setTRADETIPS(String TRADETIPS) {
            this.TRADETIPS = TRADETIPS;
        }

        public String getVINQUERY() {
            return VINQUERY;
        }

        public void setVINQUERY(String VINQUERY) {
            this.VINQUERY = VINQUERY;
        }

        public String getUSERAGREEMENT() {
            return USERAGREEMENT;
        }

        public void setUSERAGREEMENT(String USERAGREEMENT) {
            this.USERAGREEMENT = USERAGREEMENT;
        }

        public String getPLATFORM() {
            return PLATFORM;
        }

        public void setPLATFORM(String PLATFORM) {
            this.PLATFORM = PLATFORM;
        }

        public String getINDEX() {
            return INDEX;
        }

        public void setINDEX(String INDEX) {
            this.INDEX = INDEX;
        }

        public String getHELP() {
            return HELP;
        }

        public void setHELP(String HELP) {
            this.HELP = HELP;
        }

        public String getAUTOSELLER() {
            return AUTOSELLER;
        }

        public void setAUTOSELLER(String AUTOSELLER) {
            this.AUTOSELLER = AUTOSELLER;
        }

        public String getNEWS() {
            return NEWS;
        }

        public void setNEWS(String NEWS) {
            this.NEWS = NEWS;
        }

        public String getSELLERSETTLED() {
            return SELLERSETTLED;
        }

        public void setSELLERSETTLED(String SELLERSETTLED) {
            this.SELLERSETTLED = SELLERSETTLED;
        }

        public String getREPAIRSETTLED() {
            return REPAIRSETTLED;
        }

        public void setREPAIRSETTLED(String REPAIRSETTLED) {
            this.REPAIRSETTLED = REPAIRSETTLED;
        }

        public String getVIOLATION_RECORD() {
            return VIOLATION_RECORD;
        }

        public void setVIOLATION_RECORD(String VIOLATION_RECORD) {
            this.VIOLATION_RECORD = VIOLATION_RECORD;
        }

        public String getPRICACYPOLICY() {
            return PRICACYPOLICY;
        }

        /**
         * Stores the argument as given, null included, with no validation, like every setter here.
         */
        public void setPRICACYPOLICY(String PRICACYPOLICY) {
            this.PRICACYPOLICY = PRICACYPOLICY;
        }
    }
}
