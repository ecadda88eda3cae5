/*
 * Presents a three-column province, city and region picker, plus a grid of hot cities and a
 * detected-location shortcut, and hands the chosen place back by saving it through SPUtils and
 * posting a sticky AutoCitySelectBean on EventBus before finishing. initView reads the province
 * and hot-city lists from the launching Intent's "info" bundle, puts an extra province with id 0
 * at the front, then waits for LocationUtil's callback. That callback runs getselect, which turns
 * the detected names into list indexes, and then setdata, which builds the adapters from those
 * indexes. The click handlers share the selection index fields and the listCity and listRegion
 * references, and swap the lists that the city and region adapters show.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.autoSeller.adapter.CityitemAdapter;
import com.obsalor.xdpx.view.activity.autoSeller.adapter.HotCityAdapter;
import com.obsalor.xdpx.view.activity.autoSeller.adapter.RegionAdapter;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoCityActivity extends BaseActivity {


    @BindView(R.id.dialog_city_rv1)
    RecyclerView dialog_city_rv1;
    @BindView(R.id.dialog_city_rv2)
    RecyclerView dialog_city_rv2;
    @BindView(R.id.dialog_city_rv3)
    RecyclerView dialog_city_rv3;

    @BindView(R.id.hotcity_list)
    RecyclerView hotcitylist;

    @BindView(R.id.location_city_txt)
    TextView cityname;

    private LinearLayoutManager layoutManager, layoutManager2, layoutManager3;
    private GridLayoutManager hotlayoutManager;

    private CommonAdapter<ProvinceData> adapter1;

    private CityitemAdapter adapter2;
    private RegionAdapter adapter3;
    private HotCityAdapter hotCityAdapter;
    /**
     * listCity and listRegion hold the children lists of the selected province and city; the click
     * handlers replace them and pass the new references into the adapters.
     */
    private List<ProvinceData> listProvince;
    private List<CityData> listCity,hotlist;
    private List<RegionData> listRegion;

    /**
     * Indexes into listProvince, listCity and listRegion; index 0 of listProvince is the entry
     * inserted by initView.
     */
    private int selectProvinceIndex = 0, selectCityIndex = 0, selectRegionIndex = 0;
    /**
     * Filled by the location callbacks and matched by exact name in getselect; also sent back
     * as-is when the location text is tapped.
     */
    private String province = "", city = "", region = "";
    /**
     * Written only by includeCity, with the id of the province whose city matched the detected
     * city.
     */
    private String provinceid="";

    /**
     * Result of includeCity for the city detected at startup; it decides whether a tap on the
     * location text returns a place or only shows a toast.
     */
    public boolean isIncludeCity=false;

    // Stores the selected province/city/region and returns it to the caller
    public void selectdata() {
        // Saves the names at the three selected indexes and the province id as a string, with the
        // last two values empty; all three lists must hold an entry at those indexes, which is the
        // case when this runs from a region click.
        SPUtils.putautocity(getWContext().get(),listProvince.get(selectProvinceIndex).getName(),listCity.get(selectCityIndex).getName(),listRegion.get(selectRegionIndex).getName(),
                listProvince.get(selectProvinceIndex).getId()+"","","");
        // postSticky keeps the event available to a subscriber that registers after this activity
        // has finished.
        EventBus.getDefault().postSticky(new AutoCitySelectBean(listProvince.get(selectProvinceIndex).getName(),listProvince.get(selectProvinceIndex).getId()+"",listCity.get(selectCityIndex).getName(),"",
                listProvince.get(selectProvinceIndex).getName(),""));
        finish();

    }

    /**
     * Builds all four adapters from the current lists and indexes and attaches them. It runs after
     * every location fix, so each call replaces the previous adapters and listeners. An exception
     * while building is caught and only logged, and views bound before it keep their adapters.
     */
    public void setdata() {
        try {
            layoutManager = new LinearLayoutManager(getWContext().get());
            layoutManager2 = new LinearLayoutManager(getWContext().get());
            layoutManager3 = new LinearLayoutManager(getWContext().get());
            hotlayoutManager = new GridLayoutManager(getWContext().get(), 4);

            adapter1 = new CommonAdapter<ProvinceData>(getWContext().get(), R.layout.item_city_left, listProvince) {
                @Override
                protected void convert(ViewHolder holder, ProvinceData o, int position) {
                    holder.setText(R.id.item_tv1, o.getName());
                    // Only the selected row gets the text_3 colour and a visible item_lay1; a
                    // changed selection reaches here through notifyDataSetChanged.
                    holder.setTextColorRes(R.id.item_tv1, position == selectProvinceIndex ? R.color.text_3 : R.color.text_6);
                    holder.setVisible(R.id.item_lay1, position == selectProvinceIndex);

                    holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Row 0 is the entry inserted in initView: it clears the saved city,
                            // returns only that entry's name and finishes without opening any
                            // cities.
                            if (position == 0){
                                SPUtils.clearautocity(getWContext().get());
                                EventBus.getDefault().postSticky(new AutoCitySelectBean(listProvince.get(position).getName(),"","","",
                                        listProvince.get(position).getName(),""));
                                finish();
                            }else if (selectProvinceIndex != position) {
                                selectProvinceIndex = position;
                                province = o.getName();
                                adapter1.notifyDataSetChanged();
                                // The child indexes go back to the first entry because the old
                                // ones pointed into another province's lists.
                                selectCityIndex = 0;
                                selectRegionIndex = 0;
                                listCity = null;
                                listCity = listProvince.get(position).getChildren();
                                // A province with no children gets empty lists, so the adapters
                                // never receive null.
                                if (listCity == null) {
                                    listCity = new ArrayList<>();
                                    listRegion = new ArrayList<>();
                                } else {
                                    listRegion = null;
                                    if (listCity.size() > 0) {
                                        // Both indexes were just reset to 0, so this shows the
                                        // regions of the province's first city.
                                        listRegion = listCity.get(selectRegionIndex).getChildren();
                                    }
                                    if (listRegion == null) listRegion = new ArrayList<>();
                                }
                                // The city and region adapters receive the new list objects
                                // themselves through setselectindex.
                                adapter2.setselectindex(listCity);
                                adapter3.setselectindex(listRegion);
                            }
                        }
                    });
                }
            };
            dialog_city_rv1.setAdapter(adapter1);
            dialog_city_rv1.setLayoutManager(layoutManager);

            // The first city column is the children of the province that getselect chose, or an
            // empty list when there are no provinces.
            if (listProvince != null && listProvince.size() > 0)
                listCity = listProvince.get(selectProvinceIndex).getChildren();
            else
                listCity = new ArrayList<>();


            if (listCity == null)
                listCity = new ArrayList<>();
            adapter2 = new CityitemAdapter(getWContext().get(), R.layout.item_city_right, listCity, selectCityIndex);
            adapter2.setOnItemClickListener(new CityitemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, CityitemAdapter.ViewName viewName, int position) {
                    // Row 0 of a city list returns that city with its province, saves no region,
                    // and finishes; every other row opens its regions.
                    if (position == 0){
                        SPUtils.putautocity(getWContext().get(),listProvince.get(selectProvinceIndex).getName(),listCity.get(position).getName(),"",
                                listProvince.get(selectProvinceIndex).getId()+"","","");
                        EventBus.getDefault().postSticky(new AutoCitySelectBean(listProvince.get(selectProvinceIndex).getName(),listProvince.get(selectProvinceIndex).getId()+"","","",
                                listCity.get(position).getName(),""));
                        finish();
                    }else {
                        CityData o = listCity.get(position);
                        // Tapping the selected city again is ignored; a new city resets the region
                        // index to 0 and shows that city's children.
                        if (selectCityIndex != position) {
                            selectCityIndex = position;
                            city = o.getName();
                            selectRegionIndex = 0;
                            listRegion = null;
                            listRegion = listCity.get(position).getChildren();
                            if (listRegion == null)
                                listRegion = new ArrayList<>();
                            adapter3.setselectindex(listRegion);
                        }
                    }


                }
            });
            dialog_city_rv2.setAdapter(adapter2);
            dialog_city_rv2.setLayoutManager(layoutManager2);

            // The first region column follows the same fallbacks as the city column, using
            // selectCityIndex.
            if (listCity != null && listCity.size() > 0)
                listRegion = listCity.get(selectCityIndex).getChildren();
            else
                listRegion = new ArrayList<>();
            if (listRegion == null)
                listRegion = new ArrayList<>();
            adapter3 = new RegionAdapter(getWContext().get(), R.layout.item_city_right, listRegion, selectRegionIndex);
            adapter3.setOnItemClickListener(new RegionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RegionAdapter.ViewName viewName, int position) {
                    // Any region tap completes the choice: the fields are updated, then selectdata
                    // saves, posts and finishes.
                    RegionData o = listRegion.get(position);

                    region = o.getName();
                    selectRegionIndex = position;
                    selectdata();
                }
            });
            dialog_city_rv3.setAdapter(adapter3);
            dialog_city_rv3.setLayoutManager(layoutManager3);

            // Each hot city carries its parent province name and id, so a tap saves it directly
            // without touching the column selections.
            hotCityAdapter = new HotCityAdapter(getWContext().get(), R.layout.item_city_right, hotlist);
            hotCityAdapter.setOnItemClickListener(new HotCityAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, HotCityAdapter.ViewName viewName, int position) {
                    // On this path the fifth saved value is the city's own id, which the column
                    // paths leave empty.
                    SPUtils.putautocity(getWContext().get(),hotlist.get(position).getParentName(),hotlist.get(position).getName(),
                            "",hotlist.get(position).getParentid()+"",hotlist.get(position).getId()+"","");
                    EventBus.getDefault().postSticky(new AutoCitySelectBean(hotlist.get(position).getParentName(),hotlist.get(position).getParentid()+"",hotlist.get(position).getName(),
                            "",hotlist.get(position).getName(),""));
                    finish();

                }
            });
            hotcitylist.setAdapter(hotCityAdapter);
            hotcitylist.setLayoutManager(hotlayoutManager);
        }catch (Exception e){
            LogUtils.logi("error",e.getMessage());
        }
    }

    @Override
    public void initView() {
        // The launching Intent must carry an "info" bundle; the two lists inside it may be absent
        // and then become empty lists.
        Bundle bundle = getIntent().getBundleExtra("info");

        listProvince = (List<ProvinceData>) bundle.getSerializable("result");

        hotlist = (List<CityData>) bundle.getSerializable("hotlist");
        if (listProvince == null)
            listProvince = new ArrayList<>();
        if (hotlist == null)
            hotlist = new ArrayList<>();
        ProvinceData provinceData = new ProvinceData();
        provinceData.setId(0);
        provinceData.setName("\u5168\u56fd");
        // The inserted entry with id 0 sits at index 0, where the province click handler treats it
        // as the clear-selection choice; every loaded province moves one index down.
        listProvince.add(0,provinceData);
        new Gson().toJson(listProvince);
        // Nothing is bound to the lists until a location arrives, because getselect and setdata
        // run only inside this callback.
        LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
            @Override
            public void getLocation(LocationBean locationBean) {
                province = locationBean.getProvince();
                city = locationBean.getCity();
                region = locationBean.getRegion();
                cityname.setText(city);
                // Runs before getselect so that provinceid is already set if the user later taps
                // the location text.
                isIncludeCity=includeCity(city,listProvince);

                getselect();
                setdata();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.autocityactivity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(String msg) {

    }


    @OnClick({R.id.rl_back, R.id.location_city_txt,R.id.refresh_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.refresh_location:
                locationcity();
                break;
            case R.id.location_city_txt:
                // Sends the detected names together with the provinceid found by includeCity; if
                // the detected city matched no loaded city, only a toast appears.
                if (isIncludeCity) {
                    SPUtils.putautocity(getWContext().get(), province, city, region, provinceid, "", "");
                    EventBus.getDefault().postSticky(new AutoCitySelectBean(province, provinceid, city, "", province, ""));
                    finish();
                }else {
                    ToastUtils.show("\u60a8\u7684\u5f53\u524d\u57ce\u5e02\u6ca1\u6709\u6570\u636e");
                }
                break;
        }
    }
    /**
     * Returns true for the first loaded city whose name contains the given string and records its
     * province's id; provinces without children are skipped. An empty string matches the first
     * such city, because every string contains the empty string.
     */
    public boolean includeCity(String city, List<ProvinceData> cityitemList) {
        for (ProvinceData  provinceData: cityitemList) {
            if (provinceData.getChildren() != null){
                for (CityData  cityData: provinceData.getChildren()) {
                    if (cityData.getName().contains(city)){
                        provinceid=provinceData.getId()+"";
                        return true;
                    }
                }
            }

        }
        return false;
    }
    /**
     * Repeats the startup location flow without calling includeCity, then shows a reminder dialog
     * naming the detected city when that name is non-empty; all three dialog listeners are empty,
     * so the dialog only informs.
     */
    public void locationcity(){
        LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
            @Override
            public void getLocation(LocationBean locationBean) {
                province = locationBean.getProvince();
                city = locationBean.getCity();
                region = locationBean.getRegion();
                cityname.setText(city);
                getselect();
                // Rebuilds the adapters so they show the lists and indexes getselect() chose.
                setdata();
                if (city !=null && !city.equals("")){
                    creatdialog(getWContext().get());
                    // Hides the left button so the dialog shows only the right one.
                    reminderDialog.goneleft();
                    reminderDialog.setright("\u77e5\u9053\u4e86",getResources().getColor(R.color.text33));
                    reminderDialog.setcontent("\u83b7\u53d6\u5230\u60a8\u5f53\u524d\u5b9a\u4f4d\u57ce\u5e02\u4e3a\uff1a"+ city);
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onCloseClick() {
                            
                        }

                        @Override
                        public void onConfirmClick() {
                            
                        }

                        @Override
                        public void onCancelClick() {
                            
                        }
                    });
                }

            }
        });
    }

    /**
     * Turns the detected province, city and region names into indexes by exact equality, looking
     * only inside the matched province and the matched city. When a name has no match, its loop
     * leaves that index and the next list as they were, and an empty list replaces a null one.
     * Example: a province at index 3 whose city sits at index 2 gives selectProvinceIndex 3,
     * selectCityIndex 2, and listRegion set to that city's children.
     */
    public void getselect(){
        for (int i=0;i<listProvince.size();i++ ){
            if (listProvince.get(i).getName().equals(province)){
                selectProvinceIndex=i;
                listCity = listProvince.get(i).getChildren();
                break;
            }
        }
        if (listCity == null)
            listCity = new ArrayList<>();
        for (int j=0;j<listCity.size();j++ ){
            if (listCity.get(j).getName().equals(city)){
                selectCityIndex=j;
                listRegion = listCity.get(j).getChildren();
                break;
            }
        }
        if (listRegion == null)
            listRegion = new ArrayList<>();

        for (int k=0;k<listRegion.size();k++ ){
            if (listRegion.get(k).getName().equals(region)){
                selectRegionIndex=k;
                break;
            }
        }
    }

    @Override
    public void finishRefresh() {

    }
}
