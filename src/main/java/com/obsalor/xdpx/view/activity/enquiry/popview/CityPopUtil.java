/*
 * Builds a full-width region picker PopupWindow that offers the located city, a refresh action, a
 * province list and the city list of the chosen province, and shows it below an anchor view. Each
 * pick in the lists goes to IPopViewSelected.getData(), with a ProvinceData for the first province
 * row and a CityData otherwise, and then the window closes through dismiss(). The located name is
 * matched against listProvince by includeCity(), which stores the hit in cityData and the outcome
 * in isIncludeCity. LocationUtil callbacks and the label click share those fields, while
 * selectProvinceIndex and selectCityIndex drive the highlight in both adapters.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.utils.LocationUtil;
import com.obsalor.xdpx.utils.LogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

// 地区popwindow
public class CityPopUtil implements View.OnClickListener {

    private Context mContext;
    IPopViewSelected callback;
    public PopupWindow popupWindow;
    public boolean isShow = false;
    private List<ProvinceData> listProvince;
    private List<CityData> listCity;
    private CityData cityData;

    /**
     * Row highlight indexes; both start at 0, and selectCityIndex is only ever set back to 0, so
     * the first city row is the one drawn in bt_theme.
     */
    private int selectProvinceIndex = 0;
    private int selectCityIndex = 0;
    /**
     * An empty city makes initPopuptWindow ask LocationUtil for the current city instead of
     * showing a given name.
     */
    public String city = "";

    /**
     * Leaves city empty, so building the window starts a location lookup.
     */
    public CityPopUtil(Context mContext, IPopViewSelected callback, List<ProvinceData> listProvince) {
        this.mContext = mContext;
        this.callback = callback;
        this.listProvince = listProvince;
        initPopuptWindow();
    }

    public CityPopUtil(Context mContext, IPopViewSelected callback, List<ProvinceData> listProvince, String city) {
        this.mContext = mContext;
        this.callback = callback;
        this.listProvince = listProvince;
        this.city = city;
        initPopuptWindow();
    }

    /**
     * True when includeCity() last found a city for the current name; the label click sends
     * cityData only when this is set.
     */
    public boolean isIncludeCity = false;

    /**
     * Stores the first city whose name contains the given text in cityData and returns true.
     * Provinces without children are skipped, an empty or missing text matches nothing, and
     * cityData keeps its old value when nothing matches.
     */
    public boolean includeCity(String city, List<ProvinceData> listProvince) {
        if (city == null || city.isEmpty()) {
            return false;
        }
        // 在地区数据中查找包含该名称的城市
        for (ProvinceData p : listProvince) {
            if (p.getChildren() != null) {
                for (CityData c : p.getChildren()) {
                    // Matching uses contains, so a shorter text finds a longer name that includes
                    // it, and the first hit in province-then-child order wins.
                    if (c.getName().contains(city)) {

                        cityData = c;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // 设置弹出的popWindow的高度
    public void show(View v) {
        // From API 24 the height is the screen space below the anchor. Older versions keep
        // MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            int h = v.getResources().getDisplayMetrics().heightPixels - rect.bottom;// 屏幕高度 减去 控件底部位置
            popupWindow.setHeight(h);
        }
        popupWindow.showAsDropDown(v, 0, 0);
        isShow = true;
    }

    /**
     * Same height as show(View), but the window is pushed down by invalid_height pixels, so 20
     * places its top 20 px below the anchor's bottom.
     */
    public void show(View v, int invalid_height) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            int h = v.getResources().getDisplayMetrics().heightPixels - rect.bottom;// 屏幕高度 减去 控件底部位置
            popupWindow.setHeight(h);
        }
        popupWindow.showAsDropDown(v, 0, invalid_height);
        isShow = true;
    }


    /**
     * Only closes made here notify callback and reset isShow.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            callback.dismiss();
            isShow = false;
        }
    }

    private View dialog_home;
    private TextView dialog_city_tv1;// 城市名称
    private View dialog_city_tv_refresh;

    public RecyclerView dialog_city_rv1;// 省份列表
    private RecyclerView dialog_city_rv2;// 城市列表
    public LinearLayoutManager layoutManager;

    private LinearLayoutManager layoutManager2;
    public CommonAdapter<ProvinceData> adapter1;
    private CommonAdapter<CityData> adapter2;

    public void initPopuptWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        }
        // 初始化弹出的布局
        View popupWindow_view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_city, null, false);
        // 创建全屏的PopupWindow实例
        popupWindow = new PopupWindow(popupWindow_view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);

        dialog_home = popupWindow_view.findViewById(R.id.dialog_home);
        dialog_city_tv1 = popupWindow_view.findViewById(R.id.dialog_city_tv1);
        dialog_city_tv_refresh = popupWindow_view.findViewById(R.id.dialog_city_tv_refresh);
        dialog_city_rv1 = popupWindow_view.findViewById(R.id.dialog_city_rv1);
        dialog_city_rv2 = popupWindow_view.findViewById(R.id.dialog_city_rv2);

        // The location callback sets the label, city and isIncludeCity; it checks listProvince for
        // null itself because the synchronous path below returns early when there is no data.
        if (city.equals("")) {
            //定位获取当前城市
            LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
                @Override
                public void getLocation(LocationBean locationBean) {
                    dialog_city_tv1.setText(locationBean.getCity());
                    city = locationBean.getCity();

                    // If this answer arrives after the synchronous check further down, it replaces
                    // that result for the located city.
                    isIncludeCity = listProvince != null && includeCity(city, listProvince);
                }
            });
        } else {
            dialog_city_tv1.setText(city);
        }

        // Listeners are attached before the null check, so the label, refresh and close views work
        // even when there is no province data.
        dialog_home.setOnClickListener(this);
        dialog_city_tv1.setOnClickListener(this);
        dialog_city_tv_refresh.setOnClickListener(this);

        if (listProvince == null) {
            return;
        }
        // With an empty city this is false until a location answer recomputes it.
        isIncludeCity = includeCity(city, listProvince);

        try {
            layoutManager = new LinearLayoutManager(mContext);
            layoutManager2 = new LinearLayoutManager(mContext);
            adapter1 = new CommonAdapter<ProvinceData>(mContext, R.layout.item_city_left, listProvince) {
                @Override
                protected void convert(ViewHolder holder, ProvinceData data, int position) {
                    holder.setText(R.id.item_tv1, data.getName());
                    // The selected province gets text_3 and shows its item_lay1 marker; the others
                    // get text_6 with the marker hidden.
                    holder.setTextColorRes(R.id.item_tv1, position == selectProvinceIndex ? R.color.text_3 : R.color.text_6);
                    holder.setVisible(R.id.item_lay1, position == selectProvinceIndex);
                    holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the value from this row's bind, and the click handler is
                            // replaced on every rebind.
                            selectProvinceIndex = position;
                            //第一项直接选中该省份
                            if (position == 0) {
                                // The first province is chosen as a whole: its ProvinceData goes
                                // to callback and the window closes without loading cities.
                                selectCityIndex = 0;
                                holder.setText(R.id.item_tv1, data.getName());
                                // selectCityIndex was just set to 0 and position is 0 here, so the
                                // row is always drawn in bt_theme.
                                holder.setTextColorRes(R.id.item_tv1, position == selectCityIndex ? R.color.bt_theme : R.color.c_808080);
                                callback.getData(data);
                                dismiss();
                            } else {
                                // Rebinds all province rows so the highlight moves to the newly
                                // selected index.
                                adapter1.notifyDataSetChanged();
                                selectCityIndex = 0;

                                //加载城市
                                listCity = null;
                                // A province with null or empty children gets an empty list, so
                                // the city pane shows no rows instead of the previous province's
                                // cities.
                                if (listProvince.size() > 0 && listProvince.get(position).getChildren() != null && listProvince.get(position).getChildren().size() > 0) {
                                    listCity = listProvince.get(position).getChildren();
                                } else {
                                    listCity = new ArrayList<CityData>();
                                }
                                // A fresh adapter is built for each province tap and swapped into
                                // dialog_city_rv2, which keeps the layoutManager2 set during
                                // setup.
                                adapter2 = new CommonAdapter<CityData>(mContext, R.layout.item_city_right, listCity) {
                                    @Override
                                    protected void convert(ViewHolder holder, CityData data, int position) {
                                        holder.setText(R.id.item_tv1, data.getName());
                                        holder.setTextColorRes(R.id.item_tv1, position == selectCityIndex ? R.color.bt_theme : R.color.c_808080);
                                        holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Picking a city passes its CityData to callback and
                                                // closes the window; selectCityIndex stays
                                                // unchanged.
                                                adapter2.notifyDataSetChanged();
                                                callback.getData(data);
                                                dismiss();
                                            }
                                        });
                                    }
                                };
                                adapter2.notifyDataSetChanged();

                                dialog_city_rv2.setAdapter(adapter2);
                            }
                        }
                    });
                }
            };

            dialog_city_rv1.setAdapter(adapter1);
            dialog_city_rv1.setLayoutManager(layoutManager);    //设置垂直排列

            // Both indexes are still 0 here, so the city pane first shows the children of the
            // first province.
            if (listProvince.size() > 0 && listProvince.get(selectCityIndex).getChildren() != null && listProvince.get(selectCityIndex).getChildren().size() > 0) {
                listCity = listProvince.get(selectCityIndex).getChildren();
            } else {
                listCity = new ArrayList<CityData>();
            }
            adapter2 = new CommonAdapter<CityData>(mContext, R.layout.item_city_right, listCity) {
                @Override
                protected void convert(ViewHolder holder, CityData data, int position) {

                    holder.setText(R.id.item_tv1, data.getName());
                    holder.setTextColorRes(R.id.item_tv1, position == selectCityIndex ? R.color.bt_theme : R.color.c_808080);
                    holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter2.notifyDataSetChanged();
                            callback.getData(data);
                            dismiss();
                        }
                    });
                }
            };

            dialog_city_rv2.setAdapter(adapter2);
            dialog_city_rv2.setLayoutManager(layoutManager2);    //设置垂直排列
        } catch (Exception e) {
            // Any exception while building the lists is only logged, which leaves the lists not
            // yet attached empty.
            LogUtils.logi("error", e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_city_tv1:
                // cityData is sent only when the last includeCity() call found a match, otherwise
                // a toast reports no data, and the window closes in both cases.
                if (isIncludeCity) {
                    callback.getData(cityData);
                } else {
                    ToastUtils.show("没有相关城市的数据");
                }

                dismiss();
                break;
            case R.id.dialog_city_tv_refresh:
                // Refreshing updates the label text, city, cityData and isIncludeCity.
                LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
                    @Override
                    public void getLocation(LocationBean locationBean) {
                        // The toast and the label update happen on each answer, and cityData keeps
                        // its old value if the new name matches nothing.
                        ToastUtils.show("定位成功");
                        dialog_city_tv1.setText(locationBean.getCity());
                        city = locationBean.getCity();
                        isIncludeCity = listProvince != null && includeCity(city, listProvince);
                    }
                });
                break;
            case R.id.dialog_home:
                dismiss();
                break;
        }
    }

}
