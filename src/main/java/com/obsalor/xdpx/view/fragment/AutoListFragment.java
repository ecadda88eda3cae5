/*
 * Shows a paged list of shop records filtered by brand, province, city or region, and sort order,
 * with an optional distance sort that uses the device location. Filter values live in fields.
 * Every filter change sets pageNo to 1 and calls loadData, which asks AutoPresenter for a page.
 * The presenter answers through getAutoSuccess or getAutoFailed, which fill the adapter and set
 * its refresh and load-more state. Region choices arrive from CitysPopUtil, from
 * AutoCitySelectBean events or from SPUtils at startup, brand choices arrive from
 * SelectBrandActivity, and list taps open chat, shop details or login.
 */
package com.obsalor.xdpx.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.AutoListAdapter;
import com.obsalor.xdpx.bean.AutoCitySelectBean;
import com.obsalor.xdpx.presenter.AutoPresenter;
import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.requst.requstEntity.RegionData;
import com.obsalor.xdpx.utils.AndroidUtils;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LocationUtil;
import com.obsalor.xdpx.utils.ResUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ResultEnum;
import com.obsalor.xdpx.view.activity.autoSeller.SearchActivity;
import com.obsalor.xdpx.view.activity.autoSeller.SelectBrandActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.enquiry.popview.CitysPopUtil;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.view.activity.enquiry.popview.PaixuPopUtil;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.bean.MineInfoBean;
import com.obsalor.xdpx.view.view_interface.IAutoListView;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for AutoPresenter's page, city-list and hot-city callbacks, and as the
 * adapter's listener for load-more, whole-row taps and child-view taps.
 */
