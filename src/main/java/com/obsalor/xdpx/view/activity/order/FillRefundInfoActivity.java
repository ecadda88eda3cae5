/*
 * Collects a return address and an optional logistics company, each from a screen started for a
 * result, then sends them with the after-sale id to the server. onViewClicked starts the pickers
 * and guards submit, onActivityResult stores what comes back in addressData and logistics, and
 * submit reads both, so an address must arrive before any request goes out. On success the page
 * posts an event and closes; on error it stays open for another try.
 */
package com.obsalor.xdpx.view.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstparam.AgreeRefundAndGoodsParam;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;
import com.trello.rxlifecycle.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 卖家同意退货退款：选定买家寄回商品的退货地址（地址列表的"确认退货地址"模式），可再建议一家物流，
 * 提交后售后单进入等待买家退货（order/order/custom/refund/confirm/refund/return）。售后单 id 从
 * "refundId" 取；成功后发出 "SubmitRefund"，售后详情页据此刷新。
 */
public class FillRefundInfoActivity extends BaseActivity {

    /**
     * Request codes tell onActivityResult which picker answered; the two values must differ.
     */
    private static final int SELECT_ADDRESS = 1000;
    private static final int SELECT_LOGISTICS = 1001;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_receiverName)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiverPhone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_receiverAddress)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_logisticsName)
    TextView tvLogisticsName;

    /**
     * Falls back to 0 when the caller passed no "refundId", and 0 is then sent as the refund id.
     */
    private int refundId;
    private AddressData addressData;
    /**
     * Optional; stays null and is passed to the param as null when no company was chosen.
     */
    private String logistics;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fill_refund_info;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("同意退货");
    }

    @Override
    public void initView() {
        refundId = getIntent().getIntExtra("refundId", 0);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_left, R.id.rl_address, R.id.ll_selectLogistics, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_address:
                // 地址列表的 4 号模式：点一条地址直接带回
                getOperation().addParameter("result", 4);
                getOperation().forwardForResult(AddressActivity.class, SELECT_ADDRESS);
                break;
            case R.id.ll_selectLogistics:
                getOperation().forwardForResult(SelectLogisActivity.class, SELECT_LOGISTICS);
                break;
            case R.id.btn_submit:
                // This guard is what lets submit use addressData without its own null check.
                if (addressData == null) {
                    toastShort("请选择退货地址");
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        showLoadingDialog();
        AgreeRefundAndGoodsParam param = new AgreeRefundAndGoodsParam()
                .setOrderRefundId(refundId)
                .setName(addressData.getName())
                .setMobile(addressData.getMobile())
                .setProvince(addressData.getProvinceName())
                .setCity(addressData.getCityName())
                .setRegion(addressData.getRegionName())
                .setAddress(addressData.getAddress())
                .setLogistics(logistics);
        // The request runs on an io thread, its results are handled on the main thread, and the
        // chain is tied to the DESTROY event through bindEvent.
        ApiRetrofit.getInstance().getApiService().agreeRefundAndGoods(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // An ApiException shows its own msg; any other error shows the fixed
                        // fallback text.
                        toastShort(e instanceof ApiException ? ((ApiException) e).msg : "数据解析失败，请稍后重试");
                    }

                    @Override
                    public void onNext(String s) {
                        // Dismissing, toasting and posting all happen before finish, so they run
                        // while the activity is still alive.
                        dismissLoadingDialog();
                        toastShort("已同意退货，等待买家寄回");
                        EventBus.getDefault().post(new MessageEventBus("SubmitRefund"));
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no Intent, leaves the earlier choice as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SELECT_ADDRESS) {
            // The assignment comes before the null check, so a result without the "result" extra
            // sets addressData to null and the submit guard asks for an address again.
            addressData = (AddressData) data.getSerializableExtra("result");
            if (addressData != null) {
                tvReceiverName.setText(addressData.getName());
                tvReceiverPhone.setText(addressData.getMobile());
                // Province, city and region are joined with no separators and only the street gets
                // a space, so parts A, B, C and street D display as "ABC D".
                tvReceiverAddress.setText(addressData.getProvinceName() + addressData.getCityName()
                        + addressData.getRegionName() + " " + addressData.getAddress());
            }
        } else if (requestCode == SELECT_LOGISTICS) {
            LogisticsBean.DetailBean detailBean = (LogisticsBean.DetailBean) data.getSerializableExtra("result");
            if (detailBean != null) {
                // Only the company name is kept; the picked row's mobile and num are not used
                // here.
                logistics = detailBean.getName();
                tvLogisticsName.setText(logistics);
            }
        }
    }
}
