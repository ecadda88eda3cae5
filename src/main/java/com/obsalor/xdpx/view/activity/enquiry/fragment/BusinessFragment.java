/*
 * Shows a paged list of enquiries under a header, with four pop-up filters (area, brand, sort
 * order, part) and a filter bar that can be shown or hidden. Filter state is kept in fields such
 * as province, city, brand, part, brands, parts and sortType, and the ischange flag picks the
 * request. When ischange is false, refresh and load-more call getEnquirymoList with only the
 * stored province; when it is true, getData sends every filter to getEnquiryList. Results come
 * back through IBusinessView callbacks: getEnquiryList fills the shared list, and the city, brand
 * and part callbacks store the data that the pop-ups need before they can open. EventBus messages,
 * activity results and the login and identity values in SPUtils trigger reloads and change which
 * sort options and header actions are available.
 */
package com.obsalor.xdpx.view.activity.enquiry.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.HiddenEnquiryBean;
import com.obsalor.xdpx.bean.ReleaseBean;
import com.obsalor.xdpx.bean.ToSystemBean;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.requst.requstEntity.ManageScopeData;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.utils.AndroidUtils;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LocationUtil;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.autoSeller.AutoListActivity;
import com.obsalor.xdpx.view.activity.enquiry.AccuratePurchaseActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailFastQuoteActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailPreciseActivity;
import com.obsalor.xdpx.view.activity.enquiry.EnquiryPublicActivity;
import com.obsalor.xdpx.view.activity.enquiry.MyEnquiryActivity;
import com.obsalor.xdpx.view.activity.enquiry.MyQuoteActivity;
import com.obsalor.xdpx.view.activity.enquiry.SearchBrandActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryHeadAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquirysAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessTopData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;
import com.obsalor.xdpx.view.activity.enquiry.popview.BrandPopUtil;
import com.obsalor.xdpx.view.activity.enquiry.popview.CityPopUtil;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.view.activity.enquiry.popview.PaixuPopUtil;
import com.obsalor.xdpx.view.activity.enquiry.popview.PartPopUtil;
import com.obsalor.xdpx.view.activity.enquiry.presenter.BusinessPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IBusinessView;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.message.bean.SystemMsgBean;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyShopActivity;
import com.obsalor.xdpx.view.activity.mine.bean.MineInfoBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the load-more listener of EnquirysAdapter, so onLoadMoreRequested advances pageNo
 * for whichever request path ischange selects.
 */
