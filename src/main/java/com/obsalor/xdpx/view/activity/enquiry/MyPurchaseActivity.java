/*
 * Shows a paged list of purchase enquiries for the user on the other side of an IM session, and
 * lets the user open one or send it into that chat as a card. initView reads the session id and
 * derives the seller id from it. It then wires the presenter, the refresh and load-more listeners
 * and the adapter. The presenter answers through getMyEnquiryList, which fills the shared list,
 * and applyQuoteSuccess, which sends a card. pageNo is shared state: refresh sets it to 1, load
 * more increments it, and getMyEnquiryList reads it to choose between replacing and appending.
 * Sending a card either calls sendCustomMessage at once, or first calls presenter.applyQuote and
 * sends the card in applyQuoteSuccess with the returned id.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyPurchaseAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.presenter.MyEnquiryPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IMyEnquiryView;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.bean.ApplyQuoteResult;
import com.obsalor.xdpx.view.activity.message.bean.PartBean;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyPurchaseActivity extends BaseUIActivity
        implements IMyEnquiryView {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.public_refresh)
    SmartRefreshLayout public_refresh;
    @BindView(R.id.gif)
    ImageView gif;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    MyEnquiryPresenter presenter;
    /**
     * Paging cursor: 1 means the next response replaces the list, and any higher value means it is
     * appended. The listeners change it before every request.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * This same list instance is handed to the adapter, so clearing or adding to it and then
     * calling notifyDataSetChanged updates the rows without a new adapter.
     */
    private List<BusinessData.RecordsBean> list = new ArrayList<>();
    private MyPurchaseAdapter adapter;
    /**
     * Stays null when the intent has no sessionId. Requests then go out with a null seller id, and
     * isQuote never finds a match.
     */
    String sellerUserId;
    String sessionId;

    @Override
    public void initView() {
        sessionId = getIntent().getStringExtra("sessionId");
        // Only a non-empty sessionId yields a seller id. The "" prefix turns the value from
        // ImAccidUtil.getUserId into a String.
        if (!TextUtils.isEmpty(sessionId)) {
            sellerUserId = "" + ImAccidUtil.getUserId(sessionId);
        }

        presenter = new MyEnquiryPresenter();
        presenter.attachView(this);
        GlideUtils.load(this, gif, R.drawable.loadinggif);

        public_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 before initData makes getMyEnquiryList clear the list instead of
                // appending to it.
                pageNo = 1;
                initData();
            }
        });
        public_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request, so pageNo names the page the response belongs
                // to. For example, after two load-mores the request asks for page 3.
                pageNo = pageNo + 1;
                initData();
            }
        });

        adapter = new MyPurchaseAdapter(sessionId, list);

        // The adapter shows this layout in place of rows while the list is empty.
        View view = View.inflate(this, R.layout.empty_dataview, null);
        adapter.setEmptyView(view);
        // The cast on the next line works because RecyclerView's default item animator is a
        // SimpleItemAnimator. Turning off change animations keeps rows from flashing on
        // notifyDataSetChanged.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing enquiry or type takes the second branch. Result code 102 is used in
                // both branches.
                if (list.get(position).getEnquiry() != null && "FAST".equals(list.get(position).getEnquiry().getType())) {
                    getOperation().addParameter("result", list.get(position).getEnquiryId());
                    getOperation().addParameter("sellerId", sellerUserId);
                    getOperation().forwardForResult(AccuratePurchaseActivity.class, 102);
                } else {
                    getOperation().addParameter("result", list.get(position).getEnquiryId());
                    getOperation().addParameter("sellerId", sellerUserId);
                    getOperation().forwardForResult(AccuratePurchaseActivity.class, 102);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btnSend: {
                        // position indexes the shared list directly, the same list the adapter
                        // draws from.
                        BusinessData.RecordsBean recordsBean = list.get(position);
                        BusinessData.RecordsBean.EnquiryBean enquiryBean = recordsBean.getEnquiry();
                        // A record without an enquiry ignores the tap on btnSend.
                        if (enquiryBean != null) {
                            // When isStatus() is true, only a short toast is shown and no card is
                            // sent.
                            if (!enquiryBean.isStatus()) {
                                // Not yet quoted by this seller: request a quote first, otherwise share the card
                                if (CollectionUtils.isNullOrEmpty(recordsBean.getQuoteList())
                                        || !isQuote(recordsBean.getQuoteList())) {
                                    // This runs when the quote list is null, empty or does not
                                    // contain this seller. The card is sent later from
                                    // applyQuoteSuccess with the returned id. Only a list that
                                    // contains this seller goes to the else branch and shares the
                                    // card at once.
                                    ImInquiryParams imInquiryParams = new ImInquiryParams();
                                    imInquiryParams.vehicleBrand = enquiryBean.getVehicleBrand();
                                    imInquiryParams.vehicleSerie = enquiryBean.getVehicleSerie();
                                    imInquiryParams.partTraitList = enquiryBean.getPartTraitList();
                                    // Part ids are turned into strings for the request, and a null
                                    // part list becomes an empty list.
                                    imInquiryParams.partList = createPartList(recordsBean.getPartList());
                                    imInquiryParams.remark = enquiryBean.getRemark();
                                    imInquiryParams.invoiceType = enquiryBean.getInvoiceType();
                                    imInquiryParams.logo = enquiryBean.getLogo();
                                    imInquiryParams.serieLogo = enquiryBean.getSerieLogo();
                                    imInquiryParams.sellerUserId = sellerUserId;
                                    // The record goes along with the request. applyQuoteSuccess
                                    // gets a record back and builds the card from it and the
                                    // returned id.
                                    presenter.applyQuote(imInquiryParams, recordsBean);
                                } else {
                                    // Passing -1 makes createPurchaseCardMessage use the record's
                                    // enquiryId as the purchase id.
                                    MP2PMessageActivity.sendCustomMessage(MyPurchaseActivity.this,
                                            sessionId,
                                            createPurchaseCardMessage(recordsBean, -1),
                                            new DefaultP2PSessionCustomization());
                                }
                            } else {
                                ToastUtil.showShort("买家已采购完成，不可发送");
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Sends the same card as the share branch, but only for PRECISE and FAST types. Any other type
     * sends nothing, and a null type makes the String switch throw a NullPointerException.
     */
    private void forwardMsg(BusinessData.RecordsBean recordsBean, BusinessData.RecordsBean.EnquiryBean enquiryBean) {
        switch (enquiryBean.getType()) {
            case "PRECISE":
            case "FAST":
                MP2PMessageActivity.sendCustomMessage(MyPurchaseActivity.this,
                        sessionId,
                        createPurchaseCardMessage(recordsBean, -1),
                        new DefaultP2PSessionCustomization());
                break;
        }
    }

    /**
     * Maps each child part to a PartBean, with ids turned into strings: parentId 5 and id 12
     * become "5" and "12". A null or empty input gives an empty list, never null.
     */
    private List<PartBean> createPartList(List<PartChildData> partList) {
        List<PartBean> partBeanList = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(partList)) {
            for (PartChildData partChildData : partList) {
                PartBean partBean = new PartBean();
                partBean.parentId = String.valueOf(partChildData.getParentId());
                partBean.parentName = partChildData.getParentName();
                partBean.subId = String.valueOf(partChildData.getId());
                partBean.subName = partChildData.getSubName();
                partBeanList.add(partBean);
            }
        }
        return partBeanList;
    }

    /**
     * Stops at the first quote whose userId, as a string, equals sellerUserId; seller "37" matches
     * a quote with userId 37. The caller checks for a null or empty list first.
     */
    private boolean isQuote(List<QuoteListBean> quoteList) {
        boolean isQuote = false;
        for (QuoteListBean quote : quoteList) {
            if (TextUtils.equals(sellerUserId, String.valueOf(quote.getUserId()))) {
                isQuote = true;
                break;
            }
        }
        return isQuote;
    }

    /**
     * Builds the chat card for a record. With a null enquiry, the attachment is returned with
     * nothing set.
     */
    private EnquiryAttachment createPurchaseCardMessage(BusinessData.RecordsBean recordsBean, int id) {
        EnquiryAttachment attachment = new EnquiryAttachment();
        if (recordsBean.getEnquiry() != null) {
            // Any type other than BILL, FAST or PRECISE leaves the card's type and part name
            // unset. The fields below are still filled in.
            if (TextUtils.equals("BILL", recordsBean.getEnquiry().getType())) {
                attachment.setType("INQUIRY_SHARE");
                attachment.setPartName(appendName(recordsBean.getPartList()));
            } else if (TextUtils.equals("FAST", recordsBean.getEnquiry().getType())) {
                attachment.setPartName(recordsBean.getEnquiry().getRemark());
                attachment.setType("INQUIRY_SHARE");
            } else if (TextUtils.equals("PRECISE", recordsBean.getEnquiry().getType())) {
                attachment.setPartName(appendName(recordsBean.getPartList()));
                attachment.setType("INQUIRY_SHARE");
            }
            attachment.setSellerId(sellerUserId);
            // The buyer id comes from the stored "userId" value, with -1 passed as the default.
            attachment.setBuyerId(String.valueOf(SPUtils.get("userId", -1)));
            attachment.setBrandLogo(recordsBean.getEnquiry().getLogo());
            // Brand "A" with series "B" becomes "A（B）". An empty or null series leaves just "A".
            StringBuilder brandName = new StringBuilder(recordsBean.getEnquiry().getVehicleBrand());
            if (!TextUtils.isEmpty(recordsBean.getEnquiry().getVehicleSerie())) {
                brandName.append("（").append(recordsBean.getEnquiry().getVehicleSerie()).append("）");
            }
            attachment.setBrandName(brandName.toString());
            // An id of zero or less falls back to the enquiryId. So the share path (-1) uses the
            // enquiry, and applyQuoteSuccess uses the server's positive id.
            attachment.setPurchaseId(id <= 0 ? recordsBean.getEnquiryId() : id);
            attachment.setStatus(recordsBean.getEnquiry().isQuote() ? "WAIT_PAY" : "WAIT_QUOTE");
        }
        return attachment;
    }

    /**
     * Joins sub names with "、". For example, "Door" and "Hood" build "Door、Hood、", and the
     * trailing separator is then removed to give "Door、Hood". A null or empty list gives "".
     */
    private String appendName(List<PartChildData> partList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!CollectionUtils.isNullOrEmpty(partList)) {
            for (PartChildData partBean : partList) {
                stringBuilder.append(partBean.getSubName()).append("、");
            }
            // Only reached for a non-empty list, so at least one separator was appended and this
            // removes exactly the trailing one.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // Asks for the page held in pageNo, which the listeners set just before calling this.
        presenter.my_equiry_list(sellerUserId, pageNo, pageSize);
    }

    @Override
    public void getMyEnquiryList(BusinessData businessData) {
        // The refresh indicator is finished on every response, including load-more pages.
        public_refresh.finishRefresh(true);
        if (businessData != null) {

            if (pageNo == 1) {
                list.clear();
            } else {
                public_refresh.finishLoadMore();
                // With pageSize 10, a later page that returns 4 records marks the end, so no
                // further load-more is offered.
                if (businessData.getRecords().size() < pageSize) {
                    public_refresh.setNoMoreData(true);
                }
            }
            list.addAll(businessData.getRecords());
            adapter.notifyDataSetChanged();
        } else {
            // With no data, the adapter is rebound to the current list, so the rows stay
            // unchanged.
            adapter.setNewData(list);
        }
    }

    @Override
    public void applyQuoteSuccess(ApplyQuoteResult result, BusinessData.RecordsBean recordsBean) {
        // Integer.valueOf parses result.id. A non-numeric id throws NumberFormatException before
        // any card is sent.
        MP2PMessageActivity.sendCustomMessage(MyPurchaseActivity.this,
                sessionId,
                createPurchaseCardMessage(recordsBean, Integer.valueOf(result.id)),
                new DefaultP2PSessionCustomization());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mypurchase;
    }

    @Override
    public void loadFailed(String msg) {

    }

    /**
     * Reached through the click listener that the binding class sets on rl_back.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }


}
