/*
 * Drives a chain of single-choice AlertDialogs: execute shows provinces, a pick there calls
 * pickCity, a city pick calls pickCounty, and a county pick ends in the callback. Each level
 * builds a name list from the data, pre-checks a row through isSelected, then show wires the
 * chosen index to the next step. Pressing cancel on any dialog just closes it, so the callback is
 * not called for that run. A level with no children ends the chain early, with null for the
 * missing parts.
 */
package com.obsalor.xdpx.utils;

import android.app.Activity;
import android.app.AlertDialog;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：依次弹出省、市、区列表，选完回调 onAddressPicked。隐藏省时直接用第一个省；隐藏区或
 * 该市没有区时 county 为 null。execute 传入的省、市、区名称，以及 id 或名称等于 selectStr 的项，
 * 预先选中。
 */
public class AddressPickTask {

    private Activity activity;
    private ArrayList<Province> data;
    private String selectStr;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private Callback callback;
    /**
     * Names to preselect, by level: index 0 province, 1 city, 2 county. It starts empty so
     * isSelected works even before execute sets it.
     */
    private String[] selected = {};

    public AddressPickTask(Activity activity, ArrayList<Province> data, String selectStr) {
        this.activity = activity;
        this.data = data;
        this.selectStr = selectStr;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void execute(String... selected) {
        this.selected = selected;
        if (data == null || data.isEmpty()) {
            // callback must be set before execute, since this failure path and every completed
            // pick call it.
            callback.onAddressInitFailed();
            return;
        }
        if (hideProvince) {
            // Even with the province hidden, a city name must still be passed as selected[1],
            // because pickCity always checks level 1.
            pickCity(data.get(0));
            return;
        }
        List<String> names = new ArrayList<>();
        int checked = -1;
        for (Province province : data) {
            if (isSelected(0, province.getAreaId(), province.getAreaName())) {
                // The index is taken before the name is added, so it equals that name's position;
                // if several rows match, the last one wins.
                checked = names.size();
            }
            names.add(province.getAreaName());
        }
        show("选择省份", names, checked, index -> pickCity(data.get(index)));
    }

    private void pickCity(Province province) {
        List<City> cities = province.getCities();
        if (cities == null || cities.isEmpty()) {
            callback.onAddressPicked(province, null, null);
            return;
        }
        List<String> names = new ArrayList<>();
        int checked = -1;
        for (City city : cities) {
            if (isSelected(1, city.getAreaId(), city.getAreaName())) {
                checked = names.size();
            }
            names.add(city.getAreaName());
        }
        show("选择城市", names, checked, index -> pickCounty(province, cities.get(index)));
    }

    private void pickCounty(Province province, City city) {
        List<County> counties = city.getCounties();
        if (hideCounty || counties == null || counties.isEmpty()) {
            callback.onAddressPicked(province, city, null);
            return;
        }
        List<String> names = new ArrayList<>();
        int checked = -1;
        for (County county : counties) {
            if (isSelected(2, county.getAreaId(), county.getAreaName())) {
                checked = names.size();
            }
            names.add(county.getAreaName());
        }
        show("选择区县", names, checked, index -> callback.onAddressPicked(province, city, counties.get(index)));
    }

    private boolean isSelected(int level, String id, String name) {
        // A row matches on its name at its own level, or on its name or id against selectStr; e.g.
        // selected = {"A"} matches province A but matches nothing by name at levels 1 and 2.
        return (level < selected.length && name.equals(selected[level])) || name.equals(selectStr) || id.equals(selectStr);
    }

    private void show(String title, List<String> names, int checked, OnPicked onPicked) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(names.toArray(new String[0]), checked, (dialog, which) -> {
                    // Dismissing before moving on means the next level's dialog does not open on
                    // top of this one.
                    dialog.dismiss();
                    onPicked.onPicked(which);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private interface OnPicked {
        void onPicked(int index);
    }

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
