/*
 * Groups a part-type value pair and nine classification strings, and flattens the classification
 * into an ordered list of strings. The list is built lazily: getClassifyList and
 * setClassifyList(ClassifyBean) both fill the shared classifyList only while it is empty, so
 * whichever runs first with a non-null source fixes its contents. setClassifyList(List) swaps in a
 * whole list instead. After that, those fill calls add nothing.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import java.util.ArrayList;
import java.util.List;

public class PartTypeData {

    /**
     * Starts as an empty, non-null list. Both fill paths append to it, and only while its size is
     * 0. Once it holds entries, neither later getClassifyList calls nor a changed classify field
     * alter it.
     */
    List<String> classifyList = new ArrayList<>();
    private PartTypeBean type;
    private ClassifyBean classify;

    public ClassifyBean getClassify() {
        return classify;
    }

    public void setClassify(ClassifyBean classify) {
        this.classify = classify;
    }

    public PartTypeBean getType() {
        return type;
    }

    public void setType(PartTypeBean type) {
        this.type = type;
    }

    /**
     * Builds the list from the stored classify field on first use and returns the same list object
     * afterwards. If classify is still null, it returns the empty list and tries again on the next
     * call. A filled list always has exactly nine entries in the order CLASSIFY_1 to CLASSIFY_9,
     * and any unset value becomes a null entry. For example, if only CLASSIFY_1 and CLASSIFY_2 are
     * set, the list has two strings followed by seven nulls.
     */
    public List<String> getClassifyList() {
        if (classifyList.size() == 0 && classify != null) {
            classifyList.add(classify.CLASSIFY_1);
            classifyList.add(classify.CLASSIFY_2);
            classifyList.add(classify.CLASSIFY_3);
            classifyList.add(classify.CLASSIFY_4);
            classifyList.add(classify.CLASSIFY_5);
            classifyList.add(classify.CLASSIFY_6);
            classifyList.add(classify.CLASSIFY_7);
            classifyList.add(classify.CLASSIFY_8);
            classifyList.add(classify.CLASSIFY_9);
        }
        return classifyList;
    }

    /**
     * Fills the list from the argument, not from the classify field, and does not store the
     * argument in that field. So getClassify can still return null afterwards. Calling it when the
     * list already has entries does nothing, so a second bean passed here is ignored.
     */
    public void setClassifyList(ClassifyBean classify) {
        if (classifyList.size() == 0 && classify != null) {
            classifyList.add(classify.CLASSIFY_1);
            classifyList.add(classify.CLASSIFY_2);
            classifyList.add(classify.CLASSIFY_3);
            classifyList.add(classify.CLASSIFY_4);
            classifyList.add(classify.CLASSIFY_5);
            classifyList.add(classify.CLASSIFY_6);
            classifyList.add(classify.CLASSIFY_7);
            classifyList.add(classify.CLASSIFY_8);
            classifyList.add(classify.CLASSIFY_9);
        }
    }

    /**
     * Keeps the given list by reference, so later appends by the fill methods go into the caller's
     * list. A non-empty list passed here is returned as is and is never refilled.
     */
    public void setClassifyList(List<String> classifyList) {
        this.classifyList = classifyList;
    }

    /**
     * Nine classification strings. The outer class reads the private fields directly when it
     * builds the list, and the field number n maps to list index n-1.
     */
    public static class ClassifyBean {
        private String CLASSIFY_1;
        private String CLASSIFY_2;
        private String CLASSIFY_3;
        private String CLASSIFY_4;
        private String CLASSIFY_5;
        private String CLASSIFY_6;
        private String CLASSIFY_7;
        private String CLASSIFY_8;
        private String CLASSIFY_9;

        public String getCLASSIFY_1() {
            return CLASSIFY_1;
        }

        public void setCLASSIFY_1(String CLASSIFY_1) {
            this.CLASSIFY_1 = CLASSIFY_1;
        }

        public String getCLASSIFY_2() {
            return CLASSIFY_2;
        }

        public void setCLASSIFY_2(String CLASSIFY_2) {
            this.CLASSIFY_2 = CLASSIFY_2;
        }

        public String getCLASSIFY_3() {
            return CLASSIFY_3;
        }

        public void setCLASSIFY_3(String CLASSIFY_3) {
            this.CLASSIFY_3 = CLASSIFY_3;
        }

        public String getCLASSIFY_4() {
            return CLASSIFY_4;
        }

        public void setCLASSIFY_4(String CLASSIFY_4) {
            this.CLASSIFY_4 = CLASSIFY_4;
        }

        public String getCLASSIFY_5() {
            return CLASSIFY_5;
        }

        public void setCLASSIFY_5(String CLASSIFY_5) {
            this.CLASSIFY_5 = CLASSIFY_5;
        }

        public String getCLASSIFY_6() {
            return CLASSIFY_6;
        }

        public void setCLASSIFY_6(String CLASSIFY_6) {
            this.CLASSIFY_6 = CLASSIFY_6;
        }

        public String getCLASSIFY_7() {
            return CLASSIFY_7;
        }

        public void setCLASSIFY_7(String CLASSIFY_7) {
            this.CLASSIFY_7 = CLASSIFY_7;
        }

        public String getCLASSIFY_8() {
            return CLASSIFY_8;
        }

        public void setCLASSIFY_8(String CLASSIFY_8) {
            this.CLASSIFY_8 = CLASSIFY_8;
        }

        public String getCLASSIFY_9() {
            return CLASSIFY_9;
        }

        public void setCLASSIFY_9(String CLASSIFY_9) {
            this.CLASSIFY_9 = CLASSIFY_9;
        }
    }

    /**
     * Plain holder for two string values, CASH and RESERVE. It has no logic or defaults.
     */
    public static class PartTypeBean {
        private String CASH;
        private String RESERVE;

        public String getCASH() {
            return CASH;
        }

        public void setCASH(String CASH) {
            this.CASH = CASH;
        }

        public String getRESERVE() {
            return RESERVE;
        }

        public void setRESERVE(String RESERVE) {
            this.RESERVE = RESERVE;
        }
    }
}
