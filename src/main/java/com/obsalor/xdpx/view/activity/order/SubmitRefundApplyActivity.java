/*
 * Collects a buyer's refund or return-and-refund request for one order and sends it, either as a
 * new application or as a change to an existing one. onCreate reads the order from the intent
 * extras and sets each goods line's applyCount to what is still refundable. initView then prefills
 * selections, reason, note, amount and images when modifying, and wires the goods list and the
 * image grid. On submit, the selected lines become request goods plus an amount, local images are
 * compressed and uploaded first, and then the presenter is called. onSubmitSuccess notifies other
 * screens through EventBus and sends a chat card or a refund message to the seller, while
 * isrefundnum, summed in initView, gates the submit button.
 */
package com.obsalor.xdpx.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.RefundOrderListAdapter;
import com.obsalor.xdpx.adapter.SelectPicAdapter;
import com.obsalor.xdpx.constant.EnumOrderRefundType;
import com.obsalor.xdpx.constant.EnumOrderStatus;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.presenter.SubmitRefundApplyPresenter;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstparam.SubmitRefundApplyParam;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.TinyUploadListener;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.order.bean.RefundResult;
import com.obsalor.xdpx.view.dialog.SelectRefundReasonPop;
import com.obsalor.xdpx.view.view_interface.ISubmitRefundApplyView;
import com.netease.nim.uikit.business.session.extension.PaymentAttachment;
import com.netease.nim.uikit.business.session.extension.RefundAttachment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交退款申请
 */
