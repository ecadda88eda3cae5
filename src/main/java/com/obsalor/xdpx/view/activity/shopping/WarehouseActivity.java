/*
 * Shows a paged list of goods filtered by a status tab and a search keyword, and lets the user act
 * on one item from a popup menu or on several items in a batch edit mode. Selecting a tab sets
 * status and starts a refresh. The refresh resets pageNo, loadData turns status into a query for
 * MyShopListPresenter, and onGetOrderPageSuccess either replaces or extends the list. Item and
 * batch actions put ids into the shared idList and call the presenter. updateSuccess then leaves
 * edit mode and reloads page 1. The listeners coordinate through shared fields: status, keyword,
 * pageNo, ischeck, selectbean and isManual.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumShopListStatus;
import com.obsalor.xdpx.presenter.MyShopListPresenter;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.activity.AddShopingActivity;
import com.obsalor.xdpx.view.activity.shopping.adapter.MyShoplistAdapter;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopDetailBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopListBean;
import com.obsalor.xdpx.view.view_interface.IMyShopListClick;
import com.obsalor.xdpx.view.view_interface.IWarehouseView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives page results and action callbacks from the presenter through IWarehouseView. Loading
 * more can start from two places: SmartRefreshLayout's load-more listener and the adapter's
 * onLoadMoreRequested. Both increment pageNo and call loadData.
 */
