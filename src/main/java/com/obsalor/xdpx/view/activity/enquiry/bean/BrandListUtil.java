/*
 * Turns backend brand entries into lists for the brand picker: flat BrandData lists copied from
 * HostListBean entries, and a fixed number of BrandListBody sections grouped by initial. Grouping
 * puts 热门 brands in section 0 and any other brand in the section for its first character, counted
 * from 'A' so that Z lands in the last section. getBrandFengleiPosition applies the same mapping
 * to find the section for a key.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import java.util.ArrayList;
import java.util.List;

//品牌列表bean工具类
public class BrandListUtil {

    /**
     * 按首字母将品牌数据分组成品牌列表
     *
     * @param brandDataList 品牌数据
     */
    public static List<BrandListBody> getBrandFengleiList(int size, List<BrandData> brandDataList) {
        List<BrandListBody> mList = new ArrayList<>();

        // Sections are created up front and only get an initial when their first brand arrives, so
        // sections with no brands keep the initial they were created with.
        for (int i = 0; i < size; i++) {
            mList.add(new BrandListBody("", new ArrayList<>()));
        }

        for (BrandData brandData : brandDataList) {
            if (brandData.getInitial().equals("热门")) {
                mList.get(0).getList().add(brandData);
                if (mList.get(0).getList().size() == 1) {
                    mList.get(0).setInitial("热门");
                }
            } else {
                // Index is first char minus 'A' (65) plus size minus 26. With size 27, initial "C"
                // gives 67 - 65 + 27 - 26 = 3, leaving 0 for 热门 and 1 to 26 for A to Z; an index
                // outside 0 to size-1 makes List.get throw IndexOutOfBoundsException.
                mList.get(brandData.getInitial().charAt(0) - 65 + size - 26).getList().add(brandData);
                if (mList.get(brandData.getInitial().charAt(0) - 65 + size - 26).getList().size() == 1) {
                    mList.get(brandData.getInitial().charAt(0) - 65 + size - 26).setInitial(brandData.getInitial());
                }
            }
        }
        return mList;
    }

    /**
     * 组装后台返回的品牌数据成品牌列表
     *
     * @param orderBody 后台返回的品牌数据
     */
    public static List<BrandListBody> getAllBrandFengleiList(int size, List<BrandBody.HostListBean> orderBody) {
        List<BrandListBody> mList = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            mList.add(new BrandListBody("", new ArrayList<>()));
        }

        for (BrandBody.HostListBean order : orderBody) {
            // Same grouping as getBrandFengleiList, applied to a BrandData copied field by field
            // from each HostListBean.
            BrandData brandData = new BrandData();
            brandData.setId(order.getId());
            brandData.setInitial(order.getInitial());
            brandData.setLogo(order.getLogo());
            brandData.setName(order.getName());
            brandData.setChildren(order.getChildren());

            if (order.getInitial().equals("热门")) {
                mList.get(0).getList().add(brandData);
                if (mList.get(0).getList().size() == 1) {
                    mList.get(0).setInitial("热门");
                }
            } else {
                mList.get(order.getInitial().charAt(0) - 65 + size - 26).getList().add(brandData);
                if (mList.get(order.getInitial().charAt(0) - 65 + size - 26).getList().size() == 1) {
                    mList.get(order.getInitial().charAt(0) - 65 + size - 26).setInitial(order.getInitial());
                    }
            }
        }
        return mList;
    }

    /**
     * 根据品牌类别刷新适配器下标
     */
    public static int getBrandFengleiPosition(List<BrandListBody> brandListBodyList, String key) {
        // Uses the same arithmetic and falls back to 0 when the index is out of range or that
        // section has no brands. With 27 sections, "热门" maps far past the end and yields 0, and
        // "B" yields 2 only if section 2 holds brands.
        char firstChar = key.charAt(0);
        int position = firstChar - 65 + brandListBodyList.size() - 26;
        if (position < 0 || position >= brandListBodyList.size()) {
            return 0;
        } else if (brandListBodyList.get(position).getList().size() == 0) {
            return 0;
        }
        return position;


    }

    /**
     * 组装后台返回的品牌数据成品牌列表(所有分类)
     *
     * @param orderBody 后台返回的品牌数据
     */
    public static List<BrandData> getAllBrandList(List<BrandBody.HostListBean> orderBody) {
        // Copies every entry, in order and without filtering, into a new BrandData.
        List<BrandData> mList = new ArrayList<>();

        for (BrandBody.HostListBean order : orderBody) {
            BrandData brandData = new BrandData();
            brandData.setId(order.getId());
            brandData.setInitial(order.getInitial());
            brandData.setLogo(order.getLogo());
            brandData.setName(order.getName());
            brandData.setChildren(order.getChildren());
            mList.add(brandData);
        }
        return mList;
    }

    /**
     * 组装后台返回的品牌数据成品牌列表(热门分类)
     *
     * @param orderBody 后台返回的品牌数据
     */
    public static List<BrandData> getHotBrandList(List<BrandBody.HostListBean> orderBody) {
        // Same copy as getAllBrandList; entries are not filtered by initial here.
        List<BrandData> mList = new ArrayList<>();

        for (BrandBody.HostListBean order : orderBody) {
            BrandData brandData = new BrandData();
            brandData.setId(order.getId());
            brandData.setInitial(order.getInitial());
            brandData.setLogo(order.getLogo());
            brandData.setName(order.getName());
            brandData.setChildren(order.getChildren());
            mList.add(brandData);
        }
        return mList;

    }
}