public class SubmitRefundApplyActivity extends BaseActivity implements ISubmitRefundApplyView {
    /**
     * Options handed to the reason popup; the chosen one is copied into tvRefundReason and later
     * sent as the request's reason.
     */
    private String[] reasons = {"质量问题", "少件/漏发", "收到货物与商品描述不符", "大小/型号等不合适", "其他"};
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_selectAll)
    ImageView ivSelectAll;
    @BindView(R.id.rv_orderList)
    RecyclerView rvOrderList;
    @BindView(R.id.tv_refundReason)
    TextView tvRefundReason;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.rv_imageList)
    RecyclerView rvImageList;
    @BindView(R.id.more_reason)
    LinearLayout more_reason;
    @BindView(R.id.reason_image)
    LinearLayout reason_image;
    /**
     * Holds the order's goods lines; its per-line selection state and applyCount values are what
     * submit reads.
     */
    private RefundOrderListAdapter refundOrderListAdapter;
    /**
     * Mixes picked local files and server URLs; the tile whose isData() is false is the one that
     * opens the picker.
     */
    private SelectPicAdapter picAdapter;
    private boolean isRefundGoods;//是否是退货退款
    private OrderDetailsBean orderDetailsBean;

    private SubmitRefundApplyPresenter submitRefundApplyPresenter;//提交退款的P
    private boolean isModify;//是否是修改申请

    /**
     * Overwritten in submit with the local paths that still need compressing and uploading.
     */
    private List<String> refundImageList = new ArrayList<>();

    /**
     * Total quantity still refundable across all goods lines, summed in initView; zero makes the
     * submit button show a toast instead of sending.
     */
    private int isrefundnum=0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_submit_refund_apply;
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras default to a new application (isModify false) of the return-and-refund kind
        // (isRefundGoods true); a missing or wrongly typed data extra leaves orderDetailsBean
        // null.
        isModify = getIntent().getBooleanExtra("isModify", false);
        isRefundGoods = getIntent().getBooleanExtra("isRefundGoods", true);
        Serializable orderDetailsBeanparam = getIntent().getSerializableExtra("data");
        if (orderDetailsBeanparam instanceof OrderDetailsBean) {
            this.orderDetailsBean = (OrderDetailsBean) orderDetailsBeanparam;
            for (OrderDetailsBean.GoodsListBean goodsListBean : orderDetailsBean.getGoodsList()) {
                // Refundable quantity is bought minus refunded minus still pending, e.g. num 5,
                // refundNum 1, waitRefundNum 2 gives 3; this is the starting applyCount for every
                // line.
                goodsListBean.setApplyCount(goodsListBean.getNum() - goodsListBean.getRefundNum()-goodsListBean.getWaitRefundNum());
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The presenter gets this activity both in its constructor and through attachView; its
        // results come back through onSubmitSuccess and onSubmitFailed.
        submitRefundApplyPresenter = new SubmitRefundApplyPresenter(this);
        submitRefundApplyPresenter.attachView(this);
        // valueOf throws IllegalArgumentException if the status string names no EnumOrderStatus
        // constant. Orders waiting to ship hide the reason image section; a null order shows it.
        if(orderDetailsBean!=null && EnumOrderStatus.valueOf(orderDetailsBean.getStatus())== EnumOrderStatus.WAIT_SHIP){
            reason_image.setVisibility(View.GONE);
        }else {
            reason_image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(isRefundGoods ? "退货退款" : "退款");
        // Vertical scrolling is turned off for the goods list, so the list does not scroll on its
        // own.
        rvOrderList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (orderDetailsBean != null) {
            // When modifying, each goods line whose id matches a refund line's orderGoodsId is
            // preselected, and its applyCount is replaced by the quantity from that earlier
            // application; the inner break stops at the first match.
            if (isModify) {
                if (orderDetailsBean.getOrderRefund() != null && !CollectionUtils.isNullOrEmpty(orderDetailsBean.getOrderRefund().getRefundGoodsList())) {
                    for (OrderDetailsBean.GoodsListBean goodsListBean : orderDetailsBean.getGoodsList()) {
                        for (OrderDetailsBean.OrderRefundBean.RefundGoodsListBean refundGoodsListBean : orderDetailsBean.getOrderRefund().getRefundGoodsList()) {
                            if (refundGoodsListBean.getOrderGoodsId() == goodsListBean.getId()) {
                                goodsListBean.setSelect(true);
                                goodsListBean.setApplyCount(refundGoodsListBean.getRefundNum());
                                break;
                            }
                        }
                        // isrefundnum still adds the remaining quantity of every line, matched or
                        // not, so the submit gate does not depend on which lines were in the old
                        // application.
                        isrefundnum += goodsListBean.getNum() - goodsListBean.getRefundNum()-goodsListBean.getWaitRefundNum();
                    }
                } else {
                    for (OrderDetailsBean.GoodsListBean goodsListBean : orderDetailsBean.getGoodsList()) {
                        isrefundnum += goodsListBean.getNum() - goodsListBean.getRefundNum()-goodsListBean.getWaitRefundNum();
                    }
                }
                refundOrderListAdapter = new RefundOrderListAdapter(orderDetailsBean, orderDetailsBean.getGoodsList());
                // Reason, note and amount come from the existing refund record when there is one;
                // otherwise the views keep their layout defaults.
                if (orderDetailsBean.getOrderRefund() != null) {
                    tvRefundReason.setText(orderDetailsBean.getOrderRefund().getReason());
                    etNote.setText(orderDetailsBean.getOrderRefund().getExplain());
                    tvPrice.setText(PublicUtils.getDisplayPrice(orderDetailsBean.getOrderRefund().getAmount()));
                }
                // The select-all icon starts out matching the preselected lines.
                ivSelectAll.setSelected(refundOrderListAdapter.isAllSelected());
            } else {
                for (OrderDetailsBean.GoodsListBean goodsListBean : orderDetailsBean.getGoodsList()) {
                    isrefundnum += goodsListBean.getNum() - goodsListBean.getRefundNum()-goodsListBean.getWaitRefundNum();
                }
                refundOrderListAdapter = new RefundOrderListAdapter(orderDetailsBean, orderDetailsBean.getGoodsList());
            }
            // The adapter reports a recomputed total and select-all flag after its own changes,
            // keeping the price label and the select-all icon in step.
            refundOrderListAdapter.setOnPriceChange(new RefundOrderListAdapter.OnPriceChange() {
                @Override
                public void onPriceChange(String totalPrice, boolean isSelectAll) {
                    tvPrice.setText(totalPrice);
                    ivSelectAll.setSelected(isSelectAll);
                }
            });
            refundOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderDetailsBean.GoodsListBean goodsListBean = orderDetailsBean.getGoodsList().get(position);
                    // Lines with nothing left to refund (e.g. num 2, refundNum 1, waitRefundNum 1
                    // gives 0) ignore taps and cannot be selected this way.
                    if (goodsListBean.getNum() - goodsListBean.getRefundNum()-goodsListBean.getWaitRefundNum() > 0) {
                        refundOrderListAdapter.changeItemSelected(position);
                        ivSelectAll.setSelected(refundOrderListAdapter.isAllSelected());
                    }
                }
            });
            rvOrderList.setAdapter(refundOrderListAdapter);
        }
        //设置选择图片的列表数据
        rvImageList.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new SelectPicAdapter();
        //修改的时候 默认图片
        if (isModify && orderDetailsBean.getOrderRefund() != null && orderDetailsBean.getOrderRefund().getImageList() != null) {
            for (String url : orderDetailsBean.getOrderRefund().getImageList()) {
                picAdapter.addDataLimit(new SelectPicAdapter.ItemBean().setIsData(true).setUrl(url));
            }
        }
        rvImageList.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the non-data tile opens the picker; tapping an image tile does nothing
                // here.
                if (!(picAdapter.getData().get(position)).isData()) {
                    // The count passed is 3 - size + 1, so a grid of size 1 allows 3 more pictures
                    // and a grid of size 3 allows 1. Request codes 100 and 101 are the ones
                    // handled in onActivityResult.
                    DialogUtils.showSelectPicDialog(SubmitRefundApplyActivity.this, 3 - adapter.getData().size() + 1, 100, 101);
                }
            }
        });
    }


    @OnClick({R.id.iv_left, R.id.ll_selectAll, R.id.ll_refundReason, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_selectAll:
                //全选或者全不选
                ivSelectAll.setSelected(!ivSelectAll.isSelected());
                refundOrderListAdapter.selectAll(ivSelectAll.isSelected());
                break;
            case R.id.ll_refundReason:
                //选择退货原因
                SelectRefundReasonPop popWindow = new SelectRefundReasonPop(this, tvRefundReason.getText().toString(), new SelectRefundReasonPop.OnSelect() {
                    @Override
                    public void onSelect(String reason) {
                        tvRefundReason.setText(reason);
                    }
                }).setReasons(reasons);
                popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_submit:
                //提交
                if(isrefundnum==0){
                    toastShort("您没有可以退的商品了");
                }else {
                    submit();
                }
                break;
        }
    }

    /**
     * 数据校验合法性后提交退款信息
     */
    private void submit() {
        // Checks run in order: at least one line must be selected, then a reason must be chosen,
        // meaning the label no longer holds its placeholder text.
        if (refundOrderListAdapter.isAllUnSelected()) {
            showMessage("请选择退货商品");
            return;
        }
        if (tvRefundReason.getText().toString().equals("请选择")) {
            showMessage("请选择退款原因");
            return;
        }
        //设置退货商品的数据
        ArrayList<SubmitRefundApplyParam.RequestGoodsListBean> requestGoodsList = new ArrayList<>();
        // allFee is the sum of price times applyCount over the lines that are sent, e.g. price
        // 1500 with count 2 plus price 300 with count 1 gives 3300, in the same unit as getPrice.
        int allFee = 0;
        SubmitRefundApplyParam.RequestGoodsListBean goodsListBean;
        for (OrderDetailsBean.GoodsListBean orderGoodsBeanParam : refundOrderListAdapter.getData()) {
            // Selected lines with an applyCount of 0 are left out of both the request list and the
            // amount.
            if (orderGoodsBeanParam.isSelect() && orderGoodsBeanParam.getApplyCount() > 0) {
                allFee += orderGoodsBeanParam.getPrice() * orderGoodsBeanParam.getApplyCount();
                goodsListBean = new SubmitRefundApplyParam.RequestGoodsListBean()
                        .setGoodsId(orderGoodsBeanParam.getId())
                        .setRefundNum(orderGoodsBeanParam.getApplyCount())
                        .setGoodsName(orderGoodsBeanParam.getName());
                requestGoodsList.add(goodsListBean);
            }
        }
        // Goods status is the enum constant name of the refund type chosen from isRefundGoods.
        final SubmitRefundApplyParam submitRefundApplyParam = new SubmitRefundApplyParam()
                .setReason(tvRefundReason.getText().toString())
                .setRequestGoodsList(requestGoodsList)
                .setGoodsStatus(isRefundGoods ? EnumOrderRefundType.RETURN_REFUND.name() : EnumOrderRefundType.REFUND.name())
                .setTradeNo(orderDetailsBean.getTradeNo())
                .setRefundAmount(allFee);
        if (isModify) {
            // A modification carries the id of the existing refund record, which is what the
            // presenter's modify call targets.
            submitRefundApplyParam.setOrderRefundId(orderDetailsBean.getOrderRefund().getId());
        }
        // An empty note is not sent at all, rather than being sent as an empty string.
        if (!TextUtils.isEmpty(etNote.getText().toString())) {
            submitRefundApplyParam.setExplain(etNote.getText().toString());
        }
        // Only local files need compressing and uploading; images already on the server come from
        // getNetUrls and are appended after the uploaded ones.
        refundImageList = picAdapter.getNeedTinyUrls();
        if (refundImageList.size() != 0) {
            showLoadingDialog();
            // After upload, the beans are turned back into URL strings and followed by the server
            // URLs, and only then is the presenter called.
            final List<LocalNetBean> localNetBeen = FileUploadUtils.convertAllFiles(refundImageList);
            FileUploadUtils.tinyAndUpload(localNetBeen, true, new TinyUploadListener() {
                @Override
                public void onUpload(int index, int size) {
                }

                @Override
                public void onUploadQiNiuSuccessSingle(LocalNetBean localNetBean) {

                }

                @Override
                public void onUploadQiNiuSuccess(List<LocalNetBean> localNetBeen) {
                    List<String> imageList = FileUploadUtils.reConvertAllFiles(localNetBeen);
                    imageList.addAll(picAdapter.getNetUrls());
                    submitRefundApplyParam.setImgList(imageList);
                    if (isModify) {
                        submitRefundApplyPresenter.modifyRefundApply(submitRefundApplyParam);
                    } else {
                        submitRefundApplyPresenter.submitRefundApply(submitRefundApplyParam);
                    }
                }

                @Override
                public void onUploadQiNiuFailed() {
                    // On a compress or upload failure the request is dropped and the loading
                    // dialog closed, so the user can tap submit again.
                    showMessage("图片上传失败");
                    dismissLoadingDialog();
                }

                @Override
                public void onTinyFailed() {
                    showMessage("图片压缩失败");
                    dismissLoadingDialog();
                }
            });
        } else {
            // Without new local images, the loading dialog is opened and the request is sent at
            // once with only the server URLs.
            showLoadingDialog();
            submitRefundApplyParam.setImgList(picAdapter.getNetUrls());
            if (isModify) {
                submitRefundApplyPresenter.modifyRefundApply(submitRefundApplyParam);
            } else {
                submitRefundApplyPresenter.submitRefundApply(submitRefundApplyParam);
            }
        }
    }

    /**
     * 提交成功的回调
     * @param submitRefundApplyParam
     * @param refundResult
     * @param isModify
     */
    @Override
    public void onSubmitSuccess(final SubmitRefundApplyParam submitRefundApplyParam, RefundResult refundResult, boolean isModify) {
        // Posted on the default EventBus so that subscribers listening for "SubmitRefund" can
        // react before this screen closes.
        EventBus.getDefault().post(new MessageEventBus("SubmitRefund"));
        dismissLoadingDialog();
        //待发货-直接发送退款卡片
        IMMessage imMessage;
        // Orders still waiting to ship get a payment-style refund card carrying the locally
        // computed amount. Every other status gets a RefundAttachment filled from the server's
        // RefundResult and opens the seller chat.
        String orderState = orderDetailsBean != null ? orderDetailsBean.getStatus() : "";
        if (TextUtils.equals("WAIT_SHIP", orderState)) {
            toastShort("退款成功");
            // The card goes to the seller accid taken from getOrderSellerInfo, and the screen
            // closes without opening a chat.
            NIMClient.getService(MsgService.class).sendMessage(createRefundCardMessage(orderDetailsBean.getOrderSellerInfo().getAccid(), submitRefundApplyParam.getRefundAmount()), false);
            finish();
            //其他状态-发送退款消息并和商家沟通
        } else {
            String partNames = "";
            RefundAttachment refundAttachment = new RefundAttachment();
            refundAttachment.setBuyerId(String.valueOf(orderDetailsBean.getBuyerUserId()));
            refundAttachment.setRefundType(isRefundGoods ? EnumOrderRefundType.RETURN_REFUND.name() : EnumOrderRefundType.REFUND.name());
            refundAttachment.setRefundId(refundResult.id);
            refundAttachment.setBuyerName(orderDetailsBean.getBuyerUserName());
            refundAttachment.setOrderId(refundResult.orderId);
            refundAttachment.setOrderNum(refundResult.tradeNo);
            refundAttachment.setOrderPrice(String.valueOf(orderDetailsBean.getTotalAmount()));
            if (!CollectionUtils.isNullOrEmpty(submitRefundApplyParam.getRequestGoodsList())) {
                int refundCount = 0;
                for (SubmitRefundApplyParam.RequestGoodsListBean requestGoodsListBean : submitRefundApplyParam.getRequestGoodsList()) {
                    // Each goods name is followed by a 、 separator, so names A and B give "A、B、";
                    // refundCount sums the quantities, e.g. 2 and 1 give 3.
                    partNames = partNames + requestGoodsListBean.getGoodsName() + "、";
                    refundCount += requestGoodsListBean.getRefundNum();
                }
                // Refund price, names and count are set only when the request had goods lines; the
                // price is the amount the server returned, not the local allFee.
                refundAttachment.setRefundPrice(String.valueOf(refundResult.amount));
                refundAttachment.setPartName(partNames);
                refundAttachment.setRefundCount(String.valueOf(refundCount));
            }
            refundAttachment.setRefundStatus(refundResult.status);
            refundAttachment.setSellerId(String.valueOf(orderDetailsBean.getSellerUserId()));
            // The recipient accid is built from the seller's user id through ImAccidUtil, and the
            // same accid opens the chat screen below.
            imMessage = MessageBuilder.createCustomMessage(ImAccidUtil.buildAccid(orderDetailsBean.getSellerUserId()), SessionTypeEnum.P2P, "[订单消息]", refundAttachment);
            NIMClient.getService(MsgService.class).sendMessage(imMessage, false);
            MP2PMessageActivity.start(this, ImAccidUtil.buildAccid(orderDetailsBean.getSellerUserId()), new DefaultP2PSessionCustomization(), null, false);
            finish();
        }
    }

    /**
     * 创建一个退款卡片消息
     *
     * @param account 商家Account
     * @param fee     退款金额
     * @return IMMessage
     */
    public IMMessage createRefundCardMessage(String account, int fee) {
        // The buyer name comes from the stored "name" preference, defaulting to empty, while the
        // buyer id comes from the order.
        String username = (String) SPUtils.get("name", "");
        PaymentAttachment attachment = new PaymentAttachment();
        attachment.setBuyerId(String.valueOf(orderDetailsBean.getBuyerUserId()));
        attachment.setBuyerName(username);
        // The card carries no order id; instead it holds the trade number, the refund amount as
        // its price, the time from TimeUtil.stampToDate() and an order source of "refund".
        attachment.setOrderId("");
        attachment.setOrderNum(orderDetailsBean.getTradeNo());
        attachment.setOrderPrice(String.valueOf(fee));
        attachment.setOrderTime(String.valueOf(TimeUtil.stampToDate()));
        attachment.setSellerId(String.valueOf(orderDetailsBean.getSellerUserId()));
        // The seller name is the display title that the IM UI kit resolves for the account.
        String name = UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
        attachment.setSellerName(name);
        attachment.setOrderFrom("refund");
        return MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, "[订单消息]", attachment);
    }

    @Override
    public void onSubmitFailed(String message) {
        // The message is shown by toastShort and again by showMessage, and the loading dialog
        // opened by submit is closed.
        toastShort(message);
        dismissLoadingDialog();
        showMessage(message);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 adds the camera's output file path, and 100 adds every photo returned
        // by the picker; both go through addDataLimit.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            picAdapter.addDataLimit(new SelectPicAdapter.ItemBean().setUrl(App.mPhotoHelper.getCameraFilePath()));
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<String> selectPicUrls = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            for (String url : selectPicUrls) {
                picAdapter.addDataLimit(new SelectPicAdapter.ItemBean().setUrl(url));
            }
        }
    }
}
