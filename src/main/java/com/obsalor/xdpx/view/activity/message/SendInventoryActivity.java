/*
 * Builds a parts inventory, a vehicle brand plus chosen parts, submits it through
 * SendInventoryPresenter, and on success posts it as a custom one-to-one IM message card before
 * opening the chat. initView reads the intent extras, registers for EventBus, and creates the
 * presenter and the parts adapter; initData then relies on the from, enquiryId and sessionId
 * values that initView set. The brand arrives through onActivityResult with request 10001, and
 * parts arrive as an EventBus list. Submitting fills param and calls generateInventory, and the
 * presenter replies through generateSuccess or generateFailed. The edit mode (from == 1) first
 * loads the existing enquiry through getMyEnquiryDetail.
 */
package com.obsalor.xdpx.view.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.SendInventoryPresenter;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.BrandSelectGridActivity;
import com.obsalor.xdpx.view.activity.enquiry.SelectPartActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.adapter.PartAddAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;
import com.obsalor.xdpx.view.activity.enquiry.param.EnquiryPreciseParam;
import com.obsalor.xdpx.view.view_interface.ISendInventoryView;
import com.netease.nim.uikit.business.session.extension.InventoryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendInventoryActivity extends BaseUIActivity implements ISendInventoryView {

    @BindView(R.id.frag_fast_iv_brand)
    ImageView frag_fast_iv_brand;
    @BindView(R.id.frag_fast_tv_brand)
    TextView frag_fast_tv_brand;
    @BindView(R.id.frag_jingque_rv_part)
    RecyclerView frag_jingque_rv_part;
    @BindView(R.id.tv_name)
    TextView title;
    @BindView(R.id.frag_bt_enter)
    TextView btn;


    private BrandData brandBean;
    private SendInventoryPresenter presenter;
    private PartAddAdapter partAddAdapter;
    /**
     * Backing list shared by reference with PartAddAdapter; every change to it is followed by
     * notifyDataSetChanged so the RecyclerView reflects it.
     */
    private List<PartChildData> partList = new ArrayList<>();

    /**
     * Request form of partList, rebuilt from scratch on each submit.
     */
    private List<EnquiryPreciseParam.PartListBean> partListParm = new ArrayList<>();

    /**
     * Selection state handed to SelectPartActivity; the fatherIndex and childIndex of a
     * PartChildData point into its data or searchList when a part is deselected here.
     */
    public PartBody partBody = new PartBody();

    /**
     * Request object filled in stages: brand in onActivityResult or getMyEnquiryDetail, location
     * in getLocation, parts and id before submit.
     */
    private EnquiryPreciseParam param = new EnquiryPreciseParam();

    private EnquiryDetailData detailData;
    /**
     * Stays empty in edit mode, since only initData's create branch sets it.
     */
    private String selleruserid = "";
    private String sessionId;
    private String buyernickname;
    /**
     * Part names joined for the message card, each followed by the separator, e.g. parts A and B
     * give "A、B、".
     */
    private String partstr = "";
    /**
     * 0 creates a new inventory, 1 edits the one named by the enquiryid extra.
     */
    private int from = 0;
    private String enquiryId = "";
    /**
     * Set to 1 in edit mode and copied into the message attachment's modify flag.
     */
    private int Ismodify = 0;
    private EnquiryMyDetailData mDetail;


    @Override
    protected int getContentViewId() {
        return R.layout.sendinventoryactivity;
    }

    @Override
    public void initTitle() {

    }

    /**
     * Updates only the brand views; callers copy the name and logo into param themselves.
     */
    public void setBrand(BrandData bean) {
        brandBean = bean;
        GlideUtils.load(getWContext().get(), frag_fast_iv_brand, bean.getLogo());
        frag_fast_tv_brand.setText(bean.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and data is read without a null check, so a
        // RESULT_OK reply must carry the result extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    BrandData brandData = (BrandData) data.getSerializableExtra("result");
                    setBrand(brandData);
                    param.setVehicleBrand(brandData.getName());
                    param.setLogo(brandData.getLogo());
                    break;
            }
        }
    }

    /**
     * Receives the location requested by presenter.initLocation in initView and copies each
     * coordinate and region field into the request.
     */
    @Override
    public void getLocation(LocationBean bean) {
        param.setProvince(bean.getProvince());
        param.setCity(bean.getCity());
        param.setRegion(bean.getRegion());
        param.setLongitude(bean.getLongitude());
        param.setLatitude(bean.getLatitude());
    }

    @Override
    public void loadFailed(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    public void getMyEnquiryDetail(EnquiryMyDetailData detail) {
        this.mDetail = detail;
        GlideUtils.load(getWContext().get(), frag_fast_iv_brand, mDetail.getLogo());
        frag_fast_tv_brand.setText(mDetail.getVehicleBrand());
        param.setVehicleBrand(mDetail.getVehicleBrand());
        param.setLogo(mDetail.getLogo());
        for (PartChildData data : mDetail.getPartList()) {
            partList.add(data);
        }
        partAddAdapter.notifyDataSetChanged();
        dismissLoadingDialog();
    }

    /**
     * Parts chosen in the picker arrive as a list; only entries with flag set are appended, after
     * whatever is already in partList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(List<PartChildData> data) {
        for (PartChildData parCh : data) {
            if (parCh.isFlag()) partList.add(parCh);
        }
        partAddAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.frag_fast_iv_brand, R.id.frag_fast_tv_brand, R.id.frag_jingque_tv_add_part, R.id.frag_bt_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_bt_enter:
                // A brand is required; without one the method shows a toast and returns before
                // anything is sent.
                if (param.getVehicleBrand() == null || param.getVehicleBrand().equals("")) {
                    toastShort("请选择车型");
                    return;
                }
                // Walks backwards so a removal doesn't shift unvisited items: with three parts
                // where the last has no sub name, index 2 is dropped and indices 1 and 0 are still
                // checked.
                for (int i = partList.size() - 1; i >= 0; i--) {
                    if (partList.get(i).getSubName() == null || partList.get(i).getSubName().equals("")) partList.remove(i);
                }
                // Every part may have been dropped by the loop above, so emptiness is checked only
                // after it.
                if (partList.size() == 0) {
                    toastShort("请至少选择一个配件");
                    return;
                }
                // Both derived values are reset so a repeated submit doesn't carry over parts from
                // an earlier attempt.
                partListParm.clear();
                partstr = "";
                for (PartChildData data : partList) {
                    partListParm.add(new EnquiryPreciseParam.PartListBean(data.getParentId(), data.getParentName(), data.getSubId(), data.getSubName()));
                    partstr += data.getSubName() + "、";
                }
                param.setPartList(partListParm);
                // The progress text reflects the mode; the presenter call is the same in both
                // cases.
                if (from == 0) {
                    showProgress("正在生成清单，请稍后...");
                } else {
                    showProgress("正在修改清单，请稍后...");
                }

                // The result comes back asynchronously through generateSuccess or generateFailed,
                // which close this progress view.
                presenter.generateInventory(getWContext().get(), param);
                break;
            case R.id.frag_fast_iv_brand:
            case R.id.frag_fast_tv_brand:
                // Request code 10001 matches the case handled in onActivityResult.
                myStartIntent(getWContext().get(), BrandSelectGridActivity.class, 10001);
                break;
            case R.id.frag_jingque_tv_add_part:
                // Clears the previous selection before opening the picker. Request code 10005 is
                // not handled in onActivityResult; picked parts arrive through the parts-list event.
                partBody.getData().clear();
                myStartIntent(getWContext().get(), SelectPartActivity.class, 10005, partBody);
                break;
        }
    }

    @Override
    public void initData() {
        // Edit mode fetches the stored enquiry; the enquiryid extra must be a numeric string or
        // parseInt throws.
        if (from == 1) {
            presenter.enquiry_detail_my(getWContext().get(), Integer.parseInt(enquiryId));
            showLoadingDialog();
        } else {
            // In create mode the seller id is derived from the chat session id.
            selleruserid = "" + ImAccidUtil.getUserId(sessionId);
        }


    }

    @Override
    public void initView() {
        // EventBus rejects a second registration of the same subscriber, so the registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new SendInventoryPresenter();
        presenter.attachView(this);
        presenter.initLocation(this);

        sessionId = getIntent().getStringExtra("sessionId");
        buyernickname = getIntent().getStringExtra("buyername");
        from = getIntent().getIntExtra("from", 0);
        // The enquiry id is parsed here as well, so param carries it on submit in edit mode.
        if (from == 1) {
            enquiryId = getIntent().getStringExtra("enquiryid");
            title.setText("修改清单");
            btn.setText("修改清单");
            Ismodify = 1;
            param.setId(Integer.parseInt(enquiryId));
        }
        // Starts the picker state empty so the getData calls below and in the add-part click never
        // see null.
        partBody.setData(new ArrayList<PartData>());
        // Removing a part also clears its flag and relflag in partBody so the picker shows it as
        // unselected; fatherIndex -1 marks a part that was picked from the search list rather than
        // the category tree.
        partAddAdapter = new PartAddAdapter(partList, new MyOnclik() {
            @Override
            public void onClick(View v, int i) {
                PartChildData data = partList.get(i);
                // partBody is emptied each time the picker opens, so the index lookups run only
                // while it still holds entries.
                if (partBody.getData().size() > 0) {
                    if (data.getFatherIndex() != -1) {
                        partBody.getData().get(data.getFatherIndex()).getChildren().get(data.getChildIndex()).setRelflag(false);
                        partBody.getData().get(data.getFatherIndex()).getChildren().get(data.getChildIndex()).setFlag(false);
                    } else {
                        partBody.getSearchList().get(data.getChildIndex()).setRelflag(false);
                        partBody.getSearchList().get(data.getChildIndex()).setFlag(false);
                    }
                }
                partList.remove(i);
                partAddAdapter.notifyDataSetChanged();
            }
        });
        frag_jingque_rv_part.setAdapter(partAddAdapter);
        frag_jingque_rv_part.setLayoutManager(new LinearLayoutManager(getWContext().get()));
    }


    /**
     * Builds the inventory card from detailData, which generateSuccess sets first, and from the
     * stored user id; it returns null and shows a toast when there is no session id.
     */
    public IMMessage createOrderCardMessage() {
        InventoryAttachment attachment = new InventoryAttachment();
        // The current user's id from shared preferences, -1 if none is stored, is sent as the
        // buyer id.
        int userId = (int) SPUtils.get("userId", -1);
        if (!TextUtils.isEmpty(sessionId)) {
            attachment.setOrderId(detailData.getId() + "");
            attachment.setBuyerId(userId + "");
            attachment.setBuyerName(buyernickname);
            attachment.setSellerId(selleruserid);
            attachment.setBrandName(param.getVehicleBrand());
            attachment.setPartName(partstr);
            attachment.setModify(Ismodify);
        } else {
            Toast.makeText(this, "用户信息不正确", Toast.LENGTH_SHORT).show();
            return null;
        }

        // The card is addressed to the sessionId account as a one-to-one message with a text
        // preview.
        return MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "[清单消息]", attachment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initView, so events stop reaching a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.detachView();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void enquiryFinish(String msg) {

    }


    @Override
    public void generateFailed(String msg) {
        hideProgress();
        toastShort(msg);
    }

    @Override
    public void generateSuccess(EnquiryDetailData data) {
        hideProgress();
        detailData = data;
        if (createOrderCardMessage() != null) {
            NIMClient.getService(MsgService.class).sendMessage(createOrderCardMessage(), false);
            MP2PMessageActivity.start(this, sessionId, new DefaultP2PSessionCustomization(), null, false);
        }
        finish();
    }
}
