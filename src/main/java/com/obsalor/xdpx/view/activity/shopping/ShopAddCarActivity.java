/*
 * Lets the user pick cars in three levels (brand, then series, then models grouped by year) and
 * returns the picks to the caller as a sticky EventBus SelectChildrenBean. intype records the
 * current level. The presenter loads the brand list at start and loads a brand's series tree on
 * each brand click, answering through getBrandList and getSeriesList. Picks are built from the
 * bottom up: carchildren holds the open series' models, putcar folds it into xichildrenList for
 * the open brand, and putbrand folds that into brandchildrenList, which also drives the row of
 * chosen-brand chips. Back, the tab headers and the confirm button step between levels and run
 * these folds in that order, and one search box filters whichever level is showing.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ShopSeriesPresenter;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.BrandAZAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.BrandSearchAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListUtil;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.shopping.adapter.BrandTopAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.CarKuanAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.SearchCarAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.ShopCarAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.ShopSeriesAdapter;
import com.obsalor.xdpx.view.activity.shopping.bean.CarKuanBean;
import com.obsalor.xdpx.view.activity.shopping.bean.Carchildren;
import com.obsalor.xdpx.view.activity.shopping.bean.SelectChildrenBean;
import com.obsalor.xdpx.view.activity.shopping.bean.SelectSeriesBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopCarBean;
import com.obsalor.xdpx.view.view_interface.IBrandTopView;
import com.obsalor.xdpx.view.view_interface.ISelectSeriesView;
import com.obsalor.xdpx.view.view_interface.IShopAddCarView;
import com.obsalor.xdpx.widget.MyLetterView;
import com.obsalor.xdpx.widget.MyLinearLayoutManager;
import com.obsalor.xdpx.widget.ShowGridImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IShopAddCarView so that the presenter's results come back through getBrandList,
 * getSeriesList and loadFailed. Each level has a main list and a search list that the text watcher
 * swaps between.
 */
