/*
 * Lets the user choose a province, a hot city or the located city, and publishes the choice as a
 * sticky AutoCitySelectBean on EventBus before finishing. initView reads the province and hot-city
 * lists from the launching intent, sorts the provinces by pinyin and groups them by initial with
 * pudata. It then waits for a location callback, which fills in the current city, checks it
 * against the data with includeCity, picks its province with getselect, builds both lists in
 * setdata and may offer a province switch in getspid. The fields province, city and provinceid are
 * shared between the location callbacks and the tap handlers, so whichever of them wrote last
 * decides what gets posted. Province picks and current-city picks are also saved through SPUtils.
 */
package com.obsalor.xdpx.view.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.AutoCitySelectBean;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.utils.AndroidUtils;
import com.obsalor.xdpx.utils.LocationUtil;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.autoSeller.adapter.HotCityAdapter;
import com.obsalor.xdpx.view.activity.home.adapter.SeleteCityAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseActivity {

    private CommonAdapter<ProvinceData> adapter1;

    private List<ProvinceData> listProvince;
    private List<CityData> listCity;

    private int selectProvinceIndex = 0;

    @BindView(R.id.province_list)
    RecyclerView dialog_city_rv1;
    private HotCityAdapter hotCityAdapter;

    @BindView(R.id.hotcity_list)
    RecyclerView hotcitylist;
    private List<CityData> hotlist;

    private LinearLayoutManager layoutManager;
    private GridLayoutManager hotlayoutManager;
    private PinyinComparators pinyinComparator;
    private SeleteCityAdapter seleteCityAdapter;

    @BindView(R.id.location_city_txt)
    TextView cityname;


    private  RecyclerBaseAdapter adapter;//总的Adapter里面有头布局和原始布局创建原始布局的Adapter
    private String province = "";
    private String city = "";
    /**
     * Set by includeCity to the id of the province holding the located city, and overwritten by a
     * province-list tap. The current-city tap and selectdata post it.
     */
    private String provinceid = "";
    /**
     * True only after includeCity found the located city; the current-city tap checks it before
     * accepting that city.
     */
    public boolean isIncludeCity = false;

    /**
     * One map per initial, with keys "pinyin" and "data", built by pudata before any location
     * arrives and handed to SeleteCityAdapter.
     */
    private  List<Map<String, Object>> maps = new ArrayList<>();
    /**
     * Holds the located area code. It is written only by the first location callback, and while it
     * is empty getspid skips its comparison.
     */
    private String Locationprovinceid="";
    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        AndroidUtils.setViewPaddingForStatusBar(findViewById(R.id.ll_box), R.id.rl_toolbar);
        // The launching intent must carry the "info" bundle; otherwise info is null and the next
        // line throws.
        Bundle info = getIntent().getBundleExtra("info");

        listProvince = (List<ProvinceData>) info.getSerializable("result");
        hotlist = (List<CityData>) info.getSerializable("hotlist");
        // Missing lists become empty ones, so sorting, grouping and the adapters still run on
        // empty data.
        if (listProvince == null) {
            listProvince = new ArrayList<>();
        }

        if (hotlist == null) {
            hotlist = new ArrayList<>();
        }

        pinyinComparator=new PinyinComparators();

        // The sort must come before pudata, which groups only neighbouring entries that share an
        // initial.
        Collections.sort(listProvince, pinyinComparator);
         maps = pudata(listProvince);

        // The lists and adapters are built only once a location arrives, so they stay empty until
        // then. The order matters: includeCity sets provinceid, getselect picks the province's
        // cities, and getspid runs last and compares the stored province with the located one.
        LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
            @Override
            public void getLocation(LocationBean bean) {

                // Only this first callback records the code; locationcity leaves it unchanged.
                Locationprovinceid=bean.getCode();

                province = bean.getProvince();
                city = bean.getCity();
                cityname.setText(city);

                isIncludeCity= includeCity(city, listProvince);

                getselect();

                setdata();

                getspid();

            }

        });


    }

    /**
     * On the first location, if App.IsCityOne is set and the stored province id and the located
     * code differ in their first two characters, finds a province whose id shares the located
     * prefix and asks whether to switch. Confirming stores that province's name and id, posts it
     * and finishes.
     */
    public void getspid(){

        // A local copy, so the located province's id in the field stays for the current-city tap.
        String provinceid = (String) SPUtils.get("autoprovinceid", "330000");

        // An empty stored id falls back to a local value, and an empty stored province name (after
        // removing "全") gets a default name.
        if (provinceid.equals("")){
            provinceid = "3300000";
            if (((String) SPUtils.get("autoprovince", "")).replace("全", "").equals("")) {
                SPUtils.put("autoprovince", "浙江省");
            }
        }

        // App.IsCityOne is cleared when the prefixes match, or on the first loop pass when they
        // differ and the list is non-empty, so in those cases the prompt is offered at most once.
        if (App.IsCityOne&&!Locationprovinceid.equals("")&&!provinceid.equals("")){

            // Both ids need at least two characters, or substring throws. For example, located
            // "330100" and stored "110000" give "33" versus "11", so the search runs.
            if (!Locationprovinceid.substring(0,2).equals(provinceid.substring(0,2))) {
                boolean isHaveCode = false;
                for (int j = 0; j < listProvince.size(); j++) {
                    App.IsCityOne = false;
                    // Ids are compared as strings by their first two characters, and the first
                    // province that matches wins.
                    if (("" + listProvince.get(j).getId()).substring(0, 2).equals(Locationprovinceid.substring(0, 2))) {
                        haveprovinceData = listProvince.get(j);
                        isHaveCode = true;
                        break;
                    }
                }

                if (isHaveCode) {
                    // A dialog is built only when none is held. Confirm and cancel null the
                    // reference, so a dialog still held from earlier suppresses a new prompt.
                    if (reminderDialog == null) {
                        creatdialog(this);
                        reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("切换", getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setcontent("当前定位到您所在的城市为：" + city + ",是否切换？");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                SPUtils.put("autoprovince",
                                        haveprovinceData.getName());
                                SPUtils.put("autoprovinceid",
                                        haveprovinceData.getId());

                                reminderDialog = null;
                                EventBus.getDefault().postSticky(new AutoCitySelectBean("" + haveprovinceData.getName(), "" + haveprovinceData.getId(), "", "", "", ""));

                                finish();
                            }

                            @Override
                            public void onCancelClick() {
                                reminderDialog = null;


                            }

                            @Override
                            public void onCloseClick() {


                            }
                        });
                    }
                }

            }else {
                App.IsCityOne = false;
            }
        }
    }

    /**
     * Walks the sorted list. Each pass collects entries from i onward while their initial matches
     * the one at i, and moves i to the last entry collected so the loop's i++ lands on the next
     * group. Initials A, A, B give [{pinyin A, data [p0, p1]}, {pinyin B, data [p2]}]. An empty
     * list gives an empty result, and a null initial throws on equals.
     */
    public  List<Map<String,Object>> pudata(List<ProvinceData> ls){
        List<Map<String,Object>> lsmap=new ArrayList<>();
        for(int i=0; i<ls.size(); i++){
            Map<String,Object> map=new HashMap<>();
            String initials=ls.get(i).getInitial();
            List value=new ArrayList();
            for(int j=i; j<ls.size(); j++){
                ProvinceData p=ls.get(j);
                if(!initials.equals(p.getInitial())){
                    break;
                }
                value.add(p);
                i=j;
            }
            map.put("pinyin", initials);
            map.put("data",value);
            lsmap.add(map);
        }
        return lsmap;
    }
    /**
     * Builds fresh adapters for both lists on each call. Any exception is logged and swallowed,
     * which leaves the lists as they were.
     */
    public   void setdata(){
        try{
            layoutManager = new LinearLayoutManager(getWContext().get());

            // The hot cities are laid out four to a row.
            hotlayoutManager = new GridLayoutManager(getWContext().get(), 4);

            dialog_city_rv1.setLayoutManager(layoutManager);
            seleteCityAdapter=new SeleteCityAdapter(this,R.layout.selectcity_item,maps);
            //创建总的Adapter里面有头布局和原始布局
            adapter=new RecyclerBaseAdapter(seleteCityAdapter);
            dialog_city_rv1.setAdapter(adapter);
            seleteCityAdapter.setOnItemClickListener(new SeleteCityAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SeleteCityAdapter.ViewName Viewname, String province, String provinceid) {
                    // A province tap replaces the shared province and id, then selectdata posts
                    // them with no city.
                    SelectCityActivity.this.province=province;
                    SelectCityActivity.this.provinceid=provinceid;

                    selectdata();
                }
            });

            hotCityAdapter = new HotCityAdapter(getWContext().get(), R.layout.item_city_right, hotlist);
            hotCityAdapter.setOnItemClickListener(new HotCityAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, HotCityAdapter.ViewName Viewname, int posi) {

                              // Posts the hot city's name with its parent id standing as the
                              // province id. Unlike the other picks, this one writes nothing to
                              // SPUtils.
                              EventBus.getDefault().postSticky(new AutoCitySelectBean(hotlist.get(posi).getName(), ""+hotlist.get(posi).getParentid(), hotlist.get(posi).getName(), "", hotlist.get(posi).getName(), ""));
                        finish();

                }
            });

            hotcitylist.setAdapter(hotCityAdapter);
            hotcitylist.setLayoutManager(hotlayoutManager);

        }catch (Exception ex){
            LogUtils.logi("error",ex.getMessage());
        }


    }

    @Override
    public void showMessage(String msg) {

    }



    @Override
    public void finishRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.location_city_txt, R.id.rl_back, R.id.refresh_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_city_txt: //当前城市
                // Accepts the located city only when it was found in the data. provinceid then
                // holds the id that includeCity stored.
                if(isIncludeCity){
                    SPUtils.putautocity(getWContext().get(),province, city, "", provinceid, "", "");
                    EventBus.getDefault().postSticky(new AutoCitySelectBean(province, provinceid, city, "", "", ""));
                    finish();
                }else{
                    ToastUtils.show("您的当前城市没有数据");
                }

                break;
            case R.id.rl_back:
                finish();

                break;
            case R.id.refresh_location:
                locationcity();

                break;
        }
    }

    private ProvinceData haveprovinceData = null;

    /**
     * 判断当前城市是否被包含在城市列表里面
     */
    public boolean includeCity(String s, List<ProvinceData> list) {
        // Returns on the first city whose name contains s, so partial names match. It records that
        // province's id as a side effect. When nothing matches, provinceid keeps its previous
        // value; a null s throws.
        for (ProvinceData item : list) {
            if(item.getChildren() != null)
            for (CityData item1 : item.getChildren()) {
                if (item1.getName().contains(s)) {
                    provinceid = item.getId() + "";
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 重新定位并弹框提示当前定位城市
     */
    public void locationcity() {
        // The shown city, the selected province, isIncludeCity and provinceid follow the new
        // location.
        LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
            @Override
            public void getLocation(LocationBean bean) {
                province = bean.getProvince();
                city = bean.getCity();
                cityname.setText(city);
                isIncludeCity= includeCity(city, listProvince);

                getselect();
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }

                // A null or empty city skips the dialog.
                if(city == null || city.equals("")){
                }else{
                    // A new dialog is created on every refresh, whatever is already held.
                    creatdialog(getWContext().get());
                    reminderDialog.goneleft();
                    reminderDialog.setright("知道了", getResources().getColor(R.color.text33));
                    reminderDialog.setcontent("获取到您当前定位城市为：" + city);
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {

                        }

                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                }
            }
        });

    }

    /**
     * Finds the first province whose name equals province, recording its index and its children.
     * If none matches, listCity keeps its earlier value, or becomes an empty list if it was never
     * set.
     */
    public void getselect() {

        for (int i = 0; i < listProvince.size(); i++) {
            if (listProvince.get(i).getName().equals(province)) {
                selectProvinceIndex = i;
                listCity=  listProvince.get(i).getChildren();
                break;
            }

        }

        if(listCity==null)
            listCity = new ArrayList<>();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.homeselectcityactivity;
    }

    /**
     * Saves the province and its id with an empty city, posts the same values and closes the
     * screen.
     */
    public void selectdata() {

        SPUtils.putautocity(getWContext().get(),province, "", "", provinceid, "", "");
        EventBus.getDefault().postSticky(new AutoCitySelectBean(province,provinceid,"","","",""));
        finish();
    }
}
