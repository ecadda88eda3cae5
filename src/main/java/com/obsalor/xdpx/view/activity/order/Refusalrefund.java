/*
 * Lets the user refuse a refund or a return-and-refund request by entering a reason and attaching
 * pictures. initView reads the refund id, trade number and refund type from the intent, wires the
 * picture grid, and keeps the submit button off until there is text or a picture. On submit, any
 * chosen pictures are compressed and uploaded first; report then builds a RefusalParam with the
 * returned URLs, the reason and the refund id, and sends it through the presenter. The presenter
 * answers with onRefusalSuccess, onRefusalFailed or showRefusalDialog, and each of these hides the
 * progress dialog.
 */
package com.obsalor.xdpx.view.activity.order;

import android.content.Context;
import android.content.Intent;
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

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.SelectPicAdapter;
import com.obsalor.xdpx.constant.EnumOrderRefundType;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.presenter.RefusalrefundPresenter;
import com.obsalor.xdpx.requst.requstparam.RefusalParam;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.TinyUploadListener;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.ComplainInfoActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.view_interface.IRefusalrefund;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Refusalrefund extends BaseActivity implements IRefusalrefund {

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.edit_content)
	EditText editText;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.btn_submit)
	TextView btnSubmit;
	private int orderid = 0;
	private SelectPicAdapter adapter;
	private RefusalrefundPresenter presenter;
	private String tradeNo = "";
	private List<SelectPicAdapter.ItemBean> pics = new ArrayList<>();
	private RefusalParam refusalParam;
	String refundType;

	@Override
	protected int getContentViewId() {
		return R.layout.refusalrefund;
	}

	@Override
	public void initView() {
		// If the extra is missing, the id stays 0, and report then sends it as "0".
		orderid = getIntent().getIntExtra("orderRefundId", 0);
		tradeNo = getIntent().getStringExtra("tradeNo");
		refundType = getIntent().getStringExtra("refundType");
		refusalParam = new RefusalParam();
		// A type that matches neither constant name leaves the title as set in the layout.
		if (TextUtils.equals(EnumOrderRefundType.REFUND.name(), refundType)) {
			tvTitle.setText("拒绝退款");
		} else if (TextUtils.equals(EnumOrderRefundType.RETURN_REFUND.name(), refundType)) {
			tvTitle.setText("拒绝退货");
		}
		presenter = new RefusalrefundPresenter();
		presenter.attachView(this);
		// Submit starts disabled. After that, the text watcher, the delete listener and
		// onActivityResult turn it on and off.
		btnSubmit.setEnabled(false);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// A list of exactly one item counts as no pictures, so submit is off only while
				// the reason is empty and no picture has been added.
				if (TextUtils.isEmpty(editable.toString()) && adapter.getData().size() == 1) {
					btnSubmit.setEnabled(false);
				} else {
					btnSubmit.setEnabled(true);
				}
			}
		});
		recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		adapter = new SelectPicAdapter(pics);
		recyclerView.setAdapter(adapter);
		adapter.setOnDeleteListener(new SelectPicAdapter.OnDelete() {
			@Override
			public void onDelete(BaseViewHolder holder, SelectPicAdapter.ItemBean item) {
				// Applies the text watcher's rule after a picture is removed. This listener only
				// ever disables the button.
				if (TextUtils.isEmpty(editText.getText().toString()) && adapter.getData().size() == 1) {
					btnSubmit.setEnabled(false);
				}
			}
		}).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				//打开选择 传入还可选择的数量
				if (!Refusalrefund.this.adapter.getData().get(position).isData()) {
					// Asks for as many more pictures as fit under three: with one item in the list
					// it asks for 3, and with three items it asks for 1. Request codes 100 and 101
					// are the ones handled in onActivityResult.
					DialogUtils.showSelectPicDialog(Refusalrefund.this, 3 - adapter.getData().size() + 1, 100, 101);
				}
			}
		});
	}

	@Override
	public void initData() {

	}

	@Override
	public void initTitle() {

	}

	@OnClick({R.id.iv_back, R.id.complain_info, R.id.btn_submit})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.complain_info:
				getOperation().forward(ComplainInfoActivity.class);
				break;
			case R.id.btn_submit:
				// Rejects whitespace-only reasons here, even when pictures have enabled the
				// button.
				if (editText.getText().toString().trim().equals("")) {
					toastShort("请输入拒绝理由");
				} else {
					upload();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101 && resultCode == RESULT_OK) {
			// Request 101 adds the single file at the camera path that App.mPhotoHelper reports.
			adapter.addDataLimit(new SelectPicAdapter.ItemBean().setUrl(App.mPhotoHelper.getCameraFilePath()));
			btnSubmit.setEnabled(true);
		}
		if (requestCode == 100 && resultCode == RESULT_OK) {
			//获取选择器返回的数据
			ArrayList<String> photos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
			for (String item : photos) {
				adapter.addDataLimit(new SelectPicAdapter.ItemBean().setUrl(item));
			}
			btnSubmit.setEnabled(true);
		}
	}

	private void upload() {
		showProgress("正在提交，请稍后...");
		if (pics.size() > 1) {//如果有图片要上传
			ArrayList<String> list = new ArrayList<>();
			for (SelectPicAdapter.ItemBean item : pics) {
				// Entries whose URL is null are skipped, so only picture paths go to compression
				// and upload.
				if (item.getUrl() != null) {
					list.add(item.getUrl().toString());
				}
			}
			// report runs only from onUploadQiNiuSuccess, with the uploaded list. The two failure
			// callbacks hide the progress dialog and stop without sending the refusal.
			FileUploadUtils.tinyAndUpload(FileUploadUtils.convertAllFiles(list), true, new TinyUploadListener() {
				@Override
				public void onUpload(int position, int amount) {

				}

				@Override
				public void onUploadQiNiuSuccessSingle(LocalNetBean url) {

				}

				@Override
				public void onUploadQiNiuSuccess(List<LocalNetBean> urls) {
					report(urls);
				}

				@Override
				public void onUploadQiNiuFailed() {
					//七牛上传失败
					hideProgress();
					toastShort("图片上传失败");
				}

				@Override
				public void onTinyFailed() {
					hideProgress();
					toastShort("图片压缩失败");
				}
			});
		} else {
			//不需要上传图片
			report(null);
		}
	}

	/**
	 * paths is null when no pictures were chosen, which gives an empty image list rather than a
	 * null one.
	 */
	public void report(List<LocalNetBean> paths) {
		List<String> list = new ArrayList<>();
		if (paths != null) {
			for (LocalNetBean item : paths) {
				list.add(item.getUrl());
			}
		}
		refusalParam.setImageList(list);
		// orderid + "" turns the int into text; for example, 15 becomes "15".
		refusalParam.setOrderRefundId(orderid + "");
		// Sends the reason untrimmed; trim was used only for the emptiness check in onClick.
		refusalParam.setReason(editText.getText().toString());
		presenter.efusal(this, refusalParam);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.detachView();
		}
	}

	@Override
	public void onRefusalSuccess() {
		hideProgress();
		showMessage("反馈已提交");
		// Posts a "SubmitRefund" event on the default EventBus for any subscriber, then closes the
		// screen.
		EventBus.getDefault().post(new MessageEventBus("SubmitRefund"));
		finish();
	}

	@Override
	public void onRefusalFailed(String message) {
		hideProgress();
		toastShort(message);
	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void showRefusalDialog() {
		// Hides the progress dialog before showing a reminder that has only its left button,
		// because the confirm button is hidden. All three click callbacks are empty.
		hideProgress();
		creatdialog((Context) getWContext().get());
		reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
		reminderDialog.goneConfirm();
		reminderDialog.setcontent("1个销售单仅能拒绝一次售后，当前无法拒绝，请申请客服介入！");
		showdialog();
		reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
			@Override
			public void onCancelClick() {

			}

			@Override
			public void onConfirmClick() {

			}

			@Override
			public void onCloseClick() {

			}
		});
	}


	@Override
	public void finishRefresh() {

	}
}
