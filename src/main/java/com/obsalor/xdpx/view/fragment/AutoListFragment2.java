/*
 * Lists auto-parts shops one page at a time, filtered by brand, area and sort order, and opens
 * shop details or a chat from a row. Every filter change (brand popup, sort popup, area popup, a
 * posted AutoCitySelectBean, pull-to-refresh or the reset button) writes the shared filter fields,
 * sets pageNo back to 1 and calls loadData, which hands all those fields to
 * AutoPresenter.getAutoPage. The presenter answers through the IAutoListView callbacks:
 * getAutoSuccess replaces or extends the adapter data, and getAutoFailed undoes the page step.
 * Saved filters are read back from SPUtils by getspid before the first load, and brand choices are
 * written there under keys that depend on category.
 */
package com.obsalor.xdpx.view.fragment;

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
import com.google.gson.Gson;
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
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.enquiry.popview.CitysPopUtil;
import com.obsalor.xdpx.view.activity.enquiry.popview.CitysPopUtiltwo;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.view.activity.enquiry.popview.PaixuPopUtil;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.bean.MineInfoBean;
import com.obsalor.xdpx.view.dialog.SelectBrandPop;
import com.obsalor.xdpx.view.view_interface.IAutoListView;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for AutoPresenter and as the adapter's load-more, row-click and child-click
 * listener, so most list traffic passes through the callbacks at the bottom.
 */