public class WarehouseActivity extends BaseActivity implements IWarehouseView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_refresh_header)
    ImageView ivGif;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ed_sscx)
    EditText ed_sscx;
    @BindView(R.id.all_checkbox)
    CheckBox all_checkbox;
    @BindView(R.id.edit_btn)
    TextView edit_btn;
    @BindView(R.id.buttom_btn)
    TextView buttom_btn;
    @BindView(R.id.num_txt)
    TextView num_txt;
    @BindView(R.id.buttom_layout)
    LinearLayout buttom_layout;

    @BindView(R.id.btn_layout)
    LinearLayout btn_layout;
    private PopupWindow popupWindow;
    private RelativeLayout editlayout, deletelayout, kucunlayout;
    private int currentClickPosition;
    private MyShopListPresenter presenter;
    private MyShoplistAdapter adapter;
    /**
     * Page numbers start at 1; onGetOrderPageSuccess treats page 1 as a fresh list and clears the
     * data before adding.
     */
    private int pageNo = 1;//第一页
    /**
     * Also used in onGetOrderPageSuccess to detect the last page: a page with fewer than pageSize
     * records ends loading more.
     */
    private int pageSize = 10;//每页条数
    /**
     * Holds the tag of the selected tab, where the empty string is the all tab. UPPUTAWAY and
     * DOWNPUTAWAY are list tabs that loadData turns into a WITH_STAY query with a putaway flag.
     */
    private String status = "";
    /**
     * Vertical offset used to place the popup above the tapped item: 220 when two popup rows are
     * visible, 110 when one is.
     */
    private int popupHeight;
    /**
     * putaway is recomputed on every loadData. keyword changes as the user types, but a non-empty
     * keyword only takes effect on the next search, refresh or page load.
     */
    private String putaway, keyword = "";
    /**
     * The item most recently tapped in the list. The popup's edit, delete and stock rows act on
     * this bean when they are clicked.
     */
    private ShopDetailBean selectbean;
    private List<ShopDetailBean> shopDetailBeanList = new ArrayList<>();
    /**
     * Reused buffer of item ids; every action clears it before filling it, so only the current
     * action's ids are sent.
     */
    private List<Integer> idList = new ArrayList<>();
    /**
     * True while batch edit mode is on; taps on an item row toggle its selection only in this
     * mode.
     */
    private boolean ischeck = false;
    /**
     * Guards the all_checkbox listener. When jisuan unchecks the box in code because one item was
     * deselected, isManual is false, so the listener only resets the flag instead of deselecting
     * every item. Example: all 5 items are selected and the user deselects one; jisuan sees the
     * box checked, sets isManual false, unchecks the box, and the other 4 stay selected.
     */
    private boolean isManual = true;

    @Override
    public void initView() {
        // The presenter is attached before any load is started and is detached in onDestroy.
        presenter = new MyShopListPresenter();
        presenter.attachView(this);
        // The popup and its three row views are built once here; the item_more handler below only
        // switches row visibility and shows the popup.
        initPopupWindow();
        GlideUtils.loadGifRes(this, ivGif, R.drawable.loadinggif);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down refresh always restarts at page 1, so the success callback clears
                // the old rows instead of appending.
                pageNo = 1;
                loadData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNo++;
                loadData();
            }
        });
        ed_sscx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box reloads page 1 right away with no keyword. Typing text
                // only stores it, and search_btn runs the query.
                if (s.toString().equals("")) {
                    keyword = "";
                    pageNo = 1;
                    loadData();
                } else {
                    keyword = s.toString();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(WarehouseActivity.this));

        adapter = new MyShoplistAdapter(recyclerView, R.layout.item_warehouse, shopDetailBeanList, new IMyShopListClick() {
            @Override
            public void clivkview(View v, Object obj) {
                if (obj instanceof ShopDetailBean) {
                    selectbean = (ShopDetailBean) obj;
                    int[] position = new int[2];
                    // The tapped view's screen position is used to place the popup relative to the
                    // item.
                    v.getLocationOnScreen(position);
                    switch (v.getId()) {
                        case R.id.item_more:
                            // Chooses popup rows by status. DRAFT or SUBMIT shows edit and delete.
                            // AWAIT or FAILURE shows edit only. WITH_STAY shows stock only when
                            // the item is on the shelf, or edit and stock when it is off. For any
                            // other status, the visibility and height from the previous popup are
                            // kept.
                            if (selectbean.getStatus().equals("DRAFT") || selectbean.getStatus().equals("SUBMIT")) {
                                popupHeight = 220;
                                editlayout.setVisibility(View.VISIBLE);
                                deletelayout.setVisibility(View.VISIBLE);
                                kucunlayout.setVisibility(View.GONE);
                            } else if (selectbean.getStatus().equals("AWAIT") || selectbean.getStatus().equals("FAILURE")) {
                                popupHeight = 110;
                                editlayout.setVisibility(View.VISIBLE);
                                deletelayout.setVisibility(View.GONE);
                                kucunlayout.setVisibility(View.GONE);
                            } else if (selectbean.getStatus().equals("WITH_STAY")) {
                                deletelayout.setVisibility(View.GONE);
                                if (selectbean.isPutaway()){
                                    //上架状态
                                    popupHeight = 110;
                                    editlayout.setVisibility(View.GONE);
                                    kucunlayout.setVisibility(View.VISIBLE);
                                }else {
                                    //下架状态
                                    popupHeight = 220;
                                    editlayout.setVisibility(View.VISIBLE);
                                    kucunlayout.setVisibility(View.VISIBLE);
                                }

                            }
                            // Anchored at TOP|RIGHT, 40 pixels from the right edge. The y value
                            // lifts the popup above the item: an item whose top is at 900 with two
                            // rows visible gives y = 900 - 220 = 680.
                            popupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 40, position[1] - popupHeight);
                            // Sets window alpha to 1f, the same value the dismiss listener
                            // restores.
                            darkenBackground(1f);
                            break;
                        case R.id.item_layout:
                            //多选事件
                            if (ischeck) {
                                //多选状态
                                selectbean.setselect(!selectbean.isselect());
                                // After toggling one item, jisuan recounts the selection and
                                // updates the all-select box and the count text.
                                adapter.notifyDataSetChanged();
                                jisuan();
                            }
                            break;
                        case R.id.item_btn:
                            // A single-item action sends only this item's id. The presenter call
                            // is chosen by matching the button's current label against fixed
                            // strings, so these strings must equal the labels the item layout
                            // displays.
                            idList.clear();
                            idList.add(selectbean.getId());
                            TextView textView = (TextView) v;
                            if (textView.getText().toString().equals("提交审核")) {
                                //单体审核
                                showLoadingDialog();
                                presenter.putaudit((Context) getWContext().get(), idList);
                            } else if (textView.getText().toString().equals("商品上架")) {
                                //单体上架
                                showLoadingDialog();
                                presenter.upputaway((Context) getWContext().get(), idList);
                            } else if (textView.getText().toString().equals("商品下架")) {
                                //单体下架
                                showLoadingDialog();
                                presenter.downputaway((Context) getWContext().get(), idList);
                            } else if (textView.getText().toString().equals("恢复商品")) {
                                //单体恢复
                                showLoadingDialog();
                                presenter.recover((Context) getWContext().get(), idList);
                            } else if (textView.getText().toString().equals("联系客服")) {
                                // The customer-service label opens goservice and sends no id to
                                // the presenter.
                                goservice();
                            }

                            break;
                    }
                }
            }
        });
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        all_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When isManual is false, the change came from jisuan, so item selections are left
                // as they are and only the flag is reset.
                if (isManual == true) {
                    if (isChecked) {
                        for (ShopDetailBean shopDetailBean : adapter.getData()) {
                            shopDetailBean.setselect(true);
                        }
                        adapter.notifyDataSetChanged();
                        // With everything selected, the count shown is the full size of the loaded
                        // list.
                        num_txt.setText(adapter.getData().size() + "");
                    } else {
                        for (ShopDetailBean shopDetailBean : adapter.getData()) {
                            shopDetailBean.setselect(false);
                        }
                        adapter.notifyDataSetChanged();
                        num_txt.setText("0");
                    }

                } else {
                    isManual = true;
                }

            }
        });

        settabnum();
    }

    /**
     * Counts the selected items and keeps all_checkbox in step with the count. With an empty list,
     * 0 equals 0, so the box is checked.
     */
    public void jisuan() {
        int num = 0;
        for (ShopDetailBean shopDetailBean : adapter.getData()) {
            if (shopDetailBean.isselect()) {
                num++;
            }
        }
        if (num == adapter.getData().size()) {
            all_checkbox.setChecked(true);
        } else {
            // isManual becomes false only when the box is currently checked, because only then
            // will setChecked(false) fire the listener that would otherwise deselect every item.
            if (all_checkbox.isChecked()) {
                isManual = false;
            } else {
                isManual = true;
            }
            all_checkbox.setChecked(false);
        }
        // The count text is written last, so it matches num whichever branch ran.
        num_txt.setText(num + "");
    }

    /**
     * Builds the page query from status. Example: on the on-shelf tab, page 1 with no keyword
     * calls getshopPage(this, 1, 10, "true", "WITH_STAY", ""). The all tab sends an empty status
     * and an empty putaway. Every other tab sends its own tag with an empty putaway.
     */
    public void loadData() {
        if (status.equals(EnumShopListStatus.UPPUTAWAY.name())) {
            putaway = "true";
            presenter.getshopPage(this, pageNo, pageSize, putaway, EnumShopListStatus.WITH_STAY.name(), keyword);
        } else if (status.equals(EnumShopListStatus.DOWNPUTAWAY.name())) {
            putaway = "false";
            presenter.getshopPage(this, pageNo, pageSize, putaway, EnumShopListStatus.WITH_STAY.name(), keyword);
        } else if (status.equals("")) {
            putaway = "";
            presenter.getshopPage(this, pageNo, pageSize, putaway, status, keyword);
        } else {
            putaway = "";
            presenter.getshopPage(this, pageNo, pageSize, putaway, status, keyword);
        }
    }

    /**
     * Inflates the popup menu once and wires its rows. Each row handler reads selectbean when it
     * is clicked, so it acts on whichever item opened the popup most recently.
     */
    public void initPopupWindow() {
        //加载布局
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_shoplist_window, null, false);
        editlayout = view.findViewById(R.id.edit_layout);
        deletelayout = view.findViewById(R.id.delete_layout);
        kucunlayout = view.findViewById(R.id.kucun_layout);
        //参数为1.布局 2.宽 3.高 4.可获取焦点
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.RightPopAnim);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        //监听弹窗关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Closing the popup in any way restores window alpha to 1f.
                darkenBackground(1f);
            }
        });
        editlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit opens AddShopingActivity with the item's id as goodsId; if no item has been
                // tapped yet, nothing happens and the popup stays open.
                if (selectbean!=null){
                    getOperation().addParameter("goodsId", selectbean.getId());
                    getOperation().forward(AddShopingActivity.class);
                    popupWindow.dismiss();
                }
            }
        });
        deletelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除商品
                idList.clear();
                idList.add(selectbean.getId());
                showLoadingDialog();
                presenter.deletedata((Context) getWContext().get(), idList);
                popupWindow.dismiss();
            }
        });

        kucunlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stock screen gets the whole bean as a serializable extra, not just its id.
                getOperation().addParameterSerializable("shopbean", selectbean);
                getOperation().forward(ModifyKuActivity.class);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置窗口背景透明度
     */
    private void darkenBackground(Float bgAlpha) {
        // Every call in this class passes 1f, so the window stays fully opaque, and
        // FLAG_DIM_BEHIND is added again on each call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @OnClick({R.id.search_btn, R.id.rl_back, R.id.edit_btn, R.id.buttom_btn, R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.search_btn:
                // Search applies the keyword stored by the text watcher and restarts from page 1.
                pageNo = 1;
                loadData();
                break;
            case R.id.edit_btn:
                // The edit button's own label serves as the edit-mode state: one label turns batch
                // mode on, the other turns it off. Nothing toggles while the list is empty.
                if (adapter.getData().size() > 0) {
                    if (edit_btn.getText().toString().equals("编辑")) {
                        edit_btn.setText("取消");
                        ischeck = true;
                        adapter.setIscheck(ischeck);
                        buttom_layout.setVisibility(View.VISIBLE);
                        // setbtntxt labels buttom_btn from the current status. Tabs it does not
                        // handle keep whatever label the button had before.
                        setbtntxt();
                        // On the SUBMIT tab, only btn_layout is shown (left_btn submits for audit,
                        // right_btn deletes). On the other tabs only
                        // buttom_btn is shown, with a label from setbtntxt().
                        if (status.equals(EnumShopListStatus.SUBMIT.name())) {
                            btn_layout.setVisibility(View.VISIBLE);
                            buttom_btn.setVisibility(View.GONE);
                        } else {
                            btn_layout.setVisibility(View.GONE);
                            buttom_btn.setVisibility(View.VISIBLE);
                        }
                    } else if (edit_btn.getText().toString().equals("取消")) {
                        edit_btn.setText("编辑");
                        ischeck = false;
                        adapter.setIscheck(ischeck);
                        buttom_layout.setVisibility(View.GONE);
                    }
                } else {
                    toastShort("当前没有数据可编辑");
                }

                break;
            case R.id.buttom_btn:
                // Collects the ids of selected items in list order; the batch action is again
                // chosen by matching the label that setbtntxt set.
                idList.clear();
                for (ShopDetailBean shopDetailBean : adapter.getData()) {
                    if (shopDetailBean.isselect()) {
                        idList.add(shopDetailBean.getId());
                    }
                }
                if (buttom_btn.getText().toString().equals("批量上架")) {
                    showLoadingDialog();
                    presenter.upputaway((Context) getWContext().get(), idList);
                } else if (buttom_btn.getText().toString().equals("批量下架")) {
                    showLoadingDialog();
                    presenter.downputaway((Context) getWContext().get(), idList);
                } else if (buttom_btn.getText().toString().equals("批量删除")) {
                    showLoadingDialog();
                    presenter.deletedata((Context) getWContext().get(), idList);
                }else if (buttom_btn.getText().toString().equals("批量恢复")) {
                    showLoadingDialog();
                    presenter.recover((Context) getWContext().get(), idList);
                }
                break;
            case R.id.left_btn:
                // On the SUBMIT tab, left_btn sends every selected item for audit.
                idList.clear();
                for (ShopDetailBean shopDetailBean : adapter.getData()) {
                    if (shopDetailBean.isselect()) {
                        idList.add(shopDetailBean.getId());
                    }
                }
                showLoadingDialog();
                presenter.putaudit((Context) getWContext().get(), idList);

                break;
            // right_btn deletes every selected item.
            case R.id.right_btn:
                idList.clear();
                for (ShopDetailBean shopDetailBean : adapter.getData()) {
                    if (shopDetailBean.isselect()) {
                        idList.add(shopDetailBean.getId());
                    }
                }
                showLoadingDialog();
                presenter.deletedata((Context) getWContext().get(), idList);
                break;
        }
    }


    /**
     * Maps the tab status to the batch button's label and background. FAILURE gets delete and
     * DELETE gets restore, both with the red background; UPPUTAWAY gets take-off-shelf and
     * DOWNPUTAWAY gets put-on-shelf, both with the theme background.
     */
    public void setbtntxt() {
        switch (status) {
            case "FAILURE":
                buttom_btn.setText("批量删除");
                buttom_btn.setBackgroundResource(R.drawable.bg_red_round);
                break;
            case "UPPUTAWAY":
                buttom_btn.setText("批量下架");
                buttom_btn.setBackgroundResource(R.drawable.bg_theme4_round);
                break;
            case "DOWNPUTAWAY":
                buttom_btn.setText("批量上架");
                buttom_btn.setBackgroundResource(R.drawable.bg_theme4_round);
                break;
            case "DELETE":
                buttom_btn.setText("批量恢复");
                buttom_btn.setBackgroundResource(R.drawable.bg_red_round);
                break;

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.warehouseactivity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps the presenter from calling back into this finished activity.
        presenter.detachView();
    }

    /**
     * Rebuilds the ten status tabs. Each tab's tag is the status string that loadData sends, and
     * each tab gets a custom view whose title the selection listener recolors.
     */
    public void settabnum() {
        tabLayout.removeAllTabs();
        // The listener is added once the custom views exist. The selection TabLayout makes when
        // the first tab is added is passed to it directly below.
        MyOnTabSelectedListener tabListener = new MyOnTabSelectedListener();
        tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(""));
        tabLayout.addTab(tabLayout.newTab().setText("草稿").setTag(EnumShopListStatus.DRAFT.name()));
        tabLayout.addTab(tabLayout.newTab().setText("待提交").setTag(EnumShopListStatus.SUBMIT.name()));
        tabLayout.addTab(tabLayout.newTab().setText("审核中").setTag(EnumShopListStatus.AWAIT.name()));
        tabLayout.addTab(tabLayout.newTab().setText("已通过").setTag(EnumShopListStatus.WITH_STAY.name()));
        tabLayout.addTab(tabLayout.newTab().setText("未通过").setTag(EnumShopListStatus.FAILURE.name()));
        tabLayout.addTab(tabLayout.newTab().setText("已上架").setTag(EnumShopListStatus.UPPUTAWAY.name()));
        tabLayout.addTab(tabLayout.newTab().setText("已下架").setTag(EnumShopListStatus.DOWNPUTAWAY.name()));
        tabLayout.addTab(tabLayout.newTab().setText("冻结").setTag(EnumShopListStatus.FREEZE.name()));
        tabLayout.addTab(tabLayout.newTab().setText("回收站").setTag(EnumShopListStatus.DELETE.name()));
        // The bound of 10 matches the ten tabs added above; the null check skips any index with no
        // tab.
        for (int i = 0; i < 10; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(this).inflate(R.layout.shop_tab_layout, null);
                TextView titleTextView = view.findViewById(R.id.title_txt);
                titleTextView.setText(tab.getText());
                tab.setCustomView(view);
            }
        }
        tabLayout.addOnTabSelectedListener(tabListener);
        // An empty status means the all tab. Its selection is delivered to the listener directly,
        // which sets status and starts the first load.
        if (TextUtils.isEmpty(status)) {
            tabListener.onTabSelected(tabLayout.getTabAt(0));
        }
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "DRAFT":
                    tabLayout.getTabAt(1).select();
                    break;
                case "SUBMIT":
                    tabLayout.getTabAt(2).select();
                    break;
                case "AWAIT":
                    tabLayout.getTabAt(3).select();
                    break;
                case "WITH_STAY":
                    tabLayout.getTabAt(4).select();
                    // Posting the scroll waits until the tab strip has been laid out. Scrolling to
                    // x = 1000 then brings the later tabs into view.
                    tabLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            tabLayout.smoothScrollTo(1000, 0);
                        }
                    });
                    break;
                case "FAILURE":
                    tabLayout.getTabAt(5).select();
                    break;
                case "UPPUTAWAY":
                    tabLayout.getTabAt(6).select();
                    break;
                case "DOWNPUTAWAY":
                    tabLayout.getTabAt(7).select();
                    break;
                case "FREEZE":
                    tabLayout.getTabAt(8).select();
                    break;
                case "DELETE":
                    tabLayout.getTabAt(9).select();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles a page result. Page 1 clears the old rows; a later page ends SmartRefreshLayout's
     * load-more and marks no more data when the page is short. For example, with pageSize 10, a
     * page 3 holding 4 records sets no more data. The adapter's own load-more ends once pageNo
     * reaches the total page count.
     */
    @Override
    public void onGetOrderPageSuccess(ShopListBean result) {
        dismissLoadingDialog();
        smartRefreshLayout.finishRefresh(true);
        if (pageNo == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        } else {
            smartRefreshLayout.finishLoadMore();
            if (result.getRecords().size() < pageSize) {
                //说明没有下一页了
                smartRefreshLayout.setNoMoreData(true);
            }
        }
        adapter.addData(result.getRecords());
        if (pageNo < result.getPages()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void onGetOrderPageFailed(String message) {
        dismissLoadingDialog();
        //结束下拉刷新
        smartRefreshLayout.finishRefresh(false);
        // After a failed load, the refresh layout is marked as having no more data.
        smartRefreshLayout.setNoMoreData(true);
        showMessage(message);

    }

    /**
     * Called after a single or batch action succeeds. It leaves edit mode, clears the selection
     * display and reloads page 1, so the list reflects the server's new state.
     */
    @Override
    public void updateSuccess() {
        ischeck = false;
        adapter.setIscheck(ischeck);
        buttom_layout.setVisibility(View.GONE);
        edit_btn.setText("编辑");
        // If the box was checked, unchecking it here with isManual true runs the listener, which
        // clears every item's selection flag.
        all_checkbox.setChecked(false);
        num_txt.setText("0");
        pageNo = 1;
        loadData();
        toastShort("操作成功");
    }

    @Override
    public void onFailes(String message) {
        dismissLoadingDialog();
        showMessage(message);

    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    /**
     * The adapter's load-more request takes the same path as SmartRefreshLayout's load-more: next
     * page, same status and keyword.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        loadData();
    }

    /**
     * Tab listener that highlights the selected title, sets status from the tab's tag and resets
     * the keyword, edit mode and list before a fresh load.
     */
    class MyOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab != null) {
                // Any exception while switching tabs, such as from a tab with no custom view, is
                // printed and the rest of the switch is skipped.
                try {
                    keyword = "";
                    View view = tab.getCustomView();
                    TextView textView = view.findViewById(R.id.title_txt);
                    textView.setTextColor(getResources().getColor(R.color.orange_code));
                    status = tab.getTag().toString();
                    ed_sscx.setText("");
                    ischeck = false;
                    buttom_layout.setVisibility(View.GONE);
                    edit_btn.setText("编辑");
                    pageNo = 1;
                    Log.e("6666666666666666666", "sdnkfjbshdfjsdfsdf=============>>>>>>>>>>>>>>>>>>" + status);
                    // The edit button appears only on the SUBMIT, FAILURE, UPPUTAWAY, DOWNPUTAWAY
                    // and DELETE tabs, the tabs that have a batch action: SUBMIT through
                    // btn_layout, the others through setbtntxt.
                    if (!status.equals("DRAFT") && !status.equals("AWAIT") && !status.equals("") && !status.equals("FREEZE") && !status.equals("WITH_STAY")) {
                        edit_btn.setVisibility(View.VISIBLE);
                    } else {
                        edit_btn.setVisibility(View.GONE);
                    }
                    // Old rows are cleared at once so the previous tab's items are not shown while
                    // the new tab loads.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setIscheck(ischeck);
                    // autoRefresh runs the refresh listener, which resets pageNo and calls
                    // loadData with the new status.
                    smartRefreshLayout.autoRefresh();
                    tab.setCustomView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            //恢复未选中的文字颜色
            if (tab != null) {
                try {
                    View view = tab.getCustomView();
                    TextView textView = view.findViewById(R.id.title_txt);
                    textView.setTextColor(getResources().getColor(R.color.text33));
                    tab.setCustomView(view);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Tapping the tab that is already selected starts no reload; the list and edit mode stay
         * as they are.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            //再次点击不执行任何操作
            tab.getTag().toString().equals("");

        }
    }

    @Override
    public void finishRefresh() {

    }
}
