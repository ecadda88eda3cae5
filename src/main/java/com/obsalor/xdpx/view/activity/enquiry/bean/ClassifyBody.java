/*
 * Builds the fixed list of nine quote part categories, each a ClassifyData with a Chinese display
 * name, a CLASSIFY_n value and an index from 0 to 8 that matches its place in the list.
 * ClassifyData also carries type, sort, a selected flag and a quote-allowed flag, which start
 * unset or false and change only through their setters.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import java.util.ArrayList;
import java.util.List;

//报价分类bean
public class ClassifyBody {
    /**
     * Creates new ClassifyData objects on every call, so toggling isSelect on one returned list
     * leaves lists from other calls unchanged.
     */
    public static List<ClassifyData> getClassifyList() {
        List<ClassifyData> mList = new ArrayList<>();
        ClassifyData classifyData1 = new ClassifyData("原厂件", "CLASSIFY_1", 0);
        mList.add(classifyData1);
        ClassifyData classifyData2 = new ClassifyData("正厂件", "CLASSIFY_2", 1);
        mList.add(classifyData2);
        ClassifyData classifyData3 = new ClassifyData("品牌件", "CLASSIFY_3", 2);
        mList.add(classifyData3);
        ClassifyData classifyData4 = new ClassifyData("副厂件", "CLASSIFY_4", 3);
        mList.add(classifyData4);
        ClassifyData classifyData5 = new ClassifyData("拆车件", "CLASSIFY_5", 4);
        mList.add(classifyData5);
        ClassifyData classifyData6 = new ClassifyData("高仿件", "CLASSIFY_6", 5);
        mList.add(classifyData6);
        ClassifyData classifyData7 = new ClassifyData("台湾件", "CLASSIFY_7", 6);
        mList.add(classifyData7);
        ClassifyData classifyData8 = new ClassifyData("配套件", "CLASSIFY_8", 7);
        mList.add(classifyData8);
        ClassifyData classifyData9 = new ClassifyData("原厂下线", "CLASSIFY_9", 8);
        mList.add(classifyData9);
        return mList;
    }

   /**
    * One category option; value is the code paired with the display name, and index is its
    * position in getClassifyList's order.
    */
   public static class ClassifyData {
        private String name; //分类名称
        private String value; //分类name
        private String type;
        private int index;
        private int sort; //排序
        private boolean isSelect; //是否选中
        private boolean isQuote; //是否允许报价

       /**
        * type and sort stay at their defaults, null and 0, and both flags start false until a
        * caller sets them.
        */
       public ClassifyData(String name, String value, int index) {
            this.name = name;
            this.value = value;
            this.index = index;
            isSelect = false;
            isQuote = false;
        }

       public String getName() {
           return name;
       }

       public void setName(String name) {
           this.name = name;
       }

       public String getValue() {
           return value;
       }

       public void setValue(String value) {
           this.value = value;
       }

       public String getType() {
           return type;
       }

       public void setType(String type) {
           this.type = type;
       }

       public int getSort() {
           return sort;
       }

       public void setSort(int sort) {
           this.sort = sort;
       }

       public boolean isSelect() {
           return isSelect;
       }

       public void setSelect(boolean select) {
           isSelect = select;
       }

       public boolean isQuote() {
           return isQuote;
       }

       public void setQuote(boolean quote) {
           isQuote = quote;
       }

       public int getIndex() {
           return index;
       }

       public void setIndex(int index) {
           this.index = index;
       }
   }

}