public class AutoListFragment extends BaseFragment implements IAutoListView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_refresh_header)
    ImageView gif;
    @BindView(R.id.tv_area)
    TextView tv_arae;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.iv_title)
    ImageView iv_title;
    @BindView(R.id.iv_refresh)
    TextView iv_refresh;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.im_refresh)
    ImageView im_refresh;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.no_network_layout)
    View no_network_layout;
    /**
     * Both arrows get explicit bounds in setUpView because setCompoundDrawables draws a drawable
     * only within its bounds. The down arrow is put back on a label when its popup is dismissed.
     */
    private Drawable drawableArrowDown, drawableArrowUp;
    private PaixuPopUtil paixuPopUtil;
    private CitysPopUtil cityPopUtil;
    private ArrayList<String> orderList;
    private AutoListAdapter autoListAdapter;
    private AutoPresenter autoPresenter;
    /**
     * pageNo starts at 1. Any new query resets it to 1, load-more increments it and a failed load
     * steps it back.
     */
    private int pageSize = 30, pageNo = 1;
    private String labelId, labelName;
    /**
     * The province, city and region ids are kept as strings and passed unchanged to getAutoPage.
     */
    private String city;//城市id
    private ResultEnum resultEnum;
    /**
     * sortType is the picked orderList position plus one, so 1 to 4. Value 2 is the distance sort,
     * which needs coordinates.
     */
    private int sortType = 1;
    /**
     * Both stay empty until the location callback stores them, and loadData refuses sortType 2
     * while either is empty.
     */
    private String longitude = "";//经度
    private String latitude = "";//纬度
    /**
     * Static holder for the shared instance, returned by newInstence and cleared in onDestroy.
     */
    private static AutoListFragment homeFragment;
    /**
     * Filled by getCityListSuccess and handed to the area popup through putdata. An empty list
     * blocks the area popup.
     */
    private List<ProvinceData> provinceData = new ArrayList<>();
    /**
     * Filled by getHotlistSuccess and passed by reference to the area popup.
     */
    private List<CityData> hotlist = new ArrayList<>();
    public boolean isopen = false;
    private String provinceid = "";
    private String regionid = "";//区id

    /**
     * One static instance is shared until it is destroyed, so filters, page number and
     * registrations survive across uses of this fragment.
     */
    public static AutoListFragment newInstence() {
        if (homeFragment == null) {
            homeFragment = new AutoListFragment();
        }
        return homeFragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_2;
    }

    @Override
    protected void setUpView() {
        // Registration is guarded because setUpView can run again on the shared instance, and
        // EventBus throws if an already registered subscriber registers again.
        AndroidUtils.setViewMarginForStatusBar(getContentView(), R.id.public_toor);
        autoPresenter = new AutoPresenter(getContext());
        autoPresenter.attachView(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        drawableArrowDown = ResUtil.getDrawable(R.drawable.arrow_down_gray);
        // Sizes are converted from dp so the 7 by 4 arrow keeps the same physical size on every
        // screen density.
        drawableArrowDown.setBounds(0, 0, DensityUtil.dp2px(7), DensityUtil.dp2px(4));
        drawableArrowUp = ResUtil.getDrawable(R.drawable.sanjiao_theme);
        drawableArrowUp.setBounds(0, 0, DensityUtil.dp2px(7), DensityUtil.dp2px(4));
        GlideUtils.loadGifRes(getContext(), gif, R.drawable.loadinggif);
        public_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pulling down restarts from page 1, so getAutoSuccess clears the list before adding rows.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
        // The order of these labels must match the positions PaixuPopUtil reports, because the
        // picked index is used both for sortType and for the label text.
        orderList = new ArrayList<String>() {{
            add("默认排序");
            add("离我最近");
            add("活跃时间");
            add("评分最高");
        }};
        paixuPopUtil = new PaixuPopUtil(getContext(), new IPopViewSelected() {
            @Override
            public void getData(Object data) {
                if (data instanceof Integer) {
                    // Example: picking position 1 gives sortType 2, which turns on distance
                    // display. Any other position turns it off.
                    sortType = ((Integer) data) + 1;
                    if (sortType == 2) {
                        autoListAdapter.setShowDistance(true);
                    } else {
                        autoListAdapter.setShowDistance(false);
                    }
                    // The reset control is turned to its active colour and icon whenever a filter
                    // departs from the default.
                    iv_refresh.setVisibility(View.VISIBLE);
                    iv_refresh.setTextColor(getResources().getColor(R.color.gradual_start));
                    im_refresh.setImageResource(R.drawable.chongzhi_s);
                    tv_order.setText(orderList.get((Integer) data));
                    pageNo = 1;
                    loadData();
                }
            }

            @Override
            public void dismiss() {
                tv_order.setCompoundDrawables(null, null, drawableArrowDown, null);
            }
        }, orderList);
        autoListAdapter = new AutoListAdapter(R.layout.item_auto_list);
        autoListAdapter.setOnLoadMoreListener(this, public_rv);
        autoListAdapter.setOnItemChildClickListener(this);
        autoListAdapter.setOnItemClickListener(this);
        autoListAdapter.setEmptyView(R.layout.empty_data);
        public_rv.setAdapter(autoListAdapter);
        // Restores the stored region before setUpData runs its first query, so that query already
        // carries the saved province, city or region.
        getspid();
        title_txt.setText("汽配门店");
        // Both region lists are requested early so the area popup has data when it is first
        // opened.
        autoPresenter.getCityList();
        autoPresenter.gethotCityList();
        // The callback stores the coordinates as strings for the request and gives the numeric
        // values to the adapter for distance display.
        LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
            @Override
            public void getLocation(LocationBean locationBean) {
                latitude = "" + locationBean.getLatitude();
                longitude = "" + locationBean.getLongitude();
                if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                    showMessage("定位失败");
                } else {
                    autoListAdapter.setLongitude(locationBean.getLongitude()).setLatitude(locationBean.getLatitude());
                }
            }
        });
        // The no-network layout covers the list until a tap on it finds the network back.
        if (!isNetwork()) {
            no_network_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isopen is only ever set true here when the page becomes visible. setUpData sets it back
        // to false.
        if (isVisibleToUser) {
            isopen = true;
        }
    }

    @Override
    protected void setUpData() {
        isopen = false;
        loadData();
    }

    private void loadData() {
        if (pageNo == 1) {
            // On page 1 the refresh header is started so the user sees loading. Later pages rely
            // on the adapter's load-more footer.
            smartRefreshLayout.autoRefresh();
        }
        // The distance sort cannot run without coordinates, so this path goes through
        // getAutoFailed. That steps pageNo back, stops the refresh and marks load-more as failed.
        if (sortType == 2 && (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude))) {
            //定位失败，距离最近的方式不能使用
            getAutoFailed("定位失败");
            return;
        }
        // onDestroyView detaches the presenter, but the shared instance can get a new view, so the
        // view is reattached before any request.
        if (autoPresenter.getView() == null) {
            autoPresenter.attachView(this);
        }
        // Every current filter is sent with each request, so a page request always reflects all
        // filters at once.
        autoPresenter.getAutoPage(pageNo, pageSize, labelId, labelName, city, sortType, longitude, latitude, provinceid, regionid, resultEnum);
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * As a sticky subscriber, this also gets the last posted MineInfoBean as soon as it registers.
     * If autoSellerPass is set, the shop icon is shown. If neither flag is set, the settle-in icon
     * is shown. If only autoSellerEnter is set, the icon is left as it is.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void update(MineInfoBean bean) {
        if ((boolean) SPUtils.get("autoSellerPass", false)) {
            GlideUtils.load(getContext(), iv_right, R.drawable.img_wddp);
        } else if (!(boolean) SPUtils.get("autoSellerEnter", false)) {
            GlideUtils.load(getContext(), iv_right, R.drawable.img_wyrr);
        }
        // A detached presenter is only reattached here. A new city list is requested only when the
        // view is already attached.
        if (autoPresenter.getView() == null) {
            autoPresenter.attachView(this);
        } else {
            autoPresenter.getCityList();
        }
    }

    @OnClick({R.id.rl_area, R.id.rl_order, R.id.title_public, R.id.iv_refresh, R.id.iv_search, R.id.no_network_layout, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_order:
                // Toggles the sort popup and closes the area popup, so at most one of the two is
                // open.
                if (paixuPopUtil.popupWindow.isShowing()) {
                    paixuPopUtil.dismiss();
                } else {
                    paixuPopUtil.show(rl_order);
                }
                if (cityPopUtil != null && cityPopUtil.popupWindow.isShowing()) {
                    cityPopUtil.dismiss();
                }
                break;
            case R.id.rl_area:
                // With no region data the popup is not built. Both lists are requested again and
                // the user must tap again once they have arrived.
                if (provinceData == null || provinceData.size() == 0) {//城市选择
                    toastShort("没有城市可选择，请售后再试");
                    autoPresenter.getCityList();
                    autoPresenter.gethotCityList();
                    return;
                }
                // The popup is built once, with a putdata snapshot of the province tree. Later
                // hotlist refills reach it because the same list object is passed.
                if (cityPopUtil == null) {
                    cityPopUtil = new CitysPopUtil(getContext(), new IPopViewSelected() {
                        @Override
                        public void getData(Object data) {
                            // A region pick always replaces city with the parent city and clears
                            // provinceid. regionid takes the picked id, and picking a placeholder
                            // with id 0 clears it.
                            if (data instanceof RegionData) {
                                provinceid = "";
                                city = ((RegionData) data).getParentid() + "";
                                iv_refresh.setVisibility(View.VISIBLE);
                                iv_refresh.setTextColor(getResources().getColor(R.color.gradual_start));
                                im_refresh.setImageResource(R.drawable.chongzhi_s);
                                // Labels for "全" placeholders drop the trailing 省 or 市, so a
                                // province-wide or city-wide pick reads as the bare name.
                                if (((RegionData) data).getName().contains("全") && ((RegionData) data).getName().contains("省")) {
                                    tv_arae.setText(((RegionData) data).getName().replace("省", ""));
                                } else if (((RegionData) data).getName().contains("全") && ((RegionData) data).getName().contains("市")) {
                                    tv_arae.setText(((RegionData) data).getName().replace("市", ""));
                                } else {
                                    tv_arae.setText(((RegionData) data).getName());
                                }
                                if (((RegionData) data).getId() != 0) {
                                    regionid = ((RegionData) data).getId() + "";
                                } else {
                                    regionid = "";
                                }
                                pageNo = 1;
                                loadData();
                            } else if (data instanceof AutoCitySelectBean) {
                                // This branch copies province, city and region ids together, which
                                // replaces any earlier combination.
                                AutoCitySelectBean bean = ((AutoCitySelectBean) data);
                                if (bean != null) {
                                    provinceid = bean.getProvinceid();
                                    city = bean.getCityid();
                                    regionid = bean.getRegionid();
                                    if (bean.getRegion().contains("全") && bean.getRegion().contains("省")) {
                                        tv_arae.setText(bean.getRegion().replace("省", ""));
                                    } else if (bean.getRegion().contains("全") && bean.getRegion().contains("市")) {
                                        tv_arae.setText(bean.getRegion().replace("市", ""));
                                    } else {
                                        tv_arae.setText(bean.getRegion());
                                    }
                                    pageNo = 1;
                                    loadData();
                                }
                            }
                        }

                        @Override
                        public void dismiss() {
                            tv_arae.setCompoundDrawables(null, null, drawableArrowDown, null);
                        }
                    }, putdata(), hotlist);
                }
                // Second tap on the area bar closes the popup, and the sort popup is closed so the
                // two never overlap.
                if (cityPopUtil != null && cityPopUtil.popupWindow.isShowing()) {
                    cityPopUtil.dismiss();
                } else {
                    cityPopUtil.show(rl_area);
                }
                if (paixuPopUtil.popupWindow.isShowing()) {
                    paixuPopUtil.dismiss();
                }
                break;
            case R.id.title_public:
                selectBrand();
                break;
            // Clears every filter, then reloads page 1 through loadData.
            case R.id.iv_refresh:
                reset();
                loadData();
                break;
            case R.id.iv_search:
                getOperation().forward(SearchActivity.class);
                break;
            case R.id.iv_right:
                // The tap is throttled, and login is checked first. A seller whose entry has
                // passed opens their own shop using the stored autoSellerId, and anyone else goes
                // to the settle-in screen.
                if (!ButtonClickUtil.isFastDoubleClick(1)) {
                    if (IsLogin() == 1) {
                        if ((boolean) SPUtils.get("autoSellerPass", false)) {
                            getOperation().addParameter("shopId", (int) SPUtils.get("autoSellerId", 0));
                            getOperation().forward(ShopDetailsActivity.class);
                        } else {
                            myStartIntent(getActivity(), SettLedinActivity.class);
                        }
                    } else {
                        getOperation().forward(LoginActivity.class);
                    }
                }
                break;
            case R.id.no_network_layout:
                // Retries only when the network is back. Otherwise the layout stays visible.
                if (isNetwork()) {
                    pageNo = 1;
                    loadData();
                    no_network_layout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 省市区三级联动 list数据转换
     */
    private List<ProvinceData> OldDataList = new ArrayList<>();

    /**
     * Adds a "全" entry at the head of each child list. Each city with regions gets a RegionData
     * whose parentid is the city id, and each province gets a CityData with id 0. Example:
     * province P with city C and regions [R1] becomes P: [全P, C] and C: [全C, R1]. The province
     * entry is added after the city loop, so the loop never visits it. addAll copies references
     * only, so the inserts change the shared ProvinceData and CityData lists, and each call adds
     * another set.
     */
    public List<ProvinceData> putdata() {
        OldDataList.clear();
        OldDataList.addAll(provinceData);
        for (ProvinceData aprovinceData : OldDataList) {
            for (CityData acityData : aprovinceData.getChildren()) {
                if (acityData.getChildren() != null) {
                    RegionData regionData = new RegionData();
                    regionData.setName("全" + acityData.getName());
                    regionData.setParentid(acityData.getId());
                    acityData.getChildren().add(0, regionData);
                }
            }
            if (aprovinceData.getChildren() != null) {
                CityData cityData = new CityData();
                cityData.setName("全" + aprovinceData.getName());
                cityData.setId(0);
                aprovinceData.getChildren().add(0, cityData);
            }
        }
        return OldDataList;
    }

    /**
     * Holds the brand picked last, at most one entry, and is sent to SelectBrandActivity as its
     * data extra.
     */
    private List<DealerBean.DataBean.ChildrenBean> data = new ArrayList<>();

    public void selectBrand() {
        if (paixuPopUtil.popupWindow.isShowing()) {
            paixuPopUtil.dismiss();
        }
        if (cityPopUtil != null && cityPopUtil.popupWindow.isShowing()) {
            cityPopUtil.dismiss();
        }
        Intent intent = new Intent(getContext(), SelectBrandActivity.class);
        intent.putExtra("selectType", SelectBrandActivity.SELECTTYPE.SINGLE);
        intent.putExtra("data", (Serializable) data);
        // Request code 100 is matched in onActivityResult together with result code 200.
        startActivityForResult(intent, 100);
    }

    /**
     * This clears the brand, province, city, region and sort filters and closes both popups.
     */
    public void reset() {
        // Only filter fields and labels change here. The persisted SPUtils region, the coordinates
        // and the list contents are left as they are until the next load.
        pageNo = 1;
        labelId = "";
        labelName = "";
        city = "";
        provinceid = "";
        regionid = "";
        iv_refresh.setTextColor(getResources().getColor(R.color.text33));
        im_refresh.setImageResource(R.drawable.chongzhi);
        title_public.setText("选择车型");
        iv_title.setVisibility(View.GONE);
        tv_arae.setText("全部地区");
        tv_order.setText("默认排序");
        sortType = 1;
        autoListAdapter.setShowDistance(false);
        if (paixuPopUtil.popupWindow.isShowing()) {
            paixuPopUtil.dismiss();
        }
        if (cityPopUtil != null && cityPopUtil.popupWindow.isShowing()) {
            cityPopUtil.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching and unregistering here pairs with setUpView, which attaches and registers
        // again when the shared instance gets a new view.
        super.onDestroyView();
        if (autoPresenter != null) {
            autoPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it points at this object, so a newer instance
        // stays in place.
        if (homeFragment == this) {
            homeFragment = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 for request 100 counts as a brand pick. The extra is cast
        // directly to ChildrenBean.
        if (resultCode == 200 && requestCode == 100) {
            Serializable serializable = data.getSerializableExtra("data");
            if (serializable != null) {
                DealerBean.DataBean.ChildrenBean dataBean = ((DealerBean.DataBean.ChildrenBean) serializable);
                this.data.clear();
                this.data.add(dataBean);
                title_public.setText(dataBean.getName());
                iv_title.setVisibility(View.VISIBLE);
                iv_refresh.setVisibility(View.VISIBLE);
                iv_refresh.setTextColor(getResources().getColor(R.color.gradual_start));
                im_refresh.setImageResource(R.drawable.chongzhi_s);
                GlideUtils.load(getContext(), iv_title, dataBean.getLogo());
                // The brand id becomes labelId and its name labelName, and both go with every
                // later page request until reset.
                labelId = dataBean.getId() + "";
                labelName = dataBean.getName();
                pageNo = 1;
                loadData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getdata(AutoCitySelectBean data) {
        provinceid = data.getProvinceid();
        city = data.getCityid();
        regionid = data.getRegionid();
        if (data.getRegion().contains("全") && data.getRegion().contains("省")) {
            tv_arae.setText(data.getRegion().replace("省", ""));
        } else if (data.getRegion().contains("全") && data.getRegion().contains("市")) {
            tv_arae.setText(data.getRegion().replace("市", ""));
        } else {
            tv_arae.setText(data.getRegion());
        }
        pageNo = 1;
        loadData();
    }

    public void getspid() {
        // Falls back to the hard-coded default province id and name when nothing is stored or the
        // stored id is empty.
        provinceid = (String) SPUtils.get("autoprovinceid", "330000");
        if (!provinceid.equals("")) {
            tv_arae.setText(((String) SPUtils.get("autoprovince", "浙江省")).replace("全", ""));
        } else {
            provinceid = "330000";
            tv_arae.setText("浙江省");
        }
        city = (String) SPUtils.get("autocityid", "");
        // Each more specific stored level that is non-empty overwrites the label. Example: stored
        // province and city ids with an empty region id leave the stored city name, minus "全", on
        // the label.
        if (!city.equals("")) {
            tv_arae.setText(((String) SPUtils.get("autocity", "")).replace("全", ""));
        }
        regionid = (String) SPUtils.get("autoregionid", "");
        if (!regionid.equals("")) {
            tv_arae.setText(((String) SPUtils.get("autoregion", "")).replace("全", ""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getAutoSuccess(AutoListBean.DataBean dataBean) {
        // A page-1 result replaces the list, and later pages append.
        if (pageNo == 1) {
            autoListAdapter.getData().clear();
        }
        List<AutoListBean.DataBean.RecordsBean> records = dataBean.getRecords();
        autoListAdapter.addData(records);
        smartRefreshLayout.finishRefresh();
        // Example: with 3 pages in total, pageNo 2 leaves load-more enabled, while pageNo 3 ends
        // it.
        if (dataBean.getPages() > pageNo) {
            autoListAdapter.loadMoreComplete();
        } else {
            autoListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getAutoFailed(String msg) {
        // Stepping back means the next load-more asks for the same page again. Page 1 is never
        // stepped below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        smartRefreshLayout.finishRefresh();
        showMessage(msg);
        autoListAdapter.loadMoreFail();
    }

    @Override
    public void getCityListSuccess(List<ProvinceData> data) {
        // The list is refilled in place, so the province list object is kept and the area popup
        // gets the new data only through a later putdata call.
        provinceData.clear();
        this.provinceData.addAll(data);
    }

    @Override
    public void getCityListFailed(String msg) {
    }

    /**
     * The list is refilled in place, so anything already holding hotlist sees the new contents.
     */
    @Override
    public void getHotlistSuccess(List<CityData> data) {
        hotlist.clear();
        hotlist.addAll(data);
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    @SingleClick
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_auto_hxx_rl:
                if (!ButtonClickUtil.isFastDoubleClick(1)) {
                    if (IsLogin() == 1) {
                        // The position indexes the adapter data, and the chat opens with the
                        // record's detail account id.
                        AutoListBean.DataBean.RecordsBean recordsBean = autoListAdapter.getData().get(position);
                        MP2PMessageActivity.start(getContext(), recordsBean.getDetail().getAccId(),
                                new DefaultP2PSessionCustomization(), null, false);
                    } else {
                        getOperation().forward(LoginActivity.class);
                    }
                }
                break;
        }
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ButtonClickUtil.isFastDoubleClick(1)) {
            if (IsLogin() == 1) {
                // The whole row opens that record's shop, after the same throttle and login checks
                // as the chat button.
                getOperation().addParameter("shopId", autoListAdapter.getData().get(position).getAutoSellerId());
                getOperation().forward(ShopDetailsActivity.class);
            } else {
                getOperation().forward(LoginActivity.class);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and getAutoFailed steps it back if the request
        // fails.
        pageNo++;
        loadData();
    }
}
