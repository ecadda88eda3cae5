/*
 * Shows the details of a refund request that has been refused, for the order whose trade number
 * arrives in the launching intent. initView attaches a presenter, and initData shows a progress
 * dialog and asks the presenter for the order details. The presenter answers through
 * onGetOrderDetailsSuccess or onGetOrderDetailsFailed, and both hide the dialog. On success the
 * refund record, its type and its rejection info are stored in fields that setdetails then reads
 * to fill the text views and the three lists.
 */
package com.obsalor.xdpx.view.activity.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.OrderRefundGoodsAdapter;
import com.obsalor.xdpx.adapter.SimpleImageAdapter;
import com.obsalor.xdpx.constant.EnumOrderRefundType;
import com.obsalor.xdpx.presenter.RefusalDetailsPresenter;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.IRefusalView;

public class RefusalDetailsActivity extends BaseActivity implements IRefusalView {
    @BindView(R.id.refund_txt)
    TextView refundtxt;
    @BindView(R.id.rv_refundList)
    RecyclerView rvRefundList;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_note)
    TextView tvRefundNote;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_refund_count)
    TextView tvRefundCount;
    @BindView(R.id.rv_refundImageList)
    RecyclerView rvRefundImageList;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.refusaltxt)
    TextView refusaltxt;
    @BindView(R.id.rv_refusalImageList)
    RecyclerView rvefusalImageList;
    private String tradeNo = "";
		private RefusalDetailsPresenter presenter;
		private ProgressDialog progressDialog;
    private OrderDetailsBean orderDetailsBean;
    private OrderDetailsBean.OrderRefundBean orderRefundBean ;
    private OrderDetailsBean.OrderRefundBean.RefusalRefundBean refusalRefundBean ;
    private EnumOrderRefundType orderRefundType ;
    @Override
    public void initView() {
        // tradeNo is null if the intent carries no "tradeNo" extra. It is later passed to the
        // presenter and to both screens opened from onViewClicked.
        tradeNo = getIntent().getStringExtra("tradeNo");
				presenter = new RefusalDetailsPresenter();
				presenter.attachView(this);
    }

    @Override
    public void initData() {
			showProgress("正在获取信息，请稍后...");
			presenter.getOrderDetails(this,tradeNo);
    }

    @Override
    public void initTitle() {

    }

    /**
     * Must run only after onGetOrderDetailsSuccess has set orderDetailsBean, orderRefundBean,
     * orderRefundType and refusalRefundBean.
     */
    private void setdetails() {
        // Turns off the goods list's own vertical scrolling, so the list never scrolls by itself.
        rvRefundList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRefundList.setAdapter(new OrderRefundGoodsAdapter(orderDetailsBean,orderRefundBean.getRefundGoodsList()));

        // Any type other than REFUND, including a null type, gets the return-and-refund wording.
        tvRefundType.setText(orderRefundType == EnumOrderRefundType.REFUND ? "仅退款" : "退货退款");
        refundtxt.setText(orderRefundType == EnumOrderRefundType.REFUND ? "您已拒绝退款" : "您已拒绝退货退款");
        tvRefundReason.setText(orderRefundBean.getReason());
        tvRefundNote.setText(orderRefundBean.getExplain());
	
				tvRefundPrice.setText(PublicUtils.getDisplayPrice(orderRefundBean.getAmount()));
				// Sums the refund quantity over all goods. For example, two goods returning 1 and
				// 2 items show 3, and an empty goods list shows 0.
				int totalCount = 0;
				for (OrderDetailsBean.OrderRefundBean.RefundGoodsListBean r : orderRefundBean.getRefundGoodsList()) {
					totalCount = totalCount + r.getRefundNum();
				}
				
        tvRefundCount.setText(String.valueOf(totalCount));
        rvRefundImageList.setLayoutManager(new GridLayoutManager(this,3));
        rvRefundImageList.setAdapter(new SimpleImageAdapter(orderRefundBean.getImageList()));
        tvRefundTime.setText(TimeUtil.stampToDate(orderRefundBean.getCreateTime()));
        tvRefundNumber.setText(orderRefundBean.getTradeNo());
				refusaltxt.setText(refusalRefundBean.getReason());
				// The refusal image grid is set up only when the rejection has an image list.
				// Otherwise that list gets no adapter and shows nothing.
				if (refusalRefundBean.getImageList()!=null){
						rvefusalImageList.setLayoutManager(new GridLayoutManager(this,3));
						rvefusalImageList.setAdapter(new SimpleImageAdapter(refusalRefundBean.getImageList()));
				}
    }

    @Override
    protected int getContentViewId() {
        return R.layout.refusaldetailsactivity;
    }

    @OnClick({R.id.iv_left, R.id.ll_serviceRecord,R.id.service_btn,R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
					case R.id.service_btn:
						// The trade number is passed under the key "ordernum" here but under
						// "tradeNo" for the service record screen.
						Intent intent = new Intent(this, ApplyinvolveActivity.class);
						intent.putExtra("ordernum", tradeNo);
						startActivity(intent);
						break;
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.ll_serviceRecord:
                Intent intent1 = new Intent(this,AftersaleActivity.class);
								intent1.putExtra("tradeNo",tradeNo);
                startActivity(intent1);
                break;
            case R.id.iv_right:
                break;
        }
    }

		@Override
		public void showMessage(String message) {

		}

		@Override
		public void showProgress(int text) {
			showProgress(getString(text));
		}

		@Override
		public void showProgress(String text) {
			showProgress(text, false);
		}

		@Override
		public void showProgress(String text, boolean cancelable) {
			// Keeps a single dialog. The first call creates and shows it; later calls only replace
			// the message and the cancelable flag on the dialog already showing.
			try {
				if(progressDialog == null){
					progressDialog = new ProgressDialog(this);
					progressDialog.setMessage(text);
					progressDialog.setCancelable(cancelable);
					progressDialog.show();
				}
				else{
					progressDialog.setMessage(text);
					progressDialog.setCancelable(cancelable);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void hideProgress() {
			if(progressDialog != null){
				try {
					progressDialog.dismiss();
					// Clearing the field makes the next showProgress build and show a new dialog.
					progressDialog = null;
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void finishRefresh() {

		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Detaches the presenter, then dismisses any progress dialog still open so it does not
			// remain after the activity is gone.
			if(presenter != null){
				presenter.detachView();
			}
			hideProgress();
		}

		@Override
		public void onGetOrderDetailsSuccess(OrderDetailsBean bean) {
			hideProgress();
			orderDetailsBean = bean;
			orderRefundBean = orderDetailsBean.getOrderRefund();
			// Without a refund record nothing is filled in, and the screen keeps its layout
			// defaults.
			if (orderRefundBean!=null){
				// The goods status must equal an EnumOrderRefundType constant name exactly; any
				// other string makes valueOf throw IllegalArgumentException.
				orderRefundType = EnumOrderRefundType.valueOf(orderRefundBean.getGoodsStatus());
				refusalRefundBean = orderRefundBean.getRefundRejectInfo();
				setdetails();
			}
		}

		@Override
		public void onGetOrderDetailsFailed(String message) {
			hideProgress();
			Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
		}
}
