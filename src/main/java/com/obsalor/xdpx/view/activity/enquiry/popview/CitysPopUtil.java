/*
 * Shows a drop-down popup for choosing a province, city and district from a province tree, with a
 * grid of hot cities beside it. Construction inflates the layout and, when provinces are present,
 * calls setdata. setdata reads the stored province, city and district from SPUtils, resolves their
 * list indexes and rebuilds the adapters for the city list, the district list and the hot-city
 * grid. A click saves the choice with SPUtils.putautocity, reports it through
 * IPopViewSelected.getData (or, for the first city row, a sticky EventBus post) and closes the
 * window through dismiss. show calls setdata again, so the lists follow whatever was stored last.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.AutoCitySelectBean;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.requst.requstEntity.RegionData;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.autoSeller.AutoCityActivity;
import com.obsalor.xdpx.view.activity.autoSeller.adapter.HotCityAdapter;
import com.obsalor.xdpx.view.activity.autoSeller.adapter.RegionAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市选择
 */

public class CitysPopUtil implements View.OnClickListener {
    private Context mContext;
    private View dialog_home, dialog_city_tv_refresh;
    public RecyclerView dialog_city_rv1;
    private RecyclerView dialog_city_rv2, hotcitylist;
    public PopupWindow popupWindow;
    private TextView dialog_city_tv1;

    /**
     * Selection indexes written by setdata and by the city-row clicks, and read by the click
     * listeners to build the saved result.
     */
    private int selectProvinceIndex = 0;
    private int selectCityIndex = 0;
    private int selectRegionIndex = 0;

    public LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManager2;
    private GridLayoutManager hotlayoutManager;
    public CommonAdapter<CityData> adapter1;
    private RegionAdapter adapter2;
    private HotCityAdapter hotCityAdapter;
    private List<CityData> listCity;
    private List<RegionData> listRegion;
    private List<CityData> hotlist;
    IPopViewSelected callback;
    /**
     * Set true by either show and false by dismiss.
     */
    public boolean isShow = false;
    private List<ProvinceData> listProvince;
    /**
     * Overwritten from the stored "autocity" value in setdata, so the constructor argument only
     * lasts until then.
     */
    public String city = "";
    /**
     * Result of includeCity for the stored city; the header click reads it to choose between
     * reporting cityData and showing a toast.
     */
    public boolean isIncludeCity = false;
    private CityData cityData;

    /**
     * Scans every province for the first city whose name contains the text, and keeps it in
     * cityData for the header click. Provinces with null children are skipped.
     */
    public boolean includeCity(String city, List<ProvinceData> list) {
        // The list must not be null here; every caller passes listProvince only after checking it.
        for (int i = 0; i < list.size(); i++) {
            List<CityData> data = list.get(i).getChildren();
            if (data == null)
                continue;
            for (int k = 0; k < data.size(); k++) {

                // The match uses contains, not equals, so a stored name that is a substring of a
                // city name still finds that city.
                if (data.get(k).getName().contains(city)) {
                    cityData = data.get(k);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Constructor for callers that pass a current city; hotlist stays null in this form.
     */
    public CitysPopUtil(Context context, IPopViewSelected callback, List<ProvinceData> listProvince, String city) {
        this.mContext = context;
        this.callback = callback;
        this.listProvince = listProvince;
        this.city = city;
        initPopuptWindow();
    }

    /**
     * Constructor with hot cities; city keeps its empty default until setdata reads the stored
     * value.
     */
    public CitysPopUtil(Context context, IPopViewSelected callback, List<ProvinceData> listProvince, List<CityData> hotlist) {
        this.mContext = context;
        this.callback = callback;
        this.listProvince = listProvince;
        this.hotlist = hotlist;
        initPopuptWindow();
    }

    public void show(View view) {
        // On API 24 and above, the popup height is cut to the space below the anchor. For example,
        // with a 1920 px screen and an anchor bottom at 300, the height becomes 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);//此处为关键
        }
        popupWindow.showAsDropDown(view, 0, 0);
        isShow = true;
        if (dialog_city_tv1 != null) {
            // Every "全" character is removed only from the displayed text; the field keeps the
            // stored value.
            city = (String) SPUtils.get("autocity", "杭州市");
            dialog_city_tv1.setText(city.replace("全", ""));
        }
        setdata();
    }

    /**
     * Same as show(View) but with a vertical offset for showAsDropDown, and without refreshing the
     * header first; setdata refreshes it anyway.
     */
    public void show(View view, int a) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);//此处为关键
        }
        popupWindow.showAsDropDown(view, 0, a);
        isShow = true;
        setdata();
    }

