/*
 * Carries a part-category tree, a history list and a search-result list for part selection.
 * setData walks the given groups and stamps each group and each child with its position, so a
 * PartChildData reached later from a flat list can be traced back into data. selectIndex defaults
 * to 0 and searchList starts empty, while data and historyList stay null until they are set.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartBody implements Serializable {

    private List<PartData> data;
    private List<PartChildData> historyList;
    private int selectIndex = 0;
    private List<PartChildData> searchList = new ArrayList<>(); //搜索结果列表

    public List<PartChildData> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<PartChildData> historyList) {
        this.historyList = historyList;
    }

    public List<PartChildData> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<PartChildData> searchList) {
        this.searchList = searchList;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public List<PartData> getData() {
        return data;
    }

    public void setData(List<PartData> data) {
        // The indexes reflect list order at the time of this call; reordering data afterwards
        // leaves them pointing at old positions. For example, the third child of the second group
        // gets fatherIndex 1 and childIndex 2. A null list, or a group whose children list is
        // null, throws here.
        for (int i = 0; i < data.size(); i++) {
            //设置父下标
            data.get(i).setFatherIndex(i);
            for (int j = 0; j < data.get(i).getChildren().size(); j++) {
                //设置父下标
                data.get(i).getChildren().get(j).setFatherIndex(i);
                //设置子下标
                data.get(i).getChildren().get(j).setChildIndex(j);
            }
        }
        this.data = data;
    }
}