public class AutoListFragment2 extends BaseFragment implements IAutoListView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.public_rv)
    RecyclerView publicRv;
    @BindView(R.id.title_public)
    TextView titlePublic;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_refresh)
    TextView ivRefresh;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_area)
    TextView tvArae;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.title_txt)
    TextView titletxt;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Rows per request; setUpView keeps 30 for category 0 and raises it to 300 for any other
     * category.
     */
    private int pageSize = 30;
    /**
     * One-based page asked for next: filter changes reset it to 1, onLoadMoreRequested raises it
     * before loading, and getAutoFailed lowers it again so the failed page is asked for once more.
     */
    private int pageNo = 1;
    /**
     * Brand id as text, sent with each page request; reset and an unsaved brand leave it empty.
     */
    private String labelId;
    private AutoPresenter autoPresenter;
    private AutoListAdapter autoListAdapter;
    /**
     * Backing field for newInstence; onDestroy clears it only when it still points at the instance
     * being destroyed.
     */
    private static AutoListFragment2 homeFragment;
    private String labelName;
    /**
     * Province filter; getspid falls back to a fixed default id when nothing is saved, and
     * choosing a RegionData in the area popup clears it so only city and region apply.
     */
    private String provinceid = "";
    private String city;
    private String regionid = "";
    private SelectBrandPop selectBrandPop;
    /**
     * Sort labels in popup order; index i in this list corresponds to sortType i + 1.
     */
    private ArrayList<String> orderList;
    //排序 1.默认排序 2.离我最近 3.活跃时间
    private int sortType = 1;
    private PaixuPopUtil paixuPopUtil;
    private CitysPopUtil cityPopUtil;
    private CitysPopUtiltwo cityPopUtiltwo;
    /**
     * Coordinates kept as text and empty until the location callback fills them; loadData will not
     * request distance sorting while either is empty.
     */
    private String longitude = "";
    private String latitude = "";
    private Drawable drawableArrowDown;
    private Drawable drawableArrowUp;
    /**
     * List handed to the area popup by putdata; it holds the same ProvinceData objects as
     * provinceData, not copies.
     */
    private List<ProvinceData> OldDataList = new ArrayList<>();
    /**
     * Filled in place by getCityListSuccess; while it is empty the area button only refetches
     * instead of opening the popup.
     */
    private List<ProvinceData> provinceData = new ArrayList<>();
    private List<CityData> hotlist = new ArrayList<>();
    @BindView(R.id.iv_refresh_header)
    ImageView gif;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.public_toor)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Currently chosen brand: first taken from the intent extra "result", then replaced by brand
     * popup selections and cleared by reset.
     */
    private DealerBean.DataBean.ChildrenBean data;
    /**
     * Set in setUpData from category and passed with every page request; it stays null for
     * category 0 and for values with no branch.
     */
    private ResultEnum resultEnum;
    @BindView(R.id.im_refresh)
    ImageView imRefresh;
    /**
     * Intent extra "category", 0 when absent; it picks the page size, the SPUtils key suffix for
     * brands and the title.
     */
    private int category;

    /**
     * Returns one shared instance held in a static field, so every caller gets the same fragment
     * and its state until that fragment is destroyed.
     */
    public static AutoListFragment2 newInstence() {
        if (homeFragment == null) {
            homeFragment = new AutoListFragment2();
        }
        return homeFragment;
    }

    @Override
    protected void setUpView() {
        AndroidUtils.setViewMarginForStatusBar(getContentView(), R.id.public_toor);
        // EventBus throws when one subscriber registers twice, so registration is guarded here and
        // undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        category = getActivity().getIntent().getIntExtra("category", 0);
        if (category == 0)
            pageSize = 30;
        else pageSize = 300;
        // The two saved seller flags pick the right-hand icon: passed shows one drawable, not
        // entered shows another, and entered but not passed hides the icon.
        boolean autoSellerPass = (boolean) SPUtils.get("autoSellerPass", false);
        boolean autoSellerEnter = (boolean) SPUtils.get("autoSellerEnter", false);

        if (autoSellerPass) {
            GlideUtils.load(getContext(), ivRight, R.drawable.img_wddp);
        } else if (!autoSellerEnter) {
            GlideUtils.load(getContext(), ivRight, R.drawable.img_wyrr);
        } else {
            ivRight.setVisibility(View.GONE);
        }
        // May be null when the caller sent no brand; the brand popup and setUpData both branch on
        // that.
        data = (DealerBean.DataBean.ChildrenBean) getActivity().getIntent().getSerializableExtra("result");
        ivSearch.setImageResource(R.drawable.back_left2);
        ivSearch.setPadding(dip2px(getContext(), 3), dip2px(getContext(), 13), dip2px(getContext(), 5), dip2px(getContext(), 3));
        drawableArrowDown = ResUtil.getDrawable(R.drawable.arrow_down_gray);
        // Bounds are set once here because setCompoundDrawables, used by the popup dismiss
        // callbacks, draws a drawable only at the bounds it already has.
        drawableArrowDown.setBounds(0, 0, DensityUtil.dp2px(7), DensityUtil.dp2px(4));
        drawableArrowUp = ResUtil.getDrawable(R.drawable.sanjiao_theme);
        drawableArrowUp.setBounds(0, 0, DensityUtil.dp2px(7), DensityUtil.dp2px(4));
        GlideUtils.loadGifRes(getContext(), gif, R.drawable.loadinggif);
        publicRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh always restarts from the first page with the current filters.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
        //选择品牌
        selectBrandPop = new SelectBrandPop(getContext(), new SelectBrandPop.OnSelect() {
            @Override
            public void onSelect(DealerBean.DataBean.ChildrenBean bean) {
                data = bean;
                titlePublic.setText(bean.getName());
                titlePublic.setTextColor(getResources().getColor(R.color.gradual_start));
                ivTitle.setVisibility(View.VISIBLE);
                ivRefresh.setVisibility(View.VISIBLE);
                ivRefresh.setTextColor(getResources().getColor(R.color.gradual_start));
                imRefresh.setImageResource(R.drawable.chongzhi_s);

                GlideUtils.load(getContext(), ivTitle, bean.getLogo());
                labelId = bean.getId() + "";
                labelName = bean.getName();
                // Brand is saved under a key set chosen by category: no suffix for 0, then
                // "_chai", "_ka" and "_mei" for 1, 2 and 4; other categories are not saved, so
                // getspid cannot restore them.
                if (category == 0) {
                    SPUtils.put("autobrand", bean.getName());
                    SPUtils.put("autobrandlogo", bean.getLogo());
                    SPUtils.put("autobrandid", bean.getId() + "");
                } else if (category == 1) {
                    SPUtils.put("autobrand_chai", bean.getName());
                    SPUtils.put("autobrandlogo_chai", bean.getLogo());
                    SPUtils.put("autobrandid_chai", bean.getId() + "");
                } else if (category == 2) {
                    SPUtils.put("autobrand_ka", bean.getName());
                    SPUtils.put("autobrandlogo_ka", bean.getLogo());
                    SPUtils.put("autobrandid_ka", bean.getId() + "");
                } else if (category == 4) {
                    SPUtils.put("autobrand_mei", bean.getName());
                    SPUtils.put("autobrandlogo_mei", bean.getLogo());
                    SPUtils.put("autobrandid_mei", bean.getId() + "");
                }
                pageNo = 1;
                loadData();

            }
        }).setOnDataPrepared(new SelectBrandPop.OnDataPrepared() {
            @Override
            public void onDataPrepared(SelectBrandPop pop, List<DealerBean.DataBean> list) {
                // When the popup's brand list arrives, a brand passed in the intent is swapped for
                // the list entry with the same name, so id and logo come from the list; with data
                // null the inner name check never matches and nothing reloads.
                if (data != null || category == 0) {
                    for (DealerBean.DataBean dataBean : list) {
                        if (dataBean == null) continue;
                        for (DealerBean.DataBean.ChildrenBean ch : dataBean.getChildren()) {
                            if (ch == null) continue;
                            // Every child whose name matches triggers its own title update and
                            // reload, so duplicate names in the list cause more than one request.
                            if (data != null && ch.getName().equals(data.getName())) {
                                data = ch;
                                titlePublic.setText(data.getName());
                                titlePublic.setTextColor(getResources().getColor(R.color.gradual_start));
                                ivTitle.setVisibility(View.VISIBLE);
                                ivRefresh.setVisibility(View.VISIBLE);
                                ivRefresh.setTextColor(getResources().getColor(R.color.gradual_start));
                                imRefresh.setImageResource(R.drawable.chongzhi_s);

                                GlideUtils.load(getContext(), ivTitle, data.getLogo());
                                labelId = data.getId() + "";
                                labelName = data.getName();
                                pageNo = 1;
                                loadData();
                            }
                        }
                    }
                }
            }
        }).setSelectData(data).setCategory(category).initData();


        //排序选择
        orderList = new ArrayList<String>() {{
            add("默认排序");
            add("离我最近");
            add("活跃时间");
        }};
        paixuPopUtil = new PaixuPopUtil(getContext(), new IPopViewSelected() {
            @Override
            public void getData(Object o) {
                if (o instanceof Integer) {
                    // The popup passes the chosen index; for example index 1 gives sortType 2,
                    // which turns on the distance display, while indexes 0 and 2 turn it off.
                    sortType = (Integer) o + 1;
                    if (sortType == 2)
                        autoListAdapter.setShowDistance(true);
                    else
                        autoListAdapter.setShowDistance(false);
                    ivRefresh.setVisibility(View.VISIBLE);
                    ivRefresh.setTextColor(getResources().getColor(R.color.gradual_start));
                    imRefresh.setImageResource(R.drawable.chongzhi_s);
                    tvOrder.setText(orderList.get((Integer) o));
                    pageNo = 1;
                    loadData();
                }
            }

            @Override
            public void dismiss() {
                // Closing the sort popup restores the down arrow; it depends on the bounds set
                // earlier in setUpView.
                tvOrder.setCompoundDrawables(null, null, drawableArrowDown, null);
            }
        }, orderList);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(AutoListFragment2.this)) {
            EventBus.getDefault().unregister(AutoListFragment2.this);
        }
        if (homeFragment == this) {
            homeFragment = null;
        }
    }

    /**
     * 城市选择
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getdata(AutoCitySelectBean bean) {
        // Area chosen elsewhere and posted as an event; the list restarts from page 1.
        pageNo = 1;
        provinceid = bean.getProvinceid();
        city = bean.getCityid();
        regionid = bean.getRegionid();
        // Only labels containing 全 are shortened: with 省 present every 省 is removed, otherwise
        // with 市 present every 市 is removed, and the 省 check wins when both occur.
        if (bean.getRegion().contains("全") && bean.getRegion().contains("省")) {
            tvArae.setText(bean.getRegion().replace("省", ""));
        } else if (bean.getRegion().contains("全") && bean.getRegion().contains("市")) {
            tvArae.setText(bean.getRegion().replace("市", ""));
        } else {
            tvArae.setText(bean.getRegion());
        }

        loadData();

    }

    /**
     * Restores the saved area and brand filters into the fields and labels; later non-empty keys
     * overwrite the area label, so a saved region beats a saved city, which beats the province,
     * and every 全 is stripped from the label.
     */
    public void getspid() {
        provinceid = (String) SPUtils.get("autoprovinceid", "330000");
        // An empty saved province id is replaced by the same default as a missing key, and the
        // label gets the matching default name.
        if (provinceid.equals("")) {
            provinceid = "330000";
            tvArae.setText("浙江省");
        } else {
            tvArae.setText(((String) SPUtils.get("autoprovince", "浙江省")).replace("全", ""));

        }
        city = (String) SPUtils.get("autocityid", "");
        if (!city.equals("")) {
            tvArae.setText(((String) SPUtils.get("autocity", "")).replace("全", ""));
        }
        regionid = (String) SPUtils.get("autoregionid", "");
        if (!regionid.equals("")) {
            tvArae.setText(((String) SPUtils.get("autoregion", "")).replace("全", ""));
        }
        // Reads the same per-category keys that the brand popup writes; categories other than 0,
        // 1, 2 and 4 leave labelId and labelName as they were, null on a new instance.
        if (category == 0) {
            labelId = (String) SPUtils.get("autobrandid", "");
            labelName = (String) SPUtils.get("autobrand", "");
            if (!labelName.equals("")) {
                titlePublic.setText(labelName);
                titlePublic.setTextColor(getResources().getColor(R.color.gradual_start));
                GlideUtils.load(getContext(), ivTitle, (String) SPUtils.get("autobrandlogo", ""));
                ivTitle.setVisibility(View.VISIBLE);
            }
        } else if (category == 1) {
            labelId = (String) SPUtils.get("autobrandid_chai", "");
            labelName = (String) SPUtils.get("autobrand_chai", "");
            if (!labelName.equals("")) {
                titlePublic.setText(labelName);
                titlePublic.setTextColor(getResources().getColor(R.color.gradual_start));
                GlideUtils.load(getContext(), ivTitle, (String) SPUtils.get("autobrandlogo_chai", ""));
                ivTitle.setVisibility(View.VISIBLE);
            }
        } else if (category == 2) {
            labelId = (String) SPUtils.get("autobrandid_ka", "");
            labelName = (String) SPUtils.get("autobrand_ka", "");
            if (!labelName.equals("")) {
                titlePublic.setText(labelName);
                titlePublic.setTextColor(getResources().getColor(R.color.gradual_start));
                GlideUtils.load(getContext(), ivTitle, (String) SPUtils.get("autobrandlogo_ka", ""));
                ivTitle.setVisibility(View.VISIBLE);
            }
        } else if (category == 4) {
            labelId = (String) SPUtils.get("autobrandid_mei", "");
            labelName = (String) SPUtils.get("autobrand_mei", "");
            if (!labelName.equals("")) {
                titlePublic.setText(labelName);
                titlePublic.setTextColor(getResources().getColor(R.color.gradual_start));
                GlideUtils.load(getContext(), ivTitle, (String) SPUtils.get("autobrandlogo_mei", ""));
                ivTitle.setVisibility(View.VISIBLE);
            }
        }
        // TextUtils.isEmpty also covers the null labelName left by unsaved categories, so the
        // reset button is highlighted only when a brand name was restored.
        if (!TextUtils.isEmpty(labelName)) {
            ivRefresh.setTextColor(getResources().getColor(R.color.gradual_start));
            imRefresh.setImageResource(R.drawable.chongzhi_s);
        }

    }

    @Override
    protected void setUpData() {
        // The presenter and adapter are created here, and loadData and the presenter callbacks
        // rely on both existing.
        autoPresenter = new AutoPresenter(getContext());
        autoPresenter.attachView(this);
        autoListAdapter = new AutoListAdapter(R.layout.item_auto_list);
        autoListAdapter.setOnLoadMoreListener(this, publicRv);
        autoListAdapter.setOnItemChildClickListener(this);
        autoListAdapter.setOnItemClickListener(this);
        autoListAdapter.setEmptyView(R.layout.empty_data);
        publicRv.setAdapter(autoListAdapter);
        // Saved filters are restored before the first load so that the first request already
        // carries them.
        getspid();

        // Category 0 with no intent brand loads at once under a fixed title; every other case
        // first maps category to a ResultEnum, which supplies the title and is sent with each
        // request.
        if (category == 0 && data == null) {
            titletxt.setText("汽配门店");
            loadData();
        } else {
            if (category == 1) {
                titletxt.setText("拆车件");
                resultEnum = ResultEnum.OPEN_CAR_PARTS;
            } else if (category == 2) {
                titletxt.setText("重卡轻卡");
                resultEnum = ResultEnum.HEAVY_LIGHT_TRUCKS;
            } else if (category == 4) {
                titletxt.setText("新能源/加装");
                resultEnum = ResultEnum.BEAUTY_WITH;
            } else if (category == 7) {
                resultEnum = ResultEnum.REFIT_PARTS;
            } else if (category == 6) {
                resultEnum = ResultEnum.CAR_PARTS;
            } else if (category == 8) {
                resultEnum = ResultEnum.SINGEL_PARTS;
            } else if (category == 9) {
                resultEnum = ResultEnum.CHASSIS_PARTS;
            } else if (category == 10) {
                resultEnum = ResultEnum.PAPID_WEAR_PARTS;
            } else if (category == 5) {
                resultEnum = ResultEnum.ENGINE_PARTS;
            }
            if (resultEnum != null) {
                // Falls back to the fixed title when category has no ResultEnum branch.
                titletxt.setText(resultEnum.title);
            } else titletxt.setText("汽配门店");
            loadData();
        }
        // The area lists are fetched up front so the area popup can open on the first tap.
        autoPresenter.getCityList();
        autoPresenter.gethotCityList();
        // The location callback stores the coordinates as text for distance sorting and also gives
        // them to the adapter for its rows.
        LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
            @Override
            public void getLocation(LocationBean bean) {
                latitude = bean.getLatitude() + "";
                longitude = bean.getLongitude() + "";
                if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                    showMessage("定位失败");
                } else
                    autoListAdapter.setLongitude(bean.getLongitude()).setLatitude(bean.getLatitude());
            }
        });
    }

    private void loadData() {
        // A first-page load shows the refresh header through autoRefresh.
        if (pageNo == 1) smartRefreshLayout.autoRefresh();
        // Sorting by distance needs coordinates, so without them no request is sent and the load
        // ends as failed.
        if (sortType == 2) {
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                getAutoFailed("定位失败");
                return;
            }
        }
        // Every filter field goes into one request; the answer returns through getAutoSuccess or
        // getAutoFailed.
        autoPresenter.getAutoPage(pageNo, pageSize, labelId, labelName, city, sortType, longitude, latitude, provinceid, regionid, resultEnum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void update(MineInfoBean bean) {
        // The event can arrive when the fragment has no context, and then the icon is left
        // untouched.
        if (getContext() != null) {

            boolean autoSellerPass = (boolean) SPUtils.get("autoSellerPass", false);
            boolean autoSellerEnter = (boolean) SPUtils.get("autoSellerEnter", false);

            if (autoSellerPass) {
                // Unlike setUpView, the passed branch makes the icon visible again in case an
                // earlier update hid it.
                ivRight.setVisibility(View.VISIBLE);
                GlideUtils.load(getContext(), ivRight, R.drawable.img_wddp);
            } else if (!autoSellerEnter) {
                GlideUtils.load(getContext(), ivRight, R.drawable.img_wyrr);
            } else {
                ivRight.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.rl_area, R.id.rl_order, R.id.title_public, R.id.iv_refresh, R.id.iv_right, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                getActivity().finish();
                break;
            case R.id.rl_area:
                // With no province data yet, the tap only warns and refetches both lists; the
                // popup opens on a later tap once data has arrived.
                if (provinceData == null || provinceData.size() == 0) {
                    toastShort("没有城市可选择，请售后再试");
                    autoPresenter.getCityList();
                    autoPresenter.gethotCityList();
                    return;
                }
                // The area popup is built once, on the first tap that has data, from putdata() and
                // the hotlist field; later refills of hotlist happen in the same list object.
                if (cityPopUtil == null) {

                    cityPopUtil = new CitysPopUtil(getContext(), new IPopViewSelected() {
                        @Override
                        public void getData(Object o) {
                            // A RegionData pick filters by city and region only: provinceid is
                            // cleared and the city id is taken from the entry's parent id.
                            if (o instanceof RegionData) {
                                provinceid = "";
                                RegionData data = ((RegionData) o);
                                city = data.getParentid() + "";
                                ivRefresh.setVisibility(View.VISIBLE);
                                ivRefresh.setTextColor(getResources().getColor(R.color.gradual_start));
                                imRefresh.setImageResource(R.drawable.chongzhi_s);
                                if (data.getName().contains("全") && data.getName().contains("省")) {
                                    tvArae.setText(data.getName().replace("省", ""));
                                } else if (data.getName().contains("全") && data.getName().contains("市")) {
                                    tvArae.setText(data.getName().replace("市", ""));
                                } else {
                                    tvArae.setText(data.getName());
                                }
                                // A "全" entry added by putdata has no id of its own, so regionid
                                // is cleared when the id is 0.
                                if (data.getId() != 0)
                                    regionid = data.getId() + "";
                                else
                                    regionid = "";
                                pageNo = 1;
                                loadData();
                            } else if (o instanceof AutoCitySelectBean) {
                                AutoCitySelectBean bean = (AutoCitySelectBean) o;
                                if (bean != null) {
                                    provinceid = bean.getProvinceid();
                                    city = bean.getCityid();
                                    regionid = bean.getRegionid();
                                    if (bean.getRegion().contains("全") && bean.getRegion().contains("省")) {
                                        tvArae.setText(bean.getRegion().replace("省", ""));
                                    } else if (bean.getRegion().contains("全") && bean.getRegion().contains("市")) {
                                        tvArae.setText(bean.getRegion().replace("市", ""));
                                    } else {
                                        tvArae.setText(bean.getRegion());
                                    }
                                    pageNo = 1;
                                    loadData();
                                }
                            }
                        }

                        @Override
                        public void dismiss() {
                            tvArae.setCompoundDrawables(null, null, drawableArrowDown, null);
                        }
                    }, putdata(), hotlist);
                }
                // The button toggles the popup; closing it this way also refetches the province
                // list.
                if (cityPopUtil.popupWindow.isShowing()) {
                    cityPopUtil.dismiss();
                    autoPresenter.getCityList();
                } else {
                    cityPopUtil.show(rlArea);
                }
                if (paixuPopUtil.popupWindow.isShowing()) {
                    paixuPopUtil.dismiss();
                }
                break;
            case R.id.rl_order:
                // Toggles the sort popup and closes the area popup if one exists.
                if (paixuPopUtil.popupWindow.isShowing()) {
                    paixuPopUtil.dismiss();
                } else {
                    paixuPopUtil.show(rlOrder);
                }

                if (cityPopUtil != null) {
                    if (cityPopUtil.popupWindow.isShowing()) {
                        cityPopUtil.dismiss();
                    }
                }
                break;
            case R.id.title_public:
                selectBrand();
                break;
            case R.id.iv_refresh:
                // reset clears the brand, sort and stored area, and the reload that follows starts
                // from page 1 with what is left.
                reset();
                loadData();
                break;
            case R.id.iv_right:
                // Throttled with isFastDoubleClick(1); a signed-in passed seller opens their own
                // shop by the saved autoSellerId, other signed-in users open the settle-in screen,
                // and anyone else goes to login.
                if (!ButtonClickUtil.isFastDoubleClick(1)) {
                    if (IsLogin() == 1) {
                        boolean autoSellerPass = (boolean) SPUtils.get("autoSellerPass", false);
                        if (autoSellerPass) {
                            // 我的商铺
                            getOperation().addParameter("shopId", (int) (SPUtils.get("autoSellerId", 0)));
                            getOperation().forward(ShopDetailsActivity.class);
                        } else {
                            myStartIntent(getActivity(), SettLedinActivity.class);
                        }

                    } else {
                        getOperation().forward(LoginActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * 老数据转化
     */
    public List<ProvinceData> putdata() {
        // Copies the province list and prepends a 全 entry to each list of children: each city's
        // region list gets a RegionData named after the city with the city id as parentid, and
        // each province's city list gets a CityData named after the province with id 0.
        OldDataList.clear();
        // addAll copies references, so the entries inserted below also appear in provinceData's
        // children.
        OldDataList.addAll(provinceData);
        Gson gson = new Gson();
        gson.toJson(provinceData);//json转化
        for (ProvinceData ch : OldDataList) {
            // Regions are handled before the province-wide city entry is inserted, so that new
            // entry is never given a region entry of its own.
            if (ch.getChildren() != null) for (CityData che : ch.getChildren()) {
                if (che.getChildren() != null) {
                    RegionData data = new RegionData();
                    data.setName("全" + che.getName());
                    data.setParentid(che.getId());
                    che.getChildren().add(0, data);
                }
            }
            if (ch.getChildren() != null) {//默认增加全部
                CityData data = new CityData();
                data.setName("全" + ch.getName());
                data.setId(0);
                ch.getChildren().add(0, data);
            }
        }

        gson.toJson(OldDataList);//json转化
        return OldDataList;
    }

    public void selectBrand() {
        // Closes the sort and area popups, then toggles the brand popup, passing the current brand
        // to show.
        if (paixuPopUtil.popupWindow.isShowing()) {
            paixuPopUtil.dismiss();
        }
        if (cityPopUtil != null) {
            if (cityPopUtil.popupWindow.isShowing()) {
                cityPopUtil.dismiss();
            }
        }
        if (selectBrandPop.isShow) {
            selectBrandPop.dismiss();
        } else {
            selectBrandPop.show(rlTitleBar, data);
        }
    }

    /**
     * Clears the saved area through SPUtils, the brand fields and title, the sort choice and the
     * shown rows, and closes the open popups; the in-memory area fields and the area label are not
     * changed here.
     */
    public void reset() {
        SPUtils.clearautocity(getActivity());
        pageNo = 1;
        labelId = "";
        labelName = "";
        data = null;
        ivRefresh.setTextColor(getResources().getColor(R.color.text33));
        imRefresh.setImageResource(R.drawable.chongzhi);
        titlePublic.setText("选择车型");
        titlePublic.setTextColor(getResources().getColor(R.color.text33));
        ivTitle.setVisibility(View.GONE);
        tvOrder.setText("默认排序");
        sortType = 1;
        autoListAdapter.setShowDistance(false);
        autoListAdapter.getData().clear();
        // The data list is cleared directly, so notifyDataSetChanged is needed for the
        // RecyclerView to drop the old rows.
        autoListAdapter.notifyDataSetChanged();
        if (paixuPopUtil.popupWindow.isShowing()) {
            paixuPopUtil.dismiss();
        }
        if (cityPopUtil != null) {
            if (cityPopUtil.popupWindow.isShowing()) {
                cityPopUtil.dismiss();
            }
        }

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (autoPresenter != null)
            autoPresenter.detachView();
        if (selectBrandPop != null) {
            selectBrandPop.dismiss();
            selectBrandPop = null;
        }
    }

    @Override
    public void getAutoSuccess(AutoListBean.DataBean data) {

        // Any successful page ends the refresh animation.
        smartRefreshLayout.finishRefresh(true);
        // Page 1 replaces the shown rows, while later pages are appended after them.
        if (pageNo == 1) {
            autoListAdapter.getData().clear();
            autoListAdapter.notifyDataSetChanged();
            data.getRecords();
        }
        autoListAdapter.addData(data.getRecords());
        // getPages is compared with the page just loaded: for example with 3 pages, page 2 leaves
        // load-more active and page 3 ends it.
        if (data.getPages() > pageNo) {
            autoListAdapter.loadMoreComplete();
        } else {
            autoListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getAutoFailed(String err) {
        smartRefreshLayout.finishRefresh();
        showMessage(err);
        if (pageNo > 1) pageNo--;
        autoListAdapter.loadMoreFail();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void getCityListSuccess(List<ProvinceData> provinceData) {
        this.provinceData.clear();
        this.provinceData.addAll(provinceData);
    }

    @Override
    public void getCityListFailed(String error) {
    }

    @Override
    public void getHotlistSuccess(List<CityData> cityDataList) {
        // Refilled in place, so a city popup that already exists sees the new contents.
        hotlist.clear();
        hotlist.addAll(cityDataList);
    }

    @Override
    public void showMessage(String msg) {
        toastShort(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        loadData();
    }

    /**
     * @param adapter  The adapter provides access to the data items.
     * @param view     The view within the RecyclerView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     */
    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The chat control in a row opens a one-to-one message screen with that shop's account
            // id, behind the same throttle and login check as the header buttons.
            case R.id.item_auto_hxx_rl:
                if (!ButtonClickUtil.isFastDoubleClick(1)) {
                    if (IsLogin() == 1) {
                        MP2PMessageActivity.start(getContext(),
                                autoListAdapter.getData().get(position).getDetail().getAccId(),
                                new DefaultP2PSessionCustomization(), null, false);
                    } else {
                        getOperation().forward(LoginActivity.class);
                    }

                }
                break;
            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a row opens its shop details by autoSellerId for signed-in users, sends everyone
        // else to login, and ignores fast repeated taps.
        if (!ButtonClickUtil.isFastDoubleClick(1)) {
            if (IsLogin() == 1) {
                getOperation().addParameter("shopId", autoListAdapter.getData().get(position).getAutoSellerId());
                getOperation().forward(ShopDetailsActivity.class);
            } else getOperation().forward(LoginActivity.class);
        }
    }
}