public class ShopAddCarActivity extends BaseActivity implements IShopAddCarView {
    @BindView(R.id.brand_tab)
    TextView brandtab;
    @BindView(R.id.brand_txt)
    TextView brandtxt;
    @BindView(R.id.brand_buttom)
    ImageView brandimg;
    @BindView(R.id.chexi_tab)
    TextView chexitab;
    @BindView(R.id.chexi_txt)
    TextView chexitxt;
    @BindView(R.id.chexi_buttom)
    ImageView chexiimg;
    @BindView(R.id.kuan_tab)
    TextView kuantab;
    @BindView(R.id.kuan_buttom)
    ImageView kuanimg;
    @BindView(R.id.ed_sscx)
    EditText ed_sscx;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.public_search_rv)
    RecyclerView public_search_rv;
    @BindView(R.id.right_letter)
    MyLetterView rightLetter;

    @BindView(R.id.brand_list_layout)
    RelativeLayout brandlayout;
    @BindView(R.id.chexi_list_layout)
    RelativeLayout chexilayout;
    @BindView(R.id.kuan_list_layout)
    RelativeLayout kuanlayout;
    @BindView(R.id.top_list_layout)
    LinearLayout top_list_layout;

    @BindView(R.id.top_list)
    RecyclerView top_list;

    @BindView(R.id.chexi_rv)
    RecyclerView chexi_rv;
    @BindView(R.id.chexi_search_rv)
    RecyclerView chexi_search_rv;
    /**
     * Both adapters render series groups. seriesAdapter works over shopseriesBeans in chexi_rv,
     * and searchadapter works over the filtered copies in searchshopCarBeans.
     */
    private ShopSeriesAdapter seriesAdapter;
    private ShopSeriesAdapter searchadapter;

    @BindView(R.id.kuan_left_rv)
    RecyclerView kuan_left_rv;
    @BindView(R.id.kuan_right_rv)
    RecyclerView kuan_right_rv;
    @BindView(R.id.kuan_search_rv)
    RecyclerView kuan_search_rv;

    @BindView(R.id.rl_back)
    ImageView backPublic;//顶部栏左边
    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.edit_delete)
    ImageView clearedit;
    @BindView(R.id.is_seriesall)
    TextView is_seriesall;
    @BindView(R.id.is_carall)
    TextView is_carall;
    @BindView(R.id.lay_search)
    View lay_search;


    /**
     * Holds one chip per brand that has a pick. It grows alongside new brandchildrenList entries
     * and shrinks through the chip delete dialog and puttopdata.
     */
    private List<BrandData> BrandtopDatas=new ArrayList<>();//顶部显示

    /**
     * The letter bar scrolls this manager to the start of a letter section in brandBody.
     */
    private MyLinearLayoutManager layoutManager1;
    /**
     * Sectioned rows built from the brand list by BrandListUtil, shown by the alphabetic adapter.
     */
    private List<BrandListBody> brandBody = new ArrayList<>();
    private BrandAZAdapter adapter;
    private List<BrandData> listBrandDataSearch = new ArrayList<>();
    private BrandSearchAdapter adapterSearch;
    /**
     * Stays null until getBrandList arrives, so the brand search does nothing before then.
     */
    private List<BrandData> listBrandData;
    private BrandTopAdapter brandTopAdapter;


    /**
     * parentindex and index give the group position and the series position of the open series
     * inside shopseriesBeans. The series click sets them, and putcar reads them to flag that
     * series.
     */
    private int parentindex = 0;
    private int index=0;
    private List<ShopCarBean> shopseriesBeans = new ArrayList<>();//数据源
    private List<ShopCarBean> searchshopCarBeans = new ArrayList<>();//搜索数据源
    /**
     * Holds the models of the open series. panduan, putcar, the model select-all button and the
     * model search all read it.
     */
    private List<ShopCarBean> allshopCarBeans = new ArrayList<>();//在搜索车系中使用
    private List<ShopCarBean> shopCarBeans = new ArrayList<>();//车型右边
    private ShopCarAdapter carAdapter;
    private CarKuanAdapter carKuanAdapter;
    private GridLayoutManager layoutManager2;
    /**
     * Year groups built by putkuandata from allshopCarBeans; each group holds the models sharing
     * one getYeartype value.
     */
    private List<CarKuanBean> carKuanBeans = new ArrayList<>();
    private SearchCarAdapter searchcarAdapter;
    private List<ShopCarBean> searchcarBeans = new ArrayList<>();
    ShopSeriesPresenter presenter;
    /**
     * Working entry for the open series. putcar sets it to null when no model is left picked, and
     * the next series click creates it again.
     */
    private Carchildren carchildren=new Carchildren();
    /**
     * Working entry for the open brand. putcar sets its children to xichildrenList.
     */
    private Carchildren xichildren=new Carchildren();
    /**
     * Null until a brand is opened. It holds group entries, each holding series entries, each
     * holding model entries, which is the shape putcar writes and getSeriesList reads back.
     */
    private List<Carchildren> xichildrenList;
    private List<Carchildren> carchildrenList;
    /**
     * The result posted back to the caller: one entry per brand, whose children have the
     * xichildrenList shape.
     */
    private List<Carchildren> brandchildrenList =new ArrayList<>();


    /**
     * Started on the tab header of the active level and cleared on the others.
     */
    private Animation scaleAnimation;
    private List<SelectSeriesBean> selectseriesBeans=new ArrayList<>();
    private int intype = 0;//0 品牌，1 车系，2 车型
    /**
     * Position in brandchildrenList of the brand opened from a chip or from the alphabetic list.
     */
    private int xiindex = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.shopaddcaractivity;
    }

    /**
     * Calls the presenter that initView creates, so initView must have run before this.
     */
    @Override
    public void initData() {
        showLoadingDialog();
        presenter.getBrandList(this);
    }

    @Override
    public void initView() {
        presenter = new ShopSeriesPresenter();
        presenter.attachView(this);
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.text_zoom);//缩放动画
        layoutManager1 = new MyLinearLayoutManager(this);
        // A four-column grid, used only for the brand search results.
        layoutManager2 = new GridLayoutManager(this, 4);
        // The watcher uses adapters that are created further down in this method. That works
        // because it only fires when the text changes, after initView has finished.
        ed_sscx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The emptiness check runs on the untrimmed text. For example, typing two spaces
                // gives the search term "" after trim, and every name contains "", so every entry
                // matches.
                if (!TextUtils.isEmpty(s.toString())) {
                    String search = s.toString().trim();

                    // Brand level: matches brand names by substring and shows the matches in the
                    // grid search list.
                    if (intype==0){
                        if (listBrandData!=null){
                            listBrandDataSearch.clear();
                            for (int i = 0; i < listBrandData.size(); i++) {
                                if (listBrandData.get(i).getName().contains(search)) {
                                    listBrandDataSearch.add(listBrandData.get(i));
                                }
                            }
                            // When nothing matches, a toast is shown and both lists keep the
                            // visibility they already had.
                            if (listBrandDataSearch.size() > 0) {
                                public_rv.setVisibility(View.GONE);
                                public_search_rv.setVisibility(View.VISIBLE);
                                public_search_rv.setAdapter(adapterSearch);
                                public_search_rv.setLayoutManager(layoutManager2);
                                adapterSearch.notifyDataSetChanged();
                            } else {
                                toastShort("没搜到这个品牌");
                            }
                        }
                    }else if (intype==1){
                        // Series level: builds a new group for each group that has matching
                        // series, holding only those series. For example, a group G with series
                        // "A3" and "A4", searched for "A4", gives a new group with G's id and name
                        // and the single child "A4". The series objects are shared with
                        // shopseriesBeans, not copied, so flags set through the search list land
                        // on the same objects.
                        if (shopseriesBeans!=null){
                            searchshopCarBeans.clear();
                            for (int i = 0; i < shopseriesBeans.size(); i++) {
                                List<ShopCarBean> carbeans=new ArrayList<>();
                                for (ShopCarBean carBean : shopseriesBeans.get(i).getChildren()) {

                                    if (carBean.getName().contains(search)){
                                        carbeans.add(carBean);
                                    }
                                }
                                if (carbeans.size()>0){
                                    ShopCarBean bean=new ShopCarBean();
                                    bean.setId(shopseriesBeans.get(i).getId());
                                    bean.setName(shopseriesBeans.get(i).getName());
                                    bean.setChildren(carbeans);
                                    searchshopCarBeans.add(bean);
                                }
                            }
                            if (searchshopCarBeans.size() > 0) {
                                chexi_rv.setVisibility(View.GONE);
                                chexi_search_rv.setVisibility(View.VISIBLE);
                                chexi_search_rv.setAdapter(searchadapter);
                                // The layout manager is only attached the first time, so repeated
                                // searches reuse it.
                                if (chexi_search_rv.getLayoutManager()==null) chexi_search_rv.setLayoutManager(new GridLayoutManager(ShopAddCarActivity.this, 4));
                                searchadapter.notifyDataSetChanged();
                            } else {
                                toastShort("没搜到这个车系");
                            }
                        }
                    }else {
                        // Model level: filters the open series' models into searchcarBeans, which
                        // are shown on top of the year and model lists.
                        if (allshopCarBeans!=null){
                            searchcarBeans.clear();
                            for (ShopCarBean bean : allshopCarBeans) {
                                if (bean.getName().contains(search)){
                                    searchcarBeans.add(bean);
                                }
                            }
                            if (searchcarBeans.size()>0){
                                kuan_search_rv.setVisibility(View.VISIBLE);
                                searchcarAdapter.notifyDataSetChanged();
                            }else {
                                toastShort("没搜到该车型");
                            }
                        }
                    }
                } else {
                    // Empty text restores the main list of the current level. At the model level
                    // it only hides the search overlay.
                    if (intype==0){
                        public_rv.setVisibility(View.VISIBLE);
                        public_search_rv.setVisibility(View.GONE);
                    }else if (intype==1){
                        chexi_rv.setVisibility(View.VISIBLE);
                        chexi_search_rv.setVisibility(View.GONE);
                    }else if (intype==2){
                        kuan_search_rv.setVisibility(View.GONE);
                    }
                }

            }
        });
        // A chip click reopens its brand at the series level, using the picks already saved for
        // that brand.
        brandTopAdapter = new BrandTopAdapter(public_rv, BrandtopDatas, new IBrandTopView() {

            @Override
            public void getData(Object obj, int pos) {//点击品牌跳转
                intype=1;
                if (obj instanceof BrandData) {
                    xichildren.setAllSub(false);//是否全选
                    xichildren.setBaseCarId(((BrandData) obj).getId());//品牌id
                    xichildren.setName(((BrandData) obj).getName());//品牌名字
                    xichildren.setLogo(((BrandData) obj).getLogo());//品牌图片
                    xichildrenList=new ArrayList<>();
                    setoneTab(((BrandData) obj).getName());

                    // Finds the chip's brand in brandchildrenList by id. xiindex keeps its earlier
                    // value when no entry matches.
                    for (int i = 0; i < brandchildrenList.size(); i++) {
                        if (brandchildrenList.get(i).getBaseCarId()==((BrandData) obj).getId()){
                            xiindex=i;
                            break;
                        }
                    }
                    // xichildrenList is a new list, but its elements are the saved entries
                    // themselves, so putcar's later edits change brandchildrenList in place.
                    xichildren.setAllSub(brandchildrenList.get(xiindex).isAllSub());
                    xichildrenList.addAll(brandchildrenList.get(xiindex).getChildren());

                    // The old brand's series are cleared before the request, so they do not show
                    // while getSeriesList is pending.
                    shopseriesBeans.clear();
                    seriesAdapter.notifyDataSetChanged();
                    showLoadingDialog();
                    presenter.getSeriesList(getWContext().get(), ((BrandData) obj).getId());


                }
            }

            // A long press asks for confirmation and then drops the brand's chip and its saved
            // picks.
            @Override
            public void onlongItem(Object o, int pos) {//对已选的品牌进行删除处理
                if (o instanceof BrandData){
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("删除",getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("确定删除当前已选品牌？");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // The chip is removed by position and the saved entry by id. The break
                            // after the removal stops the for-each from going on over the changed
                            // list.
                            BrandtopDatas.remove(pos);
                            for (Carchildren carchildren : brandchildrenList) {
                                if (((BrandData) o).getId()==carchildren.getBaseCarId()){
                                    brandchildrenList.remove(carchildren);
                                    break;
                                }

                            }
                            brandTopAdapter.notifyDataSetChanged();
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
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        top_list.setLayoutManager(manager);
        top_list.setAdapter(brandTopAdapter);
        public_rv.setLayoutManager(layoutManager1);
        // A brand tap in the alphabetic list opens that brand at the series level.
        adapter = new BrandAZAdapter(public_rv, R.layout.item_brand_rv, brandBody, new IPopViewSelected() {
            @Override
            public void getData(Object obj) {//点击品牌跳转
                intype=1;
                if (obj instanceof BrandData) {
                    boolean isb=false;
                    xichildren.setAllSub(false);//是否全选
                    xichildren.setBaseCarId(((BrandData) obj).getId());//品牌id
                    xichildren.setName(((BrandData) obj).getName());//品牌名字
                    xichildren.setLogo(((BrandData) obj).getLogo());//品牌图片
                    xichildrenList=new ArrayList<>();
                    setoneTab(((BrandData) obj).getName());

                    for (int i = 0; i < brandchildrenList.size(); i++) {
                        if (brandchildrenList.get(i).getBaseCarId()==((BrandData) obj).getId()){
                            isb=true;
                            xiindex=i;
                            break;
                        }
                    }

                    // A brand not picked before gets an empty entry and a chip at once. putbrand
                    // removes the entry again if the user goes back with nothing picked and
                    // select-all off.
                    if (!isb){
                        //没有
                        Carchildren chidlren = new Carchildren();
                        chidlren.setAllSub(false);
                        chidlren.setName(((BrandData) obj).getName());
                        chidlren.setBaseCarId(((BrandData) obj).getId());
                        chidlren.setLogo(((BrandData) obj).getLogo());
                        chidlren.setChildren(new ArrayList<Carchildren>());
                        brandchildrenList.add(chidlren);

                        BrandtopDatas.add((BrandData) obj);
                    }else {
                        xichildren.setAllSub(brandchildrenList.get(xiindex).isAllSub());
                        xichildrenList.addAll(brandchildrenList.get(xiindex).getChildren());
                    }

                    shopseriesBeans.clear();
                    seriesAdapter.notifyDataSetChanged();
                    showLoadingDialog();
                    presenter.getSeriesList(getWContext().get(), ((BrandData) obj).getId());
                    top_list_layout.setVisibility(View.VISIBLE);
                    brandTopAdapter.notifyDataSetChanged();

                }
            }
            @Override
            public void dismiss() { }
        });
        public_rv.setAdapter(adapter);
        rightLetter.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
            @Override//字母检索实现方式
            public void onTouchingLetterChanged(String s) {
                // Returns -1 when no section matches the letter, and the guard then leaves the
                // list where it is.
                int i = BrandListUtil.getBrandFengleiPosition(brandBody, s);
                if (i != -1 && i < brandBody.size()) {
                    layoutManager1.scrollToPosition(i);
                }
            }
        });
        // Tapping a brand in the search results opens it at the series level, like a tap in the
        // alphabetic list.
        adapterSearch = new BrandSearchAdapter(public_rv, listBrandDataSearch, new IPopViewSelected() {
            @Override
            public void getData(Object obj) {
               //点击品牌跳转
                ed_sscx.getText().clear();
                // Only acts at the brand level; the check happens after the text has been cleared.
                if (intype==0){
                    intype=1;
                    if (obj instanceof BrandData) {
                        boolean isb=false;
                        int found=0;
                        xichildren.setAllSub(false);//是否全选
                        xichildren.setBaseCarId(((BrandData) obj).getId());//品牌id
                        xichildren.setName(((BrandData) obj).getName());//品牌名字
                        xichildren.setLogo(((BrandData) obj).getLogo());//品牌图片
                        xichildrenList=new ArrayList<>();

                        for (int i = 0; i < brandchildrenList.size(); i++) {
                            if (brandchildrenList.get(i).getBaseCarId()==((BrandData) obj).getId()){
                                isb=true;
                                found=i;
                                break;
                            }
                        }

                        if (!isb){
                            //没有
                            Carchildren chidlren = new Carchildren();
                            chidlren.setAllSub(false);
                            chidlren.setName(((BrandData) obj).getName());
                            chidlren.setBaseCarId(((BrandData) obj).getId());
                            chidlren.setLogo(((BrandData) obj).getLogo());
                            chidlren.setChildren(new ArrayList<Carchildren>());
                            brandchildrenList.add(chidlren);
                            BrandtopDatas.add((BrandData) obj);
                        }else {
                            xichildren.setAllSub(brandchildrenList.get(found).isAllSub());
                            xichildrenList.addAll(brandchildrenList.get(found).getChildren());
                        }

                        shopseriesBeans.clear();
                        seriesAdapter.notifyDataSetChanged();
                        showLoadingDialog();
                        presenter.getSeriesList(getWContext().get(), ((BrandData) obj).getId());
                        setoneTab(((BrandData) obj).getName());
                        top_list_layout.setVisibility(View.VISIBLE);
                        brandTopAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void dismiss() { }
        });

        // A series tap opens its models at the model level. p and i are the group and series
        // positions reported by the adapter.
        seriesAdapter = new ShopSeriesAdapter(chexi_rv, R.layout.item_series_rv, shopseriesBeans, new ISelectSeriesView() {
            @Override//点击车系数据显示车规车型
            public void getData(Object obj, int p, int i) {
                parentindex = p;
                index=i;

                if (obj instanceof ShopCarBean) {
                    // The tapped series' models are copied into allshopCarBeans, and the year and
                    // right-hand lists are emptied before putkuandata rebuilds them.
                    allshopCarBeans.clear();
                    allshopCarBeans.addAll(((ShopCarBean) obj).getChildren());
                    carKuanBeans.clear();
                    shopCarBeans.clear();
                    intype=2;
                    settwoTab(((ShopCarBean) obj).getName());

                    // Needed because putcar can leave carchildren null after a series loses all
                    // its models.
                    if (carchildren==null){
                        carchildren=new Carchildren();
                    }
                    carchildren.setName(((ShopCarBean) obj).getName());//车系名字
                    carchildren.setBaseCarId(((ShopCarBean) obj).getId());//车系id
                    carchildren.setLogo(((ShopCarBean) obj).getLogo());//车系图片
                    // Starts with no children and select-all off. panduan, run at the end of
                    // putkuandata, then recomputes select-all from the models' own flags.
                    carchildren.setChildren(new ArrayList<Carchildren>());
                    carchildren.setAllSub(false);
                    // A new list for each opened series; putcar fills it with the picked models
                    // when the user leaves this level.
                    carchildrenList=new ArrayList<>();
                    putkuandata();
                }
            }
            @Override
            public void dismiss() { }

        });
        chexi_rv.setAdapter(seriesAdapter);
        chexi_rv.setLayoutManager(new LinearLayoutManager(this));
        searchadapter = new ShopSeriesAdapter(chexi_rv, R.layout.item_brand_rv, searchshopCarBeans, new ISelectSeriesView() {
            @Override//点击搜索到的车系
            public void getData(Object obj, int p, int i) {
                // Clearing the text makes the watcher show chexi_rv again while intype is still 1.
                ed_sscx.getText().clear();
                parentindex = p;
                index=i;
                // The search groups are new objects, but the series inside them are the original
                // ones. So indexOf on each real group's children maps the tap back to its true
                // place in shopseriesBeans. If no group holds it, the search list positions p and
                // i are kept.
                for (int g = 0; g < shopseriesBeans.size(); g++) {
                    int k = shopseriesBeans.get(g).getChildren().indexOf(obj);
                    if (k != -1) {
                        parentindex = g;
                        index = k;
                        break;
                    }
                }

                if (obj instanceof ShopCarBean) {
                    //点击车系车型
                    allshopCarBeans.clear();
                    allshopCarBeans.addAll(((ShopCarBean) obj).getChildren());
                    carKuanBeans.clear();
                    shopCarBeans.clear();
                    intype=2;
                    settwoTab(((ShopCarBean) obj).getName());

                    if (carchildren==null){
                        carchildren=new Carchildren();
                    }
                    carchildren.setName(((ShopCarBean) obj).getName());//车系名字
                    carchildren.setBaseCarId(((ShopCarBean) obj).getId());//车系id
                    carchildren.setLogo(((ShopCarBean) obj).getLogo());//车系图片
                    carchildren.setChildren(new ArrayList<Carchildren>());
                    carchildren.setAllSub(false);
                    carchildrenList=new ArrayList<>();

                    putkuandata();

                }
            }

            @Override
            public void dismiss() { }

        });
        // A year tap gives every year group that year as its isSelectname and shows that year's
        // models on the right.
        carKuanAdapter = new CarKuanAdapter(chexi_rv, R.layout.item_part_shoping, carKuanBeans, new IPopViewSelected() {
            @Override
            public void getData(Object obj) {//左边年款
                if (obj instanceof CarKuanBean) {
                    for (CarKuanBean bean : carKuanBeans) {
                        bean.setIsSelectname(((CarKuanBean) obj).getNian());
                    }
                    shopCarBeans.clear();
                    shopCarBeans.addAll(((CarKuanBean) obj).getCarlist());
                    carAdapter.notifyDataSetChanged();//刷新最新车型
                    carKuanAdapter.notifyDataSetChanged();//刷新车年份size
                }
            }



            @Override
            public void dismiss() { }
        });
        kuan_left_rv.setAdapter(carKuanAdapter);
        kuan_left_rv.setLayoutManager(new LinearLayoutManager(this));

        // A model tap toggles its pick flag and lets panduan update the select-all label and the
        // confirm button.
        carAdapter = new ShopCarAdapter(kuan_right_rv, R.layout.item_shopcar_rv, shopCarBeans, new IPopViewSelected() {//车型数据展示
            @Override
            public void getData(Object obj) {//点击车型
                if (obj instanceof ShopCarBean) {
                    ((ShopCarBean) obj).setIsslect(!((ShopCarBean) obj).isIsslect());
                    carAdapter.notifyDataSetChanged();//刷新最新车型
                    panduan();
                }else {
                    // Any payload that is not a model is cast to String and shown as a
                    // single-image gallery starting at position 0.
                    List<String> pic=new ArrayList<>();
                    pic.add((String) obj);
                   new ShowGridImageUtil<>(getWContext().get(),pic,0).show(kuan_right_rv);
                }
            }

            @Override
            public void dismiss() {

            }
        });
        kuan_right_rv.setAdapter(carAdapter);
        kuan_right_rv.setLayoutManager(new LinearLayoutManager(this));

        // A tap on a model search result opens that model's year group and hides the overlay. It
        // does not change the model's pick flag.
        searchcarAdapter=new SearchCarAdapter(kuan_right_rv, R.layout.item_shopcar_rv, searchcarBeans, new IPopViewSelected() {
            @Override
            public void getData(Object obj) {//搜索车系车型点击
                if (obj instanceof ShopCarBean){
                    for (CarKuanBean carbean : carKuanBeans) {
                        // Matches the year group by equals on the year value; the first match
                        // fills the right-hand list.
                        if (carbean.getNian().equals(((ShopCarBean) obj).getYeartype())){
                            shopCarBeans.clear();
                            shopCarBeans.addAll(carbean.getCarlist());
                            kuan_search_rv.setVisibility(View.GONE);
                            break;
                        }
                    }

                    for (CarKuanBean bean : carKuanBeans) {
                        bean.setIsSelectname(((ShopCarBean) obj).getYeartype());
                    }
                    carKuanAdapter.notifyDataSetChanged();//刷新车年份size
                    carAdapter.notifyDataSetChanged();//刷新最新车型
                }

            }

            @Override
            public void dismiss() {

            }
        });
        kuan_search_rv.setAdapter(searchcarAdapter);
        kuan_search_rv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Sets select-all state from the flags in allshopCarBeans. For example, with models [picked,
     * not picked], is is true and cs is false, so the confirm button shows, the label reads 全选 and
     * allSub is false. With every model picked, the label reads 取消全选 and allSub is true, with the
     * children cleared because allSub covers the whole series. For an empty list, cs stays true
     * and is stays false.
     */
    public void panduan() {
        boolean cs = true;//判断是不是全选
        boolean is = false;//判断是不是有选中的按钮
        for (ShopCarBean bean : allshopCarBeans) {
            if (bean.isIsslect()) {
                is = true;
            } else {
                cs = false;
            }
        }
        if (is) {
            right_btn.setVisibility(View.VISIBLE);
        } else {
            right_btn.setVisibility(View.GONE);
        }
        if (cs) {
            is_carall.setText("取消全选");
            carchildren.setAllSub(true);
            carchildren.setChildren(new ArrayList<Carchildren>());
        } else {
            is_carall.setText("全选");
            carchildren.setAllSub(false);
        }
    }

    /**
     * Groups allshopCarBeans by year in first-seen order. For example, models with years X, Y, X
     * give groups X:[m1, m3] and Y:[m2].
     */
    private void putkuandata() {
        for (ShopCarBean bean : allshopCarBeans) {
            // The first model creates the first group. That group is the only one given an
            // isSelectname in this method.
            if (carKuanBeans.size()==0){
                CarKuanBean kuanBean=new CarKuanBean();
                kuanBean.setIsSelectname(bean.getYeartype());
                kuanBean.setNian(bean.getYeartype());
                List<ShopCarBean> carcars=new ArrayList<>();
                carcars.add(bean);
                kuanBean.setCarlist(carcars);
                carKuanBeans.add(kuanBean);
            }else {
                boolean ise=false;
                CarKuanBean kuanBeans=null;
                for (CarKuanBean beans : carKuanBeans) {
                    if (beans.getNian().equals(bean.getYeartype())) {
                        ise=true;//有年款
                        kuanBeans=beans;
                        break;
                    }
                }
                // When the year already has a group, the model is added to that group's own list
                // and the loop moves on.
                if (ise){
                    List<ShopCarBean> c=kuanBeans.getCarlist();
                    c.add(bean);
                    continue;
                }
                CarKuanBean kuanBean=new CarKuanBean();
                kuanBean.setNian(bean.getYeartype());
                List<ShopCarBean> carcars=new ArrayList<>();
                carcars.add(bean);
                kuanBean.setCarlist(carcars);
                carKuanBeans.add(kuanBean);

            }
        }

        // The right-hand list starts with the models of the first year group.
        if (carKuanBeans.size()>0){
            shopCarBeans.addAll(carKuanBeans.get(0).getCarlist());
        }

        carKuanAdapter.notifyDataSetChanged();//刷新车年份size
        carAdapter.notifyDataSetChanged();//刷新最新车型
        panduan();
    }

    /**
     * Switches the headers and panels to the series level and relabels the confirm button 确定,
     * which the confirm handler reads.
     */
    public void setoneTab(String name) {//品牌tab设置
        right_btn.setText("确定");
        brandtab.setBackgroundResource(R.drawable.add_car_topgray);
        brandtxt.setTextColor(this.getResources().getColor(R.color.bt_theme));
        chexitab.setBackgroundResource(R.drawable.enquiry_brand_topgreen);
        brandtab.clearAnimation();
        chexitab.startAnimation(scaleAnimation);
        kuantab.clearAnimation();
        brandlayout.setVisibility(View.GONE);
        chexilayout.setVisibility(View.VISIBLE);
        brandimg.setVisibility(View.INVISIBLE);
        chexiimg.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the headers and panels to the model level.
     */
    public void settwoTab(String name) {//车系tab设置
        brandtab.setBackgroundResource(R.drawable.add_car_topgray);
        chexitab.setBackgroundResource(R.drawable.add_car_topgray);
        chexitxt.setTextColor(this.getResources().getColor(R.color.bt_theme));
        kuantab.setBackgroundResource(R.drawable.enquiry_brand_topgreen);
        brandtab.clearAnimation();
        chexitab.clearAnimation();
        kuantab.startAnimation(scaleAnimation);
        brandlayout.setVisibility(View.GONE);
        chexilayout.setVisibility(View.GONE);
        kuanlayout.setVisibility(View.VISIBLE);
        brandimg.setVisibility(View.INVISIBLE);
        chexiimg.setVisibility(View.INVISIBLE);
        kuanimg.setVisibility(View.VISIBLE);
    }

    /**
     * Goes from the model level back to the series level. It does nothing at the other levels.
     */
    public void backTwo() {
        if (intype==2){
            // intype must be 1 before putcar runs, because only then does putcar fold the series
            // into xichildrenList.
            intype=1;
            brandtab.setBackgroundResource(R.drawable.add_car_topgray);
            chexitab.setBackgroundResource(R.drawable.enquiry_brand_topgreen);
            kuantab.setBackgroundResource(R.drawable.add_car_topgray);
            brandtab.clearAnimation();
            chexitab.startAnimation(scaleAnimation);
            kuantab.clearAnimation();
            brandlayout.setVisibility(View.GONE);
            chexilayout.setVisibility(View.VISIBLE);
            kuanlayout.setVisibility(View.GONE);
            brandimg.setVisibility(View.INVISIBLE);
            chexiimg.setVisibility(View.VISIBLE);
            kuanimg.setVisibility(View.INVISIBLE);

            ed_sscx.getText().clear();
            chexi_search_rv.setVisibility(View.GONE);
            chexi_rv.setVisibility(View.VISIBLE);
            // The redraw shows the series flag that putcar sets on the same bean objects.
            seriesAdapter.notifyDataSetChanged();//换车系时更新款的列表
            putcar();
        }

    }

    /**
     * Goes back to the brand level and merges the open brand through putbrand. Coming straight
     * from the model level skips putcar, so only what xichildrenList already holds is merged.
     */
    public void backOne() {
        intype=0;
        // The label 全部车型 makes the confirm button post a SelectChildrenBean with false and no
        // list.
        right_btn.setText("全部车型");
        brandtab.setBackgroundResource(R.drawable.enquiry_brand_topgreen);
        chexitab.setBackgroundResource(R.drawable.add_car_topgray);
        chexitxt.setTextColor(this.getResources().getColor(R.color.text99));
        brandtab.startAnimation(scaleAnimation);
        chexitab.clearAnimation();
        kuantab.clearAnimation();
        brandlayout.setVisibility(View.VISIBLE);
        chexilayout.setVisibility(View.GONE);
        kuanlayout.setVisibility(View.GONE);
        brandimg.setVisibility(View.VISIBLE);
        chexiimg.setVisibility(View.INVISIBLE);
        kuanimg.setVisibility(View.INVISIBLE);

        ed_sscx.getText().clear();
        public_rv.setVisibility(View.VISIBLE);
        public_search_rv.setVisibility(View.GONE);
        putbrand();
    }
    /**
     * Merges the open brand (xichildren and xichildrenList) into brandchildrenList. A new brand is
     * only added when it has groups. An existing brand takes xichildrenList when that is not
     * empty. Otherwise it keeps an empty child list with select-all on, or it is removed entirely.
     */
    public void putbrand(){//合并车型的集合
        boolean isb=false;
        int indexs=-1;
        for (int i = 0; i < brandchildrenList.size(); i++) {
            if (brandchildrenList.get(i).getBaseCarId()==xichildren.getBaseCarId()){
                isb=true;
                indexs=i;
                break;
            }
        }

        if (!isb){
            //没有
            if (xichildrenList!=null&&xichildrenList.size()>0){
                Carchildren chidlren = new Carchildren();
                chidlren.setAllSub(xichildren.isAllSub());
                chidlren.setName(xichildren.getName());
                chidlren.setBaseCarId(xichildren.getBaseCarId());
                chidlren.setLogo(xichildren.getLogo());
                // The new entry takes xichildren's child list, which putcar set to xichildrenList.
                chidlren.setChildren(xichildren.getChildren());
                brandchildrenList.add(chidlren);


            }

        }else {
            //有
            if (xichildrenList!=null&&xichildrenList.size()>0){
                Carchildren chidlren = brandchildrenList.get(indexs);
                chidlren.setAllSub(xichildren.isAllSub());
                chidlren.setName(xichildren.getName());
                chidlren.setBaseCarId(xichildren.getBaseCarId());
                chidlren.setLogo(xichildren.getLogo());
                chidlren.setChildren(xichildrenList);
            }else {
                if (xichildren.isAllSub()){
                    //全选
                    Carchildren chidlren = brandchildrenList.get(indexs);
                    chidlren.setAllSub(true);
                    chidlren.setName(xichildren.getName());
                    chidlren.setBaseCarId(xichildren.getBaseCarId());
                    chidlren.setLogo(xichildren.getLogo());
                    chidlren.setChildren(new ArrayList<Carchildren>());

                }else {
                    // The entry is dropped when the brand has no groups and select-all is off.
                    brandchildrenList.remove(indexs);
                }
            }
        }
        Gson gson=new Gson();
        // Logs brandchildrenList as JSON at error level.
        Log.e("888888888888888888","nsdkjfsbhdfjs=============>>>>>>>>>>>>>>>>>>>"+gson.toJson(brandchildrenList));
        puttopdata();
    }

    /**
     * Removes the open brand's chip under the same condition putbrand uses to drop its entry:
     * select-all off and no groups. It hides the chip row once it is empty.
     */
    public void puttopdata(){
        //验证品牌topdata里面的数据是否还存在,如果都被取消的话删除top数据
        for (BrandData data : BrandtopDatas) {
            if (data.getId()==xichildren.getBaseCarId()){
                if (!xichildren.isAllSub()){
                    if (xichildrenList==null||xichildrenList.size()==0){
                        // At most one chip is removed; the break stops the for-each from going on
                        // over the changed list.
                        BrandtopDatas.remove(data);
                        break;
                    }
                }
            }
        }
        brandTopAdapter.notifyDataSetChanged();
        if (BrandtopDatas.size()==0){
            top_list_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Folds the open series' model picks into carchildren and then into xichildrenList. It needs
     * parentindex and index to point at the open series in the current shopseriesBeans.
     */
    public void putcar(){
        boolean isall=true;

        // isall stays true when every model is picked, and also when allshopCarBeans is empty.
        for (ShopCarBean shopCarBean : allshopCarBeans) {
            if (!shopCarBean.isIsslect()){
                isall=false;
            }
        }

        // Individual models are listed only when not all are picked. With all picked, the
        // select-all flag stands for them.
        if (!isall){
            for (ShopCarBean carBean : allshopCarBeans) {
                if (carBean.isIsslect()){
                    Carchildren chidlren = new Carchildren();
                    chidlren.setName(carBean.getName());
                    chidlren.setBaseCarId(carBean.getId());
                    chidlren.setLogo(carBean.getLogo());
                    carchildrenList.add(chidlren);
                }
            }
            carchildren.setChildren(carchildrenList);
        }
        // Flags the series in shopseriesBeans as picked when select-all is on or any model is
        // listed. Otherwise it clears the flag and nulls carchildren, which signals removal below.
        if (carchildren.isAllSub()){
            //全选
            shopseriesBeans.get(parentindex).getChildren().get(index).setIsslect(true);
        }else {
            if (carchildrenList.size()==0){
                //没有车型
                shopseriesBeans.get(parentindex).getChildren().get(index).setIsslect(false);
                carchildren=null;
            }else {
                //有车型
                shopseriesBeans.get(parentindex).getChildren().get(index).setIsslect(true);
            }
        }
        // Only runs when the caller has already set intype to 1, as backTwo and the confirm button
        // do.
        if (intype==1){
            if (carchildren==null){
                //carchildren里面的数据删除
                for (int i = 0; i < xichildrenList.size(); i++) {

                    for (Carchildren ch : xichildrenList.get(i).getChildren()) {
                        if (ch.getBaseCarId()== shopseriesBeans.get(parentindex).getChildren().get(index).getId()){
                            //删除
                            xichildrenList.get(i).getChildren().remove(ch);
                            break;
                        }
                    }
                    // The break after removing the group stops the index loop from going on over
                    // the shortened list.
                    if (xichildrenList.get(i).getChildren()!=null&&xichildrenList.get(i).getChildren().size()==0){
                        //删除改品牌
                        xichildrenList.remove(i);
                        break;
                    }

                }
            }else {
                boolean isc=false;
                boolean isb=false;
                int indexs=-1;
                int b=-1;
                // The new series entry copies carchildren's fields, and its child list is the same
                // list object carchildren holds.
                Carchildren c = new Carchildren();
                c.setAllSub(carchildren.isAllSub());
                c.setName(carchildren.getName());
                c.setBaseCarId(carchildren.getBaseCarId());
                c.setLogo(carchildren.getLogo());
                c.setChildren(carchildren.getChildren());
                // Looks for an existing entry for this series; the inner loop saves its position
                // as b and the outer loop saves the group as indexs.
                if (xichildrenList.size()!=0){
                    for (int i = 0; i < xichildrenList.size(); i++) {
                        for (int j = 0; j < xichildrenList.get(i).getChildren().size(); j++) {
                            if (xichildrenList.get(i).getChildren().get(j).getBaseCarId()==carchildren.getBaseCarId()){
                                isc=true;
                                b=j;
                                break;
                            }
                        }
                        if (isc){
                            indexs=i;
                            break;
                        }
                    }
                    // A found entry is replaced with the field copy c, as are entries added
                    // below; the children list of c is still the one held by
                    // carchildren.
                    if (isc){
                        //车系存在车型存在
                        xichildrenList.get(indexs).getChildren().set(b,c);//修改原来的车型里面的内容
                    }else {
                        //不存在,查找品牌
                        for (int m=0;m<xichildrenList.size();m++) {
                            // When no series entry is found, the group is matched by the id of the
                            // shopseriesBeans group at parentindex.
                            if (xichildrenList.get(m).getBaseCarId() == shopseriesBeans.get(parentindex).getId()) {
                                isb = true;
                                b = m;
                                break;
                            }

                        }
                        // Adds to the group that was found, or else creates a group entry named
                        // after the shopseriesBeans group, with select-all off.
                        if (isb){
                            //品牌存在
                            xichildrenList.get(b).getChildren().add(c);
                        }else {
                            Carchildren c2 = new Carchildren();
                            c2.setName(shopseriesBeans.get(parentindex).getName());
                            c2.setBaseCarId(shopseriesBeans.get(parentindex).getId());
                            c2.setLogo(shopseriesBeans.get(parentindex).getLogo());
                            c2.setAllSub(false);
                            c2.setChildren(new ArrayList<Carchildren>());
                            c2.getChildren().add(c);
                            xichildrenList.add(c2);
                        }
                    }
                }else {
                    // Empty list: the first picked series gets a new group entry, built the same
                    // way as above.
                    Carchildren c2 = new Carchildren();
                    c2.setName(shopseriesBeans.get(parentindex).getName());
                    c2.setBaseCarId(shopseriesBeans.get(parentindex).getId());
                    c2.setLogo(shopseriesBeans.get(parentindex).getLogo());
                    c2.setAllSub(false);
                    c2.setChildren(new ArrayList<Carchildren>());
                    c2.getChildren().add(c);
                    xichildrenList.add(c2);

                }
            }

            // Ties the brand's working entry to the updated list, which putbrand then copies into
            // brandchildrenList.
            xichildren.setChildren(xichildrenList);
        }
        Gson gson=new Gson();
        Log.e("777777777777777777","nsdkjfsbhdfjs=============>>>>>>>>>>>>>>>>>>>"+gson.toJson(xichildren));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so that late results are not delivered to a destroyed screen.
        presenter.detachView();//解绑操作
    }
    /**
     * Handles the header back icon, the two tab headers, the search clear icon, both select-all
     * labels and the confirm button.
     */
    @OnClick({R.id.rl_back, R.id.brand_layout, R.id.chexi_layout,
            R.id.edit_delete, R.id.is_seriesall, R.id.is_carall, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back steps down one level. At the brand level it posts brandchildrenList as a sticky
            // event, which EventBus keeps for subscribers that register later, and then closes.
            case R.id.rl_back:
                //返回
                if (intype==2)backTwo();
                else if (intype==1)backOne();
                else {
                    //返回的要加上数据调到上一个页面
                    EventBus.getDefault().postSticky(new SelectChildrenBean(true,brandchildrenList));
                    this.finish();
                }
                break;
            case R.id.brand_layout:
                //品牌
                backOne();
                break;
            case R.id.chexi_layout:
                //车系
                backTwo();
                break;
            case R.id.edit_delete:
                //删除搜索
                ed_sscx.setText("");
                break;

            // Series select-all uses the label text as its state and sets or clears the flag on
            // every group's series and on their models.
            case R.id.is_seriesall:
                //全选车系
                if (is_seriesall.getText().toString().equals("全选")){
                    is_seriesall.setText("取消全选");
                    right_btn.setVisibility(View.VISIBLE);
                    for (ShopCarBean bean : shopseriesBeans) {
                        for (ShopCarBean car : bean.getChildren()) {
                            car.setIsslect(true);
                            for (ShopCarBean bean1 : car.getChildren()) {
                                bean1.setIsslect(true);
                            }
                        }
                    }
                    seriesAdapter.notifyDataSetChanged();
                    // Select-all on or off both empty the brand's saved groups: with it on, the
                    // brand flag covers every series.
                    xichildren.setAllSub(true);
                    xichildren.setChildren(new ArrayList<Carchildren>());
                    xichildrenList.clear();

                }else if (is_seriesall.getText().toString().equals("取消全选")){
                    is_seriesall.setText("全选");
                    right_btn.setVisibility(View.GONE);
                    for (ShopCarBean bean : shopseriesBeans) {
                        for (ShopCarBean car : bean.getChildren()) {
                            car.setIsslect(false);
                            for (ShopCarBean bean1 : car.getChildren()) {
                                bean1.setIsslect(false);
                            }
                        }
                    }
                    seriesAdapter.notifyDataSetChanged();
                    xichildren.setAllSub(false);
                    xichildren.setChildren(new ArrayList<Carchildren>());
                    xichildrenList.clear();

                }
                break;
            // Model select-all uses the label text as its state and flags every model of the open
            // series.
            case R.id.is_carall:
                //全选车型
                if (is_carall.getText().toString().equals("全选")){
                    is_carall.setText("取消全选");
                    for (ShopCarBean bean : allshopCarBeans) {
                        bean.setIsslect(true);
                    }
                    right_btn.setVisibility(View.VISIBLE);
                    carAdapter.notifyDataSetChanged();
                    carchildren.setAllSub(true);
                    carchildren.setChildren(new ArrayList<Carchildren>());
                }else if (is_carall.getText().toString().equals("取消全选")){
                    is_carall.setText("全选");
                    for (ShopCarBean bean : allshopCarBeans) {
                        bean.setIsslect(false);
                    }
                    right_btn.setVisibility(View.GONE);
                    carAdapter.notifyDataSetChanged();
                    carchildren.setAllSub(false);
                    carchildren.setChildren(new ArrayList<Carchildren>());
                }
                break;
            // Confirm folds whatever level is open up to brandchildrenList, model level through
            // putcar and then putbrand, and then posts the result and closes.
            case R.id.right_btn:
                //确定
                if (intype==2){
                    intype=1;
                    putcar();
                    // putcar does not change intype, so after it this branch always runs putbrand.
                    if (intype==1){
                        intype=0;
                        putbrand();
                    }
                }else if (intype==1){
                    intype=0;
                    putbrand();
                }
                // The label is 全部车型 only after backOne, and 确定 after a brand has been opened. The
                // first label posts false with no list, and the second posts the picked brands.
                if (right_btn.getText().toString().equals("全部车型")){
                    EventBus.getDefault().postSticky(new SelectChildrenBean(false,null));
                    finish();
                }else {
                    EventBus.getDefault().postSticky(new SelectChildrenBean(true,brandchildrenList));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public boolean getEditTop() {
        return true;
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Called by the presenter on a failed request: it closes the loading dialog and shows the
     * message as a toast.
     */
    @Override
    public void loadFailed(String name) {
        dismissLoadingDialog();
        toastShort(name);
    }

    /**
     * Called by the presenter with the brand list. It fills the alphabetic list and then restores
     * any selection passed in by the caller.
     */
    @Override
    public void getBrandList(List<BrandData> brandList) {
        dismissLoadingDialog();
        listBrandData = brandList;//品牌的列表数据
        // Passes 26 and the brand list to BrandListUtil, which returns the sections shown by the
        // alphabetic adapter.
        brandBody.addAll(BrandListUtil.getBrandFengleiList(26, brandList));
        adapter.notifyDataSetChanged();
        // "result" carries an earlier selection back in. Chips follow the order of brandList, one for
        // each entry whose id matches.
        List<Carchildren> list = (List<Carchildren>) getIntent().getSerializableExtra("result");
        // Chips are added in brand list order, one for each pair of matching ids. So two incoming
        // entries with the same id give two chips.
        if (list!=null&&list.size()>0){
            brandchildrenList.addAll(list);
            for (BrandData data : brandList) {
                for (Carchildren carchildren : brandchildrenList) {
                    if (carchildren.getBaseCarId()==data.getId()){
                        BrandtopDatas.add(data);
                    }
                }
            }
            if (BrandtopDatas.size()>0){
                brandTopAdapter.notifyDataSetChanged();
                top_list_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called by the presenter with a brand's series tree. It replaces shopseriesBeans and marks
     * the series and models already picked for this brand.
     */
    @Override
    public void getSeriesList(List<ShopCarBean> beans) {
        dismissLoadingDialog();
        shopseriesBeans.clear();
        // Only the first element's children are used as the groups. An empty response leaves the
        // list empty.
        if (beans.size() > 0) shopseriesBeans.addAll(beans.get(0).getChildren());
        //车系选中的展示
        if (xichildrenList!=null&&xichildrenList.size()>0){
            //有选中
            for (ShopCarBean bean : shopseriesBeans) {
                // Matching is by id alone: a series is flagged when any saved series entry has its
                // id, and a model is flagged when any saved model entry under that series entry
                // has its id.
                for (ShopCarBean car : bean.getChildren()) {
                        for (Carchildren children : xichildrenList) {
                            for (Carchildren children1 : children.getChildren()) {
                                if (children1.getBaseCarId()==car.getId()){
                                    car.setIsslect(true);
                                }
                                for (Carchildren children2 : children1.getChildren()) {
                                    for (ShopCarBean car1 : car.getChildren()) {
                                        if (children2.getBaseCarId()==car1.getId()){
                                            car1.setIsslect(true);
                                        }
                                    }
                                }
                            }

                        }
                }
            }
        }
        seriesAdapter.notifyDataSetChanged();
    }

    /**
     * The hardware back key follows the same level rules as the header back icon and consumes the
     * key, so the activity is never closed without posting the result first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (intype==2)backTwo();
            else if (intype==1)backOne();
            else {
                //返回的要加上数据调到上一个页面
                EventBus.getDefault().postSticky(new SelectChildrenBean(true,brandchildrenList));
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
