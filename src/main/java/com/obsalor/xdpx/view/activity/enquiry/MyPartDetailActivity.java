/*
 * Shows one seller's quote for an enquiry, lets the user pick part quantities, and sends the
 * chosen parts as a chat message. initView reads the quote, enquiry id and enquiry detail from the
 * launching Intent. It tags every part item with its group, then feeds the same item objects to
 * two lists: public_rv shows every group, and public_rv2 shows only items whose quantity is above
 * zero. Both adapters get this activity as their callback, and onClick rebuilds the selected list
 * and the totals. bt_enter turns the selection into a text and routes it according to the quote's
 * chat flags.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyPartDetailPrice2Adapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyPartDetailPriceAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.BehaviorSubject;

public class MyPartDetailActivity extends BaseUIActivity implements MyOnclik {
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.public_rv2)
    RecyclerView public_rv2;
    @BindView(R.id.detail_tv_shop_name)
    TextView detail_tv_shop_name;
    @BindView(R.id.detail_tv_price)
    TextView detail_tv_price;
    @BindView(R.id.detail_tv_num)
    TextView detail_tv_num;
    @BindView(R.id.bt_enter)
    TextView bt_enter;
    @BindView(R.id.detail_lay_2)
    View detail_lay_2;
    @BindView(R.id.detail_lay_1)
    View detail_lay_1;
    @BindView(R.id.detail_view)
    View detail_view;

    private String title = "采购详情";

    private MyPartDetailPriceAdapter partAdapter;
    QuoteListBean bean;
    /**
     * Groups of quoted parts; the empty list is replaced by the quote's own list in initView.
     */
    private List<QuoteListBean.QuotePartListBean> partList = new ArrayList();
    /**
     * Items with a quantity above zero; these are the same objects held in partList, so a quantity
     * set through either adapter is seen by both.
     */
    private List<QuoteListBean.QuotePartListBean.PartItemListBean> partList2 = new ArrayList();
    /**
     * Kept as a field because the dialog listener reads it after onViewClicked has returned.
     */
    private String msg = "";
    private MyPartDetailPrice2Adapter partAdapter2;
    private EnquiryMyDetailData mDetail;
    private int enquiryId = 0;
    private String partliststr = "";
    /**
     * Running totals, reset and recomputed by initView and by every onClick.
     */
    private int num = 0;
    private double allPrice = 0;

    /**
     * Flag 1 refreshes the selected-items list and flag 2 refreshes the full list; any other flag
     * refreshes neither but still recomputes the totals.
     */
    @Override
    public void onClick(View view, int flag) {
        if (flag == 1) {
            partAdapter2.notifyDataSetChanged();
        } else if (flag == 2) {
            partAdapter.notifyDataSetChanged();
        }
        // Cleared before the scan so that items whose quantity dropped to zero leave the list and
        // items still selected are not added twice.
        partList2.clear();
        num = 0;
        allPrice = 0;
        for (int a = 0; a < partList.size(); a++) {
            for (int b = 0; b < partList.get(a).getPartItemList().size(); b++) {
                if (partList.get(a).getPartItemList().get(b).getNum() > 0) {
                    partList2.add(partList.get(a).getPartItemList().get(b));
                    num = num + partList.get(a).getPartItemList().get(b).getNum();
                    allPrice = allPrice + (((double) partList.get(a).getPartItemList().get(b).getNum()) * partList.get(a).getPartItemList().get(b).getPrice());
                }
            }
        }
        detail_tv_num.setText(num+"");
        // Totals are scaled by 0.01 for display, e.g. 2 items at 1250 plus 1 at 300 give num 3 and
        // allPrice 2800, shown as "28.00".
        detail_tv_price.setText(String.format("%.2f", allPrice*0.01));
    }

    @Override
    public void initView() {
        bean = (QuoteListBean) getIntent().getSerializableExtra("result");
        // The cast unboxes to int, so a missing "enquiryId" extra throws a NullPointerException
        // here.
        enquiryId = (int) getIntent().getSerializableExtra("enquiryId");
        mDetail = (EnquiryMyDetailData) getIntent().getSerializableExtra("mDetail");

        partList = bean.getQuotePartList();
        num = 0;
        allPrice = 0;
        for (int a = 0; a < partList.size(); a++) {
            for (int b = 0; b < partList.get(a).getPartItemList().size(); b++) {
                // Each item records its group index, its position in that group and the group's
                // subName, so it can still be named once it sits in the flat selected list (see
                // the message built in bt_enter).
                partList.get(a).getPartItemList().get(b).setFatherId(a);
                partList.get(a).getPartItemList().get(b).setChildId(b);
                partList.get(a).getPartItemList().get(b).setName(partList.get(a).getSubName());
                // Same selection rule as onClick; partList2 starts empty here, so no clear is
                // needed.
                if (partList.get(a).getPartItemList().get(b).getNum() > 0) {
                    partList2.add(partList.get(a).getPartItemList().get(b));
                    num = num + partList.get(a).getPartItemList().get(b).getNum();
                    allPrice = allPrice + (((double) partList.get(a).getPartItemList().get(b).getNum()) * partList.get(a).getPartItemList().get(b).getPrice());
                }
            }
        }
        partAdapter = new MyPartDetailPriceAdapter(this, partList, bean.getName()+"", this);
        partAdapter.setRemart(bean.getRemark());
        public_rv.setLayoutManager(new LinearLayoutManager(this));
        public_rv.setAdapter(partAdapter);

        detail_tv_shop_name.setText(bean.getName());
        detail_tv_num.setText(num+"");
        detail_tv_price.setText(String.format("%.2f", allPrice*0.01));

        // The second adapter gets the selected items and also the full group list.
        partAdapter2 = new MyPartDetailPrice2Adapter(this, partList2, partList, this);
        public_rv2.setLayoutManager(new LinearLayoutManager(this));
        public_rv2.setAdapter(partAdapter2);
    }


    @Override
    public void initData() {
    }

    @OnClick({R.id.back_public, R.id.bt_enter, R.id.detail_lay_2, R.id.detail_lay_1, R.id.detail_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.detail_lay_2:
                // Toggles the detail_lay_1 layer and redraws both lists.
                if (detail_lay_1.getVisibility() == View.VISIBLE) {
                    detail_lay_1.setVisibility(View.GONE);
                } else {
                    detail_lay_1.setVisibility(View.VISIBLE);
                }
                partAdapter.notifyDataSetChanged();
                partAdapter2.notifyDataSetChanged();
                break;
            case R.id.detail_lay_1:
                // Taps on the layer itself reach this case and change nothing.
                break;
            case R.id.bt_enter:
                // The layer is hidden even when the check below stops the send.
                detail_lay_1.setVisibility(View.GONE);
                partAdapter.notifyDataSetChanged();
                partAdapter2.notifyDataSetChanged();

                // Nothing is sent while the selected total is zero.
                if (num == 0) {
                    toastShort("你未选择配件");
                    return;
                }

                // Concatenates every group's subName with no separator, selected or not, e.g. "A"
                // and "B" give "AB".
                partliststr = "";
                for (int a = 0; a < partList.size(); a++) {
                    partliststr = partliststr + partList.get(a).getSubName();
                }
                // Format: a greeting, brand and series, then one numbered line per selected item
                // with name, classify name, type name and count, followed by its unit price scaled
                // by 0.01.
                msg = "你好，我要以下这些配件：\n" + bean.getVehicleBrand() + " " + bean.getVehicleSerie() + "\n";
                for (int a = 0; a < partList2.size(); a++) {
                    msg = msg + (a + 1) + "、" + partList2.get(a).getName() + " " + partList2.get(a).getClassifyName()
                            + " " + partList2.get(a).getTypeName() + " " + partList2.get(a).getNum() + "件\n"
                            + "单价：￥" + String.format("%.2f", partList2.get(a).getPrice() * 0.01) + "\n";
                }
                // The total is copied from the displayed text, so it matches what onClick or
                // initView last wrote.
                msg = msg + "\n合计：￥" + detail_tv_price.getText().toString();

                // Three routes: no chat allowed goes to the service account; bidder type 1 chats
                // with the seller directly; any other bidder type asks first through a dialog.
                if (bean.isAllowChat()) {

                    if (bean.getBidderType() == 1) {
                        ImUtil.sendMsg(getWContext().get(), bean.getAccid(), msg);
                        ImUtil.imStartSingleTalk(getWContext().get(), bean.getAccid());
                    } else {
                        // The seller is not registered on the platform: ask before chatting
                        creatdialog(getWContext().get());
                        // Left button offers the service route, right button agrees to chat with
                        // the seller.
                        reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("同意", getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setcontent("此商家未入驻“快修通”平台，若交易产生纠纷，本平台概不负责。");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                ImUtil.sendMsg(getWContext().get(), bean.getAccid(), msg);
                                ImUtil.imStartSingleTalk(getWContext().get(), bean.getAccid());
                            }

                            @Override
                            public void onCancelClick() {
                                // The service account id comes from SPUtils under "supperservice",
                                // with "" as the default.
                                String str = (String) SPUtils.get("supperservice", "");
                                ImUtil.sendMsg(getWContext().get(), str, msg);
                                // Same service route as the branch where chat is not allowed.
                                goservice(bean.getAccid(), enquiryId, mDetail.getLogo(), mDetail.getVehicleBrand() + " (" + mDetail.getVehicleSerie() + ") ", partliststr, "0", "PRECISE");
                            }

                            @Override
                            public void onCloseClick() {
                            }
                        });
                    }

                } else {
                    String str = (String) SPUtils.get("supperservice", "");
                    ImUtil.sendMsg(getWContext().get(), str, msg);
                    goservice(bean.getAccid(), enquiryId, mDetail.getLogo(), mDetail.getVehicleBrand() + " (" + mDetail.getVehicleSerie() + ") ", partliststr, "0", "PRECISE");
                }
                break;
            case R.id.detail_view:
                // Tapping detail_view hides the layer and redraws both lists, like the hide step
                // in bt_enter.
                detail_lay_1.setVisibility(View.GONE);
                partAdapter.notifyDataSetChanged();
                partAdapter2.notifyDataSetChanged();
                break;
        }
    }


    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initTitle() {
        title_public.setText(title);
    }

    @Override
    protected int getContentViewId() {
        // Both RecyclerViews and all the bound ids must exist in this layout, or binding fails.
        return R.layout.activity_precise_part_list;
    }
}
