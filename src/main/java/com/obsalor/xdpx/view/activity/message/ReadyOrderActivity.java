/*
 * Shows one enquiry's quoted parts for confirmation, keeps a running quantity and price total, and
 * forwards the chosen parts to order generation. initView creates the presenter and reads the
 * order id, and initData asks that presenter for the details. getuserdetailsSuccess fills the
 * header, flattens every quote's part groups with parsData and binds the first quote's parts to
 * the list. Each plus or minus tap changes a part's quantity and reruns totalPrice. The pay
 * handler reads those totals and mDetailData, so it depends on the details having arrived. It then
 * packs each quote with a selected part into QuoteOrderBean objects for
 * PurchaseGenerateOrderActivity.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ReadyOrderPresenter;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.PurchaseGenerateOrderActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.PurchasePartAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.InvoiceType;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteOrderBean;
import com.obsalor.xdpx.view.view_interface.IReadyOrderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*************
 * 订单确认页面
 ****************/
public class ReadyOrderActivity extends BaseUIActivity implements IReadyOrderView {
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.all_price)
    TextView all_price;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSellerRemark)
    TextView tvSellerRemark;
    @BindView(R.id.tvSellerInvoice)
    TextView tvSellerInvoice;
    @BindView(R.id.btn_pay)
    SuperButton btn_pay;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    @BindView(R.id.etBuyRemark)
    EditText etBuyRemark;

    /**
     * Enquiry id read from the intent extra "orderid" and passed to the presenter's detail
     * request.
     */
    private String orderid;

    /**
     * Set only in getuserdetailsSuccess; the pay handler and createQuoteOrderBeans read it.
     */
    EnquiryDetailData mDetailData;
    /**
     * Same list object as the first quote's flattened part list and the adapter's data, so
     * quantity changes made through it reach the screen, the totals and the beans sent on alike.
     */
    List<QuoteListBean.QuotePartListBean.PartItemListBean> mList;
    PurchasePartAdapter quoterAdapter;

    String sessionId;
    private ReadyOrderPresenter presenter;
    /**
     * Both are recomputed from scratch by totalPrice; totalNum is the sum of selected quantities,
     * not the number of selected lines.
     */
    double totalPrice = 0.0;
    int totalNum = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ready_order;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        mImmersionBar.keyboardEnable(true).init();
        // initData calls this presenter, so it has to exist by then; it is detached again in
        // onDestroy.
        presenter = new ReadyOrderPresenter(this);
        presenter.attachView(this);
        orderid = getIntent().getStringExtra("orderid");
        getIntent().getStringExtra("sessionId");
    }

    @Override
    public void initData() {
        // The answer comes back through getuserdetailsSuccess or getuserdetailsFailed.
        presenter.getuserdetails(orderid);
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips detaching when no presenter was ever created.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick({R.id.back_public, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.btn_pay: {
                // Same rule as the button's enabled state in totalPrice: nothing goes on unless
                // the selected parts add up to a quantity above zero.
                if (totalNum == 0) {
                    toastShort("您还没有选择商品");
                    return;
                }
                getOperation().addParameter("vin", mDetailData.getVin());
                getOperation().addParameter("logo", mDetailData.getLogo());
                getOperation().addParameter("enquiryId", mDetailData.getId());
                getOperation().addParameter("brandname", mDetailData.getVehicleBrand());
                // createQuoteOrderBeans builds an ArrayList, which is Serializable, so this cast
                // holds.
                getOperation().addParameter("result", (Serializable) createQuoteOrderBeans());
                getOperation().forward(PurchaseGenerateOrderActivity.class);
            }
            break;
        }
    }

    /**
     * Builds one QuoteOrderBean per quote that has at least one selected part, copying quote
     * fields plus the enquiry's vehicle series and brand. The trimmed buyer remark from
     * etBuyRemark goes on every bean and stays unset when the field is empty. Returns an empty
     * list when there are no details or no quotes.
     */
    private List<QuoteOrderBean> createQuoteOrderBeans() {
        List<QuoteOrderBean> result = new ArrayList<>();
        if (mDetailData != null && !CollectionUtils.isNullOrEmpty(mDetailData.getQuoteList())) {
            for (QuoteListBean quoteListBean : mDetailData.getQuoteList()) {
                if (hasSubmit(quoteListBean.getPartItemListBeans())) {
                    QuoteOrderBean quoteOrderBean = new QuoteOrderBean();
                    quoteOrderBean.setId(quoteListBean.getId());
                    quoteOrderBean.setName(quoteListBean.getName());
                    quoteOrderBean.setAutoSellerId(quoteListBean.getAutoSellerId());
                    quoteOrderBean.setEnquiryUserId(quoteListBean.getEnquiryUserId());
                    if (!TextUtils.isEmpty(etBuyRemark.getText()))
                        quoteOrderBean.setBuyerRemark(etBuyRemark.getText().toString().trim());
                    quoteOrderBean.setLogo(quoteListBean.getLogo());
                    quoteOrderBean.setRemark(quoteListBean.getRemark());
                    quoteOrderBean.setUserId(quoteListBean.getUserId());
                    quoteOrderBean.setVehicleSerie(mDetailData.getVehicleSerie());
                    quoteOrderBean.setVehicleBrand(mDetailData.getVehicleBrand());
                    quoteOrderBean.setInvoiceType(quoteListBean.getInvoiceType());
                    // Only selected parts are carried into the order; unselected ones are left
                    // out.
                    quoteOrderBean.setPartItemList(createPartitemList(quoteListBean.getPartItemListBeans()));
                    result.add(quoteOrderBean);
                }
            }
        }
        return result;
    }


    /**
     * Returns true as soon as one item is selected, and false for a null or empty list or when
     * none is selected; the local empty holds whether a selected item was found.
     */
    private boolean hasSubmit(List<QuoteListBean.QuotePartListBean.PartItemListBean> bean) {
        boolean empty = false;
        if (!CollectionUtils.isNullOrEmpty(bean)) {
            for (QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean : bean) {
                if (partItemListBean.isSelect()) {
                    empty = true;
                    break;
                }

            }
        }
        return empty;
    }

    /**
     * Keeps the selected items in their original order; the item objects themselves go into the
     * new list, not copies.
     */
    private List<QuoteListBean.QuotePartListBean.PartItemListBean> createPartitemList(List<QuoteListBean.QuotePartListBean.PartItemListBean> beans) {
        List<QuoteListBean.QuotePartListBean.PartItemListBean> result = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(beans)) {
            for (QuoteListBean.QuotePartListBean.PartItemListBean bean : beans) {
                if (bean.isSelect()) {
                    result.add(bean);
                }
            }
        }
        return result;
    }


    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    public void getuserdetailsSuccess(EnquiryDetailData bean) {
        mDetailData = bean;
        GlideUtils.load(this, ivLogo, bean.getLogo());
        // For brand "X" and series "Y" this shows "X（Y）" with full-width parentheses.
        tvName.setText(bean.getVehicleBrand() + "（" + bean.getVehicleSerie() + "）");
        tvSellerInvoice.setText(InvoiceType.formate(bean.getInvoiceType()));
        // The seller remark row is shown only when there is remark text, and hidden otherwise.
        if (!TextUtils.isEmpty(bean.getRemark())) {
            llRemark.setVisibility(View.VISIBLE);
            tvSellerRemark.setText(bean.getRemark());
        } else {
            llRemark.setVisibility(View.GONE);
        }
        if (!CollectionUtils.isNullOrEmpty(bean.getQuoteList())) {
            // parsData has to run first: it fills each quote's flattened part list, which the next
            // line reads.
            parsData(bean.getQuoteList());
            // Only the first quote's parts are listed and totalled, while createQuoteOrderBeans
            // looks at every quote.
            mList = bean.getQuoteList().get(0).getPartItemListBeans();
            totalPrice(mList);
            // The adapter and its click listener are set up once; later loads only ask it to
            // redraw.
            if (quoterAdapter == null) {
                quoterAdapter = new PurchasePartAdapter(this, true, mList);
                mRecycler.setLayoutManager(new LinearLayoutManager(this));
                mRecycler.setAdapter(quoterAdapter);
                quoterAdapter.setOnItemClickListener(new PurchasePartAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View buttonView, PurchasePartAdapter.ViewName viewName, int position) {
                        // mList is read at click time, so the listener uses whatever list the
                        // field holds then.
                        QuoteListBean.QuotePartListBean.PartItemListBean bean = mList.get(position);
                        if (buttonView.getId() == R.id.add_btn) {
                            bean.setNum(bean.getNum() + 1);
                        } else if (buttonView.getId() == R.id.reduce_btn) {
                            int num = bean.getNum();
                            // Quantity stops at zero; a minus tap at zero changes nothing but
                            // still refreshes the row and the totals.
                            if (num > 0) {
                                num--;
                                bean.setNum(num);
                            }
                        }
                        quoterAdapter.updateChangedItemBean(position, bean);
                        totalPrice(mList);
                    }
                });
            } else {
                quoterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Resets and resums both totals over selected items only, writes them to the screen, and
     * enables pay only when the quantity total is positive. Example: a selected part with quantity
     * 2 at price 15.5 plus an unselected part with quantity 3 give totalPrice 31.0 and totalNum 2.
     */
    private void totalPrice(List<QuoteListBean.QuotePartListBean.PartItemListBean> bean) {
        totalPrice = 0.0;
        totalNum = 0;
        if (!CollectionUtils.isNullOrEmpty(bean)) {
            for (QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean : bean) {
                if (partItemListBean.isSelect()) {
                    totalPrice += partItemListBean.getNum() * partItemListBean.getPrice();
                    totalNum += partItemListBean.getNum();
                }
            }
        }
        tvNum.setText("" + totalNum);
        all_price.setText(BigDecimalUtils.formatPoints(totalPrice, true));
        btn_pay.setEnabled(totalNum > 0 ? true : false);
    }

    /**
     * For each quote, gathers the items of all its part groups into one list in group order and
     * stores it on the quote, renaming each item in place to its group's subName. Groups with a
     * null item list add nothing. Example: group A with two items and group B with one give a
     * three-item list named A, A, B.
     */
    public static void parsData(List<QuoteListBean> bean) {
        if (!CollectionUtils.isNullOrEmpty(bean)) {
            for (QuoteListBean bean1 : bean) {
                List<QuoteListBean.QuotePartListBean.PartItemListBean> beans = new ArrayList<>();
                for (QuoteListBean.QuotePartListBean partListBean : bean1.getQuotePartList()) {
                    if (partListBean.getPartItemList() != null) {
                        for (QuoteListBean.QuotePartListBean.PartItemListBean bean2 : partListBean.getPartItemList()) {
                            bean2.setName(partListBean.getSubName());
                            beans.add(bean2);
                        }
                    }
                }
                bean1.setPartItemListBeans(beans);
            }
        }
    }

    @Override
    public void getuserdetailsFailed(String msg) {
        toastShort(msg);
    }

    @Override
    public void onCreatOrderSuccess(OrderDetailsBean bean) {
        // Order creation only needs the progress indicator hidden here; the result bean is not
        // used.
        hideProgress();
    }


    @Override
    public void onCreatOrderFailed(String msg) {
        hideProgress();
        toastShort(msg);
    }
}
