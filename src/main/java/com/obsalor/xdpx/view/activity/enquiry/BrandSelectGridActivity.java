/*
 * Shows a brand list for the user to pick from, and returns the chosen BrandData to the caller
 * before closing. initData attaches a BrandSelectPresenter and asks it for the brand list.
 * getBrandList, the IBrandSelectView callback, stores the list, builds a grouped linear adapter
 * and a four-column search grid adapter, and hooks the side letter bar to scroll the grouped list.
 * Typing in the search box filters the stored list and switches the RecyclerView between the two
 * adapters and their layout managers. The presenter is detached in onDestroy.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.BrandAZAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.BrandSearchAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.IBrandSelectView;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListUtil;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.view.activity.enquiry.presenter.BrandSelectPresenter;
import com.obsalor.xdpx.widget.MyLetterView;
import com.obsalor.xdpx.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BrandSelectGridActivity extends BaseUIActivity implements IBrandSelectView {
    @BindView(R.id.back_public)
    ImageView backPublic;
    @BindView(R.id.title_public)
    TextView titlePublic;


    @BindView(R.id.ed_sscx)
    EditText ed_sscx;
    @BindView(R.id.lay_search)
    View lay_search;
    /**
     * Grouped sections behind the linear adapter and the letter bar lookups; getBrandList replaces
     * this list.
     */
    List<BrandListBody> brandBody = new ArrayList<>();
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    BrandAZAdapter adapter;
    MyLinearLayoutManager layoutManager1;

    /**
     * Full list as received. It is null until getBrandList runs, and the search box ignores input
     * while it is null.
     */
    List<BrandData> listBrandData;
    /**
     * Search results, refilled in place on every text change; this is the list instance handed to
     * adapterSearch.
     */
    List<BrandData> listBrandDataSearch = new ArrayList<>();

    BrandSelectPresenter presenter;
    /**
     * Four-column grid, used only while search results are showing; created in getBrandList.
     */
    GridLayoutManager layoutManager2;

    private BrandSearchAdapter adapterSearch;

    @Override
    public void initData() {
        // Attaching first gives the presenter its view before the list is requested.
        presenter = new BrandSelectPresenter();
        presenter.attachView(this);
        layoutManager1 = new MyLinearLayoutManager((Context) getWContext().get());
        public_rv.setLayoutManager(layoutManager1);
        presenter.getBrandList((Context) getWContext().get());
    }

    @Override
    public void initView() {
        ed_sscx.setHint("请输入品牌");
        ed_sscx.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isEmpty checks the untrimmed text, so a blank entry such as two spaces passes.
                // It trims to the empty string, contains("") then matches every brand, and the
                // grid fills with the full list.
                if (!TextUtils.isEmpty(s.toString())) {

                    String str = s.toString().trim();

                    if (listBrandData != null) {
                        listBrandDataSearch.clear();

                        for (int i = 0; i < listBrandData.size(); i++) {
                            // Matching is a case-sensitive substring test on the name: typing ab
                            // matches a name containing ab but not one containing AB.
                            if (listBrandData.get(i).getName().contains(str)) {
                                listBrandDataSearch.add(listBrandData.get(i));
                            }
                        }

                        // With at least one match, the grid replaces the grouped list and the
                        // method returns. With none, a toast is shown and control falls through to
                        // restore the linear list.
                        if (listBrandDataSearch.size() > 0) {
                            //使用网格布局
                            public_rv.setAdapter(adapterSearch);
                            public_rv.setLayoutManager(layoutManager2);
                            adapterSearch.notifyDataSetChanged();
                            return;
                        } else {
                            toastShort("没搜到这个品牌");
                        }
                    }

                }

                //使用线性布局
                public_rv.setAdapter(adapter);
                // Reached for empty text, for no matches, or before the list has loaded; in that
                // last case adapter is still null.
                public_rv.setLayoutManager(layoutManager1);
            }

        });
    }

    @Override
    public boolean getEditTop() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_brand_select;
    }

    @Override
    public void initTitle() {
        titlePublic.setText("选择品牌");
    }

    /**
     * Only back_public is routed here, so the switch handles just that id.
     */
    @OnClick({R.id.back_public})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_public:
                finish();
                break;
        }
    }

    @Override
    public void loadFailed(String errMsg) {
        toastShort(errMsg);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String mes) {

    }

    @BindView(R.id.right_letter)
    MyLetterView rightLetter;

    @Override
    public void getBrandList(List<BrandData> bean) {


        this.listBrandData = bean;

        // Sections are rebuilt from the fresh list. The letter bar and the adapter both read
        // brandBody, so they stay in step.
        brandBody = BrandListUtil.getBrandFengleiList(26, bean);

        //创建adapter
        adapter = new BrandAZAdapter(public_rv, R.layout.item_brand_rv, brandBody, new IPopViewSelected() {
            @Override
            public void getData(Object bean) {
                // Tapping a brand in either list sends the chosen BrandData back through
                // myBackIntent and closes the screen; other object types are ignored.
                if (bean instanceof BrandData) {
                    BrandData data = (BrandData) bean;

                    myBackIntent(data);
                    finish();
                }
            }

            @Override
            public void dismiss() {

            }
        });


        adapterSearch = new BrandSearchAdapter(public_rv, listBrandDataSearch, new IPopViewSelected() {
            @Override
            public void getData(Object bean) {
                if (bean instanceof BrandData) {
                    BrandData data = (BrandData) bean;

                    myBackIntent(data);
                    finish();
                }
            }

            @Override
            public void dismiss() {

            }
        });
        //使用网格布局
        layoutManager2 = new GridLayoutManager(this, 4);


        //默认线性布局
        public_rv.setAdapter(adapter);
        public_rv.setLayoutManager(layoutManager1);

        //右侧选择
        rightLetter.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // A return of -1 means there is no section for that letter, and the size check
                // keeps scrollToPosition within the grouped list. It scrolls layoutManager1, so it
                // affects the linear list only.
                int position = BrandListUtil.getBrandFengleiPosition(brandBody, s);

                if (position != -1) {
                    if (position < brandBody.size()) {
                        layoutManager1.scrollToPosition(position);
                    }
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
