/*
 * Activity for picking a brand and then one of its series (the chexi pane), returning the chosen
 * series to the caller. Brand data comes from three DataCacheService lists or, if any is missing,
 * from EnquiryBrandPresenter, whose reply lands in getAllBrandList and refills that cache. Picking
 * a brand from the grouped list, the hot header or a brand search sets selectbrand, switches panes
 * through setTab and loads its series through goConvert. Picking a series stamps it with the brand
 * name and logo, passes it to myBackIntent and finishes. The one search field filters whichever
 * pane is visible, and initView must run before initData because it creates the presenter and
 * adapters.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.service.DataCacheService;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.BrandSearchAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.CarSearchAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryBrandAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryCarAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.HotheadAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListUtil;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.view.activity.enquiry.presenter.EnquiryBrandPresenter;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.view_interface.IEnquiryBrandView;
import com.obsalor.xdpx.widget.MyLetterView;
import com.obsalor.xdpx.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class EnquirySelectBrandActivity extends BaseUIActivity implements IEnquiryBrandView {
    @BindView(R.id.brand_txt)
    TextView brandtxt;
    @BindView(R.id.brand_tab)
    TextView brandtab;
    @BindView(R.id.brand_buttom)
    ImageView brandimg;
    @BindView(R.id.chexi_buttom)
    ImageView chexiimg;
    @BindView(R.id.chexi_tab)
    TextView chexitab;
    @BindView(R.id.brand_list_layout)
    RelativeLayout brandlayout;
    @BindView(R.id.chexi_list_layout)
    RelativeLayout chexilayout;

    @BindView(R.id.rl_back)
    ImageView backPublic;
    @BindView(R.id.ed_sscx)
    EditText ed_sscx;
    @BindView(R.id.edit_delete)
    ImageView clearedit;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.chexi_rv)
    RecyclerView chexi_rv;
    @BindView(R.id.right_letter)
    MyLetterView rightLetter;
    @BindView(R.id.chexi_letter)
    MyLetterView chexiLetter;
    @BindView(R.id.lay_search)
    View lay_search;
    /**
     * Letter-grouped brand rows shown by enquiryBrandAdapter; this list and the ones below are
     * cleared and refilled in place and never reassigned, so the instances handed to the adapters
     * in initView stay the ones being updated.
     */
    private List<BrandListBody> brandBody=new ArrayList<>();
    /**
     * Flat list of every brand that the brand search scans by name.
     */
    private List<BrandData> listBrandData=new ArrayList<>();
    /**
     * Matches of the current brand search, shown by adapterSearch.
     */
    private List<BrandData> listBrandDataSearch=new ArrayList<>();
    /**
     * Hot brands shown by hotheadAdapter as the header of the grouped brand list.
     */
    private List<BrandData> listBrandHot=new ArrayList<>();
    /**
     * Series of the selected brand, shown by carAdapter and filled only through goConvert.
     */
    private List<BrandBody.HostListBean.ChildrenBean> listCarData =new ArrayList<>();
    /**
     * Matches of the current series search, shown by searchAdapter, which may also hold one entry
     * built from the typed text.
     */
    private List<BrandBody.HostListBean.ChildrenBean> listCarDataSearch =new ArrayList<>();

    private EnquiryBrandAdapter enquiryBrandAdapter;
    private HotheadAdapter hotheadAdapter;
    /**
     * layoutManager1 is linear for the grouped brand list; layoutManager2, 3 and 4 are four-column
     * grids for the series list, the series search and the brand search.
     */
    private MyLinearLayoutManager layoutManager1;
    private GridLayoutManager layoutManager2;
    private GridLayoutManager layoutManager3;
    private GridLayoutManager layoutManager4;
    private RecyclerBaseAdapter adapter;
    private BrandSearchAdapter adapterSearch;
    private EnquiryCarAdapter carAdapter;
    private CarSearchAdapter searchAdapter;
    /**
     * Brand picked last; null until a brand is picked, and the series search fallback reads it.
     */
    private BrandData selectbrand;
    private String brandid="";
    /**
     * Name and logo of the picked brand, copied onto the chosen series before it is returned.
     */
    private String brandname="";
    private String brandlogo="";
    EnquiryBrandPresenter presenter;
    @Override
    public void initData() {
        DataCacheService dataCacheService= App.getApp().getService("DataCache_Service",DataCacheService.class);
        List<BrandListBody>enquiryd= dataCacheService.get("EnquiryBrandList");
        List<BrandData>allBrand= dataCacheService.get("AllBrandList");
        List<BrandData>hot= dataCacheService.get("HotBrandList");

        if (enquiryd==null){
            showLoadingDialog();
            presenter.getAllBrandList(getWContext().get());
        }else {
            brandBody.clear();
            brandBody.addAll(enquiryd);
            if (allBrand==null){
                showLoadingDialog();
                presenter.getAllBrandList(getWContext().get());
            }else {
                listBrandData.clear();
                listBrandData.addAll(allBrand);
                if (hot==null){
                    showLoadingDialog();
                    presenter.getAllBrandList(getWContext().get());
                }else {
                    listBrandHot.clear();
                    listBrandHot.addAll(hot);
                }
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.enquiryselectbrandactivity;
    }

    @Override
    public void initView() {
        presenter=new EnquiryBrandPresenter();
        presenter.attachView(this);
        layoutManager1 =new MyLinearLayoutManager(getWContext().get());
        layoutManager2 =new GridLayoutManager(this,4);
        layoutManager3 =new GridLayoutManager(this,4);
        layoutManager4 =new GridLayoutManager(this,4);
        // Search text drives both panes: non-empty text swaps the visible list for a search grid,
        // and empty text restores the normal list.
        ed_sscx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only while the field holds any text.
                int length=s.toString().length();
                if (length>0){
                    clearedit.setVisibility(View.VISIBLE);
                }else {
                    clearedit.setVisibility(View.GONE);
                }
                // The brand pane being visible means the search runs over brands; otherwise it
                // runs over the series of selectbrand.
                if (brandlayout.getVisibility()==View.VISIBLE){
                    if (!TextUtils.isEmpty(s.toString())){
                        // The emptiness check uses the untrimmed text, so a field of only spaces
                        // trims to "" and, since every name contains "", the search lists every
                        // brand.
                        String searchData=s.toString().trim();
                        if (listBrandData ==null){
                        }else {
                            listBrandDataSearch.clear();
                            for (int i = 0; i < listBrandData.size(); i++) {
                                // Matching is a case-sensitive substring test on the name.
                                if (listBrandData.get(i).getName().contains(searchData)) {
                                    listBrandDataSearch.add(listBrandData.get(i));
                                }
                            }
                            // Both outcomes show the search grid; with no match it is simply empty
                            // after the toast.
                            if (listBrandDataSearch.size() > 0) {
                                public_rv.setLayoutManager(layoutManager4);
                                public_rv.setAdapter(adapterSearch);
                                adapterSearch.notifyDataSetChanged();
                            }else {
                                toastShort("没搜到这个品牌");
                                public_rv.setLayoutManager(layoutManager4);
                                public_rv.setAdapter(adapterSearch);
                                adapterSearch.notifyDataSetChanged();
                            }
                            // Returning here keeps the search grid on screen; only empty text
                            // reaches the restore of the grouped list below.
                            return;
                        }
                    }
                    // Empty text puts back the grouped list with its hot header.
                    public_rv.setLayoutManager(layoutManager1);
                    public_rv.setAdapter(adapter);
                }else {
                    if (!TextUtils.isEmpty(s.toString())){
                        String searchData=s.toString().trim();
                        if (listCarData ==null){
                        }else {
                            listCarDataSearch.clear();
                            for (int i = 0; i < listCarData.size(); i++) {
                                if (listCarData.get(i).getName().contains(searchData)) {
                                    listCarDataSearch.add(listCarData.get(i));
                                }
                            }
                            if (listCarDataSearch.size() > 0) {
                                chexi_rv.setLayoutManager(layoutManager3);
                                chexi_rv.setAdapter(searchAdapter);
                                adapterSearch.notifyDataSetChanged();
                            }else {
                                // With no matching series, one entry is built from the selected
                                // brand with the typed text as its name and id 0, so the user can
                                // still pick the text they typed; selectbrand is non-null here
                                // because the series pane only becomes visible through setTab,
                                // which every brand picker calls after setting selectbrand.
                                toastShort("没搜到对应信息");
                                BrandBody.HostListBean.ChildrenBean childrenBean=new BrandBody.HostListBean.ChildrenBean();
                                childrenBean.setBrandId(selectbrand.getId());
                                childrenBean.setInitial(selectbrand.getInitial());
                                childrenBean.setLogo("http://");
                                childrenBean.setManufacturer(selectbrand.getName());
                                childrenBean.setName(searchData);
                                // The parent id is copied from the brand's first series when it
                                // has any and otherwise left unset.
                                if (!CollectionUtils.isNullOrEmpty(selectbrand.getChildren())){
                                    childrenBean.setParentid(selectbrand.getChildren().get(0).getParentid());
                                }
                                childrenBean.setId(0);
                                listCarDataSearch.add(childrenBean);
                                chexi_rv.setLayoutManager(layoutManager3);
                                chexi_rv.setAdapter(searchAdapter);
                                adapterSearch.notifyDataSetChanged();
                            }
                            return;
                        }
                    }
                    // Empty text on the series pane restores the full series grid.
                    chexi_rv.setLayoutManager(layoutManager2);
                    chexi_rv.setAdapter(carAdapter);
                    carAdapter.notifyDataSetChanged();
                }
            }
        });
        // The grouped brand adapter is wrapped in a RecyclerBaseAdapter with the hot-brand adapter
        // as its header, and public_rv shows the wrapper.
        enquiryBrandAdapter =new EnquiryBrandAdapter(getWContext().get(), R.layout.item_brand_rv,brandBody);
        adapter=new RecyclerBaseAdapter(enquiryBrandAdapter);
        hotheadAdapter=new HotheadAdapter(getWContext().get(),R.layout.hotbrand_layout,listBrandHot);
        adapter.setHeaderAdapter(hotheadAdapter);
        enquiryBrandAdapter.setOnItemClickListener(new EnquiryBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, EnquiryBrandAdapter.ViewName viewName, int position, int childPosition) {
                // position selects the letter group and childPosition the brand inside that
                // group's list.
                selectbrand=brandBody.get(position).getList().get(childPosition);
                brandname=selectbrand.getName();
                brandlogo=selectbrand.getLogo();
                setTab(brandname);
                goConvert(selectbrand.getChildren());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        hotheadAdapter.setOnItemClickListener(new HotheadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, HotheadAdapter.ViewName viewName, int position) {
                selectbrand=listBrandHot.get(position);
                brandname=listBrandHot.get(position).getName();
                brandlogo=listBrandHot.get(position).getLogo();
                setTab(listBrandHot.get(position).getName());
                goConvert(listBrandHot.get(position).getChildren());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Brand search results are picked here.
        adapterSearch =new BrandSearchAdapter(public_rv, listBrandDataSearch, new IPopViewSelected() {
            @Override
            public void getData(Object bean) {
                // Clearing the text first makes the watcher run while the brand pane is still
                // visible, so public_rv gets the grouped list back before setTab switches to the
                // series pane.
                ed_sscx.setText("");
                if (bean instanceof BrandData){
                    selectbrand=(BrandData)bean;
                    brandname=selectbrand.getName();
                    brandlogo=selectbrand.getLogo();
                    setTab(selectbrand.getName());
                    goConvert(selectbrand.getChildren());
                }
            }
            @Override
            public void dismiss() {
            }
        });
        // Series search results are picked here.
        searchAdapter =new CarSearchAdapter(chexi_rv, listCarDataSearch, new IPopViewSelected() {
            @Override
            public void getData(Object bean) {
                // Clearing the text first makes the watcher restore the normal series grid before
                // the activity finishes.
                ed_sscx.setText("");
                if (bean instanceof BrandBody.HostListBean.ChildrenBean){
                    BrandBody.HostListBean.ChildrenBean children=(BrandBody.HostListBean.ChildrenBean)bean;
                    children.setBrandLogo(brandlogo);
                    children.setBrandName(brandname);
                    myBackIntent(children);
                    finish();
                }
            }

            @Override
            public void dismiss() {

            }
        });
        // Starting state: grouped brands on public_rv and an empty series grid on chexi_rv.
        public_rv.setLayoutManager(layoutManager1);
        public_rv.setAdapter(adapter);
        carAdapter =new EnquiryCarAdapter(getWContext().get(),R.layout.item_grid_iv3, listCarData);
        layoutManager2=new GridLayoutManager(this,4);
        chexi_rv.setLayoutManager(layoutManager2);
        chexi_rv.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new EnquiryCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, EnquiryCarAdapter.ViewName viewName, int position) {
                // listCarData matches the rows carAdapter shows, so position indexes it directly.
                BrandBody.HostListBean.ChildrenBean children= listCarData.get(position);
                children.setBrandLogo(brandlogo);
                children.setBrandName(brandname);
                myBackIntent(children);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        rightLetter.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Jumps the grouped list to the letter's group; -1 means no group matched and
                // nothing scrolls, and otherwise the row is shifted by one, so group index 2
                // scrolls to row 3.
                int brandpostion= BrandListUtil.getBrandFengleiPosition(brandBody,s);
                if (brandpostion != -1) {
                    if (brandpostion < brandBody.size()) {
                        layoutManager1.scrollToPosition(brandpostion + 1);
                    }
                }
            }
        });
    }


    /**
     * Switches the screen to the series pane with the brand name as its title; callers set
     * selectbrand first, which the series search fallback relies on.
     */
    public void setTab(String txt){
        brandtab.setBackgroundResource(R.drawable.enquiry_brand_topgray);
        brandtxt.setText(txt);
        brandtxt.setTextColor(getResources().getColor(R.color.bt_theme));

        chexitab.setBackgroundResource(R.drawable.enquiry_brand_topgreen);
        brandlayout.setVisibility(View.GONE);
        chexilayout.setVisibility(View.VISIBLE);
        brandimg.setVisibility(View.INVISIBLE);
        chexiimg.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty data empties the series list, so no series of an earlier brand stays on screen.
     */
    public void goConvert(List<BrandBody.HostListBean.ChildrenBean>data){
        List<BrandBody.HostListBean.ChildrenBean> cars=new ArrayList<>();
        listCarData.clear();
        if (data != null&&data.size()>0){
            listCarData.addAll(data);
        }
        // The series list was changed in place, so the adapter must be told to redraw.
        carAdapter.notifyDataSetChanged();
    }
    /**
     * brand_layout returns to the brand pane and clears the search; chexi_layout does nothing, so
     * the series pane is reached only by picking a brand.
     */
    @OnClick({R.id.brand_layout, R.id.rl_back, R.id.chexi_layout,R.id.edit_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.brand_layout:
                brandtab.setBackgroundResource(R.drawable.enquiry_brand_topgreen);
                chexitab.setBackgroundResource(R.drawable.enquiry_brand_topgray);
                brandlayout.setVisibility(View.VISIBLE);
                chexilayout.setVisibility(View.GONE);
                brandimg.setVisibility(View.VISIBLE);
                chexiimg.setVisibility(View.INVISIBLE);
                public_rv.setLayoutManager(layoutManager1);
                public_rv.setAdapter(adapter);
                chexi_rv.setLayoutManager(layoutManager2);
                chexi_rv.setAdapter(carAdapter);
                // Clearing after the pane switch makes the watcher take the brand branch with
                // empty text.
                ed_sscx.getText().clear();
                break;
            case R.id.chexi_layout:
                break;
            case R.id.edit_delete:
                ed_sscx.setText("");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        presenter.detachView();
    }

    @Override
    public void loadFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void getBrandList(List<BrandData> data) {
        listBrandData.clear();
        listBrandData.addAll(data);
        brandBody.clear();
        brandBody.addAll(BrandListUtil.getBrandFengleiList(26,data));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getAllBrandList(BrandBody data) {
        dismissLoadingDialog();
        listBrandData.clear();
        listBrandData.addAll(BrandListUtil.getAllBrandList(data.getBaseList()));
        listBrandHot.clear();
        listBrandHot.addAll(BrandListUtil.getHotBrandList(data.getHostList()));
        brandBody.clear();
        brandBody.addAll(BrandListUtil.getAllBrandFengleiList(26,data.getBaseList()));
        adapter.notifyDataSetChanged();
        // Cached lists that exist are cleared and refilled in place, and missing ones are put
        // under their key before being filled through the same reference.
        DataCacheService dataCacheService= App.getApp().getService("DataCache_Service",DataCacheService.class);
        List<BrandListBody>enquiryd= dataCacheService.get("EnquiryBrandList");
        List<BrandData>allBrand= dataCacheService.get("AllBrandList");
        List<BrandData>hot= dataCacheService.get("HotBrandList");
        if (enquiryd==null){
            enquiryd=new ArrayList<>();
            dataCacheService.put("EnquiryBrandList",enquiryd);
        }
        if (allBrand==null){
            allBrand=new ArrayList<>();
            dataCacheService.put("AllBrandList",allBrand);
        }
        if (hot==null){
            hot=new ArrayList<>();
            dataCacheService.put("HotBrandList",hot);
        }
        // Contents are copied into the cache's own lists rather than storing the activity's lists,
        // so initData clearing brandBody before addAll cannot empty the cached list it reads from.
        enquiryd.clear();
        enquiryd.addAll(brandBody);
        allBrand.clear();
        allBrand.addAll(listBrandData);
        hot.clear();
        hot.addAll(listBrandHot);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键的keyCode为4
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (brandlayout.getVisibility()==View.GONE){
                brandtab.setBackgroundResource(R.drawable.enquiry_brand_topgreen);
                brandtxt.setText("品牌选择");
                chexitab.setBackgroundResource(R.drawable.enquiry_brand_topgray);
                brandtxt.setTextColor(getResources().getColor(R.color.text99));
                brandlayout.setVisibility(View.VISIBLE);
                chexilayout.setVisibility(View.GONE);
                brandimg.setVisibility(View.VISIBLE);
                chexiimg.setVisibility(View.INVISIBLE);
                public_rv.setLayoutManager(layoutManager1);
                public_rv.setAdapter(adapter);
                chexi_rv.setLayoutManager(layoutManager2);
                chexi_rv.setAdapter(carAdapter);
                // Clearing after the pane switch makes the watcher restore the grouped brand list.
                ed_sscx.getText().clear();
            }else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public boolean getEditTop() {
        return true;
    }
}
