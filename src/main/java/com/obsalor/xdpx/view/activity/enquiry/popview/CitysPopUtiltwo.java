/*
 * Builds a drop-down PopupWindow with two lists: the cities of one province on the left, the
 * regions of the chosen city on the right, and a label with the located city. setdata reads the
 * saved choice, works out which province, city and region to highlight, and builds both adapters.
 * It runs once at construction when provinces exist and again on each show. A region tap saves the
 * full choice, hands an AutoCitySelectBean to the IPopViewSelected callback and closes. A tap on
 * left row 0 or on the located city instead posts the bean as a sticky EventBus event; each of
 * these selections closes through dismiss, which also notifies the callback.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.AutoCitySelectBean;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.requst.requstEntity.RegionData;
import com.obsalor.xdpx.utils.LocationUtil;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.autoSeller.adapter.RegionAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitysPopUtiltwo implements View.OnClickListener {
    /**
     * True between show and dismiss; only those two methods change it in this class.
     */
    public boolean isShow = false;
    public RecyclerView dialog_city_rv1;
    public LinearLayoutManager layoutManager;
    public CommonAdapter<CityData> adapter1;
    public PopupWindow popupWindow;
    /**
     * Whether the last city tested by includeCity exists in listProvince. Both setdata's
     * saved-city check and the location callback write it, so whichever runs later decides whether
     * a tap on the located city is accepted.
     */
    public boolean isIncludeCity = false;
    IPopViewSelected callback;
    private TextView cityname;
    private int selectProvinceIndex = 0;//选择的省份位置
    private int selectCityIndex = 0;//选择的城市位置
    private int selectRegionIndex = 0;//选择的地区
    private View dialog_home;
    private RecyclerView dialog_city_rv2;
    private LinearLayoutManager layoutManager2;
    private RegionAdapter adapter2;
    private List<RegionData> listRegion;
    private Context mContext;
    private String province = "";
    private String city = "";
    private String region = "";
    private String provinceid = "";
    /**
     * City found by the most recent successful includeCity call; the location callback uses it to
     * look up the province id.
     */
    private CityData cityData;
    private List<ProvinceData> listProvince;
    private List<CityData> listCity;
    private List<CityData> hotlist;

    /**
     * Stores the province tree and builds the popup at once; the given city goes into the city
     * field, which the location callback overwrites when it runs.
     */
    public CitysPopUtiltwo(Context context, IPopViewSelected callback, List<ProvinceData> data, String city) {
        this.mContext = context;
        this.callback = callback;
        this.listProvince = data;
        this.city = city;
        initPopuptWindow();
    }

    /**
     * Same as the other constructor, but keeps the hot-city list instead of a city name.
     */
    public CitysPopUtiltwo(Context context, IPopViewSelected callback, List<ProvinceData> data, List<CityData> hotlist) {
        this.mContext = context;
        this.callback = callback;
        this.listProvince = data;
        this.hotlist = hotlist;
        initPopuptWindow();
    }

    /**
     * 判断省份列表中是否包含该城市
     */
    public boolean includeCity(String city, List<ProvinceData> data) {
        // Scans provinces in order and stops at the first city whose name contains the query as a
        // substring, so a query "Springfield" matches a city named "Springfield City". The match
        // is kept in cityData, which stays unchanged when nothing matches.
        for (ProvinceData proviceBean : data) {
            // Provinces without a children list are skipped rather than causing a failure.
            if (proviceBean.getChildren() == null)
                continue;
            for (CityData cityBean : proviceBean.getChildren()) {
                if (cityBean.getName().contains(city)) {
                    cityData = cityBean;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 展示PopuptWindow
     *
     * @param view
     */
    public void show(View view) {
        // From API 24 on the popup height is the screen height minus the anchor's bottom edge, so
        // the popup fills only the space below the anchor. For example, 1920 - 300 gives 1620 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
        }
        popupWindow.showAsDropDown(view, 0, 0);
        isShow = true;
        // setdata runs after the popup appears, so each show rebuilds both adapters from the
        // latest saved choice.
        setdata();
    }

    /**
     * 展示PopuptWindow
     *
     * @param view
     */
    public void show(View view, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
        }
        // Same as show(View) except the popup is shifted y pixels down from the anchor.
        popupWindow.showAsDropDown(view, 0, y);
        isShow = true;
        setdata();
    }

    /**
     * 取消popuptWinow
     */
    public void dismiss() {
        // Does nothing before the popup exists; otherwise the callback's dismiss runs on each
        // close through this method, including after a selection.
        if (popupWindow != null) {
            popupWindow.dismiss();
            callback.dismiss();
            isShow = false;
        }
    }

    /**
     * popuptWindow
     */
    public void initPopuptWindow() {

        // A second call on an already built popup only dismisses it; views and data are not
        // rebuilt.
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        }
        // 利用LayoutInflater得到视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_citys_two, null, false);
        // 设置PopuWindow的View
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        // Taps on dialog_home and on the located-city label both go to onClick below.
        dialog_home = view.findViewById(R.id.dialog_home);
        dialog_city_rv1 = view.findViewById(R.id.dialog_city_rv1);
        dialog_city_rv2 = view.findViewById(R.id.dialog_city_rv2);
        cityname = view.findViewById(R.id.location_city_txt);
        dialog_home.setOnClickListener(this);
        cityname.setOnClickListener(this);

        // With no provinces the lists stay empty until show calls setdata; the click listeners are
        // already wired by this point.
        if (listProvince == null || listProvince.size() == 0) {
            return;
        }

        setdata();

    }

    /*****
     * 设置数据
     ******/
    public void setdata() {
        try {
            // The location callback writes the province, city and region fields, the city label
            // and isIncludeCity. The locals declared below shadow those field names, so the
            // located values never affect the highlighting.
            LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
                @Override
                public void getLocation(LocationBean locationBean) {
                    province = locationBean.getProvince();
                    city = locationBean.getCity();
                    region = locationBean.getRegion();
                    cityname.setText(city);
                    // The located city is checked against the province tree, which overwrites
                    // isIncludeCity; on a match, cityData holds that city.
                    isIncludeCity = listProvince != null && includeCity(city, listProvince);
                    if (isIncludeCity) {
                        // Finds the province whose children list contains cityData and keeps its
                        // id as a string for the located-city tap.
                        for (ProvinceData p : listProvince) {
                            if (p.getChildren() != null && p.getChildren().contains(cityData)) {
                                provinceid = p.getId() + "";
                                break;
                            }
                        }
                    }
                }
            });
            // Saved province, city and region with fallback names; these locals, not the fields,
            // drive the highlighting below.
            String province = (String) SPUtils.get("autoprovince", "浙江省");
            String city = (String) SPUtils.get("autocity", "杭州市");
            String region = (String) SPUtils.get("autoregion", "江干区");
            //根据保存的省市区确定选中位置
            if (listProvince != null && listProvince.size() > 0) {
                isIncludeCity = includeCity(city, listProvince);
                // Each non-matching province before a match sets the index to 1 (when there are at
                // least two provinces) and empties the city list; a match sets both and stops.
                // With provinces [A, B, C] and saved B: i=0 gives index 1 and an empty list, then
                // i=1 gives index 1 and B's cities. With no match, the index ends at 1 and the
                // list stays empty.
                for (int i = 0; i < listProvince.size(); i++) {
                    if (listProvince.get(i).getName().equals(province)) {
                        selectProvinceIndex = i;
                        listCity = listProvince.get(i).getChildren();
                        if (listCity == null) {
                            listCity = new ArrayList<>();
                        }
                        break;
                    } else {
                        if (listProvince.size() > 1) {
                            selectProvinceIndex = 1;
                        }
                        listCity = new ArrayList<>();
                    }
                }

                // The city pass uses the same rule: with no match and at least two cities,
                // selectCityIndex ends at 1; otherwise it stays 0.
                selectCityIndex = 0;
                for (int i = 0; i < listCity.size(); i++) {
                    if (listCity.get(i).getName().equals(city)) {
                        selectCityIndex = i;
                        listRegion = listCity.get(i).getChildren();
                        if (listRegion == null) {
                            listRegion = new ArrayList<>();
                        }
                        break;
                    } else {
                        if (listCity.size() > 1) {
                            selectCityIndex = 1;
                        }
                        listRegion = new ArrayList<>();
                    }
                }


                // Region matching falls back to index 0; when listRegion is empty the loop does
                // not run and selectRegionIndex keeps its value from an earlier call.
                for (int i = 0; listRegion != null && i < listRegion.size(); i++) {
                    if (listRegion.get(i).getName().equals(region)) {
                        selectRegionIndex = i;
                        break;
                    } else {
                        if (listRegion.size() > 0) {
                            selectRegionIndex = 0;
                        }
                    }
                }


            }
            Log.e("666666666666666", "dsnfkjjdsfd============>>>>>>>>>>>>>>>>>>>" + city + "-----" + listCity.size());

            layoutManager = new LinearLayoutManager(mContext);
            layoutManager2 = new LinearLayoutManager(mContext);
            // Left list: the row at selectCityIndex uses text_3 and shows item_lay1, while the
            // others use text_6. convert runs for each bound row, so notifyDataSetChanged repaints
            // the highlight.
            adapter1 = new CommonAdapter<CityData>(mContext, R.layout.item_city_left, listCity) {
                @Override
                protected void convert(ViewHolder holder, final CityData cityBean, final int position) {
                    holder.setText(R.id.item_tv1, cityBean.getName());
                    holder.setTextColorRes(R.id.item_tv1, position == selectCityIndex ? R.color.text_3 : R.color.text_6);
                    holder.setVisible(R.id.item_lay1, position == selectCityIndex);

                    holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Row 0 saves only the province name and id, posts the choice as a
                            // sticky event rather than through the callback, and closes; row 0's
                            // own name fills the bean's fifth argument.
                            if (position == 0) {
                                //第一项:保存所选省份并发送选择结果
                                SPUtils.putautocity(mContext, listProvince.get(selectProvinceIndex).getName(),
                                        listProvince.get(selectProvinceIndex).getName(),
                                        "",
                                        listProvince.get(selectProvinceIndex).getId() + "",
                                        "",
                                        "");
                                EventBus.getDefault().postSticky(new AutoCitySelectBean(
                                        listProvince.get(selectProvinceIndex).getName(),
                                        listProvince.get(selectProvinceIndex).getId() + "",
                                        "",
                                        "",
                                        listCity.get(position).getName(),
                                        ""));
                                dismiss();
                            } else {
                                //不为第一项
                                if (selectCityIndex != position) {

                                    // Tapping another row moves the highlight and resets the
                                    // region choice to 0 with that city's regions; tapping the
                                    // highlighted row again does nothing.
                                    selectCityIndex = position;
                                    adapter1.notifyDataSetChanged();

                                    selectRegionIndex = 0;
                                    listRegion = null;

                                    listRegion = listCity.get(position).getChildren();
                                    if (listRegion == null) {
                                        listRegion = new ArrayList<>();
                                    }

                                    // adapter2 gets the new region list so the right column
                                    // follows the left selection.
                                    adapter2.setselectindex(listRegion);
                                }
                            }
                        }
                    });
                }
            };
            dialog_city_rv1.setAdapter(adapter1);
            dialog_city_rv1.setLayoutManager(layoutManager);


            // The region list is rebuilt from the highlighted city, replacing what the region pass
            // left. If the saved city is missing and the cities are [X, Y, Z], selectCityIndex is
            // 1, so Y's regions are shown.
            if (listCity != null && listCity.size() > 0) {
                listRegion = listCity.get(selectCityIndex).getChildren();
            } else {
                listRegion = new ArrayList<>();
            }

            if (listRegion == null) {
                listRegion = new ArrayList<>();
            }


            adapter2 = new RegionAdapter(mContext, R.layout.item_city_right, listRegion, selectRegionIndex);
            // A region tap saves the province, city and region with their ids, hands the bean to
            // callback.getData and closes; row 0 differs only in storing and sending an empty
            // region id.
            adapter2.setOnItemClickListener(new RegionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RegionAdapter.ViewName ViewName, int position) {

                    if (position == 0) {
                        SPUtils.putautocity(mContext, listProvince.get(selectProvinceIndex).getName(),
                                listCity.get(selectCityIndex).getName(),
                                listRegion.get(position).getName(),
                                listProvince.get(selectProvinceIndex).getId() + "",
                                listCity.get(selectCityIndex).getId() + "",
                                "");
                        callback.getData(new AutoCitySelectBean(
                                listProvince.get(selectProvinceIndex).getName(),
                                listProvince.get(selectProvinceIndex).getId() + "",
                                listCity.get(selectCityIndex).getName(),
                                listCity.get(selectCityIndex).getId() + "",
                                listRegion.get(position).getName(),
                                ""));
                    } else {
                        SPUtils.putautocity(mContext, listProvince.get(selectProvinceIndex).getName(),
                                listCity.get(selectCityIndex).getName(),
                                listRegion.get(position).getName(),
                                listProvince.get(selectProvinceIndex).getId() + "",
                                listCity.get(selectCityIndex).getId() + "",
                                listRegion.get(position).getId() + "");

                        callback.getData(new AutoCitySelectBean(
                                listProvince.get(selectProvinceIndex).getName(),
                                listProvince.get(selectProvinceIndex).getId() + "",
                                listCity.get(selectCityIndex).getName(),

                                listCity.get(selectCityIndex).getId() + "",
                                listRegion.get(position).getName(),
                                listRegion.get(position).getId() + ""));
                    }

                    dismiss();
                }
            });
            dialog_city_rv2.setAdapter(adapter2);
            dialog_city_rv2.setLayoutManager(layoutManager2);

        } catch (Exception e) {
            // Any exception while building the lists or adapters is logged and setdata returns
            // early; the views keep whatever adapters they had before.
            LogUtils.logi("error", e.getMessage());
            return;
        }
    }

    /*****
     * 点击监听
     ******/
    @Override
    public void onClick(View v) {
        // dialog_home closes the popup. The located-city label applies the located values only
        // when isIncludeCity is true, and otherwise shows a toast and leaves the popup open.
        switch (v.getId()) {
            case R.id.dialog_home:
                dismiss();
                break;
            case R.id.location_city_txt:
                if (isIncludeCity) {
                    // provinceid is set only when the location callback found the city; the event
                    // carries the province name again in its fifth argument.
                    SPUtils.putautocity(mContext, province, city, region, provinceid, "", "");
                    EventBus.getDefault().postSticky(new AutoCitySelectBean(province, provinceid, city,
                            "",
                            province, ""));
                    dismiss();
                } else {
                    ToastUtils.show("您的当前城市没有数据");
                }
                break;
        }


    }


}