public class BusinessFragment extends BaseFragment implements IBusinessView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Renders the header rows above the enquiry items through baseadapter, and receives the scope
     * text and filter-bar visibility from this fragment.
     */
    private EnquiryHeadAdapter headerAdapter;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.public_refresh)
    SmartRefreshLayout public_refresh;
    EnquirysAdapter adapter;
    @BindView(R.id.frag_business_top_layout)
    LinearLayout frag_business_top_layout;
    @BindView(R.id.frag_business_in_view)
    View frag_business_in_view;
    @BindView(R.id.item_tv1)
    TextView toptv1;
    @BindView(R.id.item_tv2)
    TextView toptv2;
    @BindView(R.id.item_tv3)
    TextView toptv3;
    @BindView(R.id.item_tv4)
    TextView toptv4;

    @BindView(R.id.title_et_search)
    EditText title_et_search;

    @BindView(R.id.title_lay_all)
    View title_lay_all;
    @BindView(R.id.title_lay_msg)
    View title_lay_msg;

    @BindView(R.id.title_tv_reset)
    TextView title_tv_reset;
    @BindView(R.id.title_tv_msg)
    TextView title_tv_msg;

    private RecyclerBaseAdapter baseadapter;
    private GridLayoutManager layoutManagerTop;

    BusinessPresenter businessPresenter;
    List<BrandListBody> brandBody;
    List<ProvinceData> cityTreeList;
    private List<PartData> partList;
    private BrandPopUtil brandPopUtil;
    private CityPopUtil cityPopUtil;
    private PartPopUtil partPopUtil;
    /**
     * Backs newInstence so callers share one instance; onDestroy clears it only when it still
     * points at the fragment being destroyed.
     */
    private static BusinessFragment mFragment;

    private PaixuPopUtil paixuPopUtil;
    /**
     * Index i of this list maps to sortType i + 1, so the third entry means sortType 3; that entry
     * is added only for the "配件商" identity and removed again when the identity changes.
     */
    private List<String> paixuList = new ArrayList<String>() {{
        add("最新发布");
        add("离我最近");
    }};
    /**
     * Four filter slots, indexed 0 to 3, that match selectTitle and toptv1 to toptv4; each slot
     * holds the label chosen in its pop-up and whether that pop-up is open.
     */
    private List<BusinessTopData> topDataList = new ArrayList<BusinessTopData>() {{
        add(new BusinessTopData("地区"));
        add(new BusinessTopData("品牌"));
        add(new BusinessTopData("排序"));
        add(new BusinessTopData("配件"));

    }};
    boolean isSelect = false;
    /**
     * Default labels by slot index; reset and refreshData copy them back into topDataList and the
     * top text views.
     */
    private List<String> selectTitle = new ArrayList<String>() {{
        add("地区");
        add("品牌");
        add("排序");
        add("配件");

    }};
    /**
     * The same list instance is passed to EnquirysAdapter, so getEnquiryList changes it in place
     * and then notifies baseadapter instead of handing over a new list.
     */
    List<BusinessData.RecordsBean> list = new ArrayList<>();
    /**
     * Scope values delivered by getManageScope; they are copied into brands and parts only when
     * the "related to me" sort is applied.
     */
    String myBrands = "";
    String myParts = "";
    String myzhuying = "";
    boolean isLoadMore = false;
    /**
     * Starts at 1; every filter change, refresh and reset sets it back to 1, and
     * onLoadMoreRequested increments it before requesting.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * 1, 2 or 3, matching paixuList index plus one; it is also pushed into the adapter through
     * setSort.
     */
    int sortType = 1;//默认最新发布
    private String province = "";
    private String city = "";
    /**
     * brand and part each hold a single pop-up choice, while brands and parts hold the scope lists
     * used by sortType 3; each pair is cleared whenever the other is applied.
     */
    String brand = "";
    String brands = "";
    String part = "";
    String parts = "";
    /**
     * Lets the first refreshData call pass without resetting anything, since setUpView has already
     * issued the first request.
     */
    boolean isFirst = true;
    /**
     * getEnquiryList reads this on the next first page that has records, scrolls to the top and
     * clears it, so the jump happens once per filter change.
     */
    boolean isMain = false;//是否刷新

    /**
     * When false, requests carry only the stored province through getEnquirymoList; when true,
     * they go through getData with every filter field.
     */
    boolean ischange = false;
    public boolean isopen = false;
    /**
     * While true, each request sends an empty province in place of the stored "autoprovince"
     * value; choosing a whole-country entry sets it, a city choice clears it, and reset sets it to
     * match isShowSelect.
     */
    boolean isClearCurrentProvince = false;//手动清除当前地区

    /**
     * Rebuilt by putdata from cityTreeList, with the extra whole-country and whole-province
     * entries added.
     */
    private List<ProvinceData> OldDataList = new ArrayList<>();

    /**
     * Whether the filter bar is shown; reset flips it on a user reset, and the header's related
     * action sets it to true.
     */
    boolean isShowSelect = false;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.no_network_layout)
    View noNetwok;
    private int displayWidth;
    /**
     * When true on entry to reset, the filter bar keeps its state and only the filters are
     * cleared; reset always sets it back to false.
     */
    boolean isPublicSuccess = false;//刷新
    String identity_parent_name = "";
    private double longitude;//经度
    private double latitude;//纬度
    private String myCity = "";
    int userId = -1;
    private int displayHeight;

    @BindView(R.id.gif)
    ImageView gif;

    /**
     * Message 1 is sent from onActivityResult after a successful publish; it marks the reset as a
     * publish refresh so reset clears the filters without flipping the filter bar.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                isPublicSuccess = true;
                reset();

            }
        }
    };


    /**
     * Builds myzhuying from each scope entry with a trailing comma.
     * For example, ["A", "B"] gives "A,B,".
     */
    @Override
    public void getManageScope(ManageScopeData data, String myBrands, String myParts) {
        // Stores the scope strings so a later "related to me" choice can copy them into brands and
        // parts.
        this.myBrands = myBrands;
        this.myParts = myParts;
        myzhuying = "";
        if (data.getManageScopeList() != null && data.getManageScopeList().size() > 0) {
            for (int i = 0; i < data.getManageScopeList().size(); i++) {
                myzhuying = myzhuying + data.getManageScopeList().get(i) + ",";
            }
        }
        headerAdapter.setzhuying(myzhuying);

    }

    @Override
    public void getEnquiryList(BusinessData data) {
        // Ends the loading dialog and the pull-to-refresh first, so the list view settles whether
        // or not any records arrived.
        dismissLoadingDialog();
        public_refresh.finishRefresh(true);
        // If the server reports more pages than the one just loaded, the adapter may ask for the
        // next page; for example pages 3 and pageNo 3 ends load-more, while pages 3 and pageNo 2
        // keeps it open.
        if (data.getPages() > pageNo) {
            adapter.loadMoreComplete();

        } else {
            adapter.loadMoreEnd();

        }
        if (data != null) {
            // Page 1 replaces the list contents; later pages append to what is already there.
            if (pageNo == 1) {
                // An empty first page shows the no-data view and hides the list, but leaves the
                // list contents as they were.
                if (data.getRecords().size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                    public_rv.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.GONE);
                    public_rv.setVisibility(View.VISIBLE);
                    if (isMain) {
                        public_rv.scrollToPosition(0);
                        isMain = false;
                    }
                    list.clear();
                    list.addAll(data.getRecords());
                    baseadapter.notifyDataSetChanged();
                }

            } else {
                // A page of at least pageSize records, for example 20 of 20, clears isLoadMore;
                // the records are appended either way.
                if (data.getRecords().size() >= pageSize) {

                    isLoadMore = false;
                }
                list.addAll(data.getRecords());
                baseadapter.notifyDataSetChanged();
            }

        }


    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_business;
    }

    @Override
    protected void setUpView() {

        // Adds status-bar height as top padding to the search bar so it does not sit under the
        // system bar.
        AndroidUtils.setViewPaddingForStatusBar(getContentView(), R.id.back_lay_search);

        // Registers before any request, so the subscriber methods below can receive events right
        // away; onDestroy unregisters.
        EventBus.getDefault().register(this);
        WindowManager wm = getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();
        displayWidth = display.getWidth();
        displayHeight = display.getHeight();
        // Besides the coordinates, this callback copies the located city into the city filter that
        // getData sends.
        LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
            @Override
            public void getLocation(LocationBean locationBean) {
                latitude = locationBean.getLatitude();
                longitude = locationBean.getLongitude();
                myCity = locationBean.getCity();
                city = myCity;

            }
        });

        identity_parent_name = (String) SPUtils.get("identityParentName", "");
        // The size check stops a second "与我相关" from being added when the fragment sets itself up
        // again.
        if (identity_parent_name.equals("配件商") && paixuList.size() == 2) {
            paixuList.add("与我相关");
        }
        businessPresenter = new BusinessPresenter();
        businessPresenter.attachView(this);
        // Without a network, only the no-network view is shown and no list request is made;
        // tapping that view later calls refreshData.
        if (isNetwork()) {
            LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
                @Override
                public void getLocation(LocationBean locationBean) {

                    longitude = locationBean.getLongitude();
                    latitude = locationBean.getLatitude();

                }
            });
            showLoadingDialog();
            //获取城市
            String autoPro = (String) SPUtils.get("autoprovince", "浙江省");
            // Removes the "全" marker that putdata puts in front of whole-province names, so only
            // the bare province name is sent.
            autoPro = autoPro.replace("全", "");
            if (isClearCurrentProvince) {
                autoPro = "";//手动清除地区
            }
            // The first load always uses the province-only path at page 1, before any filter has
            // been chosen.
            businessPresenter.getEnquirymoList(getActivity(), pageNo, pageSize, autoPro);

        } else {
            noNetwok.setVisibility(View.VISIBLE);
        }
        // Requests the scope, city, brand and part data that the pop-ups need; a pop-up will not
        // open while its data is still null.
        gettoplist();
        userId = (int) SPUtils.get("userId", -1);
        public_rv.setNestedScrollingEnabled(false);
        public_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        public_rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        GlideUtils.
                load(getContext(), gif, R.drawable.loadinggif);

        // Receives sortType and the coordinates as they stand at this moment; later sort or
        // location changes reach the adapter only through setSort, setLongitude and setLatitude.
        adapter = new EnquirysAdapter(list, sortType, longitude, latitude);
        // Wraps the item adapter so the header adapter can be placed in front of it; the
        // RecyclerView is given this wrapper and not the item adapter.
        baseadapter = new RecyclerBaseAdapter(adapter);
        ((SimpleItemAnimator) (public_rv.getItemAnimator())).setSupportsChangeAnimations(false);

        // Receives displayWidth and displayHeight as they were assigned above.
        headerAdapter = new EnquiryHeadAdapter(getActivity(), R.layout.frag_business_head, isShowSelect, displayWidth, displayHeight, brands);
        baseadapter.setHeaderAdapter(headerAdapter);
        public_rv.setAdapter(baseadapter);


        // Makes onLoadMoreRequested fire when public_rv scrolls near the end of the items.
        adapter.setOnLoadMoreListener(this, public_rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A user who is not logged in is sent to LoginActivity instead of a detail screen.
                if (IsLogin() == 1) {
                    if (list.size() > 0) {

                        // Positions are treated as one-based against list, so position p opens
                        // list[p - 1].
                        if (position <= list.size()) {
                            if (userId == -1) {
                                return;
                            }

                            // An enquiry owned by the current user always opens
                            // AccuratePurchaseActivity, with request code 102, whatever the
                            // identity.
                            if (userId == list.get(position - 1).getEnquiry().getUserId()) {//跳转到精准报价
                                myStartIntent(getActivity(), AccuratePurchaseActivity.class, 102, list.get(position - 1).getEnquiryId());
                            } else {

                                // Other users' enquiries open only for the "配件商" identity or when
                                // "isservice" is true; type "FAST" picks DetailFastQuoteActivity
                                // (103), and any other type picks DetailPreciseActivity (104).
                                if (("配件商").equals(identity_parent_name) || (boolean) SPUtils.get("isservice", false)) {//判断是否为配件商身份
                                    if (list.get(position - 1).getEnquiry().getType().equals("FAST")) {
                                        myStartIntent(getActivity(), DetailFastQuoteActivity.class, 103, list.get(position - 1).getEnquiryId());
                                    } else {
                                        myStartIntent(getActivity(), DetailPreciseActivity.class, 104, list.get(position - 1).getEnquiryId());
                                    }
                                } else {
                                    ToastUtil.showShort("当前修理厂身份, 无报价权限!");
                                }
                            }
                        }


                    }
                } else {
                    getOperation().forward(LoginActivity.class);

                }

            }

        });
        headerAdapter.setOnItemClickListener(new EnquiryHeadAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(View view, EnquiryHeadAdapter.ViewName viewName) {
                if (IsLogin() == 1) {
                    // Which header view was tapped and whether it is an ITEM view decide the
                    // target screen; every branch requires login.
                    if (view.getId() == R.id.business_top1_lay1) {//发布询价
                        String address = (String) SPUtils.get("address", "");
                        String repairName = (String) SPUtils.get("name", "");
                        // Publishing needs both the stored address and name; if either is empty, a
                        // dialog offers GarageInfoActivity and no publish screen opens.
                        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(repairName)) {
                            creatdialog(getActivity());
                            reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                            reminderDialog.setright("去完善", getResources().getColor(R.color.white));

                            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);

                            reminderDialog.setcontent("为了给您提供更加优质的服务，请完善个人信息");
                            showdialog();
                            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    getOperation().forward(GarageInfoActivity.class);

                                }

                                @Override
                                public void onCancelClick() {

                                }

                                @Override
                                public void onCloseClick() {

                                }
                            });
                        } else {

                            // Request code 121 is the one onActivityResult watches to run a reset
                            // after a successful publish.
                            myStartIntent(getActivity(), EnquiryPublicActivity.class, 121);
                        }
                    } else if (view.getId() == R.id.business_top1_lay2) {//我的询价
                        myStartIntent(getActivity(), MyEnquiryActivity.class, 122);
                    } else if (view.getId() == R.id.business_top1_lay3) {
                        // The ITEM variant opens AutoListActivity with category 0; otherwise it
                        // opens MyQuoteActivity with request code 123.
                        if (viewName == EnquiryHeadAdapter.ViewName.ITEM) {
                            getOperation().addParameter("category", 0);
                            getOperation().forward(AutoListActivity.class);
                        } else {
                            myStartIntent(getActivity(), MyQuoteActivity.class, 123);
                        }

                    } else if (view.getId() == R.id.business_top1_lay4) {//与我相关
                        if (viewName == EnquiryHeadAdapter.ViewName.ITEM) {
                            myStartIntent(getActivity(), VinTakephotoActivity.class, 124, new VinIntentData("", 0, "", "", null));
                        } else {
                            // Applies the same "related to me" filter as sort option 3 in the sort
                            // pop-up, and also marks the filter bar as shown, then reloads through
                            // onRefresh with ischange set.
                            sortType = 3;
                            brands = myBrands;
                            parts = myParts;
                            brand = "";
                            part = "";
                            ischange = true;
                            adapter.setSort(sortType);
                            pageNo = 1;
                            isSelect = true;
                            isMain = true;
                            title_tv_reset.setText("重置");
                            isShowSelect = true;
                            public_refresh.autoRefresh();

                        }

                    } else if (view.getId() == R.id.xiugai_txt) {
                        if (viewName == EnquiryHeadAdapter.ViewName.ITEM) {
                            getOperation().forward(MyShopActivity.class);
                        } else {
                            getOperation().forward(GarageInfoActivity.class);
                        }
                    }
                } else {
                    getOperation().forward(LoginActivity.class);
                }

            }

            @SingleClick
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        public_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts at page 1 and follows ischange to choose the
                // province-only or the full-filter request.
                pageNo = 1;
                if (!ischange) {
                    //获取城市
                    String autoPro = (String) SPUtils.get("autoprovince", "浙江省");
                    autoPro = autoPro.replace("全", "");
                    if (isClearCurrentProvince) {
                        autoPro = "";//手动清除地区
                    }
                    businessPresenter.getEnquirymoList(getActivity(), pageNo, pageSize, autoPro);
                } else {

                    getData();
                }

            }
        });
    }

    /**
     * A hidden-enquiry event reloads with every filter but keeps the current pageNo, so after
     * three pages have loaded it fetches page 3 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getdata(HiddenEnquiryBean data) {
        if (data.isIshidden()) {
            getData();
        }
    }


    /**
     * The first call only clears isFirst; each later call scrolls to the top, clears every filter
     * and the filter bar, and reloads.
     */
    public void refreshData() {
        if (public_rv != null) {
            public_rv.scrollToPosition(0);

        }
        if (isFirst) {
            isFirst = false;
        } else {
            isMain = true;
            pageNo = 1;
            sortType = 1;
            province = "";
            city = "";
            brand = "";
            brands = "";
            part = "";
            parts = "";
            isPublicSuccess = false;//刷新
            pageNo = 1;
            // Errors from touching the views or the presenter are caught and printed, so a failure
            // here skips the reload without throwing to the caller.
            try {
                toptv1.setText(selectTitle.get(0));
                toptv1.setTextColor(getResources().getColor(R.color.black));
                toptv2.setText(selectTitle.get(1));
                toptv2.setTextColor(getResources().getColor(R.color.black));
                toptv3.setText(selectTitle.get(2));
                toptv3.setTextColor(getResources().getColor(R.color.black));
                toptv4.setText(selectTitle.get(3));
                toptv4.setTextColor(getResources().getColor(R.color.black));

                title_tv_reset.setText("筛选");
                frag_business_top_layout.setVisibility(View.GONE);
                headerAdapter.setShowSelect(false);
                baseadapter.notifyDataSetChanged();

                //获取城市
                String autoPro = (String) SPUtils.get("autoprovince", "浙江省");
                autoPro = autoPro.replace("全", "");
                if (isClearCurrentProvince) {
                    autoPro = "";//手动清除地区
                }
                businessPresenter.getEnquirymoList(getActivity(), pageNo, pageSize, autoPro);
                // Issues a province-only request and also starts the pull-to-refresh, which sends
                // its own request from onRefresh.
                public_refresh.autoRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (headerAdapter != null)
                headerAdapter.gonezhuying(false);

        }

    }

    /**
     * isopen is set true when the fragment becomes visible and set false again in onStop.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isopen = true;
        }
    }

    /**
     * Sends every filter field plus the coordinates and the adjusted stored province, for the
     * current pageNo.
     */
    public void getData() {
        //获取城市
        String autoPro = (String) SPUtils.get("autoprovince", "浙江省");
        autoPro = autoPro.replace("全", "");
        if (isClearCurrentProvince) {
            autoPro = "";//手动清除地区
        }
        businessPresenter.getEnquiryList(getActivity(), pageNo, pageSize, province, city, brand, part, sortType, longitude, latitude, brands, parts, autoPro);
    }

    /**
     * A sticky profile-update event re-reads userId and identity, then adds or removes the third
     * sort option so paixuList has 3 entries only for "配件商".
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updatainfo(MineInfoBean bean) {
        if (bean.isIsinfo()) {
            userId = (int) SPUtils.get("userId", -1);
            identity_parent_name = (String) SPUtils.get("identityParentName", "");
            if (identity_parent_name.equals("配件商")) {
                // The scope is fetched only when the option is newly added, so repeated events for
                // the same identity make no extra request.
                if (paixuList.size() == 2) {
                    paixuList.add("与我相关");
                    if (businessPresenter != null) {
                        businessPresenter.getManageScope(getContext());
                    }
                }

            } else {
                if (paixuList.size() == 3) {
                    paixuList.remove("与我相关");

                }
            }
        }
    }


    /**
     * Finishes both refresh and load-more so neither spinner stays up after a failed request.
     */
    @Override
    public void getBusinessListFailed(String error) {
        dismissLoadingDialog();
        public_refresh.finishRefresh(true);
        public_refresh.finishLoadMore(true);
        toastShort(error);
    }

    @Override
    public void getcitylistSuccess(List<ProvinceData> data) {
        cityTreeList = data;

    }

    /**
     * Builds the area pop-up data: a "全国" entry with id 0 goes first, and each province with
     * children gets a city entry "全" plus its name, with id 0, at child index 0. For example,
     * province P with children [a, b] becomes children ["全P", a, b].
     */
    public List<ProvinceData> putdata() {
        // Cleared first so a second call does not keep the entries added by the first; the same
        // children lists are changed in place, though.
        OldDataList.clear();
        OldDataList.addAll(cityTreeList);
        ProvinceData provinceData = new ProvinceData();
        provinceData.setId(0);
        provinceData.setName("全国");
        for (ProvinceData listBean : OldDataList
        ) {//全省
            if (listBean.getChildren() != null) {
                CityData cityData = new CityData();
                cityData.setName("全" + listBean.getName());
                cityData.setId(0);
                listBean.getChildren().add(0, cityData);
            }
        }
        OldDataList.add(0, provinceData);

        return OldDataList;
    }

    @Override
    public void getbrandlistSuccess(List<BrandData> data) {
        // Grouped through BrandListUtil; until this arrives, brandBody stays null and the brand
        // slot answers with a toast and a data reload.
        brandBody = BrandListUtil.getBrandFengleiList(26, data);
    }

    @Override
    public void getPartViewSuccess(List<PartData> data) {
        partList = data;

    }

    @Override
    public void getselectlistFailed(String msg) {
        toastShort(msg);
    }


    @Override
    public void showMessage(String msg) {

    }

    /**
     * Returns the cached instance when there is one, so only the first call creates a fragment.
     */
    public static BusinessFragment newInstence() {
        if (mFragment == null) {
            mFragment = new BusinessFragment();
        }

        return mFragment;
    }

    @Override
    public void finishRefresh() {

    }


    @OnClick({R.id.title_lay_all, R.id.title_lay_msg, R.id.title_lay_search, R.id.top_layout1, R.id.top_layout2, R.id.top_layout3, R.id.top_layout4, R.id.no_network_layout})
    public void onViewClicked(View view) {
        // The click is dropped when ButtonClickUtil reports it as a fast repeat.
        if (ButtonClickUtil.isFastDoubleClick(1))
            return;
        switch (view.getId()) {
            case R.id.no_network_layout:
                // Leaves the no-network view up until a network is present again, then runs the
                // same reset as refreshData.
                if (isNetwork()) { //刷新
                    refreshData();
                    noNetwok.setVisibility(View.GONE);
                }

                break;
            case R.id.top_layout1:
                // Each filter slot opens its pop-up only once its data has loaded; if the data is
                // missing, all the top-level lists are requested again.
                if (cityTreeList != null) {

                    showCityView(view, 0);
                } else {
                    toastShort("缺少数据，请重新加载数据");
                    gettoplist();
                }
                break;
            case R.id.top_layout2:
                if (brandBody != null) {
                    showBrandView(view, 1);
                } else {
                    toastShort("缺少数据，请重新加载数据");
                    gettoplist();
                }
                break;
            case R.id.top_layout3:
                showPaixuView(view, 2);

                break;
            case R.id.top_layout4:
                if (partList != null) {
                    showPartView(view, 3);
                } else {
                    toastShort("缺少数据，请重新加载数据");
                    gettoplist();
                }
                break;
            case R.id.title_lay_search:

                myStartIntent(getActivity(), SearchBrandActivity.class, 124);
                break;


            case R.id.title_lay_msg:
                if (IsLogin() == 1) {
                    // Posts a sticky ToSystemBean so a subscriber can act on it even if it
                    // registers after the post.
                    EventBus.getDefault().postSticky(new ToSystemBean(true));
                } else {
                    getOperation().forward(LoginActivity.class);
                }
                break;
            case R.id.title_lay_all:

                reset();

                break;


        }

    }

    /**
     * Toggles the area pop-up: closePopView(1) closes the other three, an open pop-up is
     * dismissed, and a closed one is shown with its slot flag flipped. The pop-up is built once,
     * on first open, from putdata and the located city.
     */
    void showCityView(View v, int index) {
        closePopView(1);
        if (cityPopUtil != null) {
            if (cityPopUtil.isShow) {
                cityPopUtil.dismiss();
            } else {
                cityPopUtil.show(v);
                topDataList.get(index).setSelect(!topDataList.get(index).isSelect());

            }
        } else {
            topDataList.get(index).setSelect(!topDataList.get(index).isSelect());
            cityPopUtil = new CityPopUtil(getContext(), new IPopViewSelected() {
                @Override
                public void getData(Object obj) {
                    String name = "";
                    if (obj instanceof ProvinceData) {
                        name = ((ProvinceData) obj).getName();
                        topDataList.get(index).setName(name);
                        // Any province name containing "全", such as "全国", clears both province and
                        // city and switches the stored province off.
                        if (name.contains("全")) {//全部省
                            province = "";
                            city = "";
                            isClearCurrentProvince = true;
                        } else {
                            province = name;
                            city = "";
                        }

                    } else if (obj instanceof CityData || obj instanceof String) {//市
                        isClearCurrentProvince = false;

                        name = obj.toString();
                        topDataList.get(index).setName(name);
                        // A "全"-prefixed entry filters by the whole province: "全P" sets province
                        // to P and clears city; any other name sets only the city.
                        if (name.contains("全")) {//全部市
                            province = name.replace("全", "");
                            city = "";
                        } else {//市，或当前地区
                            province = "";
                            city = name;
                        }
                    }

                    // Any area choice resets the sort to 1 and its label, then reloads from page 1
                    // through the full-filter path, because ischange is set before onRefresh runs.
                    pageNo = 1;
                    isSelect = true;
                    isMain = true;
                    sortType = 1;
                    toptv3.setText(selectTitle.get(2));
                    toptv3.setTextColor(getResources().getColor(R.color.black));
                    public_refresh.autoRefresh();
                    toptv1.setText(name);
                    toptv1.setTextColor(getResources().getColor(R.color.theme2));
                    ischange = true;
                }

                // Closing the pop-up flips the slot flag back and restores the label from the slot
                // name, so a cancelled pick keeps the previous label.
                @Override
                public void dismiss() {
                    topDataList.get(index).setSelect(!topDataList.get(index).isSelect());
                    toptv1.setText(topDataList.get(0).getName());

                }
            }, putdata(), myCity);
            cityPopUtil.show(v);


        }

    }

    /**
     * Same toggle pattern as showCityView, with closePopView(2); the pop-up is built once from the
     * brandBody present at first open.
     */
    void showBrandView(View v, int index) {
        closePopView(2);
        if (brandPopUtil != null) {
            if (brandPopUtil.isShow) {
                brandPopUtil.dismiss();
            } else {
                brandPopUtil.show(v);
                topDataList.get(index).setSelect(!topDataList.get(index).isSelect());

            }
        } else {
            topDataList.get(index).setSelect(!topDataList.get(index).isSelect());
            brandPopUtil = new BrandPopUtil(getContext(), new IPopViewSelected() {
                @Override
                public void getData(Object obj) {
                    try {
                        if (obj instanceof BrandData) {
                            // Dismissing here runs the dismiss callback first, so the label is
                            // then set again from the chosen name.
                            brandPopUtil.dismiss();

                            String name = ((BrandData) obj).getName();
                            topDataList.get(index).setName(name);
                            brand = name;
                            pageNo = 1;
                            // A brand choice resets the sort to 1 and reloads through the
                            // full-filter path; brands is left unchanged.
                            isSelect = true;
                            isMain = true;
                            sortType = 1;
                            toptv3.setText(selectTitle.get(2));
                            toptv3.setTextColor(getResources().getColor(R.color.black));
                            public_refresh.autoRefresh();
                            toptv2.setText(name);
                            toptv2.setTextColor(getResources().getColor(R.color.theme2));
                            ischange = true;
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void dismiss() {
                    topDataList.get(index).setSelect(!topDataList.get(index).isSelect());
                    toptv2.setText(topDataList.get(1).getName());
                }
            }, brandBody);
            brandPopUtil.show(v);
        }


    }


    @Override
    public void onStop() {
        super.onStop();
        isopen = false;
    }

    /**
     * Same toggle pattern, with closePopView(3); the pop-up is built with paixuList itself, so it
     * shows a third option that was added after it was built.
     */
    void showPaixuView(View v, int index) {
        closePopView(3);
        if (paixuPopUtil != null) {
            if (paixuPopUtil.isShow) {
                paixuPopUtil.dismiss();
            } else {
                paixuPopUtil.show(v);
                topDataList.get(index).setSelect(!topDataList.get(index).isSelect());

            }
        } else {
            topDataList.get(index).setSelect(!topDataList.get(index).isSelect());
            paixuPopUtil = new PaixuPopUtil(getContext(), new IPopViewSelected() {
                @Override
                public void getData(Object obj) {
                    if (obj instanceof Integer) {//当前选择内容
                        String name = paixuList.get((Integer) obj);
                        // The pop-up gives the tapped index; for example, index 2 ("与我相关") gives
                        // sortType 3.
                        sortType = (int) obj + 1;
                        topDataList.get(index).setName(name);

                        if (sortType == 1) {
                            // Sort 1 switches back to the province-only request, so the area,
                            // brand and part filters stop being sent.
                            ischange = false;

                        } else if (sortType == 2) {
                            // Distance sorting passes the coordinates to the adapter only when
                            // both are non-zero, but switches to the full-filter path in both
                            // cases.
                            if (longitude != 0 && latitude != 0) {
                                adapter.setLongitude(longitude);
                                adapter.setLatitude(latitude);

                            } else {
                                showMessage("定位失败");
                            }
                            ischange = true;

                        } else if (sortType == 3) {//与我相关
                            brands = myBrands;
                            parts = myParts;
                            brand = "";
                            part = "";
                            toptv2.setText(selectTitle.get(1));
                            toptv4.setText(selectTitle.get(3));
                            toptv2.setTextColor(getResources().getColor(R.color.black));
                            toptv4.setTextColor(getResources().getColor(R.color.black));
                            ischange = true;
                        }
                        adapter.setSort(sortType);
                        pageNo = 1;
                        isSelect = true;
                        isMain = true;
                        public_refresh.autoRefresh();
                        toptv3.setText(name);
                        toptv3.setTextColor(getResources().getColor(R.color.theme2));
                    }
                }

                @Override
                public void dismiss() {
                    topDataList.get(index).setSelect(!topDataList.get(index).isSelect());
                    toptv3.setText(topDataList.get(2).getName());
                }
            }, paixuList);
            paixuPopUtil.show(v);
        }

    }

    /**
     * Same toggle pattern, with closePopView(4); the pop-up is built once from the partList
     * present at first open.
     */
    void showPartView(View v, int index) {
        closePopView(4);
        if (partPopUtil != null) {
            if (partPopUtil.isShow) {
                partPopUtil.dismiss();
            } else {
                partPopUtil.show(v);
                topDataList.get(index).setSelect(!topDataList.get(index).isSelect());

            }
        } else {
            topDataList.get(index).setSelect(!topDataList.get(index).isSelect());
            partPopUtil = new PartPopUtil(getContext(), new IPopViewSelected() {
                @Override
                public void getData(Object obj) {
                    try {
                        if (obj instanceof Integer) {
                            // The pop-up gives an index into partList, whose name becomes the part
                            // filter; the other filters and sortType stay as they are.
                            String name = partList.get((Integer) obj).getName();
                            topDataList.get(index).setName(name);
                            part = name;
                            pageNo = 1;
                            isSelect = true;
                            isMain = true;
                            public_refresh.autoRefresh();
                            toptv4.setText(name);
                            toptv4.setTextColor(getResources().getColor(R.color.theme2));
                            ischange = true;
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void dismiss() {
                    topDataList.get(index).setSelect(!topDataList.get(index).isSelect());
                    toptv4.setText(topDataList.get(3).getName());
                }
            }, partList);
            partPopUtil.show(v);
        }


    }

    /**
     * Dismisses every open pop-up except the one whose code is passed: 1 area, 2 brand, 3 sort, 4
     * part; code 0 closes all of them.
     */
    private void closePopView(int type) {//关闭view
        if (cityPopUtil != null) {
            if (cityPopUtil.isShow) {
                if (type != 1) {
                    cityPopUtil.dismiss();
                }
            }
        }
        if (brandPopUtil != null) {
            if (brandPopUtil.isShow) {
                if (type != 2) {
                    brandPopUtil.dismiss();
                }
            }
        }

        if (paixuPopUtil != null) {
            if (paixuPopUtil.isShow) {
                if (type != 3) {
                    paixuPopUtil.dismiss();
                }
            }
        }
        if (partPopUtil != null) {
            if (partPopUtil.isShow) {
                if (type != 4) {
                    partPopUtil.dismiss();
                }
            }
        }

    }

    /**
     * Clears every filter and reloads. A user reset from the title button also flips the filter
     * bar, while a publish reset via the handler keeps it as it is.
     */
    private void reset() {

        if (headerAdapter != null)
            headerAdapter.gonezhuying(false);
        if (!isPublicSuccess) {//筛选 重置
            isShowSelect = !isShowSelect;
        }

        title_tv_reset.setText(isShowSelect ? "重置" : "筛选");
        frag_business_top_layout.setVisibility(isShowSelect ? View.VISIBLE : View.GONE);
        headerAdapter.setShowSelect(isShowSelect);
        baseadapter.notifyDataSetChanged();

        toptv1.setText(topDataList.get(0).getName());
        toptv2.setText(topDataList.get(1).getName());
        toptv3.setText(topDataList.get(2).getName());
        toptv4.setText(topDataList.get(3).getName());

        toptv1.setTextColor(getResources().getColor(R.color.black));
        toptv2.setTextColor(getResources().getColor(R.color.black));
        toptv3.setTextColor(getResources().getColor(R.color.black));
        toptv4.setTextColor(getResources().getColor(R.color.black));
        if (!isPublicSuccess) {//筛选 重置
            isSelect = false;

        }

        for (int i = 0; i < topDataList.size(); i++) {
            topDataList.get(i).setName(selectTitle.get(i));
            topDataList.get(i).setSelect(false);
        }

        closePopView(0);
        pageNo = 1;
        sortType = 1;
        province = "";
        city = "";
        brand = "";
        brands = "";
        part = "";
        parts = "";
        isPublicSuccess = false;//刷新
        public_refresh.autoRefresh();
        pageNo = 1;
        ischange = false;
        //获取城市
        String autoPro = (String) SPUtils.get("autoprovince", "浙江省");
        autoPro = autoPro.replace("全", "");
        // Opening the filter bar drops the stored province from requests, and closing it brings
        // the province back.
        isClearCurrentProvince = isShowSelect;
        if (isClearCurrentProvince) {
            autoPro = "";//手动清除地区
        }
        // Sends a province-only request, while the autoRefresh above also starts a pull-to-refresh
        // that requests through onRefresh.
        businessPresenter.getEnquirymoList(getActivity(), pageNo, pageSize, autoPro);
        adapter.setSort(sortType);
    }


    /**
     * Increments pageNo before requesting, so the page handed to getEnquiryList is already greater
     * than 1 and its records are appended.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        if (!ischange) {
            // This path reads "autoprovince_mine", while refresh, reset and getData read
            // "autoprovince".
            String autoPro = (String) SPUtils.get("autoprovince_mine", "浙江省");
            autoPro = autoPro.replace("全", "");
            if (isClearCurrentProvince) {
                autoPro = "";//手动清除地区
            }
            businessPresenter.getEnquirymoList(getActivity(), pageNo, pageSize, autoPro);
        } else {
            getData();
        }
    }

    /**
     * Requests all the data the top filters need; without a network it only shows the no-network
     * view.
     */
    public void gettoplist() {
        if (isNetwork()) {
            // Three sort options means the "配件商" identity, and only that identity needs its scope
            // for the related sort.
            if (paixuList.size() == 3) {
                businessPresenter.getManageScope(getContext());
            }

            LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
                @Override
                public void getLocation(LocationBean locationBean) {

                    longitude = locationBean.getLongitude();
                    latitude = locationBean.getLatitude();

                }
            });
            businessPresenter.getCityView(getActivity());
            businessPresenter.getBrandView(getActivity());
            businessPresenter.getPartView(getActivity());
        } else {
            noNetwok.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful publish, request 121 with RESULT_OK, resets the list; every other
        // request code and result is ignored here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 121) {//发布询价成功
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }

        }


    }

    /**
     * Logs the sticky message count and does nothing else with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void systemnum(SystemMsgBean num) {
        LogUtils.logi("BaseActivity2", num.getNum());
    }

    /**
     * Badge count is the stored "system_message" count plus the unread total from NIMClient; for
     * example, 2 and 3 show "5", and a sum of 0 or less hides the badge.
     */
    public void refinshsystemnum() {
        int sysnum = (int) SPUtils.get("system_message", 0);
        int im = NIMClient.getService(MsgService.class).getTotalUnreadCount();//云信
        LogUtils.logi("BaseActivity2", sysnum + im);
        sysnum = sysnum + im;
        if (sysnum > 0) {
            title_tv_msg.setVisibility(View.VISIBLE);
            title_tv_msg.setText(sysnum + "");
        } else {
            title_tv_msg.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setUpData() {

    }

    /**
     * Detaches the presenter and unregisters from EventBus; the static instance is cleared only
     * when it still refers to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        businessPresenter.detachView();
        EventBus.getDefault().unregister(this);
        if (mFragment == this)
            mFragment = null;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventBus message) {
        // Any of these three messages reloads the list with every filter from page 1.
        if (message.getMessage().equals("quto_finsh") || message.getMessage().equals("refreshJQDetail") || message.getMessage().equals("enquiryFinish") ) {
            //刷新
            pageNo = 1;
            getData();
        }
    }

    /**
     * A release event reloads page 1 through the province-only request, reading
     * "autoprovince_mine" and leaving ischange and the other filters as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ReleaseBean message) {
        if (message.isIsrelease()) {
            //刷新
            pageNo = 1;
            String autoPro = (String) SPUtils.get("autoprovince_mine", "浙江省");
            autoPro = autoPro.replace("全", "");
            if (isClearCurrentProvince) {
                autoPro = "";//手动清除地区
            }
            businessPresenter.getEnquirymoList(getActivity(), pageNo, pageSize, autoPro);

        }
    }
}
