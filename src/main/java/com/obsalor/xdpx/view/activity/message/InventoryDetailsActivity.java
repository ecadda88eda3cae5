/*
 * Shows one enquiry's detail: its title, address, brand logo, the requested parts in a two-column
 * grid and the list of quotes received. initView reads the enquiry id from the intent and sets up
 * both lists. initData asks a presenter for the detail, and getMyEnquiryDetail stores it in
 * mDetail and refills the shared partList and quoteList in place. Tapping a quote's contact or
 * detail control builds a summary of up to three quoted items, then opens either a chat carrying a
 * custom enquiry message or the quote detail screen; when the bidder type is not 1, a warning
 * dialog comes first. Once the detail has loaded, the finish button forwards the VIN, logo and
 * quoteOrderBeans to the order screen.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.MyPartDetailActivity;
import com.obsalor.xdpx.view.activity.enquiry.PurchaseGenerateOrderActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryPartAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.PurchaseAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteOrderBean;
import com.obsalor.xdpx.view.activity.enquiry.presenter.EnquiryMyDetailPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IEnquiryMyDetailView;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InventoryDetailsActivity extends BaseUIActivity implements IEnquiryMyDetailView{

    @BindView(R.id.title_public)
    TextView title_public;
    private String title = "报价详情";
    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.detail_tv_title)
    TextView detail_tv_title;
    @BindView(R.id.detail_tv_address)
    TextView detail_tv_address;
    @BindView(R.id.point)
    View point;
    @BindView(R.id.detail_iv_logo)
    ImageView detail_iv_logo;
    @BindView(R.id.detail_tv_time)
    TextView detail_tv_time;
    @BindView(R.id.detail_rv1)
    RecyclerView detail_rv1;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.paypart_num)
    TextView paypartnum;
    @BindView(R.id.all_price)
    TextView allprice;
    @BindView(R.id.buttom_layout)
    RelativeLayout buttomlayout;
    /**
     * Shared with quoterAdapter and refilled in place on each detail load, so the adapter keeps
     * seeing the same list object.
     */
    private List<QuoteListBean> quoteList = new ArrayList<>();
    private boolean status = false;

    private PurchaseAdapter quoterAdapter;
    private LinearLayoutManager quoteLayoutManager;
    private LinearLayoutManager imageLayoutManager;
    private EnquiryPartAdapter partAdapter;
    private EnquiryMyDetailData mDetail;
    /**
     * Same in-place pattern, shared with partAdapter.
     */
    private List<PartChildData> partList = new ArrayList<>();
    /**
     * Quote orders that computepart totals and that the finish button passes on as a Serializable.
     */
    private List<QuoteOrderBean> quoteOrderBeans = new ArrayList<>();
    private boolean isStatus = false;
    private double allpricetxt = 0;
    private int allnum = 0;
    /**
     * Rebuilt on every quote click and read later by the dialog's confirm callback.
     */
    private String partliststr = "";
    private double partprice = 0;
    private int enquiryId = 0;

    /**
     * Attached in initData and detached in onDestroy.
     */
    EnquiryMyDetailPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.inventorydetailsactivity;
    }

    @Override
    public void initTitle() {
        title_public.setText(title);
    }

    @Override
    public void initView() {
        // Expects an Integer extra under "result"; the id is reused for the detail request and as
        // the chat attachment's purchase id.
        enquiryId = (Integer) getIntent().getSerializableExtra("result");

        partAdapter = new EnquiryPartAdapter(this, partList, isStatus,true);

        // Parts are shown two per row.
        detail_rv1.setLayoutManager(new GridLayoutManager(this, 2));
        detail_rv1.setAdapter(partAdapter);
        quoteLayoutManager = new LinearLayoutManager(this);
        quoterAdapter = new PurchaseAdapter(this, quoteList);
        public_rv.setLayoutManager(quoteLayoutManager);
        public_rv.setAdapter(quoterAdapter);
        public_rv.setNestedScrollingEnabled(false);


        quoterAdapter.setOnItemClickListener(new PurchaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PurchaseAdapter.ViewName viewName,final int pos) {
                // pos indexes quoteList, the same list the adapter displays.
                final QuoteListBean bean = quoteList.get(pos);
                // Reset so a previous click's summary does not carry over.
                partliststr = "";
                partprice = 0;
                // Summary covers at most three quoted part items
                List<QuoteListBean.QuotePartListBean.PartItemListBean> beanList = new ArrayList<>();
                  // Walks each quote part's item list in order and stamps each kept item with its
                  // part's subName; parts with a null item list are skipped. The break leaves only
                  // the inner loop, but once three items are kept no later item passes the size
                  // check.
                  for (QuoteListBean.QuotePartListBean bean1:bean.getQuotePartList()){
                      if (bean1.getPartItemList() != null){
                          for (QuoteListBean.QuotePartListBean.PartItemListBean bean2:bean1.getPartItemList()){
                              if (beanList.size() < 3){
                                  bean2.setName(bean1.getSubName());
                                  beanList.add(bean2);
                              }else {
                                  break;
                              }

                          }

                      }
                  }
                // Example: kept items named A (class X, price 10) and B (class Y, price 5) give
                // partliststr "A(X)、B(Y)、", with a trailing separator, and partprice 15.0.
                for (int i = 0; i < beanList.size(); i++){
                    partliststr = partliststr + beanList.get(i).getName() + "(" + beanList.get(i).getClassifyName() + ")、";
                    partprice = partprice + beanList.get(i).getPrice();
                }

                // item_iv3 opens a chat and item_tv4 opens the quote's detail screen; other ids do
                // nothing.
                if (view.getId() == R.id.item_iv3){
                    // Bidder type 1 goes straight ahead; any other type first shows the reminder
                    // dialog and goes ahead only on its right button.
                    if (bean.getBidderType() == 1){
                        EnquiryAttachment enquiryAttachment = new EnquiryAttachment();
                        // The buyer is the enquiry's user and the seller is the quoting user. The
                        // brand logo and name come from mDetail, so the detail must already be
                        // loaded.
                        enquiryAttachment.setBuyerId(String.valueOf(bean.getEnquiryUserId()));
                        enquiryAttachment.setSellerId(String.valueOf(bean.getUserId()));
                        enquiryAttachment.setPrice(String.valueOf(partprice));
                        enquiryAttachment.setBrandLogo(mDetail.getLogo());
                        enquiryAttachment.setBrandName(mDetail.getVehicleBrand() + " (" + mDetail.getVehicleSerie() + ") ");
                        enquiryAttachment.setPartName(partliststr);
                        enquiryAttachment.setPurchaseId(enquiryId);
                        // Sends the attachment as a custom message into the one-to-one session
                        // with the quote's account.
                        MP2PMessageActivity.sendCustomMessage(InventoryDetailsActivity.this,bean.getAccid(),enquiryAttachment,new DefaultP2PSessionCustomization());
                    }else {
                        // reminderDialog is inherited: it is set up after creatdialog and before
                        // showdialog, and its listener is attached right after it is shown.
                        creatdialog((Context) getWContext().get());
                        reminderDialog.setleft("联系客服",getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("同意",getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setcontent("此商家未入驻“心动配讯”平台，若交易产生纠纷，本平台概不负责。");
                        showdialog();

                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                // Builds the same attachment as the type-1 branch, reading
                                // partprice and partliststr when the button is tapped.
                                EnquiryAttachment enquiryAttachment = new EnquiryAttachment();
                                enquiryAttachment.setBuyerId(String.valueOf(bean.getEnquiryUserId()));
                                enquiryAttachment.setSellerId(String.valueOf(bean.getUserId()));
                                enquiryAttachment.setPrice(String.valueOf(partprice));
                                enquiryAttachment.setBrandLogo(mDetail.getLogo());
                                enquiryAttachment.setBrandName(mDetail.getVehicleBrand() + " (" + mDetail.getVehicleSerie() + ") ");
                                enquiryAttachment.setPartName(partliststr);
                                enquiryAttachment.setPurchaseId(enquiryId);
                                MP2PMessageActivity.sendCustomMessage(InventoryDetailsActivity.this,bean.getAccid(),enquiryAttachment,new DefaultP2PSessionCustomization());
                            }

                            @Override
                            public void onCancelClick() {
                                // The left button calls goservice instead of going ahead.
                                goservice();
                            }

                            @Override
                            public void onCloseClick() {

                            }
                        });

                    }

                } else if (view.getId() == R.id.item_tv4){
                    if (bean.getBidderType() == 1){
                        Intent resultIntent;
                        resultIntent = new Intent(InventoryDetailsActivity.this, MyPartDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("result", bean);
                        resultIntent.putExtras(bundle);
                        // The request code encodes the quote's position: pos 2 gives 1002.
                        startActivityForResult(resultIntent,pos + 1000);
                    }else {

                        creatdialog((Context) getWContext().get());
                        reminderDialog.setleft("联系客服",getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("同意",getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setcontent("此商家未入驻“心动配讯”平台，若交易产生纠纷，本平台概不负责。");
                        showdialog();

                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                Intent resultIntent;
                                resultIntent = new Intent(InventoryDetailsActivity.this, MyPartDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("result", bean);
                                resultIntent.putExtras(bundle);
                                startActivityForResult(resultIntent,pos + 1000);
                            }

                            @Override
                            public void onCancelClick() {
                                goservice();
                            }

                            @Override
                            public void onCloseClick() {

                            }
                        });
                    }

                }
            }

            // Selection callbacks are ignored on this screen.
            @Override
            public void onItemSelect(double selepos,int pos) {

            }
        });
    }

    /**
     * Totals quoteOrderBeans: each item adds num × price × 0.01 to allpricetxt and adds num to
     * allnum. Example: items (num 2, price 1500) and (num 1, price 300) give a price of 30 + 3 =
     * 33 as a double and a count of 3.
     */
    public void computepart(){
        allpricetxt = 0;
        allnum = 0;
        for (int i = 0;i < quoteOrderBeans.size(); i++){
            // Unlike the click handler, this loop has no null check, so every order bean needs a
            // non-null item list.
            for (int j = 0; j < quoteOrderBeans.get(i).getPartItemList().size(); j++){

                allpricetxt = allpricetxt + 0.01 * quoteOrderBeans.get(i).getPartItemList().get(j).getNum() * quoteOrderBeans.get(i).getPartItemList().get(j).getPrice() ;
                allnum = allnum + 1 * quoteOrderBeans.get(i).getPartItemList().get(j).getNum();
            }

        }
        // The bottom bar is hidden while the count is zero.
        if (allnum == 0){
            buttomlayout.setVisibility(View.GONE);
        }else {
            buttomlayout.setVisibility(View.VISIBLE);
        }
        paypartnum.setText(allnum + " 件商品");
        allprice.setText("￥ "+ allpricetxt);
    }

    @Override
    public void initData() {

        // The loading dialog shown next is dismissed by getMyEnquiryDetail or loadFailed.
        presenter = new EnquiryMyDetailPresenter();
        presenter.attachView(this);
        presenter.enquiry_detail_my((Context) getWContext().get(), enquiryId);
        showLoadingDialog();

    }

    @OnClick({R.id.back_public, R.id.finsh_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public: {
                finish();
                break;
            }
            case R.id.finsh_btn:
                // Needs mDetail, so nothing happens until the detail has loaded.
                if (mDetail == null){
                    break;
                }
                // Parameters are added before forward opens the order screen with them.
                getOperation().addParameter("vin",mDetail.getVin());
                getOperation().addParameter("logo",mDetail.getLogo());
                // The list is passed as a Serializable, so the beans it holds must be serializable
                // too.
                getOperation().addParameter("result", (Serializable) quoteOrderBeans);
                getOperation().forward(PurchaseGenerateOrderActivity.class);
                break;
        }
    }
    private void showFinishDialog() {
        // No confirmation is shown when mDetail.isStatus() is true. Confirming asks the presenter
        // to finish the enquiry, and the result comes back through enquiryFinish.
        if (mDetail.isStatus()){
            return;
        }

        DialogUtils.showSimpleAlertDialog(this, "点击采购完成商家将不能继续为您报价", new DialogUtils.OnSimpleAlertSure() {
            @Override
            public void onSure() {
                presenter.enquiry_finish((Context) getWContext().get(), enquiryId);
            }
        });
    }



    @Override
    public void getMyEnquiryDetail(EnquiryMyDetailData data) {
        // Presenter callback. Stores the detail, then refills both shared lists in place before
        // notifying their adapters.
        mDetail = data;
        detail_tv_title.setText(mDetail.getTitle());
        detail_tv_address.setText(mDetail.getAddressText());
        GlideUtils.load((Context) getWContext().get(), detail_iv_logo, mDetail.getLogo());

        partList.clear();
        if (mDetail.getPartList() != null){
            partList.addAll(mDetail.getPartList());
            // The status flag reaches partAdapter before it refreshes; the grid is hidden when no
            // parts remain.
            partAdapter.setStatus(mDetail.isStatus());
            partAdapter.notifyDataSetChanged();
        }
        detail_rv1.setVisibility(partList.size() == 0?View.GONE:View.VISIBLE);
        quoteList.clear();
        if (mDetail.getQuoteList() != null){
            quoteList.addAll(mDetail.getQuoteList());
        }


        // Each quote is stamped with the enquiry's brand and series, so the bean passed to the
        // detail screen carries them.
        for (int i = 0; i < quoteList.size(); i++){
            quoteList.get(i).setVehicleBrand(mDetail.getVehicleBrand());
            quoteList.get(i).setVehicleSerie(mDetail.getVehicleSerie());
        }
        quoterAdapter.notifyDataSetChanged();

        public_rv.setVisibility(quoteList.size() == 0 ? View.GONE:View.VISIBLE);


        dismissLoadingDialog();
    }

    @Override
    public void enquiryFinish(String response) {

        // Posts enquiryFinish on the default EventBus for other subscribers, then leaves the
        // screen with an empty back result.
        EventBus.getDefault().post(new MessageEventBus("enquiryFinish"));

        myBackIntent("");
        finish();

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void loadFailed(String error) {
        // Only the loading dialog is closed; both lists keep their current contents.
        dismissLoadingDialog();
    }

    @Override
    public void hiddenSuccess(String message) {

    }

    @Override
    public void finishRefresh() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if the activity is destroyed before initData has run.
        if (presenter != null){
            presenter.detachView();
        }
    }
}