    /**
     * With no window this does nothing; otherwise the callback is told on every close, whichever
     * click caused it.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            callback.dismiss();
            isShow = false;
        }
    }

    public void initPopuptWindow() {
        // A second call only closes an existing window and returns, so views are inflated once;
        // this path neither calls callback.dismiss nor clears isShow.
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_citys, null, false);
        // Passing false makes the popup not focusable.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, false);

        dialog_home = view.findViewById(R.id.dialog_home);
        dialog_city_tv1 = view.findViewById(R.id.dialog_city_tv1);
        dialog_city_tv_refresh = view.findViewById(R.id.dialog_city_tv_refresh);
        dialog_city_rv1 = view.findViewById(R.id.dialog_city_rv1);
        dialog_city_rv2 = view.findViewById(R.id.dialog_city_rv2);
        hotcitylist = view.findViewById(R.id.hotcity_list);
        dialog_home.setOnClickListener(this);
        dialog_city_tv1.setOnClickListener(this);
        dialog_city_tv_refresh.setOnClickListener(this);
        // With no provinces yet, building the adapters is left to a later show.
        if (listProvince != null && listProvince.size() != 0) {
            setdata();
        }
    }

    /**
     * Any exception in the steps below is logged by its message, and the remaining setup is
     * skipped.
     */
    public void setdata() {
        try {
            if (dialog_city_tv1 != null) {
                city = (String) SPUtils.get("autocity", "杭州市");
                // An empty stored city falls back to the same default as a missing one.
                if (city.equals(""))
                    city = "杭州市";
                dialog_city_tv1.setText(city.replace("全", ""));
            }
            String province = (String) SPUtils.get("autoprovince", "浙江省");
            String region = (String) SPUtils.get("autoregion", "江干区");
            if (listProvince != null && listProvince.size() > 0) {
                isIncludeCity = includeCity(city, listProvince);
                // On each non-matching province the index is set to 1 (when there is more than
                // one) and the city list is emptied. Example: provinces [A, B, C] with stored "C"
                // gives 1, 1, then index 2 with C's cities; with no match the index ends at 1 and
                // the list is empty.
                for (int i = 0; i < listProvince.size(); i++) {
                    if (listProvince.get(i).getName().equals(province)) {
                        selectProvinceIndex = i;
                        listCity = listProvince.get(i).getChildren();
                        if (listCity == null)
                            listCity = new ArrayList<>();
                        break;
                    } else {
                        if (listProvince.size() > 1)
                            selectProvinceIndex = 1;
                        listCity = new ArrayList<>();
                        continue;
                    }
                }
                selectCityIndex = 0;
                // Same scheme for cities. If listCity is empty the loop does not run, and
                // listRegion is reassigned below in any case.
                for (int i = 0; i < listCity.size(); i++) {
                    if (listCity.get(i).getName().equals(city)) {
                        selectCityIndex = i;
                        listRegion = listCity.get(i).getChildren();
                        if (listRegion == null)
                            listRegion = new ArrayList<>();
                        break;
                    } else {
                        if (listCity.size() > 1)
                            selectCityIndex = 1;
                        listRegion = new ArrayList<>();
                        continue;
                    }
                }
                // A matching district gives its index; otherwise the index stays or returns to 0.
                for (int i = 0; listRegion != null && i < listRegion.size(); i++) {
                    if (listRegion.get(i).getName().equals(region)) {
                        selectRegionIndex = i;
                        break;
                    } else {
                        if (listRegion.size() > 0)
                            selectRegionIndex = 0;
                        continue;
                    }
                }
            }

            // New layout managers and adapters are made on each call, replacing those set up by
            // earlier calls.
            layoutManager = new LinearLayoutManager(mContext);
            layoutManager2 = new LinearLayoutManager(mContext);
            hotlayoutManager = new GridLayoutManager(mContext, 4);
            adapter1 = new CommonAdapter<CityData>(mContext, R.layout.item_city_left, listCity) {
                @Override
                protected void convert(ViewHolder holder, CityData friendData, final int position) {
                    holder.setText(R.id.item_tv1, friendData.getName());
                    // Only the row at selectCityIndex gets the text_3 colour and shows item_lay1.
                    holder.setTextColorRes(R.id.item_tv1, position == selectCityIndex ? R.color.text_3 : R.color.text_6);
                    holder.setVisible(R.id.item_lay1, position == selectCityIndex);
                    holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Row 0 is handled as the whole province. The province name is saved
                            // as both province and city with empty city and district ids, and the
                            // result goes out as a sticky EventBus event rather than through
                            // callback.getData.
                            if (position == 0) {
                                SPUtils.putautocity(mContext, listProvince.get(selectProvinceIndex).getName(),
                                        listProvince.get(selectProvinceIndex).getName(), "", listProvince.get(selectProvinceIndex).getId() + "",
                                        "", "");
                                EventBus.getDefault().postSticky(new AutoCitySelectBean(listProvince.get(selectProvinceIndex).getName(),
                                        listProvince.get(selectProvinceIndex).getId() + "", "", "",
                                        listCity.get(position).getName(), ""));
                                dismiss();
                            } else {
                                // Tapping the already selected row does nothing. A new row moves
                                // the highlight, resets the district index to 0 and hands that
                                // city's districts, or an empty list, to adapter2. adapter2 is
                                // assigned further down in this method, before any click can
                                // happen.
                                if (selectCityIndex != position) {
                                    selectCityIndex = position;
                                    adapter1.notifyDataSetChanged();
                                    selectRegionIndex=0;
                                    listRegion=null;
                                    listRegion = listCity.get(position).getChildren();
                                    if (listRegion == null)
                                        listRegion = new ArrayList<>();
                                    adapter2.setselectindex(listRegion);
                                }
                            }
                        }
                    });
                }
            };

            dialog_city_rv1.setAdapter(adapter1);
            dialog_city_rv1.setLayoutManager(layoutManager);
            if (listCity != null && listCity.size() > 0) {
                // selectCityIndex comes from the loop above, so an unmatched city with several
                // entries shows the districts of index 1.
                listRegion = listCity.get(selectCityIndex).getChildren();
            } else {
                listRegion = new ArrayList<>();
            }
            if (listRegion == null)
                listRegion = new ArrayList<>();
            adapter2 = new RegionAdapter(mContext, R.layout.item_city_right, listRegion, selectRegionIndex);
            adapter2.setOnItemClickListener(new RegionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RegionAdapter.ViewName viewName, int position) {
                    // District row 0 is saved and reported with an empty district id. Other rows
                    // also carry the district id. Both paths then close the popup.
                    if (position == 0) {
                        SPUtils.putautocity(mContext, listProvince.get(selectProvinceIndex).getName(),
                                listCity.get(selectCityIndex).getName(), listRegion.get(position).getName(), listProvince.get(selectProvinceIndex).getId() + "",
                                listCity.get(selectCityIndex).getId() + "", "");
                        callback.getData(new AutoCitySelectBean(listProvince.get(selectProvinceIndex).getName(),
                                listProvince.get(selectProvinceIndex).getId() + "", listCity.get(selectCityIndex).getName(), listCity.get(selectCityIndex).getId() + "",
                                listRegion.get(position).getName(), ""));
                    } else {
                        SPUtils.putautocity(mContext, listProvince.get(selectProvinceIndex).getName(),
                                listCity.get(selectCityIndex).getName(), listRegion.get(position).getName(), listProvince.get(selectProvinceIndex).getId() + "",
                                listCity.get(selectCityIndex).getId() + "", listRegion.get(position).getId() + "");
                        callback.getData(new AutoCitySelectBean(listProvince.get(selectProvinceIndex).getName(),
                                listProvince.get(selectProvinceIndex).getId() + "", listCity.get(selectCityIndex).getName(), listCity.get(selectCityIndex).getId() + "",
                                listRegion.get(position).getName(), listRegion.get(position).getId() + ""));
                    }
                    dismiss();
                }
            });
            dialog_city_rv2.setAdapter(adapter2);
            dialog_city_rv2.setLayoutManager(layoutManager2);

            hotCityAdapter = new HotCityAdapter(mContext, R.layout.item_city_right, hotlist);
            hotCityAdapter.setOnItemClickListener(new HotCityAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, HotCityAdapter.ViewName viewName, int position) {
                    // A hot city supplies its parent's name and id as the province and is saved
                    // with an empty district. The reported bean repeats the city name in its fifth
                    // field.
                    SPUtils.putautocity(mContext, hotlist.get(position).getParentName(),
                            hotlist.get(position).getName(), "", hotlist.get(position).getParentid() + "",
                            hotlist.get(position).getId() + "", "");
                    callback.getData(new AutoCitySelectBean(hotlist.get(position).getParentName(),
                            hotlist.get(position).getParentid() + "", hotlist.get(position).getName(), hotlist.get(position).getId() + "",
                            hotlist.get(position).getName(), ""));
                    dismiss();
                }
            });
            hotcitylist.setAdapter(hotCityAdapter);
            hotcitylist.setLayoutManager(hotlayoutManager);
        } catch (Exception e) {
            LogUtils.logi("error", e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_home:
                dismiss();
                break;
            // The header reports the city that includeCity found during setdata. Without a match
            // it shows a toast instead, and it closes the popup in both cases.
            case R.id.dialog_city_tv1:
                if (isIncludeCity) {
                    callback.getData(cityData);
                } else
                    ToastUtils.show("没有相关城市的数据");
                dismiss();
                break;
            case R.id.dialog_city_tv_refresh:
                // Opens AutoCityActivity with the province tree and the hot list in a bundle under
                // "info". The casts throw ClassCastException if either list's class is not
                // Serializable.
                Intent intent = new Intent(mContext, AutoCityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", (Serializable) listProvince);
                bundle.putSerializable("hotlist", (Serializable) hotlist);
                intent.putExtra("info", bundle);
                mContext.startActivity(intent);
                dismiss();
                break;
        }
    }

}
